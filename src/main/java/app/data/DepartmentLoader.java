/*
 * Fetches department data through repository.serverHandler.addAction and hands each response to a
 * storing method on InitialDataLoader. loadDepartmentData chooses its requests from the session's
 * modules, roles and settings, while loadPersonsAndLocks requests persons and locks for each
 * listed department except the session's own. Both pass their request list to n_2.u, attach a
 * static error logger and connect the chain to the shared pending field, which they return. Only
 * the latest call's pending is kept, and the previous one gets onComplete first.
 */
package app.data;

import android.text.TextUtils;

import app.alarm.service.InitialDataLoader;

import g.a.c0.c_2;
import g.a.n_2;
import g.a.y.d_2;

import app.util.m_2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Department;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.AlarmReasonsAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetFirmwareAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetLockInfoAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetLssWorkTypesAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetPersonInfoAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.department.LockInfoReceivedData;
import se.dravavia.utforarapp.tesrest.model.generaldata.ListItemsDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.LssWorkTypesListDto;

public class DepartmentLoader {
    public final InitialDataLoader repository;
    public final DataManager dataManager;
    /**
     * Shared by both load methods: each call invokes onComplete on the old value and then replaces
     * it, so an earlier caller's object is completed as soon as a newer load starts.
     */
    public c_2 pending;

    public DepartmentLoader(InitialDataLoader repository, DataManager dataManager, StreamProvider context) {
        this.repository = repository;
        this.dataManager = dataManager;
    }

    /**
     * Static with an Object parameter so it can be passed as
     * DepartmentLoader::logDepartmentDataError in the error slot of the chain built by
     * loadDepartmentData.
     */
    public static void logDepartmentDataError(Object throwable) throws Exception {
        Timber.e("Could not perform loadDepartmentData", throwable);
    }

    public static void logAlarmDataError(Object throwable) throws Exception {
        Timber.e("Could not perform loadAlarmDepartmentData");
    }

    /**
     * Example: with ids [A, S, B], where S is the session department, four requests are built:
     * persons and locks for A and for B. An empty list builds no requests and still hands an empty
     * list to n_2.u.
     */
    public n_2 loadPersonsAndLocks(List<String> departmentIds) {
        if(pending != null) {
            pending.onComplete();
        }
        pending = new c_2<>();

        ArrayList requests = new ArrayList<>();
        for (String departmentId : departmentIds) {
            // The current department is skipped
            if (!departmentId.equals(repository.userSession.getDepartmentGuid())) {
                // departmentId is captured per iteration, so each person list and lock info is
                // stored under the department it was requested for.
                n_2 persons = repository.serverHandler.addAction(new GetPersonInfoAction(), departmentId, false);
                d_2 onPersons = (d_2<List>) received -> repository.storeAlarmList(departmentId, received);
                requests.add(persons.i(onPersons, g.a.z.b.a.d, g.a.z.b.a.c, g.a.z.b.a.c));
                n_2 locks = repository.serverHandler.addAction(new GetLockInfoAction(), departmentId, false);
                d_2 onLocks = (d_2<LockInfoReceivedData>) received -> repository.storeLockInfo(departmentId, received);
                requests.add(locks.i(onLocks, g.a.z.b.a.d, g.a.z.b.a.c, g.a.z.b.a.c));
            }
        }

        // Failures go to logAlarmDataError, and NoOpRunnable fills the slot where
        // loadDepartmentData runs its firmware check.
        n_2.u(requests)
                .C(g.a.b0.a.a_4)
                .C(g.a.b0.a.b)
                .v(g.a.w.a.a.a())
                .i(g.a.z.b.a.d, DepartmentLoader::logAlarmDataError, g.a.z.b.a.c, g.a.z.b.a.c)
                .i(g.a.z.b.a.d, g.a.z.b.a.d, NoOpRunnable.INSTANCE, g.a.z.b.a.c)
                .b(pending);
        return pending;
    }

