package o.a.b.o.l.start;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import se.dravavia.utforarapp.activities.LssActivity;
import start.JobTest;

public class LssStartJobTest extends JobTest {

    @Test
    public void aScannedTagOpensAShiftForItsPerson() throws Exception {
        logIn("eva", "secret5", "Personal assistance");
        String start = steps("drawer", "click LSS", "await Lisa Nord");
        assertTrue(phone.top() instanceof LssActivity);
        assertTrue(start, start.contains("Scan a tag or search"));
        String shift = steps("nfc 04AABBCC", "wait 1");
        assertTrue(shift, shift.contains("#titlebar TitleBar \"Lisa Nord\"") && shift.matches("(?s).*#start_time TextView \"\\w+ \\d\\d:\\d\\d\".*"));
        assertTrue(server.received().toString().contains("/api/lss/assistance/start"));
    }
}
