/*
 * Singleton whose accept does nothing, so any value or null passes without effect.
 */
package app.login.rx;

import g.a.y.d_2;

public final class NoOpSignalConsumer implements d_2 {
    public static final NoOpSignalConsumer INSTANCE = new NoOpSignalConsumer();

    private NoOpSignalConsumer() {
    }

    @Override // g.a.y.d_2
    public final void accept(Object obj) {
    }
}
