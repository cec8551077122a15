/*
 * Drives the scoresheet through the user interface, then checks the scores, saved files and
 * statistics it leaves behind. The static helpers build on each other: tournament starts afresh
 * and saves a 4-team tournament, openGame reaches a game's GamePanel through the matrix, mark
 * records one answer, and playGame with endAndExit scores, ends and exits game 1. The statistics
 * test in TablesTest reuses tournament and playGame. Practice quizzes go through startPractice and
 * exitPractice instead. Every test here shares the static application state in EvvoVikApp, so each
 * one begins with startFresh, either directly or through tournament.
 */
package evvovik;

import static evvovik.TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import org.junit.jupiter.api.Test;

/**
 * The scoresheet: J20 tournament game, J22 lookup, J23 buzzers, J29/J30 the statistics that read
 * a scored game, J32-J37 practice quizzes, and the rules the scoresheet adds.
 */
class ScoresheetTest {

    /** Starts afresh with one saved 4-team tournament of this type; returns its tree label. */
    static String tournament(byte type) throws Exception {
        startFresh();
        onEdt(() -> {
            EvvoVikApp.setCurrentTourney(new Tournament());
            EvvoVikApp.currentTourney.name = "Spring Invitational";
            EvvoVikApp.currentTourney.districtId = 1;
            EvvoVikApp.currentTourney.type = type;
            // The type is set on each team as well as on the tournament, so the teams and their
            // tournament agree.
            for (Team t : EvvoVikApp.currentTourney.teams) {
                t.type = type;
            }
            // After saveAndReset the test reads currentTourney again outside the lambda for its
            // toString, which callers use as the tournament's node name in the tree.
            EvvoVikApp.saveAndReset();
            return null;
        });
        return EvvoVikApp.currentTourney.toString();
    }

    /** Opens game n's scoresheet the user's way: the matrix, the game, EDIT SCORESHEET. */
    static GamePanel openGame(String name, int n) throws Exception {
        // The scoresheet is cleared first so that the wait below sees the sheet this call opens,
        // not one left over from an earlier game.
        onEdt(() -> EvvoVikApp.scoresheet = null);
        select("Tournaments", name, "Matrix");
        waitFor("matrix", () -> find(EvvoVikApp.frame, MatrixPanel.class, p -> p.isShowing()) != null);
        MatrixPanel mp = onEdt(() -> find(EvvoVikApp.frame, MatrixPanel.class, p -> true));
        // n counts from 1 while sel_rects counts from 0, so game 1 uses sel_rects[0]; the click
        // goes to the centre of that game's rectangle.
        Rectangle2D r = EvvoVikApp.currentTourney.matrix.sel_rects[n - 1];
        // The click event is handed straight to the panel's mouseClicked, and the summary dialog
        // it opens is answered with EDIT SCORESHEET.
        later(() -> mp.mouseClicked(new MouseEvent(mp, MouseEvent.MOUSE_CLICKED, 0, 0, (int) r.getCenterX(), (int) r.getCenterY(), 1, false)));
        answer("Quiz " + n + " Summary", "EDIT SCORESHEET");
        waitFor("scoresheet", () -> EvvoVikApp.scoresheet != null);
        return EvvoVikApp.scoresheet;
    }

    /**
     * Records one answer: q counts questions from 0, red picks the team, quizzer is the seat index
     * within that team and code is an answer code such as C, E, IC, IE or F. It returns false when
     * the scoresheet refuses the mark, as the tests below show for a quizzed-out, unseated or late
     * quizzer.
     */
    static boolean mark(GamePanel gp, int q, boolean red, int quizzer, String code) throws Exception {
        return onEdt(() -> gp.markQuizzer(q, red, quizzer, code));
    }

    /** Scores game 1 (red 25, yellow 30), ends it and exits to the matrix. */
    static GamePanel playGame(String name) throws Exception {
        // Red's 25 is its individual scores of 20 and -5 plus its bonus of 10, as the first test
        // below reads back after restart.
        GamePanel gp = openGame(name, 1);
        assertTrue(mark(gp, 0, true, 0, "C"));
        assertTrue(mark(gp, 1, false, 0, "C"));
        assertTrue(mark(gp, 2, true, 1, "E"));
        assertTrue(mark(gp, 2, false, 1, "C"));
        assertTrue(mark(gp, 3, true, 0, "IC"));
        assertEquals(25, gp.redSum);
        assertEquals(30, gp.yelSum);
        endAndExit(gp);
        // Yellow wins 30 to 25, so the message names Yellow Team 2, with the label's leading
        // spaces.
        assertEquals("   Yellow Team 2 wins!", gp.messageLbl.getText());
        return gp;
    }

