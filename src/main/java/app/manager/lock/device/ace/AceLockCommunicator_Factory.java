package app.manager.lock.device.ace;

import app.alarm.service.ServerActions;
import app.bluetooth.MainThreadHandler;
import app.session.SessionUserPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;
import lib.ble.BleManager;
import se.dravavia.utforarapp.data.DataManager;

public final class AceLockCommunicator_Factory implements Factory<AceLockCommunicator> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<ServerActions> serverActionsProvider;
    private final Provider<BleManager> bleManagerProvider;
    private final Provider<MainThreadHandler> mainThreadHandlerProvider;
    private final Provider<SessionUserPrefs> preferencesProvider;

    public AceLockCommunicator_Factory(Provider<DataManager> dataManagerProvider, Provider<ServerActions> serverActionsProvider, Provider<BleManager> bleManagerProvider, Provider<MainThreadHandler> mainThreadHandlerProvider, Provider<SessionUserPrefs> preferencesProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.serverActionsProvider = serverActionsProvider;
        this.bleManagerProvider = bleManagerProvider;
        this.mainThreadHandlerProvider = mainThreadHandlerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public AceLockCommunicator get() {
        return new AceLockCommunicator(dataManagerProvider.get(), serverActionsProvider.get(), bleManagerProvider.get(), mainThreadHandlerProvider.get(), preferencesProvider.get());
    }
}
