package app.keychain.lock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import standin.StandInLock;
import standin.StandInLocks;
import start.JobTest;

public class KeyChainJobTest extends JobTest {

    @After
    public void takeLocksAway() {
        StandInLocks.clear();
    }

    @Test
    public void unlocksANearbyDoorAndStartsTheVisitThere() throws Exception {
        logIn("anna", "secret1", "Home care north");
        StandInLock door = StandInLocks.place("ace", "001122334401");
        steps("menu search_lock", "click Proceed", "await Front door", "await 1 locks found");
        String screen = steps("click unlock", "await Start visit");
        assertFalse(door.locked);
        assertTrue(screen, screen.contains("Greta Holm") && screen.contains("Morning visit"));
        for (int i = 0; i < 20 && !server.received().toString().contains("/api/locks/event"); i++) {
            steps("wait 1");
        }
        String sent = server.received().toString();
        assertTrue(sent, sent.contains("/api/locks/event") && sent.contains("001122334401"));
        // D3: the visit opened from the unlock starts with the lock as its verification.
        screen = steps("click Start unplanned visit", "click Yes");
        assertTrue(screen, screen.contains("Visit started"));
        for (int i = 0; i < 20 && !server.received().toString().contains("/api/visits/start"); i++) {
            steps("wait 1");
        }
        sent = server.received().toString();
        assertTrue(sent, sent.contains("/api/visits/start") && sent.contains("\"startVerification\":\"Lock\""));
    }
}
