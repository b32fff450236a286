package o.a.b.o.lockhistory;

import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import androidx.drawerlayout.widget.DrawerLayout;
import org.junit.After;
import org.junit.Test;
import se.dravavia.utforarapp.R;
import standin.StandInLock;
import standin.StandInLocks;
import start.JobTest;

/** H6: a door locked from the key chain is listed in the drawer's lock history. */
public class LockHistoryJobTest extends JobTest {

    @After
    public void takeLocksAway() {
        StandInLocks.clear();
    }

    @Test
    public void lockedDoorShowsInLockHistory() throws Exception {
        logIn("anna", "secret1", "Home care north");
        StandInLock door = StandInLocks.place("ace", "001122334401");
        door.locked = false;
        steps("menu search_lock", "click Proceed", "await Front door", "click lock");
        for (int i = 0; i < 20 && !door.locked; i++) {
            steps("wait 1");
        }
        steps("wait 2");
        assertTrue(door.locked);
        ((DrawerLayout) phone.top().findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        String screen = steps("wait 0", "click Lock history", "wait 1");
        assertTrue(screen, screen.contains("Front door") && screen.contains("Lock operation succeeded"));
    }
}
