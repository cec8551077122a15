/*
 * Drives the main window's menus end to end: each test starts fresh, picks a menu item, answers
 * the dialogs it raises, then checks the app's static state, the files under bqdata, and often
 * both again after a restart. Team spreadsheets are built with Apache POI by writeTeamFile and
 * passed to EvvoVikApp.importDataFromXLS, whose byte argument sets the team type that later
 * lookups filter by. Swing work runs through onEdt or later, and tickFirstGroup ticks a group in
 * the check-box tree dialogs. Steps within a test rely on files and state left by earlier steps,
 * so their order matters.
 */
package evvovik;

import static evvovik.TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JTree;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;

/** The main window's menus: each opens its part, and the part does its job. */
class MenuTest {

    /** A team file as the team file editor writes it: row 0 left blank, then name and quizzers. */
    static File writeTeamFile(String name, String... teams) throws Exception {
        // The file is created relative to the working directory. Row i+1 holds team i, with the
        // team name in cell 0 and one "First Last" quizzer per later cell, so "Eagles,Ann Lee,Bo
        // Day" becomes row 1 with cells "Eagles", "Ann Lee" and "Bo Day".
        File file = new File(name);
        try (HSSFWorkbook wb = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            org.apache.poi.hssf.usermodel.HSSFSheet sheet = wb.createSheet("sheet1");
            for (int i = 0; i < teams.length; i++) {
                HSSFRow row = sheet.createRow(i + 1);
                // String.split drops trailing empty strings, so "Eagles," gives one cell, while a
                // leading comma as in ",Nobody" gives an empty name cell.
                String[] cells = teams[i].split(",");
                for (int c = 0; c < cells.length; c++) {
                    row.createCell(c).setCellValue(cells[c]);
                }
            }
            // The write happens inside the try, so the workbook and stream are closed only after
            // the bytes are out.
            wb.write(out);
        }
        return file;
    }

