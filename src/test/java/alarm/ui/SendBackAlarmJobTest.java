package alarm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import start.JobTest;

/** B5: an accepted alarm sent back is open on the server again, for someone else. */
public class SendBackAlarmJobTest extends JobTest {

    @Test
    public void sentBackAlarmIsOpenAgain() throws Exception {
        logIn("anna", "secret1", "Home care north");
        String id = server.raiseAlarm("C1", 1).get("alarmId").getAsString();
        steps("await alarm_type", "click Greta Holm", "await acknowledge_text");
        assertEquals("Anna Berg", server.alarms.get(id).get("takenBy").getAsString());
        steps("click Send back", "wait 1");
        assertEquals("open", server.alarms.get(id).get("state").getAsString());
        assertFalse(server.alarms.get(id).has("takenBy"));
    }
}
