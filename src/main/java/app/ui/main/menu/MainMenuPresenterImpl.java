package app.ui.main.menu;

import app.beacon.BatteryScanTrigger;
import app.core.ReminderScheduler;
import app.data.AlarmHandler;
import app.data.FeatureManager;
import app.data.PresenceManager;
import app.alarm.AlarmPlayer;
import app.alarm2.RevokeTimerManager;
import app.presenter.contract.MainMenuPresenter;
import app.session.LoginManager;
import app.wakelock.WakeLockManager;
import ui.navigation.Navigator;

/**
 * The presenter that the component binds for the home screen menu; it holds the dependencies it is built with.
 */
public class MainMenuPresenterImpl implements MainMenuPresenter {
    public final Navigator navigator;
    public final AlarmPlayer alarmNotifier;
    public final WakeLockManager wakeLockManager;
    public final AlarmHandler scheduleRepository;
    public final PresenceManager workShiftManager;
    public final FeatureManager userRepository;
    public final RevokeTimerManager alarmScheduler;
    public final BatteryScanTrigger batteryScanTrigger;
    public final LoginManager loginManager;
    public final ReminderScheduler reminderScheduler;

    public MainMenuPresenterImpl(Navigator navigator, AlarmPlayer alarmNotifier, WakeLockManager wakeLockManager, AlarmHandler scheduleRepository, PresenceManager workShiftManager, FeatureManager userRepository, RevokeTimerManager alarmScheduler, BatteryScanTrigger batteryScanTrigger, LoginManager loginManager, ReminderScheduler reminderScheduler) {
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
