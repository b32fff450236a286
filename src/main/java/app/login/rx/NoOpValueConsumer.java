/*
 * Singleton whose accept accepts any argument, including null, and performs no action.
 */
package app.login.rx;

import g.a.y.d_2;

public final class NoOpValueConsumer implements d_2 {
    public static final NoOpValueConsumer INSTANCE = new NoOpValueConsumer();

    private NoOpValueConsumer() {
    }

    @Override // g.a.y.d_2
    public final void accept(Object obj) {
    }
}
