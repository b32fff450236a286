// Stand-in for Realm's io.realm.RealmResults: the rows of a query, run again after each change of the
// in-memory store, so the results stay live; change listeners are called after a commit that changed
// them (their rows, or a field of a row or of an object linked from one).
package io.realm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    final RealmQuery<E> query;
    private List<E> rows;
    private long version = -1;
    private final Map<RealmChangeListener<?>, Runnable> listeners = new LinkedHashMap<>();

    protected RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private synchronized List<E> rows() {
        RealmStore store = query.store;
        long now = store == null ? 0 : store.version;
        if (rows == null || version != now || query.base != null) {
            rows = query.run();
            version = now;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Iterates the rows as they are now, so deleting while iterating is safe. */
    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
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
        return true;
    }

    @Override
    public boolean isLoaded() {
        return true;
    }


    @Override
    public boolean deleteAllFromRealm() {
        List<E> all = rows();
        if (all.isEmpty()) {
            return false;
        }
        query.store.checkInTransaction();
        query.store.remove(new ArrayList<>(all));
        return true;
    }




    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void addListener(RealmChangeListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        State[] seen = {new State(rows())};
        Runnable observer = RealmStore.onThisThread(() -> {
            State now = new State(rows());
            if (!now.same(seen[0])) {
                seen[0] = now;
                listener.onChange(this);
            }
        });
        synchronized (listeners) {
            Runnable old = listeners.put(listener, observer);
            if (old != null) {
                query.store.observers.remove(old);
            }
        }
        query.store.observers.add(observer);
    }

    /** The objects reached from the rows (through links and lists) and their field values, as a listener last saw them. */
    private static final class State {
        private final List<Object> objects = new ArrayList<>();
        private final Map<Object, Integer> index = new IdentityHashMap<>();
        private final List<Object> values = new ArrayList<>();

        State(List<?> rows) {
            for (Object row : rows) {
                values.add(value(row));
            }
            for (int i = 0; i < objects.size(); i++) {
                Object obj = objects.get(i);
                for (Field f : RealmStore.model(obj.getClass()).fields) {
                    values.add(value(RealmStore.get(f, obj)));
                }
            }
        }

        private Object value(Object value) {
            if (value instanceof RealmModel) {
                return List.of(index.computeIfAbsent(value, v -> {
                    objects.add(v);
                    return objects.size() - 1;
                }));
            } else if (value instanceof RealmList) {
                List<Object> list = new ArrayList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(value(element));
                }
                return list.toArray();
            }
            return value instanceof Date ? ((Date) value).clone() : value instanceof byte[] ? ((byte[]) value).clone() : value;
        }

        boolean same(State other) {
            if (objects.size() != other.objects.size()) {
                return false;
            }
            for (int i = 0; i < objects.size(); i++) {
                if (objects.get(i) != other.objects.get(i)) {
                    return false;
                }
            }
            return Arrays.deepEquals(values.toArray(), other.values.toArray());
        }
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        removeListener(listener);
    }

    protected void removeListener(RealmChangeListener<?> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        synchronized (listeners) {
            Runnable observer = listeners.remove(listener);
            if (observer != null) {
                query.store.observers.remove(observer);
            }
        }
    }


    /** Emits the results now and after each commit, until cancelled. */
    public Flowable<RealmResults<E>> asFlowable() {
        return Flowable.create(emitter -> {
            RealmChangeListener<RealmResults<E>> listener = results -> {
                if (!emitter.isCancelled()) {
                    emitter.onNext(results);
                }
            };
            addChangeListener(listener);
            emitter.setCancellable(() -> removeChangeListener(listener));
            emitter.onNext(this);
        }, BackpressureStrategy.LATEST);
    }
}
