package app.beacon.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import app.presence.PresenceJobs;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Test;
import android.os.Looper;
import java.time.Duration;

/** C4: two taps on the toolbar's emergency button raise the assault alarm, which reaches the server with the user and the beacons near the phone. */
public class EmergencyAlarmJobTest extends PresenceJobs {

    @Test
    public void twoTapsSendTheEmergencyAlarm() throws Exception {
        logInDan();
        steps("beacon 0042 80", "beacon 0043 35", "menu emergency");
        assertTrue(sent("/api/beacon/emergency").isEmpty());
        String screen = steps("menu emergency");
        assertTrue(screen, screen.contains("Assault alarm"));
        steps("wait 2");
        // Sent after 3 s, once beacons are found or 5 s more have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        steps("wait 1");
        List<JsonObject> alarms = sent("/api/beacon/emergency");
        assertEquals(1, alarms.size());
        assertEquals("dan", alarms.get(0).get("username").getAsString());
        assertEquals("0701234567", alarms.get(0).get("phoneNumber").getAsString());
        String beacons = alarms.get(0).get("beacons").toString();
        assertTrue(beacons, alarms.get(0).getAsJsonArray("beacons").size() == 2 && beacons.contains("\"0042\"") && beacons.contains("\"0043\""));
    }
}
