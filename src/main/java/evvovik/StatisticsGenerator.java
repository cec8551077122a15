/*
 * Turns the current tournament's recorded games into tables of quizzer and team statistics. Each
 * table row is an Object[] whose column order is fixed by the array literal that builds it. Every
 * generator reads the same shared state in EvvoVikApp.currentTourney: the teams array, each
 * team's games_played list of 1-based game numbers, and the matrix's parallel game_results
 * (QuizSummary) and games (Quiz) arrays. Teams named "bye" are always skipped, both when sizing a
 * table and when filling it, so row counts and row order match across generators. The PPS variants
 * also read a per-game locked question number from Quiz.calculateSums() and scale scores by the
 * QuizType point tables, and generatePPSStats calls generateQuizzerPPSStats first, relying on both
 * producing quizzers in the same order.
 */
package evvovik;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Holds no fields of its own. Every method recomputes from currentTourney on each call, so a
 * result reflects the tournament at call time, and calling a method twice repeats the full scan
 * over every team, quizzer and game.
 */
public class StatisticsGenerator
{

    /**
     * Returns one 26-column row per quizzer on every non-bye team, in team order and then roster
     * order. Columns: quizzer name, team short name, games counted from individual scores, average
     * individual score (or -999), games at the top score, games at the second score, games counted
     * from quizzer stats, quiz-outs, nine correct counts grouped 10, 20, 30 (each as cni, ci, crr)
     * and nine error counts in the same grouping.
     */
    public Object[][] generateStats ()
    {
        Team[] teams = EvvoVikApp.currentTourney.teams;
        // getGameResults() supplies one QuizSummary per game. The per-quizzer loop later indexes
        // highScores with ranknum - 1, so this array must list games in game-number order, the
        // same order as matrix.game_results.
        QuizSummary[] summaries = EvvoVikApp.currentTourney.matrix.getGameResults();
        
        // highScores[i] and high2Scores[i] cache the top two individual scores of game i, so the
        // per-quizzer loop below does not call calculateHighScores again for every quizzer of
        // every team.
        Integer[] highScores = new Integer[summaries.length];
        Integer[] high2Scores = new Integer[summaries.length];
        QuizSummary summary;
        for(int i = 0;i < summaries.length;i++)
        {
            summary = summaries[i];
            // calculateHighScores must return at least two entries. Entry 0 is later compared with
            // each quizzer's score as the top score and entry 1 as the second score.
            Integer[] topScores = summary.calculateHighScores();
            highScores[i] = topScores[0];
            high2Scores[i] = topScores[1];
        }
        
        // Counts rows before allocating. Only quizzers on teams whose name is not "bye"
        // (case-insensitive) get a row, and the fill loop below applies the same test, so
        // quizzerIdx ends exactly at numQuizzers.
        int numQuizzers = 0;
        Team team;
        for (Team temp : teams) {
			team = temp;
            if(!team.getName().equalsIgnoreCase("bye"))
            {    
                numQuizzers += team.getNumQuizzers();
            }
        }

        // Each row is later replaced by a 26-element array literal, so the 26 given here only
        // shapes rows that are never filled; every counted quizzer gets exactly one replacement
        // row.
        Object[][] data = new Object[numQuizzers][26];
        Quiz qsummary;
        QuizzerStats[][] qstats;
        int j, k;
        Quizzer thisQuizzer;
        // quizzerIdx is the output row and advances once per quizzer, in the same team and roster
        // order in which numQuizzers was counted.
        int quizzerIdx = 0;
        int ranknum;
        int highscorer, high2scorer;
        double sppg;
        double ppg;
        int stotalplayed, totalplayed;
        int quizOuts;
        // Per-quizzer counters summed over games. Each is named after the QuizzerStats field it
        // sums: n10cni from num10c, n10ci from num10ic, n10crr from num10rrc, and the e forms from
        // num10e, num10ie and num10rre; the 20 and 30 groups follow the same pattern.
        int n10cni, n10ci, n10crr, n10eni, n10ei, n10err, n20cni, n20ci, n20crr, n20eni, n20ei, n20err, n30cni, n30ci, n30crr, n30eni, n30ei, n30err;
        for (Team temp1 : teams) {
			team = temp1;
            if(!team.getName().equalsIgnoreCase("bye"))
            {    
                // j is the quizzer's position in the roster. The same j indexes that team's
                // entries in each game's individual scores and quizzer stats, so the numbers line
                // up only while roster order matches the order in the game records.
                for (j = 0; j < team.getNumQuizzers(); j++) {
                    thisQuizzer = team.quizzers.get(j);
                    // Every accumulator is reset here for each quizzer, because all of them are
                    // declared once outside the loops and would otherwise carry totals over from
                    // the previous quizzer.
                    highscorer = 0;
                    high2scorer = 0;
                    sppg = 0;
                    ppg = 0;
                    stotalplayed = 0;
                    totalplayed = 0;
                    quizOuts = 0;
                    n10cni = 0;
                    n10ci = 0;
                    n10crr = 0;
                    n10eni = 0;
                    n10ei = 0;
                    n10err = 0;
                    n20cni = 0;
                    n20ci = 0;
                    n20crr = 0;
                    n20eni = 0;
                    n20ei = 0;
                    n20err = 0;
                    n30cni = 0;
                    n30ci = 0;
                    n30crr = 0;
                    n30eni = 0;
                    n30ei = 0;
                    n30err = 0;
                    // Walks every game this team played. Each games_played entry is a 1-based game
                    // number, hence ranknum - 1 as the index into game_results, games, highScores
                    // and high2Scores.
                    for (k = 0; k < team.getGamesPlayed().size(); k++) {
                        ranknum = team.games_played.get(k).intValue();
                        // The result is looked up directly by game number, and getRedTeam() is
                        // dereferenced without a null check in this half, so each game a team
                        // played must have a result with a red team set.
                        summary = EvvoVikApp.currentTourney.matrix.game_results[ranknum - 1];
                        // The team is matched by case-insensitive name against the red side first
                        // and otherwise against the yellow side, so its individual scores come
                        // from red_ind_scores or yellow_ind_scores respectively.
                        if (summary.getRedTeam().getName().equalsIgnoreCase(team.getName())) {
                            // A null individual-score list in any game of this team sets sppg to
                            // the -999 marker. Once it is set, the sppg != -999 test stops all
                            // further additions, and the marker survives to the output column.
                            if (summary.red_ind_scores != null) {
                                if (sppg != -999) 
                                {
                                    // A game whose individual-score list has no entry at position
                                    // j is skipped for this quizzer rather than throwing, and it
                                    // does not count toward stotalplayed.
                                    if (j < summary.red_ind_scores.size()) {
                                        // A game where both team scores are zero is left out of
                                        // sppg, stotalplayed and both high-score counts.
                                        if (summary.red_score.intValue() != 0 || summary.yellow_score.intValue() != 0) {
                                            // The individual score is read from position j, the
                                            // same roster position that supplied the quizzer's
                                            // name, and is added as a double so the later division
                                            // keeps fractions.
                                            sppg += (double)summary.red_ind_scores.get(j).intValue();
                                            stotalplayed++;
                                            // Top and second score are exclusive because of the
                                            // else-if. Example: if entry 0 is 80 and entry 1 is
                                            // 60, a quizzer with 80 adds to highscorer only and
                                            // one with 60 adds to high2scorer; if both entries are
                                            // 80, a quizzer with 80 still counts only as
                                            // highscorer.
                                            if(highScores[ranknum - 1] != null && summary.red_ind_scores.get(j).intValue() == highScores[ranknum - 1].intValue())
                                            {
                                                if (summary.red_score.intValue() != 0 || summary.yellow_score.intValue() != 0) {
                                                    highscorer++;
                                                }
                                            }
                                            else if(high2Scores[ranknum - 1] != null && summary.red_ind_scores.get(j).intValue() == high2Scores[ranknum - 1].intValue())
                                            {

                                                if (summary.red_score.intValue() != 0 || summary.yellow_score.intValue() != 0) {
                                                    high2scorer++;
                                                }
                                            }    
                                        }    
                                    }
                                }
                            }else{
                                sppg = -999;
                            }
                         }else if (summary.getYellowTeam().getName().equalsIgnoreCase(team.getName())) {
                             // The yellow side uses the same -999 marker rule, so a null yellow
                             // list in one game blanks the average even when every red game had
                             // scores.
                             if (summary.yellow_ind_scores != null) {
                                if (sppg != -999) 
                                {
                                    if (j < summary.yellow_ind_scores.size()) {
                                        if (summary.red_score.intValue() != 0 || summary.yellow_score.intValue() != 0) {
                                            sppg += (double)summary.yellow_ind_scores.get(j).intValue();
                                            stotalplayed++;
                                            // Yellow scores are compared with the same cached
                                            // top-two entries of the game, so a quizzer's
                                            // high-score counts do not depend on which side the
                                            // team played.
                                            if(highScores[ranknum - 1] != null && summary.yellow_ind_scores.get(j).intValue() == highScores[ranknum - 1].intValue())
                                            {
                                                if (summary.red_score.intValue() != 0 || summary.yellow_score.intValue() != 0) {
                                                    highscorer++;
                                                }
                                            }
                                            else if(high2Scores[ranknum - 1] != null && summary.yellow_ind_scores.get(j).intValue() == high2Scores[ranknum - 1].intValue())
                                            {

                                                if (summary.red_score.intValue() != 0 || summary.yellow_score.intValue() != 0) {
                                                    high2scorer++;
                                                }
                                            }    
                                        }    
                                    }    
                                }
                            }else{
                                sppg = -999;
                            }
                         }
                        // The second half of each game pass reads the Quiz record for the same
                        // game number and its calculateQuizzerStats result, where row 0 holds red
                        // quizzers and row 1 yellow quizzers.
                        qsummary = EvvoVikApp.currentTourney.matrix.games[ranknum - 1];
                        // calculateQuizzerStats is called once per quizzer per game, so a team of
                        // n quizzers has each of its games recomputed n times.
                        qstats = qsummary.calculateQuizzerStats();
                        // getRedTeam() on a Quiz may be null, so it is checked before the name
                        // comparison, unlike the QuizSummary lookups above.
                        if (qsummary.getRedTeam() != null && qsummary.getRedTeam().getName().equalsIgnoreCase(team.getName())) {
                             // A null stats row, or a quizzer index past the row's length, skips
                             // the game for this quizzer, so totalplayed counts only games with
                             // stats at position j.
                             if (qstats[0] != null) {
                                if (j < qstats[0].length) {
                                    // ppg sums the QuizzerStats score at position j and is
                                    // averaged below over totalplayed.
                                    ppg += qstats[0][j].score;
                                    // A quiz-out is counted when the quizzer's num_c equals the
                                    // game's quiz_out exactly, so a count above quiz_out does not
                                    // register here.
                                    if (qsummary.quiz_out == qstats[0][j].num_c) {
                                        quizOuts++;
                                    }
                                    // The eighteen sums copy QuizzerStats counters straight
                                    // across; all of them come only from games that passed the
                                    // stats-row and position checks above.
                                    n10cni += qstats[0][j].num10c;
                                    n20cni += qstats[0][j].num20c;
                                    n30cni += qstats[0][j].num30c;
                                    n10ci += qstats[0][j].num10ic;
                                    n20ci += qstats[0][j].num20ic;
                                    n30ci += qstats[0][j].num30ic;
                                    n10crr += qstats[0][j].num10rrc;
                                    n20crr += qstats[0][j].num20rrc;
                                    n30crr += qstats[0][j].num30rrc; 
                                    n10eni += qstats[0][j].num10e;
                                    n20eni += qstats[0][j].num20e;
                                    n30eni += qstats[0][j].num30e;
                                    n10ei += qstats[0][j].num10ie;
                                    n20ei += qstats[0][j].num20ie;
                                    n30ei += qstats[0][j].num30ie;
                                    n10err += qstats[0][j].num10rre;
                                    n20err += qstats[0][j].num20rre;
                                    n30err += qstats[0][j].num30rre;                                    
                                    // totalplayed is separate from stotalplayed because the two
                                    // halves skip different games; for example a 0-0 game with
                                    // stats raises totalplayed but not stotalplayed.
                                    totalplayed++;  
                                }
                             }
                        }
                        else if (qsummary.getYellowTeam() != null && qsummary.getYellowTeam().getName().equalsIgnoreCase(team.getName())) {
                            // Yellow mirror of the block above, reading qstats[1] with the same
                            // null and length checks.
                            if (qstats[1] != null) {
                                if (j < qstats[1].length) {
                                    ppg += qstats[1][j].score;
                                    // Yellow quiz-outs use the same exact-equality test against
                                    // quiz_out.
                                    if (qsummary.quiz_out == qstats[1][j].num_c) {
                                        quizOuts++;
                                    }
                                    n10cni += qstats[1][j].num10c;
                                    n20cni += qstats[1][j].num20c;
                                    n30cni += qstats[1][j].num30c;
                                    n10ci += qstats[1][j].num10ic;
                                    n20ci += qstats[1][j].num20ic;
                                    n30ci += qstats[1][j].num30ic;
                                    n10crr += qstats[1][j].num10rrc;
                                    n20crr += qstats[1][j].num20rrc;
                                    n30crr += qstats[1][j].num30rrc; 
                                    n10eni += qstats[1][j].num10e;
                                    n20eni += qstats[1][j].num20e;
                                    n30eni += qstats[1][j].num30e;
                                    n10ei += qstats[1][j].num10ie;
                                    n20ei += qstats[1][j].num20ie;
                                    n30ei += qstats[1][j].num30ie;
                                    n10err += qstats[1][j].num10rre;
                                    n20err += qstats[1][j].num20rre;
                                    n30err += qstats[1][j].num30rre;                                    
                                    totalplayed++;
                                }
                             }
                        }else if(EvvoVikApp.currentTourney.matrix.game_results[ranknum - 1] != null && 
                                 (EvvoVikApp.currentTourney.matrix.game_results[ranknum - 1].red_score != null 
                                 && EvvoVikApp.currentTourney.matrix.game_results[ranknum - 1].red_score.intValue() == 0)
                                 && (EvvoVikApp.currentTourney.matrix.game_results[ranknum - 1].yellow_score != null 
                                 && EvvoVikApp.currentTourney.matrix.game_results[ranknum - 1].yellow_score.intValue() == 0))
                        {
                            
                        }
                    }
                    // The -999 marker or zero counted games both yield -999 in the output.
                    // Example: individual scores 40, 70 and 100 over three counted games give 210
                    // / 3 = 70.0.
                    if (sppg == -999 || stotalplayed == 0)
                    {    
                        sppg = -999;
                    }else{
                        sppg /= stotalplayed;
                    }    
                    // Zero games leaves ppg at 0 instead of dividing by zero.
                    if(totalplayed == 0)
                    {    
                        ppg = 0;
                    }else{
                          ppg /= totalplayed;
                    }     
                    
                        // Column order here defines the table: indices 8 to 16 hold the correct
                        // counts grouped 10, 20, 30, each as cni, ci, crr, and indices 17 to 25
                        // hold the error counts in the same grouping.
                        data[quizzerIdx] = new Object[]{thisQuizzer.getName(), team.getShortName(), new Integer(stotalplayed), new Double(sppg), new Integer(highscorer), new Integer(high2scorer),
                                new Integer(totalplayed), new Integer(quizOuts), new Integer(n10cni), new Integer(n10ci), new Integer(n10crr), new Integer(n20cni), new Integer(n20ci), new Integer(n20crr),
                                new Integer(n30cni), new Integer(n30ci), new Integer(n30crr), new Integer(n10eni), new Integer(n10ei), new Integer(n10err),new Integer(n20eni), new Integer(n20ei), new Integer(n20err),
                                new Integer(n30eni), new Integer(n30ei), new Integer(n30err)};

                        // Advancing only inside the non-bye branch keeps the row index aligned
                        // with the row count computed before the allocation.
                        quizzerIdx++;
                }
            }
        }

        return data;
    }

