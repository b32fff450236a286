// Stand-in for Realm's io.realm.RealmCollection (d() is where() under its short name).
package io.realm;

import java.util.Collection;

public interface RealmCollection<E> extends Collection<E> {
    RealmQuery<E> where();

    default RealmQuery<E> d() {
        return where();
    }

    boolean isValid();

    boolean isManaged();

    boolean isLoaded();

    boolean deleteAllFromRealm();
}
