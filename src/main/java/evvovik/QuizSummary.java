/*
 * Records the outcome of one game between a red and a yellow slot. It holds the team totals, the
 * per-quizzer score lists, the bonuses and the indexes of the two teams in
 * EvvoVikApp.currentTourney, not the teams themselves. Team lookups go through those indexes on
 * every call, so a summary resolves against whichever tourney is current when it is read. Each
 * per-quizzer list runs parallel to its team's quizzers list: entry j belongs to quizzers.get(j),
 * and the web, high-scorer and equality methods all rely on that order. Scores are rendered either
 * as quoted brace literals for storage or as HTML lists, and makeCopy gives a copy with its own
 * lists.
 */
package evvovik;

import java.io.Serializable;
import java.util.ArrayList;

public class QuizSummary implements Serializable {

    static final long serialVersionUID = 1L;

    /**
     * These are the values compared against winner and against the position passed to
     * getTeamAtPosition; any byte other than RED is treated as yellow by those methods.
     */
    public static byte RED = 0;
    public static byte YELLOW = 1;

    int gamenum;
    Boolean quiz_over;
    byte winner;
    Integer red_score;
    Integer yellow_score;
    ArrayList<Integer> red_ind_scores;
    ArrayList<Integer> yellow_ind_scores;
    String quiz_uid;
    Integer red_bonus;
    Integer yellow_bonus;

    /**
     * Indexes into the current tourney's teams. 999 marks an empty slot, for which the team
     * getters return null and the name getters return an empty string.
     */
    int red_team_idx, yellow_team_idx;

    /**
     * Leaves every field at its Java default, so quiz_over and both bonuses start null and both
     * team indexes start at 0 rather than at the 999 empty marker. makeCopy builds on this
     * constructor and then overwrites each field.
     */
    public QuizSummary() {

    }

    /**
     * Starts an unfinished game with both bonuses at 10 and both team slots empty (999).
     */
    public QuizSummary(int _gamenum) {

        gamenum = _gamenum;
        quiz_over = false;
        red_bonus = 10;
        yellow_bonus = 10;
        red_team_idx = 999;
        yellow_team_idx = 999;
    }

    /**
     * Returns null until quiz_over is set. After that, a winner equal to RED gives the red team
     * and any other value gives the yellow team.
     */
    public Team getWinningTeam() {
        if (!quiz_over) {
            return null;
        }
        if (winner == RED) {
            return getRedTeam();
        } else {
            return getYellowTeam();
        }
    }

    /**
     * Follows the same rule as getWinningTeam but yields an index, with -1 meaning the game is not
     * over. The result can still be 999 if the winning slot is empty.
     */
    public int getWinningTeamIdx() {
        if (!quiz_over) {
            return -1;
        }
        if (winner == RED) {
            return getRedTeamIdx();
        } else {
            return getYellowTeamIdx();
        }
    }

    public Team getTeamAtPosition(byte position) {
        if (position == RED) {
            return getRedTeam();
        } else {
            return getYellowTeam();
        }
    }

    /**
     * Builds a single-quoted brace list; for example, scores [20, 0, 30] give '{20,0,30}'. The
     * closing "}'" is appended only after the last element, which is why an empty or null list
     * needs the separate early return of '{}'.
     */
    public String getRedScoresString() {
        // Format the scores as a database array literal
        if (red_ind_scores == null || red_ind_scores.isEmpty()) {
            return "'{}'";
        }
        String scores = "'{";
        for (int j = 0; j < red_ind_scores.size(); j++) {
            scores += String.valueOf(red_ind_scores.get(j));
            if (j == red_ind_scores.size() - 1) {
                scores += "}'";
            } else {
                scores += ",";
            }
        }
        return scores;

    }

    public String getYellowScoresString() {
        // Format the scores as a database array literal
        if (yellow_ind_scores == null || yellow_ind_scores.isEmpty()) {
            return "'{}'";
        }
        String scores = "'{";
        for (int j = 0; j < yellow_ind_scores.size(); j++) {
            scores += String.valueOf(yellow_ind_scores.get(j));
            if (j == yellow_ind_scores.size() - 1) {
                scores += "}'";
            } else {
                scores += ",";
            }
        }
        return scores;

    }

