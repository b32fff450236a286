// Stand-in for Realm's io.realm.RealmList under its R8 name g.b.p2 (the app's lists are app.data.realm.p2).
package g.b;

import io.realm.RealmList;

public class p2<E> extends RealmList<E> {
}
