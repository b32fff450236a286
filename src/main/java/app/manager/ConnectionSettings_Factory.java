package app.manager;

import app.session.SessionUserPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.data.DataManager;

public final class ConnectionSettings_Factory implements Factory<ConnectionSettings> {
    private final Provider<TESApp> applicationProvider;
    private final Provider<SessionUserPrefs> preferencesProvider;
    private final Provider<DataManager> dataManagerProvider;

    public ConnectionSettings_Factory(Provider<TESApp> applicationProvider, Provider<SessionUserPrefs> preferencesProvider, Provider<DataManager> dataManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ConnectionSettings get() {
        return new ConnectionSettings(applicationProvider.get(), preferencesProvider.get(), dataManagerProvider.get());
    }
}
