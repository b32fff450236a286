/*
 * One shared instance casts each accepted value to Throwable and logs it at error level through
 * Timber.
 */
package app.alarm.service;

import g.a.y.d_2;

import timber.log.Timber;

public final class ThrowableLogger implements d_2 {
    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    private ThrowableLogger() {
    }

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        Timber.e(th);
    }
}
