package app.manager.session;

import android.app.AlarmManager;
import app.alarm.NotificationHelper;
import app.alarm.service.DeviceInfo;
import app.alarm.service.ServerActions;
import app.beacon.BatteryScanTrigger;
import app.core.ReminderScheduler;
import app.data.ModulePermissions;
import app.data.UserRepository;
import app.data.VisitRepository;
import app.manager.AlarmNotifier;
import app.manager.DeviceStateMonitor;
import app.manager.alarm.AlarmControllerImpl;
import app.server.StatusChecker;
import app.server.SyncHandler;
import app.session.LoginManager;
import app.session.SessionUserPrefs;
import app.wakelock.WakeLockManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.realm.RealmFactory;
import se.dravavia.utforarapp.managers.reminder.VisitReminder;
import se.dravavia.utforarapp.tesrest.ServerHandler;

public final class LoginManager_Factory implements Factory<LoginManager> {
    private final Provider<WakeLockManager> wakeLockManagerProvider;
    private final Provider<SessionUserPrefs> preferencesProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<NotificationHelper> notificationHelperProvider;
    private final Provider<VisitRepository> visitRepositoryProvider;
    private final Provider<ModulePermissions> modulePermissionsProvider;
    private final Provider<ApplicationSettings> settingsProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<AlarmNotifier> alarmNotifierProvider;
    private final Provider<TESApp> applicationProvider;
    private final Provider<AlarmManager> alarmManagerProvider;
    private final Provider<DeviceStateMonitor> deviceStateMonitorProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<ServerHandler> serverHandlerProvider;
    private final Provider<RealmFactory> realmFactoryProvider;
    private final Provider<StatusChecker> statusCheckerProvider;
    private final Provider<BatteryScanTrigger> batteryScanTriggerProvider;
    private final Provider<SyncHandler> syncHandlerProvider;
    private final Provider<ServerActions> serverActionsProvider;
    private final Provider<ReminderScheduler> reminderSchedulerProvider;
    private final Provider<AlarmControllerImpl> alarmControllerProvider;
    private final Provider<VisitReminder> visitReminderProvider;

    public LoginManager_Factory(Provider<WakeLockManager> wakeLockManagerProvider, Provider<SessionUserPrefs> preferencesProvider, Provider<DataManager> dataManagerProvider, Provider<NotificationHelper> notificationHelperProvider, Provider<VisitRepository> visitRepositoryProvider, Provider<ModulePermissions> modulePermissionsProvider, Provider<ApplicationSettings> settingsProvider, Provider<UserRepository> userRepositoryProvider, Provider<AlarmNotifier> alarmNotifierProvider, Provider<TESApp> applicationProvider, Provider<AlarmManager> alarmManagerProvider, Provider<DeviceStateMonitor> deviceStateMonitorProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<ServerHandler> serverHandlerProvider, Provider<RealmFactory> realmFactoryProvider, Provider<StatusChecker> statusCheckerProvider, Provider<BatteryScanTrigger> batteryScanTriggerProvider, Provider<SyncHandler> syncHandlerProvider, Provider<ServerActions> serverActionsProvider, Provider<ReminderScheduler> reminderSchedulerProvider, Provider<AlarmControllerImpl> alarmControllerProvider, Provider<VisitReminder> visitReminderProvider) {
        this.wakeLockManagerProvider = wakeLockManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.notificationHelperProvider = notificationHelperProvider;
        this.visitRepositoryProvider = visitRepositoryProvider;
        this.modulePermissionsProvider = modulePermissionsProvider;
        this.settingsProvider = settingsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.alarmNotifierProvider = alarmNotifierProvider;
        this.applicationProvider = applicationProvider;
        this.alarmManagerProvider = alarmManagerProvider;
        this.deviceStateMonitorProvider = deviceStateMonitorProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.serverHandlerProvider = serverHandlerProvider;
        this.realmFactoryProvider = realmFactoryProvider;
        this.statusCheckerProvider = statusCheckerProvider;
        this.batteryScanTriggerProvider = batteryScanTriggerProvider;
        this.syncHandlerProvider = syncHandlerProvider;
        this.serverActionsProvider = serverActionsProvider;
        this.reminderSchedulerProvider = reminderSchedulerProvider;
        this.alarmControllerProvider = alarmControllerProvider;
        this.visitReminderProvider = visitReminderProvider;
    }

    @Override
    public LoginManager get() {
        return new LoginManager(wakeLockManagerProvider.get(), preferencesProvider.get(), dataManagerProvider.get(), notificationHelperProvider.get(), visitRepositoryProvider.get(), modulePermissionsProvider.get(), settingsProvider.get(), userRepositoryProvider.get(), alarmNotifierProvider.get(), applicationProvider.get(), alarmManagerProvider.get(), deviceStateMonitorProvider.get(), deviceInfoProvider.get(), serverHandlerProvider.get(), realmFactoryProvider.get(), statusCheckerProvider.get(), batteryScanTriggerProvider.get(), syncHandlerProvider.get(), serverActionsProvider.get(), reminderSchedulerProvider.get(), alarmControllerProvider.get(), visitReminderProvider.get());
    }
}
