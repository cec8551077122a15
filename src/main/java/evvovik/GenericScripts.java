/*
 * Static tournament tools that read the app's shared state, compute reports or data, and hand the
 * results to the user. The report methods walk the games and questions of
 * EvvoVikApp.currentTourney (or rows from StatisticsGenerator), tally counts, and show a
 * MessageDialog inside a modal JOptionPane, sometimes also copying the text to the system
 * clipboard. The verse and word methods pull text from the static Material helpers and only print
 * SQL statements to standard output. manuallyCreateLicense is the one method that works with the
 * database: it checks an order, writes and uploads a license3j license file, then records the
 * activation. The tournament methods need a current tourney loaded before they are called.
 */
package evvovik;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import javax0.license3j.Feature;
import javax0.license3j.License;
import javax0.license3j.io.IOFormat;
import javax0.license3j.io.LicenseWriter;

/**
 * Every member is static, and the class keeps no fields, so each call starts from scratch and
 * reads EvvoVikApp or Material directly.
 */
public class GenericScripts {
    
    /**
     * Displays a summary of the questions asked, answered, correct and missed
     * for the tournament and copies it to the clipboard.
     */
    public static void TournamentQuestionSummary(){
        
        // Each counter below is one bucket of a single pass over all questions; a non-blank
        // question lands in at most one of the not-interrupted buckets, or in the interrupt and
        // reread buckets together.
        int totalQuestions = 0;
        int notIntMissed = 0;
        int notIntCorrect = 0;
        int noResponse = 0;
        int intMissed = 0;
        int intCorrect = 0;
        int rereadNoResponse = 0;
        int rereadMissed = 0;
        int rereadCorrect = 0;
        // Slots are indexed directly by question_num, so slot 0 stays unused and the size is the
        // first game's question count plus one; every question_num in any game must be below that
        // length.
        int[] missedArr = new int[EvvoVikApp.currentTourney.matrix.games[0].questions.length+1];
        for (int i = 0; i < missedArr.length; i++)
            missedArr[i] = 0;
        
        // Games and their questions are read from the shared tourney matrix without copying, so
        // the tallies reflect whatever state the app holds at the moment of the call.
        for (Quiz quiz : EvvoVikApp.currentTourney.matrix.games) { // go through each Quiz
                for (Question question : quiz.questions){  // each Question  
                    // Blank questions are skipped before counting, so they add to neither
                    // totalQuestions nor any bucket.
                    if (!question.isBlank()) {          
                        totalQuestions++;           //count total questions

                         // The interrupted test comes first, so an interrupted question is never
                         // also counted as no response, missed or correct in the not-interrupted
                         // buckets.
                         if (question.isInterrupted()){
                        // interrupted question
                             if (question.r1i || question.r2i || question.r3i){
                                 // Errors are checked before correct answers, so a side with both
                                 // an error flag and a correct flag counts as a missed interrupt.
                                 if (question.r1e || question.r2e || question.r3e){
                                     intMissed++;    // count interrupt errors
                                     // Only the first-read miss is recorded per question number;
                                     // the reread outcome never touches missedArr.
                                     missedArr[question.question_num]++;
                                 }
                                 else if (question.r1c || question.r2c || question.r3c) {
                                     intCorrect++;   //interrupt correct
                                 }
                                 // The reread outcome is tallied for every interrupted question,
                                 // whether the interrupt was missed or correct.
                                 if (question.y1e || question.y2e || question.y3e) {
                                     rereadMissed++; //reread errors
                                 } else if (question.y1c || question.y2c || question.y3c) {
                                    rereadCorrect++;
                                 } else
                                     rereadNoResponse++;
                             } 
                             else {
                                 // yellow interrupted 
                                 if (question.y1e || question.y2e || question.y3e){
                                     intMissed++;    // count interrupt errors
                                     missedArr[question.question_num]++;
                                 } else if (question.y1c || question.y2c || question.y3c){
                                     intCorrect++;   // interrupt correct
                                 }
                                 if (question.r1e || question.r2e || question.r3e) {
                                     rereadMissed++; //reread errors
                                 } else if (question.r1c || question.r2c || question.r3c) {
                                    rereadCorrect++;
                                 } else
                                     rereadNoResponse++;                        
                             }   
                         } else if (question.noResponse) {
                             noResponse++;
                         } else if (question.r1e || question.r2e || question.r3e || 
                                 question.y1e || question.y2e || question.y3e){
                             notIntMissed++;
                             missedArr[question.question_num]++;
                         } else if (question.r1c || question.r2c || question.r3c ||
                                 question.y1c || question.y2c || question.y3c){
                             notIntCorrect++;
                         }
                    }
                } // end of each Question
            } // end of each quiz
        
        //Calculate the totals and percentages
        DecimalFormat df = new DecimalFormat("#.#"); //one decimal place
        int totalNotInt = notIntMissed + notIntCorrect;
        // Interrupted questions are the remainder rather than a direct count, so a non-blank,
        // not-interrupted question with no flags set also lands here; for example 40 questions, 5
        // missed, 25 correct and 2 no-response leave 8.
        int totalInt = totalQuestions - totalNotInt - noResponse;
        int totalCor = notIntCorrect + intCorrect;
        int totalMissed = notIntMissed + intMissed;
        // The leading 1.0 forces double division; integer division would give 0 for every share
        // below 100%. A zero denominator gives NaN or Infinity, which DecimalFormat prints with
        // its own symbols.
        double perTotalCor = 1.0 * totalCor / totalQuestions * 100;
        double perTotalMissed = 1.0 * totalMissed / totalQuestions * 100;
        double perNotInt = 1.0 * totalNotInt / totalQuestions * 100;
        double perInt = 1.0 * totalInt / totalQuestions * 100;
        double perNR = 1.0 * noResponse / totalQuestions * 100;
        double perNotIntMissed = 1.0 * notIntMissed / totalNotInt * 100;
        double perNotIntCor = 1.0 * notIntCorrect / totalNotInt * 100;
        double perIntMissed = 1.0 * intMissed / totalInt * 100;
        double perIntCor = 1.0 * intCorrect / totalInt * 100;
        double perRRMissed = 1.0 * rereadMissed / intMissed * 100;
        double perRRCor = 1.0 * rereadCorrect / intMissed * 100;
        // The loop's reread no-response count is replaced by the remainder against intMissed; with
        // intMissed 6, rereadCorrect 3 and rereadMissed 2 it becomes 1, giving 50%, 33.3% and
        // 16.7%.
        rereadNoResponse = intMissed - rereadCorrect - rereadMissed;
        double perRRNR = 1.0 * rereadNoResponse / intMissed * 100;        
        
        //Display results
      
        String message = "\n";
        // The tourney name is appended straight after the word "Tournament" with no separator.
        message += "Tournament" + EvvoVikApp.currentTourney.getNameWithDistrict() + "\n";
        message += EvvoVikApp.currentTourney.getDate() + "\n\n";
        
        message += "Total Number of Questions Asked = " + totalQuestions + "\n";
        message += "Not Interrupted Questions Answered = " + totalNotInt + " (" + df.format(perNotInt) + "% of questions that were not interrupted)\n";
        message += "Number of No Response Questions = " + noResponse + " (" + df.format(perNR) + "% of questions with no response at all)\n";
        message += "Interrupted Questions Answered = " + totalInt + " (" + df.format(perInt) + "% of questions that were interrupted)\n\n";
        
        message += "Total Correct (excluding re-reads) = " + totalCor + " (" +  df.format(perTotalCor) + "% of questions correct excluding re-reads)\n";
        message += "Total Missed (excluding re-reads) = " + totalMissed + " (" + df.format(perTotalMissed)  + "% of questions missed excluding re-reads)\n\n";
        message += "Not Interrupted Correct = " + notIntCorrect + " (" + df.format(perNotIntCor) + "% of not interrupted questions correct)\n";
        message += "Not Interrupted Missed = " + notIntMissed + " (" + df.format(perNotIntMissed) + "% of not interrupted questions missed)\n";
        message += "\n";
        message += "Interrupted Correct = " + intCorrect + " (" + df.format(perIntCor) + "% of interrupted questions correct)\n";
        message += "Interrupted Missed = " + intMissed + " (" + df.format(perIntMissed) + "% of interrupted questions missed)\n";
        message += "\n";
        // re-reads correct, missed and no response
        message += "Reread Correct = " + rereadCorrect + " (" + df.format(perRRCor) + "% of re-read questions correct)\n";
        message += "Reread Missed = " + rereadMissed +  " (" + df.format(perRRMissed) + "% of re-read questions missed)\n";
        message += "Reread No Response = " + rereadNoResponse + " (" + df.format(perRRNR) + "% of re-read questions with no response)\n";
        message += "\n";
        message += "Below is total missed by question number (re-reads ignored)\n";
        message += "\n";
        // Starting at 1 skips the unused slot 0, so the listing matches question numbers one for
        // one.
        for (int i = 1; i < missedArr.length; i++) {
            message += "Question " + i + " = " + missedArr[i] + "\n";
        }
        // The dialog is modal, so the clipboard copy below happens only after the user closes the
        // summary.
        JOptionPane.showMessageDialog(EvvoVikApp.frame, new MessageDialog(message));
        // copy to clipboard
        StringSelection stringSelection = new StringSelection (message);
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        // A null owner means no callback runs when another program later replaces the clipboard
        // contents.
        clipboard.setContents(stringSelection, null);
        JOptionPane.showMessageDialog(EvvoVikApp.frame, new MessageDialog("Copied to clipboard."));
    } 
    
