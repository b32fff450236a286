// Stand-in for Realm's io.realm.DynamicRealm under its R8 name g.b.k0: a type only, named by the migration
// interface g.b.q2; the in-memory store has no schema migrations.
package g.b;

import io.realm.BaseRealm;
import io.realm.RealmConfiguration;

public abstract class k0 extends BaseRealm {

    protected k0(RealmConfiguration configuration) {
        super(configuration);
    }
}
