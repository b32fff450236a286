package app.data.realm;

import io.realm.RealmObject;

/**
 * RealmObject (io.realm.RealmObject) under its short name.
 */
public abstract class v2 extends RealmObject {
}
