package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.TextView;
import org.junit.Test;
import se.dravavia.utforarapp.R;
import start.JobTest;

public class PersonnelActivityJobTest extends JobTest {

    @Test
    public void startsAndStopsAChosenActivity() throws Exception {
        logIn("eva", "secret5", "Home care north");
        String chosen = steps("drawer", "click Personnel activity", "await select_activity", "click select_activity", "await Meeting", "click Meeting");
        assertFalse(chosen, chosen.matches("(?s).*#(description|time_started|time_colon|time_stopped) .*"));
        // Before the start the button has the start fill, with white text as on the stop's.
        TextView button = phone.top().findViewById(R.id.start_activity);
        assertEquals(R.drawable.selector_start_visit, shadowOf(button.getBackground()).getCreatedFromResId());
        assertEquals(Color.WHITE, button.getCurrentTextColor());
        String started = steps("click start_activity", "wait 1");
        assertTrue(started, started.contains("#select_activity TextView \"Meeting\"") && started.matches("(?s).*#time_started TextView \"\\d\\d:\\d\\d\"\n  #time_colon TextView \":\".*"));
        assertTrue(started, started.contains("#start_activity Button \"Start/stop activity\""));
        // The same button stops the activity and the screen closes onto the timeline, which lists it.
        String home = steps("click start_activity", "wait 1");
        assertTrue(home, home.contains("#title TextView \"Meeting\""));
        String sent = server.received().toString();
        assertTrue(sent, sent.contains("/api/activities/start") && sent.contains("/api/activities/end") && sent.contains("\"activityType\":\"T1\""));
        // The schedule pulled after the end shows the ended activity once.
        String pulled = steps("pull swipe_container");
        for (int i = 0; i < 30 && !pulled.contains("Schedule updated"); i++) {
            pulled = steps("wait 1");
        }
        assertEquals(pulled, 2, pulled.split("#title TextView \"Meeting\"").length);
    }

    /** anna's planned Meeting: each pull replaces it; opened from the timeline, started and stopped, it stays one row. */
    @Test
    public void startsAndStopsAPlannedActivityFromTheTimeline() throws Exception {
        logIn("anna", "secret1", "Home care north");
        pull();
        String twice = pull();
        assertEquals(twice, 1, meetings(twice));
        String planned = steps("scroll list down", "click Meeting", "await start_activity");
        assertTrue(planned, planned.contains("#description TextView \"Team meeting in the office\""));
        steps("click start_activity", "wait 1", "back");
        String started = pull();
        assertEquals(started, 1, meetings(started));
        assertTrue(started, started.matches("(?s).*#start_text TextView \"Started \\d\\d:\\d\\d\"\n  #title TextView \"Meeting\".*"));
        String stopped = steps("scroll list down", "click Meeting", "await start_activity", "click start_activity");
        assertTrue(stopped, stopped.contains("toast \"Stopped\""));
        String after = pull();
        assertEquals(after, 1, meetings(after));
    }

    /** Pulls the timeline down once it is idle; returns the screen once the schedule is updated. */
    private String pull() throws Exception {
        String screen = steps("wait 1");
        for (int i = 0; i < 30 && (screen.contains("#loading") || screen.contains("Schedule updated")); i++) {
            screen = steps("wait 1");
        }
        screen = steps("pull swipe_container");
        for (int i = 0; i < 30 && !screen.contains("Schedule updated"); i++) {
            screen = steps("wait 1");
        }
        assertTrue(screen, screen.contains("Schedule updated"));
        return screen;
    }

    private static int meetings(String screen) {
        return screen.split("#title TextView \"Meeting\"", -1).length - 1;
    }
}
