// Stand-in for Realm's io.realm.log.RealmLog: keeps the loggers and the level the app sets, and
// hands the stand-in's own messages to them.
package io.realm.log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RealmLog {
    private static final List<RealmLogger> loggers = new CopyOnWriteArrayList<>();
    private static volatile int level = 4;

    private RealmLog() {
    }

    public static void nativeClearLoggers() {
        loggers.clear();
    }

    public static void nativeSetLogLevel(int logLevel) {
        level = logLevel;
    }

    public static void nativeAddLogger(RealmLogger logger) {
        loggers.add(logger);
    }

    public static void info(String message) {
        log(3, null, message);
    }

    public static void log(int logLevel, Throwable throwable, String message) {
        if (logLevel < level) {
            return;
        }
        for (RealmLogger logger : loggers) {
            logger.log(logLevel, "REALM_JAVA", throwable, message);
        }
    }
}
