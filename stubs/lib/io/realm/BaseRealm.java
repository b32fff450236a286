// Stand-in for Realm's io.realm.BaseRealm: an open handle on an in-memory store (RealmStore).
package io.realm;

import io.realm.log.RealmLog;

public abstract class BaseRealm implements java.io.Closeable {
    public final RealmConfiguration configuration;
    final RealmStore store;
    private boolean closed;

    protected BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.open(configuration);
        RealmLog.info("Opened realm " + configuration.getPath());
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        return !closed && store.inTransaction();
    }

    protected void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public void beginTransaction() {
        checkIfValid();
        store.begin();
    }

    public void commitTransaction() {
        checkIfValid();
        store.commit();
    }

    public void cancelTransaction() {
        checkIfValid();
        store.cancel();
    }

    public boolean isEmpty() {
        checkIfValid();
        return store.isEmpty();
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (store.inTransaction()) {
            store.cancel();
        }
        closed = true;
        RealmStore.close(store);
        RealmLog.info("Closed realm " + configuration.getPath());
    }
}
