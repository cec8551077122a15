/*
 * Checks start-up, the tree of saved tournaments and edits made in Tournament Setup, reaching each
 * screen through the tree as the user does. saveTournament writes one tournament whose location is
 * Old Hall and whose password is secret. typeLocation relies on that Old Hall text to find the
 * location field, so the tests call startFresh, then saveTournament, then typeLocation. restart is
 * used to show what a change left saved.
 */
package evvovik;

import static evvovik.TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Date;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/** J1 start and navigation, J5 tournament setup, and throwing away unsaved edits. */
class StartTest {

    /** Saves a protected tournament named Spring Invitational, as the setup screen does. */
    private static void saveTournament() throws Exception {
        // The saved tournament becomes currentTourney, and the tests read its toString afterwards
        // as the tree label.
        onEdt(() -> {
            EvvoVikApp.setCurrentTourney(new Tournament());
            EvvoVikApp.currentTourney.name = "Spring Invitational";
            EvvoVikApp.currentTourney.location = "Old Hall";
            EvvoVikApp.currentTourney.districtId = 1;
            EvvoVikApp.currentTourney.passcode = "secret".toCharArray();
            EvvoVikApp.saveAndReset();
            return null;
        });
    }

    /** Opens Tournament Setup and types a new location over "Old Hall". */
    private static void typeLocation(String name, String location) throws Exception {
        select("Tournaments", name, "Setup", "Tournament Setup");
        // The field is found by its text, so the location must still read Old Hall when this runs;
        // otherwise the wait finds no field.
        waitFor("setup panel", () -> find(EvvoVikApp.frame, JTextField.class, f -> f.getText().equals("Old Hall")) != null);
        onEdt(() -> {
            find(EvvoVikApp.frame, JTextField.class, f -> f.getText().equals("Old Hall")).setText(location);
            return null;
        });
    }

    @Test
    void startShowsTheMainWindowWithItsTree() throws Exception {
        startFresh();
        assertTrue(onEdt(() -> EvvoVikApp.frame.isShowing()));
        // A fresh start shows exactly these two top nodes, with no tournament under Tournaments.
        assertEquals(Arrays.asList("Practices", "Tournaments"), treeChildren());
        assertTrue(treeChildren("Tournaments").isEmpty());
    }

    @Test
    void savedTournamentIsInTheTreeAfterRestart() throws Exception {
        startFresh();
        saveTournament();
        restart();
        String name = EvvoVikApp.currentTourney.toString();
        assertEquals(Arrays.asList(name), treeChildren("Tournaments"));
        assertEquals(Arrays.asList("Matrix", "Statistics", "Setup"), treeChildren("Tournaments", name));
        assertEquals("Spring Invitational", EvvoVikApp.currentTourney.name);
    }

    @Test
    void tournamentSetupSavesAChangedLocationOnlyWithThePassword() throws Exception {
        startFresh();
        saveTournament();
        String name = EvvoVikApp.currentTourney.toString();
        typeLocation(name, "New Hall");
        click(EvvoVikApp.frame, "Save Changes");
        // A wrong password is refused with a message, and after restart the location is still Old
        // Hall.
        answer("Enter Tournament Password", "wrong", "OK");
        answer("Message", "OK");
        restart();
        assertEquals("Old Hall", EvvoVikApp.currentTourney.location);

        typeLocation(name, "New Hall");
        click(EvvoVikApp.frame, "Save Changes");
        answer("Enter Tournament Password", "secret", "OK");
        // The wait watches backupTourney until it holds the new location.
        waitFor("saved", () -> EvvoVikApp.backupTourney.location.equals("New Hall"));
        restart();
        assertEquals("New Hall", EvvoVikApp.currentTourney.location);
        // Saving the change keeps one tournament in the tree rather than adding a second.
        assertEquals(1, treeChildren("Tournaments").size());
    }

    @Test
    void leavingTournamentSetupForAnotherMatrixKeepsThatTournamentsDates() throws Exception {
        startFresh();
        saveTournament();
        String first = EvvoVikApp.currentTourney.toString();
        // A second tournament in district 2, with start and end dates of new Date(0), becomes
        // current; its file name is noted before any navigation.
        Tournament other = onEdt(() -> {
            EvvoVikApp.setCurrentTourney(new Tournament());
            EvvoVikApp.currentTourney.districtId = 2;
            EvvoVikApp.currentTourney.setStartDate(new Date(0));
            EvvoVikApp.currentTourney.setEndDate(new Date(0));
            EvvoVikApp.saveAndReset();
            return EvvoVikApp.currentTourney;
        });
        String fileName = other.getFileName();
        // the first one's Tournament Setup, then the other one's Matrix
        typeLocation(first, "Old Hall");
        select("Tournaments", other.toString(), "Matrix");
        waitFor("other matrix", () -> EvvoVikApp.currentTourney == other
                && find(EvvoVikApp.frame, MatrixPanel.class, p -> true) != null);
        // Moving from the first tournament's setup to this one's matrix must leave its dates and
        // file name unchanged.
        assertEquals(new Date(0), other.startdate);
        assertEquals(new Date(0), other.enddate);
        assertEquals(fileName, other.getFileName());
    }

    @Test
    void cancelChangesThrowsAwayAnUnsavedEdit() throws Exception {
        startFresh();
        saveTournament();
        String name = EvvoVikApp.currentTourney.toString();
        typeLocation(name, "Unsaved Hall");
        // The typed location is already in currentTourney before any save.
        assertEquals("Unsaved Hall", EvvoVikApp.currentTourney.location);
        select("Tournaments", name, "Setup", "Team Setup");
        answer("Message", "OK");
        waitFor("team setup", () -> find(EvvoVikApp.frame, javax.swing.AbstractButton.class,
                b -> "Cancel Changes".equals(b.getText())) != null);
        click(EvvoVikApp.frame, "Cancel Changes");
        // Cancel Changes brings back the saved Old Hall, and currentTourney is then the same
        // object as the first entry of tourneys.
        waitFor("reloaded", () -> EvvoVikApp.currentTourney.location.equals("Old Hall"));
        assertSame(EvvoVikApp.currentTourney, EvvoVikApp.tourneys.get(0));
    }
}
