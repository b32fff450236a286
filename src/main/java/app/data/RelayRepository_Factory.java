package app.data;

import app.alarm.service.ServerActions;
import app.session.SessionUserPrefs;
import f.a.b_2;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.tesrest.ServerHandler;

public final class RelayRepository_Factory implements b_2<RelayRepository> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<ServerActions> serverActionsProvider;
    private final Provider<ServerHandler> serverHandlerProvider;
    private final Provider<SessionUserPrefs> preferencesProvider;

    public RelayRepository_Factory(Provider<DataManager> dataManagerProvider, Provider<ServerActions> serverActionsProvider, Provider<ServerHandler> serverHandlerProvider, Provider<SessionUserPrefs> preferencesProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.serverActionsProvider = serverActionsProvider;
        this.serverHandlerProvider = serverHandlerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public RelayRepository get() {
        return new RelayRepository(dataManagerProvider.get(), serverActionsProvider.get(), serverHandlerProvider.get(), preferencesProvider.get());
    }
}
