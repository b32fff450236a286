package se.dravavia.utforarapp.data.actionpersistence;

import java.util.ArrayList;
import java.util.List;

import app.data.realm.j2;
import app.data.realm.y2;
import g.a.t;
import io.realm.Sort;
import se.dravavia.utforarapp.data.realm.RealmFactory;

/**
 * Keeps the server action queue in the failed-request realm, so actions not yet taken by the
 * server survive a restart and can be sent again (ServerHandler.restoreFailed). The scheduler is
 * the one the queue does its persisting on.
 */
public class RealmActionPersister {
    public final RealmFactory realmFactory;
    public final t scheduler;

    public RealmActionPersister(RealmFactory realmFactory, t scheduler) {
        this.realmFactory = realmFactory;
        this.scheduler = scheduler;
    }

    /**
     * The stored actions of one department, oldest first.
     */
    @SuppressWarnings("unchecked")
    public static y2<ActionDataImpl> getActionDataQuery(j2 realm, String departmentGuid) {
        return (y2<ActionDataImpl>) realm.where(ActionDataImpl.class).equalTo("mDepartmentGuid", departmentGuid);
    }

    public void persist(ActionDataImpl action) {
        RealmFactory.transaction(realmFactory.getFailedRequestDataRealm(), realm -> realm.copyToRealmOrUpdate(action));
    }

    public void remove(String id) {
        RealmFactory.transaction(realmFactory.getFailedRequestDataRealm(),
                realm -> realm.where(ActionDataImpl.class).equalTo("mId", id).findAll().deleteAllFromRealm());
    }

    public void markFailed(String id) {
        RealmFactory.transaction(realmFactory.getFailedRequestDataRealm(), realm -> {
            ActionDataImpl action = realm.where(ActionDataImpl.class).equalTo("mId", id).findFirst();
            if (action != null) {
                action.setFailed(true);
            }
        });
    }

    /**
     * Detached copies of the department's stored actions, oldest first, for sending again.
     */
    public List<ActionDataImpl> getStored(String departmentGuid) {
        j2 realm = realmFactory.getFailedRequestDataRealm();
        try {
            List<ActionDataImpl> stored = new ArrayList<>();
            for (ActionDataImpl action : getActionDataQuery(realm, departmentGuid).findAllSorted("mTimeStamp", Sort.ASCENDING)) {
                ActionDataImpl copy = new ActionDataImpl();
                copy.setId(action.getId());
                copy.setClassName(action.getClassName());
                copy.setDepartmentGuid(action.getDepartmentGuid());
                copy.setData(action.getData());
                copy.setPersonnel(action.getPersonnel());
                copy.setFailed(action.isFailed());
                copy.setTimeStamp(action.getTimeStamp());
                stored.add(copy);
            }
            return stored;
        } finally {
            realm.close();
        }
    }
}
