package evvovik;

import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Proposes a session and room for every quiz of the current matrix, such as "A1" for session A in
 * room 1. Each quiz is put in the first session after the quizzes that feed it, with no team
 * playing twice in one session and no more quizzes in a session than there are rooms.
 */
public class PresetNotesDialog {

    /**
     * Modal. Returns one note per quiz of the current matrix, or null when cancelled.
     */
    public static String[] showPresetNotesDialog(JFrame parent, int numTeams) {
        JSpinner roomSpinner = new JSpinner(new SpinnerNumberModel(Math.max(1, numTeams / 4), 1,
                Math.max(1, numTeams / 2), 1));
        int answer = JOptionPane.showConfirmDialog(parent,
                new Object[]{"Number of quiz rooms for this " + numTeams + " team tournament:", roomSpinner},
                "Use Default Sessions", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        if (answer != JOptionPane.OK_OPTION) {
            return null;
        }
        return getSessionNotes(EvvoVikApp.currentTourney.matrix, (Integer) roomSpinner.getValue());
    }

    static String[] getSessionNotes(Matrix mat, int rooms) {
        int numGames = mat.games.length;
        int[] session = new int[numGames];
        ArrayList<HashSet<Integer>> sessionTeams = new ArrayList<>();
        ArrayList<Integer> sessionSize = new ArrayList<>();
        String[] notes = new String[numGames];
        for (int g = 0; g < numGames; g++) {
            int earliest = 0;
            for (int s = 0; s < g; s++) {
                boolean feeds = (mat.winner_locs != null && s < mat.winner_locs.length && mat.winner_locs[s].gamenum == g)
                        || (mat.loser_locs != null && s < mat.loser_locs.length && mat.loser_locs[s].gamenum == g);
                if (feeds) {
                    earliest = Math.max(earliest, session[s] + 1);
                }
            }
            // The "if necessary" championship quiz follows the first championship quiz.
            if (mat.loser_locs != null && g == numGames - 1 && g > 0) {
                earliest = Math.max(earliest, session[g - 1] + 1);
            }
            int red = mat.getGameResultRedIndex(g);
            int yellow = mat.getGameResultYellowIndex(g);
            int s = earliest;
            while (true) {
                if (s == sessionSize.size()) {
                    sessionSize.add(0);
                    sessionTeams.add(new HashSet<>());
                }
                if (sessionSize.get(s) < rooms && !sessionTeams.get(s).contains(red)
                        && !sessionTeams.get(s).contains(yellow)) {
                    break;
                }
                s++;
            }
            session[g] = s;
            sessionSize.set(s, sessionSize.get(s) + 1);
            // 999 marks a team not yet known, which cannot clash.
            if (red != 999) {
                sessionTeams.get(s).add(red);
            }
            if (yellow != 999) {
                sessionTeams.get(s).add(yellow);
            }
            notes[g] = getSessionLabel(s) + sessionSize.get(s);
        }
        return notes;
    }

    /** A to Z, then AA, AB and so on. */
    private static String getSessionLabel(int s) {
        String label = "" + (char) ('A' + s % 26);
        if (s >= 26) {
            label = getSessionLabel(s / 26 - 1) + label;
        }
        return label;
    }
}
