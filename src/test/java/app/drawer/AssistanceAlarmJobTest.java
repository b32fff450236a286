package app.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.widget.ListView;
import androidx.drawerlayout.widget.DrawerLayout;
import app.presence.PresenceJobs;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Test;
import android.os.Looper;
import java.time.Duration;
import se.dravavia.utforarapp.R;

/** C5: the drawer's assistance alarm reaches the server as a department assistance request with the beacons near the phone. */
public class AssistanceAlarmJobTest extends PresenceJobs {

    @Test
    public void drawerEntrySendsAssistanceRequest() throws Exception {
        logInDan();
        steps("beacon 0042 80", "beacon 0043 35");
        // The user swipes the drawer open and taps its last entry, below the screen's edge here.
        ((DrawerLayout) phone.top().findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        ListView entries = phone.top().findViewById(R.id.left_drawer_list);
        int assistance = entries.getCount() - 2;
        entries.performItemClick(null, assistance, entries.getItemIdAtPosition(assistance));
        steps("wait 2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        steps("wait 1");
        List<JsonObject> requests = sent("/api/beacon/assistance");
        assertEquals(1, requests.size());
        assertEquals(0, requests.get(0).get("assistanceType").getAsInt());
        assertEquals("dan", requests.get(0).get("username").getAsString());
        String beacons = requests.get(0).get("beacons").toString();
        assertTrue(beacons, requests.get(0).getAsJsonArray("beacons").size() == 2 && beacons.contains("\"0042\"") && beacons.contains("\"0043\""));
    }
}
