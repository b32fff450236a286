/*
 * Casts each value handed to accept to Throwable and logs it with Timber at error level, through
 * one shared instance.
 */
package o.a.b.o.lockhistory;

import timber.log.Timber;

/** Logs errors of the lock history stream. */
public final class ErrorLogger implements g.a.y.d_2 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    @Override
    public final void accept(Object value) {
        Throwable throwable = (Throwable) value;
        Timber.e(throwable);
    }
}
