/*
 * A single shared consumer that logs each Throwable it receives at Timber's wtf level.
 */
package app.session;

import g.a.y.d_2;
import timber.log.Timber;

public final class ErrorLogger implements d_2<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    @Override
    public final void accept(Throwable error) {
        Timber.wtf(error);
    }
}
