package app.ui.main.menu;

import app.beacon.BatteryScanTrigger;
import app.core.ReminderScheduler;
import app.data.ScheduleRepository;
import app.data.UserRepository;
import app.data.WorkShiftManager;
import app.manager.AlarmNotifier;
import app.manager.alarm.AlarmScheduler;
import app.presenter.contract.MainMenuPresenter;
import app.session.LoginManager;
import app.wakelock.WakeLockManager;
import ui.navigation.Navigator;

/**
 * The presenter that the component binds for the home screen menu; it holds the dependencies it is built with.
 */
public class MainMenuPresenterImpl implements MainMenuPresenter {
    public final Navigator navigator;
    public final AlarmNotifier alarmNotifier;
    public final WakeLockManager wakeLockManager;
    public final ScheduleRepository scheduleRepository;
    public final WorkShiftManager workShiftManager;
    public final UserRepository userRepository;
    public final AlarmScheduler alarmScheduler;
    public final BatteryScanTrigger batteryScanTrigger;
    public final LoginManager loginManager;
    public final ReminderScheduler reminderScheduler;

    public MainMenuPresenterImpl(Navigator navigator, AlarmNotifier alarmNotifier, WakeLockManager wakeLockManager, ScheduleRepository scheduleRepository, WorkShiftManager workShiftManager, UserRepository userRepository, AlarmScheduler alarmScheduler, BatteryScanTrigger batteryScanTrigger, LoginManager loginManager, ReminderScheduler reminderScheduler) {
        this.navigator = navigator;
        this.alarmNotifier = alarmNotifier;
        this.wakeLockManager = wakeLockManager;
        this.scheduleRepository = scheduleRepository;
        this.workShiftManager = workShiftManager;
        this.userRepository = userRepository;
        this.alarmScheduler = alarmScheduler;
        this.batteryScanTrigger = batteryScanTrigger;
        this.loginManager = loginManager;
        this.reminderScheduler = reminderScheduler;
    }
}