    /**
     * Counts gold, silver and bronze medals over finished games, with thresholds chosen by game
     * length: games with more than 20 questions use gold 120, silver 75 and the 70/140/50/40
     * bronze rules, shorter games use 100, 70 and the 50-60/110/40/30 rules. The dialog reports
     * only the three totals.
     */
    public static void MedalCeremonyNumbers() {
        int numGold = 0;
        int numSilver = 0;
        int numBronze = 0;
        
        for (Quiz quiz : EvvoVikApp.currentTourney.matrix.games) { // go through each Quiz
            // getGameResult takes a zero-based index while gamenum is one-based, hence the minus
            // one.
            QuizSummary quizSummary = EvvoVikApp.currentTourney.matrix.getGameResult(quiz.gamenum-1);
            // Row 0 holds the red team's quizzers and row 1 the yellow team's; index i in each row
            // is read against quizzers.get(i) of the matching team, so both must list quizzers in
            // the same order.
            QuizzerStats[][] qstats = quiz.calculateQuizzerStats();
            if (quiz.questions.length > 20) {
              // Unfinished games are skipped entirely, so they add no medals of any kind.
              if (quiz.quiz_over) {
                String medals = "";
                for (int i = 0; i < qstats[0].length; i++) {
                     // Gold and silver are exclusive per quizzer: 130 earns gold, 80 silver, 74
                     // nothing.
                     if (qstats[0][i].score >= 120) {
                         numGold++;
                        medals += "\nGold Medal: " + quizSummary.getRedTeam().quizzers.get(i).getName() + " - " + qstats[0][i].score + " Pts\n";
                    } else if (qstats[0][i].score >= 75) {
                             numSilver++;
                             medals += "\nSilver Medal: " + quizSummary.getRedTeam().quizzers.get(i).getName() + " - " + qstats[0][i].score + " Pts\n";
                    }
                }                                
                // plus bronze
                if (qstats[0].length == 2 && qstats[0][0].score >= 70 && qstats[0][1].score >= 70){
                    numBronze += 2;
                    medals += "\nBronze Medals: Red Team - " + quizSummary.getRedTeam().getName() + "\n";
                } else if (quizSummary.red_score >= 140) {
                    int count40 = 0;
                    int count50 = 0;
                    for (QuizzerStats item : qstats[0]){
                        if (item.score >= 50)
                            count50++;
                        else if (item.score >= 40)
                            count40++;
                    }
                    if ((count50 >= 2 && count40 >= 1) || count50 >= 3) {
                        // A qualifying team adds bronze for every member, including any who
                        // already earned gold or silver above.
                        numBronze += qstats[0].length;
                        medals += "\nBronze Medals: Red Team - " + quizSummary.getRedTeam().getName() + "\n";
                    }
                }
                // The yellow team follows the same gold, silver and bronze rules as the red team
                // above, read from row 1 and the yellow score.
                for (int i = 0; i < qstats[1].length; i++) {
                    if (qstats[1][i].score >= 120) {
                        numGold++;
                       medals += "\nGold Medal: " + quizSummary.getYellowTeam().quizzers.get(i).getName() + " - " + qstats[1][i].score + " Pts\n";
                    } else if (qstats[1][i].score >= 75) {
                        numSilver++;
                        medals += "\nSilver Medal: " + quizSummary.getYellowTeam().quizzers.get(i).getName() + " - " + qstats[1][i].score + " Pts\n";
                   }
                }                                
                // plus bronze
                if (qstats[1].length == 2 && qstats[1][0].score >= 70 && qstats[1][1].score >= 70){
                    numBronze += 2;
                    medals += "\nBronze Medals: Yellow Team - " + quizSummary.getYellowTeam().getName() + "\n";
                } else if (quizSummary.yellow_score >= 140) {
                    int count40 = 0;
                    int count50 = 0;
                    for (QuizzerStats item : qstats[1]){
                        if (item.score >= 50)
                            count50++;
                        else if (item.score >= 40)
                            count40++;
                    }
                    if ((count50 >= 2 && count40 >= 1) || count50 >= 3) {
                        numBronze += qstats[1].length;
                        medals += "\nBronze Medals: Yellow Team - " + quizSummary.getYellowTeam().getName() + "\n";
                    }
                }
                if (medals.length() > 0) {
                    List<String> messages = new ArrayList<String>();
                }
             } // quiz over
            } else {
              if (quiz.quiz_over) {
                String medals = "";
                for (int i = 0; i < qstats[0].length; i++) {
                     // Gold at 100 and silver at 70 for the shorter game: 105 earns gold, 72
                     // silver, 69 nothing.
                     if (qstats[0][i].score >= 100) {
                         numGold++;
                        medals += "\nGold Medal: " + quizSummary.getRedTeam().quizzers.get(i).getName() + " - " + qstats[0][i].score + " Pts\n";
                    } else if (qstats[0][i].score >= 70) {
                             numSilver++;
                             medals += "\nSilver Medal: " + quizSummary.getRedTeam().quizzers.get(i).getName() + " - " + qstats[0][i].score + " Pts\n";
                    }
                }                                
                // plus bronze
                if (qstats[0].length == 2 && qstats[0][0].score >= 50 && qstats[0][1].score >= 50 && 
                        (qstats[0][0].score >= 60 || qstats[0][1].score >= 60)){
                    numBronze += 2;
                    medals += "\nBronze Medals: Red Team - " + quizSummary.getRedTeam().getName() + "\n";
                } else if (quizSummary.red_score >= 110) {
                    int count30 = 0;
                    int count40 = 0;
                    for (QuizzerStats item : qstats[0]){
                        if (item.score >= 40)
                            count40++;
                        else if (item.score >= 30)
                            count30++;
                    }
                    if ((count40 >= 2 && count30 >= 1) || (count40 >= 3)) {
                        numBronze += qstats[0].length;
                        medals += "\nBronze Medals: Red Team - " + quizSummary.getRedTeam().getName() + "\n";
                    }
                }
                // The yellow team here uses the same short-game thresholds as the red team above.
                for (int i = 0; i < qstats[1].length; i++) {
                    if (qstats[1][i].score >= 100) {
                         numGold++;
                        medals += "\nGold Medal: " + quizSummary.getYellowTeam().quizzers.get(i).getName() + " - " + qstats[1][i].score + " Pts\n";
                    } else if (qstats[1][i].score >= 70) {
                         numSilver++;
                         medals += "\nSilver Medal: " + quizSummary.getYellowTeam().quizzers.get(i).getName() + " - " + qstats[1][i].score + " Pts\n";
                    }
                }                                
                // plus bronze
                if (qstats[1].length == 2 && qstats[1][0].score >= 50 && qstats[1][1].score >= 50 && 
                        (qstats[1][0].score >= 60 || qstats[1][1].score >= 60)){
                    numBronze += 2;
                    medals += "\nBronze Medals: Yellow Team - " + quizSummary.getYellowTeam().getName() + "\n";
                } else if (quizSummary.yellow_score >= 110) {
                    int count30 = 0;
                    int count40 = 0;
                    for (QuizzerStats item : qstats[1]){
                        if (item.score >= 40)
                            count40++;
                        else if (item.score >= 30)
                            count30++;
                    }
                    if ((count40 >= 2 && count30 >= 1) || (count40 >= 3)) {
                        numBronze += qstats[1].length;
                        medals += "\nBronze Medals: Yellow Team - " + quizSummary.getYellowTeam().getName() + "\n";
                    }
                }
                if (medals.length() > 0) {
                    List<String> messages = new ArrayList<String>();
                }
             } // quiz over
            }
       }                
        // The totals cover every finished game in the matrix; per-game detail is not shown.
        String message = "\n";
        message += "Tournament" + EvvoVikApp.currentTourney.getNameWithDistrict() + "\n";
        message += EvvoVikApp.currentTourney.getDate() + "\n\n";
        
        message += "Number of Gold Medals = " + numGold + "\n";
        message += "Number of Silver Medals = " + numSilver+ "\n";
        message += "Number of Bronze Medals = " + numBronze + "\n";
        
        JOptionPane.showMessageDialog(EvvoVikApp.frame,new MessageDialog(message));
    }
    
