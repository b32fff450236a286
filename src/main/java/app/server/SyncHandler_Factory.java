package app.server;

import app.alarm.service.DataSyncRepository;
import app.alarm2.AlarmHandler;
import app.data.MessageSync;
import app.data.ModulePermissions;
import app.session.SessionUserPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.tesrest.ServerHandler;

public final class SyncHandler_Factory implements Factory<SyncHandler> {
    private final Provider<DataSyncRepository> dataSyncRepositoryProvider;
    private final Provider<ServerHandler> serverHandlerProvider;
    private final Provider<ModulePermissions> modulePermissionsProvider;
    private final Provider<MessageSync> messageSyncProvider;
    private final Provider<SessionUserPrefs> preferencesProvider;
    private final Provider<AlarmHandler> alarmControllerProvider;
    private final Provider<ApplicationSettings> settingsProvider;

    public SyncHandler_Factory(Provider<DataSyncRepository> dataSyncRepositoryProvider, Provider<ServerHandler> serverHandlerProvider, Provider<ModulePermissions> modulePermissionsProvider, Provider<MessageSync> messageSyncProvider, Provider<SessionUserPrefs> preferencesProvider, Provider<AlarmHandler> alarmControllerProvider, Provider<ApplicationSettings> settingsProvider) {
        this.dataSyncRepositoryProvider = dataSyncRepositoryProvider;
        this.serverHandlerProvider = serverHandlerProvider;
        this.modulePermissionsProvider = modulePermissionsProvider;
        this.messageSyncProvider = messageSyncProvider;
        this.preferencesProvider = preferencesProvider;
        this.alarmControllerProvider = alarmControllerProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public SyncHandler get() {
        return new SyncHandler(dataSyncRepositoryProvider.get(), serverHandlerProvider.get(), modulePermissionsProvider.get(), messageSyncProvider.get(), preferencesProvider.get(), alarmControllerProvider.get(), settingsProvider.get());
    }
}
