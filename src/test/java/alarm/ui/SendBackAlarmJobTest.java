package alarm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import org.junit.Test;
import start.JobTest;

/**
 * B5: an accepted alarm sent back is open on the server again, for someone else; a forwarded one leaves the sender's
 * phone; B7: its person's cameras.
 */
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

    /** bo forwards his accepted alarm to Anna Berg: it leaves his phone, and after her accept he sees it taken. */
    @Test
    public void forwardedAlarmLeavesTheSendersPhone() throws Exception {
        configure();
        steps("type username bo", "type password secret2", "click login", "await Change password", "click cancel");
        String id = server.raiseAlarm("C1", 1).get("alarmId").getAsString();
        steps("await alarm_type", "click Greta Holm", "await positive", "click positive", "await Forward", "click Forward",
                "await Anna Berg", "click Anna Berg");
        // The server has the forward, and the phone its reply, which schedules the revoke, before the time runs on.
        for (int i = 0; i < 30 && (!server.alarms.get(id).has("forwardReason") || !revokeScheduled()); i++) {
            steps("wait 1");
        }
        assertEquals("open", server.alarms.get(id).get("state").getAsString());
        assertEquals("P1", server.alarms.get(id).get("forwardReason").getAsString());
        // The forward's revoke timeout runs out: the alarm is no longer bo's.
        String gone = steps("later 600");
        for (int i = 0; i < 30 && (gone.contains("Forward alarm") || gone.contains("Alarm ongoing")); i++) {
            gone = steps("wait 1");
        }
        assertFalse(gone, gone.contains("Forward alarm") || gone.contains("Alarm ongoing"));

        // anna, on her phone, accepts it.
        fromOtherPhone("anna", "secret1", "D1", "/api/alarms/accept", "{\"alarmId\":\"" + id + "\"}");
        assertEquals("Anna Berg", server.alarms.get(id).get("takenBy").getAsString());
        String taken = steps("await Accepted by Anna Berg", "click Greta Holm");
        assertTrue(taken, taken.contains("nothing there takes a tap") && !taken.contains("Alarm ongoing"));
    }

    private boolean revokeScheduled() {
        AlarmManager alarms = (AlarmManager) phone.top().getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        return shadowOf(alarms).getScheduledAlarms().stream().anyMatch(alarm -> alarm.operation != null
                && shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().endsWith("ForwardAlarmRevokeReceiver"));
    }
}