    /**
     * Pairs each score with the name of the red quizzer at the same index, giving items such as
     * "<li>first last : 20</li>". The red team must therefore be assigned and hold at least as
     * many quizzers as there are scores. An empty list falls through the loop and yields
     * "<ul></ul>".
     */
    public String getRedScoresForWeb() {
        if (red_ind_scores == null) {
            return "<ul></ul>";
        }
        String scores = "<ul>";
        for (int j = 0; j < red_ind_scores.size(); j++) {
            scores += "<li>"
                    + getRedTeam().quizzers.get(j).getName()
                    + " : "
                    + String.valueOf(red_ind_scores.get(j))
                    + "</li>";
        }
        return (scores + "</ul>");

    }

    /**
     * Works like getRedScoresForWeb, pairing each score by index with the yellow team's quizzers.
     */
    public String getYellowScoresForWeb() {
        if (yellow_ind_scores == null) {
            return "<ul></ul>";
        }
        String scores = "<ul>";
        for (int j = 0; j < yellow_ind_scores.size(); j++) {
            scores += "<li>"
                    + getYellowTeam().quizzers.get(j).getName()
                    + " : "
                    + String.valueOf(yellow_ind_scores.get(j))
                    + "</li>";
        }
        return (scores + "</ul>");

    }

    /**
     * When either slot resolves to null, the team objects are concatenated directly, so the text
     * shows "null"; otherwise both short names are used.
     */
    @Override
    public String toString() {
        if (getRedTeam() == null || getYellowTeam() == null) {
            return "Quiz " + gamenum + ", red: " + getRedTeam() + ", yellow: " + getYellowTeam();
        } else {
            return "Quiz " + gamenum + ", red: " + getRedTeam().getShortName()
                    + ", yellow: " + getYellowTeam().getShortName();
        }
    }

    /**
     * Fills in 10 when the bonus is null, as it is after the no-argument constructor, and stores
     * that value so later reads see the same number.
     */
    public Integer getRedBonus() {

        if (red_bonus == null) {
            red_bonus = 10;
        }
        return red_bonus;
    }

    public void setRedBonus(Integer bonus) {

        red_bonus = bonus;
    }

    /**
     * Applies the same null-to-10 defaulting as getRedBonus.
     */
    public Integer getYellowBonus() {

        if (yellow_bonus == null) {
            yellow_bonus = 10;
        }
        return yellow_bonus;
    }

    public void setYellowBonus(Integer bonus) {

        yellow_bonus = bonus;
    }

