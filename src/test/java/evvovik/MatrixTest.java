/*
 * Tests the tournament matrix through the Swing UI, with a few model-only tests at the end. The
 * helpers newTournament, createTournament and importTournament build a tournament from the setup
 * screen and open its matrix. open, scores and play then enter a result per game through the
 * game's summary dialog, waiting each time until the result is stored. The UI tests check routing,
 * the saved file after restart, the summary text and the exports. The last tests build Matrix
 * objects directly and play every bracket out in game order with random results.
 */
package evvovik;

import static evvovik.TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SpinnerNumberModel;

import org.junit.jupiter.api.Test;

/**
 * The tournament matrix: J3/J4 the matrix a new tournament gets, J15 entering results until a
 * champion, J7 the summary, J16 forfeit and reset, J17 moving a loser, J18 the blank matrix, J19
 * the exports; and the routing rules of the double elimination bracket.
 */
class MatrixTest {

    /**
     * Reads the matrix afresh on each call, so a call made after restart sees the tournament as it
     * was reloaded.
     */
    static Matrix matrix() {
        return EvvoVikApp.currentTourney.matrix;
    }

    /** The spinner whose model has this maximum. */
    private static JSpinner spinner(int max) {
        // Spinners here carry no name, so they are told apart by their maximum: the callers use
        // 195 for the team count and 4 for the byes.
        return find(EvvoVikApp.frame, JSpinner.class, s -> ((SpinnerNumberModel) s.getModel()).getMaximum().equals(max));
    }

    /** File - New Tournament, with district 1 chosen. */
    private static void newTournament() throws Exception {
        menu("File", "New Tournament");
        // Waits for the Create Tournament button, which shows that the setup screen has been
        // built.
        waitFor("setup", () -> find(EvvoVikApp.frame, AbstractButton.class, b -> "Create Tournament".equals(b.getText())) != null);
        onEdt(() -> {
            // The district combo box is the one with as many items as there are districts; index 1
            // is the second district.
            find(EvvoVikApp.frame, JComboBox.class,
                    c -> c.getItemCount() == EvvoVikApp.currentTourney.getDistricts().length).setSelectedIndex(1);
            return null;
        });
    }

    /** Creates a tournament without a team file and opens its matrix. */
    static void createTournament(int teams) throws Exception {
        // left set by an earlier import in the same run
        TeamSetupPanel.randomizeTeams = false;
        newTournament();
        onEdt(() -> {
            find(EvvoVikApp.frame, AbstractButton.class, b -> "No Team File Ready".equals(b.getText())).doClick();
            spinner(195).setValue(teams);
            return null;
        });
        click(EvvoVikApp.frame, "Create Tournament");
        answer("Verify Tournament Type", "Yes");
        // One tournament in the list means it was saved; this relies on startFresh having left
        // none.
        waitFor("saved", () -> EvvoVikApp.tourneys.size() == 1);
        openMatrix();
    }

    /** Creates a tournament from a team file of these teams, three quizzers each. */
    static void importTournament(boolean roundRobin, int byes, String... teams) throws Exception {
        // true becomes a round robin of 15 quizzes; false becomes 0, which means double
        // elimination.
        importTournament(roundRobin ? 15 : 0, byes, teams);
    }

    /** As above: a round robin of this many quizzes, a double elimination for 0. */
    static void importTournament(int quizzes, int byes, String... teams) throws Exception {
        // Tab-separated team file in the working directory, one row per team; for example "Acts"
        // gives "Acts", "Acts A", "Acts B" and "Acts C".
        File file = new File("teams.txt");
        try (PrintWriter out = new PrintWriter(file)) {
            out.println("Team\tQuizzer 1\tQuizzer 2\tQuizzer 3");
            for (String team : teams) {
                out.println(team + "\t" + team + " A\t" + team + " B\t" + team + " C");
            }
        }
        newTournament();
        onEdt(() -> {
            if (quizzes > 0) {
                find(EvvoVikApp.frame, AbstractButton.class, b -> "Round Robin".equals(b.getText())).doClick();
            }
            // The spinner with maximum 4 holds the number of byes.
            spinner(4).setValue(byes);
            find(EvvoVikApp.frame, AbstractButton.class, b -> "Randomly Place Teams in Matrix".equals(b.getText())).setSelected(true);
            return null;
        });
        click(EvvoVikApp.frame, "Create Tournament from Team File");
        answer("Verify Tournament District/Region and Type", "Yes");
        // The import chooser is driven directly: the team file is selected and approved.
        JDialog chooser = dialog("Import");
        onEdt(() -> {
            JFileChooser fc = find(chooser, JFileChooser.class, c -> true);
            fc.setSelectedFile(file.getAbsoluteFile());
            fc.approveSelection();
            return null;
        });
        if (quizzes > 0) {
            answer("Enter Number of Quizzes to Play", "" + quizzes, "OK");
        }
        // Waits for the matrix as well as the list entry, because the saved tournament can appear
        // before its matrix is built.
        waitFor("saved", () -> EvvoVikApp.tourneys.size() == 1 && matrix() != null);
        openMatrix();
    }

