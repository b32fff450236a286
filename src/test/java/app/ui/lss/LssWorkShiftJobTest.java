package app.ui.lss;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import android.view.View;
import org.junit.Test;
import se.dravavia.utforarapp.R;
import start.JobTest;

public class LssWorkShiftJobTest extends JobTest {

    @Test
    public void startsStopsAndSignsAShift() throws Exception {
        logIn("eva", "secret5", "Personal assistance");
        String shift = steps("drawer", "click LSS", "await Lisa Nord", "click Lisa Nord", "await start");
        // Neither Add nor the times show before the shift has run.
        assertTrue(shift, !shift.contains("#add ") && !shift.contains("Start time") && !shift.contains("Stop time"));
        // Stop before Start: the button is off, a tap on it does nothing.
        String before = steps("click stop", "wait 1");
        assertTrue(before, !server.received().toString().contains("/api/lss/assistance"));
        steps("click start", "wait 1");
        String stopped = steps("click stop", "await finish_shift");
        assertTrue(stopped, stopped.matches("(?s).*#stop_time TextView \"\\w+ \\d\\d:\\d\\d\".*"));
        // Add (below the shifts) shows once the shift is stopped.
        assertTrue(phone.top().findViewById(R.id.add).getVisibility() == View.VISIBLE);
        String back = steps("click finish_shift", "wait 1");
        assertTrue(back, back.contains("Scan a tag or search"));
        JsonObject end = null;
        for (JsonElement e : server.received()) {
            if (e.getAsJsonObject().get("path").getAsString().equals("/api/lss/assistance/end")) {
                end = e.getAsJsonObject().getAsJsonObject("body");
            }
        }
        // The worked time became one shift of the default work type (W1, value 1.0).
        assertTrue(String.valueOf(end), end != null && end.get("personId").getAsString().equals("C3") && end.has("stop")
                && end.getAsJsonArray("workTimes").size() == 1 && end.toString().contains("\"W1\""));
    }
}
