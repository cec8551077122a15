/*
 * Drives ABLE scoresheets through the shared UI helpers. Each test marks questions, ends or exits
 * the quiz, restarts the app, and checks that the result and the marks come back. Each test first
 * builds its own state, with tournament or startFresh.
 */
package evvovik;

import static evvovik.ScoresheetTest.*;
import static evvovik.TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The ABLE scoresheet: J21 tournament game, and J32-J35 with practice type ABLE. */
class AbleScoresheetTest {

    @Test
    void ableTournamentGameQuizzesOutAtFourAndIsSavedAndReopened() throws Exception {
        String name = tournament((byte) 5);
        GamePanel gp = openGame(name, 1);
        assertTrue(gp instanceof AbleGamePanel);
        assertEquals(14, gp.quiz.questions.length);
        // Questions 1 to 4 are each marked correct for red quizzer 0.
        for (int q = 0; q < 4; q++) {
            assertTrue(mark(gp, q, true, 0, "C"));
        }
        // This 60 is the red score that the saved summary must report after the restart.
        assertEquals(10 + 40 + 10, gp.redSum);
        // A fifth correct answer by the same quizzer is refused, because that quizzer has quizzed
        // out.
        assertFalse(mark(gp, 4, true, 0, "C"));
        endAndExit(gp);
        restart();
        QuizSummary sum = EvvoVikApp.currentTourney.matrix.getGameResult(0);
        assertEquals(QuizSummary.RED, sum.winner);
        assertEquals(Integer.valueOf(60), sum.red_score);
        GamePanel again = openGame(name, 1);
        assertTrue(again instanceof AbleGamePanel);
        assertTrue(again.quiz.questions[3].r1c);
    }

    @Test
    void ablePracticeQuizIsScoredSavedAndReopened() throws Exception {
        startFresh();
        GamePanel gp = startPractice("ABLE");
        assertTrue(gp instanceof AblePracticeGamePanel);
        assertEquals(14, gp.quiz.questions.length);
        assertTrue(mark(gp, 0, false, 1, "C"));
        exitPractice(gp);
        PracticeQuiz saved = PracticeQuiz.getPracticeQuizzes().get(0);
        assertTrue(saved.quiz_over);
        restart();
        // The practice is reopened by its toString label, found under the third child of
        // Practices.
        select("Practices", treeChildren("Practices").get(2), saved.toString());
        waitFor("reopened", () -> EvvoVikApp.scoresheet instanceof AblePracticeGamePanel);
        // The single correct yellow answer counts 20 once the practice is reopened.
        assertEquals(20, EvvoVikApp.scoresheet.yelSum);
    }
}
