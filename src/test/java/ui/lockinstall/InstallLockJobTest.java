package ui.lockinstall;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import standin.AceLock;
import standin.DorneVexLock;
import standin.StandInLock;
import standin.StandInLocks;
import start.JobTest;

/** H3: a lock installer adds a factory-new BT lock to a person; the lock is configured and registered. */
public class InstallLockJobTest extends JobTest {

    @After
    public void takeLocksAway() {
        StandInLocks.clear();
    }

    @Test
    public void configuresAndRegistersANewLock() throws Exception {
        // Karin Ek's installed Main door is near too: outside admin mode it gives the add no settings, and keeps its own.
        StandInLock mainDoor = StandInLocks.place("bt", "18E288000008");
        StandInLock fresh = nearKarinEksLockSettings("bt", "18E2880000B1");
        String screen = steps("click add", "type edit_lock_name Side door", "click Create", "await CareLock Standard");
        assertTrue(screen, screen.contains("Side door") && screen.contains("7.8 V"));
        // The installation type chosen goes with the first registration.
        steps("click personal", "click register_or_update", "click Proceed");
        for (int i = 0; i < 30 && !(server.received().toString().contains("/api/locks/register") && fresh.events.toString().contains("SETTINGS")); i++) {
            steps("wait 1");
        }
        String sent = server.received().toString();
        assertTrue(sent, sent.contains("/api/locks/register") && sent.contains("18E2880000B1") && sent.contains("Side door")
                && !sent.contains("18E288000008") && sent.contains("lockType: 1") && sent.contains("minTimeLock: ")
                && sent.contains("\"installationType\":1"));
        assertTrue(fresh.events.toString(), fresh.events.toString().contains("SETTINGS"));
        assertTrue(mainDoor.events.toString(), mainDoor.events.isEmpty());
        // The next start downloads the registered lock whole with the others (the app had frozen on it).
        // It opens with the key the server keeps for it.
        restart();
        screen = steps("click Karin Ek", "await Side door", "wait 5", "click unlock_regular 2");
        assertTrue(screen + fresh.events, opened(fresh));
        screen = steps("await Update lock", "click cancel", "click Settings", "await Side door");
        assertTrue(screen, !screen.contains("CareLock"));
    }

    @Test
    public void updatesAnInstalledBtLockAfterItsButtonIsPressed() throws Exception {
        // Karin Ek's installed Main door gives its settings without a login only in admin mode: the installer presses its button.
        StandInLock mainDoor = nearKarinEksLockSettings("bt", "18E288000008");
        String screen = steps("button 18E288000008", "click update", "click Proceed", "await CareLock Standard");
        assertTrue(screen, screen.contains("#hold_time EditText \"2\""));
        steps("type hold_time 5", "click register_or_update", "click Proceed");
        for (int i = 0; i < 30 && !(server.received().toString().contains("holdTimeUnlock: 500") && mainDoor.events.toString().contains("SETTINGS")); i++) {
            steps("wait 1");
        }
        String sent = server.received().toString();
        assertTrue(sent, sent.contains("/api/locks/register") && sent.contains("\"deviceAddress\":\"18E288000008\"")
                && sent.contains("holdTimeUnlock: 500"));
        assertTrue(mainDoor.events.toString(), mainDoor.events.toString().contains("SETTINGS"));
    }

    @Test
    public void aSecondNewBtLockIsNoOtherPersonsLock() throws Exception {
        // Each CareLock has a serial of its own: Nils Ros's new lock, added after Karin Ek's, gives no owner warning.
        nearKarinEksLockSettings("bt", "18E2880000B1");
        steps("click add", "type edit_lock_name Side door", "click Create", "await CareLock Standard", "click register_or_update", "click Proceed");
        for (int i = 0; i < 30 && (!server.received().toString().contains("/api/locks/register") || phone.screen().contains("ProgressDialog")); i++) {
            steps("wait 1");
        }
        StandInLocks.place("bt", "18E2880000B2");
        String screen = steps("back", "back", "back", "type search Nils", "await Nils Ros", "click Nils Ros", "await Settings", "click Settings", "await add",
                "click add", "type edit_lock_name Front door", "click Create", "await CareLock Standard");
        assertTrue(screen, screen.contains("CL880000B2") && !screen.contains("belongs to"));
    }

