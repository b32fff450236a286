// Stand-in for Realm's io.realm.RealmObject: validity, deletion, listeners and asFlowable of an object
// held by the in-memory store (RealmStore).
package io.realm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class RealmObject implements RealmModel {

    public static <E extends RealmModel> boolean isValid(E object) {
        return RealmStore.of(object) != RealmStore.DELETED;
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return RealmStore.of(object) != null;
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        RealmStore store = RealmStore.of(object);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (store == RealmStore.DELETED) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        store.checkInTransaction();
        store.remove(Collections.singletonList(object));
    }

    public static <E extends RealmModel> void addChangeListener(E object, RealmChangeListener<E> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        RealmStore store = RealmStore.of(object);
        if (store == null || store == RealmStore.DELETED) {
            throw new IllegalArgumentException("Cannot add listener from this unmanaged RealmObject (created outside of Realm)");
        }
        Runnable observer = RealmStore.onThisThread(() -> listener.onChange(object));
        synchronized (RealmStore.objectListeners) {
            RealmStore.objectListeners.computeIfAbsent(object, o -> new LinkedHashMap<>()).put(listener, observer);
        }
        store.observers.add(observer);
    }

    public static <E extends RealmModel> void removeChangeListener(E object, RealmChangeListener<E> listener) {
        synchronized (RealmStore.objectListeners) {
            Map<RealmChangeListener<?>, Runnable> listeners = RealmStore.objectListeners.get(object);
            if (listeners != null) {
                RealmStore.unobserve(listeners.remove(listener));
                if (listeners.isEmpty()) {
                    RealmStore.objectListeners.remove(object);
                }
            }
        }
    }

    public static <E extends RealmModel> Flowable<E> asFlowable(E object) {
        return Flowable.create(emitter -> {
            RealmChangeListener<E> listener = o -> {
                if (!emitter.isCancelled()) {
                    emitter.onNext(o);
                }
            };
            addChangeListener(object, listener);
            emitter.setCancellable(() -> removeChangeListener(object, listener));
            emitter.onNext(object);
        }, BackpressureStrategy.LATEST);
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public final boolean isLoaded() {
        return true;
    }

    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        @SuppressWarnings("unchecked") E self = (E) this;
        addChangeListener(self, listener);
    }

    public final <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        @SuppressWarnings("unchecked") E self = (E) this;
        removeChangeListener(self, listener);
    }

    /**
     * As a g.a.g_2, the Flowable type that the app's callers chain on; raw, because the callers
     * chain on it without naming the model type.
     */
    @SuppressWarnings("rawtypes")
    public final g.a.g_2 asFlowable() {
        return g.a.g_2.of(asFlowable((RealmModel) this));
    }
}
