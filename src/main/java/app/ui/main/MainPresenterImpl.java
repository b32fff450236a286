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
import app.presenter.contract.MainPresenter;
import app.alarm.service.InitialDataLoader;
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
    public final AlarmHandler scheduleRepository;
    public final MainThreadHandler mainThreadHandler;
    public final ServiceGrouper appInfoProvider;
    public final DataManager dataManager;
    public final FeatureManager userRepository;
    public final BatteryScanTrigger batteryScanTrigger;
    public final PresenceManager workShiftManager;
    public final LoginManager loginManager;
    public final SessionUserPrefs preferences;
    public final InitialDataLoader syncHandler;
    public final AlarmController alarmController;
    public final ReminderScheduler reminderScheduler;
    public final RevokeTimerManager alarmScheduler;
    public final TESApp application;
    public final ApplicationSettings settings;

    public MainPresenterImpl(Navigator navigator, ModulePermissions modulePermissions, TelephonyManager telephonyManager, AlarmHandler scheduleRepository, MainThreadHandler mainThreadHandler, ServiceGrouper appInfoProvider, DataManager dataManager, FeatureManager userRepository, BatteryScanTrigger batteryScanTrigger, PresenceManager workShiftManager, LoginManager loginManager, SessionUserPrefs preferences, InitialDataLoader syncHandler, AlarmController alarmController, ReminderScheduler reminderScheduler, RevokeTimerManager alarmScheduler, TESApp application, ApplicationSettings settings) {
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