    /**
     * Copies the matrix's web notes text to the system clipboard and confirms with a dialog.
     */
    public static void GetNotesForWeb() {
        String mynotes = EvvoVikApp.currentTourney.matrix.getNotesForWeb();
        // The header and the notes are joined into one string, yet the clipboard below receives
        // only the raw notes.
        String notes = "\n";
        notes += "The listing below provides details about session names and upcoming quizzes.\n";
        notes += "It is used by ScoreHub to update live quizzes online for large tournaments.\n";
        notes += "\n";
        notes += mynotes;
        
        // only the raw notes are copied
        StringSelection stringSelection = new StringSelection (mynotes);
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        clipboard.setContents(stringSelection, null);
        JOptionPane.showMessageDialog(EvvoVikApp.frame, new MessageDialog("Copied to clipboard."));        
    }
    
    /**
     * Ranks quizzers by total errors and then by errors per quiz, and shows the top five of each
     * ranking in one dialog.
     */
    public static void SkunkAwardRankings() {
        Object[][] quizzerstat = new StatisticsGenerator().generateStats();
        // Each stats row must hold the name at 0, church at 1 and quiz count at 2 as used here;
        // columns 17 through 25 are summed as the error total.
        Object[][] quizzerErrors = new Object[quizzerstat.length][5]; // 0 = name, 1 = church, 2 = # quizzes, 3=# errors, 4= avg
        for (int i = 0; i < quizzerstat.length; i++) {
            quizzerErrors[i][0] = quizzerstat[i][0];
            quizzerErrors[i][1] = quizzerstat[i][1];
            quizzerErrors[i][2] = quizzerstat[i][2];
            // The casts unbox Integer values, so those stats columns must hold Integer objects or
            // a ClassCastException follows.
            quizzerErrors[i][3] = (int)quizzerstat[i][17]
                + (int)quizzerstat[i][18] + (int)quizzerstat[i][19] + (int)quizzerstat[i][20]
                + (int)quizzerstat[i][21] + (int)quizzerstat[i][22] + (int)quizzerstat[i][23]
                + (int)quizzerstat[i][24] + (int)quizzerstat[i][25];
            // The average is errors over quizzes in double arithmetic, stored as a boxed Double; 7
            // errors over 4 quizzes gives 1.75, and a zero quiz count yields Infinity or NaN.
            quizzerErrors[i][4] = 1.0*(int)quizzerErrors[i][3] / (int)quizzerErrors[i][2] * 1d;
        }
        // Sorting is descending by total errors, so row 0 holds the most errors; Arrays.sort on
        // objects is stable, so ties keep generateStats order.
        Arrays.sort(quizzerErrors, new ErrorComparator());
        String message = "\n";
        message += "Skunk Award Rankings rank quizzers by the total number of errors at this tournament.\n\n";
        // The top-five listing reads rows 0 to 4 directly, so fewer than five quizzers raises
        // ArrayIndexOutOfBoundsException.
        message += "1st - " + quizzerErrors[0][0] + " (" + quizzerErrors[0][1] + ") - " + quizzerErrors[0][3] + " Errors\n";
        message += "2nd - " + quizzerErrors[1][0] + " (" + quizzerErrors[1][1] + ") - " + quizzerErrors[1][3] + " Errors\n";
        message += "3rd - " + quizzerErrors[2][0] + " (" + quizzerErrors[2][1] + ") - " + quizzerErrors[2][3] + " Errors\n";
        message += "4th - " + quizzerErrors[3][0] + " (" + quizzerErrors[3][1] + ") - " + quizzerErrors[3][3] + " Errors\n";
        message += "5th - " + quizzerErrors[4][0] + " (" + quizzerErrors[4][1] + ") - " + quizzerErrors[4][3] + " Errors\n";

        // sort by average
        Arrays.sort(quizzerErrors, new Error2Comparator());
        // Up to three decimals with trailing zeros dropped: 1.75 prints as "1.75", 0.3333 as
        // "0.333".
        DecimalFormat df = new DecimalFormat("###.###");
        message += "____________________________________\n\n";
        message += "Skunk Rankings by Average Errors per Quiz\n\n";
        message += "1st - " + quizzerErrors[0][0] + " (" + quizzerErrors[0][1] + ") - " + df.format(quizzerErrors[0][4]) + " Errors Per Quiz\n";
        message += "2nd - " + quizzerErrors[1][0] + " (" + quizzerErrors[1][1] + ") - " + df.format(quizzerErrors[1][4]) + " Errors Per Quiz\n";
        message += "3rd - " + quizzerErrors[2][0] + " (" + quizzerErrors[2][1] + ") - " + df.format(quizzerErrors[2][4]) + " Errors Per Quiz\n";
        message += "4th - " + quizzerErrors[3][0] + " (" + quizzerErrors[3][1] + ") - " + df.format(quizzerErrors[3][4]) + " Errors Per Quiz\n";
        message += "5th - " + quizzerErrors[4][0] + " (" + quizzerErrors[4][1] + ") - " + df.format(quizzerErrors[4][4]) + " Errors Per Quiz\n";
        
        JOptionPane.showMessageDialog(EvvoVikApp.frame, new MessageDialog(message));
        
    }
    
