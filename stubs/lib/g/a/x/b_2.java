// Adapter for io.reactivex.disposables.Disposable under its R8-shortened name g.a.x.b_2.
package g.a.x;

import io.reactivex.disposables.Disposable;

public interface b_2 extends Disposable {
    default void b() { dispose(); }

    default boolean f() { return isDisposed(); }

    /** The given Disposable as a b_2 (itself when it is one already). */
    static b_2 of(Disposable d) {
        if (d instanceof b_2) return (b_2) d;
        return new b_2() {
            @Override public void dispose() { d.dispose(); }
            @Override public boolean isDisposed() { return d.isDisposed(); }
        };
    }
}