    /**
     * Returns one 24-column row per non-bye quizzer: name, team short name, average percent of
     * available points, average ppsea, games counted, quiz-outs, then the same eighteen correct
     * and error counts as generateStats. Scores come from calculatePPSQuizzerStats, which is given
     * each game's locked question number, and percentages are relative to totalPts at that locked
     * number. Column 3 is read back by generatePPSStats, which depends on this method producing
     * rows in the same order.
     */
    public Object[][] generateQuizzerPPSStats ()
    {
        int j,k;
        int ranknum;
        // lockedQuestions[g] holds calculateSums() for game g + 1. It is both the argument to
        // calculatePPSQuizzerStats and, minus one, the index into totalPts and remainingPts, so
        // every game a team played must yield a value from 1 up to the tables' length.
        int[] lockedQuestions = new int[EvvoVikApp.currentTourney.matrix.games.length];
        for(j = 0;j < EvvoVikApp.currentTourney.matrix.games.length;j++)
        {
            // calculateSums runs once per game in the matrix, including games no team in the list
            // played, before any quizzer is processed.
            lockedQuestions[j] = EvvoVikApp.currentTourney.matrix.games[j].calculateSums();
        }
        Team team;
        Team[] teams = EvvoVikApp.currentTourney.teams;
        int quizzerIdx;
        int numQuizzers = 0;
        for (Team temp : teams) {
			team = temp;
            if(!team.getName().equalsIgnoreCase("bye"))
            {    
                numQuizzers += team.getNumQuizzers();
            }
        }

        // Both point tables are chosen by tournament type and indexed by locked number minus one;
        // remainingPts is also read at fixed offsets from its end below, which needs at least ten
        // entries.
        int[] totalPts = QuizType.getTotalPtsForType(EvvoVikApp.currentTourney.type);
        int[] remainingPts = QuizType.getRemainingPtsForType(EvvoVikApp.currentTourney.type);
        // Rows are sized 24, matching the literal built for each quizzer, so the allocation and
        // the literal must change together.
        Object[][] data = new Object[numQuizzers][24];
        Quiz qsummary;
        QuizzerStats[][] qstats;
        Quizzer thisQuizzer;
        
        // holdppg and holdppsea are the per-quizzer sums over games. ppg and ppsea hold one game's
        // value inside the loop and are overwritten with the averages after it.
        double ppg, ppsea, teamppg, unlockppm;
        double holdppg,holdppsea,holdunlockppg;
        int totalplayed;
        int quizOuts;
        int n10cni, n10ci, n10crr, n10eni, n10ei, n10err, n20cni, n20ci, n20crr, n20eni, n20ei, n20err, n30cni, n30ci, n30crr, n30eni, n30ei, n30err;
        quizzerIdx = 0;
        for (Team temp1 : teams) {
			team = temp1;
            if(!team.getName().equalsIgnoreCase("bye"))
            {    
                // j again doubles as roster position and as the index into each game's per-side
                // stats rows.
                for (j = 0; j < team.getNumQuizzers(); j++) {
                    thisQuizzer = team.quizzers.get(j);
                    // The running sums are cleared for each quizzer because they are declared once
                    // outside the loops.
                    holdppg = 0;
                    holdppsea = 0;
                    holdunlockppg = 0;
                    
                    totalplayed = 0;
                    quizOuts = 0;
                    n10cni = 0;
                    n10ci = 0;
                    n10crr = 0;
                    n10eni = 0;
                    n10ei = 0;
                    n10err = 0;
                    n20cni = 0;
                    n20ci = 0;
                    n20crr = 0;
                    n20eni = 0;
                    n20ei = 0;
                    n20err = 0;
                    n30cni = 0;
                    n30ci = 0;
                    n30crr = 0;
                    n30eni = 0;
                    n30ei = 0;
                    n30err = 0;
                    
                    // Each game's stats are recomputed for each quizzer with that game's locked
                    // number; row 0 of the result is the red side and row 1 the yellow side.
                    for (k = 0; k < team.getGamesPlayed().size(); k++) {
                        ranknum = team.games_played.get(k).intValue();
                        // The Quiz record is looked up by game number, and its locked number comes
                        // from the array filled above, so both refer to the same game.
                        qsummary = EvvoVikApp.currentTourney.matrix.games[ranknum - 1];
                        qstats = qsummary.calculatePPSQuizzerStats(lockedQuestions[ranknum - 1]);
                        if (qsummary.getRedTeam() != null && qsummary.getRedTeam().getName().equalsIgnoreCase(team.getName())) {
                            // qstats.length is tested before qstats[0], so an empty result skips
                            // the game instead of throwing.
                            if (qstats.length > 0) 
                            {
                                if (qstats[0] != null) 
                                {
                                    if (j < qstats[0].length) {
                                        double teamscore = 0;
                                        for(QuizzerStats item : qstats[0])
                                        {
                                            teamscore += item.score;
                                        }
                                        teamppg = ((double)teamscore / (double)totalPts[lockedQuestions[ranknum - 1]-1])*100;
                                        // Per-game percent of available points: the quizzer's
                                        // score over totalPts at the locked number, times 100.
                                        // Example: a score of 60 against a totalPts entry of 200
                                        // gives 30.0.
                                        ppg = (qstats[0][j].score / (double)totalPts[lockedQuestions[ranknum - 1]-1])*100;
                                        holdppg += ppg;
                                        
                                        unlockppm = (qstats[0][j].score);
                                        holdunlockppg += unlockppm;
                                        
                                        // quizzer's share of the points still open after the locked question
                                        double qshare = ((double)qstats[0][j].score/ (double)totalPts[lockedQuestions[ranknum - 1]-1]) *1.0*remainingPts[lockedQuestions[ranknum - 1]-1];
                                        
                                        // ppsea starts as the score plus qshare, which scales
                                        // remainingPts at the locked number by the quizzer's
                                        // fraction of totalPts. Example: score 60, totalPts 200
                                        // and remainingPts 100 give qshare 30 and ppsea 90.
                                        ppsea = qstats[0][j].score + qshare;
                                        
                                        // The chain applies at most one case. A quizzer who has
                                        // quizzed out keeps the plain score. Otherwise, for a
                                        // quizzer k correct answers short of quiz_out (k from 1 to
                                        // 5), the added share is replaced by remainingPts[length -
                                        // 5 - k] + 10 when remaining points at the locked number
                                        // are at least that entry and qshare exceeds it. Example:
                                        // quiz_out 4, num_c 3, that entry 20 and qshare 45 give
                                        // the score plus 30.
                                        if(qsummary.quiz_out == qstats[0][j].num_c)
                                        {
                                            ppsea = qstats[0][j].score;
                                        }else if(remainingPts[lockedQuestions[ranknum - 1]-1] >= remainingPts[remainingPts.length-6] && qshare > remainingPts[remainingPts.length-6]+10 && qstats[0][j].num_c == qsummary.quiz_out-1){
                                            ppsea = (double)qstats[0][j].score + remainingPts[remainingPts.length-6] + 10;
                                        }else if(remainingPts[lockedQuestions[ranknum - 1]-1] >= remainingPts[remainingPts.length-7] && qshare > remainingPts[remainingPts.length-7]+10 && qstats[0][j].num_c == qsummary.quiz_out-2){
                                             // Two correct answers short of quiz_out uses the
                                             // entry at length - 7; the deeper cases step one
                                             // entry further from the end for each extra answer
                                             // short.
                                             ppsea = (double)qstats[0][j].score + remainingPts[remainingPts.length-7] + 10;
                                        }else if(remainingPts[lockedQuestions[ranknum - 1]-1] >= remainingPts[remainingPts.length-8] && qshare > remainingPts[remainingPts.length-8]+10 && qstats[0][j].num_c == qsummary.quiz_out-3){
                                            ppsea = (double)qstats[0][j].score + remainingPts[remainingPts.length-8] + 10;
                                        }else if(remainingPts[lockedQuestions[ranknum - 1]-1] >=remainingPts[remainingPts.length-9] && qshare > remainingPts[remainingPts.length-9]+10 && qstats[0][j].num_c == qsummary.quiz_out-4){
                                            ppsea = (double)qstats[0][j].score + remainingPts[remainingPts.length-9] + 10;
                                        }else if(remainingPts[lockedQuestions[ranknum - 1]-1] >= remainingPts[remainingPts.length-10] && qshare > remainingPts[remainingPts.length-10]+10 && qstats[0][j].num_c == qsummary.quiz_out-5){
                                            ppsea = (double)qstats[0][j].score + remainingPts[remainingPts.length-10] + 10;
                                        }
                                        
                                        // holdppsea sums the possibly capped per-game values, and
                                        // the quiz-out test below counts quizOuts separately from
                                        // the ppsea override.
                                        holdppsea += ppsea;
                                        if(qsummary.quiz_out == qstats[0][j].num_c)
                                        {
                                            quizOuts++;
                                        }
                                        
                                        // The counters are the same eighteen QuizzerStats fields
                                        // as in generateStats, here taken from the PPS stats
                                        // computed with the locked number.
                                        n10cni += qstats[0][j].num10c;
                                        n20cni += qstats[0][j].num20c;
                                        n30cni += qstats[0][j].num30c;
                                        n10ci += qstats[0][j].num10ic;
                                        n20ci += qstats[0][j].num20ic;
                                        n30ci += qstats[0][j].num30ic;
                                        n10crr += qstats[0][j].num10rrc;
                                        n20crr += qstats[0][j].num20rrc;
                                        n30crr += qstats[0][j].num30rrc; 
                                        n10eni += qstats[0][j].num10e;
                                        n20eni += qstats[0][j].num20e;
                                        n30eni += qstats[0][j].num30e;
                                        n10ei += qstats[0][j].num10ie;
                                        n20ei += qstats[0][j].num20ie;
                                        n30ei += qstats[0][j].num30ie;
                                        n10err += qstats[0][j].num10rre;
                                        n20err += qstats[0][j].num20rre;
                                        n30err += qstats[0][j].num30rre;
                                        // totalplayed counts only games where this quizzer had a
                                        // stats entry, and divides both averages.
                                        totalplayed++;  
                                    }
                                }
                            }
                        }
                        else if (qsummary.getYellowTeam() != null && qsummary.getYellowTeam().getName().equalsIgnoreCase(team.getName()) && qstats.length > 0) 
                        {                            
                            // Yellow side: the qstats.length > 0 guard sits in the else-if
                            // condition itself, so an empty result on a yellow game falls through
                            // and adds nothing.
                            if (qstats[1] != null) {
                                if (j < qstats[1].length) {
                                    double teamscore = 0;
                                    for(QuizzerStats item : qstats[1])
                                    {
                                        teamscore += item.score;
                                    }
                                    teamppg = ((double)teamscore / (double)totalPts[lockedQuestions[ranknum - 1]-1])*100;
                                    // The yellow percent uses the same totalPts entry as the red
                                    // side for that game, so both sides of one game are measured
                                    // against the same total.
                                    ppg = (qstats[1][j].score / (double)totalPts[lockedQuestions[ranknum - 1]-1])*100;
                                    holdppg += ppg;
                                    
                                    unlockppm = (qstats[1][j].score);
                                    holdunlockppg += unlockppm;
                                    // quizzer's share of the points still open after the locked question
                                    double qshare = ((double)qstats[1][j].score/ (double)totalPts[lockedQuestions[ranknum - 1]-1]) *1.0*remainingPts[lockedQuestions[ranknum - 1]-1];
                                    // Same ppsea construction as the red side, using qstats[1].
                                    ppsea = qstats[1][j].score + qshare;
                                    
                                    // The same override chain as the red side: a quiz-out keeps
                                    // the score, otherwise a quizzer one to five answers short may
                                    // have the share capped at the matching end entry plus 10.
                                    if(qsummary.quiz_out == qstats[1][j].num_c)
                                    {
                                        ppsea = qstats[1][j].score;
                                    }else if(remainingPts[lockedQuestions[ranknum - 1]-1] >= remainingPts[remainingPts.length-6] && qshare > remainingPts[remainingPts.length-6]+10 && qstats[1][j].num_c == qsummary.quiz_out-1){
                                        ppsea = (double)qstats[1][j].score + remainingPts[remainingPts.length-6] + 10;
                                    }else if(remainingPts[lockedQuestions[ranknum - 1]-1] >= remainingPts[remainingPts.length-7] && qshare > remainingPts[remainingPts.length-7]+10 && qstats[1][j].num_c == qsummary.quiz_out-2){
                                         ppsea = (double)qstats[1][j].score + remainingPts[remainingPts.length-7] + 10;
                                    }else if(remainingPts[lockedQuestions[ranknum - 1]-1] >= remainingPts[remainingPts.length-8] && qshare > remainingPts[remainingPts.length-8]+10 && qstats[1][j].num_c == qsummary.quiz_out-3){
                                        ppsea = (double)qstats[1][j].score + remainingPts[remainingPts.length-8] + 10;
                                    }else if(remainingPts[lockedQuestions[ranknum - 1]-1] >=remainingPts[remainingPts.length-9] && qshare > remainingPts[remainingPts.length-9]+10 && qstats[1][j].num_c == qsummary.quiz_out-4){
                                        ppsea = (double)qstats[1][j].score + remainingPts[remainingPts.length-9] + 10;
                                    }else if(remainingPts[lockedQuestions[ranknum - 1]-1] >= remainingPts[remainingPts.length-10] && qshare > remainingPts[remainingPts.length-10]+10 && qstats[1][j].num_c == qsummary.quiz_out-5){
                                        ppsea = (double)qstats[1][j].score + remainingPts[remainingPts.length-10] + 10;
                                    }
                                    // The yellow value joins the same per-quizzer sum, so a
                                    // quizzer's average mixes games played on either side.
                                    holdppsea += ppsea;
                                    if(qsummary.quiz_out == qstats[1][j].num_c)
                                    {
                                        quizOuts++;
                                    }
                                    
                                    // Yellow counters are summed into the same totals as red ones.
                                    n10cni += qstats[1][j].num10c;
                                    n20cni += qstats[1][j].num20c;
                                    n30cni += qstats[1][j].num30c;
                                    n10ci += qstats[1][j].num10ic;
                                    n20ci += qstats[1][j].num20ic;
                                    n30ci += qstats[1][j].num30ic;
                                    n10crr += qstats[1][j].num10rrc;
                                    n20crr += qstats[1][j].num20rrc;
                                    n30crr += qstats[1][j].num30rrc; 
                                    n10eni += qstats[1][j].num10e;
                                    n20eni += qstats[1][j].num20e;
                                    n30eni += qstats[1][j].num30e;
                                    n10ei += qstats[1][j].num10ie;
                                    n20ei += qstats[1][j].num20ie;
                                    n30ei += qstats[1][j].num30ie;
                                    n10err += qstats[1][j].num10rre;
                                    n20err += qstats[1][j].num20rre;
                                    n30err += qstats[1][j].num30rre;
                                    totalplayed++;
                                }
                             }
                        }
                    }
                    // With no counted games both averages are 0; otherwise each is the mean over
                    // totalplayed. Example: per-game ppg values of 30 and 50 average to 40.0.
                    if(totalplayed == 0)
                    {    
                        ppg = 0;
                        ppsea = 0;
                    }else{
                        ppg = (holdppg / totalplayed);
                        ppsea = (holdppsea / totalplayed);
                    }

                    // Column 3 (ppsea) is the value generatePPSStats copies into its own rows by
                    // index, so inserting a column before it would change what that method reads.
                    data[quizzerIdx] = new Object[]{thisQuizzer.getName(), team.getShortName(), new Double(ppg), new Double(ppsea), new Integer(totalplayed),
                            new Integer(quizOuts), new Integer(n10cni), new Integer(n10ci), new Integer(n10crr), new Integer(n20cni), new Integer(n20ci), new Integer(n20crr),
                                                    new Integer(n30cni), new Integer(n30ci), new Integer(n30crr), new Integer(n10eni), new Integer(n10ei), new Integer(n10err),new Integer(n20eni), new Integer(n20ei), new Integer(n20err),
                                                    new Integer(n30eni), new Integer(n30ei), new Integer(n30err)};

                    quizzerIdx++;
                }
            }
        }

        return data;
    }
    