    /**
     * Orders rows by the Integer in column 3 with the arguments swapped, which gives descending
     * order.
     */
    static class ErrorComparator implements Comparator<Object[]> {
        @Override
        public int compare(Object[] obj1, Object[] obj2){
            Object[] row1 = obj1;
            Object[] row2 = obj2;
            int error1 = (int) row1[3];
            int error2 = (int) row2[3];
            
            return ((Integer)error2).compareTo((Integer)error1);
        }
    }
    
        /**
         * Orders rows by the Double in column 4, descending, for the per-quiz ranking; the cast
         * requires that column to be a boxed Double.
         */
        static class Error2Comparator implements Comparator<Object[]> {
        @Override
        public int compare(Object[] obj1, Object[] obj2){
            Object[] row1 = obj1;
            Object[] row2 = obj2;
            
            return ((Double)row2[4]).compareTo((Double)row1[4]);
        }
    }
    
        /**
         * Lists every row from generatePPSStats as columns 0, 1 and 5 separated by tabs, in the
         * order the generator returns them; no sorting happens here.
         */
        public static void RankBypPPG() {        
            Object[][] quizzerstat = new StatisticsGenerator().generatePPSStats();
            
            String message = "\n";
            message += "Quizzers Ranked by pPPG\n\n";
            
            for (Object[] quizzerstat1 : quizzerstat) {
                message += quizzerstat1[0] + "\t" + quizzerstat1[1] + "\t" + quizzerstat1[5] + "\n";
            }
            JOptionPane.showMessageDialog(EvvoVikApp.frame, new MessageDialog(message));
    }
    
                    
    /**
     * Prints SQL statements for filling the verse beginning table; nothing is
     * executed against the database.
     */
    public static void PopulateVerseBegTable() {
        // The pretty verse and beginning arrays for a type are read pairwise by index, so
        // beginnings[i] must belong to verses[i].
        String[] verses = Material.getPrettyVersesForType((byte) 3);
        String[] vbs = Material.getUniqueBeginnings((byte) 3);
        for (int i = 0; i < verses.length; i++) {
            // Row ids are one-based, so the first verse gets id 1.
            int cnt = i+1;
            // The reference is everything before the first space; a verse with no space makes
            // indexOf return -1 and substring throw.
            int space = verses[i].indexOf(" ");
            String ref = verses[i].substring(0,space);
            String query = "INSERT INTO vbs_2018 VALUES (";
            // The INSERT leaves three empty strings, and the later passes fill the other beginning
            // columns by matching on ref.
            query += cnt + ", '" + ref + "', '', '', '', '" + vbs[i] + "');";
            System.out.println(query);
        }
        System.out.println();
        System.out.println();
        
        // Types 2, 1 and 0 only update rows that the type 3 pass inserted, matched by reference,
        // and each loop is bounded by the beginnings array.
        String[] verses2 = Material.getPrettyVersesForType((byte) 2);
        String[] vbs2 = Material.getUniqueBeginnings((byte) 2);
        for (int i = 0; i < vbs2.length; i++) {
            int cnt = i+1;
            int space = verses2[i].indexOf(" ");
            String ref = verses2[i].substring(0,space);
            String query = "UPDATE vbs_2018 SET vb2 = '" + vbs2[i] + "' WHERE ref = '" + ref + "';";
            System.out.println(query);
        }
        System.out.println();
        System.out.println();
        
        String[] verses1 = Material.getPrettyVersesForType((byte) 1);
        String[] vbs1 = Material.getUniqueBeginnings((byte) 1);
        for (int i = 0; i < vbs1.length; i++) {
            int cnt = i+1;
            int space = verses1[i].indexOf(" ");
            String ref = verses1[i].substring(0,space);
            String query = "UPDATE vbs_2018 SET vb1 = '" + vbs1[i] + "' WHERE ref = '" + ref + "';";
            System.out.println(query);
        }
        System.out.println();
        System.out.println();
        
        String[] verses0 = Material.getPrettyVersesForType((byte) 0);
        String[] vbs0 = Material.getUniqueBeginnings((byte) 0);
        for (int i = 0; i < vbs0.length; i++) {
            int cnt = i+1;
            int space = verses0[i].indexOf(" ");
            String ref = verses0[i].substring(0,space);
            String query = "UPDATE vbs_2018 SET vb0 = '" + vbs0[i] + "' WHERE ref = '" + ref + "';";
            System.out.println(query);
        }
        System.out.println();
        System.out.println();
        
        
    }
    
    
    public static void PopulateVerseTables() {
        // Type 1 verses fill the jrverses table and type 3 verses the srverses table, each with
        // one-based ids.
        String[] verses = Material.getPrettyVersesForType((byte) 1);
        for (int i = 0; i < verses.length; i++) {
            int cnt = i + 1;
            int space = verses[i].indexOf(" ");
            String ref = verses[i].substring(0,space);
            String txt = verses[i].substring(space+1);
            // In a replaceAll replacement a backslash must itself be escaped, so the source text
            // becomes backslash-quote in the output: don't becomes don\'t, a backslash-escaped
            // quote inside the SQL string.
            txt = txt.replaceAll("'", "\\\\'");
            System.out.println("INSERT INTO jrverses VALUES (" + cnt + ", '" + ref + "', '" + txt + "','','');");
        }
        System.out.println();
        System.out.println();
        
        String[] verses3 = Material.getPrettyVersesForType((byte) 3);
        for (int i = 0; i < verses3.length; i++) {
            int cnt = i + 1;
            int space = verses3[i].indexOf(" ");
            String ref = verses3[i].substring(0,space);
            String txt = verses3[i].substring(space+1);
            txt = txt.replaceAll("'", "\\\\'");
            System.out.println("INSERT INTO srverses VALUES (" + cnt + ", '" + ref + "', '" + txt + "','','');");
        }
        System.out.println();
        System.out.println();
    }
    
