package app.data;

import app.alarm.NotificationHelper;
import app.alarm.service.ServerActions;
import f.a.b_2;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;

public final class ScheduleRepository_Factory implements b_2<ScheduleRepository> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<ModulePermissions> modulePermissionsProvider;
    private final Provider<ServerActions> serverActionsProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<NotificationHelper> notificationHelperProvider;
    private final Provider<ApplicationSettings> settingsProvider;

    public ScheduleRepository_Factory(Provider<DataManager> dataManagerProvider, Provider<ModulePermissions> modulePermissionsProvider, Provider<ServerActions> serverActionsProvider, Provider<UserRepository> userRepositoryProvider, Provider<NotificationHelper> notificationHelperProvider, Provider<ApplicationSettings> settingsProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.modulePermissionsProvider = modulePermissionsProvider;
        this.serverActionsProvider = serverActionsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.notificationHelperProvider = notificationHelperProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public ScheduleRepository get() {
        return new ScheduleRepository(dataManagerProvider.get(), modulePermissionsProvider.get(), serverActionsProvider.get(), userRepositoryProvider.get(), notificationHelperProvider.get(), settingsProvider.get());
    }
}
