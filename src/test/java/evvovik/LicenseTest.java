/*
 * Calls GenericScripts.manuallyCreateLicense through later, so the call does not block the test.
 * The test answers each dialog by its title, in the order the dialogs appear, and then waits for
 * the Boolean result. The first test seeds a licence row in the database itself; the second uses
 * an order id that has no row.
 */
package evvovik;

import static evvovik.TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

/** J40: the licence activation against the local database; the licence server always refuses. */
class LicenseTest {

    @Test
    void activationWritesTheLicenceFileThenEndsRefused() throws Exception {
        startFresh();
        // nanoTime gives every run its own order id, so the inserted row does not clash with rows
        // left by earlier runs.
        String order = "T" + System.nanoTime();
        try (Connection db = EvvoVikApp.getDatabaseConnection();
                PreparedStatement st = db.prepareStatement(
                        "INSERT INTO licenses (order_id, year, email, created) VALUES (?, 2026, 'a@quiz.example', 0)")) {
            st.setString(1, order);
            st.executeUpdate();
        }
        String hardware = UUID.randomUUID().toString();
        // Carries the result back from the thread the call runs on; it stays null until the call
        // has returned.
        AtomicReference<Boolean> result = new AtomicReference<>();
        later(() -> result.set(GenericScripts.manuallyCreateLicense("a@quiz.example", "Central", hardware, order)));
        // These three dialogs must be answered in this order, because each one waits for the
        // dialog before it to close.
        answer("License Activation", "OK");
        answer("Automatic License Creation Failed", "OK");
        answer("License activation failed.", "OK");
        waitFor("refused", () -> result.get() != null);
        assertFalse(result.get());
        // The order's .base64 file is written to the working directory even though activation ends
        // refused.
        assertTrue(new File(order + ".base64").exists());
        try (Connection db = EvvoVikApp.getDatabaseConnection();
                PreparedStatement st = db.prepareStatement("SELECT created FROM licenses WHERE order_id = ?")) {
            st.setString(1, order);
            ResultSet rs = st.executeQuery();
            assertTrue(rs.next());
            // A refused activation leaves created at 0 for the order.
            assertEquals(0, rs.getInt(1));
        }
    }

    @Test
    void unknownOrderIsRefusedBeforeAnyLicenceIsWritten() throws Exception {
        startFresh();
        AtomicReference<Boolean> result = new AtomicReference<>();
        later(() -> result.set(GenericScripts.manuallyCreateLicense("a@quiz.example", "Central",
                UUID.randomUUID().toString(), "NO-SUCH-ORDER")));
        // An unknown order fails at the first check, before any file is written, which the last
        // assertion confirms.
        answer("Invalid License", "OK");
        answer("License activation failed.", "OK");
        waitFor("refused", () -> result.get() != null);
        assertFalse(result.get());
        assertFalse(new File("NO-SUCH-ORDER.base64").exists());
    }
}