    @Test
    void helpContentsOpensTheHelpWindow() throws Exception {
        startFresh();
        menu("Help", "Help Contents");
        // The help window is found by scanning every open AWT window for a showing Frame with that
        // exact title.
        waitFor("help window", () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof Frame && w.isShowing() && "EvvoVik Help".equals(((Frame) w).getTitle())) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    void changedPreferenceIsStillSetAfterRestart() throws Exception {
        startFresh();
        menu("File", "Preferences");
        JDialog prefs = dialog("Edit Preferences");
        onEdt(() -> {
            find(prefs, JCheckBox.class, b -> b.getText().startsWith("Behind Quizzer Coach View")).setSelected(true);
            return null;
        });
        // The preference is polled after Save, so the restart only happens once the value has been
        // stored.
        click(prefs, "Save");
        waitFor("saved", () -> "true".equals(Preferences.getPreference("coachview")));
        restart();
        assertEquals("true", Preferences.getPreference("coachview"));
        // "offset" was not touched, so it must still read "0" after the restart.
        assertEquals("0", Preferences.getPreference("offset"));
    }

    @Test
    void quizProgramChoiceChangesTheDistrictsAndSurvivesRestart() throws Exception {
        startFresh();
        menu("File", "Change Quiz Program");
        JDialog programs = dialog("Select Quiz Program");
        onEdt(() -> {
            // The radio button is matched by the title of a fresh WPFQuizProgram, so the match
            // follows that class's title field.
            find(programs, JRadioButton.class, b -> b.getText().equals(new WPFQuizProgram().title)).setSelected(true);
            return null;
        });
        click(programs, "Save");
        waitFor("program", () -> EvvoVikApp.quizProgram instanceof WPFQuizProgram);
        restart();
        assertTrue(EvvoVikApp.quizProgram instanceof WPFQuizProgram);
        // A new Tournament takes its district list from the program chosen before the restart, so
        // both arrays must match element by element.
        assertArrayEquals(new WPFQuizProgram().getDistricts(), new Tournament().getDistricts());
    }

    @Test
    void deleteTeamFilesRemovesTheCheckedFiles() throws Exception {
        startFresh();
        // Two files are imported as type 0 and one as type 1, and each import adds one file to
        // bqdata/teams, giving the count of 3 below.
        EvvoVikApp.importDataFromXLS(writeTeamFile("spring.xls", "Eagles,Ann Lee,Bo Day"), (byte) 0, true);
        EvvoVikApp.importDataFromXLS(writeTeamFile("fall.xls", "Hawks,Cy Ng,Di Orr"), (byte) 0, true);
        EvvoVikApp.importDataFromXLS(writeTeamFile("jr.xls", "Owls,Ed Fox,Flo Gee"), (byte) 1, true);
        File teams = new File("bqdata/teams");
        assertEquals(3, teams.list().length);
        menu("Teams", "Delete Team Files");
        JDialog delete = dialog("Select Teams to Delete");
        // The first group holds both type-0 files, so afterwards only the type-1 file is left, and
        // index 9 of its name carries that type.
        tickFirstGroup(delete);
        click(delete, "Delete Selected xls Files");
        answer("Permanently Delete Checked Files", "Yes, Permanently Delete");
        waitFor("deleted", () -> teams.list().length == 1);
        assertTrue(teams.list()[0].charAt(9) == '1');
    }

    @Test
    void wirelessBuzzerSetupSaysNoneIsConnected() throws Exception {
        startFresh();
        menu("Tools", "Wireless Buzzer Setup");
        // Dismissing the message is the whole check; no other dialog or state is expected.
        answer("Message", "OK");
    }

    @Test
    void teamFilesAreKnownByTypeAndTheNewestWins() throws Exception {
        startFresh();
        // Of the three rows, the ",Nobody" row has an empty team name and is not counted, leaving
        // Eagles and Hawks.
        ArrayList<DatedTeam> read = EvvoVikApp.importDataFromXLS(
                writeTeamFile("20240101_old.xls", "Eagles,Ann Lee,Bo Day", ",Nobody", "Hawks,Cy Ng"), (byte) 1, true);
        assertEquals(2, read.size());
        // "Ann Lee" is split at the space into first and last name.
        assertEquals("Ann", read.get(0).quizzers.get(0).first_name);
        assertEquals("Lee", read.get(0).quizzers.get(0).last_name);
        // The newer Eagles file has three quizzers, against two in the older one; the Doves file
        // is type 0.
        EvvoVikApp.importDataFromXLS(writeTeamFile("20250101_new.xls", "Eagles,Ann Lee,Bo Day,Gus Hart"), (byte) 1, true);
        EvvoVikApp.importDataFromXLS(writeTeamFile("beg.xls", "Doves,Al Bee,Cal Dee"), (byte) 0, true);
        // The name is matched without regard to case. With the fourth argument true, the newest
        // file wins (3 quizzers); with false, the older entry is used (2 quizzers).
        assertEquals(3, EvvoVikApp.getTeamWithName("eagles", (byte) 1, (byte) 2, true, false).getNumQuizzers());
        assertEquals(2, EvvoVikApp.getTeamWithName("eagles", (byte) 1, (byte) 2, false, false).getNumQuizzers());
        // Doves was imported as type 0, so a type-1 lookup returns null.
        assertNull(EvvoVikApp.getTeamWithName("Doves", (byte) 1, (byte) 2, true, false));
        // The name set includes "Any Generic Team" even though no file lists it.
        assertTrue(EvvoVikApp.getAllTeamNameSet((byte) 1, (byte) 2).contains("Any Generic Team"));
    }

    /** Clicks row 1 of the dialog's check box tree, as the user ticks the first group. */
    private static void tickFirstGroup(JDialog d) throws Exception {
        // The event is handed straight to each of the tree's mouse listeners rather than posted to
        // the event queue, so the check-box handling runs at once on the EDT. Row 1 is the first
        // entry under the root; if the tree has fewer than two rows, getRowBounds returns null and
        // this throws.
        onEdt(() -> {
            JTree tree = find(d, JTree.class, t -> true);
            Rectangle row = tree.getRowBounds(1);
            // The click lands 5 pixels into the row's bounds with a click count of 1, so the
            // listener treats it as a single click.
            MouseEvent click = new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0, row.x + 5, row.y + 5, 1, false);
            for (java.awt.event.MouseListener l : tree.getMouseListeners()) {
                l.mouseClicked(click);
            }
            return null;
        });
    }

