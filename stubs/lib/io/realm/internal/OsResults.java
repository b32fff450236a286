// Stand-in for Realm's io.realm.internal.OsResults: a(observer, listener) adds a change listener to the
// results it belongs to (RealmResults).
package io.realm.internal;

import io.realm.RealmChangeListener;

public final class OsResults {
    private final Listeners listeners;

    public interface Listeners {
        void add(RealmChangeListener<?> listener);
    }

    public OsResults(Listeners listeners) {
        this.listeners = listeners;
    }

    public <T> void a(T observer, RealmChangeListener<T> listener) {
        listeners.add(listener);
    }
}
