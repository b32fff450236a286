package app.ui.main;

import android.telephony.TelephonyManager;
import app.beacon.BatteryScanTrigger;
import app.bluetooth.MainThreadHandler;
import app.core.ReminderScheduler;
import app.data.ServiceGrouper;
import app.data.ModulePermissions;
import app.data.AlarmHandler;
import app.data.FeatureManager;
import app.data.PresenceManager;
import app.alarm2.AlarmController;
import app.alarm2.RevokeTimerManager;
import app.alarm.service.InitialDataLoader;
import app.session.LoginManager;
import app.session.SessionUserPrefs;
import f.a.b_2;
import javax.inject.Provider;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;
import ui.navigation.Navigator;

public final class MainPresenterImpl_Factory implements b_2<MainPresenterImpl> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<ModulePermissions> modulePermissionsProvider;
    private final Provider<TelephonyManager> telephonyManagerProvider;
    private final Provider<AlarmHandler> scheduleRepositoryProvider;
    private final Provider<MainThreadHandler> mainThreadHandlerProvider;
    private final Provider<ServiceGrouper> appInfoProviderProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<FeatureManager> userRepositoryProvider;
    private final Provider<BatteryScanTrigger> batteryScanTriggerProvider;
    private final Provider<PresenceManager> workShiftManagerProvider;
    private final Provider<LoginManager> loginManagerProvider;
    private final Provider<SessionUserPrefs> preferencesProvider;
    private final Provider<InitialDataLoader> syncHandlerProvider;
    private final Provider<AlarmController> alarmControllerProvider;
    private final Provider<ReminderScheduler> reminderSchedulerProvider;
    private final Provider<RevokeTimerManager> alarmSchedulerProvider;
    private final Provider<TESApp> applicationProvider;
    private final Provider<ApplicationSettings> settingsProvider;

    public MainPresenterImpl_Factory(Provider<Navigator> navigatorProvider, Provider<ModulePermissions> modulePermissionsProvider, Provider<TelephonyManager> telephonyManagerProvider, Provider<AlarmHandler> scheduleRepositoryProvider, Provider<MainThreadHandler> mainThreadHandlerProvider, Provider<ServiceGrouper> appInfoProviderProvider, Provider<DataManager> dataManagerProvider, Provider<FeatureManager> userRepositoryProvider, Provider<BatteryScanTrigger> batteryScanTriggerProvider, Provider<PresenceManager> workShiftManagerProvider, Provider<LoginManager> loginManagerProvider, Provider<SessionUserPrefs> preferencesProvider, Provider<InitialDataLoader> syncHandlerProvider, Provider<AlarmController> alarmControllerProvider, Provider<ReminderScheduler> reminderSchedulerProvider, Provider<RevokeTimerManager> alarmSchedulerProvider, Provider<TESApp> applicationProvider, Provider<ApplicationSettings> settingsProvider) {
        this.navigatorProvider = navigatorProvider;
        this.modulePermissionsProvider = modulePermissionsProvider;
        this.telephonyManagerProvider = telephonyManagerProvider;
        this.scheduleRepositoryProvider = scheduleRepositoryProvider;
        this.mainThreadHandlerProvider = mainThreadHandlerProvider;
        this.appInfoProviderProvider = appInfoProviderProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.batteryScanTriggerProvider = batteryScanTriggerProvider;
        this.workShiftManagerProvider = workShiftManagerProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.syncHandlerProvider = syncHandlerProvider;
        this.alarmControllerProvider = alarmControllerProvider;
        this.reminderSchedulerProvider = reminderSchedulerProvider;
        this.alarmSchedulerProvider = alarmSchedulerProvider;
        this.applicationProvider = applicationProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public MainPresenterImpl get() {
        return new MainPresenterImpl(navigatorProvider.get(), modulePermissionsProvider.get(), telephonyManagerProvider.get(), scheduleRepositoryProvider.get(), mainThreadHandlerProvider.get(), appInfoProviderProvider.get(), dataManagerProvider.get(), userRepositoryProvider.get(), batteryScanTriggerProvider.get(), workShiftManagerProvider.get(), loginManagerProvider.get(), preferencesProvider.get(), syncHandlerProvider.get(), alarmControllerProvider.get(), reminderSchedulerProvider.get(), alarmSchedulerProvider.get(), applicationProvider.get(), settingsProvider.get());
    }
}
