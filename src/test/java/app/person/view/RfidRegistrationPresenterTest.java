package app.person.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.alarm.service.ServerActions;
import app.alarm.view.LoginView;
import app.bluetooth.MainThreadHandler;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.realm.RealmFactory;
import se.dravavia.utforarapp.tesrest.model.actiondata.registerrfid.RegisterRfidSentData;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RfidRegistrationPresenterTest {
    private final RealmFactory realmFactory = new RealmFactory(RuntimeEnvironment.getApplication());
    private final DataManager dataManager = new DataManager(realmFactory, new MainThreadHandler());
    private final List<String> shown = new ArrayList<>();

    @After
    public void closeRealms() {
        dataManager.closeSessionRealm();
    }

    /**
     * A tag scanned for one person that another person holds (in any letter case) is offered with the holder's
     * name; registering moves it. The secondary choice needs a primary tag, and the person's own tag is only noted.
     */
    @Test
    public void aTagMovesFromItsHolderAndSecondaryNeedsAPrimary() {
        dataManager.setSessionRealm("eva", "P5");
        Person karin = store("C4", "Karin Dahl", "04C4C4C4");
        Person nils = store("C5", "Nils Berg", null);
        ServerActions server = new ServerActions(null, null, null, dataManager, null) {
            @Override
            public void registerRfid(String oldId, String cardId, RegisterRfidSentData.RfidTagType tagType) {
                shown.add("sent " + oldId + " " + cardId + " " + tagType);
            }
        };
        RfidRegistrationPresenter presenter = new RfidRegistrationPresenter(dataManager, server);
        presenter.attachView((LoginView) Proxy.newProxyInstance(LoginView.class.getClassLoader(), new Class<?>[] {LoginView.class},
                (proxy, method, args) -> shown.add(method.getName() + (args == null ? "" : Arrays.asList(args)))));
        presenter.showError("C5");

        presenter.onQueryChanged("04c4c4c4");
        assertEquals(Arrays.asList("showRfidStatus[04c4c4c4, null, null, Karin Dahl]", "showRegisterButton"), shown);
        shown.clear();
        presenter.clearSearch();
        assertEquals(Arrays.asList("sent C5 04c4c4c4 PRIMARY", "showRfidSent"), shown);
        assertNull(karin.getRFID());
        assertEquals("04c4c4c4", nils.getRFID());

        shown.clear();
        presenter.onQueryChanged("04C4C4C4");
        assertEquals(Arrays.asList("showAlreadyRegistered[04C4C4C4]", "hideProgress"), shown);
        shown.clear();
        presenter.onQueryChanged("04ABCDEF");
        assertEquals(Arrays.asList("showRfidStatus[04ABCDEF, 04c4c4c4, null, null]", "showRegisterButton", "showSecondaryButton"), shown);
    }

    private Person store(String id, String name, String rfid) {
        Person person = new Person();
        person.setID(id);
        person.setName(name);
        person.setRFID(rfid);
        return dataManager.copyToRealmOrUpdate(person);
    }
}
