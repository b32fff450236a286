package o.a.b.o.lockhistory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.bluetooth.MainThreadHandler;
import app.data.repository.LockError;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.LockHistory;
import se.dravavia.utforarapp.data.realm.RealmFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LockHistoryTest {

    /** Job H6: the lock events stored on this phone are listed, newest first, with their outcome. */
    @Test
    public void storedLockEventsAreListedNewestFirst() throws Exception {
        DataManager dataManager = new DataManager(new RealmFactory(RuntimeEnvironment.getApplication()), new MainThreadHandler());
        // A realm of its own: the in-memory realms outlive the job tests that ran before in this JVM.
        dataManager.setSessionRealm("history-test", "P1");
        dataManager.saveLockHistory("18E288000001", null, (short) 0, (short) 0, null, (short) 0);
        Thread.sleep(5);
        dataManager.saveLockHistory("18E288000002", null, (short) 1, (short) 1, LockError.TIMED_OUT, null);
        List<List<LockHistory>> shown = new ArrayList<>();

        LockHistoryPresenter presenter = new LockHistoryPresenter(dataManager);
        presenter.attachView(history -> shown.add(new ArrayList<>(history)));
        presenter.detachView();
        shadowOf(Looper.getMainLooper()).idle();

        List<LockHistory> listed = shown.get(shown.size() - 1);
        assertEquals(2, listed.size());
        assertEquals("18E288000002", listed.get(0).getLockDesc());
        assertEquals(1, listed.get(0).getEvent());
        assertEquals(LockError.TIMED_OUT.ordinal(), listed.get(0).getLockActionFailCode());
        assertEquals("18E288000001", listed.get(1).getLockDesc());
        presenter.onStop();
        dataManager.closeSessionRealm();
    }
}
