package o.a.b.o.l.history;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import start.JobTest;

public class LssHistoryJobTest extends JobTest {

    @Test
    public void listsAFinishedShiftAndOpensIt() throws Exception {
        logIn("eva", "secret5", "Personal assistance");
        steps("drawer", "click LSS", "await Lisa Nord", "click Lisa Nord", "await start", "click start", "wait 1",
                "click stop", "await finish_shift", "click finish_shift", "wait 1", "back");
        String history = steps("drawer", "click LSS history", "await lss_person_name");
        assertTrue(history, history.contains("#lss_person_name TextView \"Lisa Nord\""));
        String shift = steps("click Lisa Nord", "await stop_time");
        assertTrue(shift, shift.contains("#titlebar TitleBar \"Lisa Nord\"") && shift.matches("(?s).*#stop_time TextView \"\\w+ \\d\\d:\\d\\d\".*"));
        // A finished shift offers no start, stop or finish.
        assertTrue(shift, !shift.contains("#start ") && !shift.contains("#stop ") && !shift.contains("#finish_shift"));
    }
}
