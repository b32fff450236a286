package app.alarm.service;

import g.a.y.d_2;

/**
 * Tells the listener once the server has accepted a lock registration; the reply body is not
 * read.
 */
public final class LockRegisteredConsumer implements d_2<Object> {
    public final ServerActions.LockRegisteredListener listener;

    public LockRegisteredConsumer(ServerActions.LockRegisteredListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object o) {
        listener.onLockRegistered();
    }
}
