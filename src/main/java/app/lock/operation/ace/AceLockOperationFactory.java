/*
 * Builds a new AceLockOperation each time get is called, taking every constructor argument from a
 * fresh get call on the matching field. The five fields are set once in the constructor and never
 * reassigned. Nothing is cached, so two get calls return two separate operations, each built from
 * whatever the fields return at that moment.
 */
package app.lock.operation.ace;

import f.a.b_2;
import h.a.a;

import app.alarm.service.ServerActions;
import app.ble.gatt.LockConnection;
import app.bluetooth.MainThreadHandler;
import app.session.SessionUserPrefs;

import se.dravavia.utforarapp.data.DataManager;

public final class AceLockOperationFactory implements b_2 {
    public final a<DataManager> dataManagerProvider;
    public final a<ServerActions> actionQueueProvider;
    public final a<LockConnection> aceClientProvider;
    public final a<MainThreadHandler> postHandlerProvider;
    public final a<SessionUserPrefs> settingsStoreProvider;

    public AceLockOperationFactory(
            a<DataManager> dataManagerProvider,
            a<ServerActions> actionQueueProvider,
            a<LockConnection> aceClientProvider,
            a<MainThreadHandler> postHandlerProvider,
            a<SessionUserPrefs> settingsStoreProvider)  {

        this.dataManagerProvider = dataManagerProvider;
        this.actionQueueProvider = actionQueueProvider;
        this.aceClientProvider = aceClientProvider;
        this.postHandlerProvider = postHandlerProvider;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    @Override
    public AceLockOperation get() {
        // Arguments are fetched in constructor order: data manager, action queue, connection, post
        // handler and settings store.
        return new AceLockOperation
                (
                        dataManagerProvider.get(),
                        actionQueueProvider.get(),
                        aceClientProvider.get(),
                        postHandlerProvider.get(),
                        settingsStoreProvider.get()
                );
    }
}
