package se.dravavia.utforarapp.data.actionpersistence;

import java.util.ArrayList;
import java.util.List;

import app.data.realm.j2;
import app.data.realm.y2;
import io.reactivex.Scheduler;
import io.realm.Sort;
import se.dravavia.utforarapp.data.realm.RealmFactory;
import se.dravavia.utforarapp.tesrest.actionhandler.ActionData;
import se.dravavia.utforarapp.tesrest.actionhandler.ActionPersister;

/**
 * Keeps the actions the server queue could not send in the failed-request realm, so they survive
 * a restart and are sent again (ServerHandler.restoreFailed). The queue calls it only on its own
 * scheduler, so the realm opened here stays on that thread until close.
 */
public class RealmActionPersister implements ActionPersister {
    public final j2 realm;

    /**
     * Made on the queue's scheduler, which is the thread the realm is then used on.
     */
    public RealmActionPersister(RealmFactory realmFactory, Scheduler scheduler) {
        this.realm = realmFactory.getFailedRequestDataRealm();
    }

    /**
     * The stored actions of one user (its personnel id), as load() reads them.
     */
    @SuppressWarnings("unchecked")
    public static y2<ActionDataImpl> getActionDataQuery(j2 realm, String personnel) {
        return (y2<ActionDataImpl>) realm.where(ActionDataImpl.class).equalTo("mPersonnel", personnel);
    }

    @Override
    public void persist(ActionData action) {
        ActionDataImpl stored = new ActionDataImpl();
        stored.setId(action.getId());
        stored.setClassName(action.getClassName());
        stored.setDepartmentGuid(action.getDepartmentGuid());
        stored.setData(action.getData());
        stored.setPersonnel(action.getPersonnel());
        stored.setFailed(action.isFailed());
        stored.setTimeStamp(action.getTimeStamp());
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(stored));
    }

    @Override
    public void remove(String id) {
        realm.executeTransaction(r -> r.where(ActionDataImpl.class).equalTo("mId", id).findAll().deleteAllFromRealm());
    }

    /**
     * Detached copies, so the queue may keep them after the realm changes.
     */
    @Override
    public List<ActionData> load(String personnel) {
        List<ActionData> stored = new ArrayList<>();
        for (ActionDataImpl action : realm.where(ActionDataImpl.class).equalTo("mPersonnel", personnel)
                .findAllSorted("mTimeStamp", Sort.ASCENDING)) {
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
    }

    @Override
    public void close() {
        realm.close();
    }
}