    /**
     * Returns two strings. Slot 0 lists everyone holding the top individual score and slot 1
     * everyone holding the second distinct score, each entry written "name - N Pts", joined by ",
     * ", with red quizzers before yellow ones. Example: red [30, 20] and yellow [30] give "A - 30
     * Pts, C - 30 Pts" and "B - 20 Pts". If either score list is null, both slots stay empty
     * strings.
     */
    public String[] getHighScorers() {
        String[] highScorers = new String[2];
        highScorers[0] = "";
        highScorers[1] = "";
        // hs0 and hs1 always hold the same text as highScorers[0] and highScorers[1], and each
        // append is built from them.
        String hs0 = "";
        String hs1 = "";
        Integer[] highScores = calculateHighScores();
        if (red_ind_scores != null && yellow_ind_scores != null) {
            for (int j = 0; j < red_ind_scores.size(); j++) {
                if (red_ind_scores.get(j).intValue() == highScores[0].intValue()) {
                    if (highScorers[0].equalsIgnoreCase("")) {
                        highScorers[0] = getRedTeam().quizzers.get(j).getName() + " - " + highScores[0] + " Pts";
                        hs0 = getRedTeam().quizzers.get(j).getName() + " - " + highScores[0] + " Pts";
                    } else {
                        highScorers[0] = hs0 + ", " + getRedTeam().quizzers.get(j).getName() + " - " + highScores[0] + " Pts";
                        hs0 = hs0 + ", " + getRedTeam().quizzers.get(j).getName() + " - " + highScores[0] + " Pts";
                    }
                } else if (highScores[1] > 0 && red_ind_scores.get(j).intValue() == highScores[1].intValue()) {
                    if (highScorers[1].equalsIgnoreCase("")) {
                        highScorers[1] = getRedTeam().quizzers.get(j).getName() + " - " + highScores[1] + " Pts";
                        hs1 = getRedTeam().quizzers.get(j).getName() + " - " + highScores[1] + " Pts";
                    } else {
                        highScorers[1] = hs1 + ", " + getRedTeam().quizzers.get(j).getName() + " - " + highScores[1] + " Pts";
                        hs1 = hs1 + ", " + getRedTeam().quizzers.get(j).getName() + " - " + highScores[1] + " Pts";
                    }
                }
            }
            for (int j = 0; j < yellow_ind_scores.size(); j++) {
                if (yellow_ind_scores.get(j).intValue() == highScores[0].intValue()) {
                    if (highScorers[0].equalsIgnoreCase("")) {
                        highScorers[0] = getYellowTeam().quizzers.get(j).getName() + " - " + highScores[0] + " Pts";
                        hs0 = getYellowTeam().quizzers.get(j).getName() + " - " + highScores[0] + " Pts";
                    } else {
                        highScorers[0] = hs0 + ", " + getYellowTeam().quizzers.get(j).getName() + " - " + highScores[0] + " Pts";
                        hs0 = hs0 + ", " + getYellowTeam().quizzers.get(j).getName() + " - " + highScores[0] + " Pts";
                    }
                } else if (highScores[1] > 0 && yellow_ind_scores.get(j).intValue() == highScores[1].intValue()) {
                    if (highScorers[1].equalsIgnoreCase("")) {
                        highScorers[1] = getYellowTeam().quizzers.get(j).getName() + " - " + highScores[1] + " Pts";
                        hs1 = getYellowTeam().quizzers.get(j).getName() + " - " + highScores[1] + " Pts";
                    } else {
                        highScorers[1] = hs1 + ", " + getYellowTeam().quizzers.get(j).getName() + " - " + highScores[1] + " Pts";
                        hs1 = hs1 + ", " + getYellowTeam().quizzers.get(j).getName() + " - " + highScores[1] + " Pts";
                    }
                }
            }
            // A second score of zero or less is reported as "none", even if some quizzers have
            // that score.
            if (highScores[1] <= 0) {
                highScorers[1] = "none";
            }
        }
        return highScorers;

    }

    /**
     * Needs both lists to be non-null and at least one red score, because the scan seeds high from
     * red_ind_scores.get(0). If either list is null, both slots are null.
     */
    public Integer[] calculateHighScores() {
        // Calculate the two highest distinct scores. If no second score exists,
        // the slot for the second high score stays at -1000
        Integer[] highScores = new Integer[2];
        if (red_ind_scores != null && yellow_ind_scores != null) {
            int high = red_ind_scores.get(0).intValue();
            int high2 = -1000;
            // Example: red [20, 30, 30] and yellow [10, 20]. 30 beats 20, so high2 becomes 20 and
            // high becomes 30; the second 30 equals high and is skipped. Yellow 10 and 20 are not
            // above high2 (20), so the result is [30, 20]. A value equal to high2 changes nothing,
            // so repeated runner-up scores are harmless.
            for (int j = 1; j < red_ind_scores.size(); j++) {
                // When a new top score appears, the old top is demoted to high2, which keeps high2
                // strictly below high.
                if (red_ind_scores.get(j).intValue() > high) {
                    high2 = high;
                    high = red_ind_scores.get(j).intValue();
                } else if (red_ind_scores.get(j).intValue() > high2 && red_ind_scores.get(j).intValue() != high) {
                    // a score tied with the high score is not a runner-up
                    high2 = red_ind_scores.get(j).intValue();
                }
            }
            for (Integer yellow_ind_score : yellow_ind_scores) {
                if (yellow_ind_score.intValue() > high) {
                    high2 = high;
                    high = yellow_ind_score;
                } else if (yellow_ind_score.intValue() > high2 && yellow_ind_score.intValue() != high) {
                    // a score tied with the high score is not a runner-up
                    high2 = yellow_ind_score;
                }
            }
            highScores[0] = high;
            highScores[1] = high2;
        } else {
            highScores[0] = null;
            highScores[1] = null;
        }
        return highScores;
    }