    /**
     * Returns one row per non-bye quizzer with averages over finished games only, sorted by the
     * projected column, highest first. It first calls generateQuizzerPPSStats, then computes each
     * game's locked number and PPS quizzer stats once, so the per-quizzer loop reuses them.
     * Columns: name, team short name, a Yes/No flag, average percent, that average times the
     * QuizType.getEANumForType factor, the projected value from the other table, games counted,
     * then percentages, quiz-outs and per-value averages.
     */
    public Object[][] generatePPSStats()
    {
        // Rows come back in the same non-bye team and roster order used below, so
        // projecteddata[quizzerIdx] belongs to the same quizzer as data[quizzerIdx]; the sort at
        // the end runs only after that pairing is done.
        Object[][] projecteddata = generateQuizzerPPSStats();
        
        Quiz summary;
        int j, k;
        int ranknum;
        int[] lockedQuestions = new int[EvvoVikApp.currentTourney.matrix.games.length];
        // gameStats holds each game's QuizzerStats[][] as an Object and is cast back when read; it
        // is built with the same locked number that later indexes totalPts.
        Object[] gameStats = new Object[EvvoVikApp.currentTourney.matrix.games.length];
        for(j = 0;j < EvvoVikApp.currentTourney.matrix.games.length;j++)
        {
            lockedQuestions[j] = EvvoVikApp.currentTourney.matrix.games[j].calculateSums();
            // Computing the stats once per game here means a team of n quizzers reads the same
            // stored result n times rather than recomputing it.
            gameStats[j] = EvvoVikApp.currentTourney.matrix.games[j].calculatePPSQuizzerStats(lockedQuestions[j]);
        }
        int[] totalPts = QuizType.getTotalPtsForType(EvvoVikApp.currentTourney.type); 
        // eanum only scales the averaged percent into the ea column.
        double eanum = QuizType.getEANumForType(EvvoVikApp.currentTourney.type); 
        Team team;
        Team[] teams = EvvoVikApp.currentTourney.teams;
        int quizzerIdx;
        int numQuizzers = 0;
        for (Team temp : teams) {
			team = temp;
            if(!team.getName().equalsIgnoreCase("bye"))
            {    
                numQuizzers += team.getNumQuizzers();
            }
        }
        

        // The 16 here does not limit row width: each row is replaced by a longer array literal
        // below.
        Object[][] data = new Object[numQuizzers][16];
        Quizzer thisQuizzer;
        double ppg;
        double ea;
        boolean all;
        int totalplayed;
        int quizOuts;
        double avgNC,avgNIC,avgNE,avgNIE;
        double avg10C,avg10IC,avg20C,avg20IC,avg30C,avg30IC;
        double ptsGot,ptsMissed,percentPts;
        double avg10pts,avg10rr,avg10ni,avg10i,avg20pts,avg20rr,avg20ni,avg20i,avg30pts,avg30rr,avg30ni,avg30i;
        quizzerIdx = 0;
        for (Team temp1 : teams) {
			team = temp1;
            if(!team.getName().equalsIgnoreCase("bye"))
            {    
                // The roster position j indexes the precomputed stats rows, so it must stay below
                // each finished game's row length.
                for (j = 0; j < team.getNumQuizzers(); j++) {
                    thisQuizzer = team.quizzers.get(j);
                    // all starts true for each quizzer and is cleared when a game in the team's
                    // list is unfinished, or is a listed game where the team is on neither side
                    // without a 0-0 result.
                    all = true;
                    ppg = 0;
                    totalplayed = 0;
                    quizOuts = 0;
                    avgNC = 0;
                    avgNIC = 0;
                    avgNE = 0;
                    avgNIE = 0;
                    avg10C = 0;
                    avg10IC = 0;
                    avg20C = 0;
                    avg20IC = 0;
                    avg30C = 0;
                    avg30IC = 0;
                    ptsGot = 0;
                    ptsMissed = 0;
                    percentPts = 0;
                    avg10pts = 0;
                    avg10rr = 0;
                    avg10ni = 0;
                    avg10i = 0;
                    avg20pts = 0;
                    avg20rr = 0;
                    avg20ni = 0;
                    avg20i = 0;
                    avg30pts = 0;
                    avg30rr = 0;
                    avg30ni = 0;
                    avg30i = 0;
                    // Every game in the team's list is visited, but only finished ones add to
                    // totals; others only affect the all flag.
                    for (k = 0; k < team.getGamesPlayed().size(); k++) {
                        ranknum = team.games_played.get(k).intValue();
                        summary = EvvoVikApp.currentTourney.matrix.games[ranknum - 1];
                        // Teams are compared here through the name field directly rather than
                        // getName(), with the same case-insensitive match.
                        if (summary.getRedTeam() != null && summary.getRedTeam().name.equalsIgnoreCase(team.name)) {
                            if (summary.quiz_over) 
                            {
                                // This path reads ppsStats[0][j] with no length check, so each
                                // finished game must hold a stats entry at every roster position
                                // of the team.
                                QuizzerStats[][] ppsStats = (QuizzerStats[][]) gameStats[ranknum - 1];
                                // Each finished game adds the percent of available points at that
                                // game's locked number; the sum is divided by totalplayed after
                                // the loop.
                                ppg += ((double)ppsStats[0][j].score / (double)totalPts[lockedQuestions[ranknum - 1]-1])*100;
                                // Quiz-outs use the exact equality of num_c and quiz_out, as in
                                // the other quizzer tables.
                                if (summary.quiz_out == ppsStats[0][j].num_c) {
                                    quizOuts++;
                                }
                                // avgNC, avgNE, avgNIC and avgNIE start as totals of num_c, num_e,
                                // num_ic and num_ie and become per-game means after the loop; the
                                // percent columns use their ratios, which averaging does not
                                // change.
                                avgNC += ppsStats[0][j].num_c;
                                avgNE += ppsStats[0][j].num_e;
                                avgNIC += ppsStats[0][j].num_ic;
                                avgNIE += ppsStats[0][j].num_ie;
                                
                                // These totals of correct answers by value become per-game means,
                                // stored as Float in the row.
                                avg10C += ppsStats[0][j].num10c;
                                avg10IC += ppsStats[0][j].num10ic;
                                
                                avg20C += ppsStats[0][j].num20c;
                                avg20IC += ppsStats[0][j].num20ic;
                                
                                avg30C += ppsStats[0][j].num30c;
                                avg30IC += ppsStats[0][j].num30ic;
                                
                                // Net points by category: each correct adds the full value and
                                // each error takes half. Example: one num10rrc and one num10rre
                                // give 10 - 5 = 5. The avg10pts line rebuilds the running total
                                // from the three category sums after every game rather than adding
                                // to itself.
                                avg10rr = avg10rr + (ppsStats[0][j].num10rrc*10)-(ppsStats[0][j].num10rre*5);
                                avg10ni = avg10ni + (ppsStats[0][j].num10c*10)-(ppsStats[0][j].num10e*5);
                                avg10i = avg10i + (ppsStats[0][j].num10ic*10)-(ppsStats[0][j].num10ie*5);
                                avg10pts = avg10rr + avg10ni + avg10i;
                                
                                // Same rule for 20s, minus 10 per error. Example: two num20c and
                                // one num20e add 40 - 10 = 30 to avg20ni.
                                avg20rr = avg20rr + (ppsStats[0][j].num20rrc*20)-(ppsStats[0][j].num20rre*10);
                                avg20ni = avg20ni + (ppsStats[0][j].num20c*20)-(ppsStats[0][j].num20e*10);
                                avg20i = avg20i + (ppsStats[0][j].num20ic*20)-(ppsStats[0][j].num20ie*10);
                                avg20pts = avg20rr + avg20ni + avg20i;
                                
                                // 30s: plus 30 per correct, minus 15 per error.
                                avg30rr = avg30rr + (ppsStats[0][j].num30rrc*30)-(ppsStats[0][j].num30rre*15);
                                avg30ni = avg30ni + (ppsStats[0][j].num30c*30)-(ppsStats[0][j].num30e*15);
                                avg30i = avg30i + (ppsStats[0][j].num30ic*30)-(ppsStats[0][j].num30ie*15);
                                avg30pts = avg30rr + avg30ni + avg30i;
                                
                                // ptsGot and ptsMissed use the full value for both corrects and
                                // errors, unlike the net sums. Example: three correct 20s and one
                                // 20 error give ptsGot 60 and ptsMissed 20, so percentPts becomes
                                // 75.0.
                                ptsGot = ptsGot + (ppsStats[0][j].num10rrc*10) + (ppsStats[0][j].num10c*10) + (ppsStats[0][j].num10ic*10) + 
                                                  (ppsStats[0][j].num20rrc*20) + (ppsStats[0][j].num20c*20) + (ppsStats[0][j].num20ic*20) + 
                                                  (ppsStats[0][j].num30rrc*30) + (ppsStats[0][j].num30c*30) + (ppsStats[0][j].num30ic*30);
                                
                                ptsMissed = ptsMissed + (ppsStats[0][j].num10rre*10) + (ppsStats[0][j].num10e*10) + (ppsStats[0][j].num10ie*10) + 
                                            (ppsStats[0][j].num20rre*20) + (ppsStats[0][j].num20e*20) + (ppsStats[0][j].num20ie*20) + 
                                            (ppsStats[0][j].num30rre*30) + (ppsStats[0][j].num30e*30) + (ppsStats[0][j].num30ie*30);
                                
                                // totalplayed counts finished games only and divides every average
                                // below.
                                totalplayed++;
                            }
                            else{
                                // An unfinished game does not raise totalplayed, so averages cover
                                // finished games only.
                                all = false;
                            }    
                        }else if (summary.getYellowTeam() != null && summary.getYellowTeam().name.equalsIgnoreCase(team.name)) {
                            if (summary.quiz_over) 
                            {
                                // The same precomputed stats serve both sides; only the row index
                                // changes.
                                QuizzerStats[][] ppsStats = (QuizzerStats[][]) gameStats[ranknum - 1];
                                // Yellow percentages use the game's totalPts entry exactly as red
                                // ones do.
                                ppg += ((double)ppsStats[1][j].score / (double)totalPts[lockedQuestions[ranknum - 1]-1])*100;
                                if (summary.quiz_out == ppsStats[1][j].num_c) {
                                    quizOuts++;
                                }
                                avgNC += ppsStats[1][j].num_c;
                                avgNE += ppsStats[1][j].num_e;
                                avgNIC += ppsStats[1][j].num_ic;
                                avgNIE += ppsStats[1][j].num_ie;
                                
                                avg10C += ppsStats[1][j].num10c;
                                avg10IC += ppsStats[1][j].num10ic;
                                
                                avg20C += ppsStats[1][j].num20c;
                                avg20IC += ppsStats[1][j].num20ic;
                                
                                avg30C += ppsStats[1][j].num30c;
                                avg30IC += ppsStats[1][j].num30ic;
                                
                                // Yellow net points follow the same full-value-minus-half rule as
                                // red.
                                avg10rr = avg10rr + (ppsStats[1][j].num10rrc*10)-(ppsStats[1][j].num10rre*5);
                                avg10ni = avg10ni + (ppsStats[1][j].num10c*10)-(ppsStats[1][j].num10e*5);
                                avg10i = avg10i + (ppsStats[1][j].num10ic*10)-(ppsStats[1][j].num10ie*5);
                                avg10pts = avg10rr + avg10ni + avg10i;
                                
                                avg20rr = avg20rr + (ppsStats[1][j].num20rrc*20)-(ppsStats[1][j].num20rre*10);
                                avg20ni = avg20ni + (ppsStats[1][j].num20c*20)-(ppsStats[1][j].num20e*10);
                                avg20i = avg20i + (ppsStats[1][j].num20ic*20)-(ppsStats[1][j].num20ie*10);
                                avg20pts = avg20rr + avg20ni + avg20i;
                                
                                // Example for 30s: one num30ic and one num30ie add 30 - 15 = 15 to
                                // avg30i.
                                avg30rr = avg30rr + (ppsStats[1][j].num30rrc*30)-(ppsStats[1][j].num30rre*15);
                                avg30ni = avg30ni + (ppsStats[1][j].num30c*30)-(ppsStats[1][j].num30e*15);
                                avg30i = avg30i + (ppsStats[1][j].num30ic*30)-(ppsStats[1][j].num30ie*15);
                                avg30pts = avg30rr + avg30ni + avg30i;
                                
                                // Yellow full-value totals feed the same percentPts ratio.
                                ptsGot = ptsGot + (ppsStats[1][j].num10rrc*10) + (ppsStats[1][j].num10c*10) + (ppsStats[1][j].num10ic*10) + 
                                                  (ppsStats[1][j].num20rrc*20) + (ppsStats[1][j].num20c*20) + (ppsStats[1][j].num20ic*20) + 
                                                  (ppsStats[1][j].num30rrc*30) + (ppsStats[1][j].num30c*30) + (ppsStats[1][j].num30ic*30);
                                
                                ptsMissed = ptsMissed + (ppsStats[1][j].num10rre*10) + (ppsStats[1][j].num10e*10) + (ppsStats[1][j].num10ie*10) + 
                                            (ppsStats[1][j].num20rre*20) + (ppsStats[1][j].num20e*20) + (ppsStats[1][j].num20ie*20) + 
                                            (ppsStats[1][j].num30rre*30) + (ppsStats[1][j].num30e*30) + (ppsStats[1][j].num30ie*30);
                                
                                // Both sides raise the same counter, so a quizzer's divisor counts
                                // finished games on either side.
                                totalplayed++;
                            }
                            else{
                                all = false;
                            }    
                        }else if(EvvoVikApp.currentTourney.matrix.game_results[ranknum - 1] == null
                                 || EvvoVikApp.currentTourney.matrix.game_results[ranknum - 1].red_score == null 
                                 || EvvoVikApp.currentTourney.matrix.game_results[ranknum - 1].red_score.intValue() != 0
                                 || EvvoVikApp.currentTourney.matrix.game_results[ranknum - 1].yellow_score == null 
                                 || EvvoVikApp.currentTourney.matrix.game_results[ranknum - 1].yellow_score.intValue() != 0)
                        {
                            all = false;
                        }
                    }
                    // With no finished games every average is zero; avgNE and avgNIE are already 0
                    // here because only finished games add to them.
                    if(totalplayed == 0)
                    {    
                        ppg = 0;
                        avgNC = 0;
                        avgNIC = 0;
                        
                        avg10C = 0;
                        avg10IC = 0;
                        
                        avg20C = 0;
                        avg20IC = 0;

                        avg30C = 0;
                        avg30IC = 0;
                        
                        avg10pts = 0;
                        avg10rr = 0;
                        avg10ni = 0;
                        avg10i = 0;
                        avg20pts = 0;
                        avg20rr = 0;
                        avg20ni = 0;
                        avg20i = 0;
                        avg30pts = 0;
                        avg30rr = 0;
                        avg30ni = 0;
                        avg30i = 0;
                    }else{
                        // Every per-game total becomes a mean over finished games. Example: an
                        // avg20ni total of 30 over two games becomes 15.0.
                        ppg = (ppg / totalplayed);
                        avgNC = (avgNC / totalplayed);
                        avgNIC = (avgNIC / totalplayed);
                        avgNE = (avgNE / totalplayed);
                        avgNIE = (avgNIE / totalplayed);
                        
                        avg10C = (avg10C / totalplayed);
                        avg10IC = (avg10IC / totalplayed);
                        
                        avg20C = (avg20C / totalplayed);
                        avg20IC = (avg20IC / totalplayed);
                        
                        avg30C = (avg30C / totalplayed);
                        avg30IC = (avg30IC / totalplayed);
                        
                        avg10pts = (avg10pts / totalplayed);
                        avg10rr = (avg10rr / totalplayed);
                        avg10ni = (avg10ni / totalplayed);
                        avg10i = (avg10i / totalplayed);
                        avg20pts = (avg20pts / totalplayed);
                        avg20rr = (avg20rr / totalplayed);
                        avg20ni = (avg20ni / totalplayed);
                        avg20i = (avg20i / totalplayed);
                        avg30pts = (avg30pts / totalplayed);
                        avg30rr = (avg30rr / totalplayed);
                        avg30ni = (avg30ni / totalplayed);
                        avg30i = (avg30i / totalplayed);
                    }
                    // ea is the average percent scaled by the type-specific factor; with no
                    // finished games both are 0.
                    ea = ppg * eanum;
                    
                    // Both percentages are of attempts: corrects over corrects plus errors, zero
                    // when there were none. Example: means of 3 correct and 1 error give 75.0.
                    double percentC = (avgNC + avgNE == 0) ? 0 : (avgNC / (double)(avgNC + avgNE)) * 100.00;
                    double percentIC = (avgNIC + avgNIE == 0) ? 0 : (avgNIC / (double)(avgNIC + avgNIE)) * 100.00;
                    
                    double percentI = 0;
                    double percentNI = 0;
                    double percentRR = 0;
                    
                    // Each share is that category's net points over the net total across 10s, 20s
                    // and 30s; all three are 0 when the total is exactly zero.
                    if((avg10pts + avg20pts + avg30pts) == 0)
                    {
                        percentI = 0;
                        percentNI = 0;
                        percentRR = 0;
                    }else{
                        percentI = ((avg10i + avg20i + avg30i) / (double)(avg10pts + avg20pts + avg30pts)) * 100;
                        percentNI = ((avg10ni + avg20ni + avg30ni) / (double)(avg10pts + avg20pts + avg30pts)) * 100;
                        percentRR = ((avg10rr + avg20rr + avg30rr) / (double)(avg10pts + avg20pts + avg30pts)) * 100;
                    }
                    
                    // percentPts stays 0 when nothing was answered.
                    if ((ptsGot + ptsMissed) > 0) {
                        percentPts = ptsGot / (double)(ptsGot + ptsMissed) * 100.00;
                    }
                    else percentPts = 0;
                    // The flag column reads Yes only when all stayed true through every game in
                    // this team's list.
                    String allString = "Yes";
                    if(!all)
                        allString = "No";
                    // Column 5 copies ppsea from the matching row of generateQuizzerPPSStats and
                    // must stay a Double, because RankComparator casts column 5 to Double when
                    // sorting. Counts and averages are narrowed to Float for display.
                    data[quizzerIdx] = new Object[]{thisQuizzer.getName(), team.getShortName(), allString, new Double(ppg), new Double(ea), (Double)projecteddata[quizzerIdx][3], new Integer(totalplayed),
                            new Float(percentC), new Float(percentIC), new Integer(quizOuts), new Float(avgNC), new Float(avgNIC),
                            new Float(percentI), new Float(percentNI), new Float(percentRR), new Float(percentPts),
                            new Float(avg10C), new Float(avg10IC), new Float(avg10pts), new Float(avg10rr), new Float(avg10ni), new Float(avg10i),
                            new Float(avg20C), new Float(avg20IC), new Float(avg20pts), new Float(avg20rr), new Float(avg20ni), new Float(avg20i),
                            new Float(avg30C), new Float(avg30IC), new Float(avg30pts), new Float(avg30rr), new Float(avg30ni), new Float(avg30i)};

                    quizzerIdx++;
                }
            }
        }
        // Sorts by column 5, highest first; Arrays.sort on objects is stable, so quizzers with
        // equal values keep team and roster order.
        Arrays.sort(data, new RankComparator());
        return data;
    }

