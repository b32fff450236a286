package app.data.realm;

import io.realm.BaseRealm;
import io.realm.RealmConfiguration;

/**
 * BaseRealm (io.realm.BaseRealm) under its short name; e() is checkIfValid.
 */
public abstract class q extends BaseRealm {

    protected q(RealmConfiguration configuration) {
        super(configuration);
    }

    public void e() {
        checkIfValid();
    }
}
