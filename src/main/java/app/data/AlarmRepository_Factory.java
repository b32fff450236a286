package app.data;

import app.session.SessionUserPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.tesrest.ServerHandler;

public final class AlarmRepository_Factory implements Factory<AlarmRepository> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<ServerHandler> serverHandlerProvider;
    private final Provider<SessionUserPrefs> preferencesProvider;

    public AlarmRepository_Factory(Provider<DataManager> dataManagerProvider, Provider<ServerHandler> serverHandlerProvider, Provider<SessionUserPrefs> preferencesProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.serverHandlerProvider = serverHandlerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public AlarmRepository get() {
        return new AlarmRepository(dataManagerProvider.get(), serverHandlerProvider.get(), preferencesProvider.get());
    }
}
