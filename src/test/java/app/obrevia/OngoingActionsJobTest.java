package app.obrevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import org.junit.Test;
import app.presence.PresenceJobs;

/** C2: the ongoing actions screen lists the running and the paused presence; the first tag read there
 * finishes its presence, the other is finished by hand; the server is told of both. Its rows show no empty view, and an
 * alarm row offers the user's external app. */
public class OngoingActionsJobTest extends PresenceJobs {

    @Test
    public void listsPresencesAndFinishesThemByTagAndByHand() throws Exception {
        logInDan();
        steps("nfc 04A1B2C3", "nfc 04D4E5F6");
        String screen = steps("click presences");
        assertTrue(screen, screen.matches("(?s).*Olle Strand.*Finish presence.*Greta Holm.*Paused.*"));
        // The paused presence's tag while the other runs: the message names the paused one's start time.
        screen = steps("nfc 04A1B2C3");
        assertTrue(screen, screen.matches("(?s).*Greta Holm already has a presence started (\\d\\d/\\d\\d )?\\d\\d:\\d\\d\".*"));
        screen = steps("nfc 04D4E5F6", "wait 1");
        assertTrue(screen, screen.contains("Greta Holm") && !screen.contains("Olle Strand") && !screen.contains("Paused"));
        steps("click acknowledge_button", "wait 1");
        StringBuilder stopped = new StringBuilder();
        for (JsonElement e : server.received()) {
            if (e.getAsJsonObject().get("path").getAsString().equals("/api/presence/stop")) {
                stopped.append(e.getAsJsonObject().getAsJsonObject("body").get("personId").getAsString()).append(' ');
            }
        }
        assertEquals("C2 C1 ", stopped.toString());
    }

    /** dan, who has no external app, sees his presence's row and his accepted alarm's row without an empty view. */
    @Test
    public void presenceAndAlarmRowsShowNoEmptyView() throws Exception {
        logInDan();
        steps("nfc 04A1B2C3");
        server.raiseAlarm("C2", 1);
        steps("await Olle Strand", "click Olle Strand", "await positive", "back");
        String screen = steps("click presences");
        assertTrue(screen, screen.matches("(?s).*Greta Holm.*Finish presence.*Olle Strand \\(1002\\).*"));
        assertFalse(screen, screen.contains("TextView\n"));
    }

    /** bo's accepted alarm's row offers his external app Journal, which opens as the alarm screen's Journal button opens it;
     * the app then shows the alarm list again. */
    @Test
    public void alarmRowOpensTheUsersExternalApp() throws Exception {
        configure();
        steps("type username bo", "type password secret2", "click login", "await Change password", "click cancel");
        server.raiseAlarm("C1", 1);
        steps("await alarm_type", "click Greta Holm", "await positive", "click positive", "await Journal");
        String fromAlarm = started(steps("click Journal"));
        assertTrue(fromAlarm, fromAlarm.contains("dat=journal:") && fromAlarm.endsWith(" as \"Journal\""));
        String screen = steps("back", "await alarms", "click alarms");
        assertTrue(screen, screen.contains("#person_name TextView \"Greta Holm (1001)\"")
                && screen.contains("#external_app_textview_one TextView \"Journal\"") && !screen.contains("TextView\n"));
        assertEquals(fromAlarm, started(steps("click Journal")));
        screen = steps("await alarms");
        assertTrue(screen, screen.contains("\"Alarm ongoing: 1\""));
    }

    private static String started(String screen) {
        return screen.lines().filter(line -> line.startsWith("started outside the app: ")).findFirst().orElse(screen);
    }
}
