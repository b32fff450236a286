package app.beacon;

import static org.junit.Assert.assertEquals;

import app.presence.PresenceJobs;
import org.junit.Test;

/** C6: the battery scan alarm set at login wakes the beacon service, which reports the beacons' batteries. */
public class BeaconBatteryJobTest extends PresenceJobs {

    @Test
    public void scanAlarmReportsBatteries() throws Exception {
        logInDan();
        // dan's scan interval is 23 minutes.
        steps("later 1380", "wait 1");
        assertEquals(0, sent("/api/beacon/battery").size());
        // The service scans for 10 s before it reports.
        steps("later 10", "wait 1");
        assertEquals(1, sent("/api/beacon/battery").size());
    }
}