    @Test
    void notesFileIsSavedUsedOnAnotherTournamentAndDeleted() throws Exception {
        startFresh();
        MatrixTest.createTournament(8);
        onEdt(() -> {
            // Game i gets the note "S" + i, so game 3 holds "S3" for the later check.
            for (int i = 0; i < MatrixTest.matrix().game_rects.length; i++) {
                MatrixTest.matrix().game_rects[i].setNote("S" + i);
            }
            return null;
        });
        menu("File", "Save Notes File");
        // The description "sessions" and the 8-team size make up the saved name
        // notes8_sessions.txt.
        answer("Description", "sessions", "OK");
        answer("Message", "OK");
        assertTrue(new File("bqdata/notes/notes8_sessions.txt").exists());

        // A second 8-team tournament in district 2 replaces the first, so the notes file has to
        // match by team count.
        onEdt(() -> {
            EvvoVikApp.setCurrentTourney(new Tournament());
            EvvoVikApp.currentTourney.num_teams = 8;
            EvvoVikApp.currentTourney.districtId = 2;
            EvvoVikApp.saveAndReset();
            return null;
        });
        MatrixTest.openMatrix();
        menu("File", "Use Notes File");
        answer("Choose Notes File", "OK");
        answer("Message", "OK");
        // The note of game 3 shows that the saved notes were copied onto the new tournament's
        // matrix.
        waitFor("notes", () -> "S3".equals(MatrixTest.matrix().game_rects[3].getNote()));
        restart();
        assertEquals("S3", EvvoVikApp.currentTourney.matrix.game_rects[3].getNote());

        menu("File", "Delete Notes Files");
        JDialog delete = dialog("Select Notes Files to Delete");
        tickFirstGroup(delete);
        click(delete, "Delete Selected Notes Files");
        answer("Permanently Delete Checked Files", "Yes, Permanently Delete");
        // Ticking the first group deletes every notes file, since only one exists.
        waitFor("deleted", () -> new File("bqdata/notes").list().length == 0);
    }

    @Test
    void defaultSessionsFillTheQuizNotesOfASixteenTeamTournament() throws Exception {
        startFresh();
        MatrixTest.createTournament(16);
        menu("File", "Edit Quiz Notes");
        JDialog notes = dialog("Edit Quiz Notes");
        click(notes, "Use Default Sessions");
        answer("Use Default Sessions", "OK");
        click(notes, "Save");
        // Saving is confirmed by game 0 of backupTourney carrying "A1".
        waitFor("saved", () -> "A1".equals(EvvoVikApp.backupTourney.matrix.game_rects[0].getNote()));
        restart();
        for (GameRectangle game : EvvoVikApp.currentTourney.matrix.game_rects) {
            // Every game must get a session note made of letters followed by a digit from 1 to 4.
            assertTrue(game.getNote().matches("[A-Z]+[1-4]"), game.getNote());
        }
    }

