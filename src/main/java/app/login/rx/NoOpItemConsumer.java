/*
 * Singleton whose accept ignores whatever it is given, null included, with no cast.
 */
package app.login.rx;

import g.a.y.d_2;

public final class NoOpItemConsumer implements d_2 {
    public static final NoOpItemConsumer INSTANCE = new NoOpItemConsumer();

    private NoOpItemConsumer() {
    }

    @Override // g.a.y.d_2
    public final void accept(Object obj) {
    }
}
