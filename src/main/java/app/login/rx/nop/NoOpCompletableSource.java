/*
 * Singleton that implements e_2 and adds no fields or methods of its own.
 */
package app.login.rx.nop;

import g.a.e_2;

public final class NoOpCompletableSource implements e_2 {
    public static final NoOpCompletableSource INSTANCE = new NoOpCompletableSource();

    private NoOpCompletableSource() {
    }
}
