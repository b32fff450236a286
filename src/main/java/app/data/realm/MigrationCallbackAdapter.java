package app.data.realm;

import io.realm.internal.SharedRealm;

/**
 * Forwards native migration requests to a {@link RealmMigration}, handing it a {@link DynamicRealm}
 * that wraps the shared realm.
 */
public class MigrationCallbackAdapter implements SharedRealm.MigrationCallback {

    public final RealmMigration migration;

    public MigrationCallbackAdapter(RealmMigration migration) {
        this.migration = migration;
    }

    /**
     * Each migration request gets a new DynamicRealm over the shared realm. Both schema versions
     * are passed to the migration unchanged.
     */
    @Override
    public void onMigrationNeeded(SharedRealm sharedRealm, long oldVersion, long newVersion) {
        migration.migrate(new DynamicRealm(sharedRealm), oldVersion, newVersion);
    }
}