    /**
     * Copies every field. The score lists get new ArrayLists holding the same Integer elements, so
     * changing a copy's lists leaves this summary's lists alone; a null list stays null. Bonuses
     * are copied as stored, so a null bonus stays null in the copy.
     */
    public QuizSummary makeCopy() {
        QuizSummary qcopy = new QuizSummary();

        qcopy.gamenum = gamenum;
        qcopy.quiz_over = quiz_over;
        qcopy.winner = winner;
        qcopy.red_score = red_score;
        qcopy.yellow_score = yellow_score;
        if (red_ind_scores != null) {
            qcopy.red_ind_scores = new ArrayList<>();
            red_ind_scores.stream().forEach((red_ind_score) -> {
                qcopy.red_ind_scores.add(red_ind_score);
            });
        }
        if (yellow_ind_scores != null) {
            qcopy.yellow_ind_scores = new ArrayList<>();
            yellow_ind_scores.stream().forEach((yellow_ind_score) -> {
                qcopy.yellow_ind_scores.add(yellow_ind_score);
            });
        }
        qcopy.quiz_uid = quiz_uid;
        qcopy.red_bonus = red_bonus;
        qcopy.yellow_bonus = yellow_bonus;
        qcopy.red_team_idx = red_team_idx;
        qcopy.yellow_team_idx = yellow_team_idx;
        return qcopy;
    }

    /**
     * Returns null for the 999 marker or for an index at or past the current tourney's num_teams.
     * Otherwise the team is looked up in EvvoVikApp.currentTourney on each call.
     */
    public Team getRedTeam() {

        if (red_team_idx == 999 || red_team_idx >= EvvoVikApp.currentTourney.num_teams) {
            return null;
        } else {
            return EvvoVikApp.currentTourney.getTeam(red_team_idx);
        }
    }

    /**
     * Doubles any single quote in the short name, so O'Brien becomes O''Brien, which is how SQL
     * writes a quote inside a single-quoted literal. An empty or out-of-range slot gives "".
     */
    public String getRedTeamName() {

        if (red_team_idx == 999 || red_team_idx >= EvvoVikApp.currentTourney.num_teams) {
            return "";
        } else {
            return EvvoVikApp.currentTourney.getTeam(red_team_idx).getShortName().replaceAll("'", "''");
        }
    }

    public int getRedTeamIdx() {
        return red_team_idx;
    }

    public void setRedTeamIdx(int _red_team_idx) {
        red_team_idx = _red_team_idx;
    }

    /**
     * Returns null only for the 999 marker; any other index goes straight to the tourney lookup.
     */
    public Team getYellowTeam() {

        if (yellow_team_idx == 999) {
            return null;
        } else {
            return EvvoVikApp.currentTourney.getTeam(yellow_team_idx);
        }
    }

    public String getYellowTeamName() {

        if (yellow_team_idx == 999 || yellow_team_idx >= EvvoVikApp.currentTourney.num_teams) {
            return "";
        } else {
            return EvvoVikApp.currentTourney.getTeam(yellow_team_idx).getShortName().replaceAll("'", "''");

        }
    }

    public int getYellowTeamIdx() {
        return yellow_team_idx;
    }

    public void setYellowTeamIdx(int _yellow_team_idx) {
        yellow_team_idx = _yellow_team_idx;
    }

    /**
     * Compares the two team totals and both per-quizzer lists element by element. It ignores game
     * number, winner, bonuses, uid and team indexes. All four score fields must be non-null on
     * both summaries, because they are unboxed or sized directly. A size mismatch marks that list
     * as unequal without comparing its elements.
     */
    public boolean equalsQuizSummary(QuizSummary othersum) {
        boolean equalsSum = true;
        if (red_score.intValue() != othersum.red_score.intValue()) {
            equalsSum = false;
        }
        if (yellow_score.intValue() != othersum.yellow_score.intValue()) {
            equalsSum = false;
        }
        if (red_ind_scores.size() != othersum.red_ind_scores.size()) {
            equalsSum = false;
        } else {
            for (int i = 0; i < red_ind_scores.size(); i++) {
                if (red_ind_scores.get(i).intValue() != othersum.red_ind_scores.get(i).intValue()) {
                    equalsSum = false;
                }
            }
        }
        if (yellow_ind_scores.size() != othersum.yellow_ind_scores.size()) {
            equalsSum = false;
        } else {
            for (int i = 0; i < yellow_ind_scores.size(); i++) {
                if (yellow_ind_scores.get(i).intValue() != othersum.yellow_ind_scores.get(i).intValue()) {
                    equalsSum = false;
                }
            }
        }

        return equalsSum;
    }

}
