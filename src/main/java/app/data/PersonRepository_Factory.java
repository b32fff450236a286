package app.data;

import app.alarm.service.ServerActions;
import app.session.SessionUserPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.DataManager;

public final class PersonRepository_Factory implements Factory<PersonRepository> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SessionUserPrefs> preferencesProvider;
    private final Provider<ServerActions> serverActionsProvider;

    public PersonRepository_Factory(Provider<DataManager> dataManagerProvider, Provider<SessionUserPrefs> preferencesProvider, Provider<ServerActions> serverActionsProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.serverActionsProvider = serverActionsProvider;
    }

    @Override
    public PersonRepository get() {
        return new PersonRepository(dataManagerProvider.get(), preferencesProvider.get(), serverActionsProvider.get());
    }
}
