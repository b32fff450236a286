package app.alarm.dialog;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import start.JobTest;

public class SettingsJobTest extends JobTest {

    /** A11: the settings screen shows the phone and its server, and its tag reader shows a scanned tag; B9: alarm sounds. */
    @Test
    public void showsSettingsAndReadsTag() throws Exception {
        logIn("anna", "secret1", "Home care north");
        String screen = steps("drawer", "click drawer_footer_settings");
        assertTrue(screen, screen.contains("\"0701234567\"") && screen.contains("\"Phone1\"")
                && screen.contains("http://127.0.0.1:" + server.port()) && screen.contains("v. 1.0.2"));
        screen = steps("click Read tag", "wait 1", "nfc 04A1B2C3");
        assertTrue(screen, screen.contains("Tag 04A1B2C3 scanned"));

        // B9: the alarm settings list each priority; a priority's change reaches the server.
        screen = steps("back", "click Alarm settings", "await Alarm priority 4");
        assertTrue(screen, screen.contains("Alarm priority 1"));
        steps("click Alarm priority 2", "await switch_vibration", "click switch_vibration", "click Save", "wait 1");
        // Saved under the personnel id the settings load with.
        assertTrue(server.alarmSounds.get("P1").getAsJsonObject("priority2").get("vibration").getAsBoolean());
    }
}
