/*
 * Singleton whose accept takes any value, including null, and does nothing with it.
 */
package app.login.rx;

import g.a.y.d_2;

public final class NoOpEventConsumer implements d_2 {
    public static final NoOpEventConsumer INSTANCE = new NoOpEventConsumer();

    private NoOpEventConsumer() {
    }

    @Override // g.a.y.d_2
    public final void accept(Object obj) {
    }
}
