// Stand-in for Realm's io.realm.RealmList: a list of values or model objects; it becomes managed when
// the object that holds it is stored in the in-memory store (RealmStore).
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
    transient RealmStore store;

    public RealmList() {
    }


    @Override
    public RealmQuery<E> where() {
        return new RealmQuery<>(this);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isManaged() {
        return store != null;
    }

    public boolean c() {
        return isManaged();
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public boolean deleteAllFromRealm() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        if (isEmpty()) {
            return false;
        }
        store.checkInTransaction();
        store.remove(new ArrayList<>(this));
        return true;
    }


}
