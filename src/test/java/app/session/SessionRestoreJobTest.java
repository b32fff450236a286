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
        String screen = steps("restart", "wait 2");
        assertTrue(phone.top() instanceof MainActivity);
        assertTrue(screen, screen.contains("Greta Holm"));
        server.command("end anna");
        screen = steps("restart", "wait 3");
        assertTrue(phone.top() instanceof LoginActivity);
        assertTrue(screen, screen.contains("Your session is no longer valid. Please log in again."));
    }
}