    /**
     * Returns one row per non-bye team with a win-loss record and scoring averages from
     * game_results, plus answer breakdowns summed over every quizzer in finished games. All
     * averages divide by games with a non-zero score. Columns: short name, games, wins, losses,
     * average points for, answer points per game, average points against, average margin, then
     * percentages, high and low scores and per-value averages. Rows are sorted by TeamComparator
     * only when matrix.winner_locs is null.
     */
    public Object[][] generateTeamStats ()
    {
        Team team;
        Team[] teams = EvvoVikApp.currentTourney.teams;
        int teamcount = 0;
        // Counts non-bye teams to size the table; this method compares the name field directly
        // instead of calling getName().
        for (Team temp : teams) {
			team = temp;
            if(!team.name.equalsIgnoreCase("bye"))
            {    
                teamcount++;
            }
        }
        // Rows are created later as array literals, so no column count is fixed here.
        Object[][] data = new Object[teamcount][];
        Quiz summary;
        int j, k;
        int ranknum;
        // teamcount is reused as the row index after counting, and the fill loop uses the same bye
        // test, so it ends at the allocated length.
        teamcount = 0;
        int wins;
        int losses;
        int totalplayed;
        double sumppg, papg;
        double mrg;
        int maxScore,minScore;
        
        double avgNC,avgNIC,avgNE,avgNIE;
        double ptsGot,ptsMissed,percentPts;
        double avg10pts,avg10rr,avg10ni,avg10i,avg20pts,avg20rr,avg20ni,avg20i,avg30pts,avg30rr,avg30ni,avg30i;
        for (Team temp1 : teams) {
			team = temp1;
            if(!team.name.equalsIgnoreCase("bye"))
            {
                // All per-team totals are reset here because they are declared once outside the
                // team loop.
                wins = 0;
                losses = 0;
                totalplayed = 0;
                sumppg = 0;
                papg = 0;
                mrg = 0;
                // maxScore and minScore start at -350 and 350, so any counted score between them
                // replaces them; a team with no counted games reports these starting values
                // unchanged.
                maxScore = -350;
                minScore = 350;
                
                avgNC = 0;
                avgNIC = 0;
                avgNE = 0;
                avgNIE = 0;
                
                ptsGot = 0;
                ptsMissed = 0;
                percentPts = 0;
                
                avg10pts = 0;
                avg10rr = 0;
                avg10ni = 0;
                avg10i = 0;
                
                avg20pts = 0;
                avg20rr = 0;
                avg20ni = 0;
                avg20i = 0;
                
                avg30pts = 0;
                avg30rr = 0;
                avg30ni = 0;
                avg30i = 0;
                // Each team's games are walked in list order; ranknum - 1 indexes both the result
                // and the Quiz record of the same game.
                for (k = 0; k < team.getGamesPlayed().size(); k++) {
                    ranknum = team.games_played.get(k).intValue();
                    // QuizSummary and its getRedTeam() are used without a null check here, so
                    // every game number in a team's list must have a result with a red team set.
                    QuizSummary qsummary = EvvoVikApp.currentTourney.matrix.game_results[ranknum - 1];
                    // A team that is not red in a result is treated as yellow without checking the
                    // yellow name.
                    if (qsummary.getRedTeam().getName().equalsIgnoreCase(team.getName())) {
                        // A win recorded in a game where both scores are zero is taken back, so
                        // such a game adds no win.
                        if (qsummary.winner == QuizSummary.RED) {
                            wins++;
                            if (qsummary.red_score != null && qsummary.red_score.intValue() == 0 && qsummary.yellow_score.intValue() == 0) {
                                wins--;
                            }
                        } else {
                            losses++;
                        }
                        // A null own score sets sumppg to the -999999 marker, and later games stop
                        // adding while it is set; the marker is then divided by totalplayed and
                        // shows as a large negative average. A game where both scores are zero is
                        // skipped for sums, margin and high and low.
                        if (qsummary.red_score != null) {
                            if (sumppg != -999999) {
                                if (qsummary.red_score.intValue() != 0 || qsummary.yellow_score.intValue() != 0) {
                                    // High and low track only counted games, using this team's own
                                    // score.
                                    maxScore = Math.max(maxScore,qsummary.red_score.intValue());
                                    minScore = Math.min(minScore,qsummary.red_score.intValue());
                                    sumppg += qsummary.red_score.intValue();
                                    // papg sums the opponent's score in the same counted games, so
                                    // it shares the totalplayed divisor.
                                    papg += qsummary.yellow_score.intValue();

                                    // Margin is this team's score minus the opponent's per counted
                                    // game. Example: 150 to 90 adds 60.
                                    mrg += (qsummary.red_score.intValue() - qsummary.yellow_score.intValue());
                                    totalplayed++;
                                }
                            }
                        } else {
                            // Setting the marker does not undo totalplayed from earlier games, so
                            // the divisor still counts them.
                            sumppg = -999999;
                        }
                    } else {
                        // Yellow mirror: a yellow win in a 0-0 game is taken back the same way.
                        if (qsummary.winner == QuizSummary.YELLOW) {
                            wins++;
                            if (qsummary.red_score != null && qsummary.red_score.intValue() == 0 && qsummary.yellow_score.intValue() == 0) {
                                wins--;
                            }
                        } else {
                            losses++;
                        }
                        // The yellow side checks its own score for null before setting the marker.
                        if (qsummary.yellow_score != null) {
                            if (sumppg != -999999) {
                                if (qsummary.red_score.intValue() != 0 || qsummary.yellow_score.intValue() != 0) {
                                    maxScore = Math.max(maxScore,qsummary.yellow_score.intValue());
                                    minScore = Math.min(minScore,qsummary.yellow_score.intValue());
                                    // Yellow totals swap which score counts as for and which as
                                    // against.
                                    sumppg += qsummary.yellow_score.intValue();
                                    papg += qsummary.red_score.intValue();
                                    mrg += (qsummary.yellow_score.intValue() - qsummary.red_score.intValue());
                                    totalplayed++;
                                }
                            }
                        } else {
                            sumppg = -999999;
                        }
                    }
                    // Answer breakdowns come from the Quiz record of the same game, only when
                    // quiz_over is set; they do not depend on whether the game was counted for the
                    // score averages above.
                    summary = EvvoVikApp.currentTourney.matrix.games[ranknum - 1];
                    if (summary.getRedTeam() != null && summary.getRedTeam().getName().equalsIgnoreCase(team.getName())) {
                        if (summary.quiz_over) 
                        {
                            // calculateQuizzerStats is called only for finished games on this
                            // path.
                            QuizzerStats[][]  qstats = summary.calculateQuizzerStats();
                            // Sums over every quizzer on the red team by roster size, reading
                            // qstats[0][j] without a length check, so the stats row must be as
                            // long as the team's roster.
                            for (j = 0; j < summary.getRedTeam().getNumQuizzers(); j++) 
                            {
                                // Attempt counts are team totals over all quizzers and all
                                // finished games.
                                avgNC += qstats[0][j].num_c;
                                avgNE += qstats[0][j].num_e;
                                avgNIC += qstats[0][j].num_ic;
                                avgNIE += qstats[0][j].num_ie;

                                // Same net-point rules as the quizzer PPS table: full value per
                                // correct, half value off per error, with the pts totals rebuilt
                                // from the three categories after each quizzer.
                                avg10rr = avg10rr + (qstats[0][j].num10rrc*10)-(qstats[0][j].num10rre*5);
                                avg10ni = avg10ni + (qstats[0][j].num10c*10)-(qstats[0][j].num10e*5);
                                avg10i = avg10i + (qstats[0][j].num10ic*10)-(qstats[0][j].num10ie*5);
                                avg10pts = avg10rr + avg10ni + avg10i;

                                avg20rr = avg20rr + (qstats[0][j].num20rrc*20)-(qstats[0][j].num20rre*10);
                                avg20ni = avg20ni + (qstats[0][j].num20c*20)-(qstats[0][j].num20e*10);
                                avg20i = avg20i + (qstats[0][j].num20ic*20)-(qstats[0][j].num20ie*10);
                                avg20pts = avg20rr + avg20ni + avg20i;

                                avg30rr = avg30rr + (qstats[0][j].num30rrc*30)-(qstats[0][j].num30rre*15);
                                avg30ni = avg30ni + (qstats[0][j].num30c*30)-(qstats[0][j].num30e*15);
                                avg30i = avg30i + (qstats[0][j].num30ic*30)-(qstats[0][j].num30ie*15);
                                avg30pts = avg30rr + avg30ni + avg30i;

                                // Full-value totals for the percentPts column, as in
                                // generatePPSStats.
                                ptsGot = ptsGot + (qstats[0][j].num10rrc*10) + (qstats[0][j].num10c*10) + (qstats[0][j].num10ic*10) + 
                                          (qstats[0][j].num20rrc*20) + (qstats[0][j].num20c*20) + (qstats[0][j].num20ic*20) + 
                                          (qstats[0][j].num30rrc*30) + (qstats[0][j].num30c*30) + (qstats[0][j].num30ic*30);

                                ptsMissed = ptsMissed + (qstats[0][j].num10rre*10) + (qstats[0][j].num10e*10) + (qstats[0][j].num10ie*10) + 
                                            (qstats[0][j].num20rre*20) + (qstats[0][j].num20e*20) + (qstats[0][j].num20ie*20) + 
                                            (qstats[0][j].num30rre*30) + (qstats[0][j].num30e*30) + (qstats[0][j].num30ie*30);
                            }
                        }
                    }
                    else if (summary.getYellowTeam() != null && summary.getYellowTeam().getName().equalsIgnoreCase(team.getName())) 
                    {
                        // Yellow side mirror, reading qstats[1] and the yellow team's roster size.
                        if (summary.quiz_over) 
                        {
                            QuizzerStats[][]  qstats = summary.calculateQuizzerStats();
                            for (j = 0; j < summary.getYellowTeam().getNumQuizzers(); j++) 
                            {
                                avgNC += qstats[1][j].num_c;
                                avgNE += qstats[1][j].num_e;
                                avgNIC += qstats[1][j].num_ic;
                                avgNIE += qstats[1][j].num_ie;

                                // Yellow net points use the same half-value deduction per error.
                                avg10rr = avg10rr + (qstats[1][j].num10rrc*10)-(qstats[1][j].num10rre*5);
                                avg10ni = avg10ni + (qstats[1][j].num10c*10)-(qstats[1][j].num10e*5);
                                avg10i = avg10i + (qstats[1][j].num10ic*10)-(qstats[1][j].num10ie*5);
                                avg10pts = avg10rr + avg10ni + avg10i;

                                avg20rr = avg20rr + (qstats[1][j].num20rrc*20)-(qstats[1][j].num20rre*10);
                                avg20ni = avg20ni + (qstats[1][j].num20c*20)-(qstats[1][j].num20e*10);
                                avg20i = avg20i + (qstats[1][j].num20ic*20)-(qstats[1][j].num20ie*10);
                                avg20pts = avg20rr + avg20ni + avg20i;

                                avg30rr = avg30rr + (qstats[1][j].num30rrc*30)-(qstats[1][j].num30rre*15);
                                avg30ni = avg30ni + (qstats[1][j].num30c*30)-(qstats[1][j].num30e*15);
                                avg30i = avg30i + (qstats[1][j].num30ic*30)-(qstats[1][j].num30ie*15);
                                avg30pts = avg30rr + avg30ni + avg30i;

                                // Yellow full-value totals join the same ptsGot and ptsMissed.
                                ptsGot = ptsGot + (qstats[1][j].num10rrc*10) + (qstats[1][j].num10c*10) + (qstats[1][j].num10ic*10) + 
                                          (qstats[1][j].num20rrc*20) + (qstats[1][j].num20c*20) + (qstats[1][j].num20ic*20) + 
                                          (qstats[1][j].num30rrc*30) + (qstats[1][j].num30c*30) + (qstats[1][j].num30ic*30);

                                ptsMissed = ptsMissed + (qstats[1][j].num10rre*10) + (qstats[1][j].num10e*10) + (qstats[1][j].num10ie*10) + 
                                            (qstats[1][j].num20rre*20) + (qstats[1][j].num20e*20) + (qstats[1][j].num20ie*20) + 
                                            (qstats[1][j].num30rre*30) + (qstats[1][j].num30e*30) + (qstats[1][j].num30ie*30);
                            }
                        }
                    }else if(EvvoVikApp.currentTourney.matrix.game_results[ranknum - 1] != null && 
                             (EvvoVikApp.currentTourney.matrix.game_results[ranknum - 1].red_score != null 
                             && EvvoVikApp.currentTourney.matrix.game_results[ranknum - 1].red_score.intValue() == 0)
                             && (EvvoVikApp.currentTourney.matrix.game_results[ranknum - 1].yellow_score != null 
                             && EvvoVikApp.currentTourney.matrix.game_results[ranknum - 1].yellow_score.intValue() == 0))
                    {

                    }
                }
                double percentC,percentIC,percentI,percentNI,percentRR;
                // percentC and percentIC are ratios, so they are computed before the averages are
                // cleared; with no counted games they still reflect any finished-game answers.
                if(totalplayed == 0)
                {    
                    // With no counted games the score averages are shown as 0 rather than dividing
                    // by zero.
                    sumppg = 0;
                    papg = 0;
                    mrg = 0;
                    
                    percentC = (avgNC + avgNE == 0) ? 0 : (avgNC / (double)(avgNC + avgNE)) * 100.00;
                    percentIC = (avgNIC + avgNIE == 0) ? 0 : (avgNIC / (double)(avgNIC + avgNIE)) * 100.00;
                    
                    avgNC = 0;
                    avgNIC = 0;
                    
                    avg10pts = 0;
                    avg10rr = 0;
                    avg10ni = 0;
                    avg10i = 0;
                    
                    avg20pts = 0;
                    avg20rr = 0;
                    avg20ni = 0;
                    avg20i = 0;
                    
                    avg30pts = 0;
                    avg30rr = 0;
                    avg30ni = 0;
                    avg30i = 0;
                }else{
                    // Example: points for of 120 and 180 over two counted games give sumppg 150.0;
                    // the -999999 marker over two games gives -499999.5.
                    sumppg = (sumppg / totalplayed);
                    papg = (papg / totalplayed);
                    mrg = (mrg / totalplayed);
                    
                    // Ratios are taken from totals before dividing, which gives the same value as
                    // taking them from means.
                    percentC = (avgNC + avgNE == 0) ? 0 : (avgNC / (double)(avgNC + avgNE)) * 100.00;
                    percentIC = (avgNIC + avgNIE == 0) ? 0 : (avgNIC / (double)(avgNIC + avgNIE)) * 100.00;
                    
                    // avgNE and avgNIE are not divided because they only feed the ratios above.
                    avgNC = (avgNC / totalplayed);
                    avgNIC = (avgNIC / totalplayed);
                    
                    // Per-value averages divide by the same score-based game count as the score
                    // averages.
                    avg10pts = (avg10pts / totalplayed);
                    avg10rr = (avg10rr / totalplayed);
                    avg10ni = (avg10ni / totalplayed);
                    avg10i = (avg10i / totalplayed);
                    
                    avg20pts = (avg20pts / totalplayed);
                    avg20rr = (avg20rr / totalplayed);
                    avg20ni = (avg20ni / totalplayed);
                    avg20i = (avg20i / totalplayed);
                    
                    avg30pts = (avg30pts / totalplayed);
                    avg30rr = (avg30rr / totalplayed);
                    avg30ni = (avg30ni / totalplayed);
                    avg30i = (avg30i / totalplayed);
                }
                double ppg;
                // ppg here is answer points per game, the sum of the three category averages, and
                // differs from sumppg, which comes from recorded team scores.
                ppg = avg10pts + avg20pts + avg30pts;
                if(ppg == 0)
                {
                    percentI = 0;
                    percentNI = 0;
                    percentRR = 0;
                }else{
                    percentI = ((avg10i + avg20i + avg30i) / (double)(ppg)) * 100;
                    percentNI = ((avg10ni + avg20ni + avg30ni) / (double)(ppg)) * 100;
                    percentRR = ((avg10rr + avg20rr + avg30rr) / (double)(ppg)) * 100;
                    // If any of the three shares leaves the 0 to 100 range, which negative net
                    // points can cause, all three are reported as 0. Example: net interruption
                    // points of -5 against a total of 20 give -25, so all three become 0.
                    if(percentI < 0 || percentI > 100 
                    || percentNI < 0 || percentNI > 100
                    || percentRR < 0 || percentRR > 100)
                    {
                        percentI = 0;
                        percentNI = 0;
                        percentRR = 0;
                    }
                }                
               
                // percentPts keeps its initial 0 when there were no answers.
                if((ptsGot + ptsMissed) > 0)
                {    
                    percentPts = ptsGot / (double)(ptsGot + ptsMissed) * 100.00;
                }
              
                // sumppg, papg and mrg are autoboxed to Double; TeamComparator casts column 6 to
                // Double, and in this row column 6 is papg.
                data[teamcount] = new Object[]{team.getShortName(), new Integer(totalplayed), new Integer(wins), new Integer(losses), sumppg,
                    new Double(ppg), papg, mrg,
                    new Float(percentC), new Float(percentIC),
                    new Float(percentI), new Float(percentNI), new Float(percentRR), new Float(percentPts),
                    new Integer(maxScore), new Integer(minScore),
                    new Float(avgNC), new Float(avgNIC),
                    new Float(avg10pts), new Float(avg10rr), new Float(avg10ni), new Float(avg10i),
                    new Float(avg20pts), new Float(avg20rr), new Float(avg20ni), new Float(avg20i),
                    new Float(avg30pts), new Float(avg30rr), new Float(avg30ni), new Float(avg30i)};
                // The row index advances only for non-bye teams, matching the allocation count.
                teamcount++;
            }
        }
        // Sorted by wins, head-to-head and column 6 only when winner_locs is null; otherwise rows
        // stay in team order.
        if(EvvoVikApp.currentTourney.matrix.winner_locs == null)
            Arrays.sort(data, new TeamComparator());
        return data;
    }

