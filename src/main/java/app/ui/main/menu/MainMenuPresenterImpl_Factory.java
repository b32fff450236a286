package app.ui.main.menu;

import app.beacon.BatteryScanTrigger;
import app.core.ReminderScheduler;
import app.data.AlarmHandler;
import app.data.FeatureManager;
import app.data.PresenceManager;
import app.alarm.AlarmPlayer;
import app.alarm2.RevokeTimerManager;
import app.session.LoginManager;
import app.wakelock.WakeLockManager;
import f.a.b_2;
import javax.inject.Provider;
import ui.navigation.Navigator;

public final class MainMenuPresenterImpl_Factory implements b_2<MainMenuPresenterImpl> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<AlarmPlayer> alarmNotifierProvider;
    private final Provider<WakeLockManager> wakeLockManagerProvider;
    private final Provider<AlarmHandler> scheduleRepositoryProvider;
    private final Provider<PresenceManager> workShiftManagerProvider;
    private final Provider<FeatureManager> userRepositoryProvider;
    private final Provider<RevokeTimerManager> alarmSchedulerProvider;
    private final Provider<BatteryScanTrigger> batteryScanTriggerProvider;
    private final Provider<LoginManager> loginManagerProvider;
    private final Provider<ReminderScheduler> reminderSchedulerProvider;

    public MainMenuPresenterImpl_Factory(Provider<Navigator> navigatorProvider, Provider<AlarmPlayer> alarmNotifierProvider, Provider<WakeLockManager> wakeLockManagerProvider, Provider<AlarmHandler> scheduleRepositoryProvider, Provider<PresenceManager> workShiftManagerProvider, Provider<FeatureManager> userRepositoryProvider, Provider<RevokeTimerManager> alarmSchedulerProvider, Provider<BatteryScanTrigger> batteryScanTriggerProvider, Provider<LoginManager> loginManagerProvider, Provider<ReminderScheduler> reminderSchedulerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.alarmNotifierProvider = alarmNotifierProvider;
        this.wakeLockManagerProvider = wakeLockManagerProvider;
        this.scheduleRepositoryProvider = scheduleRepositoryProvider;
        this.workShiftManagerProvider = workShiftManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.alarmSchedulerProvider = alarmSchedulerProvider;
        this.batteryScanTriggerProvider = batteryScanTriggerProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.reminderSchedulerProvider = reminderSchedulerProvider;
    }

    @Override
    public MainMenuPresenterImpl get() {
        return new MainMenuPresenterImpl(navigatorProvider.get(), alarmNotifierProvider.get(), wakeLockManagerProvider.get(), scheduleRepositoryProvider.get(), workShiftManagerProvider.get(), userRepositoryProvider.get(), alarmSchedulerProvider.get(), batteryScanTriggerProvider.get(), loginManagerProvider.get(), reminderSchedulerProvider.get());
    }
}
