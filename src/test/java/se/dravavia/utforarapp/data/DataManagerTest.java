package se.dravavia.utforarapp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.bluetooth.MainThreadHandler;
import app.data.realm.j2;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import se.dravavia.utforarapp.data.models.Department;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.SessionUser;
import se.dravavia.utforarapp.data.models.Visit;
import se.dravavia.utforarapp.data.realm.RealmFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataManagerTest {
    private final RealmFactory realmFactory = new RealmFactory(RuntimeEnvironment.getApplication());
    private final DataManager dataManager = new DataManager(realmFactory, new MainThreadHandler());

    @After
    public void closeRealms() {
        dataManager.closeSessionRealm();
    }

    /**
     * Departments are stored as the login stores them, with no person lists set; the sync then
     * fills them. Selecting a department stores the choice for the user, and an RFID tag finds
     * only persons of the selected department and of the chosen alarm departments.
     */
    @Test
    public void selectedDepartmentScopesRfidLookup() {
        dataManager.setSessionRealm("anna", "P1");
        dataManager.saveDepartment(department("D1"));
        dataManager.saveDepartment(department("D2"));
        Person inD1 = storePerson("C1", "D1", "tag-one");
        storePerson("C2", "D2", "TAG-TWO");

        assertFalse(dataManager.setDepartment("D9"));
        assertTrue(dataManager.setDepartment("D1"));
        j2 appRealm = realmFactory.getAppRealm();
        assertEquals("D1", appRealm.where(SessionUser.class).equalTo("identifier", "anna").findFirst().getDepartmentId());
        appRealm.close();

        assertSame(inD1, dataManager.getPersonByRfidInDepartment("TAG-ONE"));
        assertNull(dataManager.getPersonByRfidInDepartment("TAG-TWO"));
        dataManager.setAlarmDepartments(Collections.singletonList("D2"));
        assertEquals("C2", dataManager.getPersonByRfidInDepartment("tag-two").getID());

        Visit visit = dataManager.createVisit("C1");
        assertEquals(Collections.singletonList(inD1), visit.getPersons());
        assertEquals("D1", visit.getDepartment());
    }

    /** Editing a visit keeps a backup first; undoing the edit restores it and drops the backup. */
    @Test
    public void editedVisitIsRestoredFromItsBackup() {
        dataManager.setSessionRealm("anna", "P1");
        dataManager.saveDepartment(department("D1"));
        dataManager.setDepartment("D1");
        storePerson("C1", "D1", "tag-one");
        Visit visit = dataManager.createVisit("C1");
        dataManager.write(r -> visit.setName("Morning visit"));

        dataManager.backupVisit(visit);
        dataManager.write(r -> visit.setName("Edited"));
        assertFalse(dataManager.isVisitUnchanged(visit));

        dataManager.restoreVisitFromBackup(visit);
        assertEquals("Morning visit", visit.getName());
        assertTrue(dataManager.isVisitUnchanged(visit));
    }

    private static Department department(String id) {
        Department department = new Department();
        department.setId(id);
        department.setName(id);
        return department;
    }

    /** As the person sync stores a person: the person joins the department and the department the person. */
    private Person storePerson(String id, String departmentId, String rfid) {
        Person person = new Person();
        person.setID(id);
        person.setRFID(rfid);
        Person stored = dataManager.copyToRealmOrUpdate(person);
        Department department = dataManager.getDepartment(departmentId);
        dataManager.write(r -> {
            department.getPersons().add(stored);
            stored.getDepartments().add(department);
        });
        return stored;
    }
}
