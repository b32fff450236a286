package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import start.JobTest;

public class PersonnelActivityJobTest extends JobTest {

    @Test
    public void startsAndStopsAChosenActivity() throws Exception {
        logIn("eva", "secret5", "Home care north");
        String chosen = steps("drawer", "click Personnel activity", "await select_activity", "click select_activity", "await Meeting", "click Meeting");
        assertFalse(chosen, chosen.matches("(?s).*#(description|time_started|time_colon|time_stopped) .*"));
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
}
