package app.data;

import app.alarm.service.ServerActions;
import f.a.b_2;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.DataManager;

public final class VisitHandler_Factory implements b_2<VisitHandler> {
    private final Provider<ModulePermissions> modulePermissionsProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<PersonnelStatusRepository> personnelStatusRepositoryProvider;
    private final Provider<ServerActions> serverActionsProvider;

    public VisitHandler_Factory(Provider<ModulePermissions> modulePermissionsProvider, Provider<DataManager> dataManagerProvider, Provider<PersonnelStatusRepository> personnelStatusRepositoryProvider, Provider<ServerActions> serverActionsProvider) {
        this.modulePermissionsProvider = modulePermissionsProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.personnelStatusRepositoryProvider = personnelStatusRepositoryProvider;
        this.serverActionsProvider = serverActionsProvider;
    }

    @Override
    public VisitHandler get() {
        return new VisitHandler(modulePermissionsProvider.get(), dataManagerProvider.get(), personnelStatusRepositoryProvider.get(), serverActionsProvider.get());
    }
}
