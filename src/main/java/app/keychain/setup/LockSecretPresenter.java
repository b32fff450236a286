package app.keychain.setup;

import app.ui.callback.Marker;

/**
 * The lock secret request of the lock settings screen: its callback hears the server's answer.
 */
public interface LockSecretPresenter {

    interface LockSecretCallback extends Marker {
        void onSecretReceived(boolean mustBeChanged, String secret);

        void onFailure();

        /**
         * Hands this callback to the given event.
         */
        default void notify(Event event) {
            event.deliver(this);
        }
    }

    interface Event {
        void deliver(LockSecretCallback callback);
    }
}
