/*
 * Stores one practice game between a red and a yellow team, building its question list from the
 * team types, and provides static helpers that load and save all practice games as one serialized
 * list under bqdata/practices. getPracticeQuizzes narrows that list to a date range, which feeds
 * two reports. getPracticeStats turns per-game quizzer stats into table rows.
 * analyzePracticeBuzzins turns each game's buzz history into timing counts, writes an HTML page of
 * Google Charts into bqdata/stats and opens it in the browser. The report depends on one ordered
 * name array: analyzeBuzzIns fills TeamBuzzIn slots by a quizzer's index in it, and every counting
 * array uses that same index for its rows.
 */
package evvovik;

import java.awt.Desktop;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * Serializable is what lets the static helpers store every practice game, teams and questions
 * included, in a single object stream.
 */
public class PracticeQuiz extends Quiz implements java.io.Serializable{
    
    /**
     * Saved lists are read back with readObject, so changing this value makes an existing
     * pquizzes.bqf fail to load; getPracticeQuizzes then logs the error and returns an empty list.
     */
    static final long serialVersionUID = 1;
    
    /**
     * The order of this team's quizzers must match the r1, r2 and r3 indices stored on each
     * Question, because analyzeBuzzIns looks quizzers up by those indices.
     */
    Team redTeam;
    Team yellowTeam;
    /**
     * Set once, at construction, to the creation time; the date-range filter and both date
     * formatters read it.
     */
    java.util.Date date;
    
    /**
     * Builds the question list from the two team types. The checks run in a fixed order and the
     * first match wins, so red type 4 against yellow type 1 takes the first branch and gets 19
     * questions, not 24. Both bonus flags start true and quiz_over starts false.
     */
    public PracticeQuiz(Team _red, Team _yellow)
    {
        redTeam = _red;
        yellowTeam = _yellow;
        date = new java.util.Date();
        red_bonus = true;
        yellow_bonus = true;
        //default quarterbacks
        red_team_idx = 999;
        yellow_team_idx = 999;
        
        if (_red.type == 0 || _yellow.type == 1)
        {
            // Nineteen questions numbered 1 to 19: six worth 10, six worth 20, three worth 30 and
            // four more worth 20. A quizzer with exactly 6 correct counts as a quiz-out in
            // getPracticeStats.
            quiz_out = 6;
            questions = new Question[19];
            for (int i = 0; i < 6; i++)
            {
                // Question numbers are one-based (i+1) because analyzeBuzzIns stores each result
                // at question_num-1 and builds its Q<number> search text from this number.
                questions[i] = new Question(i+1,10);
            }
            for (int i = 6; i < 12; i++)
            {
                questions[i] = new Question(i+1,20);
            }
            for (int i = 12; i < 15; i++)
            {
                questions[i] = new Question(i+1,30);
            }
            for (int i = 15; i < 19; i++)
            {
                questions[i] = new Question(i+1,20);
            }
        } else {
            if (_red.type == 4 ||_yellow.type == 4)
            {
                // Twenty-four questions, and all four loops assign value 10; the quiz-out is at 8
                // correct. With more than 20 questions, analyzeBuzzIns reads question types for
                // division 3.
                quiz_out = 8;
                questions = new Question[24];
                for (int i = 0; i < 8; i++)
                {
                    questions[i] = new Question(i+1,10);
                }
                for (int i = 8; i < 17; i++)
                {
                    questions[i] = new Question(i+1,10);
                }
                for (int i = 17; i < 20; i++)
                {
                    questions[i] = new Question(i+1,10);
                }
                for (int i = 20; i < 24; i++)
                {
                    questions[i] = new Question(i+1,10);
                }
            } 
            else 
            {
                if (_red.type == 5 ||_yellow.type == 5)
                {
                    // Fourteen questions: four worth 10, four worth 20, two worth 30 and four
                    // worth 20, with a quiz-out at 4 correct.
                    quiz_out = 4;
                    questions = new Question[14];
                    for (int i = 0; i < 4; i++)
                    {
                        questions[i] = new Question(i+1,10);
                    }
                    for (int i = 4; i < 8; i++)
                    {
                        questions[i] = new Question(i+1,20);
                    }
                    for (int i = 8; i < 10; i++)
                    {
                        questions[i] = new Question(i+1,30);
                    }
                    for (int i = 10; i < 14; i++)
                    {
                        questions[i] = new Question(i+1,20);
                    }
                } else {
                    // Any other pairing gets 24 questions: eight worth 10, nine worth 20, three
                    // worth 30 and four worth 20, with a quiz-out at 8 correct.
                    quiz_out = 8;
                    questions = new Question[24];
                    for (int i = 0; i < 8; i++)
                    {
                        questions[i] = new Question(i+1,10);
                    }
                    for (int i = 8; i < 17; i++)
                    {
                        questions[i] = new Question(i+1,20);
                    }
                    for (int i = 17; i < 20; i++)
                    {
                        questions[i] = new Question(i+1,30);
                    }
                    for (int i = 20; i < 24; i++)
                    {
                        questions[i] = new Question(i+1,20);
                    }
                }
            }
        }
        quiz_over = false;
    }
    
    @Override
    public Team getRedTeam() {
        return redTeam;
    }
    
    @Override
    public Team getYellowTeam() {
        return yellowTeam;
    }
    
    /**
     * Practice games exclude nobody: a new empty set is returned for any question number, on both
     * sides.
     */
    @Override
    public Set getIneligibleRedQuizzers(int curr_qnum) {
        return new HashSet<>();
    }
    @Override
    public Set getIneligibleYellowQuizzers(int curr_qnum) {
        return new HashSet<>();
    }
        
    /**
     * Takes over the scoring state of another quiz but keeps this object's teams and date.
     * questions is assigned by reference, so both quizzes then share one array, and a change made
     * through either shows in both.
     */
    public void copyQuiz(Quiz _quiz)
    {
        red_bonus = _quiz.red_bonus;
        yellow_bonus = _quiz.yellow_bonus;
        questions = _quiz.questions;
        quiz_out = _quiz.quiz_out;
        quiz_over = _quiz.quiz_over;
    }
    
    /**
     * Uses the default locale: abbreviated month, day without padding and four-digit year, for
     * display lists.
     */
    public String getShortDate()
    {
        SimpleDateFormat formatter2 = new SimpleDateFormat("MMM d, yyyy");
        return formatter2.format(date);
    }
    
    public String toString()
    {
        // DateFormat.getInstance gives the locale's short date-and-time style, so a list of
        // practice games shows when each one was created.
        return java.text.DateFormat.getInstance().format(date);
    }
        
