package se.dravavia.utforarapp.data.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.data.realm.j2;
import app.data.realm.p2;
import app.data.realm.v;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.utforarapp.tesrest.model.generaldata.AlarmDto;

public class ModelsStoreTest {
    private final RealmConfiguration configuration = new RealmConfiguration.Builder().name("models-test.realm").build();
    private j2 realm;

    @Before
    public void openRealm() {
        realm = (j2) Realm.getInstance(configuration);
    }

    @After
    public void closeRealm() {
        realm.close();
        Realm.deleteRealm(configuration);
    }

    /**
     * Stores as AlarmController.handleAlarms does: the person, a lock listing the person, and the
     * alarm for the person; then an action is added to the alarm.
     */
    @Test
    public void personWithLocksAndAlarmWithActionsAreReadBack() {
        realm.d();
        Person person = new Person();
        person.setID("p1");
        person.setName("Anna");
        Person savedPerson = realm.g0(person);
        LockInfo lock = new LockInfo();
        lock.setDeviceAddress("AA:BB");
        p2<Person> persons = new p2<>();
        persons.add(savedPerson);
        lock.setPersons(persons);
        realm.g0(lock);
        AlarmDto alarmDto = new AlarmDto();
        alarmDto.alarmId = "a1";
        alarmDto.code = "1234";
        realm.g0(new Alarm(alarmDto, savedPerson, "mobile", System.currentTimeMillis()));
        realm.k();

        realm.d();
        Action action = new Action();
        action.setName("Help");
        realm.p0(Alarm.class).i("ID", "a1", v.SENSITIVE).p().getActions().add(action);
        realm.k();

        Person storedPerson = realm.p0(Person.class).i("ID", "p1", v.SENSITIVE).p();
        assertEquals(1, storedPerson.getLocks().size());
        assertEquals("AA:BB", storedPerson.getLocks().get(0).getDeviceAddress());
        Alarm storedAlarm = realm.p0(Alarm.class).i("Status", AlarmStatus.Unhandled.name(), v.SENSITIVE).p();
        assertSame(storedPerson, storedAlarm.getPerson());
        assertEquals("Anna", storedAlarm.getPersonNameOrCode());
        assertEquals(1, storedAlarm.getActions().size());
        assertEquals("Help", storedAlarm.getActions().get(0).getName());
    }

    @Test
    public void positionUpdatesKeepTheLastKnownAndTellAChangeOfKind() {
        Alarm alarm = new Alarm();
        alarm.setIndoorPositionName("Room 1");
        alarm.setIndoorPositionName("Room 2");
        assertEquals("Room 1", alarm.getLastKnownIndoorPosition());
        assertFalse(alarm.hasChangedLocationKind());
        alarm.setGeoCoordinates("59.3,18.0");
        assertNull(alarm.getLastKnownGeoCoordinates());
        assertTrue(alarm.hasChangedLocationKind());
        assertEquals("1234", withCode("1234").getPersonNameOrCode());
    }

    @Test
    public void lockAndDepartmentRules() {
        LockInfo lock = new LockInfo();
        lock.setDeviceAddress("AA:BB");
        lock.setInstalledFirmwareVersion("1.0");
        lock.setRecommendedFirmwareVersion("1.0");
        assertNull(lock.upgradeLockAddress());
        lock.setRecommendedFirmwareVersion("1.1");
        assertEquals("AA:BB", lock.upgradeLockAddress());
        lock.setInstallationType(1);
        lock.setDeviceType(14);
        assertFalse(lock.isGateLock());
        assertTrue(lock.isPersonalDorneVex());

        Department department = new Department();
        p2<RealmModule> modules = new p2<>();
        RealmModule module = new RealmModule();
        module.setModule(Module.Lock.toString());
        modules.add(module);
        department.setModules(modules);
        assertTrue(department.hasModule(Module.Lock));
        assertFalse(department.hasModule(Module.Alarm));
        assertFalse(department.hasRole(Role.Performer));

        LssShift morning = new LssShift(new Date(0), new Date(1000), "t", "Work");
        assertTrue(morning.shiftOverlaps(new LssShift(new Date(500), new Date(2000), "t", "Work")));
        assertFalse(morning.shiftOverlaps(new LssShift(new Date(1000), new Date(2000), "t", "Work")));
    }

    private static Alarm withCode(String code) {
        AlarmDto alarmDto = new AlarmDto();
        alarmDto.code = code;
        return new Alarm(alarmDto, null, "mobile", 0L);
    }
}
