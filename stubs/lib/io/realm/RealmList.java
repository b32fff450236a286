// Stand-in for Realm's io.realm.RealmList: a list of values or model objects; it becomes managed when
// the object that holds it is stored in the in-memory store (RealmStore).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.Spliterator;

/**
 * As in Realm, a managed list changed in a write transaction shows the change to the writing thread at once and to
 * other threads from the commit on: the transaction changes a copy, and the store's commit (or cancel) puts the copy
 * in place of the shown list in one step, so a reader never meets a list half written.
 */
public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E>, RandomAccess {
    transient RealmStore store;
    private volatile ArrayList<E> shown = new ArrayList<>();
    private ArrayList<E> changed;

    public RealmList() {
    }

    private List<E> reading() {
        ArrayList<E> copy = changed;
        return copy != null && store.inTransaction() ? copy : shown;
    }

    /** The list a change goes to (also an iterator's, as an iterator can remove). */
    private List<E> changing() {
        if (store == null || !store.inTransaction()) {
            return shown;
        }
        if (changed == null) {
            changed = new ArrayList<>(shown);
            store.changedLists.add(this);
        }
        return changed;
    }

    /** At the end of the store's write transaction. */
    void publish() {
        shown = changed;
        changed = null;
    }

    @Override
    public E get(int index) {
        return reading().get(index);
    }

    @Override
    public int size() {
        return reading().size();
    }

    @Override
    public E set(int index, E element) {
        return changing().set(index, element);
    }

    @Override
    public void add(int index, E element) {
        changing().add(index, element);
    }

    @Override
    public E remove(int index) {
        return changing().remove(index);
    }

    @Override
    public Iterator<E> iterator() {
        return changing().iterator();
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return changing().listIterator(index);
    }

    @Override
    public Spliterator<E> spliterator() {
        return reading().spliterator();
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
