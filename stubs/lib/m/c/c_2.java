// Adapter for org.slf4j.LoggerFactory under its R8-shortened name m.c.c_2 (c = getLogger(Class)). The app binds
// SLF4J itself: its logging.LoggerFactory is the bound ILoggerFactory (what the binding's StaticLoggerBinder handed
// out), found by class name as SLF4J 1.x found its binder; without it, loggers come from the served slf4j-api.
package m.c;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class c_2 {
    private static final a BOUND = bind();

    private c_2() {
    }

    private static a bind() {
        try {
            return (a) Class.forName("logging.LoggerFactory").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    public static b_2 c(Class<?> clazz) {
        if (BOUND != null) return BOUND.a(clazz.getName());
        Logger logger = LoggerFactory.getLogger(clazz);
        if (logger instanceof b_2) return (b_2) logger;
        return new m.c.e.a(logger.getName()) {
            @Override
            public void a(String msg) { logger.debug(msg); }
        };
    }
}
