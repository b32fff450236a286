package app.presence.history;

import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import androidx.drawerlayout.widget.DrawerLayout;
import app.presence.PresenceJobs;
import org.junit.Test;
import se.dravavia.utforarapp.R;

/** C3: a finished presence shows in the drawer's presence history. */
public class PresenceHistoryJobTest extends PresenceJobs {

    @Test
    public void finishedPresenceShowsInHistory() throws Exception {
        logInDan();
        steps("nfc 04A1B2C3", "nfc 04A1B2C3", "back");
        // The user swipes the home screen's drawer open.
        ((DrawerLayout) phone.top().findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        String screen = steps("click Presence history", "wait 1");
        assertTrue(screen, screen.contains("Greta Holm"));
    }
}
