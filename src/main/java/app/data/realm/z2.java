package app.data.realm;

import g.a.g_2;

import io.reactivex.Flowable;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.internal.OsResults;

/**
 * RealmResults (io.realm.RealmResults) under its short name, with the short-named members the app
 * calls.
 */
public class z2<E> extends RealmResults<E> implements v1<E> {
    public final OsResults h = new OsResults(this::addListener);

    public z2(RealmQuery<E> query) {
        super(query);
    }

    @Override
    public y2<E> where() {
        return new y2<>(this);
    }

    @Override
    public y2<E> d() {
        return where();
    }

    /** asFlowable, as the g.a.g_2 that callers chain on. */
    @SuppressWarnings("unchecked")
    public g_2<z2<E>> h() {
        return g_2.of((Flowable<z2<E>>) (Flowable<?>) asFlowable());
    }

    public boolean b() {
        return isLoaded();
    }

    public boolean e() {
        return deleteAllFromRealm();
    }

    public void g(n2<z2<E>> listener) {
        addListener(listener);
    }

    public void l(n2<z2<E>> listener) {
        removeListener(listener);
    }

    public void i(Object listener, boolean checkListener) {
        if (checkListener && listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
    }
}