    /**
     * Loads every saved practice game from bqdata/practices/pquizzes.bqf, a path relative to the
     * working directory. A missing file, an unreadable file or a class mismatch each leads to an
     * empty list after logging, so callers get an empty list rather than an exception.
     */
    public static ArrayList<PracticeQuiz> getPracticeQuizzes()
    {
        File dataDir = new File("bqdata" + File.separator + "practices");
        // mkdir creates only the last directory, so bqdata must already exist. Its result is not
        // checked, and the read below runs either way.
        if (!dataDir.exists())
            dataDir.mkdir();
        
        ArrayList<PracticeQuiz> quizzes = new ArrayList<>();

        File f = new File("bqdata" + File.separator + "practices" + File.separator + "pquizzes.bqf");   
        if (f.exists())
        {
            try (FileInputStream fis = new FileInputStream(f);
                 ObjectInputStream obj = new ObjectInputStream(fis))
            {
                // The cast is unchecked, so a file holding some other list type fails only when
                // its elements are used. savePracticeQuizzes writes the matching ArrayList of
                // PracticeQuiz.
                quizzes = (ArrayList<PracticeQuiz>) obj.readObject();
                obj.close();
            }
            catch (ClassNotFoundException e)
            {
                // All three failures are logged and leave quizzes as the empty list created above,
                // because the assignment from readObject never completed.
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, e);
            }
            catch (java.io.FileNotFoundException fe)
            {
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, fe);
            }
            catch (IOException e)
            {
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, e);
            }
        }
        
        return quizzes;
    }
    
    /**
     * Returns the games dated from startdate to enddate, both ends included. The scan assumes the
     * saved list is in ascending date order: it skips games before startdate and stops at the
     * first game after enddate. For dates D1<D2<D3 and the range [D2,D2], it adds D2 and stops at
     * D3. A game inside the range that is stored after a later-dated game is not reached.
     */
    public static ArrayList<PracticeQuiz> getPracticeQuizzes(java.util.Date startdate, java.util.Date enddate)
    {
        ArrayList<PracticeQuiz> quizzes = getPracticeQuizzes();
        ArrayList<PracticeQuiz> foundQuizzes = new ArrayList<PracticeQuiz>();
        
        if (quizzes.size() == 0)
            return foundQuizzes;
        
        int iter = 0;
        java.util.Date currentDate = quizzes.get(iter).date;
        // compareTo returns zero on equal dates, so a game dated exactly at either end of the
        // range is included.
        while (currentDate.compareTo(enddate) <= 0)
        {
            if (currentDate.compareTo(startdate) >= 0)
                foundQuizzes.add(quizzes.get(iter));
            iter++;
            // Reaching the end of the list also ends the scan, so an enddate later than every game
            // returns all games from startdate on.
            if (iter == quizzes.size())
                return foundQuizzes;
            currentDate = quizzes.get(iter).date;
        }
        
        return foundQuizzes;
    }
    
    /**
     * Replaces the whole file with the given list as one serialized object. It does not create
     * bqdata/practices, so if that directory is missing, FileOutputStream throws
     * FileNotFoundException, which is logged here.
     */
    public static void savePracticeQuizzes(ArrayList<PracticeQuiz> quizzes)
    {
        File f = new File("bqdata" + File.separator + "practices" + File.separator + "pquizzes.bqf");
        try (ObjectOutput ObjOut = new ObjectOutputStream(new FileOutputStream(f))) {
            ObjOut.writeObject(quizzes);
        }
        catch (IOException e)
        {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, e);
        }
    }
    
    /**
     * Builds one table row per distinct quizzer name across the games in the date range. For each
     * game it finds the quizzer on red, or failing that on yellow, takes that quizzer's row from
     * calculateQuizzerStats and adds the counts. It then turns the sums into per-game averages and
     * percentages.
     */
    public static Object[][] getPracticeStats(java.util.Date startdate, java.util.Date enddate)
    {
        ArrayList<PracticeQuiz> quizzes = getPracticeQuizzes(startdate, enddate);
        // A HashSet of exact names, so rows come out in no fixed order. Names that differ only in
        // case become separate rows, even though the matching below ignores case.
        Set<String> quizzers = new HashSet<String>();
        for (PracticeQuiz currQuiz : quizzes)
        {
            // collect quizzer names from both teams
            for (Quizzer quizzer : currQuiz.redTeam.quizzers)
                quizzers.add(quizzer.getName());
            for (Quizzer quizzer : currQuiz.yellowTeam.quizzers)
                quizzers.add(quizzer.getName());
        }
        
        // One row per name; quizzerNames fixes the row order of data.
        Object[][] data = new Object[quizzers.size()][];
        String[] quizzerNames = quizzers.toArray(new String[quizzers.size()]);
        for (int j= 0; j < quizzerNames.length; j++)
        {
            // Stays true only if every game that lists this quizzer also has a stats row for them;
            // it is shown as Yes or No.
            boolean all = true;
            int highScorer = 0;
            int high2Scorer = 0;
            double ppg = 0.0;
            int totalplayed = 0;
            double percentC = 0.0;
            double percentIC = 0.0;
            int quizOuts = 0;
            double avgNC = 0.0;
            double avgNIC = 0.0;
            double avgNE = 0.0;
            double avgNIE = 0.0;
            double avg10C = 0.0;
            double avg10IC = 0.0;
            double avg20C = 0.0;
            double avg20IC = 0.0;
            double avg30C = 0.0;
            double avg30IC = 0.0;
            
            int qidx = 0;
            // foundTeam keeps the last team the name was found on, across all games, and supplies
            // the short team name for the row. thisTeam is reset for each game.
            Team foundTeam = null;
            String allString = "Yes";
            Team thisTeam = null;
            for (PracticeQuiz currQuiz : quizzes)
            {
                thisTeam = null;
                qidx = 0;
                // If the name appears more than once on red, the last index wins. Yellow is
                // searched only when red has no match.
                for (int m = 0; m < currQuiz.redTeam.getNumQuizzers(); m++)
                {
                    if (quizzerNames[j].equalsIgnoreCase(currQuiz.redTeam.quizzers.get(m).getName()))
                    {
                        thisTeam = currQuiz.redTeam;
                        foundTeam = thisTeam;
                        qidx = m;
                    }
                }
                if (thisTeam == null)
                {
                    for (int m = 0; m < currQuiz.yellowTeam.getNumQuizzers(); m++)
                    {
                        if (quizzerNames[j].equalsIgnoreCase(currQuiz.yellowTeam.quizzers.get(m).getName()))
                        {
                            thisTeam = currQuiz.yellowTeam;
                            foundTeam = thisTeam;
                            qidx = m;
                        }
                    }
                }
                if (thisTeam != null)
                {
                    QuizzerStats[][] qstats = currQuiz.calculateQuizzerStats();
                    // The side is chosen by comparing team names without case, so when both teams
                    // share a name, the red stats (qstats[0]) are used. qidx is the quizzer's
                    // position in the team list and must also be their row index in qstats.
                    if (currQuiz.getRedTeam().getName().equalsIgnoreCase(thisTeam.getName()))
                    {
                        // A missing or too-short stats array marks the quizzer as not counted in
                        // every game, instead of throwing.
                        if (qstats[0] != null && qidx < qstats[0].length)
                        {
                            ppg += qstats[0][qidx].score; 
                            // A quiz-out is counted only when the correct count equals the
                            // quiz_out set by the constructor, for example exactly 6 in a
                            // 19-question game.
                            if (currQuiz.quiz_out == qstats[0][qidx].num_c)
                            {
                                quizOuts++;
                            }
                            avgNC += qstats[0][qidx].num_c;
                            avgNE += qstats[0][qidx].num_e;
                            avgNIC += qstats[0][qidx].num_ic;
                            avgNIE += qstats[0][qidx].num_ie;
                            avg10C += qstats[0][qidx].num10c;
                            avg10IC += qstats[0][qidx].num10ic;
                            avg20C += qstats[0][qidx].num20c;
                            avg20IC += qstats[0][qidx].num20ic;
                            avg30C += qstats[0][qidx].num30c;
                            avg30IC += qstats[0][qidx].num30ic;
                            totalplayed++;
                        } else {
                            all = false;
                        }
                    } else {
                        // Reached when the name was found on yellow. The null check on the yellow
                        // team guards the name lookup.
                        if (currQuiz.getYellowTeam() != null && currQuiz.getYellowTeam().getName().equalsIgnoreCase(thisTeam.getName()))
                        {
                            if (qstats[1] != null && qidx < qstats[1].length)
                            {
                                ppg += qstats[1][qidx].score; 
                                if (currQuiz.quiz_out == qstats[1][qidx].num_c)
                                {
                                    quizOuts++;
                                }
                                avgNC += qstats[1][qidx].num_c;
                                avgNE += qstats[1][qidx].num_e;
                                avgNIC += qstats[1][qidx].num_ic;
                                avgNIE += qstats[1][qidx].num_ie;
                                avg10C += qstats[1][qidx].num10c;
                                avg10IC += qstats[1][qidx].num10ic;
                                avg20C += qstats[1][qidx].num20c;
                                avg20IC += qstats[1][qidx].num20ic;
                                avg30C += qstats[1][qidx].num30c;
                                avg30IC += qstats[1][qidx].num30ic;
                                totalplayed++;
                            } else {
                                all = false;
                            }
                        } else {
                            // A team was found but its name matches neither side, so the row is
                            // marked No.
                            all = false;
                        }
                    }
                }
            }
            // When no game was counted, every average is reported as zero, which avoids a division
            // by zero.
            if (totalplayed == 0)
            {
                ppg = 0.0;
                percentC = 0.0;
                percentIC =0.0;
                avgNC = 0.0;
                avgNIC = 0.0;
                avg10C = 0.0;
                avg10IC = 0.0;
                avg20C = 0.0;
                avg20IC = 0.0;
                avg30C = 0.0;
                avg30IC = 0.0;
            } else {
                // Points per game is the total score over the games counted; 240 points over 3
                // games gives 80.0.
                ppg /= totalplayed;
                if ((avgNC + avgNE) == 0.0)
                {
                    percentC = 0.0;
                } else {
                    // Percent correct uses the summed counts, not an average of per-game
                    // percentages: 12 num_c and 4 num_e give 12/16*100 = 75.0.
                    percentC = (avgNC / ((double) (avgNC + avgNE))) * 100.0;
                }
                if ((avgNIC + avgNIE) == 0.0)
                {
                    percentIC = 0.0;
                } else {
                    // Same rule for the num_ic and num_ie pair: 3 and 1 give 75.0, and a zero
                    // total gives 0.
                    percentIC = (avgNIC / (avgNIC + avgNIE)) * 100.0;
                }
                // These divisions must come after both percentages. avgNE and avgNIE are not
                // divided here, so dividing first would mix an average with a total and skew the
                // ratio.
                avgNC /= totalplayed;
                avgNIC /= totalplayed;
                avg10C /= totalplayed;
                avg10IC /= totalplayed;
                avg20C /= totalplayed;
                avg20IC /= totalplayed;
                avg30C /= totalplayed;
                avg30IC /= totalplayed;
            }
            if (!all)
                 allString = "No";
            
            // Row layout, 20 columns: name, team short name, points per game, games counted,
            // highScorer, high2Scorer, the Yes/No flag, points per game and games counted again,
            // percent correct, the num_ic percentage, quiz-out count as text, then per-game
            // averages of num_c, num_ic and the correct and ic counts for 10, 20 and 30 point
            // questions. Percentages and averages are narrowed to Float.
            data[j] =  new Object[] {quizzerNames[j], foundTeam.getShortName(), new Double(ppg), totalplayed, highScorer, high2Scorer, allString, new Double(ppg), totalplayed,
                new Float(percentC), new Float(percentIC), Integer.toString(quizOuts), new Float(avgNC), new Float(avgNIC), new Float(avg10C), new Float(avg10IC), new Float(avg20C), new Float(avg20IC), new Float(avg30C), new Float(avg30IC)};
        }
        
        return data;
    }
    
    /**
     * Builds the buzz-in timing report for games in the date range. It collects an ordered list of
     * quizzer names and converts each game's buzz history into TeamBuzzIn records keyed to that
     * list. It counts those records per quizzer by timing bucket, point value and question type,
     * then writes an HTML page of Google Charts and opens it in the browser.
     */
    public static void analyzePracticeBuzzins(java.util.Date startdate, java.util.Date enddate)
    {
        ArrayList<PracticeQuiz> quizzes = getPracticeQuizzes(startdate, enddate);
        
        // A list rather than a set, because insertion order becomes each quizzer's index, which
        // analyzeBuzzIns and every counting array below share.
        ArrayList<String> tempquizzers = new ArrayList<String>();
        // get unique list of quizzers in the games we care about; generic quizzer names get a team prefix
        quizzes.stream().map((quizze) -> {
            Team myteam = quizze.redTeam;
            for (Quizzer myq1 : myteam.quizzers)
            {
                if (!myq1.getName().trim().equalsIgnoreCase("none"))
                {
                    if (myq1.getName().trim().startsWith("Quizzer"))
                    {
                        // contains keeps each name only once. The check uses the prefixed name,
                        // which is the same form analyzeBuzzIns looks up.
                        if (!tempquizzers.contains("Red" + myq1.getName().trim()))
                            tempquizzers.add("Red" + myq1.getName().trim());
                    } else {
                        if (!tempquizzers.contains(myq1.getName().trim()))
                            tempquizzers.add(myq1.getName().trim());
                    }
                }
            }
            myteam = quizze.yellowTeam;
            return myteam;
        }).forEach((myteam) -> {
            for (Quizzer myq1 : myteam.quizzers)
            {
                if (!myq1.getName().trim().equalsIgnoreCase("none"))
                {
                    if (myq1.getName().trim().startsWith("Quizzer"))
                    {
                        if (!tempquizzers.contains("Yel" + myq1.getName().trim()))
                            tempquizzers.add("Yel" + myq1.getName().trim());
                    } else {
                        if (!tempquizzers.contains(myq1.getName().trim()))
                            tempquizzers.add(myq1.getName().trim());
                    }
                }
            }
        });
        
        // Copied into an array for analyzeBuzzIns and the chart writers. Index i here is row i in
        // every counting array.
        String[] myquizzers = new String[tempquizzers.size()];
        int idx = 0;
        for (String myq : tempquizzers)
        {
            myquizzers[idx] = myq;
            idx++;
        }
        
        ArrayList<TeamBuzzIn> allbuzzins = new ArrayList<TeamBuzzIn>();
        // Games without buzz history return null from analyzeBuzzIns and are dropped. Every other
        // game adds one record per question.
        quizzes.stream().map((quizze) -> quizze.analyzeBuzzIns(myquizzers)).filter(
                (buzzins) -> (buzzins != null)).forEach((buzzins) -> {
                    // Records from all games go into one flat list, because the counting below
                    // does not need to know which game a record came from.
                    allbuzzins.addAll(Arrays.asList(buzzins));
        });
        
        // Each array is [quizzer][bucket] with 7 buckets, as set by analyzeBuzzIns. Bucket 0 is
        // the first to buzz. Buckets 1 to 5 are the time-text prefixes 0.01 (or 0.005), 0.05, 0.1,
        // 0.25 and 0.5. Bucket 6 is any other time text.
        int quizzercnt = myquizzers.length;
        int missedArr[][] = new int[quizzercnt][7];
        int missed10Arr[][] = new int[quizzercnt][7];
        int missed20Arr[][] = new int[quizzercnt][7];
        int missed30Arr[][] = new int[quizzercnt][7];
        int missedArrdirect10[][] = new int[quizzercnt][7];
        int missedArr2part10[][] = new int[quizzercnt][7];
        int missedArrquote10[][] = new int[quizzercnt][7];
        int missedArrdirect20[][] = new int[quizzercnt][7];
        int missedArr2part20[][] = new int[quizzercnt][7];
        int missedArr3part20[][] = new int[quizzercnt][7];
        int missedArr4part20[][] = new int[quizzercnt][7];
        int missedArrquote20[][] = new int[quizzercnt][7];
        int missedArrcr20[][] = new int[quizzercnt][7];
        int missedArr3part30[][] = new int[quizzercnt][7];
        int missedArr4part30[][] = new int[quizzercnt][7];
        int missedArrcr30[][] = new int[quizzercnt][7];
        int missedArrdirect30[][] = new int[quizzercnt][7];
        int missedArrquote30[][] = new int[quizzercnt][7];
        int missedArrmult30[][] = new int[quizzercnt][7];
        // The correct and missed arrays are split by the question's outcome, not by who answered.
        // A quizzer who buzzed close behind on a question answered correctly therefore gets a
        // correct count in their gap bucket.
        int correctArr[][] = new int[quizzercnt][7];
        int correct10Arr[][] = new int[quizzercnt][7];
        int correct20Arr[][] = new int[quizzercnt][7];
        int correct30Arr[][] = new int[quizzercnt][7];
        int correctArrdirect10[][] = new int[quizzercnt][7];
        int correctArr2part10[][] = new int[quizzercnt][7];
        int correctArrquote10[][] = new int[quizzercnt][7];
        int correctArrdirect20[][] = new int[quizzercnt][7];
        int correctArr2part20[][] = new int[quizzercnt][7];
        int correctArr3part20[][] = new int[quizzercnt][7];
        int correctArr4part20[][] = new int[quizzercnt][7];
        int correctArrcr20[][] = new int[quizzercnt][7];
        int correctArrquote20[][] = new int[quizzercnt][7];
        int correctArr3part30[][] = new int[quizzercnt][7];
        int correctArr4part30[][] = new int[quizzercnt][7];
        int correctArrcr30[][] = new int[quizzercnt][7];
        int correctArrdirect30[][] = new int[quizzercnt][7];
        int correctArrquote30[][] = new int[quizzercnt][7];
        int correctArrmult30[][] = new int[quizzercnt][7];
        
        // loop through each team buzz in and tabulate by quizzer who was first to correct/incorrect and whether question was competitive
        allbuzzins.stream().forEach((buzzin) -> {
            // For each question, every quizzer in the list is visited. Each slot below 7 adds one
            // to that bucket in the overall array, the per-value array and the per-type array.
            if (buzzin.correct)
            {
                if (buzzin.value == 10)
                {
                    for (int i1 = 0; i1 < quizzercnt; i1++)
                    {
                        // buzzin.buzzins has one slot per name in myquizzers, in the same order,
                        // because analyzeBuzzIns sized and filled it from that array.
                        int qpos = buzzin.buzzins[i1];
                        // ignore noncompetitive
                        if (qpos < 7)
                        {
                            correctArr[i1][qpos] = correctArr[i1][qpos] + 1;
                            correct10Arr[i1][qpos] = correct10Arr[i1][qpos] + 1;
                            // Type grouping for the 10s: DIRECT and NONE count as direct, LOCATE
                            // and both QUOTATION types count as quote, and TWO_PART counts as
                            // 2-part. Any other type still counts in correctArr and correct10Arr,
                            // but in no type array.
                            if (buzzin.type == Question.DIRECT || buzzin.type == Question.NONE)
                            {
                                correctArrdirect10[i1][qpos] = correctArrdirect10[i1][qpos] + 1;
                            } else if (buzzin.type == Question.LOCATE || buzzin.type == Question.QUOTATION || buzzin.type == Question.QUOTATION_COMPLETION)
                            {
                                correctArrquote10[i1][qpos] = correctArrquote10[i1][qpos] + 1;
                            } else if (buzzin.type == Question.TWO_PART)
                            {
                                correctArr2part10[i1][qpos] = correctArr2part10[i1][qpos] + 1;
                            }
                        }
                    }
                } else if (buzzin.value == 20)
                {
                    for (int i1 = 0; i1 < quizzercnt; i1++)
                    {
                        int qpos = buzzin.buzzins[i1];
                        // ignore noncompetitive
                        if (qpos < 7)
                        {
                            correctArr[i1][qpos] = correctArr[i1][qpos] + 1;
                            correct20Arr[i1][qpos] = correct20Arr[i1][qpos] + 1;
                            // The 20s add THREE_PART, FOUR_PART and CROSS_REFERENCE buckets to the
                            // 10s grouping.
                            if (buzzin.type == Question.DIRECT || buzzin.type == Question.NONE)
                            {
                                correctArrdirect20[i1][qpos] = correctArrdirect20[i1][qpos] + 1;
                            } else if (buzzin.type == Question.LOCATE || buzzin.type == Question.QUOTATION || buzzin.type == Question.QUOTATION_COMPLETION)
                            {
                                correctArrquote20[i1][qpos] = correctArrquote20[i1][qpos] + 1;
                            } else if (buzzin.type == Question.TWO_PART)
                            {
                                correctArr2part20[i1][qpos] = correctArr2part20[i1][qpos] + 1;
                            } else if (buzzin.type == Question.THREE_PART)
                            {
                                correctArr3part20[i1][qpos] = correctArr3part20[i1][qpos] + 1;
                            } else if (buzzin.type == Question.FOUR_PART)
                            {
                                correctArr4part20[i1][qpos] = correctArr4part20[i1][qpos] + 1;
                            } else if (buzzin.type == Question.CROSS_REFERENCE)
                            {
                                correctArrcr20[i1][qpos] = correctArrcr20[i1][qpos] + 1;
                            }
                        }
                    }
                } else if (buzzin.value == 30)
                {
                    for (int i1 = 0; i1 < quizzercnt; i1++)
                    {
                        int qpos = buzzin.buzzins[i1];
                        // ignore noncompetitive
                        if (qpos < 7)
                        {
                            correctArr[i1][qpos] = correctArr[i1][qpos] + 1;
                            correct30Arr[i1][qpos] = correct30Arr[i1][qpos] + 1;
                            // The 30s have no 2-part bucket but add MULTIPLE_PART. A 30-point
                            // TWO_PART question counts only in the overall and 30s totals.
                            if (buzzin.type == Question.DIRECT || buzzin.type == Question.NONE)
                            {
                                correctArrdirect30[i1][qpos] = correctArrdirect30[i1][qpos] + 1;
                            } else if (buzzin.type == Question.LOCATE || buzzin.type == Question.QUOTATION || buzzin.type == Question.QUOTATION_COMPLETION)
                            {
                                correctArrquote30[i1][qpos] = correctArrquote30[i1][qpos] + 1;
                            } else if (buzzin.type == Question.THREE_PART)
                            {
                                correctArr3part30[i1][qpos] = correctArr3part30[i1][qpos] + 1;
                            } else if (buzzin.type == Question.FOUR_PART)
                            {
                                correctArr4part30[i1][qpos] = correctArr4part30[i1][qpos] + 1;
                            } else if (buzzin.type == Question.MULTIPLE_PART)
                            {
                                correctArrmult30[i1][qpos] = correctArrmult30[i1][qpos] + 1;
                            } else if (buzzin.type == Question.CROSS_REFERENCE)
                            {
                                correctArrcr30[i1][qpos] = correctArrcr30[i1][qpos] + 1;
                            }
                        }
                    }
                }
            } else {
                // Missed questions use the same value and type grouping, into the missed arrays.
                // In both branches, a value other than 10, 20 or 30 is counted nowhere.
                if (buzzin.value == 10)
                {
                    for (int i1 = 0; i1 < quizzercnt; i1++)
                    {
                        int qpos = buzzin.buzzins[i1];
                        // ignore non competitive
                        if (qpos < 7)
                        {
                            missedArr[i1][qpos] = missedArr[i1][qpos] + 1;
                            missed10Arr[i1][qpos] = missed10Arr[i1][qpos] + 1;
                            if (buzzin.type == Question.DIRECT || buzzin.type == Question.NONE)
                            {
                                missedArrdirect10[i1][qpos] = missedArrdirect10[i1][qpos] + 1;
                            } else if (buzzin.type == Question.LOCATE || buzzin.type == Question.QUOTATION || buzzin.type == Question.QUOTATION_COMPLETION)
                            {
                                missedArrquote10[i1][qpos] = missedArrquote10[i1][qpos] + 1;
                            } else if (buzzin.type == Question.TWO_PART)
                            {
                                missedArr2part10[i1][qpos] = missedArr2part10[i1][qpos] + 1;
                            }
                        }
                    }
                } else if (buzzin.value == 20)
                {
                    for (int i1 = 0; i1 < quizzercnt; i1++)
                    {
                        int qpos = buzzin.buzzins[i1];
                        // ignore non competitive
                        if (qpos < 7)
                        {
                            missedArr[i1][qpos] = missedArr[i1][qpos] + 1;
                            missed20Arr[i1][qpos] = missed20Arr[i1][qpos] + 1;
                            if (buzzin.type == Question.DIRECT || buzzin.type == Question.NONE)
                            {
                                missedArrdirect20[i1][qpos] = missedArrdirect20[i1][qpos] + 1;
                            } else if (buzzin.type == Question.LOCATE || buzzin.type == Question.QUOTATION || buzzin.type == Question.QUOTATION_COMPLETION)
                            {
                                missedArrquote20[i1][qpos] = missedArrquote20[i1][qpos] + 1;
                            } else if (buzzin.type == Question.TWO_PART)
                            {
                                missedArr2part20[i1][qpos] = missedArr2part20[i1][qpos] + 1;
                            } else if (buzzin.type == Question.THREE_PART)
                            {
                                missedArr3part20[i1][qpos] = missedArr3part20[i1][qpos] + 1;
                            } else if (buzzin.type == Question.FOUR_PART)
                            {
                                missedArr4part20[i1][qpos] = missedArr4part20[i1][qpos] + 1;
                            } else if (buzzin.type == Question.CROSS_REFERENCE)
                            {
                                missedArrcr20[i1][qpos] = missedArrcr20[i1][qpos] + 1;
                            }
                        }
                    }
                } else if (buzzin.value == 30)
                {
                    for (int i1 = 0; i1 < quizzercnt; i1++)
                    {
                        int qpos = buzzin.buzzins[i1];
                        // ignore non competitive
                        if (qpos < 7)
                        {
                            missedArr[i1][qpos] = missedArr[i1][qpos] + 1;
                            missed30Arr[i1][qpos] = missed30Arr[i1][qpos] + 1;
                            if (buzzin.type == Question.DIRECT || buzzin.type == Question.NONE)
                            {
                                missedArrdirect30[i1][qpos] = missedArrdirect30[i1][qpos] + 1;
                            } else if (buzzin.type == Question.LOCATE || buzzin.type == Question.QUOTATION || buzzin.type == Question.QUOTATION_COMPLETION)
                            {
                                missedArrquote30[i1][qpos] = missedArrquote30[i1][qpos] + 1;
                            } else if (buzzin.type == Question.THREE_PART)
                            {
                                missedArr3part30[i1][qpos] = missedArr3part30[i1][qpos] + 1;
                            } else if (buzzin.type == Question.FOUR_PART)
                            {
                                missedArr4part30[i1][qpos] = missedArr4part30[i1][qpos] + 1;
                            } else if (buzzin.type == Question.MULTIPLE_PART)
                            {
                                missedArrmult30[i1][qpos] = missedArrmult30[i1][qpos] + 1;
                            } else if (buzzin.type == Question.CROSS_REFERENCE)
                            {
                                missedArrcr30[i1][qpos] = missedArrcr30[i1][qpos] + 1;
                            }
                        }
                    }
                }
            }
        });
                
        BufferedWriter bw = null;
        SimpleDateFormat df = new SimpleDateFormat("MMddyyyy");
        // Output goes to bqdata/stats, named by both dates as MMddyyyy, so rerunning the same
        // range overwrites the earlier page. FileWriter does not create the stats directory; if it
        // is missing, bw stays null and the finally block shows the could-not-create message.
        String htmlFilename = "bqdata" + File.separator + "stats" + File.separator + "Practice" + df.format(startdate) + "_" + df.format(enddate) + ".html";
        
        try {
            bw = new BufferedWriter(new FileWriter(htmlFilename));
            // The page is written in two parts. Script text goes to bw at once, inside one script
            // element in the head, while body markup builds up in bodytext and is written only
            // after the script closes. Every analyzeArrays call must therefore come before the
            // final write.
            bw.write("<html><head>");
            bw.newLine();
            bw.write("<script type=\"text/javascript\" src=\"https://www.google.com/jsapi\"></script>");
            bw.newLine();
            bw.write("<link href='http://fonts.googleapis.com/css?family=Open+Sans' rel='stylesheet' type='text/css'>");
            bw.newLine();
            bw.write("<style type=\"text/css\">");
            bw.newLine();
            bw.write("h1,p,h2,h3 { font-family: 'Open Sans', sans-serif; font-weight: 400; }");
            bw.newLine();
            bw.write("</style>");
            bw.newLine();
            bw.write("<script type=\"text/javascript\">");
            bw.newLine();
            // Loads the corechart package. Every draw function written later is registered with
            // setOnLoadCallback so it runs once the library is ready.
            bw.write("google.load('visualization', '1', {packages: ['corechart', 'bar']});");
            bw.newLine();
            
            SimpleDateFormat ft = 
                    new SimpleDateFormat ("MMM d, yyyy");
            String bodytext = "<body><h1>Quiz Practice Summary For " + ft.format(startdate) + " to " + ft.format(enddate) + "</h1>";
            bodytext += "<p>This summary analyzes competitive buzz-ins (first readings of the questions) for all practice quizzes within the date range.  All non-competitive buzz-ins (re-reads) are ignored.</p>";
            bodytext += "<p>A total of " + quizzes.size() + " quizzes were played.</p>";
            // Matches how the counts are read: buckets 0 through 4 are the competitive ones that
            // analyzeArrays sums as attempted.
            bodytext += "<p>A quizzer 'buzzed in competitively' if they either got to the buzzer first or were less than 0.25s behind the quizzer who buzzed in.</p>";
            bodytext += "<hr/><h2>----- 10 Point Question Analysis -----</h2>";
            
            // Each call writes five draw functions for one correct/missed pair and returns the
            // headings and div elements they draw into. shortdesc must be unique across calls,
            // because it names both the functions and the div ids.
            bodytext += analyzeArrays(myquizzers, correct10Arr, missed10Arr, "10", "", "in the 10s", bw);
            bodytext += analyzeArrays(myquizzers, correctArrdirect10, missedArrdirect10, "1pt10", "1-part or unlabeled questions", "in the 10s", bw);
            bodytext += analyzeArrays(myquizzers, correctArr2part10, missedArr2part10, "2pt10", "2-part questions", "in the 10s", bw);
            bodytext += analyzeArrays(myquizzers, correctArrquote10, missedArrquote10, "quote10", "quote questions", "in the 10s", bw);
                    
            // Sums bucket 0 only, which holds one first responder per question. The total is the
            // number of 10-point questions whose first responder is in the list, and it caps the
            // vertical axis of both 10s type charts.
            int totalQuestions = 0;
            for (int i = 0; i < correct10Arr.length; i++)
            {
                totalQuestions += correct10Arr[i][0] + missed10Arr[i][0];
            }
            
            // The callback can be registered before its function is written, because it only runs
            // after the whole page has loaded.
            bw.write("google.setOnLoadCallback(draw_C10bytype);");
            bw.newLine();
            String draw_C = "";
            
            //combination type graph
            draw_C += "function draw_C10bytype() {";
            draw_C += "var data = google.visualization.arrayToDataTable([";
            draw_C += "['Quizzer', 'Direct or Unlabeled', '2-Part', 'Quote' ],";

            // The type charts stack bucket 0 counts only, so each bar shows how many first buzzes
            // of each type a quizzer had.
            for (int i = 0; i < correctArrdirect10.length; i++)
            {
                if (!myquizzers[i].startsWith("Quizzer")) {
                    // jsEscape is needed because names go inside single-quoted JavaScript strings,
                    // and an apostrophe in a name would otherwise end the string.
                    draw_C += "        ['" + jsEscape(myquizzers[i]) + "'";
                    draw_C += ", " + correctArrdirect10[i][0] + ", " + correctArr2part10[i][0] + ", " + correctArrquote10[i][0] + "],";
                }
            }
            
            draw_C += "                  ]);";
            draw_C += "      var options = {";
            draw_C += "annotations: {textStyle: {\n"+
    "      fontName: 'Arial',"+"fontSize: 12,"+"bold: true,"+"italic: false,\n"+
    "      color: 'black',     // The color of the text.\n"+
   "      alwaysOutside: true,\n"+"      auraColor: 'white', // The color of the text outline.\n"+
    "      opacity: 0.8}},";
            draw_C += "        legend: { position: 'top', maxLines: 3 },";
            draw_C += "        title: 'Question Type Summary of Correct in the 10s',";
            draw_C += "        vAxis: { title: 'Number of Total Correct in the 10s', maxValue: " + totalQuestions + " },";
            draw_C += "        isStacked: true,";
            draw_C += "      };";
            

            draw_C += "      var chartC10bytype = new google.visualization.ColumnChart(";
            draw_C += "        document.getElementById('chart_divC10bytype'));";
            draw_C += "      chartC10bytype.draw(data, options);";
            draw_C += "    }";
                    
            bw.write(draw_C);
            bw.newLine();
            // The div id must match the getElementById call above, or the chart has nowhere to
            // draw.
            bodytext += "<div id=\"chart_divC10bytype\"></div></p>";
            
            // Missed-by-type chart for the 10s, built the same way from the missed arrays, with
            // the same axis cap.
            bw.write("google.setOnLoadCallback(draw_E10bytype);");
            bw.newLine();
            String draw_E = "";
            
            //combination type graph
            draw_E += "function draw_E10bytype() {";
            draw_E += "var data = google.visualization.arrayToDataTable([";
            draw_E += "['Quizzer', 'Direct or Unlabeled', '2-Part', 'Quote' ],";

            for (int i = 0; i < missedArrdirect10.length; i++)
            {
                if (!myquizzers[i].startsWith("Quizzer")) {
                    draw_E += "        ['" + jsEscape(myquizzers[i]) + "'";
                    draw_E += ", " + missedArrdirect10[i][0] + ", " + missedArr2part10[i][0] + ", " + missedArrquote10[i][0] + "],";
                }
            }
            
            draw_E += "                  ]);";
            draw_E += "      var options = {";
            draw_E += "annotations: {textStyle: {\n"+
    "      fontName: 'Arial',"+"fontSize: 12,"+"bold: true,"+"italic: false,\n"+
    "      color: 'black',     // The color of the text.\n"+
   "      alwaysOutside: true,\n"+"      auraColor: 'white', // The color of the text outline.\n"+
    "      opacity: 0.8}},";
            draw_E += "        legend: { position: 'top', maxLines: 3 },";
            draw_E += "        title: 'Question Type Summary of Missed in the 10s',";
            draw_E += "        vAxis: { title: 'Number of Total Missed in the 10s', maxValue: " + totalQuestions + " },";
            draw_E += "        isStacked: true,";
            draw_E += "      };";
            

            draw_E += "      var chartE10bytype = new google.visualization.ColumnChart(";
            draw_E += "        document.getElementById('chart_divE10bytype'));";
            draw_E += "      chartE10bytype.draw(data, options);";
            draw_E += "    }";
                    
            bw.write(draw_E);
            bw.newLine();
            bodytext += "<div id=\"chart_divE10bytype\"></div></p>";
            
            bodytext += "<hr/><h2>----- 20 Point Question Analysis -----</h2>";
            
            bodytext += analyzeArrays(myquizzers, correct20Arr, missed20Arr, "20", "", "in the 20s", bw);
            bodytext += analyzeArrays(myquizzers, correctArrdirect20, missedArrdirect20, "1pt20", "1-part or unlabeled questions", "in the 20s", bw);
            bodytext += analyzeArrays(myquizzers, correctArr2part20, missedArr2part20, "2pt20", "2-part questions", "in the 20s", bw);
            bodytext += analyzeArrays(myquizzers, correctArr3part20, missedArr3part20, "3part20", "3-part questions", "in the 20s", bw);
            bodytext += analyzeArrays(myquizzers, correctArr4part20, missedArr4part20, "4part20", "4-part questions", "in the 20s", bw);
            bodytext += analyzeArrays(myquizzers, correctArrquote20, missedArrquote20, "quote20", "quote questions", "in the 20s", bw);
            bodytext += analyzeArrays(myquizzers, correctArrcr20, missedArrcr20, "cr20", "crossref questions", "in the 20s", bw);
                    
            // Reset and recounted for 20-point questions, so the 20s type charts get their own
            // cap.
            totalQuestions = 0;
            for (int i = 0; i < correct20Arr.length; i++)
            {
                totalQuestions += correct20Arr[i][0] + missed20Arr[i][0];
            }
            
            bw.write("google.setOnLoadCallback(draw_C20bytype);");
            bw.newLine();
            draw_C = "";
            
            //combination type graph
            draw_C += "function draw_C20bytype() {";
            draw_C += "var data = google.visualization.arrayToDataTable([";
            // Six type series, in the same order as the values written for each row below.
            draw_C += "['Quizzer', 'Direct or Unlabeled', '2-Part', '3-Part', '4-Part', 'Quote', 'Cross Reference' ],";

            for (int i = 0; i < correctArrdirect20.length; i++)
            {
                if (!myquizzers[i].startsWith("Quizzer")) {
                    draw_C += "        ['" + jsEscape(myquizzers[i]) + "'";
                    draw_C += ", " + correctArrdirect20[i][0] + ", " + correctArr2part20[i][0] + ", " + correctArr3part20[i][0] + ", " + correctArr4part20[i][0] + ", " + correctArrquote20[i][0] + ", " + correctArrcr20[i][0] + "],";
                }
            }
            
            draw_C += "                  ]);";
            draw_C += "      var options = {";
            draw_C += "annotations: {textStyle: {\n"+
    "      fontName: 'Arial',"+"fontSize: 12,"+"bold: true,"+"italic: false,\n"+
    "      color: 'black',     // The color of the text.\n"+
   "      alwaysOutside: true,\n"+"      auraColor: 'white', // The color of the text outline.\n"+
    "      opacity: 0.8}},";
            draw_C += "        legend: { position: 'top', maxLines: 3 },";
            draw_C += "        title: 'Question Type Summary of Correct in the 20s',";
            draw_C += "        vAxis: { title: 'Number of Total Correct in the 20s', maxValue: " + totalQuestions + " },";
            draw_C += "        isStacked: true,";
            draw_C += "      };";
            

            draw_C += "      var chartC20bytype = new google.visualization.ColumnChart(";
            draw_C += "        document.getElementById('chart_divC20bytype'));";
            draw_C += "      chartC20bytype.draw(data, options);";
            draw_C += "    }";
                    
            bw.write(draw_C);
            bw.newLine();
            bodytext += "<div id=\"chart_divC20bytype\"></div></p>";
            
            bw.write("google.setOnLoadCallback(draw_E20bytype);");
            bw.newLine();
            draw_E = "";
            
            //combination type graph
            draw_E += "function draw_E20bytype() {";
            draw_E += "var data = google.visualization.arrayToDataTable([";
            draw_E += "['Quizzer', 'Direct or Unlabeled', '2-Part', '3-Part', '4-Part', 'Quote', 'Cross Reference' ],";

            for (int i = 0; i < missedArrdirect20.length; i++)
            {
                if (!myquizzers[i].startsWith("Quizzer")) {
                    draw_E += "        ['" + jsEscape(myquizzers[i]) + "'";
                    draw_E += ", " + missedArrdirect20[i][0] + ", " + missedArr2part20[i][0] + ", " + missedArr3part20[i][0] + ", " + missedArr4part20[i][0] + ", " + missedArrquote20[i][0] + ", " + missedArrcr20[i][0] + "],";
                }
            }
            
            draw_E += "                  ]);";
            draw_E += "      var options = {";
            draw_E += "annotations: {textStyle: {\n"+
    "      fontName: 'Arial',"+"fontSize: 12,"+"bold: true,"+"italic: false,\n"+
    "      color: 'black',     // The color of the text.\n"+
   "      alwaysOutside: true,\n"+"      auraColor: 'white', // The color of the text outline.\n"+
    "      opacity: 0.8}},";
            draw_E += "        legend: { position: 'top', maxLines: 3 },";
            draw_E += "        title: 'Question Type Summary of Missed in the 20s',";
            draw_E += "        vAxis: { title: 'Number of Total Missed in the 20s', maxValue: " + totalQuestions + " },";
            draw_E += "        isStacked: true,";
            draw_E += "      };";
            

            draw_E += "      var chartE20bytype = new google.visualization.ColumnChart(";
            draw_E += "        document.getElementById('chart_divE20bytype'));";
            draw_E += "      chartE20bytype.draw(data, options);";
            draw_E += "    }";
                    
            bw.write(draw_E);
            bw.newLine();
            bodytext += "<div id=\"chart_divE20bytype\"></div></p>";
            
            bodytext += "<hr/><h2>----- 30 Point Question Analysis -----</h2>";     
            
            bodytext += analyzeArrays(myquizzers, correct30Arr, missed30Arr, "30", "", "in the 30s", bw);
            bodytext += analyzeArrays(myquizzers, correctArrdirect30, missedArrdirect30, "1pt30", "1-part or unlabeled questions", "in the 30s", bw);
            bodytext += analyzeArrays(myquizzers, correctArr3part30, missedArr3part30, "3part30", "3-part questions", "in the 30s", bw);
            bodytext += analyzeArrays(myquizzers, correctArr4part30, missedArr4part30, "4part30", "4-part questions", "in the 30s", bw);
            bodytext += analyzeArrays(myquizzers, correctArrmult30, missedArrmult30, "mult30", "multiple-part questions", "in the 30s", bw);
            bodytext += analyzeArrays(myquizzers, correctArrquote30, missedArrquote30, "quote30", "quote questions", "in the 30s", bw);
            bodytext += analyzeArrays(myquizzers, correctArrcr30, missedArrcr30, "cr30", "crossref questions", "in the 30s", bw);
                    
            // Recounted for 30-point questions.
            totalQuestions = 0;
            for (int i = 0; i < correct30Arr.length; i++)
            {
                totalQuestions += correct30Arr[i][0] + missed30Arr[i][0];
            }
            
            bw.write("google.setOnLoadCallback(draw_C30bytype);");
            bw.newLine();
            draw_C = "";
            
            //combination type graph
            draw_C += "function draw_C30bytype() {";
            draw_C += "var data = google.visualization.arrayToDataTable([";
            // The column order must match the value order in each row below: direct, 3-part,
            // 4-part, multiple-part, quote, cross reference.
            draw_C += "['Quizzer', 'Direct or Unlabeled', '3-Part', '4-Part', 'Multiple-Part', 'Quote', 'Cross Reference' ],";

            // Every counting array has quizzercnt rows, so the length of any of them bounds the
            // loop.
            for (int i = 0; i < correctArrdirect20.length; i++)
            {
                if (!myquizzers[i].startsWith("Quizzer")) {
                    draw_C += "        ['" + jsEscape(myquizzers[i]) + "'";
                    draw_C += ", " + correctArrdirect30[i][0] + ", " + correctArr3part30[i][0] + ", " + correctArr4part30[i][0] + ", " + correctArrmult30[i][0] + ", " + correctArrquote30[i][0] + ", " + correctArrcr30[i][0] + "],";
                }
            }
            
            draw_C += "                  ]);";
            draw_C += "      var options = {";
            draw_C += "annotations: {textStyle: {\n"+
    "      fontName: 'Arial',"+"fontSize: 12,"+"bold: true,"+"italic: false,\n"+
    "      color: 'black',     // The color of the text.\n"+
   "      alwaysOutside: true,\n"+"      auraColor: 'white', // The color of the text outline.\n"+
    "      opacity: 0.8}},";
            draw_C += "        legend: { position: 'top', maxLines: 3 },";
            draw_C += "        title: 'Question Type Summary of Correct in the 30s',";
            draw_C += "        vAxis: { title: 'Number of Total Correct in the 30s', maxValue: " + totalQuestions + " },";
            draw_C += "        isStacked: true,";
            draw_C += "      };";
            

            draw_C += "      var chartC30bytype = new google.visualization.ColumnChart(";
            draw_C += "        document.getElementById('chart_divC30bytype'));";
            draw_C += "      chartC30bytype.draw(data, options);";
            draw_C += "    }";
                    
            bw.write(draw_C);
            bw.newLine();
            bodytext += "<div id=\"chart_divC30bytype\"></div></p>";
            
            bw.write("google.setOnLoadCallback(draw_E30bytype);");
            bw.newLine();
            draw_E = "";
            
            //combination type graph
            draw_E += "function draw_E30bytype() {";
            draw_E += "var data = google.visualization.arrayToDataTable([";
            draw_E += "['Quizzer', 'Direct or Unlabeled', '3-Part', '4-Part', 'Multiple-Part', 'Quote', 'Cross Reference' ],";

            for (int i = 0; i < missedArrdirect20.length; i++)
            {
                if (!myquizzers[i].startsWith("Quizzer")) {
                    draw_E += "        ['" + jsEscape(myquizzers[i]) + "'";
                    draw_E += ", " + missedArrdirect30[i][0] + ", " + missedArr3part30[i][0] + ", " + missedArr4part30[i][0] + ", " + missedArrmult30[i][0] + ", " + missedArrquote30[i][0] + ", " + missedArrcr30[i][0] + "],";
                }
            }
            
            draw_E += "                  ]);";
            draw_E += "      var options = {";
            draw_E += "annotations: {textStyle: {\n"+
    "      fontName: 'Arial',"+"fontSize: 12,"+"bold: true,"+"italic: false,\n"+
    "      color: 'black',     // The color of the text.\n"+
   "      alwaysOutside: true,\n"+"      auraColor: 'white', // The color of the text outline.\n"+
    "      opacity: 0.8}},";
            draw_E += "        legend: { position: 'top', maxLines: 3 },";
            draw_E += "        title: 'Question Type Summary of Missed in the 30s',";
            draw_E += "        vAxis: { title: 'Number of Total Missed in the 30s', maxValue: " + totalQuestions + " },";
            draw_E += "        isStacked: true,";
            draw_E += "      };";
            

            draw_E += "      var chartE30bytype = new google.visualization.ColumnChart(";
            draw_E += "        document.getElementById('chart_divE30bytype'));";
            draw_E += "      chartE30bytype.draw(data, options);";
            draw_E += "    }";
                    
            bw.write(draw_E);
            bw.newLine();
            bodytext += "<div id=\"chart_divE30bytype\"></div></p>";
            
            bodytext += "<hr/><h2>----- Summary -----</h2>";
            // Uses the overall arrays, which combine all point values, under the shortdesc Total.
            bodytext += analyzeArrays(myquizzers, correctArr, missedArr, "Total", "questions", "total", bw);
        
            // Closes the script and head, then writes all the collected body markup; the body tag
            // itself is part of bodytext.
            bw.write("</script></head>" + bodytext);
            bw.newLine();
            bw.write("</body></html>");
            bw.newLine();
            
        }
        catch (IOException ex) {
            // An IOException stops further output, but the finally block still closes the file and
            // opens whatever was written.
            Logger.getLogger(PracticeQuiz.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            // Flushing and closing before browse makes sure the browser reads the complete file.
            try {
                if (bw != null) {
                    bw.flush();
                    bw.close();
                    File htmlFile = new File(htmlFilename);
                    // Desktop support is checked first because getDesktop throws on platforms
                    // without it; in that case a dialog tells the user instead.
                    if (Desktop.isDesktopSupported())
                    {
                        Desktop.getDesktop().browse(htmlFile.toURI());
                    } else {
                        JOptionPane.showMessageDialog(EvvoVikApp.frame, "Unable to open default web browser to view file.");
                    }
                } else {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Unable to create practice summary file.");
                }
            } catch (IOException ex) {
               EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
            }       
        }
        
    }
    
    /**
     * Console version of the correct-count table: one line per quizzer with the seven bucket
     * counts, then the share of bucket 0 and of buckets 0 to 4, both measured against bucket 0
     * summed over all quizzers. With totalGot 20, the row 5,3,2,0,1,4,2 prints 25% got and 55%
     * attempted.
     */
    public static void analyzeArray(String[] myquizzers, int[][] analysisArr, String shortdesc, String longdesc)
    {
        int totalGot = 0;
        int competitives = 0;
        // The # pattern prints whole numbers, rounding any fraction half to even.
        DecimalFormat df = new DecimalFormat("#");
        
        for (int[] row : analysisArr)
        {
            totalGot += row[0];
        }
        
        System.out.println();
        // With no first-responder counts the percentages would divide by zero, so only a message
        // is printed.
        if (totalGot == 0)
        {
            System.out.println("There were no " + longdesc + ".");
        } else {
            int idx = 0;
            System.out.println("Quizzer\t\t" + shortdesc + " <0.01   <0.05   <0.1    <0.25   <0.5    >0.5   %got    %attempted");
            for (int[] row : analysisArr)
            {
                // idx advances for every row, skipped ones included, so the names stay aligned
                // with the analysisArr rows.
                if (!myquizzers[idx].startsWith("Quizzer")) {
                    System.out.print(myquizzers[idx]);
                    for (int col : row) {
                        System.out.print("\t" + col);
                    }
                    double percentGot = ((double) row[0]) * 1.0 / ((double) totalGot) * 1.0 * 100.0;       
                    competitives = row[0] + row[1] + row[2] + row[3] + row[4];
                    double percentComp = ((double) competitives) * 1.0 / ((double) totalGot) * 1.0 * 100.0;
                    System.out.print("    " + df.format(percentGot) + "%    " + df.format(percentComp) + "%");
                    System.out.println();
                }
                idx++;
            }
        }
    }
    
    /**
     * Backslashes are doubled first and quotes escaped second; the reverse order would double the
     * backslash just added. For example, a'b becomes a\'b, and a\b becomes a\\b.
     */
    private static String jsEscape(String s)
    {
        return s.replace("\\", "\\\\").replace("'", "\\'");
    }
    
    /**
     * Writes five chart functions for one correct/missed pair into bw and returns the HTML that
     * places them. The charts are stacked bucket counts for correct, the same for missed, correct
     * versus missed per quizzer, and two pie charts of each quizzer's share. Totals use bucket 0
     * only, so totalAnswered is the number of questions with a listed first responder.
     */
    public static String analyzeArrays(String[] myquizzers, int[][] analysisArrC, int[][] analysisArrE, String shortdesc, String beforedesc, String afterdesc, BufferedWriter bw)
    {
        String btext = "";
        try {
            int totalGot = 0;
            int totalMissed = 0;
            DecimalFormat df = new DecimalFormat("#");
            
            // All five callbacks are registered up front, so every branch below must define its
            // function, even with an empty body, or the page would call an undefined name.
            bw.write("google.setOnLoadCallback(draw_C" + shortdesc + ");");
            bw.newLine();
            bw.write("google.setOnLoadCallback(draw_E" + shortdesc + ");");
            bw.newLine();
            bw.write("google.setOnLoadCallback(draw_numCE" + shortdesc + ");");
            bw.newLine();
            bw.write("google.setOnLoadCallback(draw_percentC" + shortdesc + ");");
            bw.newLine();
            bw.write("google.setOnLoadCallback(draw_percentE" + shortdesc + ");");
            bw.newLine();
            
            for (int[] row : analysisArrC)
            {
                totalGot += row[0];
            }
            for (int[] row : analysisArrE)
            {
                totalMissed += row[0];
            }
            // Each question is counted once, through its first responder in bucket 0.
            int totalAnswered = totalGot + totalMissed;
            if (totalAnswered > 0) {
                btext += "<h3>There were " + totalAnswered + " " + beforedesc + " answered " + afterdesc + ": " + totalGot + " Correct, " + totalMissed + " Missed</h3>";
            }
            
            // No correct first buzzes: an empty function keeps the registered callback valid, and
            // no div is added.
            if (totalGot == 0)
            {
                bw.write("function draw_C" + shortdesc + "() {}");
                bw.newLine();
            } else {
                int idx = 0;
                
                //competitive buzzins chart
                String draw_C = "";
                draw_C += "function draw_C" + shortdesc + "() {";
                draw_C += "var data = google.visualization.arrayToDataTable([";
                // Seven data columns follow the name, one per bucket, then an annotation column.
                // Each row below emits exactly seven numbers because every row array has length 7.
                draw_C += "['Quizzer', '" + shortdesc + "C', '<0.01s', '<0.05s', '<0.1s', '<0.25s',";
                draw_C += "'<0.5s', '>0.5s', { role: 'annotation' } ],";

                for (int[] row : analysisArrC)
                {
                    if (!myquizzers[idx].startsWith("Quizzer")) {
                        draw_C += "        ['" + jsEscape(myquizzers[idx]) + "'";
                        for (int col : row) {
                            draw_C += ", " + col;
                        }
                        // Percentages are measured against totalGot across all quizzers. With
                        // totalGot 40, the row 10,4,2,2,2,5,1 shows 25% got and 50% attempted,
                        // because buckets 0 to 4 sum to 20.
                        double percentGot = ((double) row[0]) * 1.0 / ((double) totalGot) * 1.0 * 100.0;  

                        int competitives = row[0] + row[1] + row[2] + row[3] + row[4];
                        double percentComp = ((double) competitives) * 1.0 / ((double) totalGot) * 1.0 * 100.0;
                        draw_C += ", '" + df.format(percentGot) + "% got, " + df.format(percentComp) + "% attempted'],";
                    }
                    // Incremented outside the name check so idx stays equal to the row's position
                    // in analysisArrC.
                    idx++;
                }
                draw_C += "                  ]);";
                draw_C += "      var options = {";
                draw_C += "annotations: {textStyle: {\n"+
        "      fontName: 'Arial',"+"fontSize: 12,"+"bold: true,"+"italic: false,\n"+
        "      color: 'black',     // The color of the text.\n"+
       "      alwaysOutside: true,\n"+"      auraColor: 'white', // The color of the text outline.\n"+
        "      opacity: 0.8}},";
                draw_C += "        legend: { position: 'top', maxLines: 3 },";
                draw_C += "        title: 'Summary of " + beforedesc + " Correct " + afterdesc + "',";
                // The axis cap is totalAnswered, correct plus missed, so the correct and missed
                // charts share one scale.
                draw_C += "        vAxis: { title: 'Number of Total " + beforedesc + " Correct " + afterdesc + "', maxValue: " + totalAnswered + " },";
                draw_C += "        colors: ['#000099', '#0000CC', '#0000FF', '#3333FF', '#6666FF', '#9999FF', '#CCCCFF'],"; //blues from dark to light
                draw_C += "        isStacked: true,";
                draw_C += "      };";
                
                draw_C += "      var chartC" + shortdesc + " = new google.visualization.ColumnChart(";
                draw_C += "        document.getElementById('chart_divC" + shortdesc + "'));";
                draw_C += "      chartC" + shortdesc + ".draw(data, options);";
                draw_C += "    }";
                
                bw.write(draw_C);
                bw.newLine();
                btext += "<div id=\"chart_divC" + shortdesc + "\"></div></p>";
            }
            
            // Same guard for missed answers; the missed percentages below divide by totalMissed,
            // which is nonzero in this branch.
            if (totalMissed == 0)
            {
                bw.write("function draw_E" + shortdesc + "() {}");
                bw.newLine();
            } else {    
                int idx = 0;
                //missed competitive buzzins chart
                String draw_E = "";
                draw_E += "function draw_E" + shortdesc + "() {";
                draw_E += "var data = google.visualization.arrayToDataTable([";
                draw_E += "['Quizzer', '" + shortdesc + "E', '<0.01s', '<0.05s', '<0.1s', '<0.25s',";
                draw_E += "'<0.5s', '>0.5s', { role: 'annotation' } ],";

                for (int[] row : analysisArrE)
                {
                    if (!myquizzers[idx].startsWith("Quizzer")) {
                        draw_E += "        ['" + jsEscape(myquizzers[idx]) + "'";
                        for (int col : row) {
                            draw_E += ", " + col;
                        }
                        // Shares are measured against all missed first buzzes; 3 of 12 shows 25%
                        // missed.
                        double percentGot = ((double) row[0]) * 1.0 / ((double) totalMissed) * 1.0 * 100.0;  

                        int competitives = row[0] + row[1] + row[2] + row[3] + row[4];
                        double percentComp = ((double) competitives) * 1.0 / ((double) totalMissed) * 1.0 * 100.0;
                        draw_E += ", '" + df.format(percentGot) + "% missed, " + df.format(percentComp) + "% attempted'],";
                    }
                    idx++;
                }
                draw_E += "                  ]);";
                draw_E += "      var options = {";
                draw_E += "annotations: {textStyle: {\n"+
        "      fontName: 'Arial',"+"fontSize: 12,"+"bold: true,"+"italic: false,\n"+
        "      color: 'black',     // The color of the text.\n"+
       "      alwaysOutside: true,\n"+"      auraColor: 'white', // The color of the text outline.\n"+
        "      opacity: 0.8}},";
                draw_E += "        legend: { position: 'top', maxLines: 3 },";
                draw_E += "        title: 'Summary of " + beforedesc + " Missed " + afterdesc + "',";
                draw_E += "        vAxis: { title: 'Number of Total " + beforedesc + " Missed " + afterdesc + "', maxValue: " + totalAnswered + " },";
                draw_E += "        colors: ['#990000', '#CC0000', '#FF0000', '#FF3333', '#FF6666', '#FF9999', '#FFCCCC'],"; //reds from dark to light
                draw_E += "        isStacked: true,";
                draw_E += "      };";
                
                draw_E += "      var chartE" + shortdesc + " = new google.visualization.ColumnChart(";
                draw_E += "        document.getElementById('chart_divE" + shortdesc + "'));";
                draw_E += "      chartE" + shortdesc + ".draw(data, options);";
                draw_E += "    }";
                
                bw.write(draw_E);
                bw.newLine();
                btext += "<div id=\"chart_divE" + shortdesc + "\"></div></p>";
            }
            
            // Nothing answered: the three remaining functions are written empty to match their
            // callbacks.
            if (totalAnswered == 0)
            {
                bw.write("function draw_numCE" + shortdesc + "() {}");
                bw.newLine();
                bw.write("function draw_percentC" + shortdesc + "() {}");
                bw.newLine();
                bw.write("function draw_percentE" + shortdesc + "() {}");
                bw.newLine();
            } else {
                btext += "<p>";
                int idx = 0;
                String draw_numCE = "";
                draw_numCE += "function draw_numCE" + shortdesc + "() {";
                draw_numCE += "      var data = new google.visualization.DataTable();";
                draw_numCE += "      data.addColumn('string', 'Quizzer');";
                draw_numCE += "      data.addColumn('number', '#" + shortdesc + " Correct');";
                draw_numCE += "      data.addColumn('number', '#" + shortdesc + " Missed');";
                draw_numCE += "      data.addColumn({type:'string', role:'annotation'});";
                String draw_percentC = "";
                draw_percentC += "function draw_percentC" + shortdesc + "() {";
                draw_percentC += "      var data = new google.visualization.DataTable();";
                draw_percentC += "      data.addColumn('string', 'Quizzer');";
                draw_percentC += "      data.addColumn('number', '" + shortdesc + " # Correct');";
                String draw_percentE = "";
                draw_percentE += "function draw_percentE" + shortdesc + "() {";
                draw_percentE += "      var data = new google.visualization.DataTable();";
                draw_percentE += "      data.addColumn('string', 'Quizzer');";
                draw_percentE += "      data.addColumn('number', '" + shortdesc + " # Missed');";

                draw_numCE += "      data.addRows([";
                // The first row is an unlabeled slice holding the other outcome, drawn transparent
                // by the options below, so the visible slices show each quizzer's correct count as
                // part of all questions answered.
                draw_percentC += "      data.addRows([[''," + totalMissed + "],";
                // Mirror of the correct pie: here the hidden first slice holds totalGot.
                draw_percentE += "      data.addRows([[''," + totalGot + "],";
                // analysisArrE is read at the same idx as analysisArrC, so both arrays must hold
                // their rows in myquizzers order.
                for (int[] row : analysisArrC)
                {
                    if (!myquizzers[idx].startsWith("Quizzer")) {
                        double percentGot = 0;
                        // A quizzer's own percent correct is over that quizzer's answered count: 6
                        // correct and 2 missed give 75% Correct. A quizzer with neither keeps 0.
                        if ((row[0] + analysisArrE[idx][0]) > 0) {
                            percentGot = ((double) row[0]) * 1.0 / ((double) (row[0] + analysisArrE[idx][0])) * 1.0 * 100.0;
                        }
                        draw_numCE += "['" + jsEscape(myquizzers[idx]) + "', " + row[0] + ", " + analysisArrE[idx][0] + ", '" + df.format(percentGot) + "% Correct'],";
                        draw_percentC += "['" + jsEscape(myquizzers[idx]) + "', " + row[0] + "],";
                        draw_percentE += "['" + jsEscape(myquizzers[idx]) + "', " + analysisArrE[idx][0] + "],";
                    }
                    idx++;
                }
                draw_numCE += "      ]);";
                draw_percentC += "      ]);";
                draw_percentE += "      ]);";
                
                draw_numCE += "      var options = {";
                draw_numCE += "annotations: {textStyle: {\n"+
                        "      fontName: 'Arial',"+"fontSize: 12,"+"bold: true,"+"italic: false,\n"+
                        "      color: 'black',     // The color of the text.\n"+
                       "      alwaysOutside: true,\n"+"      auraColor: 'white', // The color of the text outline.\n"+
                        "      opacity: 0.8}},";
                draw_numCE += "        title: 'Summary of " + beforedesc + " " + afterdesc + " Answered',";
                draw_numCE += "	colors: ['green', 'red'],";
                draw_numCE += "        hAxis: {";
                draw_numCE += "          title: 'Quizzers',";
                draw_numCE += "          viewWindow: {";
                draw_numCE += "            min: [7, 30, 0],";
                draw_numCE += "            max: [17, 30, 0]";
                draw_numCE += "          }";
                draw_numCE += "        },";
                draw_numCE += "        vAxis: {";
                draw_numCE += "          title: 'Number of " + beforedesc + " " + afterdesc + " Answered', maxValue: " + totalAnswered;
                draw_numCE += "        }";
                draw_numCE += "      };";
                
                draw_numCE += "      var chart" + shortdesc + " = new google.visualization.ColumnChart(";
                draw_numCE += "        document.getElementById('chart_divnumCE" + shortdesc + "'));";
                draw_numCE += "      chart" + shortdesc + ".draw(data, options);";
                draw_numCE += "    }";
                
                bw.write(draw_numCE);
                bw.newLine();
                
                draw_percentC += "      var options = {";
                draw_percentC += "        title: 'Summary of " + beforedesc + " " + afterdesc + " Percent Correct',";
                draw_percentC += "        slices: {0:{color:'transparent'}},";
                draw_percentC += "        width:400,";
                draw_percentC += "        height: 300";
                draw_percentC += "      };";
                
                draw_percentC += "      var chartperC" + shortdesc + " = new google.visualization.PieChart(";
                draw_percentC += "        document.getElementById('chart_divperC" + shortdesc + "'));";
                draw_percentC += "      chartperC" + shortdesc + ".draw(data, options);";
                draw_percentC += "    }";
                
                bw.write(draw_percentC);
                bw.newLine();
                
                // The rotation in degrees equals the missed share of a full turn: 30 correct and
                // 10 missed give round(10/40*360) = 90.
                long startAngle = Math.round((((double) (totalMissed * 1.0/ (totalAnswered * 1.0))) * 360));
                draw_percentE += "      var options = {";
                draw_percentE += "        title: 'Summary of " + beforedesc + " " + afterdesc + " Percent Missed',";
                draw_percentE += "        slices: {0:{color:'transparent'}},";
                draw_percentE += "        pieStartAngle:" + startAngle + ",";
                draw_percentE += "        width:400,";
                draw_percentE += "        height: 300";
                draw_percentE += "      };";
                
                draw_percentE += "      var chartperE" + shortdesc + " = new google.visualization.PieChart(";
                draw_percentE += "        document.getElementById('chart_divperE" + shortdesc + "'));";
                draw_percentE += "      chartperE" + shortdesc + ".draw(data, options);";
                draw_percentE += "    }";
                
                bw.write(draw_percentE);
                bw.newLine();
                
                // The div ids combine the prefixes numCE, perC and perE with shortdesc, matching
                // the getElementById calls in the three functions.
                btext += "<div id=\"chart_divnumCE" + shortdesc + "\"></div>";
                btext += "<table><tr><td><div id=\"chart_divperC" + shortdesc + "\"></div></td>";
                btext += "<td><div id=\"chart_divperE" + shortdesc + "\"></div></td></tr></table>";
                btext += "</p>";
            }
        } catch (IOException ex) {
            // A write failure is logged, and the body markup built so far is still returned.
            Logger.getLogger(PracticeQuiz.class.getName()).log(Level.SEVERE, null, ex);
        }
        return btext;
    }
    
    
    /**
     * Converts this game's buzz history into one TeamBuzzIn per question, with one slot per name
     * in myquizzers. The first responder's slot gets 0. Each indented history line after it names
     * another seat and its time, which maps to buckets 1 to 6. Returns null when no history was
     * recorded, and analyzePracticeBuzzins filters those out.
     */
    public TeamBuzzIn[] analyzeBuzzIns(String[] myquizzers)
    {
        //first analyze the buzz in history to determine timings
        if (buzzHistory.equalsIgnoreCase(""))
            return null;
        
        // Covers every question; copyOfRange makes a new array that holds the same Question
        // objects.
        int lockquestion = questions.length;
        Question[] unlockedQuestions = Arrays.copyOfRange(questions, 0, lockquestion);
        TeamBuzzIn[] buzzins = new TeamBuzzIn[lockquestion];
        
        // Division 3 for games of more than 20 questions (among the constructor's layouts, only
        // the 24-question ones), 1 otherwise. It decides which type getTypeForDivision reports.
        byte division = 1;
        if (questions.length > 20)
            division = 3;
        
        for (Question question : unlockedQuestions) {
            // put this question into array
            TeamBuzzIn buzzin = new TeamBuzzIn(gamenum, question.question_num, question.value, question.getTypeForDivision(division), question.isCorrect(), myquizzers.length);
 
            // An empty responder string means no first responder was recorded, so the record keeps
            // only what the TeamBuzzIn constructor set.
            String firstResponder = question.findFirstResponder();
            if (firstResponder.length() > 0)
            {
                String tail;
                String questString = "Q" + question.question_num + " - " + firstResponder;
                // lastIndexOf picks the last entry for this question and seat, so if the question
                // appears more than once, the latest reading is used.
                int buzzloc = buzzHistory.lastIndexOf(questString);
                if (buzzloc >= 0)
                {
                    tail = buzzHistory.substring(buzzloc);
                } else {
                    tail = null;
                }
                if (tail != null) {
                    if (firstResponder.equalsIgnoreCase("R1")) {
                        // The seat code maps through the question's r1 to y3 indices into the team
                        // list. The name gets the same Red or Yel prefix used when myquizzers was
                        // built, so indexOf finds it.
                        String qname = redTeam.quizzers.get(question.r1).getName().trim();
                        if (qname.startsWith("Quizzer"))
                            qname = "Red" + qname;
                        buzzin.buzzins[Arrays.asList(myquizzers).indexOf(qname)] = 0;
                    }
                    else if (firstResponder.equalsIgnoreCase("R2")) {
                        String qname = redTeam.quizzers.get(question.r2).getName().trim();
                        if (qname.startsWith("Quizzer"))
                            qname = "Red" + qname;
                        buzzin.buzzins[Arrays.asList(myquizzers).indexOf(qname)] = 0;
                    } else if (firstResponder.equalsIgnoreCase("R3")) {
                        String qname = redTeam.quizzers.get(question.r3).getName().trim();
                        if (qname.startsWith("Quizzer"))
                            qname = "Red" + qname;
                        buzzin.buzzins[Arrays.asList(myquizzers).indexOf(qname)] = 0;
                    } else if (firstResponder.equalsIgnoreCase("Y1")) {
                        String qname = yellowTeam.quizzers.get(question.y1).getName().trim();
                        if (qname.startsWith("Quizzer"))
                            qname = "Yel" + qname;
                        buzzin.buzzins[Arrays.asList(myquizzers).indexOf(qname)] = 0;
                    } else if (firstResponder.equalsIgnoreCase("Y2")) {
                        String qname = yellowTeam.quizzers.get(question.y2).getName().trim();
                        if (qname.startsWith("Quizzer"))
                            qname = "Yel" + qname;
                        buzzin.buzzins[Arrays.asList(myquizzers).indexOf(qname)] = 0;
                    } else if (firstResponder.equalsIgnoreCase("Y3")) {
                        String qname = yellowTeam.quizzers.get(question.y3).getName().trim();
                        if (qname.startsWith("Quizzer"))
                            qname = "Yel" + qname;
                        buzzin.buzzins[Arrays.asList(myquizzers).indexOf(qname)] = 0;
                    }
                    
                    // The next read starts two characters after the first newline in tail.
                    buzzloc = tail.indexOf("\n") + 2;
                    if (buzzloc >= 0)
                    {
                        tail = tail.substring(buzzloc);
                    } else {
                        tail = null;
                    }
                    
                    // Lines that begin with six spaces belong to this buzz entry, one per other
                    // quizzer; the loop stops at the first line without that indent.
                    while (tail != null && tail.startsWith("      ")) {
                        //next should be other quizzer
                        tail = tail.substring(6);
                        // After the indent, the first two characters are the seat code, and the
                        // time text starts nine characters after the indent.
                        String buzzkid = tail.substring(0, 2);
                        // Bucket 6 is the default for any time text that matches none of the
                        // prefixes below.
                        byte kidBuzzInType = 6;
                        tail = tail.substring(9);
                        // Prefixes are tested from the shortest gap up; 0.005 shares bucket 1 with
                        // 0.01.
                        if (tail.startsWith("0.01") || tail.startsWith("0.005")) {
                            kidBuzzInType = 1;
                        } else if (tail.startsWith("0.05"))
                        {
                            kidBuzzInType = 2;
                        } else if (tail.startsWith("0.1"))
                        {
                            kidBuzzInType = 3;
                        } else if (tail.startsWith("0.25"))
                        {
                            kidBuzzInType = 4;
                        } else if (tail.startsWith("0.5"))
                        {
                            kidBuzzInType = 5;
                        }
                        
                        if (buzzkid.equalsIgnoreCase("R1")) {
                            String qname = redTeam.quizzers.get(question.r1).getName().trim();
                            if (qname.startsWith("Quizzer"))
                                qname = "Red" + qname;
                            buzzin.buzzins[Arrays.asList(myquizzers).indexOf(qname)] = kidBuzzInType;
                        } else if (buzzkid.equalsIgnoreCase("R2")) {
                            String qname = redTeam.quizzers.get(question.r2).getName().trim();
                            if (qname.startsWith("Quizzer"))
                                qname = "Red" + qname;
                            buzzin.buzzins[Arrays.asList(myquizzers).indexOf(qname)] = kidBuzzInType;
                        } else if (buzzkid.equalsIgnoreCase("R3")) {
                            String qname = redTeam.quizzers.get(question.r3).getName().trim();
                            if (qname.startsWith("Quizzer"))
                                qname = "Red" + qname;
                            buzzin.buzzins[Arrays.asList(myquizzers).indexOf(qname)] = kidBuzzInType;
                        } else if (buzzkid.equalsIgnoreCase("Y1")) {
                            String qname = yellowTeam.quizzers.get(question.y1).getName().trim();
                            if (qname.startsWith("Quizzer"))
                                qname = "Yel" + qname;
                            buzzin.buzzins[Arrays.asList(myquizzers).indexOf(qname)] = kidBuzzInType;
                        } else if (buzzkid.equalsIgnoreCase("Y2")) {
                            String qname = yellowTeam.quizzers.get(question.y2).getName().trim();
                            if (qname.startsWith("Quizzer"))
                                qname = "Yel" + qname;
                            buzzin.buzzins[Arrays.asList(myquizzers).indexOf(qname)] = kidBuzzInType;
                        } else if (buzzkid.equalsIgnoreCase("Y3")) {
                            String qname = yellowTeam.quizzers.get(question.y3).getName().trim();
                            if (qname.startsWith("Quizzer"))
                                qname = "Yel" + qname;
                            buzzin.buzzins[Arrays.asList(myquizzers).indexOf(qname)] = kidBuzzInType;
                        }

                            buzzloc = tail.indexOf("\n") + 2;
                            //if buzzloc<0 then tail is null
                            if (buzzloc >= 0)
                            {
                                tail = tail.substring(buzzloc);
                            } else {
                                tail = null;
                            }
                    }
                }
            }
            // Stored at question number minus one, so question numbers must run from 1 to
            // questions.length, as the constructor assigns them.
            buzzins[question.question_num-1] = buzzin;
        }
        return buzzins;
    }
        
    
}
