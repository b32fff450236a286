// Stand-in for Realm's io.realm.internal.RealmObjectProxy (r() injects a proxy's object context). The
// in-memory store keeps model instances themselves, so no model is ever a proxy.
package io.realm.internal;

public interface RealmObjectProxy {
    void r();
}
