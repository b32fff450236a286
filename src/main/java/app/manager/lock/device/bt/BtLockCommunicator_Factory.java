package app.manager.lock.device.bt;

import app.alarm.service.ServerActions;
import app.server.SyncHandler;
import app.session.SessionUserPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.DataManager;

public final class BtLockCommunicator_Factory implements Factory<BtLockCommunicator> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<ServerActions> serverActionsProvider;
    private final Provider<SyncHandler> syncHandlerProvider;
    private final Provider<SessionUserPrefs> preferencesProvider;

    public BtLockCommunicator_Factory(Provider<DataManager> dataManagerProvider, Provider<ServerActions> serverActionsProvider, Provider<SyncHandler> syncHandlerProvider, Provider<SessionUserPrefs> preferencesProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.serverActionsProvider = serverActionsProvider;
        this.syncHandlerProvider = syncHandlerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public BtLockCommunicator get() {
        return new BtLockCommunicator(dataManagerProvider.get(), serverActionsProvider.get(), syncHandlerProvider.get(), preferencesProvider.get());
    }
}
