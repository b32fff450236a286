// Adapter for org.slf4j.Logger under its R8-shortened name m.c.b_2 (a = debug(String)).
package m.c;

import org.slf4j.Logger;

public interface b_2 extends Logger {
    default void a(String msg) { debug(msg); }
}