    /**
     * For each of four verse sets, prints one insert per word that occurs exactly once in that
     * set, with the one-based index of its verse. Beginner and junior words go to the junior table
     * and intermediate and expert words to the senior table.
     */
    public static void PopulateUniqueWordTables() {
        String[] begverses = Material.getBegVerses();
        String[] jrverses = Material.getJrVerses();
        String[] intverses = Material.getIntVerses();
        String[] expverses = Material.getSrVerses();
        
        // get a list of words
        Set<String> begset = new HashSet<String>();
        // A word seen a second time, even within the same verse, goes into the removal set, so
        // after removeAll only words found exactly once remain.
        Set<String> removeBegSet = new HashSet<String>();
        for (String verse : begverses){
            String[] words = Material.findWordsInString(verse);
            for (String word : words) {
                if (begset.contains(word)) {
                    removeBegSet.add(word);
                }
                begset.add(word);             
            }
        }
        begset.removeAll(removeBegSet);
        // add to table
        begset.stream().forEach(unique -> {
            int count = 0;
            boolean found = false;
            // count rises after each check, so it ends one past the matching index: a word in
            // begverses[2] leaves count 3, the one-based verse id.
            while (!found && count < begverses.length) {
                String[] words = Material.findWordsInString(begverses[count]);  
                List<String> list = Arrays.asList(words);
                if (list.contains(unique)) 
                    found = true;                
                count++;
            }
            // ON DUPLICATE KEY UPDATE is MySQL syntax; when a word already has a row, only the beg
            // flag is set instead of inserting again.
            System.out.println("INSERT INTO jr_uniq_2024 (uniqword, ref_id, beg, jr, intsr, expsr) VALUES ('" + unique + "', " + (count) + ", 1,0,0,0) ON DUPLICATE KEY UPDATE beg = 1;");
        });
        
        Set<String> jrset = new HashSet<String>();
        Set<String> removejrSet = new HashSet<String>();
        for (String verse : jrverses){
            String[] words = Material.findWordsInString(verse);
            for (String word : words) {
                if (jrset.contains(word)) {
                    removejrSet.add(word);
                } 
                jrset.add(word);
            }
        }
        jrset.removeAll(removejrSet);
        // add to table
        jrset.stream().forEach(unique -> {
            int count = 0;
            boolean found = false;
            while (!found && count < jrverses.length) {
                String[] words = Material.findWordsInString(jrverses[count]);  
                List<String> list = Arrays.asList(words);
                if (list.contains(unique)) 
                    found = true;               
                count++;
            }
            // The same table receives junior words, so a word unique in both sets ends with both
            // beg and jr set.
            System.out.println("INSERT INTO jr_uniq_2024 (uniqword, ref_id, beg, jr, intsr, expsr) VALUES ('" + unique + "', " + (count) + ", 0,1,0,0) ON DUPLICATE KEY UPDATE jr = 1;");
        });
        
        // intermediate
        Set<String> intset = new HashSet<String>();
        Set<String> removeintSet = new HashSet<String>();
        for (String verse : intverses){
            String[] words = Material.findWordsInString(verse);
            for (String word : words) {
                if (intset.contains(word)) {
                    removeintSet.add(word);
                }                              
                intset.add(word);
            }
        }
        intset.removeAll(removeintSet);
        // add to table
        intset.stream().forEach(unique -> {
            int count = 0;
            boolean found = false;
            while (!found && count < intverses.length) {
                String[] words = Material.findWordsInString(intverses[count]);  
                List<String> list = Arrays.asList(words);
                if (list.contains(unique)) 
                    found = true;               
                count++;
            }
            // Intermediate words start a separate table, with its own intsr flag on duplicates.
            System.out.println("INSERT INTO sr_uniq_2024 (uniqword, ref_id, beg, jr, intsr, expsr) VALUES ('" + unique + "', " + (count) + ", 0,0,1,0) ON DUPLICATE KEY UPDATE intsr = 1;");
        });
        
        // expert
        Set<String> expset = new HashSet<String>();
        Set<String> removeexpSet = new HashSet<String>();
        for (String verse : expverses){
            String[] words = Material.findWordsInString(verse);
            for (String word : words) {
                if (expset.contains(word)) {
                    removeexpSet.add(word);
                }                              
                expset.add(word);
            }
        }
        expset.removeAll(removeexpSet);
        // add to table
        expset.stream().forEach(unique -> {
            int count = 0;
            boolean found = false;
            while (!found && count < expverses.length) {
                String[] words = Material.findWordsInString(expverses[count]);  
                List<String> list = Arrays.asList(words);
                if (list.contains(unique)) 
                    found = true;               
                count++;
            }
            // Expert words share the senior table and set expsr when the word is already there.
            System.out.println("INSERT INTO sr_uniq_2024 (uniqword, ref_id, beg, jr, intsr, expsr) VALUES ('" + unique + "', " + (count) + ", 0,0,0,1) ON DUPLICATE KEY UPDATE expsr = 1;");
        });
    }
    
