package logging.core;

import timber.log.Timber;

/**
 * The lock sessions' static log calls, handed on to the app's Timber forest: d at debug level,
 * error at error level with the exception.
 */
public final class Log {
    private Log() {
    }

    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void error(Throwable t, String message) {
        Timber.e(t, message);
    }
}
