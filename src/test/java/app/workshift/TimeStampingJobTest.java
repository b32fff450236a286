package app.workshift;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import start.JobTest;

public class TimeStampingJobTest extends JobTest {

    @Test
    public void punchesInAndOut() throws Exception {
        logIn("eva", "secret5", "Home care north");
        steps("drawer", "click Time stamping", "await start", "click stop", "wait 1");
        // Stop before Start: the button is off, a tap on it does nothing.
        assertFalse(server.received().toString(), server.received().toString().contains("/api/workshift"));
        steps("click start", "await ongoing_time_text");
        String screen = steps("click stop", "wait 1");
        assertTrue(screen, screen.matches("(?s).*#timestamping_start TextView \"\\d\\d:\\d\\d.*#timestamping_stop TextView \"\\d\\d:\\d\\d.*"));
        String sent = server.received().toString();
        assertTrue(sent, sent.contains("/api/workshift/start") && sent.contains("/api/workshift/stop"));
    }
}
