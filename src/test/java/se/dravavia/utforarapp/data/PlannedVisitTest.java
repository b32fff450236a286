package se.dravavia.utforarapp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.bluetooth.MainThreadHandler;
import app.data.AcknowledgeMethod;

import io.realm.RealmList;

import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import se.dravavia.utforarapp.data.models.Action;
import se.dravavia.utforarapp.data.models.Department;
import se.dravavia.utforarapp.data.models.Parameter;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.ScheduleVisit;
import se.dravavia.utforarapp.data.models.ScheduledService;
import se.dravavia.utforarapp.data.models.Visit;
import se.dravavia.utforarapp.data.realm.RealmFactory;

/** The visit rules the visit screens rest on: a planned visit made from its schedule entry, its backup, undo and close. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlannedVisitTest {
    private final DataManager dataManager = new DataManager(new RealmFactory(RuntimeEnvironment.getApplication()), new MainThreadHandler());

    @After
    public void closeRealms() {
        dataManager.closeSessionRealm();
    }

    @Test
    public void plannedVisitIsMadeFromItsScheduleAndUndoneBackToIt() {
        dataManager.setSessionRealm("anna", "P1");
        Visit visit = dataManager.getVisit(storeSchedule().getVisitID());
        assertTrue(visit.isPlanned());
        assertEquals("Morning visit", visit.getName());
        assertEquals("D1", visit.getDepartment());
        assertEquals("C1", visit.getFirstPerson().getID());
        // Each scheduled service is a planned action of its own (the schedule gives them no ids).
        assertEquals(2, visit.getActions().size());
        assertEquals("Meal", visit.getActions().get(0).getName());
        assertEquals("Medication", visit.getActions().get(1).getName());
        assertTrue(visit.getActions().get(1).isPlanned() && !visit.getActions().get(1).isTimeSelection());
        assertEquals(visit, dataManager.getVisit("VIS1"));

        dataManager.saveVisitStart(visit, new Date(), AcknowledgeMethod.None);
        assertTrue(dataManager.getScheduledVisitsFilterStarted().isEmpty());
        dataManager.deleteOrUndoVisit(visit);
        assertEquals(1, dataManager.getScheduledVisitsFilterStarted().size());
        Visit again = dataManager.getVisit("VIS1");
        assertNotSame(visit, again);
        assertNull(again.getStartDate());
        assertEquals(2, again.getActions().size());
    }

    @Test
    public void backupHoldsTheActionsAsTheyWereAndCloseSetsAnEnd() {
        dataManager.setSessionRealm("anna", "P1");
        Visit visit = dataManager.getVisit(storeSchedule().getVisitID());
        dataManager.backupVisit(visit);
        assertTrue(dataManager.isVisitUnchanged(visit));
        Action medication = visit.getActions().get(1);
        Parameter reason = new Parameter();
        reason.setId("R1");
        dataManager.setActionException(medication, reason);
        assertFalse(dataManager.isVisitUnchanged(visit));
        dataManager.restoreVisitFromBackup(visit);
        assertNull(visit.getActions().get(1).getExceptionID());
        assertEquals("Medication", visit.getActions().get(1).getName());

        dataManager.saveVisitStart(visit, new Date(), AcknowledgeMethod.None);
        dataManager.saveVisitDone(visit);
        assertTrue(visit.isDone());
        assertNotNull("a missed or cancelled visit ends when closed", visit.getEndDate());
    }

    private ScheduleVisit storeSchedule() {
        Department department = new Department();
        department.setId("D1");
        dataManager.saveDepartment(department);
        dataManager.setDepartment("D1");
        Person person = new Person();
        person.setID("C1");
        ScheduleVisit planned = new ScheduleVisit();
        planned.setVisitID("VIS1");
        planned.setVisitName("Morning visit");
        planned.setDepartmentId("D1");
        planned.setPerson(person);
        RealmList<ScheduledService> services = new RealmList<>();
        services.add(service("S1", "Meal", 0));
        services.add(service("S2", "Medication", 1));
        planned.setScheduledServiceList(services);
        return dataManager.copyToRealmOrUpdate(planned);
    }

    private static ScheduledService service(String id, String name, int itemCount) {
        ScheduledService service = new ScheduledService();
        service.setServiceID(id);
        service.setServiceName(name);
        service.setItemCount(itemCount);
        return service;
    }
}
