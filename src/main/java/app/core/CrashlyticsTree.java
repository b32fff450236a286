package app.core;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * A Timber tree sending log messages and exceptions to Firebase Crashlytics.
 */
public class CrashlyticsTree extends p.a.a.c_2 {

    @Override
    public void k(final int priority, final String tag, final String message, final Throwable t) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log(message);
        if (t != null) {
            crashlytics.recordException(t);
        }
    }

}
