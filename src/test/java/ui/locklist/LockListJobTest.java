package ui.locklist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import se.dravavia.utforarapp.activities.LockActivity;
import standin.StandInLock;
import standin.StandInLocks;
import start.JobTest;

/** H2: a lock service performer opens a person's lock list and unlocks the door. */
public class LockListJobTest extends JobTest {

    @After
    public void takeLocksAway() {
        StandInLocks.clear();
    }

    /** The door's clock is past the key's validity: the app fetches the server's temporary key and opens. */
    @Test
    public void unlocksThePersonsDoorFromTheLockList() throws Exception {
        StandInLock door = StandInLocks.place("bt", "18E288000008");
        door.clockOffsetMillis = 30L * 365 * 24 * 3600 * 1000;
        configure();
        steps("type username finn", "type password secret6", "click login", "await Change password", "click cancel");
        String screen = steps("await Karin Ek", "click Karin Ek", "click Proceed", "await Main door");
        assertTrue(phone.top() instanceof LockActivity);
        assertTrue(screen, screen.contains("BT lock"));
        // The phone's scan sees the door within a few seconds.
        steps("wait 5", "click unlock_regular");
        for (int i = 0; i < 40 && door.locked; i++) {
            steps("wait 1");
        }
        assertFalse(door.locked);
        for (int i = 0; i < 20 && !server.received().toString().contains("/api/locks/event"); i++) {
            steps("wait 1");
        }
        String sent = server.received().toString();
        assertTrue(sent, sent.contains("/api/locks/temporarykey") && sent.contains("/api/locks/event") && sent.contains("18E288000008"));
    }
}
