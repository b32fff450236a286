package app.session;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import se.dravavia.utforarapp.activities.LoginActivity;
import start.JobTest;

public class ForcedLogoutJobTest extends JobTest {

    /** A9: when the server ends the session, the phone's next call throws the user out to login with a message. */
    @Test
    public void serverEndedSessionThrowsUserOut() throws Exception {
        logIn("anna", "secret1", "Home care north");
        server.command("end anna");
        // The next call (the keep-alive ping) hears of it.
        String screen = steps("await Your session is no longer valid. Please log in again.");
        assertTrue(phone.top() instanceof LoginActivity);
        assertTrue(screen, screen.contains("Your session is no longer valid. Please log in again."));
    }
}
