package app.alarm.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import se.dravavia.utforarapp.activities.AlarmSoundSettingActivity;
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

        // B9: the alarm settings list each priority; a priority's change, a signal from the phone's ringtones, reaches the server.
        screen = steps("back", "click Alarm settings", "await Alarm priority 4");
        assertTrue(screen, screen.contains("Alarm priority 1"));
        screen = steps("click switch_enabled");
        assertTrue(screen, screen.contains("#alarm_warning TextView \"Alarms are switched off"));
        steps("click switch_enabled");
        screen = steps("click Alarm priority 2", "await switch_vibration", "click sound_selection", "ringtone Callisto");
        assertTrue(screen, screen.contains("#current_signal TextView \"Callisto\""));
        steps("click switch_vibration", "click Save", "wait 1");
        // Saved under the personnel id the settings load with.
        assertTrue(server.alarmSounds.get("P1").getAsJsonObject("priority2").get("vibration").getAsBoolean());
        assertEquals("Callisto.ogg", server.alarmSounds.get("P1").getAsJsonObject("priority2").get("soundFile").getAsString());
    }

    /** B9: a new install loads the alarm sounds anna saved from another phone, a signal found among the phone's ringtones, and saves the volume back the same. */
    @Test
    public void newInstallLoadsTheSavedAlarmSounds() throws Exception {
        fromOtherPhone("anna", "secret1", "D1", "/api/alarmsound", "{\"userUuid\":\"P1\",\"priorityType\":\"priority2\",\"alarmSound\":"
                + "{\"sound\":true,\"soundFile\":\"Callisto.ogg\",\"volume\":57,\"quietHours\":false,\"vibration\":true}}");
        logIn("anna", "secret1", "Home care north");
        String screen = steps("drawer", "click drawer_footer_settings", "click Alarm settings", "await Alarm priority 4",
                "click Alarm priority 2", "await switch_vibration");
        assertTrue(screen, screen.contains("#current_signal TextView \"Callisto\""));
        assertTrue(((AlarmSoundSettingActivity) phone.top()).alarmSoundDialog.vibrationSwitch.isChecked());
        // 57 %: 4 of the ring stream's 7 steps; saved unchanged, it stays 57.
        steps("click Save");
        String sent = server.received().toString();
        for (int i = 0; i < 25 && sent.indexOf("\"volume\"") == sent.lastIndexOf("\"volume\""); i++) {
            steps("wait 0.2");
            sent = server.received().toString();
        }
        assertTrue(sent, sent.lastIndexOf("\"volume\":57") > sent.indexOf("\"volume\""));
    }
}
