/*
 * Shared singleton whose get() returns a new MainThreadHandler on every call.
 */
package app.bluetooth;

public final class MainThreadHandlerProvider implements f.a.b_2 {
    public static final MainThreadHandlerProvider INSTANCE = new MainThreadHandlerProvider();

    @Override
    public Object get() {
        return new MainThreadHandler();
    }
}
