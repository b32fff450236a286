package app.data.realm;

import io.realm.RealmList;

/**
 * RealmList (io.realm.RealmList) under its short name.
 */
public class p2<E> extends RealmList<E> implements v1<E> {

    public p2() {
    }

    @Override
    public y2<E> where() {
        return new y2<>(this);
    }

    @Override
    public y2<E> d() {
        return where();
    }
}
