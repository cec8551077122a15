/*
 * Scores a game with the live feed ticked and checks the rows written to the local database. The
 * first test writes the saved tournament back to a copy taken before the game, so its result is
 * gone, and rebuilds that result with Get Live Updates. The second test points the database host
 * at a closed port and checks that the feed switches itself off while the result is still
 * recorded.
 */
package evvovik;

import static evvovik.ScoresheetTest.*;
import static evvovik.TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;

/** J39: the scoresheet's live feed into the local MariaDB, and File - Get Live Updates. */
class LiveFeedTest {

    /**
     * Builds the tourney key that the feed rows are queried by. It joins characters 1 to 8 of the
     * file name, the district name, the short type and the short level with spaces; the queries
     * only match if the scoresheet writes the same key.
     */
    private static String feedKey() {
        Tournament t = EvvoVikApp.currentTourney;
        return t.getFileName().substring(1, 9) + " " + EvvoVikApp.quizProgram.getDistricts()[t.districtId] + " "
                + QuizType.getShortType(t.type) + " " + QuizLevel.getShortLevel(t.level);
    }

    /**
     * Runs a statement with one parameter. For DELETE it returns the number of rows removed;
     * otherwise it returns the first column of the first row, which for COUNT(*) is the row count.
     */
    private static int feedRows(String sql, String key) throws Exception {
        try (Connection db = EvvoVikApp.getDatabaseConnection(); PreparedStatement st = db.prepareStatement(sql)) {
            st.setString(1, key);
            if (sql.startsWith("DELETE")) {
                return st.executeUpdate();
            }
            ResultSet rs = st.executeQuery();
            // A COUNT(*) query always returns exactly one row, so next() is not checked.
            rs.next();
            return rs.getInt(1);
        }
    }

    /** Scores game 1 of the tournament with the live feed ticked: red 10, yellow 20. */
    private static GamePanel scoreWithLiveFeed(String name) throws Exception {
        GamePanel gp = openGame(name, 1);
        onEdt(() -> {
            gp.liveFeedBox.doClick();
            return null;
        });
        // Waits until the connection attempt has ended either way: a connection exists, or the box
        // has been unticked again.
        waitFor("connection tried", () -> gp.liveFeedDb != null || !gp.liveFeedBox.isSelected());
        assertTrue(mark(gp, 0, true, 0, "C"));
        assertTrue(mark(gp, 1, false, 0, "C"));
        assertTrue(mark(gp, 2, false, 1, "C"));
        endAndExit(gp);
        return gp;
    }

    @Test
    void liveFeedRowsBringTheResultIntoACopyWithoutIt() throws Exception {
        String name = tournament((byte) 1);
        String key = feedKey();
        // Clears rows left by earlier runs under the same key, so the counts below see only this
        // game.
        feedRows("DELETE FROM livefeed WHERE tourney = ?", key);
        File file = new File("bqdata/tournaments/" + EvvoVikApp.currentTourney.getFileName() + ".bqf");
        // Snapshot of the saved file taken before any result, written back later to make a copy
        // that lacks the result.
        byte[] withoutResult = Files.readAllBytes(file.toPath());

        scoreWithLiveFeed(name);
        waitFor("winner posted", () -> feedRows("SELECT COUNT(*) FROM livefeed WHERE tourney = ? AND action LIKE '%wins!%'", key) == 1);
        // Besides the winner row, the feed holds at least three more rows for this key.
        assertTrue(feedRows("SELECT COUNT(*) FROM livefeed WHERE tourney = ?", key) >= 4);

        // Overwriting the file and restarting loads the tournament without game 1's result, which
        // the next assertion checks.
        Files.write(file.toPath(), withoutResult);
        restart();
        assertFalse(EvvoVikApp.currentTourney.matrix.getGameResult(0).quiz_over);
        menu("File", "Get Live Updates");
        waitFor("live update", () -> EvvoVikApp.currentTourney.matrix.getGameResult(0).quiz_over);
        Matrix m = EvvoVikApp.currentTourney.matrix;
        assertEquals(QuizSummary.YELLOW, m.getGameResult(0).winner);
        GamePos next = m.winner_locs[0];
        // Team 2 won as yellow and must appear at whichever side of the next game winner_locs[0]
        // names.
        assertEquals("2", next.position == GamePos.RED ? m.game_rects[next.gamenum].red : m.game_rects[next.gamenum].yellow);
        // A second restart shows that the update from the feed was saved, not only shown.
        restart();
        assertTrue(EvvoVikApp.currentTourney.matrix.getGameResult(0).quiz_over);
    }

    @Test
    void liveFeedWithTheServerDownIsTurnedOffAndTheQuizGoesOn() throws Exception {
        String name = tournament((byte) 1);
        String host = System.getProperty("evvovik.db.host");
        // Port 1 on the local host takes no connections, so the feed's connect attempt fails.
        System.setProperty("evvovik.db.host", "127.0.0.1:1");
        try {
            GamePanel gp = scoreWithLiveFeed(name);
            // After the failure the box is unticked, yet the game is scored and its winner
            // recorded.
            assertFalse(gp.liveFeedBox.isSelected());
            assertEquals(QuizSummary.YELLOW, EvvoVikApp.currentTourney.matrix.getGameResult(0).winner);
        } finally {
            // Restores the host in finally, so later tests reach the real database even when an
            // assertion fails.
            System.setProperty("evvovik.db.host", host);
        }
    }
}
