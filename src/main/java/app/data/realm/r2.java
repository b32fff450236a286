package app.data.realm;

import io.realm.RealmModel;

/**
 * RealmModel (io.realm.RealmModel) under its short name.
 */
public interface r2 extends RealmModel {
}