    /** End Quiz, then Exit past the question left blank, and waits for game 1's result. */
    static void endAndExit(GamePanel gp) throws Exception {
        // Only game 1 fits this helper, because the wait reads getGameResult(0). End Quiz is
        // clicked directly on its button, and Exit then goes through the toolbar and its confirm
        // dialog.
        onEdt(() -> {
            gp.endQuizBtn.doClick();
            return null;
        });
        click(gp.toolbar, "Exit");
        answer("Confirm Exit of Quiz", "Yes");
        waitFor("result saved", () -> EvvoVikApp.currentTourney.matrix.getGameResult(0).quiz_over);
    }

    @Test
    void tournamentGameScoredEndedAndExitedGoesIntoTheMatrix() throws Exception {
        String name = tournament((byte) 1);
        playGame(name);
        // The result is read after restart, so it must outlast the restart and cannot come only
        // from memory.
        restart();
        QuizSummary sum = EvvoVikApp.currentTourney.matrix.getGameResult(0);
        assertEquals(QuizSummary.YELLOW, sum.winner);
        assertEquals(Integer.valueOf(25), sum.red_score);
        assertEquals(Integer.valueOf(30), sum.yellow_score);
        // Red's individual scores are 20 for the first quizzer and -5 for the second; with the
        // bonus of 10 they make red's 25.
        assertEquals(Arrays.asList(20, -5, 0, 0, 0), sum.red_ind_scores);
        assertEquals(Integer.valueOf(10), sum.getRedBonus());
        assertTrue(EvvoVikApp.currentTourney.matrix.games[0].quiz_over);
        assertTrue(EvvoVikApp.currentTourney.getTeam(1).games_played.contains(1));
        // the winner moves on to game 3
        int winner = sum.getYellowTeamIdx();
        QuizSummary next = EvvoVikApp.currentTourney.matrix.getGameResult(2);
        // The winner may sit on either side of game 3, so both sides are checked.
        assertTrue(next.getRedTeamIdx() == winner || next.getYellowTeamIdx() == winner);
        // The ended game is also written as a file of its own, named from the tournament's file
        // name plus G1.bqf.
        assertTrue(new File("bqdata/quizzes/" + EvvoVikApp.currentTourney.getFileName() + "G1.bqf").exists());
        // reopened, the sheet shows the marks
        GamePanel gp = openGame(name, 1);
        assertTrue(gp.quiz.questions[0].r1c);
        assertEquals(25, gp.redSum);
    }

    @Test
    void teamTotalsCountQuizOutErrorsFoulsAndBonusAndRefuseIneligibleQuizzers() throws Exception {
        GamePanel gp = openGame(tournament((byte) 1), 1);
        // Red's first quizzer answers questions 1 to 6 correctly.
        for (int q = 0; q < 6; q++) {
            assertTrue(mark(gp, q, true, 0, "C"));
        }
        // six correct answers quiz a junior quizzer out: 60 points, 10 more, and no more answers
        assertEquals(10 + 60 + 10, gp.redSum);
        assertFalse(mark(gp, 6, true, 0, "C"));
        assertEquals("Quizzer1 is out of the quiz and cannot answer.", gp.messageLbl.getText());
        // Yellow's fourth seat (index 3) is refused for question 7; the message counts questions
        // from 1 while q counts from 0.
        assertFalse(mark(gp, 6, false, 3, "C"));
        assertTrue(gp.messageLbl.getText().endsWith("is not seated for question 7."));
        // An error and then a foul are both accepted for yellow's first quizzer on the same
        // question.
        assertTrue(mark(gp, 6, false, 0, "E"));
        assertTrue(mark(gp, 6, false, 0, "F"));
        // Once red's second quizzer answers question 7 correctly, a correct answer by yellow on
        // that question is refused.
        assertTrue(mark(gp, 6, true, 1, "C"));
        assertFalse(mark(gp, 6, false, 1, "C"));
        onEdt(() -> {
            gp.markTeam(6, false, "F", (byte) 0);
            gp.yelBonusBox.doClick();
            return null;
        });
        // With only the error, the quizzer foul, the team foul and the bonus box, yellow totals
        // -20.
        assertEquals(-10 - 5 - 5, gp.yelSum);
        // Red is the earlier 80 plus 20 for question 7, which gives 100.
        assertEquals(100, gp.redSum);
        // Red's per-quizzer scores are 70 for the quizzed-out quizzer and 20 for the second
        // quizzer.
        assertEquals(Arrays.asList(70, 20, 0, 0, 0), Arrays.asList(gp.quizzerScores()[0]));
    }

