package app.manager.alarm;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.alarm.ActivityLifecycleTracker;
import app.alarm.NotificationHelper;
import app.alarm.service.DataSyncRepository;
import app.alarm.service.DeviceInfo;
import app.data.ModulePermissions;
import app.manager.AlarmNotifier;
import app.session.SessionUserPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.DataManager;

public final class AlarmControllerImpl_Factory implements Factory<AlarmControllerImpl> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<DataSyncRepository> dataSyncRepositoryProvider;
    private final Provider<AlarmScheduler> alarmSchedulerProvider;
    private final Provider<AlarmNotifier> alarmNotifierProvider;
    private final Provider<Context> applicationProvider;
    private final Provider<ModulePermissions> modulePermissionsProvider;
    private final Provider<ActivityLifecycleTracker> activityTrackerProvider;
    private final Provider<SessionUserPrefs> preferencesProvider;
    private final Provider<NotificationHelper> notificationHelperProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<TelephonyManager> telephonyManagerProvider;

    public AlarmControllerImpl_Factory(Provider<DataManager> dataManagerProvider, Provider<DataSyncRepository> dataSyncRepositoryProvider, Provider<AlarmScheduler> alarmSchedulerProvider, Provider<AlarmNotifier> alarmNotifierProvider, Provider<Context> applicationProvider, Provider<ModulePermissions> modulePermissionsProvider, Provider<ActivityLifecycleTracker> activityTrackerProvider, Provider<SessionUserPrefs> preferencesProvider, Provider<NotificationHelper> notificationHelperProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<TelephonyManager> telephonyManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.dataSyncRepositoryProvider = dataSyncRepositoryProvider;
        this.alarmSchedulerProvider = alarmSchedulerProvider;
        this.alarmNotifierProvider = alarmNotifierProvider;
        this.applicationProvider = applicationProvider;
        this.modulePermissionsProvider = modulePermissionsProvider;
        this.activityTrackerProvider = activityTrackerProvider;
        this.preferencesProvider = preferencesProvider;
        this.notificationHelperProvider = notificationHelperProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.telephonyManagerProvider = telephonyManagerProvider;
    }

    @Override
    public AlarmControllerImpl get() {
        return new AlarmControllerImpl(dataManagerProvider.get(), dataSyncRepositoryProvider.get(), alarmSchedulerProvider.get(), alarmNotifierProvider.get(), applicationProvider.get(), modulePermissionsProvider.get(), activityTrackerProvider.get(), preferencesProvider.get(), notificationHelperProvider.get(), deviceInfoProvider.get(), telephonyManagerProvider.get());
    }
}
