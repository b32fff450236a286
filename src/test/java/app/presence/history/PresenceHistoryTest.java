package app.presence.history;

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

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Presence;
import se.dravavia.utforarapp.data.realm.RealmFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PresenceHistoryTest {
    private final DataManager dataManager =
            new DataManager(new RealmFactory(RuntimeEnvironment.getApplication()), new MainThreadHandler());

    @After
    public void closeRealms() {
        dataManager.closeSessionRealm();
    }

    /**
     * The presence history screen lists the finished presences, latest start first; a running
     * presence stays out of it.
     */
    @Test
    public void historyListsFinishedPresencesLatestFirst() {
        dataManager.setSessionRealm("anna", "P1");
        store("Mother", 1000, 2000L);
        store("Father", 3000, 4000L);
        store("Sister", 5000, null);

        List<String> shown = new ArrayList<>();
        new PresenceHistoryPresenter(dataManager).attachView(presences -> {
            for (Presence presence : presences) {
                shown.add(presence.getPresence());
            }
        });

        assertEquals(Arrays.asList("Father", "Mother"), shown);
    }

    private void store(String name, long start, Long stop) {
        Presence presence = new Presence();
        presence.setPresence(name);
        presence.setStartTime(new Date(start));
        if (stop != null) {
            presence.setPresenceStopTime(new Date(stop));
        }
        dataManager.savePresence(presence);
    }
}