    /**
     * Activates a license for an order: it checks the order in the licenses table, builds a
     * license3j license bound to the hardware id, writes it to "<orderid>.base64", uploads it,
     * then records district and hardware on the order row. Returns false when the order is
     * missing, bound to other hardware, or the upload or database access fails.
     */
    public static boolean manuallyCreateLicense(String email, String mydistrict, String myUUID, String orderid){
        int districtid = 0;
        Connection db = null;
        
        // connect to the license database
        try {
            db = EvvoVikApp.getDatabaseConnection();            
            
           // Rows are matched by order id and the fixed year in the query, with the order id bound
           // as a parameter.
           try (PreparedStatement st = db.prepareStatement("SELECT * FROM licenses WHERE order_id = ? AND year = 2026")){
                st.setString(1, orderid);
                ResultSet rs;
                rs = st.executeQuery();
                 // check that the order id exists
                if (!rs.next()) {
                    // A null parent centres the dialog on screen rather than on the main frame.
                    JOptionPane.showMessageDialog(null, "2026 License not found. Please purchase a EvvoVik license \nfrom www.scorehub.example and try again.", "Invalid License",JOptionPane.INFORMATION_MESSAGE);
                    // The input dialog shows the order and hardware ids so the user can copy them
                    // when asking for help.
                    CustomInputDialog.showInputDialog("License activation failed.", "Please try again later or\n" +
                            "email info@scorehub.example with your quiz district and the following information:", 
                        "OrderID: " + orderid + " hardware: " + myUUID);
                    // The connection is closed explicitly here because this early return skips the
                    // db.close() further down.
                    rs.close();
                    st.close();
                    db.close();
                    return false; 
                }
                
                // A do-while is needed because rs.next() above already moved to the first row;
                // each matching row repeats the full activation.
                do { // check if can be created
                    int created = rs.getInt("created");
                    String email2 = rs.getString("email");
                    System.out.println("email: " + email + "   DB_email: " + email2);
                    // A row already marked created passes only when its stored hardware id matches
                    // this machine's, ignoring case.
                    if (created == 1){ //created, check if hardware same
                        if (!rs.getString("hardware").equalsIgnoreCase(myUUID)) {
                            JOptionPane.showMessageDialog(null, "License was created for a different computer.\nPlease purchase a license from www.scorehub.example and try again.\nEmail info@scorehub.example if you want to transfer a license.", "Invalid License",JOptionPane.INFORMATION_MESSAGE);
                            rs.close();
                            st.close();
                            db.close();
                            return false;                         
                        }
                    } 
                    // ready to create
                    JOptionPane.showMessageDialog(null, "About to activate license.\nThis process may take up to 3 minutes.\nAll windows will disappear temporarily.\nSelect OK to proceed.","License Activation",JOptionPane.INFORMATION_MESSAGE);
                    License lic = new License();
                    lic.add(Feature.Create.stringFeature("owner",email));
                    lic.add(Feature.Create.stringFeature("orderID", orderid));
                    lic.add(Feature.Create.stringFeature("district", mydistrict));  
                    // The expiry text is parsed with this pattern; a mismatch throws
                    // ParseException, which the catch below handles.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-M-yyyy hh:mm:ss");
                    String dateInString = "31-12-2026 00:00:00";                        
                    Date date = sdf.parse(dateInString);
                    lic.setExpiry(date);                      
                    lic.add(Feature.Create.stringFeature("hardware", myUUID));
                    // UUID.fromString needs myUUID in standard UUID form, otherwise it throws an
                    // unchecked IllegalArgumentException.
                    lic.setLicenseId(UUID.fromString(myUUID));
                    
                    // Try-with-resources closes the writer, so the file is complete on disk before
                    // the upload is started for the same order id.
                    try (LicenseWriter sut = new LicenseWriter(orderid + ".base64")){ 
                        sut.write(lic, IOFormat.BASE64);
                    }
                    // This prints the equivalent UPDATE as a console record only; the row is
                    // changed by the prepared statement further down.
                    System.out.println("UPDATE licenses SET created = 1, district = 0, iscoord = 0, hardware = '" + myUUID + "', bqt_name = 'Manually Created' WHERE order_id = '" + orderid + "' AND year = 2026");
                    System.out.println("License ready to activate with hardware: " + myUUID);
                    
                    // upload license
                    if (!EvvoVikApp.uploadLicenseToServer(orderid)) {   
                        JOptionPane.showMessageDialog(null, "Automatic license creation failed. To fix, temporarily turn off your firewall \n and virus software and try again. Email to info@scorehub.example \n the file orderID " + orderid + ".base64 if you are unable to resolve.", "Automatic License Creation Failed",JOptionPane.INFORMATION_MESSAGE);
                        CustomInputDialog.showInputDialog("License activation failed.", "Please try again later or\n" +
                            "email info@scorehub.example with your quiz district and the following information:", 
                        "OrderID: " + orderid + " hardware: " + myUUID);
                        db.close();
                        return false;
                    }
                    JOptionPane.showMessageDialog(null, "Automatic license creation success. Find " + orderid + "s.base64", "Automatic License Creation Success",JOptionPane.INFORMATION_MESSAGE);
                    // get district id
                    districtid = 100;   // used when the district is not found
                    // The district is matched by exact name; when no row matches, the default set
                    // above stays in place.
                    try (PreparedStatement districtSt = db.prepareStatement("SELECT district_id FROM districts WHERE name = ?")) {
                        districtSt.setString(1, mydistrict);
                        ResultSet rs2;
                        rs2 = districtSt.executeQuery();
                        if (!rs2.next()) {
                            System.out.println("District id Not Found!");                            
                        } else {
                            districtid = rs2.getInt("district_id");
                        }
                    }
                    // The update binds district, hardware and order id as parameters and marks the
                    // row created.
                    try (PreparedStatement updateSt = db.prepareStatement("UPDATE licenses SET created = 1, district = ?, iscoord = 0, hardware = ?, bqt_name = 'Manually Created' WHERE order_id = ? AND year = 2026")) {
                        updateSt.setInt(1, districtid);
                        updateSt.setString(2, myUUID);
                        updateSt.setString(3, orderid);
                        updateSt.executeUpdate();
                    }
                } while (rs.next());
                rs.close();
                st.close();
            } catch (SocketException | UnknownHostException | ParseException ex) {
                System.out.println(ex);
                Logger.getLogger(EvvoVikApp.class.getName()).log(Level.SEVERE, null, ex);
                CustomInputDialog.showInputDialog("Creation failed.", "Connection issue.\nPlease try again later or\n" +
                        "email info@scorehub.example with your quiz district and the following information:", 
                        "OrderID: " + orderid + " hardware: " + myUUID);
            }
            db.close();
        } catch (ClassNotFoundException | SQLException ex) {
            System.out.println(ex);
            try { 
                if (db != null)                    
                    db.close();
            } catch (SQLException ex2) {
                System.out.println(ex);
            }
            CustomInputDialog.showInputDialog("Creation failed.", "Connection issue.\nPlease try again later or\n" +
                        "email info@scorehub.example with your quiz district and the following information:", 
                        "OrderID: " + orderid + " hardware: " + myUUID);
            return false;
           
        } catch (IOException ex) {
            System.out.println("Error reading license file " + ex);
            return false;
        }
        return true;
    }
    
}