    /**
     * Returns one 29-column row per non-bye team: short name, games counted for scoring, wins,
     * losses, average points for, average against, average margin, high and low score, finished
     * games with stats, the eighteen answer counts summed over the team's quizzers, and a
     * placement rank. The rank starts as the highest game number the team played and, when
     * matrix.winner_locs is set, is converted to a place through winner_locs and loser_locs. Rows
     * are sorted on that rank when winner_locs is set, otherwise by TeamComparator.
     */
    public Object[][] generateTeamStatistics ()
    {
        Team team;
        Team[] teams = EvvoVikApp.currentTourney.teams;
        int teamcount = 0;
        for (Team temp : teams) {
			team = temp;
            if(!team.name.equalsIgnoreCase("bye"))
            {    
                teamcount++;
            }
        }
        Object[][] data = new Object[teamcount][];
        Quiz summary;
        QuizSummary result;
        QuizzerStats[][] qstats;
        int j, k;
        int ranknum;
        teamcount = 0;
        int wins,losses,totalplayed,dtotalplayed;
        double sumppg,papg;
        double mrg;
        
        int maxScore,minScore;
        
        int n10cni, n10ci, n10crr, n10eni, n10ei, n10err, n20cni, n20ci, n20crr, n20eni, n20ei, n20err, n30cni, n30ci, n30crr, n30eni, n30ei, n30err;
        int rank;
        
        for (Team temp1 : teams) {
			team = temp1;
            if(!team.name.equalsIgnoreCase("bye"))
            {
                // All per-team counters, including rank, are reset here because they are declared
                // once outside the team loop.
                wins = 0;
                losses = 0;
                totalplayed = 0;

                // dtotalplayed counts finished games whose stats exist for both sides, separately
                // from totalplayed, which counts games with non-zero scores.
                dtotalplayed = 0;
                n10cni = 0;
                n10ci = 0;
                n10crr = 0;
                n10eni = 0;
                n10ei = 0;
                n10err = 0;
                n20cni = 0;
                n20ci = 0;
                n20crr = 0;
                n20eni = 0;
                n20ei = 0;
                n20err = 0;
                n30cni = 0;
                n30ci = 0;
                n30crr = 0;
                n30eni = 0;
                n30ei = 0;
                n30err = 0;
                
                sumppg = 0;
                papg = 0;
                // rank is 0 until a game is seen; 0 later means the team played no games.
                rank = 0;
                
                maxScore = -350;
                minScore = 350;
                mrg = 0;
                // Every game in the list feeds both the record and the rank, whatever its score.
                for (k = 0; k < team.getGamesPlayed().size(); k++) {
                    ranknum = team.games_played.get(k).intValue();
                    
                    // rank tracks the highest game number in the team's list, whatever its
                    // position in the list.
                    rank = Math.max(rank,ranknum);
                    // Results are read without a null check, so every listed game must have a
                    // result with a red team.
                    QuizSummary qsummary = EvvoVikApp.currentTourney.matrix.game_results[ranknum - 1];
                    if (qsummary.getRedTeam().getName().equalsIgnoreCase(team.getName())) {
                        if (qsummary.winner == QuizSummary.RED) {
                            wins++;
                            // A win in a 0-0 game is taken back here as in generateTeamStats, but
                            // the championship check below still runs for it.
                            if (qsummary.red_score != null && qsummary.red_score.intValue() == 0 && qsummary.yellow_score.intValue() == 0) {
                                wins--;
                            }
                            // A win while the highest game number so far equals
                            // getGameResultsLength() or one less raises rank by one. Example with
                            // 15 results: winning game 15 gives rank 16, and the next Math.max
                            // keeps it.
                            if(rank == EvvoVikApp.currentTourney.matrix.getGameResultsLength() || rank == EvvoVikApp.currentTourney.matrix.getGameResultsLength()-1)
                            {
                                //team wins championship
                                rank++;
                            }
                        } else {
                            losses++;
                        }
                        // Score sums follow the same marker and 0-0 rules as generateTeamStats.
                        if (qsummary.red_score != null) {
                            if (sumppg != -999999) {
                                if (qsummary.red_score.intValue() != 0 || qsummary.yellow_score.intValue() != 0) {
                                    maxScore = Math.max(maxScore,qsummary.red_score.intValue());
                                    minScore = Math.min(minScore,qsummary.red_score.intValue());
                                    sumppg += qsummary.red_score.intValue();
                                    papg += qsummary.yellow_score.intValue();
                                    mrg += (qsummary.red_score.intValue() - qsummary.yellow_score.intValue());
                                    totalplayed++;
                                }
                            }
                        } else {
                            // Once the marker is set, later games stop adding to every score
                            // total, not just to sumppg.
                            sumppg = -999999;
                        }
                    } else {
                        if (qsummary.winner == QuizSummary.YELLOW) {
                            wins++;
                            if (qsummary.red_score != null && qsummary.red_score.intValue() == 0 && qsummary.yellow_score.intValue() == 0) {
                                wins--;
                            }
                            // The yellow side applies the same final-game bump to rank.
                            if(rank == EvvoVikApp.currentTourney.matrix.getGameResultsLength() || rank == EvvoVikApp.currentTourney.matrix.getGameResultsLength()-1)
                            {
                                //team wins championship
                                rank++;
                            }
                        } else {
                            losses++;
                        }
                        // Yellow scores use the same marker and 0-0 skip as red ones.
                        if (qsummary.yellow_score != null) {
                            if (sumppg != -999999) {
                                if (qsummary.red_score.intValue() != 0 || qsummary.yellow_score.intValue() != 0) {
                                    maxScore = Math.max(maxScore,qsummary.yellow_score.intValue());
                                    minScore = Math.min(minScore,qsummary.yellow_score.intValue());
                                    sumppg += qsummary.yellow_score.intValue();
                                    papg += qsummary.red_score.intValue();
                                    mrg += (qsummary.yellow_score.intValue() - qsummary.red_score.intValue());
                                    totalplayed++;
                                }
                            }
                        } else {
                            sumppg = -999999;
                        }
                    }
                    // The Quiz record for the same game supplies the answer counts.
                    summary = EvvoVikApp.currentTourney.matrix.games[ranknum - 1];
                    // calculateQuizzerStats is called for every game the team played, even
                    // unfinished ones; the counts are used only when quiz_over is set and both
                    // sides' rows are non-null.
                    qstats = summary.calculateQuizzerStats();
                    if (summary.quiz_over && qstats[0] != null && qstats[1] != null) 
                    {
                        if (summary.getRedTeam() != null && summary.getRedTeam().getName().equalsIgnoreCase(team.getName())) {
                            // dtotalplayed rises once per qualifying game, not once per quizzer.
                            dtotalplayed++;
                            // Unlike generateTeamStats, j is checked against the row length, so a
                            // shorter stats row skips the extra roster positions.
                            for (j = 0; j < summary.getRedTeam().getNumQuizzers(); j++) {
                                if (j < qstats[0].length) {
                                    n10cni += qstats[0][j].num10c;
                                    n20cni += qstats[0][j].num20c;
                                    n30cni += qstats[0][j].num30c;
                                    n10ci += qstats[0][j].num10ic;
                                    n20ci += qstats[0][j].num20ic;
                                    n30ci += qstats[0][j].num30ic;
                                    n10crr += qstats[0][j].num10rrc;
                                    n20crr += qstats[0][j].num20rrc;
                                    n30crr += qstats[0][j].num30rrc; 
                                    n10eni += qstats[0][j].num10e;
                                    n20eni += qstats[0][j].num20e;
                                    n30eni += qstats[0][j].num30e;
                                    n10ei += qstats[0][j].num10ie;
                                    n20ei += qstats[0][j].num20ie;
                                    n30ei += qstats[0][j].num30ie;
                                    n10err += qstats[0][j].num10rre;
                                    n20err += qstats[0][j].num20rre;
                                    n30err += qstats[0][j].num30rre;
                                }
                            }
                        }else if (summary.getYellowTeam() != null && summary.getYellowTeam().getName().equalsIgnoreCase(team.getName())) 
                        {
                            // Yellow mirror, counting the game and summing qstats[1] by the yellow
                            // roster size.
                            dtotalplayed++;
                            for (j = 0; j < summary.getYellowTeam().getNumQuizzers(); j++) {
                                if (j < qstats[1].length) {
                                    n10cni += qstats[1][j].num10c;
                                    n20cni += qstats[1][j].num20c;
                                    n30cni += qstats[1][j].num30c;
                                    n10ci += qstats[1][j].num10ic;
                                    n20ci += qstats[1][j].num20ic;
                                    n30ci += qstats[1][j].num30ic;
                                    n10crr += qstats[1][j].num10rrc;
                                    n20crr += qstats[1][j].num20rrc;
                                    n30crr += qstats[1][j].num30rrc; 
                                    n10eni += qstats[1][j].num10e;
                                    n20eni += qstats[1][j].num20e;
                                    n30eni += qstats[1][j].num30e;
                                    n10ei += qstats[1][j].num10ie;
                                    n20ei += qstats[1][j].num20ie;
                                    n30ei += qstats[1][j].num30ie;
                                    n10err += qstats[1][j].num10rre;
                                    n20err += qstats[1][j].num20rre;
                                    n30err += qstats[1][j].num30rre;
                                }
                            }
                        }
                    }
                }
                // Averages divide by games with non-zero scores; zero such games gives 0 for all
                // three.
                if(totalplayed == 0)
                {    
                    sumppg = 0;
                    papg = 0;
                    mrg = 0;
                }else{
                    sumppg = (sumppg / totalplayed);
                    papg = (papg / totalplayed);
                    mrg = (mrg / totalplayed);
                }
                // Rank conversion only runs when winner_locs is set; otherwise rank stays the
                // highest game number, plus any final-game bump.
                if(EvvoVikApp.currentTourney.matrix.winner_locs != null)
                {
                    //convert rank to actual place
                    
                    if(rank == 0)
                    {
                        //did not play any games
                        rank = ((2*teams.length));
                    }else if(rank == (teams.length*2))
                    {
                        // With n teams, a rank of 2n becomes 2n - 1, which the later subtraction
                        // from 2n turns into place 1.
                        rank = ((teams.length*2)-1);
                    }else if(rank == ((teams.length*2)-1))
                    {
                        // A rank of 2n - 1 becomes 2n - 2, which turns into place 2.
                        rank = ((teams.length*2)-2);
                    }else{
                        // For any other rank the result of that highest-numbered game decides;
                        // getGameResult(rank - 1) is that game's result.
                        result = EvvoVikApp.currentTourney.matrix.getGameResult(rank-1);
                        if(result.getRedTeam() == null)
                        {
                            // A result with no red team sends the team to 2n, which becomes place
                            // 0 after the subtraction.
                            rank = ((2*teams.length));
                        }else if(result.getRedTeam().getName().equalsIgnoreCase(team.getName()))
                        {
                            // When the team won that game and its number is below n, rank becomes
                            // the winner_locs target game number plus 2n + 1; below
                            // winner_locs.length it becomes the target game number plus one. A
                            // loss below n takes the loser_locs target game number plus one; other
                            // losses keep the game number. Example with n = 8: losing game 5 whose
                            // loser_locs entry has game number 11 gives 12, then 16 - 12 = 4.
                            if(result.winner == QuizSummary.RED)
                            {
                                //did win
                                if(rank < teams.length)
                                    rank = (EvvoVikApp.currentTourney.matrix.winner_locs[rank-1].getGameNum()+(2*teams.length)+1);
                                else if(rank < EvvoVikApp.currentTourney.matrix.winner_locs.length)
                                    rank = (EvvoVikApp.currentTourney.matrix.winner_locs[rank-1].getGameNum()+1);
                            }else{
                                //did lose
                                if(rank < teams.length)
                                    rank = (EvvoVikApp.currentTourney.matrix.loser_locs[rank-1].getGameNum()+1);
                            }
                        }else if(result.winner == QuizSummary.YELLOW)
                        {
                            //did win
                            if(rank < teams.length)
                                rank = (EvvoVikApp.currentTourney.matrix.winner_locs[rank-1].getGameNum()+(2*teams.length)+1);
                            else if(rank < EvvoVikApp.currentTourney.matrix.winner_locs.length)
                                rank = (EvvoVikApp.currentTourney.matrix.winner_locs[rank-1].getGameNum()+1);
                        }else{
                            //did lose
                            if(rank < teams.length)
                                rank = (EvvoVikApp.currentTourney.matrix.loser_locs[rank-1].getGameNum()+1);
                        }
                    }
                    // Converts the game-based number to a place by subtracting it from 2n, so
                    // later games map to smaller places. Example with 8 teams: 14 becomes 2.
                    rank = (teams.length*2)-rank;
                    
                    // A team with no wins and no losses is placed at n.
                    if(team.getName().equalsIgnoreCase("bye") || (wins == 0 && losses == 0))
                    {
                        rank = teams.length;
                    }
                    // Place 2 becomes place 1 when the team has fewer than two losses.
                    if(rank == 2 && losses < 2)
                    {
                        rank = 1;
                    }
                    // A negative place, which the winner_locs plus 2n + 1 case produces, is
                    // recomputed when the team has fewer than two losses: results from index n
                    // upward are scanned, the last one listing the team on either side wins out,
                    // and its game number is subtracted from 2n. Example with 8 teams: a last
                    // appearance at index 12 gives 13, so place 3.
                    if(rank < 0 && losses < 2)
                    {
                        for(k = teams.length;k < EvvoVikApp.currentTourney.matrix.game_results.length;k++)
                        {
                            // getGameResult(k) is read by index here, and results with a missing
                            // team on either side are passed over.
                            result = EvvoVikApp.currentTourney.matrix.getGameResult(k);
                            if(result != null && result.getRedTeam() != null && result.getYellowTeam() != null && (result.getRedTeam().getName().equalsIgnoreCase(team.getName()) || result.getYellowTeam().getName().equalsIgnoreCase(team.getName())))
                            {
                                rank = (k+1);
                            }
                        }
                        rank = (teams.length*2)-rank;
                    }
                }
                // Any negative average, including the -999999 marker divided down, is shown as
                // -999.9.
                if(sumppg < 0)
                {    
                    sumppg = -999.9;
                }
                

                // Column 28 holds rank as an Integer, which TeamRankComparator reads; column 6 is
                // mrg, which TeamComparator reads as a Double.
                data[teamcount] = new Object[]{team.getShortName(), new Integer(totalplayed), new Integer(wins), new Integer(losses), sumppg, 
                        papg, mrg, 
                        new Integer(maxScore), new Integer(minScore), new Integer(dtotalplayed), 
                        new Integer(n10cni), new Integer(n10ci), new Integer(n10crr), new Integer(n10eni), new Integer(n10ei), new Integer(n10err),
                        new Integer(n20cni), new Integer(n20ci), new Integer(n20crr), new Integer(n20eni), new Integer(n20ei), new Integer(n20err),
                        new Integer(n30cni), new Integer(n30ci), new Integer(n30crr), new Integer(n30eni), new Integer(n30ei), new Integer(n30err),
                        new Integer(rank)};
                teamcount++;
            }
        }
        // With winner_locs set rows are ordered by place, smallest first; otherwise by wins,
        // head-to-head and column 6.
        if(EvvoVikApp.currentTourney.matrix.winner_locs == null)
            Arrays.sort(data, new TeamComparator());
        else{
            Arrays.sort(data, new TeamRankComparator());
        }
       
        return data;
    }

