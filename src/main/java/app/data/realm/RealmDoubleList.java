/*
 * Adapts a native Realm list to hold doubles. Each write path converts its argument through
 * Number.doubleValue and calls the matching OsList native method on osList.nativePtr, and get
 * casts the stored value to Double. An Integer 3, for example, is stored and read back as 3.0.
 */
package app.data.realm;

import io.realm.internal.OsList;

import java.util.Locale;

public final class RealmDoubleList extends ManagedList {

    public RealmDoubleList(BaseRealm realm, OsList osList, Class clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public void add(Object object) {
        OsList.nativeAddDouble(osList.nativePtr, ((Number) object).doubleValue());
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public void addValue(Object value) {
        // Unlike add, set and insert, which cast directly and throw on null or non-Number input,
        // addValue skips null and reports other types with an IllegalArgumentException naming the
        // actual class.
        if (value == null) {
            return;
        }
        if (!(value instanceof Number)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "java.lang.Number", value.getClass().getName()));
        }
        OsList.nativeAddDouble(osList.nativePtr, ((Number) value).doubleValue());
    }

    @Override
    public Object get(int index){
        return (Double) osList.getValue(index);
    }

    @Override
    public void set(int index, Object element) {
        OsList.nativeSetDouble(osList.nativePtr, index, ((Number) element).doubleValue());
    }

    @Override
    public void insert(int index, Object element){
        OsList.nativeInsertDouble(osList.nativePtr, index, ((Number) element).doubleValue());
    }
}
