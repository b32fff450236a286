package app.beacon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.presence.PresenceJobs;
import org.junit.Test;

/** C6: the battery scan alarm set at login wakes the beacon service, which reports the batteries of the beacons near the phone. */
public class BeaconBatteryJobTest extends PresenceJobs {

    @Test
    public void scanAlarmReportsBatteries() throws Exception {
        logInDan();
        steps("beacon 0042 80", "beacon 0043 35");
        // dan's scan interval is 23 minutes.
        steps("later 1380", "wait 1");
        assertEquals(0, sent("/api/beacon/battery").size());
        // The service scans for 10 s before it reports.
        steps("later 10", "wait 1");
        assertEquals(1, sent("/api/beacon/battery").size());
        String levels = server.received().toString();
        assertTrue(levels, levels.contains("{\"id\":\"0042\",\"level\":80}") && levels.contains("{\"id\":\"0043\",\"level\":35}"));
    }
}