    /**
     * Returns one row per non-bye team rebuilt from each game's question records, counting only
     * questions before the game's locked number. Each game's own and opponent scores are converted
     * to a percent of totalPts at that locked number and averaged; answer categories are net
     * points per game as in the quizzer tables. Wins and losses come from game_results with no
     * special case for 0-0 games. Rows are returned in team order, unsorted.
     */
    public Object[][] generateTeamPPSStats ()
    {
        Quiz summary;
        int j, k;
        int ranknum;
        // Locked numbers serve here both as the question cutoff and, minus one, as the totalPts
        // index.
        int[] lockedQuestions = new int[EvvoVikApp.currentTourney.matrix.games.length];
        for(j = 0;j < EvvoVikApp.currentTourney.matrix.games.length;j++)
        {
            lockedQuestions[j] = EvvoVikApp.currentTourney.matrix.games[j].calculateSums();
        }
        int[] totalPts = QuizType.getTotalPtsForType(EvvoVikApp.currentTourney.type);
        Team team;
        Team[] teams = EvvoVikApp.currentTourney.teams;
        int teamcount = 0;
        for (Team temp : teams) {
			team = temp;
            if(!team.getName().equalsIgnoreCase("bye"))
            {    
                teamcount++;
            }
        }
        Object[][] data = new Object[teamcount][];
        teamcount = 0;

        int wins;
        int losses;
        int totalplayed;
        // ppg and ppg2 are percent sums across games but also hold one game's raw points while its
        // questions are walked.
        double ppg, sumppg, papg, ppg2;
        double mrg;
        int maxScore,minScore;

        double avgNC,avgNIC,avgNE,avgNIE;

        double avg10pts,avg10rr,avg10ni,avg10i,avg20pts,avg20rr,avg20ni,avg20i,avg30pts,avg30rr,avg30ni,avg30i;
        double ptsGot,ptsMissed,percentPts;
        for (Team temp1 : teams) {
			team = temp1;
            if(!team.getName().equalsIgnoreCase("bye"))
            {
                wins = 0;
                losses = 0;
                totalplayed = 0;
                ppg = 0;
                sumppg = 0;
                ppg2 = 0;
                papg = 0;

                ptsGot = 0;
                ptsMissed = 0;
                percentPts = 0;

                // maxScore and minScore start at -350 and 350 and are replaced by raw game scores,
                // not percents.
                maxScore = -350;
                minScore = 350;
                mrg = 0;

                avgNC = 0;
                avgNIC = 0;
                avgNE = 0;
                avgNIE = 0;

                avg10pts = 0;
                avg10rr = 0;
                avg10ni = 0;
                avg10i = 0;

                avg20pts = 0;
                avg20rr = 0;
                avg20ni = 0;
                avg20i = 0;

                avg30pts = 0;
                avg30rr = 0;
                avg30ni = 0;
                avg30i = 0;
                // teamscore and oppscore hold one game's raw scores; oppscore is reset at the top
                // of each game.
                int teamscore, oppscore;
                for (k = 0; k < team.getGamesPlayed().size(); k++) {
                    oppscore = 0;
                    ranknum = team.games_played.get(k).intValue();
                    // The result record only supplies wins, losses and totalplayed here; all
                    // scores are recomputed from the questions below.
                    QuizSummary qsummary = EvvoVikApp.currentTourney.matrix.game_results[ranknum - 1];
                    if (qsummary.getRedTeam().getName().equalsIgnoreCase(team.getName())) {
                        if (qsummary.winner == QuizSummary.RED) {
                            wins++;
                        } else {
                            losses++;
                        }
                        if (qsummary.red_score != null) {
                            if (sumppg != -999999) {
                                // totalplayed counts games with a non-null own score and at least
                                // one non-zero score, and stops growing once a null own score sets
                                // the sumppg marker; it divides every average below, while score
                                // sums cover each game where the team is on a side of the Quiz.
                                if (qsummary.red_score.intValue() != 0 || qsummary.yellow_score.intValue() != 0) {
                                    totalplayed++;
                                }
                            }
                        } else {
                            // sumppg serves only as this marker in this method; it never reaches
                            // the output row.
                            sumppg = -999999;
                        }
                    } else {
                        if (qsummary.winner == QuizSummary.YELLOW) {
                            wins++;
                        } else {
                            losses++;
                        }
                        if (qsummary.yellow_score != null) {
                            if (sumppg != -999999) {
                                if (qsummary.red_score.intValue() != 0 || qsummary.yellow_score.intValue() != 0) {
                                    totalplayed++;
                                }
                            }
                        } else {
                            sumppg = -999999;
                        }
                    }
                    summary = EvvoVikApp.currentTourney.matrix.games[ranknum - 1];
                    // stopQuestion is the smaller of the question count and the locked number, so
                    // only questions before the locked one count. Example: 30 questions with lock
                    // 18 reads questions 0 to 17.
                    int stopQuestion = summary.questions.length;
                    if(summary.questions.length > lockedQuestions[ranknum - 1])
                    {
                        stopQuestion = lockedQuestions[ranknum - 1];
                    }
                    // Red side: this team's seats are r1 to r3, and the opponent's are y1 to y3.
                    if (summary.getRedTeam() != null && summary.getRedTeam().getName().equalsIgnoreCase(team.getName())) {
                        
                        // The running percent sums are saved in holdppg and holdppg2, the
                        // variables are cleared to hold this game's raw points, and this game's
                        // percent is added back after the question loop.
                        double holdppg = ppg;
                        ppg = 0;

                        double holdppg2 = ppg2;
                        ppg2 = 0;
                        
                        Question tq;
                        // A bonus for this side adds 10 to its raw score; the opponent's bonus
                        // sets oppscore to 10, which works because oppscore was reset to 0 for
                        // this game.
                        if (summary.red_bonus) {
                            ppg += 10;
                        }
                        if (summary.yellow_bonus) {
                            oppscore = 10;
                        }
                        int m;
                        for (m = 0; m < stopQuestion; m++) {
                            tq = summary.questions[m];
                            // Questions are bucketed by value: 10 and 20 have their own cases and
                            // any other value falls to default, which feeds the 30 buckets.
                            // tq.value is integral, so value / 2 truncates: 10, 20 and 30 lose 5,
                            // 10 and 15 on an error.
                            switch(tq.value){
                                case 10:
                                    // Each of the three red seats scores separately: a correct
                                    // adds the full value to ppg, ppg2, ptsGot and avg10pts. It
                                    // goes to the i bucket when that seat's own i flag is set, to
                                    // rr when any yellow seat erred on the same question, and to
                                    // ni otherwise.
                                    if (tq.r1c) {
                                        ppg += tq.value;
                                        ppg2 += tq.value;
                                        
                                        ptsGot += tq.value;
                                        
                                        avg10pts += tq.value;
                                        avgNC++;
                                        // avgNIC counts only corrects flagged i, while avgNC
                                        // counts all corrects.
                                        if(tq.r1i)
                                        {
                                            avg10i += tq.value;
                                            avgNIC++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            avg10rr += tq.value;
                                        }else{
                                            avg10ni += tq.value;
                                        }
                                    }
                                    // Second and third red seats follow the same rule, each using
                                    // its own i flag.
                                    if (tq.r2c) {
                                        ppg += tq.value;
                                        ppg2 += tq.value;
                                        
                                        ptsGot += tq.value;
                                        
                                        avg10pts += tq.value;
                                        avgNC++;
                                        if(tq.r2i)
                                        {
                                            avg10i += tq.value;
                                            avgNIC++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            avg10rr += tq.value;
                                        }else{
                                            avg10ni += tq.value;
                                        }
                                    }
                                    if (tq.r3c) {
                                        ppg += tq.value;
                                        ppg2 += tq.value;
                                        
                                        ptsGot += tq.value;
                                        
                                        avg10pts += tq.value;
                                        avgNC++;
                                        if(tq.r3i)
                                        {
                                            avg10i += tq.value;
                                            avgNIC++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            avg10rr += tq.value;
                                        }else{
                                            avg10ni += tq.value;
                                        }
                                    }
                                    // An error takes half the value off ppg, ppg2 and the category
                                    // sums but adds the full value to ptsMissed, and picks the i,
                                    // rr or ni bucket the same way as a correct.
                                    if (tq.r1e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        ptsMissed += tq.value;
                                        
                                        avg10pts -= (tq.value / 2);
                                        avgNE++;
                                        // avgNIE counts errors flagged i, matching the avgNIC
                                        // count used for the interruption percentage.
                                        if(tq.r1i)
                                        {
                                            avg10i -= (tq.value / 2);
                                            avgNIE++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            avg10rr -= (tq.value / 2);
                                        }else{
                                            avg10ni -= (tq.value / 2);
                                        }
                                    }
                                    if (tq.r2e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        ptsMissed += tq.value;
                                        
                                        avg10pts -= (tq.value / 2);
                                        avgNE++;
                                        if(tq.r2i)
                                        {
                                            avg10i -= (tq.value / 2);
                                            avgNIE++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            avg10rr -= (tq.value / 2);
                                        }else{
                                            avg10ni -= (tq.value / 2);
                                        }
                                    }
                                    if (tq.r3e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        ptsMissed += tq.value;
                                        
                                        avg10pts -= (tq.value / 2);
                                        avgNE++;
                                        if(tq.r3i)
                                        {
                                            avg10i -= (tq.value / 2);
                                            avgNIE++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            avg10rr -= (tq.value / 2);
                                        }else{
                                            avg10ni -= (tq.value / 2);
                                        }
                                    }
                                    // Fouls cost 5 each from ppg only, so ppg2 is the score
                                    // without fouls and bonus.
                                    if (tq.r1f) {
                                        ppg -= 5;
                                    }
                                    if (tq.r2f) {
                                        ppg -= 5;
                                    }
                                    if (tq.r3f) {
                                        ppg -= 5;
                                    }
                                    if (tq.red_foul) {
                                        ppg -= 5;
                                    }

                                    // The opponent gains the value once per question however many
                                    // yellow seats are flagged correct, loses half the value once
                                    // for any yellow error, and loses 5 for each yellow foul flag.
                                    // Example: y1c and y2e on a 20 give +20 and -10.
                                    if (tq.y1c || tq.y2c || tq.y3c) {
                                        oppscore += (tq.value);
                                    }
                                    if (tq.y1e || tq.y2e || tq.y3e) {
                                        oppscore -= (tq.value / 2);
                                    }
                                    if (tq.y1f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.y2f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.y3f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.yel_foul) {
                                        oppscore -= 5;
                                    }
                                    break;
                                // Same rules as case 10, feeding the 20 buckets.
                                case 20:
                                    if (tq.r1c) {
                                        ppg += tq.value;
                                        ppg2 += tq.value;
                                        
                                        ptsGot += tq.value;
                                        
                                        // Example: one red correct 20 with no yellow error adds 20
                                        // to avg20pts and avg20ni.
                                        avg20pts += tq.value;
                                        avgNC++;
                                        if(tq.r1i)
                                        {
                                            avg20i += tq.value;
                                            avgNIC++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            avg20rr += tq.value;
                                        }else{
                                            avg20ni += tq.value;
                                        }
                                    }
                                    if (tq.r2c) {
                                        ppg += tq.value;
                                        ppg2 += tq.value;
                                        
                                        ptsGot += tq.value;
                                        
                                        avg20pts += tq.value;
                                        avgNC++;
                                        if(tq.r2i)
                                        {
                                            avg20i += tq.value;
                                            avgNIC++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            avg20rr += tq.value;
                                        }else{
                                            avg20ni += tq.value;
                                        }
                                    }
                                    if (tq.r3c) {
                                        ppg += tq.value;
                                        ppg2 += tq.value;
                                        
                                        ptsGot += tq.value;
                                        
                                        avg20pts += tq.value;
                                        avgNC++;
                                        if(tq.r3i)
                                        {
                                            avg20i += tq.value;
                                            avgNIC++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            avg20rr += tq.value;
                                        }else{
                                            avg20ni += tq.value;
                                        }
                                    }
                                    // A red error on a 20 takes 10 from the net sums and adds 20
                                    // to ptsMissed.
                                    if (tq.r1e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        ptsMissed += tq.value;
                                        
                                        avg20pts -= (tq.value / 2);
                                        avgNE++;
                                        if(tq.r1i)
                                        {
                                            avg20i -= (tq.value / 2);
                                            avgNIE++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            avg20rr -= (tq.value / 2);
                                        }else{
                                            avg20ni -= (tq.value / 2);
                                        }
                                    }
                                    if (tq.r2e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        ptsMissed += tq.value;
                                        
                                        avg20pts -= (tq.value / 2);
                                        avgNE++;
                                        if(tq.r2i)
                                        {
                                            avg20i -= (tq.value / 2);
                                            avgNIE++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            avg20rr -= (tq.value / 2);
                                        }else{
                                            avg20ni -= (tq.value / 2);
                                        }
                                    }
                                    if (tq.r3e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        ptsMissed += tq.value;
                                        
                                        avg20pts -= (tq.value / 2);
                                        avgNE++;
                                        if(tq.r3i)
                                        {
                                            avg20i -= (tq.value / 2);
                                            avgNIE++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            avg20rr -= (tq.value / 2);
                                        }else{
                                            avg20ni -= (tq.value / 2);
                                        }
                                    }
                                    if (tq.r1f) {
                                        ppg -= 5;
                                    }
                                    if (tq.r2f) {
                                        ppg -= 5;
                                    }
                                    if (tq.r3f) {
                                        ppg -= 5;
                                    }
                                    if (tq.red_foul) {
                                        ppg -= 5;
                                    }

                                    // Opponent scoring on 20s follows the same once-per-question
                                    // rule.
                                    if (tq.y1c || tq.y2c || tq.y3c) {
                                        oppscore += (tq.value);
                                    }
                                    if (tq.y1e || tq.y2e || tq.y3e) {
                                        oppscore -= (tq.value / 2);
                                    }
                                    if (tq.y1f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.y2f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.y3f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.yel_foul) {
                                        oppscore -= 5;
                                    }
                                    break;
                                // Every other value, not only 30, lands here.
                                default:
                                    if (tq.r1c) {
                                        ppg += tq.value;
                                        ppg2 += tq.value;
                                        
                                        ptsGot += tq.value;
                                        
                                        avg30pts += tq.value;
                                        avgNC++;
                                        if(tq.r1i)
                                        {
                                            avg30i += tq.value;
                                            avgNIC++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            avg30rr += tq.value;
                                        }else{
                                            avg30ni += tq.value;
                                        }
                                    }
                                    if (tq.r2c) {
                                        ppg += tq.value;
                                        ppg2 += tq.value;
                                        
                                        ptsGot += tq.value;
                                        
                                        avg30pts += tq.value;
                                        avgNC++;
                                        if(tq.r2i)
                                        {
                                            avg30i += tq.value;
                                            avgNIC++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            avg30rr += tq.value;
                                        }else{
                                            avg30ni += tq.value;
                                        }
                                    }
                                    if (tq.r3c) {
                                        ppg += tq.value;
                                        ppg2 += tq.value;
                                        
                                        ptsGot += tq.value;
                                        
                                        avg30pts += tq.value;
                                        avgNC++;
                                        if(tq.r3i)
                                        {
                                            avg30i += tq.value;
                                            avgNIC++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            avg30rr += tq.value;
                                        }else{
                                            avg30ni += tq.value;
                                        }
                                    }
                                    // A red error on a default-value question takes half that
                                    // value from the 30 buckets.
                                    if (tq.r1e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        ptsMissed += tq.value;
                                        
                                        avg30pts -= (tq.value / 2);
                                        avgNE++;
                                        if(tq.r1i)
                                        {
                                            avg30i -= (tq.value / 2);
                                            avgNIE++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            avg30rr -= (tq.value / 2);
                                        }else{
                                            avg30ni -= (tq.value / 2);
                                        }
                                    }
                                    if (tq.r2e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        ptsMissed += tq.value;
                                        
                                        avg30pts -= (tq.value / 2);
                                        avgNE++;
                                        if(tq.r2i)
                                        {
                                            avg30i -= (tq.value / 2);
                                            avgNIE++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            avg30rr -= (tq.value / 2);
                                        }else{
                                            avg30ni -= (tq.value / 2);
                                        }
                                    }
                                    if (tq.r3e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        ptsMissed += tq.value;
                                        
                                        avg30pts -= (tq.value / 2);
                                        avgNE++;
                                        if(tq.r3i)
                                        {
                                            avg30i -= (tq.value / 2);
                                            avgNIE++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            avg30rr -= (tq.value / 2);
                                        }else{
                                            avg30ni -= (tq.value / 2);
                                        }
                                    }
                                    if (tq.r1f) {
                                        ppg -= 5;
                                    }
                                    if (tq.r2f) {
                                        ppg -= 5;
                                    }
                                    if (tq.r3f) {
                                        ppg -= 5;
                                    }
                                    if (tq.red_foul) {
                                        ppg -= 5;
                                    }

                                    // Opponent scoring for default values follows the same
                                    // pattern.
                                    if (tq.y1c || tq.y2c || tq.y3c) {
                                        oppscore += (tq.value);
                                    }
                                    if (tq.y1e || tq.y2e || tq.y3e) {
                                        oppscore -= (tq.value / 2);
                                    }
                                    if (tq.y1f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.y2f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.y3f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.yel_foul) {
                                        oppscore -= 5;
                                    }
                                    break;
                            }
                        }
                        // teamscore is the raw game score including bonus and fouls; ppg is then
                        // restored to the running sum plus this game's percent of totalPts at the
                        // locked number. Example: a raw score of 90 against a totalPts entry of
                        // 180 adds 50.0.
                        teamscore = (int)ppg;
                        ppg = holdppg + ((double)teamscore / (double)totalPts[lockedQuestions[ranknum - 1] - 1])*100;
                        
                        // ppg2 goes through the same conversion without the int cast.
                        ppg2 = holdppg2 + (ppg2 / totalPts[lockedQuestions[ranknum - 1] - 1]) * 100;

                        // papg sums the opponent's percent per game; maxScore, minScore and mrg
                        // use raw scores, so mrg averages raw margins while ppg and papg average
                        // percents.
                        papg += ((double)oppscore / (double)totalPts[lockedQuestions[ranknum - 1] - 1]) * 100;
                        maxScore = Math.max(maxScore,teamscore);
                        minScore = Math.min(minScore,teamscore);
                        mrg += (teamscore - oppscore);
                    }
                    else if (summary.getYellowTeam() != null && summary.getYellowTeam().getName().equalsIgnoreCase(team.getName())) {
                     
                        // Yellow side: the same procedure with own and opponent seats swapped, so
                        // rr for a yellow correct depends on red errors.
                        double holdppg = ppg;
                        ppg = 0;

                        double holdppg2 = ppg2;
                        ppg2 = 0;
                        
                        Question tq;
                        // Bonus handling is swapped too: the yellow bonus adds to this team and
                        // the red bonus seeds oppscore.
                        if (summary.yellow_bonus) {
                            ppg += 10;
                        }
                        if (summary.red_bonus) {
                            oppscore = 10;
                        }
                        int m;
                        for (m = 0; m < stopQuestion; m++) {
                            tq = summary.questions[m];
                            switch(tq.value){
                                case 10:
                                    // Example: y1c on a 10 while r2e is set counts the 10 as rr
                                    // for this team.
                                    if (tq.y1c) {
                                        ppg += tq.value;
                                        ppg2 += tq.value;
                                        
                                        ptsGot += tq.value;
                                        
                                        avg10pts += tq.value;
                                        avgNC++;
                                        if(tq.y1i)
                                        {
                                            avg10i += tq.value;
                                            avgNIC++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            avg10rr += tq.value;
                                        }else{
                                            avg10ni += tq.value;
                                        }
                                    }
                                    if (tq.y2c) {
                                        ppg += tq.value;
                                        ppg2 += tq.value;
                                        
                                        ptsGot += tq.value;
                                        
                                        avg10pts += tq.value;
                                        avgNC++;
                                        if(tq.y2i)
                                        {
                                            avg10i += tq.value;
                                            avgNIC++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            avg10rr += tq.value;
                                        }else{
                                            avg10ni += tq.value;
                                        }
                                    }
                                    if (tq.y3c) {
                                        ppg += tq.value;
                                        ppg2 += tq.value;
                                        
                                        ptsGot += tq.value;
                                        
                                        avg10pts += tq.value;
                                        avgNC++;
                                        if(tq.y3i)
                                        {
                                            avg10i += tq.value;
                                            avgNIC++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            avg10rr += tq.value;
                                        }else{
                                            avg10ni += tq.value;
                                        }
                                    }
                                    // A yellow error on a 10 takes 5 from the net sums and adds 10
                                    // to ptsMissed.
                                    if (tq.y1e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        ptsMissed += tq.value;
                                        
                                        avg10pts -= (tq.value / 2);
                                        avgNE++;
                                        if(tq.y1i)
                                        {
                                            avg10i -= (tq.value / 2);
                                            avgNIE++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            avg10rr -= (tq.value / 2);
                                        }else{
                                            avg10ni -= (tq.value / 2);
                                        }
                                    }
                                    if (tq.y2e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        ptsMissed += tq.value;
                                        
                                        avg10pts -= (tq.value / 2);
                                        avgNE++;
                                        if(tq.y2i)
                                        {
                                            avg10i -= (tq.value / 2);
                                            avgNIE++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            avg10rr -= (tq.value / 2);
                                        }else{
                                            avg10ni -= (tq.value / 2);
                                        }
                                    }
                                    if (tq.y3e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        ptsMissed += tq.value;
                                        
                                        avg10pts -= (tq.value / 2);
                                        avgNE++;
                                        if(tq.y3i)
                                        {
                                            avg10i -= (tq.value / 2);
                                            avgNIE++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            avg10rr -= (tq.value / 2);
                                        }else{
                                            avg10ni -= (tq.value / 2);
                                        }
                                    }
                                    // Yellow fouls cost this team 5 each from ppg only.
                                    if (tq.y1f) {
                                        ppg -= 5;
                                    }
                                    if (tq.y2f) {
                                        ppg -= 5;
                                    }
                                    if (tq.y3f) {
                                        ppg -= 5;
                                    }
                                    if (tq.yel_foul) {
                                        ppg -= 5;
                                    }

                                    // The red side is the opponent here and earns the value once
                                    // per question.
                                    if (tq.r1c || tq.r2c || tq.r3c) {
                                        oppscore += (tq.value);
                                    }
                                    if (tq.r1e || tq.r2e || tq.r3e) {
                                        oppscore -= (tq.value / 2);
                                    }
                                    if (tq.r1f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.r2f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.r3f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.red_foul) {
                                        oppscore -= 5;
                                    }
                                    break;
                                    
                                // Same yellow rules, feeding the 20 buckets.
                                case 20:
                                    if (tq.y1c) {
                                        ppg += tq.value;
                                        ppg2 += tq.value;
                                        
                                        ptsGot += tq.value;
                                        
                                        avg20pts += tq.value;
                                        avgNC++;
                                        if(tq.y1i)
                                        {
                                            avg20i += tq.value;
                                            avgNIC++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            avg20rr += tq.value;
                                        }else{
                                            avg20ni += tq.value;
                                        }
                                    }
                                    if (tq.y2c) {
                                        ppg += tq.value;
                                        ppg2 += tq.value;
                                        
                                        ptsGot += tq.value;
                                        
                                        avg20pts += tq.value;
                                        avgNC++;
                                        if(tq.y2i)
                                        {
                                            avg20i += tq.value;
                                            avgNIC++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            avg20rr += tq.value;
                                        }else{
                                            avg20ni += tq.value;
                                        }
                                    }
                                    if (tq.y3c) {
                                        ppg += tq.value;
                                        ppg2 += tq.value;
                                        
                                        ptsGot += tq.value;
                                        
                                        avg20pts += tq.value;
                                        avgNC++;
                                        if(tq.y3i)
                                        {
                                            avg20i += tq.value;
                                            avgNIC++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            avg20rr += tq.value;
                                        }else{
                                            avg20ni += tq.value;
                                        }
                                    }
                                    if (tq.y1e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        ptsMissed += tq.value;
                                        
                                        avg20pts -= (tq.value / 2);
                                        avgNE++;
                                        if(tq.y1i)
                                        {
                                            avg20i -= (tq.value / 2);
                                            avgNIE++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            avg20rr -= (tq.value / 2);
                                        }else{
                                            avg20ni -= (tq.value / 2);
                                        }
                                    }
                                    if (tq.y2e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        ptsMissed += tq.value;
                                        
                                        avg20pts -= (tq.value / 2);
                                        avgNE++;
                                        if(tq.y2i)
                                        {
                                            avg20i -= (tq.value / 2);
                                            avgNIE++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            avg20rr -= (tq.value / 2);
                                        }else{
                                            avg20ni -= (tq.value / 2);
                                        }
                                    }
                                    if (tq.y3e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        ptsMissed += tq.value;
                                        
                                        avg20pts -= (tq.value / 2);
                                        avgNE++;
                                        if(tq.y3i)
                                        {
                                            avg20i -= (tq.value / 2);
                                            avgNIE++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            avg20rr -= (tq.value / 2);
                                        }else{
                                            avg20ni -= (tq.value / 2);
                                        }
                                    }
                                    if (tq.y1f) {
                                        ppg -= 5;
                                    }
                                    if (tq.y2f) {
                                        ppg -= 5;
                                    }
                                    if (tq.y3f) {
                                        ppg -= 5;
                                    }
                                    if (tq.yel_foul) {
                                        ppg -= 5;
                                    }

                                    if (tq.r1c || tq.r2c || tq.r3c) {
                                        oppscore += (tq.value);
                                    }
                                    if (tq.r1e || tq.r2e || tq.r3e) {
                                        oppscore -= (tq.value / 2);
                                    }
                                    if (tq.r1f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.r2f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.r3f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.red_foul) {
                                        oppscore -= 5;
                                    }
                                    break;
                                // Every other value feeds the 30 buckets, as on the red side.
                                default:
                                    if (tq.y1c) {
                                        ppg += tq.value;
                                        ppg2 += tq.value;
                                        
                                        ptsGot += tq.value;
                                        
                                        avg30pts += tq.value;
                                        avgNC++;
                                        if(tq.y1i)
                                        {
                                            avg30i += tq.value;
                                            avgNIC++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            avg30rr += tq.value;
                                        }else{
                                            avg30ni += tq.value;
                                        }
                                    }
                                    if (tq.y2c) {
                                        ppg += tq.value;
                                        ppg2 += tq.value;
                                        
                                        ptsGot += tq.value;
                                        
                                        avg30pts += tq.value;
                                        avgNC++;
                                        if(tq.y2i)
                                        {
                                            avg30i += tq.value;
                                            avgNIC++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            avg30rr += tq.value;
                                        }else{
                                            avg30ni += tq.value;
                                        }
                                    }
                                    if (tq.y3c) {
                                        ppg += tq.value;
                                        ppg2 += tq.value;
                                        
                                        ptsGot += tq.value;
                                        
                                        avg30pts += tq.value;
                                        avgNC++;
                                        if(tq.y3i)
                                        {
                                            avg30i += tq.value;
                                            avgNIC++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            avg30rr += tq.value;
                                        }else{
                                            avg30ni += tq.value;
                                        }
                                    }
                                    if (tq.y1e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        ptsMissed += tq.value;
                                        
                                        avg30pts -= (tq.value / 2);
                                        avgNE++;
                                        if(tq.y1i)
                                        {
                                            avg30i -= (tq.value / 2);
                                            avgNIE++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            avg30rr -= (tq.value / 2);
                                        }else{
                                            avg30ni -= (tq.value / 2);
                                        }
                                    }
                                    if (tq.y2e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        ptsMissed += tq.value;
                                        
                                        avg30pts -= (tq.value / 2);
                                        avgNE++;
                                        if(tq.y2i)
                                        {
                                            avg30i -= (tq.value / 2);
                                            avgNIE++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            avg30rr -= (tq.value / 2);
                                        }else{
                                            avg30ni -= (tq.value / 2);
                                        }
                                    }
                                    if (tq.y3e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        ptsMissed += tq.value;
                                        
                                        avg30pts -= (tq.value / 2);
                                        avgNE++;
                                        if(tq.y3i)
                                        {
                                            avg30i -= (tq.value / 2);
                                            avgNIE++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            avg30rr -= (tq.value / 2);
                                        }else{
                                            avg30ni -= (tq.value / 2);
                                        }
                                    }
                                    if (tq.y1f) {
                                        ppg -= 5;
                                    }
                                    if (tq.y2f) {
                                        ppg -= 5;
                                    }
                                    if (tq.y3f) {
                                        ppg -= 5;
                                    }
                                    if (tq.yel_foul) {
                                        ppg -= 5;
                                    }

                                    if (tq.r1c || tq.r2c || tq.r3c) {
                                        oppscore += (tq.value);
                                    }
                                    if (tq.r1e || tq.r2e || tq.r3e) {
                                        oppscore -= (tq.value / 2);
                                    }
                                    if (tq.r1f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.r2f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.r3f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.red_foul) {
                                        oppscore -= 5;
                                    }
                                    break;
                            }
                        }
                        // Conversion to percent as on the red side.
                        teamscore = (int)ppg;
                        ppg = holdppg + ((double)teamscore / (double)totalPts[lockedQuestions[ranknum - 1] - 1])*100;
                        
                        ppg2 = holdppg2 + (ppg2 / totalPts[lockedQuestions[ranknum - 1] - 1]) * 100;

                        // The opponent's percent uses the same totalPts entry, so both teams of
                        // one game share a denominator.
                        papg += ((double)oppscore / (double)totalPts[lockedQuestions[ranknum - 1] - 1]) * 100;
                        maxScore = Math.max(maxScore,teamscore);
                        minScore = Math.min(minScore,teamscore);
                        // Margin is raw: own score minus opponent score, both computed only up to
                        // the cutoff question.
                        mrg += (teamscore - oppscore);
                    }else if(EvvoVikApp.currentTourney.matrix.game_results[ranknum - 1] != null && 
                             (EvvoVikApp.currentTourney.matrix.game_results[ranknum - 1].red_score != null 
                             && EvvoVikApp.currentTourney.matrix.game_results[ranknum - 1].red_score.intValue() == 0)
                             && (EvvoVikApp.currentTourney.matrix.game_results[ranknum - 1].yellow_score != null 
                             && EvvoVikApp.currentTourney.matrix.game_results[ranknum - 1].yellow_score.intValue() == 0))
                    {
                        
                    }
                }
                double percentC,percentIC,percentI,percentNI,percentRR;
                // All averages become means over totalplayed; with none counted they are 0.
                if(totalplayed == 0)
                {    
                    ppg = 0;
                    ppg2 = 0;
                    papg = 0;
                    mrg = 0;
                    
                    percentC = 0;
                    percentIC = 0;
                    
                    avgNC = 0;
                    avgNIC = 0;
                    
                    avg10pts = 0;
                    avg10rr = 0;
                    avg10ni = 0;
                    avg10i = 0;
                    
                    avg20pts = 0;
                    avg20rr = 0;
                    avg20ni = 0;
                    avg20i = 0;
                    
                    avg30pts = 0;
                    avg30rr = 0;
                    avg30ni = 0;
                    avg30i = 0;
                }else{
                    ppg = (ppg / totalplayed);
                    ppg2 = (ppg2 / totalplayed);
                    papg = (papg / totalplayed);
                    mrg = (mrg / totalplayed);
                    // Attempt percentages are corrects over corrects plus errors, zero when there
                    // were no attempts.
                    percentC = (avgNC + avgNE == 0) ? 0 : (avgNC / (double)(avgNC + avgNE)) * 100.00;
                    percentIC = (avgNIC + avgNIE == 0) ? 0 : (avgNIC / (double)(avgNIC + avgNIE)) * 100.00;
                    
                    // avgNC and avgNIC become per-game counts; avgNE and avgNIE only feed the
                    // ratios.
                    avgNC = (avgNC / totalplayed);
                    avgNIC = (avgNIC / totalplayed);
                    
                    avg10pts = (avg10pts / totalplayed);
                    avg10rr = (avg10rr / totalplayed);
                    avg10ni = (avg10ni / totalplayed);
                    avg10i = (avg10i / totalplayed);
                    
                    avg20pts = (avg20pts / totalplayed);
                    avg20rr = (avg20rr / totalplayed);
                    avg20ni = (avg20ni / totalplayed);
                    avg20i = (avg20i / totalplayed);
                    
                    avg30pts = (avg30pts / totalplayed);
                    avg30rr = (avg30rr / totalplayed);
                    avg30ni = (avg30ni / totalplayed);
                    avg30i = (avg30i / totalplayed);
                }

                // Category shares are net points over net total, 0 when the total is exactly zero.
                if((avg10pts + avg20pts + avg30pts) == 0)
                {
                    percentI = 0;
                    percentNI = 0;
                    percentRR = 0;
                }else{
                    percentI = ((avg10i + avg20i + avg30i) / (double)(avg10pts + avg20pts + avg30pts)) * 100;
                    percentNI = ((avg10ni + avg20ni + avg30ni) / (double)(avg10pts + avg20pts + avg30pts)) * 100;
                    percentRR = ((avg10rr + avg20rr + avg30rr) / (double)(avg10pts + avg20pts + avg30pts)) * 100;
                    
                    // Shares outside 0 to 100 reset all three to 0, as in generateTeamStats.
                    if(percentI < 0 || percentI > 100 
                    || percentNI < 0 || percentNI > 100
                    || percentRR < 0 || percentRR > 100)
                    {
                        percentI = 0;
                        percentNI = 0;
                        percentRR = 0;
                    }
                }
                // percentPts is full-value points got over points got plus missed, 0 with no
                // answers.
                if((ptsGot + ptsMissed) > 0)
                {    
                    percentPts = ptsGot / (double)(ptsGot + ptsMissed) * 100.00;
                }else{
                    percentPts = 0.0;
                }
                // Columns 7 to 9 are ppg, ppg2 and papg multiplied by 3.5; mrg is a raw average.
                data[teamcount] = new Object[]{team.getShortName(), new Integer(totalplayed), new Integer(wins), new Integer(losses), new Double(ppg), new Double(ppg2), new Double(papg),
                    new Double(ppg * 3.5), new Double(ppg2 * 3.5), new Double(papg * 3.5), new Double(mrg),
                    new Float(percentC), new Float(percentIC),
                    new Float(percentI), new Float(percentNI), new Float(percentRR), new Float(percentPts),
                    new Integer(maxScore), new Integer(minScore),
                    new Float(avgNC), new Float(avgNIC),
                    new Float(avg10pts), new Float(avg10rr), new Float(avg10ni), new Float(avg10i),
                    new Float(avg20pts), new Float(avg20rr), new Float(avg20ni), new Float(avg20i),
                    new Float(avg30pts), new Float(avg30rr), new Float(avg30ni), new Float(avg30i)};
                teamcount++;
            }
        }
        return data;
    }

