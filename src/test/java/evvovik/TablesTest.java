/*
 * Exercises the table screens, each built on a DBTable found in the main frame, by typing into
 * cells, pasting, clicking buttons and answering the dialogs that follow. Changes to tournament
 * tables are saved with the password secret and checked again after restart. The team file editor
 * is checked through the .xls file it writes, read back with Apache POI. The statistics tests
 * first use ScoresheetTest and MatrixTest to put a scored game in the matrix. The helpers table,
 * type and message cover the common steps of finding the shown table, committing a cell edit, and
 * reading then closing a message.
 */
package evvovik;

import static evvovik.TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;

import quick.dbtable.DBTable;

/** The table screens: J9 quiz notes, J11 Team Setup, J12 team file editor, J25-J28 statistics. */
class TablesTest {

    /** Starts afresh with one saved tournament, password "secret"; returns its tree label. */
    private static String startWithTournament() throws Exception {
        // Works like ScoresheetTest.tournament, but sets a password and no type.
        startFresh();
        onEdt(() -> {
            EvvoVikApp.setCurrentTourney(new Tournament());
            EvvoVikApp.currentTourney.name = "Spring Invitational";
            EvvoVikApp.currentTourney.districtId = 1;
            EvvoVikApp.currentTourney.passcode = "secret".toCharArray();
            EvvoVikApp.saveAndReset();
            return null;
        });
        return EvvoVikApp.currentTourney.toString();
    }

    /** The table of the view on show, once it is there and is not the one given. */
    private static DBTable table(DBTable not) throws Exception {
        // Passing the previous view's table makes the wait last until a different table is
        // present; null accepts any table.
        waitFor("a table", () -> find(EvvoVikApp.frame, DBTable.class, t -> t != not) != null);
        return onEdt(() -> find(EvvoVikApp.frame, DBTable.class, t -> t != not));
    }

    /** Types text over a cell and leaves the cell, as the user does with Enter. */
    private static void type(JTable t, int row, int col, String text) throws Exception {
        // The edit runs through later and is followed by sync, so the caller can then read a
        // dialog the edit opened, such as a refusal message.
        later(() -> {
            t.editCellAt(row, col);
            ((JTextField) t.getEditorComponent()).setText(text);
            t.getCellEditor().stopCellEditing();
        });
        sync();
    }

    /** The text of the message dialog on show, which is then closed with OK. */
    private static String message() throws Exception {
        JDialog d = dialog("Message");
        // The option pane's message is read before OK closes the dialog; String.valueOf turns a
        // null message into the text null.
        Object text = onEdt(() -> find(d, JOptionPane.class, p -> true).getMessage());
        answer("Message", "OK");
        return String.valueOf(text);
    }

    @Test
    void teamSetupSavesARenamedTeamAndRefusesAnEmptyQuizzer1() throws Exception {
        String name = startWithTournament();
        select("Tournaments", name, "Setup", "Team Setup");
        // Team Setup opens with a warning message, which is read and closed first.
        assertTrue(message().startsWith("If your tournament has already started"));
        JTable t = table(null).getTable();
        Object quizzer1 = onEdt(() -> t.getValueAt(0, 2));
        // An empty Quizzer1 is refused with the same message each time, and the cell keeps its old
        // value.
        for (int i = 0; i < 2; i++) {
            type(t, 0, 2, "");
            assertEquals("This cell can't be empty!", message());
        }
        assertEquals(quizzer1, onEdt(() -> t.getValueAt(0, 2)));
        // Column 1 holds the team name, and the rename is saved only after the password is given.
        type(t, 0, 1, "Eagles");
        click(EvvoVikApp.frame, "Save Changes");
        answer("Enter Tournament Password", "secret", "OK");
        waitFor("saved", () -> "Eagles".equals(EvvoVikApp.backupTourney.getTeamName(0)));
        restart();
        assertEquals("Eagles", EvvoVikApp.currentTourney.getTeamName(0));
    }

