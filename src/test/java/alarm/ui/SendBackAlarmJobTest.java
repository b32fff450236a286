package alarm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import start.JobTest;

/** B5: an accepted alarm sent back is open on the server again, for someone else; B7: its person's cameras. */
public class SendBackAlarmJobTest extends JobTest {

    @Test
    public void sentBackAlarmIsOpenAgain() throws Exception {
        logIn("anna", "secret1", "Home care north");
        String id = server.raiseAlarm("C1", 1).get("alarmId").getAsString();
        steps("await alarm_type", "click Greta Holm", "await acknowledge_text");
        assertEquals("Anna Berg", server.alarms.get(id).get("takenBy").getAsString());
        // B7: Greta has two cameras; the chooser names them, and the one chosen opens its stream.
        String chooser = steps("click Camera", "await Bedroom");
        assertTrue(chooser, chooser.contains("#text1 TextView \"Living room\""));
        String video = steps("click Bedroom", "wait 1");
        assertTrue(video, video.contains("--- VideoActivity \"AA:BB:CC:DD:EE:02\""));
        steps("back", "await Send back");
        steps("click Send back", "wait 1");
        assertEquals("open", server.alarms.get(id).get("state").getAsString());
        assertFalse(server.alarms.get(id).has("takenBy"));
    }
}