    /**
     * Returns one 29-column row per non-bye team from question records up to each game's locked
     * number, adding a quiz-out bonus of 10 for each quizzer seat that reaches quiz_out. Alongside
     * percent averages it reports raw answer counts, an average lock figure, and projected scores
     * that extend each game's raw score by the remainingPts table. totalplayed here counts every
     * game where the team is on a side of the Quiz, finished or not.
     */
    public Object[][] generateTeamPPSStatistics ()
    {
        Quiz summary;
        int j, k;
        int ranknum;
        int stopQuestion;
        int oppscore;
        int[] lockedQuestions = new int[EvvoVikApp.currentTourney.matrix.games.length];
        for(j = 0;j < EvvoVikApp.currentTourney.matrix.games.length;j++)
        {
            lockedQuestions[j] = EvvoVikApp.currentTourney.matrix.games[j].calculateSums();
        }
        int[] totalPts = QuizType.getTotalPtsForType(EvvoVikApp.currentTourney.type);
        // remainingPts is indexed by locked number minus one, like totalPts, for the projection
        // columns.
        int[] remainingPts = QuizType.getRemainingPtsForType(EvvoVikApp.currentTourney.type);
        // maxlock is 30 unless the tournament type is 2 or 3, where it is 40; it feeds the lock
        // column when the team does not outscore its opponent.
        int maxlock = 30;
        if(EvvoVikApp.currentTourney.type == 2
        || EvvoVikApp.currentTourney.type == 3)
        {
            maxlock = 40;
        }
        Team team;
        Team[] teams = EvvoVikApp.currentTourney.teams;
        int teamcount = 0;
        for (Team temp1 : teams) {
			team = temp1;
            if(!team.getName().equalsIgnoreCase("bye"))
            {    
                teamcount++;
            }
        }

        Object[][] data = new Object[teamcount][];
        teamcount = 0;
        int totalplayed;
        double ppg, ppg2, papg, projppg, projpapg;
        // lock sums a per-game figure from the locked number and is averaged over totalplayed.
        double lock;
        int maxScore,minScore;
        double mrg;
        int n10cni, n10ci, n10crr, n10eni, n10ei, n10err, n20cni, n20ci, n20crr, n20eni, n20ei, n20err, n30cni, n30ci, n30crr, n30eni, n30ei, n30err;
        int[] numCs;
        int ii;
        for (Team temp2 : teams) {
			team = temp2;
            if(!team.getName().equalsIgnoreCase("bye"))
            {
                totalplayed = 0;
                ppg = 0;
                ppg2 = 0;
                papg = 0;
                lock = 0;
                projppg = 0;
                projpapg = 0;
                maxScore = -350;
                minScore = 350;
                mrg = 0;
                n10cni = 0;
                n10ci = 0;
                n10crr = 0;
                n10eni = 0;
                n10ei = 0;
                n10err = 0;
                n20cni = 0;
                n20ci = 0;
                n20crr = 0;
                n20eni = 0;
                n20ei = 0;
                n20err = 0;
                n30cni = 0;
                n30ci = 0;
                n30crr = 0;
                n30eni = 0;
                n30ei = 0;
                n30err = 0;
                // numCs and numoCs count correct answers per seat index, 0 to 4, for this team and
                // its opponent; the seat fields tq.r1, tq.y1 and the rest index them, so those
                // values must stay below 5.
                numCs = new int[5];
                for(ii = 0;ii < 5;ii++)
                {
                    numCs[ii] = 0;
                }
                int[] numoCs = new int[5];
                for(ii = 0;ii < 5;ii++)
                {
                    numoCs[ii] = 0;
                }
                int teamscore = 0;
                // Games are walked in list order, and every listed game where the team sits on a
                // side counts.
                for (k = 0; k < team.getGamesPlayed().size(); k++) {
                    // oppscore starts at 0 for each game so the opponent's bonus assignment below
                    // cannot carry over.
                    oppscore = 0;
                    ranknum = team.games_played.get(k).intValue();
                    summary = EvvoVikApp.currentTourney.matrix.games[ranknum - 1];
                    // stopQuestion is the question count capped at the locked number, as in
                    // generateTeamPPSStats.
                    stopQuestion = summary.questions.length;
                    if(summary.questions.length > lockedQuestions[ranknum - 1])
                    {
                        stopQuestion = lockedQuestions[ranknum - 1];
                    }
                    if (summary.getRedTeam() != null && summary.getRedTeam().getName().equalsIgnoreCase(team.getName())) 
                    {    
                        // Every game where the team is on the red side of the Quiz counts toward
                        // totalplayed.
                        totalplayed++;
                        
                        // ppg and ppg2 are saved and cleared so they can hold this game's raw
                        // points during the question loop.
                        double holdppg = ppg;
                        ppg = 0;
                        
                        double holdppg2 = ppg2;
                        ppg2 = 0;
                        
                        // holdprojppg and holdprojpapg save the projection sums before this game
                        // adds to them.
                        double holdprojppg = projppg;
                        double holdprojpapg = projpapg;
                        
                        // Seat counts restart each game, so the quiz-out bonus is judged per game.
                        for(ii = 0;ii < 5;ii++)
                        {
                            numCs[ii] = 0;
                        }
                        for(ii = 0;ii < 5;ii++)
                        {
                            numoCs[ii] = 0;
                        }
                        
                        Question tq;
                        // A red bonus adds 10 to this team; a yellow bonus sets the opponent's
                        // score to 10.
                        if (summary.red_bonus) {
                            ppg += 10;
                        }
                        if (summary.yellow_bonus) {
                            oppscore = 10;
                        }
                        int m;
                        for (m = 0; m < stopQuestion; m++) {
                            tq = summary.questions[m];
                            switch(tq.value){
                                case 10:
                                    if (tq.r1c) {
                                        ppg += tq.value;
                                        // numCs[tq.r1] records which seat answered; the answer
                                        // counters here are raw counts, not points, unlike
                                        // generateTeamPPSStats.
                                        numCs[tq.r1]++;
                                        ppg2 += tq.value;
                                        // Each correct goes to the i count when its own i flag is
                                        // set, to rr when any yellow seat erred, and to ni
                                        // otherwise.
                                        if(tq.r1i)
                                        {
                                            n10ci++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            n10crr++;
                                        }else{
                                            n10cni++;
                                        }
                                    }
                                    if (tq.r2c) {
                                        ppg += tq.value;
                                        numCs[tq.r2]++;
                                        ppg2 += tq.value;
                                        if(tq.r2i)
                                        {
                                            n10ci++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            n10crr++;
                                        }else{
                                            n10cni++;
                                        }
                                    }
                                    if (tq.r3c) {
                                        ppg += tq.value;
                                        numCs[tq.r3]++;
                                        ppg2 += tq.value;
                                        if(tq.r3i)
                                        {
                                            n10ci++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            n10crr++;
                                        }else{
                                            n10cni++;
                                        }
                                    }
                                    // Error counts use the same i, rr, ni choice, with rr when any
                                    // yellow seat also erred.
                                    if (tq.r1e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        if(tq.r1i)
                                        {
                                            n10ei++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            n10err++;
                                        }else{
                                            n10eni++;
                                        }
                                    }
                                    if (tq.r2e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        if(tq.r2i)
                                        {
                                            n10ei++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            n10err++;
                                        }else{
                                            n10eni++;
                                        }
                                    }
                                    if (tq.r3e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        if(tq.r3i)
                                        {
                                            n10ei++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            n10err++;
                                        }else{
                                            n10eni++;
                                        }
                                    }
                                    // Fouls subtract 5 from ppg only, leaving ppg2 as the score
                                    // without fouls, bonus and quiz-out bonus.
                                    if (tq.r1f) {
                                        ppg -= 5;
                                    }
                                    if (tq.r2f) {
                                        ppg -= 5;
                                    }
                                    if (tq.r3f) {
                                        ppg -= 5;
                                    }
                                    if (tq.red_foul) {
                                        ppg -= 5;
                                    }

                                    // For the opponent only the first flagged seat among y1c, y2c
                                    // and y3c gets a numoCs increment, while oppscore gains the
                                    // value once.
                                    if (tq.y1c || tq.y2c || tq.y3c) {
                                        oppscore += (tq.value);
                                        if(tq.y1c)
                                            numoCs[tq.y1]++;
                                        else if(tq.y2c)
                                            numoCs[tq.y2]++;
                                        else 
                                            numoCs[tq.y3]++;
                                    }
                                    if (tq.y1e || tq.y2e || tq.y3e) {
                                        oppscore -= (tq.value / 2);
                                    }
                                    if (tq.y1f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.y2f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.y3f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.yel_foul) {
                                        oppscore -= 5;
                                    }
                                    break;
                                // Same counting for 20s into the n20 counters.
                                case 20:
                                    if (tq.r1c) {
                                        ppg += tq.value;
                                        numCs[tq.r1]++;
                                        ppg2 += tq.value;
                                        if(tq.r1i)
                                        {
                                            n20ci++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            n20crr++;
                                        }else{
                                            n20cni++;
                                        }
                                    }
                                    if (tq.r2c) {
                                        ppg += tq.value;
                                        numCs[tq.r2]++;
                                        ppg2 += tq.value;
                                        if(tq.r2i)
                                        {
                                            n20ci++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            n20crr++;
                                        }else{
                                            n20cni++;
                                        }
                                    }
                                    if (tq.r3c) {
                                        ppg += tq.value;
                                        numCs[tq.r3]++;
                                        ppg2 += tq.value;
                                        if(tq.r3i)
                                        {
                                            n20ci++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            n20crr++;
                                        }else{
                                            n20cni++;
                                        }
                                    }
                                    if (tq.r1e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        if(tq.r1i)
                                        {
                                            n20ei++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            n20err++;
                                        }else{
                                            n20eni++;
                                        }
                                    }
                                    if (tq.r2e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        if(tq.r2i)
                                        {
                                            n20ei++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            n20err++;
                                        }else{
                                            n20eni++;
                                        }
                                    }
                                    if (tq.r3e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        if(tq.r3i)
                                        {
                                            n20ei++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            n20err++;
                                        }else{
                                            n20eni++;
                                        }
                                    }
                                    if (tq.r1f) {
                                        ppg -= 5;
                                    }
                                    if (tq.r2f) {
                                        ppg -= 5;
                                    }
                                    if (tq.r3f) {
                                        ppg -= 5;
                                    }
                                    if (tq.red_foul) {
                                        ppg -= 5;
                                    }
                                    
                                    if (tq.y1c || tq.y2c || tq.y3c) {
                                        oppscore += (tq.value);
                                        if(tq.y1c)
                                            numoCs[tq.y1]++;
                                        else if(tq.y2c)
                                            numoCs[tq.y2]++;
                                        else 
                                            numoCs[tq.y3]++;
                                    }
                                    if (tq.y1e || tq.y2e || tq.y3e) {
                                        oppscore -= (tq.value / 2);
                                    }
                                    if (tq.y1f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.y2f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.y3f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.yel_foul) {
                                        oppscore -= 5;
                                    }
                                    break;
                                // Every value other than 10 and 20 is counted in the n30 counters.
                                default:
                                    if (tq.r1c) {
                                        ppg += tq.value;
                                        numCs[tq.r1]++;
                                        ppg2 += tq.value;
                                        if(tq.r1i)
                                        {
                                            n30ci++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            n30crr++;
                                        }else{
                                            n30cni++;
                                        }
                                    }
                                    if (tq.r2c) {
                                        ppg += tq.value;
                                        numCs[tq.r2]++;
                                        ppg2 += tq.value;
                                        if(tq.r2i)
                                        {
                                            n30ci++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            n30crr++;
                                        }else{
                                            n30cni++;
                                        }
                                    }
                                    if (tq.r3c) {
                                        ppg += tq.value;
                                        numCs[tq.r3]++;
                                        ppg2 += tq.value;
                                        if(tq.r3i)
                                        {
                                            n30ci++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            n30crr++;
                                        }else{
                                            n30cni++;
                                        }
                                    }
                                    if (tq.r1e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        if(tq.r1i)
                                        {
                                            n30ei++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            n30err++;
                                        }else{
                                            n30eni++;
                                        }
                                    }
                                    if (tq.r2e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        if(tq.r2i)
                                        {
                                            n30ei++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            n30err++;
                                        }else{
                                            n30eni++;
                                        }
                                    }
                                    if (tq.r3e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        if(tq.r3i)
                                        {
                                            n30ei++;
                                        }else if(tq.y1e || tq.y2e || tq.y3e)
                                        {
                                            n30err++;
                                        }else{
                                            n30eni++;
                                        }
                                    }
                                    if (tq.r1f) {
                                        ppg -= 5;
                                    }
                                    if (tq.r2f) {
                                        ppg -= 5;
                                    }
                                    if (tq.r3f) {
                                        ppg -= 5;
                                    }
                                    if (tq.red_foul) {
                                        ppg -= 5;
                                    }

                                    if (tq.y1c || tq.y2c || tq.y3c) {
                                        oppscore += (tq.value);
                                        if(tq.y1c)
                                            numoCs[tq.y1]++;
                                        else if(tq.y2c)
                                            numoCs[tq.y2]++;
                                        else 
                                            numoCs[tq.y3]++;
                                    }
                                    if (tq.y1e || tq.y2e || tq.y3e) {
                                        oppscore -= (tq.value / 2);
                                    }
                                    if (tq.y1f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.y2f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.y3f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.yel_foul) {
                                        oppscore -= 5;
                                    }
                                    break;
                            }
                        }
                        // quiz-out bonus for every quizzer who reached the quiz-out count
                        for(ii = 0;ii < 5;ii++)
                        {
                            // Example: quiz_out 4 with seat counts 4, 2, 0, 0, 0 adds 10. A
                            // quiz_out of 0 or less would give all five seats the bonus, adding
                            // 50.
                            if(numCs[ii] >= summary.quiz_out)
                            {
                                ppg += 10;
                            }
                        }
                        
                        // teamscore includes the bonus; ppg becomes the running percent sum plus
                        // this game's percent, while ppg2 excludes bonus, fouls and quiz-out
                        // bonus.
                        teamscore = (int)ppg;
                        ppg = holdppg + ((double)teamscore / (double)totalPts[lockedQuestions[ranknum - 1] - 1])*100;
                        ppg2 = holdppg2 + (ppg2 / totalPts[lockedQuestions[ranknum - 1] - 1]) * 100;
                        
                        // The opponent gets the same quiz-out bonus from numoCs before its percent
                        // is added to papg.
                        for(ii = 0;ii < 5;ii++)
                        {
                            if(numoCs[ii] >= summary.quiz_out)
                            {
                                oppscore += 10;
                            }
                        }
                        papg += ((double)oppscore / (double)totalPts[lockedQuestions[ranknum - 1] - 1]) * 100;
                        
                        // High, low and margin use raw scores including both bonuses.
                        maxScore = Math.max(maxScore,teamscore);
                        minScore = Math.min(minScore,teamscore);
                        mrg += (teamscore - oppscore);
                        
                        // The projection adds to the raw score its share of remainingPts at the
                        // locked number. Example: teamscore 120, totalPts 200 and remainingPts 100
                        // give 120 + 60 = 180.
                        projppg = holdprojppg + teamscore + ((double)teamscore / (double)totalPts[lockedQuestions[ranknum - 1]-1])*1.00*remainingPts[lockedQuestions[ranknum - 1]-1];
                        projpapg = holdprojpapg + oppscore + ((double)oppscore / (double)totalPts[lockedQuestions[ranknum - 1]-1])*1.00*remainingPts[lockedQuestions[ranknum - 1]-1];
                        
                        // lock adds the locked question number when the team outscores the
                        // opponent, else maxlock minus that number; a tie counts as the second
                        // case. Example with maxlock 30 and lock 18: a win adds 18, a loss or tie
                        // adds 12.
                        if(teamscore > oppscore)
                        {
                            lock += lockedQuestions[ranknum - 1];
                        }else{
                            lock = (lock+maxlock-lockedQuestions[ranknum - 1]);
                        }
                    }else if (summary.getYellowTeam() != null && summary.getYellowTeam().getName().equalsIgnoreCase(team.getName())) 
                    {                    
                        // Yellow side: the same steps with seats swapped, so this team's seats are
                        // y1 to y3.
                        totalplayed++;
                        
                        double holdppg = ppg;
                        ppg = 0;
                        
                        double holdppg2 = ppg2;
                        ppg2 = 0;
                        
                        double holdprojppg = projppg;
                        double holdprojpapg = projpapg;
                        
                        for(ii = 0;ii < 5;ii++)
                        {
                            numCs[ii] = 0;
                        }
                        for(ii = 0;ii < 5;ii++)
                        {
                            numoCs[ii] = 0;
                        }
                        
                        Question tq;
                        // A yellow bonus adds 10 to this team; a red bonus sets the opponent's
                        // score to 10.
                        if (summary.yellow_bonus) {
                            ppg += 10;
                        }
                        if (summary.red_bonus) {
                            oppscore = 10;
                        }
                        int m;
                        for (m = 0; m < stopQuestion; m++) {
                            tq = summary.questions[m];
                            switch(tq.value){
                                case 10:
                                    if (tq.y1c) {
                                        ppg += tq.value;
                                        // Yellow corrects record their seat index in numCs for the
                                        // quiz-out bonus.
                                        numCs[tq.y1]++;
                                        ppg2 += tq.value;
                                        if(tq.y1i)
                                        {
                                            n10ci++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            // A yellow correct counts as rr when any red seat
                                            // erred on the same question.
                                            n10crr++;
                                        }else{
                                            n10cni++;
                                        }
                                    }
                                    if (tq.y2c) {
                                        ppg += tq.value;
                                        numCs[tq.y2]++;
                                        ppg2 += tq.value;
                                        if(tq.y2i)
                                        {
                                            n10ci++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            n10crr++;
                                        }else{
                                            n10cni++;
                                        }
                                    }
                                    if (tq.y3c) {
                                        ppg += tq.value;
                                        numCs[tq.y3]++;
                                        ppg2 += tq.value;
                                        if(tq.y3i)
                                        {
                                            n10ci++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            n10crr++;
                                        }else{
                                            n10cni++;
                                        }
                                    }
                                    // Yellow errors use the same i, rr, ni choice with red errors
                                    // deciding rr.
                                    if (tq.y1e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        if(tq.y1i)
                                        {
                                            n10ei++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            n10err++;
                                        }else{
                                            n10eni++;
                                        }
                                    }
                                    if (tq.y2e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        if(tq.y2i)
                                        {
                                            n10ei++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            n10err++;
                                        }else{
                                            n10eni++;
                                        }
                                    }
                                    if (tq.y3e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        if(tq.y3i)
                                        {
                                            n10ei++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            n10err++;
                                        }else{
                                            n10eni++;
                                        }
                                    }
                                    if (tq.y1f) {
                                        ppg -= 5;
                                    }
                                    if (tq.y2f) {
                                        ppg -= 5;
                                    }
                                    if (tq.y3f) {
                                        ppg -= 5;
                                    }
                                    if (tq.yel_foul) {
                                        ppg -= 5;
                                    }

                                    // The opponent seat count again uses only the first flagged
                                    // red seat.
                                    if (tq.r1c || tq.r2c || tq.r3c) {
                                        oppscore += (tq.value);
                                        if(tq.r1c)
                                            numoCs[tq.r1]++;
                                        else if(tq.r2c)
                                            numoCs[tq.r2]++;
                                        else 
                                            numoCs[tq.r3]++;
                                    }
                                    if (tq.r1e || tq.r2e || tq.r3e) {
                                        oppscore -= (tq.value / 2);
                                    }
                                    if (tq.r1f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.r2f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.r3f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.red_foul) {
                                        oppscore -= 5;
                                    }
                                    break;
                                    
                                // Same yellow counting for 20s.
                                case 20:
                                    if (tq.y1c) {
                                        ppg += tq.value;
                                        numCs[tq.y1]++;
                                        ppg2 += tq.value;
                                        if(tq.y1i)
                                        {
                                            n20ci++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            n20crr++;
                                        }else{
                                            n20cni++;
                                        }
                                    }
                                    if (tq.y2c) {
                                        ppg += tq.value;
                                        numCs[tq.y2]++;
                                        ppg2 += tq.value;
                                        if(tq.y2i)
                                        {
                                            n20ci++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            n20crr++;
                                        }else{
                                            n20cni++;
                                        }
                                    }
                                    if (tq.y3c) {
                                        ppg += tq.value;
                                        numCs[tq.y3]++;
                                        ppg2 += tq.value;
                                        if(tq.y3i)
                                        {
                                            n20ci++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            n20crr++;
                                        }else{
                                            n20cni++;
                                        }
                                    }
                                    if (tq.y1e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        if(tq.y1i)
                                        {
                                            n20ei++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            n20err++;
                                        }else{
                                            n20eni++;
                                        }
                                    }
                                    if (tq.y2e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        if(tq.y2i)
                                        {
                                            n20ei++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            n20err++;
                                        }else{
                                            n20eni++;
                                        }
                                    }
                                    if (tq.y3e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        if(tq.y3i)
                                        {
                                            n20ei++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            n20err++;
                                        }else{
                                            n20eni++;
                                        }
                                    }
                                    if (tq.y1f) {
                                        ppg -= 5;
                                    }
                                    if (tq.y2f) {
                                        ppg -= 5;
                                    }
                                    if (tq.y3f) {
                                        ppg -= 5;
                                    }
                                    if (tq.yel_foul) {
                                        ppg -= 5;
                                    }

                                    if (tq.r1c || tq.r2c || tq.r3c) {
                                        oppscore += (tq.value);
                                        if(tq.r1c)
                                            numoCs[tq.r1]++;
                                        else if(tq.r2c)
                                            numoCs[tq.r2]++;
                                        else 
                                            numoCs[tq.r3]++;
                                    }
                                    if (tq.r1e || tq.r2e || tq.r3e) {
                                        oppscore -= (tq.value / 2);
                                    }
                                    if (tq.r1f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.r2f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.r3f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.red_foul) {
                                        oppscore -= 5;
                                    }
                                    break;
                                // Every other value goes to the n30 counters, as on the red side.
                                default:
                                    if (tq.y1c) {
                                        ppg += tq.value;
                                        numCs[tq.y1]++;
                                        ppg2 += tq.value;
                                        if(tq.y1i)
                                        {
                                            n30ci++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            n30crr++;
                                        }else{
                                            n30cni++;
                                        }
                                    }
                                    if (tq.y2c) {
                                        ppg += tq.value;
                                        numCs[tq.y2]++;
                                        ppg2 += tq.value;
                                        if(tq.y2i)
                                        {
                                            n30ci++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            n30crr++;
                                        }else{
                                            n30cni++;
                                        }
                                    }
                                    if (tq.y3c) {
                                        ppg += tq.value;
                                        numCs[tq.y3]++;
                                        ppg2 += tq.value;
                                        if(tq.y3i)
                                        {
                                            n30ci++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            n30crr++;
                                        }else{
                                            n30cni++;
                                        }
                                    }
                                    if (tq.y1e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        if(tq.y1i)
                                        {
                                            n30ei++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            n30err++;
                                        }else{
                                            n30eni++;
                                        }
                                    }
                                    if (tq.y2e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        if(tq.y2i)
                                        {
                                            n30ei++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            n30err++;
                                        }else{
                                            n30eni++;
                                        }
                                    }
                                    if (tq.y3e) {
                                        ppg -= (tq.value / 2);
                                        ppg2 -= (tq.value / 2);
                                        
                                        if(tq.y3i)
                                        {
                                            n30ei++;
                                        }else if(tq.r1e || tq.r2e || tq.r3e)
                                        {
                                            n30err++;
                                        }else{
                                            n30eni++;
                                        }
                                    }
                                    if (tq.y1f) {
                                        ppg -= 5;
                                    }
                                    if (tq.y2f) {
                                        ppg -= 5;
                                    }
                                    if (tq.y3f) {
                                        ppg -= 5;
                                    }
                                    if (tq.yel_foul) {
                                        ppg -= 5;
                                    }

                                    if (tq.r1c || tq.r2c || tq.r3c) {
                                        oppscore += (tq.value);
                                        if(tq.r1c)
                                            numoCs[tq.r1]++;
                                        else if(tq.r2c)
                                            numoCs[tq.r2]++;
                                        else 
                                            numoCs[tq.r3]++;
                                    }
                                    if (tq.r1e || tq.r2e || tq.r3e) {
                                        oppscore -= (tq.value / 2);
                                    }
                                    if (tq.r1f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.r2f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.r3f) {
                                        oppscore -= 5;
                                    }
                                    if (tq.red_foul) {
                                        oppscore -= 5;
                                    }
                                    break;
                            }
                        }
                        // quiz-out bonus for every quizzer who reached the quiz-out count
                        for(ii = 0;ii < 5;ii++)
                        {
                            if(numCs[ii] >= summary.quiz_out)
                            {
                                ppg += 10;
                            }
                        }
                        // Same percent conversion as the red side, using this game's totalPts
                        // entry.
                        teamscore = (int)ppg;
                        ppg = holdppg + ((double)teamscore / (double)totalPts[lockedQuestions[ranknum - 1] - 1])*100;
                        ppg2 = holdppg2 + (ppg2 / totalPts[lockedQuestions[ranknum - 1] - 1]) * 100;

                        // The red opponent's quiz-out bonus comes from numoCs, as on the red side.
                        for(ii = 0;ii < 5;ii++)
                        {
                            if(numoCs[ii] >= summary.quiz_out)
                            {
                                oppscore += 10;
                            }
                        }
                        papg += ((double)oppscore / (double)totalPts[lockedQuestions[ranknum - 1] - 1]) * 100;
                        maxScore = Math.max(maxScore,teamscore);
                        minScore = Math.min(minScore,teamscore);
                        mrg += (teamscore - oppscore);
                        
                        // Projections mirror the red side.
                        projppg = holdprojppg + teamscore + ((double)teamscore / (double)totalPts[lockedQuestions[ranknum - 1]-1])*1.00*remainingPts[lockedQuestions[ranknum - 1]-1];
                        projpapg = holdprojpapg + oppscore + ((double)oppscore / (double)totalPts[lockedQuestions[ranknum - 1]-1])*1.00*remainingPts[lockedQuestions[ranknum - 1]-1];
                        
                        // Same lock rule as the red side.
                        if(teamscore > oppscore)
                        {
                            lock += lockedQuestions[ranknum - 1];
                        }else{
                            lock = (lock+maxlock-lockedQuestions[ranknum - 1]);
                        }
                    }    
                }    
                
                // A team with no games gets zeros in every averaged column, while maxScore and
                // minScore keep -350 and 350.
                if (totalplayed == 0) {
                    ppg = 0;
                    ppg2 = 0;
                    papg = 0;
                    mrg = 0;
                    lock = 0;
                    projppg = 0;
                    projpapg = 0;
                }else {
                    // lock, projppg and projpapg are averaged over the same totalplayed as the
                    // percents. Example: lock figures of 18 and 12 over two games give 15.0.
                    ppg = ppg / totalplayed;
                    ppg2 = ppg2 / totalplayed;
                    papg = papg / totalplayed;
                    mrg = mrg / totalplayed;
                    lock = lock / totalplayed;
                    projppg = projppg / totalplayed;
                    projpapg = projpapg / totalplayed;
                }
                // Columns 26 to 28 are lock, projppg and projpapg; this table is returned without
                // sorting.
                data[teamcount] = new Object[]{team.getShortName(), new Integer(totalplayed), new Double(ppg), new Double(ppg2), new Double(papg), new Double(mrg), 
                    new Integer(maxScore), new Integer(minScore),
                    new Integer(n10cni), new Integer(n10ci), new Integer(n10crr), new Integer(n10eni), new Integer(n10ei), new Integer(n10err),
                    new Integer(n20cni), new Integer(n20ci), new Integer(n20crr), new Integer(n20eni), new Integer(n20ei), new Integer(n20err),
                    new Integer(n30cni), new Integer(n30ci), new Integer(n30crr), new Integer(n30eni), new Integer(n30ei), new Integer(n30err),
                    new Double(lock), new Double(projppg), new Double(projpapg)};
                teamcount++;
            }
        }
        return data;
    }