    @Test
    void aTiedTournamentQuizDoesNotEndAndAnUnendedOneCanBeDiscarded() throws Exception {
        String name = tournament((byte) 1);
        GamePanel gp = openGame(name, 1);
        assertTrue(mark(gp, 0, true, 0, "C"));
        assertTrue(mark(gp, 1, false, 0, "C"));
        // Each side has one correct answer, so the totals are level when End Quiz is pressed.
        click(gp.toolbar, "End Quiz");
        answer("Tie Game", "OK");
        sync();
        // A tied tournament quiz stays open after the Tie Game dialog.
        assertFalse(gp.quiz.quiz_over);
        assertEquals("It is a tie game!", gp.messageLbl.getText());
        click(gp.toolbar, "Exit");
        answer("Confirm Exit", "Exit and discard scoresheet");
        waitFor("matrix", () -> find(EvvoVikApp.frame, MatrixPanel.class, p -> p.isShowing()) != null);
        // Discarding leaves the matrix game as it was before: not over, with question 1 unmarked.
        assertFalse(EvvoVikApp.currentTourney.matrix.getGameResult(0).quiz_over);
        assertFalse(EvvoVikApp.currentTourney.matrix.games[0].questions[0].r1c);
    }

    @Test
    void closingConfirmExitKeepsTheScoresheet() throws Exception {
        GamePanel gp = openGame(tournament((byte) 1), 1);
        assertTrue(mark(gp, 0, true, 0, "C"));
        click(gp.toolbar, "Exit");
        // The dialog is closed with a window-closing event rather than a button, and that must act
        // like choosing to stay on the sheet.
        JDialog d = dialog("Confirm Exit");
        onEdt(() -> {
            d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
            return null;
        });
        sync();
        // The same sheet is still current, and its mark is kept.
        assertSame(gp, EvvoVikApp.scoresheet);
        assertTrue(gp.toolbar.isShowing());
        assertTrue(gp.quiz.questions[0].r1c);
    }

    @Test
    void lookupFindsAVerse() throws Exception {
        GamePanel gp = openGame(tournament((byte) 1), 1);
        onEdt(() -> {
            // The word typed in the notes field drives the lookup, and afterwards it is also
            // stored as question 1's notes.
            gp.notesFld.setText("love");
            gp.lookupBtn.doClick();
            return null;
        });
        assertTrue(gp.frame3.isShowing());
        assertTrue(gp.material.lookupArea.getText().toLowerCase().contains("love"));
        assertEquals("love", gp.quiz.questions[0].notes);
    }

    @Test
    void virtualBuzzersCallTheFirstAndKeepTheBuzzInHistory() throws Exception {
        GamePanel gp = openGame(tournament((byte) 1), 1);
        // No hardware buzzer is attached, so the virtual buzzer panel is used instead.
        assertFalse(gp.buzzerAttached);
        onEdt(() -> {
            // Seat 3 is pressed before seat 0. The first press is called and shown as Y1 Quizzer1,
            // and the later R1 press is kept in question 1's buzz history.
            gp.virtualBuzzBtn.doClick();
            gp.seatBtns[3].doClick();
            gp.seatBtns[0].doClick();
            return null;
        });
        assertTrue(gp.buzzerFrame.isShowing());
        assertTrue(gp.messageLbl.getText().startsWith("Y1 Quizzer1"));
        assertTrue(mark(gp, 0, false, 0, "C"));
        assertTrue(gp.quiz.getBuzzHistory().startsWith("Q1 - Y1 Quizzer1\n       R1 was "));
        TeamBuzzIn[] buzzins = gp.quiz.analyzeBuzzIns(gp.quiz.getYellowTeamIdx());
        assertEquals(0, buzzins[0].buzzins[0]);
    }

