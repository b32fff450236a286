/*
 * Builds a LoginManager from twenty-two constructor-supplied fields of type a, one per dependency.
 * get() calls get() on every field in constructor order, then passes twenty-one of the results to
 * the LoginManager constructor in that same order. Each call of get() makes a new LoginManager,
 * and nothing is cached in this class.
 */
package app.session;

import android.app.AlarmManager;
import android.content.Context;

import app.alarm.ActivityTracker;
import app.alarm.AlarmPlayer;
import app.alarm.NotificationHelper;
import app.alarm.service.ConnectionStatusPresenter;
import app.alarm.service.DeviceInfo;
import app.alarm.service.InitialDataLoader;
import app.alarm.service.ServerActions;
import app.alarm2.AlarmHandler;
import app.beacon.BatteryScanTrigger;
import app.core.ReminderScheduler;
import app.data.DepartmentLoader;
import app.data.FeatureManager;
import app.data.ModulePermissions;
import app.wakelock.WakeLockManager;

import f.a.b_2;

import h.a.a;

import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.realm.RealmFactory;
import se.dravavia.utforarapp.managers.reminder.VisitReminder;
import se.dravavia.utforarapp.tesrest.ServerHandler;

public final class SessionFactory implements b_2 {
    /**
     * Field names do not match the types they carry, so go by the type argument. For example,
     * appConfig gives the WakeLockManager, clock the InitialDataLoader, device the ServerActions,
     * loginManager the NotificationHelper and userContract the ServerHandler.
     */
    public final a<ActivityTracker> activityTracker;
    public final a<AlarmManager> alarm;
    public final a<AlarmPlayer> alarmReceiverManager;
    public final a<DeviceInfo> alarmUploader;
    public final a<WakeLockManager> appConfig;
    public final a<ApplicationSettings> applicationSettings;
    public final a<FeatureManager> appsettingsManager;
    public final a<BatteryScanTrigger> backgroundDeviceScanner;
    public final a<InitialDataLoader> clock;
    public final a<Context> context;
    public final a<DataManager> dataManager;
    public final a<ServerActions> device;
    public final a<DepartmentLoader> deviceManager;
    public final a<NotificationHelper> loginManager;
    public final a<ModulePermissions> permissionManager;
    public final a<RealmFactory> realm;
    public final a<ReminderScheduler> reminderScheduler;
    public final a<SessionUserPrefs> sessionUserPrefs;
    public final a<ConnectionStatusPresenter> sessionView;
    public final a<ServerHandler> userContract;
    public final a<AlarmHandler> uxmoAlarmHandler;
    public final a<VisitReminder> visitReminder;

    /**
     * Parameters are stored one to one. Their order, not the field declaration order, is the order
     * in which get() resolves them and LoginManager receives them.
     */
    public SessionFactory(a<WakeLockManager> appConfig, a<SessionUserPrefs> sessionUserPrefs, a<DataManager> dataManager, a<NotificationHelper> loginManager, a<DepartmentLoader> deviceManager, a<ModulePermissions> permissionManager, a<ApplicationSettings> applicationSettings, a<FeatureManager> appsettingsManager, a<AlarmPlayer> alarmReceiverManager, a<Context> context, a<AlarmManager> alarm, a<ActivityTracker> activityTracker, a<DeviceInfo> alarmUploader, a<ServerHandler> userContract, a<RealmFactory> realm, a<ConnectionStatusPresenter> sessionView, a<BatteryScanTrigger> backgroundDeviceScanner, a<InitialDataLoader> clock, a<ServerActions> device, a<ReminderScheduler> reminderScheduler, a<AlarmHandler> uxmoAlarmHandler, a<VisitReminder> visitReminder) {
        this.appConfig = appConfig;
        this.sessionUserPrefs = sessionUserPrefs;
        this.dataManager = dataManager;
        this.loginManager = loginManager;
        this.deviceManager = deviceManager;
        this.permissionManager = permissionManager;
        this.applicationSettings = applicationSettings;
        this.appsettingsManager = appsettingsManager;
        this.alarmReceiverManager = alarmReceiverManager;
        this.context = context;
        this.alarm = alarm;
        this.activityTracker = activityTracker;
        this.alarmUploader = alarmUploader;
        this.userContract = userContract;
        this.realm = realm;
        this.sessionView = sessionView;
        this.backgroundDeviceScanner = backgroundDeviceScanner;
        this.clock = clock;
        this.device = device;
        this.reminderScheduler = reminderScheduler;
        this.uxmoAlarmHandler = uxmoAlarmHandler;
        this.visitReminder = visitReminder;
    }

    /**
     * Declared to return Object, so callers receive the LoginManager untyped and must cast.
     */
    @Override
    public final Object get() {
        // Every field's get() runs on each call, including the one whose value is then dropped, so
        // any work or failure in it still happens.
        WakeLockManager wakeLockManager = this.appConfig.get();
        SessionUserPrefs prefs = this.sessionUserPrefs.get();
        DataManager manager = this.dataManager.get();
        NotificationHelper notificationHelper = this.loginManager.get();
        DepartmentLoader departmentLoader = this.deviceManager.get();
        ModulePermissions permissions = this.permissionManager.get();
        ApplicationSettings settings = this.applicationSettings.get();
        FeatureManager featureManager = this.appsettingsManager.get();
        AlarmPlayer alarmPlayer = this.alarmReceiverManager.get();
        Context ctx = this.context.get();
        // Resolved but not passed on to the login manager.
        AlarmManager alarmManager = this.alarm.get();
        ActivityTracker tracker = this.activityTracker.get();
        DeviceInfo deviceInfo = this.alarmUploader.get();
        ServerHandler handler = this.userContract.get();
        RealmFactory factory = this.realm.get();
        ConnectionStatusPresenter presenter = this.sessionView.get();
        BatteryScanTrigger scanTrigger = this.backgroundDeviceScanner.get();
        InitialDataLoader dataLoader = this.clock.get();
        ServerActions serverActions = this.device.get();
        ReminderScheduler scheduler = this.reminderScheduler.get();
        AlarmHandler alarmHandler = this.uxmoAlarmHandler.get();
        VisitReminder reminder = this.visitReminder.get();
        // The arguments are the resolved values in constructor order with the AlarmManager left
        // out. A change to LoginManager's parameter list must be matched here and in the
        // constructor above.
        return new LoginManager(wakeLockManager, prefs, manager, notificationHelper, departmentLoader, permissions, settings, featureManager, alarmPlayer, ctx, tracker, deviceInfo, handler, factory, presenter, scanTrigger, dataLoader, serverActions, scheduler, alarmHandler, reminder);
    }
}