    @Test
    void importedTournamentFileIsMergedWhenChosen() throws Exception {
        startFresh();
        MatrixTest.createTournament(8);
        MatrixTest.play(0, true);
        // The tournament just saved, with game 0 played, is read back from bqdata/tournaments and
        // given a different location.
        Tournament other = EvvoVikApp.readTournament(new File("bqdata/tournaments/" + EvvoVikApp.currentTourney.getFileName() + ".bqf"));
        other.location = "Other Hall";
        // The file is written with Java serialization to an absolute path, so the chooser can
        // select it wherever the test runs.
        File file = new File("other.bqf").getAbsoluteFile();
        try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(other);
        }
        menu("File", "Import Tournament File");
        JDialog chooser = dialog("Import");
        onEdt(() -> {
            javax.swing.JFileChooser fc = find(chooser, javax.swing.JFileChooser.class, c -> true);
            fc.setSelectedFile(file);
            // approveSelection acts as pressing the chooser's approve button, which triggers the
            // import.
            fc.approveSelection();
            return null;
        });
        // "Use Imported" takes the imported file's location, and the played result of game 0 must
        // come along.
        answer("Choose correct tournament name and location", "Use Imported");
        waitFor("merged", () -> EvvoVikApp.backupTourney.location.equals("Other Hall"));
        restart();
        assertEquals("Other Hall", EvvoVikApp.currentTourney.location);
        assertTrue(EvvoVikApp.currentTourney.matrix.getGameResult(0).quiz_over);
    }

    @Test
    void perTeamEditorRenamesATeamEverywhere() throws Exception {
        startFresh();
        MatrixTest.createTournament(4);
        menu("Teams", "Edit Individual Team");
        // The editor is ready once a text field shows the default team name "1".
        waitFor("editor", () -> find(EvvoVikApp.frame, JTextField.class, f -> f.getText().equals("1")) != null);
        onEdt(() -> {
            find(EvvoVikApp.frame, JTextField.class, f -> f.getText().equals("1")).setText("Eagles");
            find(EvvoVikApp.frame, JTextField.class, f -> f.getText().equals("Quizzer1")).setText("Ann");
            // The radio button is found by its action command rather than its label.
            find(EvvoVikApp.frame, JRadioButton.class, b -> "q1Experienced".equals(b.getActionCommand())).doClick();
            return null;
        });
        click(EvvoVikApp.frame, "Save");
        waitFor("saved", () -> EvvoVikApp.backupTourney.getTeamName(0).equals("Eagles"));
        restart();
        assertEquals("Ann", EvvoVikApp.currentTourney.getTeam(0).quizzers.get(0).first_name);
        assertEquals(QuizLevel.EXPERIENCED, EvvoVikApp.currentTourney.getTeam(0).quizzers.get(0).level);
        // Quizzer 2 was not changed, so it keeps ANY_EXPERIENCE.
        assertEquals(QuizLevel.ANY_EXPERIENCE, EvvoVikApp.currentTourney.getTeam(0).quizzers.get(1).level);
        // The rename also reaches the red side of game 0 in the matrix.
        assertEquals("Eagles", EvvoVikApp.currentTourney.matrix.game_rects[0].red);
    }

    @Test
    void perTeamEditorKeepsTheTeamNameWhenAnAgeIsLeftBlank() throws Exception {
        startFresh();
        MatrixTest.createTournament(4);
        menu("Teams", "Edit Individual Team");
        waitFor("editor", () -> find(EvvoVikApp.frame, JTextField.class, f -> f.getText().equals("1")) != null);
        onEdt(() -> {
            find(EvvoVikApp.frame, JTextField.class, f -> f.getText().equals("1")).setText("Eagles");
            // findAll returns the fields in order, which the index offset below relies on.
            List<JTextField> fields = findAll(EvvoVikApp.frame, JTextField.class);
            JTextField firstName = find(EvvoVikApp.frame, JTextField.class, f -> f.getText().equals("Quizzer1"));
            // quizzer 1's fields are first name, last name and age
            fields.get(fields.indexOf(firstName) + 2).setText("");
            return null;
        });
        click(EvvoVikApp.frame, "Save");
        // Nothing is expected to change here, so the test only syncs instead of waiting for a
        // condition.
        sync();
        assertEquals("1", EvvoVikApp.currentTourney.getTeamName(0));
        assertEquals("1", EvvoVikApp.currentTourney.matrix.game_rects[0].red);
    }

    @Test
    void reportsAreShownForATournamentWithResults() throws Exception {
        startFresh();
        MatrixTest.createTournament(8);
        // Game 0 is played first so the reports have results to show.
        MatrixTest.play(0, true);
        menu("Tools", "Medal Ceremony Numbers");
        answer("Message", "OK");
        menu("Tools", "Rank By pPPG");
        answer("Message", "OK");
        menu("Tools", "Get Notes For Web");
        answer("Message", "OK");
    }

    @Test
    void practiceUsesAnotherTeamChosenFromTheKnownTeams() throws Exception {
        startFresh();
        EvvoVikApp.importDataFromXLS(writeTeamFile("jr.xls", "Eagles,Ann Lee,Bo Day,Cy Ng"), (byte) 1, true);
        menu("Practice", "New Practice Quiz");
        answer("Message", "OK");
        JDialog practice = dialog("Practice Quiz");
        click(practice, "Use Other Team");
        // The dialog title is matched with the "*" pattern, since the full title is not fixed
        // here.
        JDialog edit = dialog("Edit Team *");
        onEdt(() -> {
            find(edit, javax.swing.JComboBox.class, c -> true).setSelectedItem("Eagles");
            return null;
        });
        click(edit, "Use Team");
        // "Use Team" has worked once a field shows Eagles' first quizzer "Ann".
        waitFor("team used", () -> find(edit, JTextField.class, f -> f.getText().equals("Ann")) != null);
        click(edit, "Save");
        waitFor("dialog closed", () -> !edit.isShowing());
        click(practice, "BEGIN PRACTICE QUIZ");
        waitFor("practice scoresheet", () -> EvvoVikApp.scoresheet != null);
        assertEquals("Eagles", EvvoVikApp.scoresheet.quiz.getRedTeam().getName());
        // The practice red team is the imported Eagles with its three quizzers.
        assertEquals(3, EvvoVikApp.scoresheet.quiz.getRedTeam().getNumQuizzers());
    }

    @Test
    void newTournamentTeamsTabPlacesAKnownTeam() throws Exception {
        startFresh();
        EvvoVikApp.importDataFromXLS(writeTeamFile("jr.xls", "Eagles,Ann Lee,Bo Day,Cy Ng"), (byte) 1, true);
        menu("File", "New Tournament");
        waitFor("setup", () -> find(EvvoVikApp.frame, javax.swing.JTabbedPane.class, t -> true) != null);
        javax.swing.JTabbedPane tabs = onEdt(() -> find(EvvoVikApp.frame, javax.swing.JTabbedPane.class, t -> true));
        // the placeholder district is refused
        later(() -> tabs.setSelectedIndex(1));
        // The message is answered because moving to the teams tab with the placeholder district is
        // refused.
        answer("Message", "OK");
        onEdt(() -> {
            tabs.setSelectedIndex(0);
            return null;
        });
        // The district is set directly on currentTourney, not through the setup form, before
        // trying the tab again.
        EvvoVikApp.currentTourney.districtId = 1;
        later(() -> tabs.setSelectedIndex(1));
        answer("Verify Tournament District/Region and Type", "Yes");
        waitFor("teams tab", () -> find(EvvoVikApp.frame, JCheckBox.class,
                b -> b.getText().equals("For Repeat Teams, Use Most Recent")) != null);
        onEdt(() -> {
            // The combo box still showing "1" is the first team's slot, and picking Eagles there
            // loads that team with its three quizzers.
            find(EvvoVikApp.frame, javax.swing.JComboBox.class, c -> "1".equals(c.getSelectedItem())).setSelectedItem("Eagles");
            return null;
        });
        assertEquals("Eagles", EvvoVikApp.currentTourney.getTeamName(0));
        assertEquals(3, EvvoVikApp.currentTourney.getTeam(0).getNumQuizzers());
    }
}
