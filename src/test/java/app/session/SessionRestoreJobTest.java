package app.session;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import se.dravavia.utforarapp.activities.LoginActivity;
import se.dravavia.utforarapp.activities.MainActivity;
import start.JobTest;

public class SessionRestoreJobTest extends JobTest {

    /** A1: a cold start with a stored session restores it silently; once the server has ended it, the start throws the user out. */
    @Test
    public void coldStartRestoresOrEndsTheSession() throws Exception {
        logIn("anna", "secret1", "Home care north");
        // A dialog open when the process ends goes with it.
        steps("drawer", "click drawer_footer_logout");
        String screen = steps("restart", "await Greta Holm");
        assertTrue(phone.top() instanceof MainActivity);
        assertTrue(screen, !screen.contains("dialog"));
        server.command("end anna");
        screen = steps("restart", "await Your session is no longer valid. Please log in again.");
        assertTrue(phone.top() instanceof LoginActivity);
        assertTrue(screen, screen.contains("Your session is no longer valid. Please log in again."));
    }
}