    static void openMatrix() throws Exception {
        select("Tournaments", EvvoVikApp.currentTourney.toString(), "Matrix");
        waitFor("matrix", () -> find(EvvoVikApp.frame, MatrixPanel.class, p -> true) != null);
    }

    /** Clicks game g in the matrix screen and waits for its result dialog. */
    static JDialog open(int g) throws Exception {
        // The lookup runs on the event thread.
        MatrixPanel panel = onEdt(() -> find(EvvoVikApp.frame, MatrixPanel.class, p -> true));
        Rectangle2D box = matrix().sel_rects[g];
        // A click is synthesised at the centre of the game's selection box and handed to later,
        // leaving the test free to wait for the dialog it opens. That dialog is titled with the
        // 1-based game number.
        later(() -> panel.mouseClicked(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, 0, 0,
                (int) box.getCenterX(), (int) box.getCenterY(), 1, false)));
        return dialog("Quiz " + (g + 1) + " Summary");
    }

    /** Types the two final scores into the result dialog of game g and saves. */
    private static void scores(JDialog d, int g, String red, String yellow) throws Exception {
        onEdt(() -> {
            List<JTextField> fields = findAll(d, JTextField.class);
            // Field 0 is red's final score.
            fields.get(0).setText(red);
            // the red panel holds the final score, two or more quizzer scores and the bonus
            fields.get(2 + Math.max(2, matrix().getGameResult(g).getRedTeam().getNumQuizzers())).setText(yellow);
            return null;
        });
        click(d, "Save");
    }

    /** Enters a result for game g, a forfeit when a bye plays, and waits until it is saved. */
    static void play(int g, boolean redWins) throws Exception {
        QuizSummary sum = matrix().getGameResult(g);
        JDialog d = open(g);
        // A game with a bye is forfeited instead of scored, and redWins is ignored for it.
        if (sum.getRedTeam().getName().equals("bye") || sum.getYellowTeam().getName().equals("bye")) {
            // The side that is not the bye is picked: red when yellow is the bye.
            boolean red = sum.getYellowTeam().getName().equals("bye");
            onEdt(() -> {
                find(d, AbstractButton.class, b -> b.getText().startsWith(red ? "Red (" : "Yellow (")).doClick();
                return null;
            });
            click(d, "Forfeit/bye");
        } else {
            // The winner gets 120 and the loser 60; both are multiples of 5, so the dialog accepts
            // them.
            scores(d, g, redWins ? "120" : "60", redWins ? "60" : "120");
        }
        // Waiting for quiz_over keeps each game's routing finished before the next game is opened.
        waitFor("result of game " + (g + 1), () -> matrix().getGameResult(g).quiz_over);
    }

    @Test
    void newTournamentGetsItsBracketOnTheMatrixScreen() throws Exception {
        startFresh();
        createTournament(8);
        // Eight teams give 15 games, 2n - 1: seven in round one, then the other bracket, the final
        // and a possible second final.
        assertEquals(15, matrix().game_rects.length);
        // The saved .bqf file is read directly, to show that creating the tournament wrote it to
        // disk.
        Tournament saved = EvvoVikApp.readTournament(new File("bqdata/tournaments/" + EvvoVikApp.currentTourney.getFileName() + ".bqf"));
        assertEquals(8, saved.teams.length);
        assertEquals(15, saved.matrix.game_rects.length);
        assertNotNull(find(EvvoVikApp.frame, AbstractButton.class, b -> "Update".equals(b.getText())));
        // Slot s sits on game s / 2, red when s is even: slot 5 is game 3 yellow, labelled "6",
        // with team index 5.
        for (int slot = 0; slot < 8; slot++) {
            GameRectangle game = matrix().game_rects[slot / 2];
            assertEquals("" + (slot + 1), slot % 2 == 0 ? game.red : game.yellow);
            assertEquals(slot, slot % 2 == 0 ? matrix().getGameResultRedIndex(slot / 2) : matrix().getGameResultYellowIndex(slot / 2));
        }
        // Until game 1 is played, game 8's red line shows L1, the loser of game 1.
        assertEquals("L1", matrix().game_rects[7].red);
        // Game 5's red side waits for a winner, so its index is 999, the value for a team not yet
        // known.
        assertEquals(999, matrix().getGameResultRedIndex(4));
    }

    @Test
    void teamFileTournamentPlacesTeamsAtRandomAroundTheByes() throws Exception {
        startFresh();
        importTournament(false, 2, "Acts", "Bereans", "Corinth", "Derbe", "Ephesus", "Galatia", "Joppa",
                "Lystra", "Philippi", "Rome", "Tarsus");
        // 11 named teams plus 2 byes make 13.
        assertEquals(13, EvvoVikApp.currentTourney.num_teams.intValue());
        // 13 teams give 2 × 13 - 1 = 25 games.
        assertEquals(25, matrix().game_rects.length);
        // getByeSet gives the slots set aside for byes; each of these slots, and no other, must
        // hold a team named bye.
        Set<Integer> byes = new TournamentSetupPanel().getByeSet(13, 2);
        for (int slot = 0; slot < 13; slot++) {
            assertEquals(byes.contains(slot), EvvoVikApp.currentTourney.getTeamName(slot).equals("bye"));
        }
        // every team is on a round one line under its own name, and no two byes meet there
        int placed = 0;
        // Round one has n - 1 = 12 games for 13 teams.
        for (int g = 0; g < 12; g++) {
            for (int idx : new int[]{matrix().getGameResultRedIndex(g), matrix().getGameResultYellowIndex(g)}) {
                if (idx != 999) {
                    placed++;
                }
            }
            assertFalse(matrix().game_rects[g].red.equals("bye") && matrix().game_rects[g].yellow.equals("bye"));
        }
        // 13 known indices across round one mean that every team, byes included, has a round one
        // line.
        assertEquals(13, placed);
        restart();
        assertEquals(25, matrix().game_rects.length);
    }

    @Test
    void eightTeamsArePlayedToAChampionAndTheSummaryRanksThem() throws Exception {
        startFresh();
        createTournament(8);
        // a score that is not a multiple of 5 is refused and the dialog stays open
        JDialog d = open(0);
        scores(d, 0, "123", "60");
        answer("Message", "OK");
        assertTrue(onEdt(d::isShowing));
        scores(d, 0, "120", "60");
        waitFor("game 1", () -> matrix().getGameResult(0).quiz_over);
        // Team 1 won game 1, so it moves to game 5 red; team 2 lost, so it moves to game 8 red.
        assertEquals("1", matrix().game_rects[4].red);
        assertEquals("2", matrix().game_rects[7].red);
        // Games 2 to 13 are all won by red.
        for (int g = 1; g < 13; g++) {
            play(g, true);
        }
        // team 1 won round one and meets the round two winner, who wins twice
        String third = matrix().getGameResult(12).getTeamAtPosition(QuizSummary.YELLOW).getName();
        // Game 14 is the first final: red is team 1, unbeaten because red always won, and yellow
        // is the winner of the other bracket.
        String lbWinner = matrix().game_rects[13].yellow;
        assertEquals("1", matrix().game_rects[13].red);
        // Yellow wins, so team 1 has its first loss and a second final, game 15, is needed; the
        // yellow winner moves to its red side.
        play(13, false);
        assertEquals(lbWinner, matrix().game_rects[14].red);
        assertFalse(EvvoVikApp.currentTourney.isOver());
        play(14, true);
        assertTrue(EvvoVikApp.currentTourney.isOver());

        // Restarting shows that the finished state and the summary are rebuilt from disk.
        restart();
        assertTrue(EvvoVikApp.currentTourney.isOver());
        select("Tournaments", EvvoVikApp.currentTourney.toString());
        waitFor("summary", () -> find(EvvoVikApp.frame, JTextPane.class, p -> p.getText().contains("1st")) != null);
        String summary = onEdt(() -> find(EvvoVikApp.frame, JTextPane.class, p -> p.getText().contains("1st")).getText());
        assertTrue(summary.contains("1st - " + lbWinner + " ("), summary);
        assertTrue(summary.contains("2nd - 1 ("), summary);
        assertTrue(summary.contains("3rd - " + third + " ("), summary);
    }

    @Test
    void roundRobinOfSixTeamsIsPlayedOut() throws Exception {
        startFresh();
        importTournament(true, 0, "Acts", "Bereans", "Corinth", "Derbe", "Ephesus", "Galatia");
        assertTrue(matrix() instanceof RoundRobinMatrix);
        // The backup tournament also holds a round robin matrix; after play it has game 15's
        // result.
        assertTrue(EvvoVikApp.backupTourney.matrix instanceof RoundRobinMatrix);
        for (int g = 0; g < 15; g++) {
            play(g, true);
        }
        assertTrue(EvvoVikApp.currentTourney.isOver());
        assertTrue(EvvoVikApp.backupTourney.matrix.getGameResult(14).quiz_over);
        // the export draws the page matrix, 150 px in: the first game's box closes where the page box does
        BufferedImage image = export("Export Matrix");
        // A matrix built with the same arguments gives the page geometry of game 1's box.
        GameRectangle first = onEdt(() -> new RoundRobinMatrix(6, 15, 2250, 3000).game_rects[0]);
        // & 0xff takes the blue channel; below 128 means the pixel on the box's right edge is
        // drawn dark.
        assertTrue((image.getRGB(150 + (int) first.getMaxX(), 150 + (int) first.getCenterY()) & 0xff) < 128);
    }

    @Test
    void byesAreForfeitedAndAResetTakesTheTeamsBackOut() throws Exception {
        startFresh();
        importTournament(false, 2, "Acts", "Bereans", "Corinth", "Derbe", "Ephesus", "Galatia", "Joppa",
                "Lystra", "Philippi", "Rome", "Tarsus");
        play(0, true);
        GamePos winnerGoes = matrix().winner_locs[0];
        GamePos loserGoes = matrix().loser_locs[0];
        // Once game 1 is played, its loser's next game has a known red team.
        assertNotEquals(999, matrix().getGameResultRedIndex(loserGoes.gamenum));

        // A reset takes two confirmations, the second of which needs an explicit phrase chosen
        // from a combo box.
        JDialog d = open(0);
        click(d, "Reset");
        answer("Confirm Quiz Reset", "OK");
        JDialog verify = dialog("Seriously, REALLY Delete this quiz?");
        onEdt(() -> {
            find(verify, JComboBox.class, c -> true).setSelectedItem("Yes, I DO want to delete these results.");
            return null;
        });
        click(verify, "OK");
        waitFor("reset", () -> !matrix().getGameResult(0).quiz_over);
        // After the reset, the winner's next spot is unknown (999) again, and the loser's line
        // shows L1 again.
        assertEquals(999, matrix().getGameResultRedIndex(winnerGoes.gamenum));
        assertEquals("L1", matrix().game_rects[loserGoes.gamenum].red);

        // 24 games, 2n - 3: red wins every game, so the unbeaten team wins the first final and
        // game 25 is never played.
        for (int g = 0; g < 24; g++) {
            play(g, true);
        }
        assertTrue(EvvoVikApp.currentTourney.isOver());
        // A game with a bye ends as a forfeit with both scores 0.
        assertTrue(Arrays.stream(matrix().getGameResults()).anyMatch(s -> s.quiz_over && s.red_score == 0 && s.yellow_score == 0));
        // Game 23 is played late in the bracket, so a bye must not be the one that wins it.
        assertNotEquals("bye", matrix().getGameResult(22).getWinningTeam().getName());
    }

    @Test
    void roundRobinOfFiveTeamsNeverRepeatsAPairing() throws Exception {
        startFresh();
        // Five teams with 9 quizzes, one fewer than the 10 pairings a full round robin has.
        importTournament(9, 0, "Acts", "Bereans", "Corinth", "Derbe", "Ephesus");
        Set<Set<String>> pairs = new HashSet<>();
        for (GameRectangle game : matrix().game_rects) {
            // Set.of makes each pairing unordered, so add returns false if two games repeat a
            // pairing; Set.of also throws if a game names one team on both sides.
            assertTrue(pairs.add(Set.of(game.red, game.yellow)), "game " + game.gamenum + ": " + game.red + "-" + game.yellow);
        }
        assertEquals(9, pairs.size());
    }

    @Test
    void cancellingTheTeamFileSavesNoTournament() throws Exception {
        startFresh();
        newTournament();
        click(EvvoVikApp.frame, "Create Tournament from Team File");
        answer("Verify Tournament District/Region and Type", "Yes");
        JDialog chooser = dialog("Import");
        onEdt(() -> {
            find(chooser, JFileChooser.class, c -> true).cancelSelection();
            return null;
        });
        // sync lets the cancelled import finish before the list is checked.
        sync();
        assertTrue(EvvoVikApp.tourneys.isEmpty());
        // An import done right after the cancel must still work.
        importTournament(false, 0, "Acts", "Bereans", "Corinth", "Derbe");
    }

    @Test
    void forfeitOverAScoredGameNoLongerCountsItAsPlayed() throws Exception {
        // left set by an earlier import in the same run
        TeamSetupPanel.randomizeTeams = false;
        // Game 1 of a fresh tournament is scored on a scoresheet before it is forfeited here.
        ScoresheetTest.playGame(ScoresheetTest.tournament((byte) 1));
        QuizSummary sum = matrix().getGameResult(0);
        JDialog d = open(0);
        onEdt(() -> {
            find(d, AbstractButton.class, b -> b.getText().startsWith("Yellow (")).doClick();
            return null;
        });
        click(d, "Forfeit/bye");
        // Forfeiting a game that already has a result asks for confirmation first.
        answer("Confirm Quiz Change", "OK");
        waitFor("forfeit", () -> matrix().getGameResult(0).red_score == 0);
        // games_played counts game numbers from 1, so 1 here is game 1.
        assertFalse(sum.getRedTeam().games_played.contains(1));
        assertFalse(sum.getYellowTeam().games_played.contains(1));
        assertFalse(matrix().games[0].quiz_over);
        // The quiz file of the scored game is deleted as well.
        assertFalse(new File("bqdata/quizzes/" + EvvoVikApp.currentTourney.getFileName() + "G1.bqf").exists());
    }

    @Test
    void webMatrixOfAShortRoundRobinIsExported() throws Exception {
        startFresh();
        // Eight teams with 12 quizzes, short of the 28 pairings a full round robin has.
        importTournament(12, 0, "Acts", "Bereans", "Corinth", "Derbe", "Ephesus", "Galatia", "Joppa", "Lystra");
        assertTrue(export("Export Web Matrix").getWidth() > 0);
    }

    @Test
    void roundRobinSummaryHonoursTeamsWithEnoughWinsAndTheirTies() throws Exception {
        startFresh();
        // Four teams with 6 quizzes is a full round robin, so each team plays 3 games.
        importTournament(6, 0, "Acts", "Bereans", "Corinth", "Derbe");
        // the name first in the alphabet wins 40-40-40 to 20-20-20, or to Derbe's 100-0-0
        for (int n = 0; n < 6; n++) {
            // A copy of the loop variable, because the lambdas below need an effectively final
            // value.
            int g = n;
            QuizSummary sum = matrix().getGameResult(g);
            // Sorting the names gives Acts 3 wins, Bereans 2, Corinth 1 and Derbe 0.
            boolean redWins = sum.getRedTeam().getName().compareTo(sum.getYellowTeam().getName()) < 0;
            String loser = (redWins ? sum.getYellowTeam() : sum.getRedTeam()).getName();
            String[] lose = loser.equals("Derbe") ? new String[]{"100", "100", "0", "0", "0"} : new String[]{"60", "20", "20", "20", "0"};
            String[] win = {"120", "40", "40", "40", "0"};
            JDialog d = open(g);
            onEdt(() -> {
                List<JTextField> fields = findAll(d, JTextField.class);
                // Fields 0 to 4 are red's and fields 5 to 9 are yellow's: the final score, three
                // quizzers and the bonus.
                for (int i = 0; i < 5; i++) {
                    fields.get(i).setText((redWins ? win : lose)[i]);
                    fields.get(5 + i).setText((redWins ? lose : win)[i]);
                }
                return null;
            });
            click(d, "Save");
            waitFor("result of game " + (g + 1), () -> matrix().getGameResult(g).quiz_over);
        }
        select("Tournaments", EvvoVikApp.currentTourney.toString());
        waitFor("summary", () -> find(EvvoVikApp.frame, JTextPane.class, p -> p.getText().contains("1st")) != null);
        // two wins, four All Tournament Team quizzers and trophies for six teams
        onEdt(() -> {
            List<JTextField> fields = findAll(EvvoVikApp.frame, JTextField.class);
            fields.get(2).setText("4");
            fields.get(3).setText("2");
            fields.get(4).setText("6");
            find(EvvoVikApp.frame, AbstractButton.class, b -> "Show Actual PPG Stats".equals(b.getText())).doClick();
            return null;
        });
        String summary = onEdt(() -> find(EvvoVikApp.frame, JTextPane.class, p -> p.getText().contains("by Actual PPG")).getText());
        // Derbe lost every game. Its quizzer A has 100 in each game, yet is left out, because
        // Derbe has fewer wins than the two required.
        assertTrue(summary.contains("4th - Derbe (0-3)"), summary);
        assertFalse(summary.contains("Derbe A"), summary);
        // Bereans' quizzers score 40, 40 and 20, so (40 + 40 + 20) / 3 = 33.333; all three tie
        // behind Acts' 40 and share place 4.
        assertTrue(summary.contains("4 - Bereans C (Bereans) - 33.333"), summary);
    }

    /**
     * Moves the loser of game 1 (the spinner's first value) to game toGame, position 0 red or 1
     * yellow, over the game number the field shows.
     */
    private static void moveLoserOfGame1(String shown, int toGame, int position) throws Exception {
        onEdt(() -> {
            // The field showing the loser's current target game is found by its text.
            find(EvvoVikApp.frame, JTextField.class, f -> f.getText().equals(shown)).setText("" + toGame);
            // The combo box whose second item is Yellow sets the position: 0 for red, 1 for
            // yellow.
            find(EvvoVikApp.frame, JComboBox.class, c -> "Yellow".equals(c.getItemAt(1))).setSelectedIndex(position);
            return null;
        });
        click(EvvoVikApp.frame, "Update");
        // The field takes 1-based game numbers, while loser_locs stores them 0-based.
        waitFor("moved", () -> matrix().loser_locs[0].gamenum == toGame - 1);
    }

    @Test
    void loserIsMovedToMatchTheOfficialBracket() throws Exception {
        startFresh();
        createTournament(8);
        // With 8 teams the loser of game 1 goes to game 8 by default; here it moves to game 11,
        // yellow.
        moveLoserOfGame1("8", 11, 1);
        assertEquals("L1", matrix().game_rects[10].yellow);
        play(0, true);
        // Team 2 (index 1) lost game 1, so it now sits in game 11.
        assertEquals("2", matrix().game_rects[10].yellow);
        assertEquals(1, matrix().getGameResultYellowIndex(10));

        // the loser of the played game goes back to game 8, red: its spot in game 11 is empty again
        moveLoserOfGame1("11", 8, 0);
        restart();
        assertEquals("2", matrix().game_rects[7].red);
        // Game 11 yellow shows L5 again, the loser of game 5 that it takes by default.
        assertEquals("L5", matrix().game_rects[10].yellow);
        // The spot in game 11 is unknown (999) again, because the loser of game 5 is not yet
        // known.
        assertEquals(999, matrix().getGameResultYellowIndex(10));
    }

    @Test
    void blankMatrixOfTwentyTeamsIsSavedAsPdf() throws Exception {
        startFresh();
        // The four-team tournament only gives the app an open tournament; the blank matrix has its
        // own team count.
        createTournament(4);
        File pdf = new File("Matrix20team.pdf").getAbsoluteFile();
        // Deleting the old file keeps the wait below from being met by an earlier run.
        pdf.delete();
        menu("Tools", "Blank Matrix");
        waitFor("blank matrix", () -> spinner(195) != null);
        onEdt(() -> {
            spinner(195).setValue(20);
            return null;
        });
        click(EvvoVikApp.frame, "Save");
        JDialog chooser = dialog("Save Matrix");
        onEdt(() -> {
            JFileChooser fc = find(chooser, JFileChooser.class, c -> true);
            fc.setSelectedFile(pdf);
            fc.approveSelection();
            return null;
        });
        // A 20-team blank matrix spans at least two pages, each also saved as a JPG beside the
        // PDF.
        waitFor("pdf", () -> new File("Matrix20team_Page2.jpg").exists() && pdf.length() > 0);
        BufferedImage page2 = ImageIO.read(new File("Matrix20team_Page2.jpg"));
        // 2250 plus 150 px on each side, the same margin as the matrix export.
        assertEquals(2250 + 300, page2.getWidth());
    }

    @Test
    void matrixIsExportedAsImageAndWebImage() throws Exception {
        startFresh();
        createTournament(8);
        play(0, true);
        for (String item : new String[]{"Export Matrix", "Export Web Matrix"}) {
            BufferedImage image = export(item);
            assertTrue(image.getWidth() >= 600 && image.getHeight() > 400);
        }
    }

    /** Chooses the File menu's export item, saves the image and reads it back. */
    private static BufferedImage export(String item) throws Exception {
        // Spaces become underscores, for example Export_Web_Matrix.png.
        File png = new File(item.replace(' ', '_') + ".png").getAbsoluteFile();
        menu("File", item);
        JDialog chooser = dialog("Save");
        onEdt(() -> {
            JFileChooser fc = find(chooser, JFileChooser.class, c -> true);
            fc.setSelectedFile(png);
            fc.approveSelection();
            return null;
        });
        answer("Message", "OK");
        return ImageIO.read(png);
    }

    /** Labels of the round one team lines in a blank matrix, and the routing, for 8 teams. */
    @Test
    void eightTeamRouting() {
        Matrix m = new Matrix(8, true, 2250, 3000, 1, (byte) 0);
        // Pairs of {0-based game, position}, with 0 for red and 1 for yellow: the winner of game 7
        // goes to game 14 red, the first final.
        int[][] winners = {{4, 0}, {4, 1}, {5, 0}, {5, 1}, {6, 0}, {6, 1}, {13, 0}, // round one
            {9, 0}, {10, 0}, {11, 0}, {11, 1}, {12, 0}, {13, 1}};                  // round two
        // Only the seven round one games send their loser on; the loser of game 5 goes to game 11
        // yellow.
        int[][] losers = {{7, 0}, {7, 1}, {8, 0}, {8, 1}, {10, 1}, {9, 1}, {12, 1}};
        for (int g = 0; g < winners.length; g++) {
            assertEquals(winners[g][0], m.winner_locs[g].gamenum, "winner of game " + (g + 1));
            assertEquals(winners[g][1], m.winner_locs[g].position, "winner of game " + (g + 1));
        }
        for (int g = 0; g < losers.length; g++) {
            assertEquals(losers[g][0], m.loser_locs[g].gamenum, "loser of game " + (g + 1));
            assertEquals(losers[g][1], m.loser_locs[g].position, "loser of game " + (g + 1));
        }
        assertEquals("1", m.game_rects[0].red);
        assertEquals("8", m.game_rects[3].yellow);
        // Game 10's yellow line waits for the loser of game 6, matching losers[5].
        assertEquals("L6", m.game_rects[9].yellow);
    }

    /**
     * For every team count, played in game number order with random results: both teams of a
     * game are known when it comes up, a team is out after its second loss, and the place each
     * round two game is labelled with (MatrixPanel.drawGame) is the place its loser gets.
     */
    @Test
    void everyTeamCountIsADoubleElimination() {
        // A fixed seed makes any failure repeat on every run.
        Random random = new Random(7);
        for (int n = 4; n <= 70; n++) {
            Matrix m = new Matrix(n, n <= 14, 2250, 3000, n <= 16 ? 1 : 2, (byte) 0);
            // Routing covers games 1 to 2n - 3; the loop below plays exactly these games, which
            // leaves the two finals.
            assertEquals(2 * n - 3, m.winner_locs.length);
            // Round one is filled from the line labels; every later spot starts at -1 until a team
            // is routed there.
            int[][] team = new int[2 * n - 1][];
            for (int g = 0; g < n - 1; g++) {
                team[g] = new int[]{slot(m.game_rects[g].red), slot(m.game_rects[g].yellow)};
            }
            for (int g = n - 1; g < 2 * n - 1; g++) {
                team[g] = new int[]{-1, -1};
            }
            int out = n;
            int[] losses = new int[n];
            for (int g = 0; g <= 2 * n - 4; g++) {
                assertTrue(team[g][0] >= 0 && team[g][1] >= 0, n + " teams, game " + (g + 1));
                int w = random.nextInt(2);
                GamePos next = m.winner_locs[g];
                // The destination is still empty, so no two games send a team to the same spot.
                assertEquals(-1, team[next.gamenum][next.position]);
                team[next.gamenum][next.position] = team[g][w];
                int loser = team[g][1 - w];
                losses[loser]++;
                // Games before n - 1 send their loser to the other bracket; the loser of any later
                // game is out, with exactly two losses.
                if (g < n - 1) {
                    next = m.loser_locs[g];
                    assertEquals(-1, team[next.gamenum][next.position]);
                    team[next.gamenum][next.position] = loser;
                } else {
                    assertEquals(2, losses[loser]);
                    int label = place(n, g + 1);
                    // With 8 teams, before game 13 five teams are out, so out is 3; game 13 is
                    // labelled 3, and 3 ≤ 3.
                    assertTrue(label == 0 || out >= label, n + " teams, loser of game " + (g + 1));
                    out--;
                }
            }
            // Two teams remain for the finals.
            assertEquals(2, out);
        }
    }

    /** Slot number from a blank round one line, -1 for a line a winner comes to. */
    private static int slot(String label) {
        // An empty line gives -1; a label such as "3" gives slot 2.
        return label.isEmpty() ? -1 : Integer.parseInt(label) - 1;
    }

    /** The place MatrixPanel writes on a round two game, 0 for none. */
    private static int place(int n, int gamenum) {
        // Pairs of {first game number, place}, checked from the highest first; with 8 teams game
        // 13 gives 3, game 12 gives 4, games 10 and 11 give 5, and games 8 and 9 give 7.
        int[][] places = {{2 * n - 3, 3}, {2 * n - 4, 4}, {2 * n - 6, 5}, {2 * n - 8, 7}, {2 * n - 12, 9},
            {2 * n - 16, 13}, {2 * n - 24, 17}};
        for (int[] p : places) {
            if (gamenum >= p[0]) {
                return p[1];
            }
        }
        return 0;
    }

    /** The byes TournamentSetupPanel sets aside never meet each other in round one. */
    @Test
    void byesNeverMeetInRoundOne() {
        TournamentSetupPanel setup = new TournamentSetupPanel();
        for (int n = 4; n <= 100; n++) {
            for (int numbyes = 1; numbyes <= 4; numbyes++) {
                Set<Integer> byes = setup.getByeSet(n, numbyes);
                // Only the slot labels of round one are read from this matrix.
                Matrix m = new Matrix(n, n <= 14, 2250, 3000, 2, (byte) 0);
                for (int g = 0; g < n - 1; g++) {
                    GameRectangle game = m.game_rects[g];
                    // a bye that waits for the winner of a play-in meets a team anyway
                    assertFalse(!game.red.isEmpty() && !game.yellow.isEmpty() && byes.contains(slot(game.red))
                            && byes.contains(slot(game.yellow)), n + " teams, " + numbyes + " byes, game " + (g + 1));
                }
            }
        }
    }
}
