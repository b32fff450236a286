package app.firmware.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import standin.StandInLock;
import standin.StandInLocks;
import start.JobTest;

/** H5: after an unlock the app offers the server's recommended firmware and writes it to the ACE or BT lock. */
public class UpgradeLockJobTest extends JobTest {

    @After
    public void takeLocksAway() {
        StandInLocks.clear();
    }

    @Test
    public void upgradesTheLockFirmwareAfterAnUnlock() throws Exception {
        StandInLock door = StandInLocks.place("ace", "001122334409");
        configure();
        steps("type username finn", "type password secret6", "click login", "await Change password", "click cancel");
        // The person list is longer than the screen: the user searches for the person.
        steps("await Karin Ek", "type search Nils", "await Nils Ros", "click Nils Ros", "click Proceed", "await Garden door", "wait 5", "click unlock_regular");
        steps("await Update lock", "click Update lock");
        String screen = steps("await The firmware upgrade succeeded");
        assertTrue(screen, screen.contains("The firmware upgrade succeeded"));
        assertEquals("1.1", door.firmwareVersion);
        for (int i = 0; i < 20 && !server.received().toString().contains("/api/locks/upgrade"); i++) {
            steps("wait 1");
        }
        String sent = server.received().toString();
        assertTrue(sent, sent.contains("/api/locks/upgrade") && sent.contains("\"firmwareVersion\":\"H2_S14_NEC1.1_BC0.0.0\"")
                && sent.contains("001122334409") && sent.contains("\"success\":true"));
        // The lock list's scan goes on after the upgrade: past the 15 s a lock stays listed unseen, the door still opens,
        // and no upgrade is offered again.
        int unlocks = door.events.toString().split("UNLOCK").length;
        steps("click OK", "wait 17", "click unlock_regular");
        for (int i = 0; i < 20 && door.events.toString().split("UNLOCK").length == unlocks; i++) {
            steps("wait 1");
        }
        assertTrue(door.events.toString(), door.events.toString().split("UNLOCK").length > unlocks);
        screen = steps("wait 3");
        assertTrue(screen, !screen.contains("Update lock"));
        // H3's form shows the ACE lock's battery in volts, as the lock in admin mode reports it.
        steps("button 001122334409", "click Settings", "await update", "click update", "click Proceed", "await 2.9 V");
    }

    /** A BT lock (CareLock) takes the department's recommended BT image the same way and reports it afterwards. */
    @Test
    public void upgradesABtLockAfterAnUnlock() throws Exception {
        StandInLock door = StandInLocks.place("bt", "18E288000008");
        configure();
        steps("type username finn", "type password secret6", "click login", "await Change password", "click cancel");
        steps("await Karin Ek", "click Karin Ek", "click Proceed", "await Main door", "wait 5", "click unlock_regular");
        steps("await Update lock", "click Update lock", "await The firmware upgrade succeeded");
        assertEquals("2.2.0", door.firmwareVersion);
        for (int i = 0; i < 20 && !server.received().toString().contains("/api/locks/upgrade"); i++) {
            steps("wait 1");
        }
        String sent = server.received().toString();
        assertTrue(sent, sent.contains("\"firmwareVersion\":\"H1793_S1793_NEC2.2.0_BC1.0.0\"") && sent.contains("\"success\":true"));
    }
}