    /**
     * Up to three request groups are added, each only when its module, role or setting condition
     * holds; if none is met the list handed to n_2.u is empty.
     */
    public n_2 loadDepartmentData(Department department) {
        if(pending != null) {
            pending.onComplete();
        }
        pending = new c_2<>();

        String departmentId = department.getId();
        ArrayList requests = new ArrayList<>();
        if (repository.connectionState.hasGlobalModule(Module.LSS)) {
            n_2 workTypes = repository.serverHandler.addAction(new GetLssWorkTypesAction(), repository.userSession.getDepartmentGuid(), false);
            // Work types are saved through repository.repository.saveWorkTypes without a
            // department id, unlike the other results.
            d_2 onWorkTypes = (d_2<LssWorkTypesListDto>) repository.repository::saveWorkTypes;
            requests.add(workTypes.i(onWorkTypes, g.a.z.b.a.d, g.a.z.b.a.c, g.a.z.b.a.c));
        }
        if (repository.connectionState.hasAlarmModule()) {
            n_2 alarmReasons = repository.serverHandler.addAction(new AlarmReasonsAction(), repository.userSession.getDepartmentGuid(), false);
            d_2 onAlarmReasons = (d_2<ListItemsDto>) received -> repository.storeAlarmReasons(received);
            requests.add(alarmReasons.i(onAlarmReasons, g.a.z.b.a.d, g.a.z.b.a.c, g.a.z.b.a.c));
        }
        // The Lock module plus any of LockInstall, LSSPerformer or Performer makes persons and
        // locks be requested together and stored in one storeColleaguesAndLocks call via n_2.G.
        // Otherwise, when isPncMode() is false, only persons are fetched and stored with
        // storeColleagues, and in PNC mode no person request is made at all.
        if (repository.connectionState.hasModule(Module.Lock)
                && (repository.connectionState.hasRole(Role.LockInstall)
                    || repository.connectionState.hasRole(Role.LSSPerformer)
                    || repository.connectionState.hasRole(Role.Performer))) {
            n_2 locks = repository.serverHandler.addAction(new GetLockInfoAction(), repository.userSession.getDepartmentGuid(), false);
            requests.add(n_2.G(repository.serverHandler.addAction(new GetPersonInfoAction(), repository.userSession.getDepartmentGuid(), false), locks,
                    (persons, lockInfo) -> repository.storeColleaguesAndLocks(departmentId, persons, lockInfo)));
        } else if (!repository.settings.isPncMode()) {
            n_2 persons = repository.serverHandler.addAction(new GetPersonInfoAction(), repository.userSession.getDepartmentGuid(), false);
            d_2 onPersons = (d_2<List>) received -> repository.storeColleagues(departmentId, received);
            requests.add(persons.i(onPersons, g.a.z.b.a.d, g.a.z.b.a.c, g.a.z.b.a.c));
        }

        n_2.u(requests)
                .C(g.a.b0.a.a_4)
                .C(g.a.b0.a.b)
                .v(g.a.w.a.a.a())
                .i(g.a.z.b.a.d, DepartmentLoader::logDepartmentDataError, g.a.z.b.a.c, g.a.z.b.a.c)
                .i(g.a.z.b.a.d, g.a.z.b.a.d, () -> fetchMissingFirmware(department), g.a.z.b.a.c)
                .b(pending);
        return pending;
    }

    /**
     * Compares the recommended Ace and BT firmware versions from dataManager with what it already
     * holds and requests each missing one; nothing is requested when the department lacks the Lock
     * module.
     */
    public void fetchMissingFirmware(Department department) throws Exception {
        // Check if Lock module is available
        if (!department.hasModule(Module.Lock)) {
            return;
        }

        // Create list of firmware versions to request
        LinkedList<String> firmwareToFetch = new LinkedList<>();

        // Check for required Ace FW
        String requiredAceFw = dataManager.getRecommendedAceFirmwareVersion();
        // TextUtils.isEmpty treats null and an empty string alike, so an unset recommendation is
        // skipped rather than requested.
        if(!TextUtils.isEmpty(requiredAceFw)) {
            if (!dataManager.hasRecommendedFirmwareForAce(requiredAceFw)) {
                firmwareToFetch.add(requiredAceFw);
            }
        }

        // Check for required BT FW
        String requiredBtFw = dataManager.getRecommendedBTFirmwareVersion();
        if(!TextUtils.isEmpty(requiredBtFw)) {
            if (!dataManager.hasRecommendedFirmwareForBt(requiredBtFw)) {
                firmwareToFetch.add(requiredBtFw);
            }
        }

        // Request each missing firmware version
        for (String firmwareVersion : firmwareToFetch) {
            GetFirmwareAction action = new GetFirmwareAction();
            action.setFirmwareVersion(firmwareVersion);
            repository.serverHandler.addAction(action, repository.userSession.getDepartmentGuid())
                    .A(repository.repository::saveFirmwareVersionAsync, g.a.z.b.a.e_3, g.a.z.b.a.c, g.a.z.b.a.d);
        }
    }

    /**
     * Both selection handlers only delegate, so they replace pending as well.
     */
    public n_2 onAlarmDepartmentsSelected(List<String> departmentIds) {
        return loadPersonsAndLocks(departmentIds);
    }

    public n_2 onDepartmentSelected(Department department) {
        return loadDepartmentData(department);
    }

    /**
     * Looks the department up by id in dataManager and then follows the same path as
     * loadDepartmentData.
     */
    public n_2 loadDepartmentById(String departmentId) {
        Department department = dataManager.getDepartment(departmentId);
        m_2.f(department, "department");
        return loadDepartmentData(department);
    }
}
