package app.alarm.history;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.bluetooth.MainThreadHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Alarm;
import se.dravavia.utforarapp.data.realm.RealmFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmHistoryTest {
    private final DataManager dataManager =
            new DataManager(new RealmFactory(RuntimeEnvironment.getApplication()), new MainThreadHandler());

    @After
    public void closeRealms() {
        dataManager.closeSessionRealm();
    }

    /**
     * The personal alarm history lists the completed alarms, newest first, and beside them the
     * rejected ones; open alarms stay out of it.
     */
    @Test
    public void historyListsCompletedAndRejectedAlarms() {
        dataManager.setSessionRealm("anna", "P1");
        store("A1", AlarmStatus.Completed, false, 1000);
        store("A2", AlarmStatus.CompletedByTimeout, false, 2000);
        store("A3", AlarmStatus.Rejected, true, 3000);
        store("A4", AlarmStatus.Unhandled, false, 4000);

        List<List<Alarm>> shown = new ArrayList<>();
        new AlarmHistoryPresenter(dataManager).attachView((active, handled) -> {
            shown.add(active);
            shown.add(handled);
        });

        assertEquals(Arrays.asList("A2", "A1"), ids(shown.get(0)));
        assertEquals(Arrays.asList("A3"), ids(shown.get(1)));
    }

    private void store(String id, AlarmStatus status, boolean rejected, long received) {
        Alarm alarm = new Alarm();
        alarm.setID(id);
        alarm.setStatus(status);
        alarm.setRejected(rejected);
        alarm.setTimeReceived(new Date(received));
        dataManager.copyToRealmOrUpdate(alarm);
    }

    private static List<String> ids(List<Alarm> alarms) {
        List<String> ids = new ArrayList<>();
        for (Alarm alarm : alarms) {
            ids.add(alarm.getID());
        }
        return ids;
    }
}
