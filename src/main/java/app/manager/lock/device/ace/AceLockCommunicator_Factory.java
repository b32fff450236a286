package app.manager.lock.device.ace;

import app.alarm.service.ServerActions;
import app.bluetooth.MainThreadHandler;
import app.session.SessionUserPrefs;
import f.a.b_2;
import javax.inject.Provider;
import app.ble.gatt.LockConnection;
import app.lock.operation.ace.AceLockOperation;
import se.dravavia.utforarapp.data.DataManager;

public final class AceLockCommunicator_Factory implements b_2<AceLockOperation> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<ServerActions> serverActionsProvider;
    private final Provider<LockConnection> bleManagerProvider;
    private final Provider<MainThreadHandler> mainThreadHandlerProvider;
    private final Provider<SessionUserPrefs> preferencesProvider;

    public AceLockCommunicator_Factory(Provider<DataManager> dataManagerProvider, Provider<ServerActions> serverActionsProvider, Provider<LockConnection> bleManagerProvider, Provider<MainThreadHandler> mainThreadHandlerProvider, Provider<SessionUserPrefs> preferencesProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.serverActionsProvider = serverActionsProvider;
        this.bleManagerProvider = bleManagerProvider;
        this.mainThreadHandlerProvider = mainThreadHandlerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public AceLockOperation get() {
        return new AceLockOperation(dataManagerProvider.get(), serverActionsProvider.get(), bleManagerProvider.get(), mainThreadHandlerProvider.get(), preferencesProvider.get());
    }
}
