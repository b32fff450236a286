package alarm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.junit.Test;
import start.JobTest;

/** B4: accept, presence by tag, reason (after a cancelled picker), action and acknowledge by tag. */
public class WorkThroughAlarmJobTest extends JobTest {

    @Test
    public void alarmNeedingPresenceReasonAndActionEndsAcknowledgedByTag() throws Exception {
        logIn("anna", "secret1", "Home care north");
        String id = server.raiseAlarm("C2", 1).get("alarmId").getAsString();
        steps("await alarm_type", "click Olle Strand", "await presence_text");

        // Olle has a tag: presence by hand is refused, the tag starts it.
        assertTrue(steps("click positive").contains("#positive TextView \"Presence at alarm\""));
        assertTrue(steps("nfc 04D4E5F6").contains("#positive TextView \"Reason\""));
        // A cancelled picker opens again.
        assertTrue(steps("click positive", "click Cancel", "click positive", "click Fall", "click done").contains("#positive TextView \"Action\""));
        steps("click positive", "click Granted services", "click Meal", "click done");
        // Acknowledging by hand is refused; the wrong tag too; the person's tag ends the alarm.
        assertTrue(steps("click positive").contains("#positive TextView \"Acknowledge\""));
        steps("nfc 0A0B0C0D");
        assertEquals("accepted", server.alarms.get(id).get("state").getAsString());
        steps("nfc 04D4E5F6", "wait 2");

        JsonObject alarm = server.alarms.get(id);
        assertEquals("completed", alarm.get("state").getAsString());
        assertEquals("RFID", alarm.get("acknowledgeMethod").getAsString());
        assertEquals("AR1", alarm.get("reasonId").getAsString());
        boolean presence = false;
        for (JsonElement e : server.received()) {
            presence |= e.getAsJsonObject().get("path").getAsString().equals("/api/presence/start");
        }
        assertTrue(presence);
    }
}
