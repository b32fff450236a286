/*
 * Holds a list-valued field of a stored object: the realm it belongs to, its element class and its
 * native OsList. Subclasses supply the typed get, set, insert and add methods. The base class
 * itself implements only null writes and the emptiness check, which pass osList.e to native OsList
 * functions; a size of zero or less counts as empty.
 */
package app.data.realm;

import io.realm.internal.OsList;

public abstract class ManagedList<T> {
    public abstract void insert(int index, Object value);

    @SuppressWarnings("unchecked")
    public abstract T get(int pos);
    public final BaseRealm realm;
    public final Class<T> clazz;
    public final OsList osList;

    public void setNull(int index) {
        OsList.nativeSetNull(this.osList.e, (long)index);
    }

    public abstract void add(Object object);

    public void insertNull(int index) {
        OsList.nativeInsertNull(this.osList.e, (long)index);
    }

    public abstract void set(int pos, Object value);

    public final boolean isEmpty() {
        return OsList.nativeSize(osList.e) <= 0;
    }

    public abstract boolean isLoaded();

    public abstract void addValue(final Object obj);

    public ManagedList(final BaseRealm realm, final OsList list, final Class<T> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.osList = list;
    }
}
