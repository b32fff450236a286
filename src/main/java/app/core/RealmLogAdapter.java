/*
 * Forwards Realm's log output to Timber, keeping Realm's tag and passing its level through
 * unchanged as the Timber priority.
 */
package app.core;

import io.realm.log.RealmLogger;
import timber.log.Timber;

/**
 * Adapter routing Realm log output to Timber.
 */
public class RealmLogAdapter implements RealmLogger {
    public RealmLogAdapter() {
    }

    @Override
    public void log(final int level, final String tag,
                    final Throwable throwable, final String message) {
        Timber.tag(tag).log(level, throwable, message);
    }
}
