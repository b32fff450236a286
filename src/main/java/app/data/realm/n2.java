package app.data.realm;

import io.realm.RealmChangeListener;

/**
 * RealmChangeListener (io.realm.RealmChangeListener) under its short name.
 */
public interface n2<T> extends RealmChangeListener<T> {
    void a(T t);

    @Override
    default void onChange(T t) {
        a(t);
    }
}
