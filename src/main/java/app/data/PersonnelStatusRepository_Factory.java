package app.data;

import app.alarm.service.ServerActions;

import f.a.b_2;

import h.a.a;

import se.dravavia.utforarapp.data.DataManager;

public final class PersonnelStatusRepository_Factory implements b_2<PersonnelStatusRepository> {
    private final a<DataManager> dataManagerProvider;
    private final a<UserRepository> userRepositoryProvider;
    private final a<ServerActions> serverActionsProvider;

    public PersonnelStatusRepository_Factory(a<DataManager> dataManagerProvider, a<UserRepository> userRepositoryProvider,
                                             a<ServerActions> serverActionsProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.serverActionsProvider = serverActionsProvider;
    }

    @Override
    public PersonnelStatusRepository get() {
        return new PersonnelStatusRepository(dataManagerProvider.get(), userRepositoryProvider.get(), serverActionsProvider.get());
    }
}
