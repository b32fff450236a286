// Adapter for org.slf4j.LoggerFactory under its R8-shortened name m.c.c_2 (c = getLogger(Class)).
package m.c;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class c_2 {
    private c_2() {
    }

    public static b_2 c(Class<?> clazz) {
        Logger logger = LoggerFactory.getLogger(clazz);
        if (logger instanceof b_2) return (b_2) logger;
        return new m.c.e.a(logger.getName()) {
            @Override
            public void a(String msg) { logger.debug(msg); }
        };
    }
}