    @Test
    void scorekeeperHelperShowsAScoredGame() throws Exception {
        String name = tournament((byte) 1);
        playGame(name);
        // The Scorekeeper Helpers panel reads the scored game. Painting it onto a 612 by 792 image
        // passes as long as painting throws nothing.
        select("Tournaments", name, "Statistics", "Scorekeeper Helpers");
        waitFor("helper", () -> find(EvvoVikApp.frame, ScoreHelperPanel.ScoreHelpPanel.class, p -> true) != null);
        onEdt(() -> {
            ScoreHelperPanel.ScoreHelpPanel p = find(EvvoVikApp.frame, ScoreHelperPanel.ScoreHelpPanel.class, x -> true);
            p.paint(new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB).createGraphics());
            return null;
        });
    }

    @Test
    void teamBuzzInSummaryCountsTheScoredGame() throws Exception {
        String name = tournament((byte) 1);
        playGame(name);
        select("Tournaments", name, "Statistics", "Team BuzzIn Summary");
        answer("Team BuzzIn Summary", "OK");
        // The report's name is built from the tournament file name plus _0.html under
        // bqdata/stats. It is polled after both dialogs close until its text counts the one quiz
        // played.
        File report = new File("bqdata/stats/" + EvvoVikApp.currentTourney.getFileName() + "_0.html");
        answer("Message", "OK");
        waitFor("report", () -> new String(Files.readAllBytes(report.toPath())).contains("A total of 1 quizzes were played."));
    }

    @Test
    void endedQuizEditedToATieKeepsItsBuzzInsAndStatistics() throws Exception {
        String name = tournament((byte) 1);
        playGame(name);
        GamePanel gp = openGame(name, 1);
        onEdt(() -> {
            // A buzz on seat 3 is added before the edit, so the exit has buzz-in data to keep.
            gp.virtualBuzzBtn.doClick();
            gp.seatBtns[3].doClick();
            return null;
        });
        // yellow's error on question 5 ties the ended quiz at 25, so it never locks
        assertTrue(mark(gp, 4, false, 0, "E"));
        click(gp.toolbar, "Exit");
        answer("Confirm Exit of Quiz", "Yes");
        waitFor("exit", () -> EvvoVikApp.scoresheet == null);
        Quiz quiz = EvvoVikApp.currentTourney.matrix.games[0];
        // After the exit, the buzz-in analysis for yellow still has 19 entries.
        assertEquals(19, onEdt(() -> quiz.analyzeBuzzIns(quiz.getYellowTeamIdx())).length);
        select("Tournaments", name);
        // The tournament's summary page still builds, as its Equivalent Average text shows.
        waitFor("summary", () -> find(EvvoVikApp.frame, JTextPane.class, p -> p.getText().contains("Equivalent Average")) != null);
    }

    /** Starts a practice quiz from the Practice menu, as the user does. */
    static GamePanel startPractice(String type) throws Exception {
        // The scoresheet is cleared for the same reason as in openGame: the wait below must see
        // the new sheet.
        onEdt(() -> EvvoVikApp.scoresheet = null);
        menu("Practice", "New Practice Quiz");
        answer("Message", "OK");
        // A null type keeps the dialog's default choice; otherwise the named button is clicked
        // first.
        if (type != null) {
            click(dialog("Practice Quiz"), type);
            sync();
        }
        answer("Practice Quiz", "BEGIN PRACTICE QUIZ");
        waitFor("scoresheet", () -> EvvoVikApp.scoresheet != null);
        return EvvoVikApp.scoresheet;
    }

    /** Exits a practice quiz that was not ended, ending and saving it, and not practising again. */
    static void exitPractice(GamePanel gp) throws Exception {
        // This assumes no practice quiz was saved before, since the wait looks for a count of
        // exactly 1.
        click(gp.toolbar, "Exit");
        answer("Confirm Exit", "End Quiz using scoresheet");
        answer("Practice Again?", "No");
        waitFor("saved", () -> PracticeQuiz.getPracticeQuizzes().size() == 1);
    }

    @Test
    void practiceQuizScoredSavedInTheTreeAndReopened() throws Exception {
        startFresh();
        GamePanel gp = startPractice(null);
        assertTrue(gp instanceof PracticeGamePanel);
        // A default practice quiz has 19 questions.
        assertEquals(19, gp.quiz.questions.length);
        assertTrue(mark(gp, 0, true, 0, "C"));
        // IE by yellow's third seat (index 2) on question 2 sets both y3e and y3i, as checked
        // after the save.
        assertTrue(mark(gp, 1, false, 2, "IE"));
        exitPractice(gp);
        PracticeQuiz saved = PracticeQuiz.getPracticeQuizzes().get(0);
        assertTrue(saved.quiz_over);
        assertTrue(saved.questions[1].y3e && saved.questions[1].y3i);
        restart();
        // The third child under Practices is taken as the month node that holds the saved quiz.
        String month = treeChildren("Practices").get(2);
        select("Practices", month, saved.toString());
        waitFor("reopened", () -> EvvoVikApp.scoresheet instanceof PracticeGamePanel);
        assertTrue(EvvoVikApp.scoresheet.quiz.questions[0].r1c);
        // After reopening, red's one correct answer counts 20.
        assertEquals(20, EvvoVikApp.scoresheet.redSum);
    }

    @Test
    void editMyQuizzersSavesThePracticeTeam() throws Exception {
        startFresh();
        menu("Practice", "New Practice Quiz");
        answer("Message", "OK");
        click(dialog("Practice Quiz"), "My Quizzers");
        answer("Edit My Quizzers", "Save");
        // Saving My Quizzers writes practice1.txt under bqdata/practices; the practice dialog is
        // then quit without starting a quiz.
        waitFor("team file", () -> new File("bqdata/practices/practice1.txt").exists());
        answer("Practice Quiz", "Quit");
    }

    @Test
    void editTeamsDuringAPracticeKeepsTheSheetWorking() throws Exception {
        startFresh();
        GamePanel gp = startPractice(null);
        // The button is pressed through later so that the test can answer the dialog it opens.
        later(((PracticeGamePanel) gp).editTeamsBtn::doClick);
        answer("Edit Teams for this Practice Quiz", "Save");
        sync();
        // After the edit, the quizzer box holds one entry more than there are red quizzers.
        assertEquals(gp.numRedQuizzers + 1, gp.r1quizzerBox.getItemCount());
        assertTrue(mark(gp, 0, true, 0, "C"));
        assertEquals(20, gp.redSum);
    }

    @Test
    void editTeamsDownToOneRedQuizzerLeavesTheOtherRedSeatsEmpty() throws Exception {
        startFresh();
        GamePanel gp = startPractice(null);
        later(((PracticeGamePanel) gp).editTeamsBtn::doClick);
        // Every row of the red table except the first is emptied through its cell editor, which
        // leaves one red quizzer.
        JDialog d = dialog("Edit Teams for this Practice Quiz");
        onEdt(() -> {
            JTable red = find(d, JTable.class, t -> "Red Team Quizzers".equals(t.getColumnModel().getColumn(0).getHeaderValue()));
            for (int r = 1; r < red.getRowCount(); r++) {
                red.editCellAt(r, 0);
                ((JTextField) red.getEditorComponent()).setText("");
                red.getCellEditor().stopCellEditing();
            }
            return null;
        });
        click(d, "Save");
        waitFor("one red quizzer", () -> gp.numRedQuizzers == 1);
        // The freed second and third red seats show none.
        assertEquals("none", gp.r2quizzerBox.getSelectedItem());
        assertEquals("none", gp.r3quizzerBox.getSelectedItem());
        assertTrue(mark(gp, 0, true, 0, "C"));
        assertEquals(20, gp.redSum);
    }

    @Test
    void practiceStatsAndBuzzInSummaryCoverASavedPractice() throws Exception {
        startFresh();
        GamePanel gp = startPractice(null);
        onEdt(() -> {
            // Seat 0 is pressed and then seat 4, which gives the saved practice the buzz-in data
            // that the summary reads.
            gp.virtualBuzzBtn.doClick();
            gp.seatBtns[0].doClick();
            gp.seatBtns[4].doClick();
            return null;
        });
        assertTrue(mark(gp, 0, true, 0, "C"));
        exitPractice(gp);
        select("Practices", "Practice Stats");
        answer("Select Date Range for Practices of Interest", "OK");
        waitFor("stats table", () -> find(EvvoVikApp.frame, JTable.class, t -> t.getRowCount() > 0) != null);
        select("Practices", "Practice BuzzIn Summary");
        answer("Select Date Range for Practices of Interest", "OK");
        waitFor("report", () -> {
            // Exactly one report file whose name starts with Practice must appear under
            // bqdata/stats.
            File[] files = new File("bqdata/stats").listFiles((d, f) -> f.startsWith("Practice"));
            return files != null && files.length == 1;
        });
    }
}
