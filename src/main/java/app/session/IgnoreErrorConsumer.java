/*
 * A single shared Throwable consumer whose accept does nothing, so errors given to it are dropped
 * without logging.
 */
package app.session;

import g.a.y.d_2;

public final class IgnoreErrorConsumer implements d_2<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    private IgnoreErrorConsumer() {
    }

    @Override
    public final void accept(Throwable error) {
    }
}
