package app.data.realm;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;

import java.util.List;

/**
 * Realm (io.realm.Realm) under its short name; Realm.getInstance opens every realm as a j2, so
 * every query, results object and list it hands out is the short-named type too.
 */
public class j2 extends Realm {

    public j2(RealmConfiguration configuration) {
        super(configuration);
    }

    public static void o0(Context context) {
        init(context);
    }

    @Override
    public <E extends RealmModel> y2<E> where(Class<E> clazz) {
        checkIfValid();
        return new y2<>(this, clazz);
    }

    public <E extends RealmModel> y2<E> p0(Class<E> clazz) {
        return where(clazz);
    }

    public void d() {
        beginTransaction();
    }

    public void k() {
        commitTransaction();
    }

    public void e() {
        checkIfValid();
    }

    public <E extends RealmModel> E e0(E object) {
        return copyToRealm(object);
    }

    public <E extends RealmModel> E g0(E object) {
        return copyToRealmOrUpdate(object);
    }

    public <E extends RealmModel> List<E> f0(Iterable<E> objects) {
        return copyToRealmOrUpdate(objects);
    }

    public void k0(Class<? extends RealmModel> clazz) {
        delete(clazz);
    }

    /** Realm.Transaction under its short name. */
    public interface a extends Realm.Transaction {
        void a(j2 realm);

        @Override
        default void execute(Realm realm) {
            a((j2) realm);
        }
    }
}
