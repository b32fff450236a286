package ui.lockinstall;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import start.JobTest;

/** H4: a lock installer unregisters a person's lock; it leaves the screen and the server. */
public class UnregisterLockJobTest extends JobTest {

    @Test
    public void unregistersThePersonsLock() throws Exception {
        configure();
        steps("type username finn", "type password secret6", "click login", "await Change password", "click cancel");
        steps("await Karin Ek", "click Karin Ek", "click Proceed", "await Settings", "click Settings", "await Unregister");
        String screen = steps("click Unregister", "click Unregister lock", "wait 2");
        assertFalse(screen, screen.contains("Main door"));
        String sent = server.received().toString();
        assertTrue(sent, sent.contains("/api/locks/unregister") && sent.contains("18E288000008") && sent.contains("C8"));
    }
}