    @Test
    void quizNotesTakeTwoRowsPastedFromASpreadsheet() throws Exception {
        String name = startWithTournament();
        select("Tournaments", name, "Setup", "Quiz Notes Setup");
        JTable t = table(null).getTable();
        onEdt(() -> {
            // Two lines go on the system clipboard. The table's own Ctrl+V action, found in its
            // ancestor input map, then runs with row 0, column 1 selected, so each line fills the
            // note of the next row.
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("Session A\nSession B\n"), null);
            t.changeSelection(0, 1, false, false);
            Object paste = t.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(KeyStroke.getKeyStroke("ctrl V"));
            t.getActionMap().get(paste).actionPerformed(new ActionEvent(t, ActionEvent.ACTION_PERFORMED, null));
            return null;
        });
        click(EvvoVikApp.frame, "Save");
        answer("Enter Tournament Password", "secret", "OK");
        // The first pasted line goes to game 1's note and the second to game 2's.
        waitFor("saved", () -> "Session B".equals(EvvoVikApp.backupTourney.matrix.game_rects[1].getNote()));
        restart();
        assertEquals("Session A", EvvoVikApp.currentTourney.matrix.game_rects[0].getNote());
        assertEquals("Session B", EvvoVikApp.currentTourney.matrix.game_rects[1].getNote());
    }

    @Test
    void teamFileEditorAddsTeamsAndSavesThemAsXls() throws Exception {
        startFresh();
        // Any teams.xls left from an earlier run is deleted, so the file read below is this run's
        // output.
        File xls = new File("teams.xls").getAbsoluteFile();
        xls.delete();
        menu("Teams", "New Team File");
        JTable t = table(null).getTable();
        // The "Ckd In" check box column is shown first, so the team name is in view column 1.
        assertEquals("Ckd In", onEdt(() -> t.getColumnModel().getColumn(0).getHeaderValue()));
        onEdt(() -> {
            t.editCellAt(0, 0);
            ((JCheckBox) t.getEditorComponent()).doClick();
            return null;
        });
        assertEquals("Y", onEdt(() -> t.getValueAt(0, 0)));
        type(t, 0, 1, "Eagles");
        type(t, 0, 2, "Ann");
        click(EvvoVikApp.frame, "Add More Teams");
        // Add More Teams grows the table to 15 rows, so row 14 is the last.
        waitFor("15 rows", () -> t.getRowCount() == 15);
        type(t, 14, 1, "Hawks");
        type(t, 14, 2, "Bo");
        click(EvvoVikApp.frame, "Save");
        JDialog d = dialog("Save Team File");
        JFileChooser chooser = onEdt(() -> find(d, JFileChooser.class, c -> true));
        later(() -> {
            chooser.setSelectedFile(xls);
            chooser.approveSelection();
        });
        assertEquals("File Saved.", message());
        // Table row 14 ends up in sheet row 2, right after Eagles in row 1, so the blank table
        // rows between them are not written as rows.
        try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(xls))) {
            HSSFSheet sheet = wb.getSheetAt(0);
            assertEquals("Eagles", sheet.getRow(1).getCell(0).getStringCellValue());
            assertEquals("Ann", sheet.getRow(1).getCell(1).getStringCellValue());
            assertEquals("Hawks", sheet.getRow(2).getCell(0).getStringCellValue());
            assertEquals("Bo", sheet.getRow(2).getCell(1).getStringCellValue());
        }
    }

    @Test
    void statisticsTablesOpenWithTheirRowsAndCountAScoredGame() throws Exception {
        String name = ScoresheetTest.tournament((byte) 1);
        ScoresheetTest.playGame(name);
        // Each entry gives the view's name, the header of its first column and its row count: 4
        // teams or 20 quizzers.
        String[][] views = {{"Team Stats", "Team Name", "4"}, {"PPS Team Stats", "Team Name", "4"},
            {"Quizzer Stats", "Quizzer Name", "20"}, {"PPS Quizzer Stats", "Quizzer Name", "20"}};
        DBTable shown = null;
        for (String[] view : views) {
            select("Tournaments", name, "Statistics", view[0]);
            // The previous view's table is passed in, so each select waits for its own new table.
            shown = table(shown);
            JTable t = shown.getTable();
            assertEquals(view[1], onEdt(() -> t.getColumnModel().getColumn(0).getHeaderValue()), view[0]);
            assertEquals(Integer.parseInt(view[2]), onEdt(() -> t.getRowCount()), view[0]);
            if (view[0].equals("Team Stats")) {
                // team 2 won game 1: one game played, one win
                DBTable stats = shown;
                // Team 2's row is found by the team number in column 0, and row[1] and row[2] are
                // compared as strings.
                Object[] row = onEdt(() -> {
                    for (Object[] r : stats.getDataArray()) {
                        if ("2".equals(r[0])) {
                            return r;
                        }
                    }
                    return null;
                });
                assertEquals("1", "" + row[1]);
                assertEquals("1", "" + row[2]);
            }
        }
    }

    @Test
    void quizzerStatsListEveryQuizzerWhenOnlyRedHasIndividualScores() throws Exception {
        String name = ScoresheetTest.tournament((byte) 1);
        MatrixTest.openMatrix();
        // Game 1 is entered through its matrix dialog rather than through a scoresheet.
        JDialog d = MatrixTest.open(0);
        // red 110: five quizzers of 20 and the bonus of 10; yellow's quizzer fields are left blank
        onEdt(() -> {
            // The text fields are taken by position: 0 is red's total, 1 to 5 are the red quizzers
            // and 7 gets 60.
            List<JTextField> fields = findAll(d, JTextField.class);
            fields.get(0).setText("110");
            for (int i = 1; i <= 5; i++) {
                fields.get(i).setText("20");
            }
            fields.get(7).setText("60");
            return null;
        });
        click(d, "Save");
        waitFor("saved", () -> MatrixTest.matrix().getGameResult(0).quiz_over);
        select("Tournaments", name, "Statistics", "Quizzer Stats");
        JTable t = table(null).getTable();
        // All 20 quizzers are listed even though only red has individual scores.
        assertEquals(20, onEdt(() -> t.getRowCount()));
        // Skunk Award Rankings must also run on this data; it ends with a message that is answered
        // with OK.
        menu("Tools", "Skunk Award Rankings");
        answer("Message", "OK");
    }

    @Test
    void teamStatsListEveryTeamOfANoviceRoundRobinWithTiedWins() throws Exception {
        startFresh();
        TeamSetupPanel.randomizeTeams = false;
        onEdt(() -> {
            EvvoVikApp.setCurrentTourney(new Tournament());
            EvvoVikApp.currentTourney.districtId = 1;
            // The tournament and each of its teams are set to NOVICE before the matrix is replaced
            // by a RoundRobinMatrix.
            EvvoVikApp.currentTourney.level = QuizLevel.NOVICE;
            for (Team team : EvvoVikApp.currentTourney.teams) {
                team.level = QuizLevel.NOVICE;
            }
            EvvoVikApp.currentTourney.matrix = new RoundRobinMatrix(4, 6);
            EvvoVikApp.saveAndReset();
            return null;
        });
        MatrixTest.openMatrix();
        // the two first-round winners are tied on one win
        MatrixTest.play(0, true);
        MatrixTest.play(1, true);
        select("Tournaments", EvvoVikApp.currentTourney.toString(), "Statistics", "Team Stats");
        JTable t = table(null).getTable();
        // All 4 teams are listed, even with two of them tied on one win each.
        assertEquals(4, onEdt(() -> t.getRowCount()));
    }
}
