package app.alarm.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.presence.PresenceJobs;
import java.time.Duration;
import org.junit.Test;

/** B10: the keep-alive watchdog finds the server gone and marks the toolbar disconnected. */
public class ConnectionWatchdogJobTest extends PresenceJobs {

    @Test
    public void watchdogShowsTheLostServer() throws Exception {
        logInDan();
        server.stop();
        // The watchdog checks three keep-alive intervals (3 x 5 s) after it was set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        String screen = steps("wait 1");
        assertTrue(screen, screen.contains("Disconnected"));
    }
}
