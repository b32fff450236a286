// Adapter for org.slf4j.ILoggerFactory under its R8-shortened name m.c.a (getLogger renamed a).
package m.c;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;

public interface a extends ILoggerFactory {
    b_2 a(String name);

    @Override
    default Logger getLogger(String name) { return a(name); }
}
