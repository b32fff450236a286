// Stand-in for Realm's io.realm.Realm under its R8 name g.b.j2 (the app's realms are app.data.realm.j2).
package g.b;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class j2 extends Realm {

    protected j2(RealmConfiguration configuration) {
        super(configuration);
    }

    public static void o0(Context context) {
        init(context);
    }
}
