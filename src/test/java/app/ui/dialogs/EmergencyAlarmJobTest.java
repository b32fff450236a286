package app.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import org.junit.Test;
import start.JobTest;

/** B6: each priority-0 alarm opens one emergency dialog; OK acknowledges it on the server, once. */
public class EmergencyAlarmJobTest extends JobTest {

    @Test
    public void emergencyDialogAcknowledgesTheAlarm() throws Exception {
        logIn("anna", "secret1", "Home care north");
        String first = server.raiseAlarm("C1", 0).get("alarmId").getAsString();
        String dialog = steps("await positive");
        assertTrue(dialog, dialog.contains("dialog EmergencyAlarmDialog") && dialog.contains("Greta Holm"));
        // A second one comes in a later batch, which holds the first one too.
        String second = server.raiseAlarm("C2", 0).get("alarmId").getAsString();
        steps("await Olle Strand", "click positive", "wait 1", "click positive", "wait 1");
        assertFalse(phone.screen(), phone.screen().contains("dialog EmergencyAlarmDialog"));
        assertEquals("acknowledged", server.alarms.get(first).get("state").getAsString());
        assertEquals("acknowledged", server.alarms.get(second).get("state").getAsString());
        int acks = 0;
        for (JsonElement e : server.received()) {
            acks += e.getAsJsonObject().get("path").getAsString().equals("/api/alarms/ack") ? 1 : 0;
        }
        assertEquals(2, acks);
    }
}
