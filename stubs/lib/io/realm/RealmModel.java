// Stand-in for Realm's io.realm.RealmModel (marker of every model class).
package io.realm;

public interface RealmModel {
}
