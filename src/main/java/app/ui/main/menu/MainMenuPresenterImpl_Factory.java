package app.ui.main.menu;

import app.beacon.BatteryScanTrigger;
import app.core.ReminderScheduler;
import app.data.ScheduleRepository;
import app.data.UserRepository;
import app.data.WorkShiftManager;
import app.manager.AlarmNotifier;
import app.manager.alarm.AlarmScheduler;
import app.session.LoginManager;
import app.wakelock.WakeLockManager;
import f.a.b_2;
import javax.inject.Provider;
import ui.navigation.Navigator;

public final class MainMenuPresenterImpl_Factory implements b_2<MainMenuPresenterImpl> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<AlarmNotifier> alarmNotifierProvider;
    private final Provider<WakeLockManager> wakeLockManagerProvider;
    private final Provider<ScheduleRepository> scheduleRepositoryProvider;
    private final Provider<WorkShiftManager> workShiftManagerProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<AlarmScheduler> alarmSchedulerProvider;
    private final Provider<BatteryScanTrigger> batteryScanTriggerProvider;
    private final Provider<LoginManager> loginManagerProvider;
    private final Provider<ReminderScheduler> reminderSchedulerProvider;

    public MainMenuPresenterImpl_Factory(Provider<Navigator> navigatorProvider, Provider<AlarmNotifier> alarmNotifierProvider, Provider<WakeLockManager> wakeLockManagerProvider, Provider<ScheduleRepository> scheduleRepositoryProvider, Provider<WorkShiftManager> workShiftManagerProvider, Provider<UserRepository> userRepositoryProvider, Provider<AlarmScheduler> alarmSchedulerProvider, Provider<BatteryScanTrigger> batteryScanTriggerProvider, Provider<LoginManager> loginManagerProvider, Provider<ReminderScheduler> reminderSchedulerProvider) {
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
