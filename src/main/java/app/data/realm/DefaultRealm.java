/*
 * Opens a Realm from a cache's configuration and exposes its schema through a RealmTableProvider.
 * The cache-based constructor first runs a schema version check under the lock on
 * RealmCache.cacheReferences and, if a cache for the same path exists, under that cache's lock
 * too, so the check and any write it makes do not overlap with another caller holding those locks.
 * The SharedRealm constructor skips that check and only builds the schema.
 */
package app.data.realm;

import io.realm.internal.OsObjectStore;
import io.realm.internal.SharedRealm;

import java.lang.ref.WeakReference;
import java.util.List;

public class DefaultRealm extends BaseRealm {
    public final RealmSchema schema;

    public DefaultRealm(final RealmCache cache) {
        super(cache, null);
        final RealmConfiguration configuration = cache.configuration;


        // Only for a zero count and a writable configuration: writes schema version -1 if it still reads -1
        class SchemaVersionCheck {
            void check(int realmVersion) {

                // A positive version from an existing cache ends the check; zero covers both the
                // case with no cache and a cache that reports zero.
                if (realmVersion > 0) {
                    return;
                }
                if (cache.configuration.readOnly) {
                    return;
                }

                final long currentVersion = OsObjectStore.nativeGetSchemaVersion(sharedRealm.getNativePtr());
                if (currentVersion != -1L) {
                    return;
                }

                sharedRealm.beginTransaction();
                // Re-reads the version after the transaction has begun, so the write depends on
                // the value seen inside the transaction.
                if (OsObjectStore.nativeGetSchemaVersion(sharedRealm.getNativePtr()) == -1L) {
                    OsObjectStore.nativeSetSchemaVersion(sharedRealm.getNativePtr(), -1L);
                }
                sharedRealm.commitTransaction();
            }
        }

        SchemaVersionCheck versionCheck = new SchemaVersionCheck();
        List<WeakReference<RealmCache>> cacheReferences = RealmCache.cacheReferences;
        synchronized (cacheReferences) {
            RealmCache firstCache =
                    RealmCache.findCache(configuration.path, false);
            if (firstCache == null) {
                versionCheck.check(0);
            } else {
                synchronized (firstCache) {
                    final int firstCacheVersion = firstCache.getVersion();
                    versionCheck.check(firstCacheVersion);
                }
            }
        }

        this.schema = new RealmTableProvider(this);


    }

    public static DefaultRealm getInstance(final RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        // A null configuration is rejected above; otherwise creation is delegated to RealmCache,
        // which is given this class to build.
        return RealmCache.createRealm(configuration, DefaultRealm.class);
    }


    @Override
    public RealmSchema getCache() {
        return schema;
    }

    public DefaultRealm(final SharedRealm sharedRealm) {
        super(sharedRealm);


        schema = new RealmTableProvider(this);
    }
}
