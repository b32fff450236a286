/*
 * Singleton error consumer that casts each item it receives to Throwable and logs it at error
 * level with Timber; the private constructor keeps INSTANCE as the only instance.
 */
package app.ui.overview;

import g.a.y.d_2;

import timber.log.Timber;

public final class ThrowableLogger implements d_2 {
    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    private ThrowableLogger() {
    }

    @Override
    public final void accept(Object item) {
        Throwable throwable = (Throwable) item;
        Timber.e(throwable);
    }
}