    @Test
    public void installsADorneVexWithASecretFromTheServer() throws Exception {
        DorneVexLock fresh = (DorneVexLock) nearKarinEksLockSettings("dornevex", "001122334410");
        // One row for the lock, however often it answered the search.
        String screen = steps("click add", "type edit_lock_name Back door", "click Create", "await Choose the lock to install");
        assertTrue(screen, screen.indexOf("001122334410") == screen.lastIndexOf("001122334410"));
        screen = steps("click Dornevex", "await DorneVex");
        assertTrue(screen, screen.contains("2.9 V") && screen.matches("(?s).*#serial_nbr_value TextView \"\\d{10}\".*"));
        steps("click personal", "click register_or_update", "click Proceed");
        for (int i = 0; i < 30 && !(server.received().toString().contains("/api/locks/register") && fresh.programmedSecret != null); i++) {
            steps("wait 1");
        }
        String sent = server.received().toString();
        assertTrue(sent, sent.contains("001122334410") && sent.contains("\"settings\":\"openSeconds: 10\\r\\nnewSecret: true\"")
                && sent.contains("\"installationType\":1"));
        assertTrue(fresh.events.toString(), fresh.programmedSecret != null);
        // The next start downloads it as the server keeps it.
        // It opens with the key the server keeps for it.
        restart();
        screen = steps("click Karin Ek", "await Back door", "wait 5", "click unlock_regular 2");
        assertTrue(screen + fresh.events, opened(fresh));
        screen = steps("click Settings", "await Back door");
        assertTrue(screen, screen.contains("DorneVex lock"));
    }

    @Test
    public void installsAnAceThatLeavesInstallModeAndOpens() throws Exception {
        AceLock fresh = (AceLock) nearKarinEksLockSettings("ace", "001122334411");
        steps("click add", "type edit_lock_name Garage", "click Create", "await CareLock Ace", "click register_or_update");
        for (int i = 0; i < 30 && (!server.received().toString().contains("001122334411") || phone.screen().contains("ProgressDialog")); i++) {
            steps("wait 1");
        }
        assertFalse(fresh.installMode);
        // Installed, it is not set up again as a new lock.
        String screen = steps("back", "await add", "click add", "type edit_lock_name Shed", "click Create",
                "await Enable admin mode on the lock");
        assertTrue(screen, !screen.contains("CareLock Ace"));
        restart();
        screen = steps("click Karin Ek", "await Garage", "wait 5", "click unlock_gate");
        assertTrue(screen + fresh.events, opened(fresh));
    }

    /** finn logs in, a factory-new lock of the family comes near, and Karin Ek's lock settings open. */
    private StandInLock nearKarinEksLockSettings(String family, String address) throws Exception {
        configure();
        steps("type username finn", "type password secret6", "click login", "await Change password", "click cancel");
        StandInLock fresh = StandInLocks.place(family, address);
        steps("await Karin Ek", "click Karin Ek", "click Proceed", "await Settings", "click Settings", "await add");
        return fresh;
    }

    /** The app starts again; waits (at most 30 s) until the person list has loaded the persons and their locks anew. */
    private void restart() throws Exception {
        String screen = steps("restart", "await Karin Ek");
        for (int i = 0; i < 30 && screen.contains("#loading"); i++) {
            screen = steps("wait 1");
        }
    }

    /** Waits until the lock has opened once. */
    boolean opened(StandInLock lock) throws Exception {
        for (int i = 0; i < 60 && lock.events.stream().noneMatch(e -> e.code == StandInLock.Event.UNLOCK && e.ok); i++) {
            steps("wait 1");
        }
        return lock.events.stream().anyMatch(e -> e.code == StandInLock.Event.UNLOCK && e.ok);
    }
}