    /**
     * Orders rows by column 5, highest first; in generatePPSStats that is the value copied from
     * generateQuizzerPPSStats. The cast needs a Double there, and a null entry would throw when
     * unboxed for compareTo.
     */
    class RankComparator implements Comparator<Object[]>
    {
        @Override
        public int compare (Object[] obj1, Object[] obj2)
        {
            Object[] row1 = obj1;
            Object[] row2 = obj2;
            return ((Double) row2[5]).compareTo((Double) row1[5]);
        }
    }

    /**
     * Orders rows by column 3, highest first, cast to Double; it applies to tables whose column 3
     * is a Double, such as the percent column of generatePPSStats.
     */
    class PCComparator implements Comparator<Object[]>
    {
        @Override
        public int compare (Object[] obj1, Object[] obj2)
        {
            Object[] row1 = obj1;
            Object[] row2 = obj2;
            return ((Double) row2[3]).compareTo((Double) row1[3]);
        }
    }

    /**
     * Orders rows by column 28 ascending, the place computed in generateTeamStatistics, so lower
     * places come first.
     */
    class TeamRankComparator implements Comparator<Object[]>
    {
        @Override
        public int compare (Object[] obj1, Object[] obj2)
        {
            Object[] row1 = obj1;
            Object[] row2 = obj2;
            return ((Integer) row1[28]).compareTo((Integer) row2[28]);
        }
    }

    /**
     * Orders team rows with more wins first. Equal wins fall to head-to-head: team1's games are
     * scanned from the end of its list, and the first game against team2 decides, its winner
     * sorting first. With no meeting, column 6 is compared as a Double, highest first.
     */
    class TeamComparator implements Comparator<Object[]>
    {
        @Override
        public int compare (Object[] obj1, Object[] obj2)
        {
            Object[] row1 = obj1;
            Object[] row2 = obj2;
            int wins2 = (Integer) row2[2];
            int wins1 = (Integer) row1[2];
            if(wins2 == 0)
            {
                if(wins2 == wins1)
                    return 0;
            }
            if (wins2 < wins1) {
                return -1;
            } else if (wins2 > wins1) {
                return 1;
            }
            // Wins are tied, compare head-to-head records.
            String team1name = (String) row1[0];
            // Teams are looked up by index from 0 until both column 0 strings match a team short
            // name case-insensitively, so both must be present among currentTourney's teams.
            String team2name = (String) row2[0];
            Team team1 = null;
            Team team2 = null;
            int i, count;
            count = 0;
            while ((team1 == null) || (team2 == null)) {
                Team thisTeam = EvvoVikApp.currentTourney.getTeam(count);
                if (thisTeam.getShortName().equalsIgnoreCase(team1name)) {
                    team1 = thisTeam;
                }
                if (thisTeam.getShortName().equalsIgnoreCase(team2name)) {
                    team2 = thisTeam;
                }
                count++;
            }
            // Scanning from the last entry means the latest meeting by list order decides when the
            // teams met more than once.
            for (i = team1.getGamesPlayed().size() - 1; i > -1; i--) {
                QuizSummary sum = EvvoVikApp.currentTourney.matrix.game_results[team1.games_played.get(i).intValue() - 1];
                if (sum.getRedTeam().getName().equalsIgnoreCase(team1.getName())) {
                    if (sum.getYellowTeam().getName().equalsIgnoreCase(team2.getName())) {
                        if (sum.winner == QuizSummary.RED) {
                            return -1;
                        }
                        return 1;
                    }
                }
                else if (sum.getYellowTeam().getName().equalsIgnoreCase(team1.getName())) {
                    if (sum.getRedTeam().getName().equalsIgnoreCase(team2.getName())) {
                        if (sum.winner == QuizSummary.YELLOW) {
                            return -1;
                        }
                        return 1;
                    }
                }
            }
            // Column 6 is papg in generateTeamStats and mrg in generateTeamStatistics, so this
            // final tie-break depends on the caller.
            return ((Double) row2[6]).compareTo((Double) row1[6]);
        }
    }

    /**
     * Tests a single character: true for '0' to '9' and for '-', false for everything else,
     * including '+' and '.'.
     */
    private static boolean isNumeric (char c)
    {
        return (c >= '0' && c <= '9') || c == '-';
    }

}
