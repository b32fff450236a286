package app.ui.main;

import android.telephony.TelephonyManager;
import app.beacon.BatteryScanTrigger;
import app.bluetooth.MainThreadHandler;
import app.core.ReminderScheduler;
import app.data.AppInfoProvider;
import app.data.ModulePermissions;
import app.data.ScheduleRepository;
import app.data.UserRepository;
import app.data.WorkShiftManager;
import app.manager.alarm.AlarmControllerImpl;
import app.manager.alarm.AlarmScheduler;
import app.presenter.contract.MainPresenter;
import app.server.SyncHandler;
import app.session.LoginManager;
import app.session.SessionUserPrefs;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;
import ui.navigation.Navigator;

/**
 * The presenter that the component binds for the home screen; it holds the dependencies it is built with.
 */
public class MainPresenterImpl implements MainPresenter {
    public final Navigator navigator;
    public final ModulePermissions modulePermissions;
    public final TelephonyManager telephonyManager;
    public final ScheduleRepository scheduleRepository;
    public final MainThreadHandler mainThreadHandler;
    public final AppInfoProvider appInfoProvider;
    public final DataManager dataManager;
    public final UserRepository userRepository;
    public final BatteryScanTrigger batteryScanTrigger;
    public final WorkShiftManager workShiftManager;
    public final LoginManager loginManager;
    public final SessionUserPrefs preferences;
    public final SyncHandler syncHandler;
    public final AlarmControllerImpl alarmController;
    public final ReminderScheduler reminderScheduler;
    public final AlarmScheduler alarmScheduler;
    public final TESApp application;
    public final ApplicationSettings settings;

    public MainPresenterImpl(Navigator navigator, ModulePermissions modulePermissions, TelephonyManager telephonyManager, ScheduleRepository scheduleRepository, MainThreadHandler mainThreadHandler, AppInfoProvider appInfoProvider, DataManager dataManager, UserRepository userRepository, BatteryScanTrigger batteryScanTrigger, WorkShiftManager workShiftManager, LoginManager loginManager, SessionUserPrefs preferences, SyncHandler syncHandler, AlarmControllerImpl alarmController, ReminderScheduler reminderScheduler, AlarmScheduler alarmScheduler, TESApp application, ApplicationSettings settings) {
        this.navigator = navigator;
        this.modulePermissions = modulePermissions;
        this.telephonyManager = telephonyManager;
        this.scheduleRepository = scheduleRepository;
        this.mainThreadHandler = mainThreadHandler;
        this.appInfoProvider = appInfoProvider;
        this.dataManager = dataManager;
        this.userRepository = userRepository;
        this.batteryScanTrigger = batteryScanTrigger;
        this.workShiftManager = workShiftManager;
        this.loginManager = loginManager;
        this.preferences = preferences;
        this.syncHandler = syncHandler;
        this.alarmController = alarmController;
        this.reminderScheduler = reminderScheduler;
        this.alarmScheduler = alarmScheduler;
        this.application = application;
        this.settings = settings;
    }
}
