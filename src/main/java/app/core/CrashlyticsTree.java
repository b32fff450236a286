package app.core;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import timber.log.Timber;

/**
 * A Timber tree sending log messages and exceptions to Firebase Crashlytics.
 */
public class CrashlyticsTree extends Timber.Tree {

    @Override
    public void log(final int priority, final String tag, final String message, final Throwable t) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log(message);
        if (t != null) {
            crashlytics.recordException(t);
        }
    }

}
