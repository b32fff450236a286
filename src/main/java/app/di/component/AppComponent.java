package app.di.component;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

import app.core.Analytics;
import app.Analytics_Factory;
import app.core.ReminderScheduler;
import app.ReminderScheduler_Factory;
import app.bluetooth.BluetoothChecker;
import app.bluetooth.BluetoothChecker_Factory;
import app.bluetooth.MainThreadHandler;
import app.bluetooth.MainThreadHandler_Factory;
import app.data.AlarmHandler;
import app.data.AlarmHandler_Factory;
import app.data.AttachmentMapper;
import app.data.AlarmRepository_Factory;
import app.data.ServiceGrouper;
import app.data.AppInfoProvider_Factory;
import app.data.LocationSettingsHelper;
import app.data.LocationSettingsHelper_Factory;
import app.data.ModulePermissions;
import app.data.ModulePermissions_Factory;
import app.data.NoteLoader;
import app.data.NoteLoader_Factory;
import app.data.PersonRepository;
import app.data.PersonRepository_Factory;
import app.data.WorkShiftStarter;
import app.data.PersonnelStatusRepository_Factory;
import app.data.PerformerRelayRepository;
import app.data.RelayRepository_Factory;
import app.data.ScheduleRepository;
import app.data.ScheduleRepository_Factory;
import app.data.StreamProvider;
import app.data.SyncRequester_Factory;
import app.data.FeatureManager;
import app.data.UserRepository_Factory;
import app.data.VisitExceptReasons;
import app.data.VisitHandler_Factory;
import app.data.DepartmentLoader;
import app.data.VisitRepository_Factory;
import app.data.WorkShiftManager;
import app.data.WorkShiftManager_Factory;
import app.di.providers.ProviderMarker;
import app.di.providers.ServiceHolder;
import app.di.activity.ServiceHolder_ProvideActivityFactory;
import app.di.activity.ServiceHolder_ProvideNavigatorFactory;
import app.di.activity.ServiceHolder_ProvideServiceFactory;
import app.di.activity.ServiceHolder_ProvideTokenFactory;
import app.core2.Marker;
import app.domain.lock.ActivityNavigator;
import app.domain.lock.ActivityNavigator_Factory;
import app.domain.lock.LockController;
import app.domain.lock.LockController_Factory;
import app.domain.lock.VisitStarter;
import app.domain.lock.VisitStarter_Factory;
import app.ui.base.BaseActivity;
import app.manager.AlarmNotifier;
import app.manager.AlarmNotifier_Factory;
import app.alarm.AlarmPlayer;
import app.manager.AlarmPlayer_Factory;
import app.manager.ConnectionSettings;
import app.manager.ConnectionSettings_Factory;
import app.manager.DeviceStateMonitor;
import app.manager.DeviceStateMonitor_Factory;
import app.alarm.NotificationHelper;
import app.manager.NotificationHelper_Factory;
import app.alarm2.AlarmController;
import app.manager.alarm.AlarmControllerImpl;
import app.manager.alarm.AlarmControllerImpl_Factory;
import app.manager.alarm.AlarmScheduler;
import app.manager.alarm.AlarmScheduler_Factory;
import app.beacon.BatteryScanTrigger;
import app.manager.beacon.BatteryScanTrigger_Factory;
import app.data.repository.LockConnector;
import app.manager.lock.LockConnector_Factory;
import app.data.repository.LockManager;
import app.manager.lock.LockManager_Factory;
import app.manager.lock.device.ace.AceLockCommunicator;
import app.manager.lock.device.ace.AceLockCommunicator_Factory;
import app.manager.lock.device.ace.AceSettingsCommunicator;
import app.manager.lock.device.ace.AceSettingsCommunicator_Factory;
import app.lock.operation.ace.AceUpgradeCommunicator;
import app.manager.lock.device.ace.AceUpgradeCommunicator_Factory;
import app.manager.lock.device.bt.BtLockCommunicator;
import app.manager.lock.device.bt.BtLockCommunicator_Factory;
import app.manager.lock.device.bt.BtSettingsCommunicator;
import app.manager.lock.device.bt.BtSettingsCommunicator_Factory;
import app.manager.lock.device.bt.BtUpgradeCommunicator;
import app.manager.lock.device.bt.BtUpgradeCommunicator_Factory;
import dornevex.DorneVexCommunicator;
import app.manager.lock.device.gear.DorneVexCommunicator_Factory;
import app.manager.lock.device.gear.GearSettingsCommunicator;
import app.manager.lock.device.gear.GearSettingsCommunicator_Factory;
import ui.navigation.Navigator;
import app.session.LoginManager;
import app.manager.session.LoginManager_Factory;
import app.session.SessionUserPrefs;
import app.manager.session.SessionUserPrefs_Factory;
import app.wakelock.WakeLockManager;
import app.manager.wakelock.WakeLockManager_Factory;
import app.presenter.contract.AboutPresenter;
import app.alarms.presenter.AlarmListPresenter;
import app.presenter.contract.AlarmPresenter;
import app.login.AppDownloadPresenter;
import app.presenter.contract.ColleagueSchedulePresenter;
import ui.lockinstall.LockInstallPresenter;
import ui.locklist.LockListPresenter;
import app.keychain.lock.LockPresenter;
import app.presenter.contract.LockUpgradePresenter;
import app.presenter.contract.MainMenuPresenter;
import app.presenter.contract.MainPresenter;
import app.message.view.MessageListPresenter;
import app.presenter.contract.NoticePresenter;
import app.presenter.contract.PatientSchedulePresenter;
import app.presenter.contract.PersonDetailPresenter;
import app.person.view.PersonInfoPresenter;
import app.person.list.PersonListPresenter;
import app.activity.PersonnelActivityPresenter;
import app.presenter.contract.PlannedVisitPresenter;
import app.presence.history.PresenceHistoryPresenter;
import app.presenter.contract.PresencePresenter;
import app.keychain.setup.RegisterLockPresenter;
import app.presenter.contract.ScheduleOverviewPresenter;
import app.alarm.dialog.SettingsPresenter;
import app.presenter.contract.StatusPresenter;
import app.presenter.contract.VisitAlarmPresenter;
import app.presenter.contract.VisitEditPresenter;
import app.presenter.schedule.VisitHistoryPresenter;
import app.ui.visit.VisitPresenter;
import app.presenter.contract.VisitReportPresenter;
import app.alarm.service.DataSyncRepository;
import app.server.DataSyncRepository_Factory;
import app.alarm.service.DeviceInfo;
import app.alarm.service.ServerActions;
import app.server.ServerActions_Factory;
import app.server.StatusChecker;
import app.server.SyncHandler;
import app.server.SyncHandler_Factory;
import app.ui.about.AboutPresenterImpl;
import app.ui.about.AboutPresenterImpl_Factory;
import app.ui.activity.PersonnelActivityPresenterImpl;
import app.ui.activity.PersonnelActivityPresenterImpl_Factory;
import app.ui.alarm.AlarmListPresenterImpl;
import app.ui.alarm.AlarmListPresenterImpl_Factory;
import app.ui.alarm.AlarmPresenterImpl;
import app.ui.alarm.AlarmPresenterImpl_Factory;
import app.ui.alarm.AlarmSoundPlayer;
import app.ui.alarm.AlarmSoundPlayer_Factory;
import app.ui.lock.info.LockInfoPresenter;
import app.ui.lock.info.LockInfoPresenter_Factory;
import app.ui.lock.install.LockInstallPresenterImpl;
import app.ui.lock.install.LockInstallPresenterImpl_Factory;
import app.ui.lock.list.LockListPresenterImpl;
import app.ui.lock.list.LockListPresenterImpl_Factory;
import app.ui.lock.operation.LockPresenterImpl;
import app.ui.lock.operation.LockPresenterImpl_Factory;
import app.ui.lock.register.RegisterLockPresenterImpl;
import app.ui.lock.register.RegisterLockPresenterImpl_Factory;
import app.ui.lock.upgrade.LockUpgradePresenterImpl;
import app.ui.lock.upgrade.LockUpgradePresenterImpl_Factory;
import app.ui.login.AppDownloadPresenterImpl;
import app.ui.login.AppDownloadPresenterImpl_Factory;
import app.login.ConnectionPresenter;
import app.ui.login.ConnectionPresenterImpl;
import app.ui.login.ConnectionPresenterImpl_Factory;
import app.login.LoginPresenter;
import app.ui.login.LoginPresenterImpl;
import app.ui.login.LoginPresenterImpl_Factory;
import app.ui.main.MainPresenterImpl;
import app.ui.main.MainPresenterImpl_Factory;
import app.ui.main.drawer.DrawerHeaderPresenter_Factory;
import app.ui.main.drawer.DrawerPresenter;
import app.ui.main.drawer.DrawerPresenter_Factory;
import app.ui.main.menu.MainMenuPresenterImpl;
import app.ui.main.menu.MainMenuPresenterImpl_Factory;
import app.ui.main.notice.NoticePresenterImpl;
import app.ui.main.notice.NoticePresenterImpl_Factory;
import app.ui.message.MessageListPresenterImpl;
import app.ui.message.MessageListPresenterImpl_Factory;
import app.obrevia.ObreViaPresenter;
import app.obrevia.ObreViaPresenterImpl;
import app.ui.ongoing.ObreViaPresenterImpl_Factory;
import app.ui.person.detail.PersonDetailPresenterImpl;
import app.ui.person.detail.PersonDetailPresenterImpl_Factory;
import app.ui.person.info.PersonInfoPresenterImpl;
import app.ui.person.info.PersonInfoPresenterImpl_Factory;
import app.ui.person.list.PersonListPresenterImpl;
import app.ui.person.list.PersonListPresenterImpl_Factory;
import app.ui.presence.PresenceHistoryPresenterImpl;
import app.ui.presence.PresenceHistoryPresenterImpl_Factory;
import app.ui.presence.PresencePresenterImpl;
import app.ui.presence.PresencePresenterImpl_Factory;
import app.ui.schedule.PlannedVisitPresenterImpl;
import app.ui.schedule.PlannedVisitPresenterImpl_Factory;
import app.presenter.schedule.ApprovalManager;
import app.presenter.schedule.ApprovalManagerImpl;
import app.ui.schedule.list.ApprovalManagerImpl_Factory;
import app.ui.schedule.list.ColleagueSchedulePresenterImpl;
import app.ui.schedule.list.ColleagueSchedulePresenterImpl_Factory;
import app.ui.schedule.list.DayPresenter;
import app.ui.schedule.list.DayPresenter_Factory;
import app.ui.schedule.list.PatientSchedulePresenterImpl;
import app.ui.schedule.list.PatientSchedulePresenterImpl_Factory;
import app.presenter.schedule.TimelineLoader;
import app.ui.schedule.list.TimelineLoader_Factory;
import app.presenter.schedule.TimelinePresenter;
import app.ui.schedule.list.TimelinePresenter_Factory;
import app.ui.schedule.overview.ScheduleOverviewPresenterImpl;
import app.ui.schedule.overview.ScheduleOverviewPresenterImpl_Factory;
import app.service.selection.ServiceSelectionPresenter;
import app.ui.service.ServiceSelectionPresenter_Factory;
import app.ui.settings.SettingsPresenterImpl;
import app.ui.settings.SettingsPresenterImpl_Factory;
import app.ui.status.StatusPresenterImpl;
import app.ui.status.StatusPresenterImpl_Factory;
import app.ui.sync.SyncPresenter;
import app.ui.sync.SyncPresenter_Factory;
import app.ui.visit.VisitAlarmPresenterImpl;
import app.ui.visit.VisitAlarmPresenterImpl_Factory;
import app.ui.visit.VisitEditPresenterImpl;
import app.ui.visit.VisitEditPresenterImpl_Factory;
import app.ui.visit.VisitPresenterImpl;
import app.ui.visit.VisitPresenterImpl_Factory;
import app.ui.visit.VisitReportPresenterImpl;
import app.ui.visit.VisitReportPresenterImpl_Factory;
import app.ui.visit.history.VisitHistoryPresenterImpl;
import app.ui.visit.history.VisitHistoryPresenterImpl_Factory;
import app.ui.workshift.WorkShiftPresenter;
import app.ui.workshift.WorkShiftPresenterImpl;
import app.ui.workshift.WorkShiftPresenterImpl_Factory;
import app.alarm.ActivityTracker;
import app.util.lifecycle.ActivityTracker_Factory;
import lib.ble.BleManager;

import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.ApplicationSettings_Factory;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.DataManager_Factory;
import se.dravavia.utforarapp.data.realm.RealmFactory;
import se.dravavia.utforarapp.data.realm.RealmFactory_Factory;
import se.dravavia.utforarapp.managers.reminder.VisitReminder;
import se.dravavia.utforarapp.tesrest.RestComponent;
import se.dravavia.utforarapp.tesrest.ServerHandler;

/**
 * Wires the application-wide providers and hands them to the activity and feature subcomponents.
 */
public final class AppComponent implements ComponentMarker {
    /**
     * Fields wrapped with DoubleCheck give one instance for the life of this component, and
     * DoubleCheck makes that first creation thread-safe. Fields that hold a bare factory add no
     * caching of their own. The fields are public and not final, but replacing one after
     * construction does not reach factories that already captured the old provider.
     */
    public Provider<TESApp> application;
    public Provider<PowerManager> powerManager;
    public Provider<WakeLockManager> wakeLockManager;
    public Provider<SessionUserPrefs> preferences;
    public Provider<RealmFactory> realmFactory;
    public Provider<MainThreadHandler> mainThreadHandler;
    public Provider<DataManager> dataManager;
    public Provider<NotificationManager> notificationManager;
    public Provider<ApplicationSettings> settings;
    public Provider<ModulePermissions> modulePermissions;
    public Provider<TelephonyManager> telephonyManager;
    public Provider<DeviceInfo> deviceInfo;
    public Provider<NotificationHelper> notificationHelper;
    public Provider<DataSyncRepository> dataSyncRepository;
    public Provider<ServerHandler> serverHandler;
    public Provider<ConnectionSettings> connectionSettings;
    public Provider<ServerActions> serverActions;
    public Provider<AlarmHandler> alarmHandler;
    public Provider<AlarmManager> alarmManager;
    public Provider<AlarmScheduler> alarmScheduler;
    public Provider<ActivityTracker> activityTracker;
    public Provider<AlarmNotifier> alarmNotifier;
    public Provider<AlarmPlayer> alarmPlayer;
    public Provider<AlarmControllerImpl> alarmController;
    public Provider<SyncHandler> syncHandler;
    public RestComponent restComponent;
    public Provider<FeatureManager> userRepository;
    public Provider<StatusChecker> statusChecker;
    public Provider<StreamProvider> syncRequester;
    public Provider<DepartmentLoader> visitRepository;
    public Provider<DeviceStateMonitor> deviceStateMonitor;
    public Provider<VisitReminder> visitReminder;
    public Provider<BleManager> bleManager;
    public Provider<AceLockCommunicator> aceLockCommunicator;
    public Provider<BtLockCommunicator> btLockCommunicator;
    public Provider<AceSettingsCommunicator> aceSettingsCommunicator;
    public Provider<BtSettingsCommunicator> btSettingsCommunicator;
    public Provider<BluetoothAdapter> bluetoothAdapter;
    public Provider<BluetoothChecker> bluetoothChecker;
    public Provider<AceUpgradeCommunicator> aceUpgradeCommunicator;
    public Provider<BtUpgradeCommunicator> btUpgradeCommunicator;
    public Provider<DorneVexCommunicator> dorneVexCommunicator;
    public Provider<GearSettingsCommunicator> gearSettingsCommunicator;
    public Provider<LockManager> lockManager;
    public Provider<Analytics> analytics;
    public Provider<BatteryScanTrigger> batteryScanTrigger;
    public Provider<ReminderScheduler> reminderScheduler;
    public Provider<LoginManager> loginManager;
    public Provider<ActivityNavigator> activityNavigator;
    public Provider<ScheduleRepository> scheduleRepository;

    /**
     * The constructor assigns every provider in dependency order. A factory receives the field's
     * value at the moment the factory is built, so a provider read before its own assignment would
     * be passed in as null. Any new binding must go after all the providers it consumes. Both
     * builder fields are read during this call, so they have to be set beforehand; changing the
     * builder afterwards has no effect on this component.
     */
    public AppComponent(AppModuleBuilder appModuleBuilder, BuilderMarker marker) {
        AppModule appModule = appModuleBuilder.module;
        // Every binding that needs the application or a Context reads this provider, so the
        // component hands out exactly one TESApp.
        this.application = DoubleCheck.provider(new AppModule_ProvideApplicationFactory(appModule));
        this.powerManager = DoubleCheck.provider(new AppModule_ProvidePowerManagerFactory(application));
        // The raw cast widens the application provider to the type the factory expects. It holds
        // at runtime because application.get() is assignable to Context, as getLoginManager()
        // shows.
        this.wakeLockManager = DoubleCheck.provider(new WakeLockManager_Factory((Provider) application, powerManager));
        this.preferences = DoubleCheck.provider(new SessionUserPrefs_Factory((Provider) application));
        // The double cast is needed because Provider<TESApp> cannot be cast to Provider<Context>
        // directly. Going through the raw type only changes the static type; generics are erased,
        // so the same provider object is passed.
        this.realmFactory = DoubleCheck.provider(RealmFactory_Factory.create((Provider<Context>) (Provider) application));
        // The shared factory instance has no dependencies; DoubleCheck still yields a single
        // handler for this component.
        this.mainThreadHandler = DoubleCheck.provider(MainThreadHandler_Factory.INSTANCE);
        this.dataManager = DoubleCheck.provider(DataManager_Factory.create(realmFactory, mainThreadHandler));
        this.notificationManager = DoubleCheck.provider(new AppModule_ProvideNotificationManagerFactory((Provider) application));
        this.settings = DoubleCheck.provider(ApplicationSettings_Factory.create((Provider<Context>) (Provider) application));
        this.modulePermissions = DoubleCheck.provider(new ModulePermissions_Factory(dataManager, preferences, settings));
        this.telephonyManager = DoubleCheck.provider(new AppModule_ProvideTelephonyManagerFactory((Provider) application));
        this.deviceInfo = DoubleCheck.provider(new AppModule_ProvideDeviceInfoFactory(telephonyManager, (Provider) application));
        this.notificationHelper = DoubleCheck.provider(new NotificationHelper_Factory((Provider) application, dataManager,
                notificationManager, modulePermissions, deviceInfo));
        this.dataSyncRepository = DoubleCheck.provider(new DataSyncRepository_Factory(realmFactory, notificationHelper));
        // Not wrapped in DoubleCheck, so every get() asks the RestComponent again; whether a
        // ServerHandler is reused is decided there. The builder's restComponent is read here
        // because the restComponent field is not assigned until further down.
        this.serverHandler = new RestComponentProvider(appModuleBuilder.restComponent);
        this.connectionSettings = DoubleCheck.provider(new ConnectionSettings_Factory((Provider) application, preferences,
                dataManager));
        // Kept in a local so the same factory object serves both the serverActions field and the
        // AlarmHandler factory. It is not wrapped in DoubleCheck, so this component adds no
        // caching; getServerActions() likewise builds a new ServerActions on every call.
        ServerActions_Factory serverActionsFactory = new ServerActions_Factory(preferences, serverHandler, settings,
                dataManager, connectionSettings);
        this.serverActions = serverActionsFactory;
        // AlarmHandler takes dataManager, serverHandler, notificationHelper and wakeLockManager,
        // all of which must already be assigned above.
        this.alarmHandler = DoubleCheck.provider(new AlarmHandler_Factory(dataManager, serverActionsFactory, preferences,
                serverHandler, realmFactory, notificationHelper, wakeLockManager));
        this.alarmManager = DoubleCheck.provider(new AppModule_ProvideAlarmManagerFactory((Provider) application));
        this.alarmScheduler = DoubleCheck.provider(new AlarmScheduler_Factory(alarmManager));
        this.activityTracker = DoubleCheck.provider(new ActivityTracker_Factory((Provider) application));
        this.alarmNotifier = DoubleCheck.provider(new AlarmNotifier_Factory(realmFactory, (Provider) application,
                preferences, activityTracker, notificationHelper));
        this.alarmPlayer = DoubleCheck.provider(new AlarmPlayer_Factory(application));
        // alarmController must exist before syncHandler and before the LoginManager factory, since
        // both capture it.
        this.alarmController = DoubleCheck.provider(new AlarmControllerImpl_Factory(dataManager, dataSyncRepository,
                alarmScheduler, alarmNotifier, (Provider) application, modulePermissions, alarmPlayer, preferences,
                notificationHelper, deviceInfo, telephonyManager));
        // syncHandler consumes alarmHandler and alarmController, so it has to follow both.
        this.syncHandler = DoubleCheck.provider(new SyncHandler_Factory(dataSyncRepository, serverHandler,
                modulePermissions, alarmHandler, preferences, alarmController, settings));
        // Nothing in the constructor reads this field; the getters use it only after construction
        // has finished.
        this.restComponent = appModuleBuilder.restComponent;
        this.userRepository = DoubleCheck.provider(new UserRepository_Factory(dataManager));
        this.statusChecker = DoubleCheck.provider(new AppModule_ProvideStatusCheckerFactory(modulePermissions,
                alarmNotifier, mainThreadHandler));
        this.syncRequester = DoubleCheck.provider(new SyncRequester_Factory(syncHandler));
        this.visitRepository = DoubleCheck.provider(new VisitRepository_Factory(syncHandler, dataManager, syncRequester));
        this.deviceStateMonitor = DoubleCheck.provider(new DeviceStateMonitor_Factory(application));
        this.visitReminder = DoubleCheck.provider(new AppModule_ProvideVisitReminderFactory(appModuleBuilder.module));
        this.bleManager = DoubleCheck.provider(new AppModule_ProvideBleManagerFactory((Provider) application));
        // The lock, settings and upgrade communicators are left uncached; only the LockManager
        // built from them is cached.
        this.aceLockCommunicator = new AceLockCommunicator_Factory(dataManager, serverActions, bleManager,
                mainThreadHandler, preferences);
        this.btLockCommunicator = new BtLockCommunicator_Factory(dataManager, serverActions, syncHandler, preferences);
        this.aceSettingsCommunicator = new AceSettingsCommunicator_Factory(dataManager, bleManager);
        this.btSettingsCommunicator = new BtSettingsCommunicator_Factory(dataManager);
        // The factory has no dependencies. DoubleCheck makes the adapter a single instance per
        // component.
        this.bluetoothAdapter = DoubleCheck.provider(AppModule_ProvideBluetoothAdapterFactory.INSTANCE);
        this.bluetoothChecker = DoubleCheck.provider(new BluetoothChecker_Factory(activityTracker, bluetoothAdapter));
        this.aceUpgradeCommunicator = new AceUpgradeCommunicator_Factory((Provider) application, dataManager,
                serverActions, bleManager, mainThreadHandler, preferences, bluetoothAdapter);
        this.btUpgradeCommunicator = new BtUpgradeCommunicator_Factory(dataManager, serverActions, syncHandler,
                preferences);
        this.dorneVexCommunicator = new DorneVexCommunicator_Factory(dataManager, serverActions);
        // Kept in a local so the field and LockManager receive the same factory object.
        GearSettingsCommunicator_Factory gearSettingsCommunicatorFactory = new GearSettingsCommunicator_Factory(dataManager);
        this.gearSettingsCommunicator = gearSettingsCommunicatorFactory;
        // LockManager is cached once per component, but the communicator providers it is given are
        // not. Whether it reuses communicators therefore depends on how LockManager calls these
        // providers.
        this.lockManager = DoubleCheck.provider(new LockManager_Factory(aceLockCommunicator, btLockCommunicator,
                aceSettingsCommunicator, btSettingsCommunicator, bluetoothChecker, aceUpgradeCommunicator,
                btUpgradeCommunicator, dorneVexCommunicator, gearSettingsCommunicatorFactory));
        this.analytics = DoubleCheck.provider(new Analytics_Factory((Provider) application));
        // Not cached. createBatteryScanTrigger() likewise builds a new BatteryScanTrigger on every
        // call.
        this.batteryScanTrigger = new BatteryScanTrigger_Factory((Provider) application, userRepository);
        // Not cached. Kept in a local so the field and the LoginManager factory share the same
        // factory object.
        ReminderScheduler_Factory reminderSchedulerFactory = new ReminderScheduler_Factory((Provider) application,
                alarmManager, preferences);
        this.reminderScheduler = reminderSchedulerFactory;
        // The raw cast on alarmController is needed because the field is
        // Provider<AlarmControllerImpl> while LoginManager is given an AlarmController, and
        // Provider is invariant. The cast holds at runtime because AlarmControllerImpl is an
        // AlarmController, as the assignment in getLoginManager() shows. The LoginManager binding
        // itself is not cached.
        LoginManager_Factory loginManagerFactory = new LoginManager_Factory(wakeLockManager, preferences, dataManager,
                notificationHelper, visitRepository, modulePermissions, settings, userRepository, alarmNotifier,
                (Provider) application, alarmManager, deviceStateMonitor, deviceInfo, serverHandler, realmFactory,
                statusChecker, batteryScanTrigger, syncHandler, serverActions, reminderSchedulerFactory,
                (Provider) alarmController, visitReminder);
        this.loginManager = loginManagerFactory;
        // Reuses the same LoginManager factory object. ActivityNavigator is not cached.
        this.activityNavigator = new ActivityNavigator_Factory(modulePermissions, loginManagerFactory, settings);
        this.scheduleRepository = new ScheduleRepository_Factory(dataManager, modulePermissions, serverActions,
                userRepository, notificationHelper, settings);
    }

    /**
     * A cached binding, so every call returns the same ApplicationSettings.
     */
    public ApplicationSettings getApplicationSettings() {
        return settings.get();
    }

    public DataManager getDataManager() {
        return dataManager.get();
    }

    public FeatureManager getUserRepository() {
        return userRepository.get();
    }

    /**
     * Builds a new BatteryScanTrigger on every call; nothing here caches it.
     */
    public final BatteryScanTrigger createBatteryScanTrigger() {
        return new BatteryScanTrigger(application.get(), userRepository.get());
    }

    /**
     * Builds a new ReminderScheduler on every call; nothing here caches it.
     */
    public final ReminderScheduler createReminderScheduler() {
        return new ReminderScheduler(application.get(), alarmManager.get(), preferences.get());
    }

    /**
     * Builds a new LoginManager on every call. Its scoped dependencies are the shared instances,
     * but BatteryScanTrigger, ServerActions and ReminderScheduler are created afresh for each
     * LoginManager. ServerHandler is taken straight from the restComponent field rather than
     * through the serverHandler provider; both read the same RestComponent. Each get() also
     * creates any scoped instance not yet built, so an early call here can construct a large part
     * of the graph.
     */
    public LoginManager getLoginManager() {
        WakeLockManager wakeLockManager = this.wakeLockManager.get();
        SessionUserPrefs preferences = this.preferences.get();
        DataManager dataManager = this.dataManager.get();
        NotificationHelper notificationHelper = this.notificationHelper.get();
        DepartmentLoader visitRepository = this.visitRepository.get();
        ModulePermissions modulePermissions = this.modulePermissions.get();
        ApplicationSettings settings = this.settings.get();
        FeatureManager userRepository = this.userRepository.get();
        AlarmNotifier alarmNotifier = this.alarmNotifier.get();
        Context context = application.get();
        AlarmManager alarmManager = this.alarmManager.get();
        DeviceStateMonitor deviceStateMonitor = this.deviceStateMonitor.get();
        DeviceInfo deviceInfo = this.deviceInfo.get();
        ServerHandler serverHandler = restComponent.getServerHandler();
        e.e.a.c.e.n.s.w(serverHandler, "Cannot return null from a non-@Nullable component method");
        RealmFactory realmFactory = this.realmFactory.get();
        StatusChecker statusChecker = this.statusChecker.get();
        BatteryScanTrigger batteryScanTrigger = createBatteryScanTrigger();
        SyncHandler syncHandler = this.syncHandler.get();
        ServerActions serverActions = getServerActions();
        ReminderScheduler reminderScheduler = createReminderScheduler();
        AlarmController alarmController = this.alarmController.get();
        VisitReminder visitReminder = this.visitReminder.get();
        return new LoginManager(wakeLockManager, preferences, dataManager, notificationHelper, visitRepository,
                modulePermissions, settings, userRepository, alarmNotifier, context, deviceStateMonitor, deviceInfo,
                serverHandler, realmFactory, statusChecker, batteryScanTrigger, syncHandler, serverActions,
                reminderScheduler, alarmController, visitReminder);
    }

    /**
     * Each call also builds a new LoginManager through getLoginManager(), so two navigators never
     * share one.
     */
    public ActivityNavigator getActivityNavigator() {
        return new ActivityNavigator(modulePermissions.get(), getLoginManager(), settings.get());
    }

    /**
     * Builds a new ServerActions on every call. Apart from the ServerHandler, its dependencies are
     * the component's cached instances.
     */
    public ServerActions getServerActions() {
        SessionUserPrefs preferences = this.preferences.get();
        ServerHandler serverHandler = restComponent.getServerHandler();
        e.e.a.c.e.n.s.w(serverHandler, "Cannot return null from a non-@Nullable component method");
        ApplicationSettings settings = this.settings.get();
        DataManager dataManager = this.dataManager.get();
        ConnectionSettings connectionSettings = this.connectionSettings.get();
        return new ServerActions(preferences, serverHandler, settings, dataManager, connectionSettings);
    }

    public SessionUserPrefs getPreferences() {
        return preferences.get();
    }

    public AlarmNotifier getAlarmNotifier() {
        return alarmNotifier.get();
    }

    /**
     * One instance per ServiceHolder module. As an inner class it reads the AppComponent's
     * providers directly. Its own DoubleCheck providers give one navigator, activity,
     * VisitStarter, LocationSettingsHelper, LockConnector and LockController per SubComponent, not
     * per app.
     */
    public final class SubComponent implements ProviderMarker {
        public final ServiceHolder module;
        public Provider<Navigator> navigator;
        public Provider<BaseActivity> activity;
        public Provider<VisitStarter> visitStarter;
        public Provider<LocationSettingsHelper> locationSettingsHelper;
        public Provider<LockConnector> lockConnector;
        public Provider<LockController> lockController;
        public Provider<String> service;
        public Provider<String> token;

        /**
         * A null module is rejected immediately: throw null raises a NullPointerException.
         */
        public SubComponent(ServiceHolder module, BuilderMarker marker) {
            if (module == null) {
                throw null;
            }
            this.module = module;
            // The navigator has to be assigned before VisitStarter, which takes it.
            this.navigator = DoubleCheck.provider(new ServiceHolder_ProvideNavigatorFactory(module,
                    AppComponent.this.activityNavigator));
            // activity must come before VisitStarter, LocationSettingsHelper and LockController,
            // because each of them captures this provider.
            this.activity = DoubleCheck.provider(new ServiceHolder_ProvideActivityFactory(this.module));
            this.visitStarter = DoubleCheck.provider(new VisitStarter_Factory(activity, dataManager, navigator,
                    modulePermissions));
            this.locationSettingsHelper = DoubleCheck.provider(new LocationSettingsHelper_Factory(activity));
            // LockConnector uses only app-level providers, but it is cached here, so each
            // SubComponent gets its own.
            this.lockConnector = DoubleCheck.provider(new LockConnector_Factory((Provider) application,
                    bluetoothAdapter, dataManager, bluetoothChecker));
            this.lockController = DoubleCheck.provider(new LockController_Factory(activity, lockManager));
            // service and token are not cached here; each get() goes back to the module's factory.
            this.service = new ServiceHolder_ProvideServiceFactory(this.module);
            this.token = new ServiceHolder_ProvideTokenFactory(this.module);
        }

        /**
         * An inner class of SubComponent. It reads navigator, activity, lockConnector,
         * lockController, visitStarter, locationSettingsHelper, service and token from the
         * SubComponent that created it, and the app-wide providers from the AppComponent.
         * Presenters cached here live once per FeatureComponent.
         */
        public final class FeatureComponent implements Marker {
            public Provider<AlarmSoundPlayer> alarmSoundPlayer;
            public Provider<AttachmentMapper> alarmRepository;
            public Provider<AlarmPresenterImpl> alarmPresenterImpl;
            public Provider<AlarmPresenter> alarmPresenter;
            public Provider<AlarmListPresenterImpl> alarmListPresenterImpl;
            public Provider<AlarmListPresenter> alarmListPresenter;
            public Provider<WorkShiftStarter> personnelStatusRepository;
            public Provider<StatusPresenterImpl> statusPresenterImpl;
            public Provider<StatusPresenter> statusPresenter;
            public Provider<SettingsPresenterImpl> settingsPresenterImpl;
            public Provider<SettingsPresenter> settingsPresenter;
            public Provider<PresencePresenterImpl> presencePresenterImpl;
            public Provider<PresencePresenter> presencePresenter;
            public Provider<PersonnelActivityPresenterImpl> personnelActivityPresenterImpl;
            public Provider<PersonnelActivityPresenter> personnelActivityPresenter;
            /**
             * The factory field keeps the concrete type. The cached field beside it is typed
             * Provider<Object>, so callers must cast what get() returns. The drawer, timeline,
             * day, service selection, sync and drawer header presenters follow the same pattern.
             */
            public Provider<LockInfoPresenter> lockInfoPresenterFactory;
            public Provider<Object> lockInfoPresenter;
            public Provider<LockPresenterImpl> lockPresenterImpl;
            public Provider<LockPresenter> lockPresenter;
            public Provider<LockInstallPresenterImpl> lockInstallPresenterImpl;
            public Provider<LockInstallPresenter> lockInstallPresenter;
            public Provider<RegisterLockPresenterImpl> registerLockPresenterImpl;
            public Provider<RegisterLockPresenter> registerLockPresenter;
            public Provider<DrawerPresenter> drawerPresenterFactory;
            public Provider<Object> drawerPresenter;
            public Provider<WorkShiftManager> workShiftManager;
            public Provider<MainMenuPresenterImpl> mainMenuPresenterImpl;
            public Provider<MainMenuPresenter> mainMenuPresenter;
            public Provider<ServiceGrouper> appInfoProvider;
            public Provider<MainPresenterImpl> mainPresenterImpl;
            public Provider<MainPresenter> mainPresenter;
            public Provider<PerformerRelayRepository> relayRepository;
            public Provider<NoteLoader> noteLoader;
            public Provider<VisitExceptReasons> visitHandler;
            public Provider<VisitPresenterImpl> visitPresenterImpl;
            public Provider<VisitPresenter> visitPresenter;
            public Provider<AboutPresenterImpl> aboutPresenterImpl;
            public Provider<AboutPresenter> aboutPresenter;
            public Provider<VisitHistoryPresenterImpl> visitHistoryPresenterImpl;
            public Provider<VisitHistoryPresenter> visitHistoryPresenter;
            public Provider<VisitAlarmPresenterImpl> visitAlarmPresenterImpl;
            public Provider<VisitAlarmPresenter> visitAlarmPresenter;
            public Provider<VisitReportPresenterImpl> visitReportPresenterImpl;
            public Provider<VisitReportPresenter> visitReportPresenter;
            public Provider<PresenceHistoryPresenterImpl> presenceHistoryPresenterImpl;
            public Provider<PresenceHistoryPresenter> presenceHistoryPresenter;
            public Provider<LockUpgradePresenterImpl> lockUpgradePresenterImpl;
            public Provider<LockUpgradePresenter> lockUpgradePresenter;
            public Provider<ScheduleOverviewPresenterImpl> scheduleOverviewPresenterImpl;
            public Provider<ScheduleOverviewPresenter> scheduleOverviewPresenter;
            public Provider<LockListPresenterImpl> lockListPresenterImpl;
            public Provider<LockListPresenter> lockListPresenter;
            public Provider<AppDownloadPresenterImpl> appDownloadPresenterImpl;
            public Provider<AppDownloadPresenter> appDownloadPresenter;
            public Provider<TimelineLoader> timelineLoader;
            public Provider<ApprovalManagerImpl> approvalManagerImpl;
            public Provider<ApprovalManager> approvalManager;
            public Provider<TimelinePresenter> timelinePresenterFactory;
            public Provider<Object> timelinePresenter;
            public Provider<DayPresenter> dayPresenterFactory;
            public Provider<Object> dayPresenter;
            public Provider<PlannedVisitPresenterImpl> plannedVisitPresenterImpl;
            public Provider<PlannedVisitPresenter> plannedVisitPresenter;
            public Provider<PersonRepository> personRepository;
            public Provider<PersonDetailPresenterImpl> personDetailPresenterImpl;
            public Provider<PersonDetailPresenter> personDetailPresenter;
            public Provider<PersonListPresenterImpl> personListPresenterImpl;
            public Provider<PersonListPresenter> personListPresenter;
            public Provider<PersonInfoPresenterImpl> personInfoPresenterImpl;
            public Provider<PersonInfoPresenter> personInfoPresenter;
            public Provider<MessageListPresenterImpl> messageListPresenterImpl;
            public Provider<MessageListPresenter> messageListPresenter;
            public Provider<ServiceSelectionPresenter> serviceSelectionPresenterFactory;
            public Provider<Object> serviceSelectionPresenter;
            public Provider<LoginPresenterImpl> loginPresenterImpl;
            public Provider<LoginPresenter> loginPresenter;
            public Provider<ConnectionPresenterImpl> connectionPresenterImpl;
            public Provider<ConnectionPresenter> connectionPresenter;
            public Provider<VisitEditPresenterImpl> visitEditPresenterImpl;
            public Provider<VisitEditPresenter> visitEditPresenter;
            public Provider<Object> drawerHeaderPresenter;
            public Provider<NoticePresenterImpl> noticePresenterImpl;
            public Provider<NoticePresenter> noticePresenter;
            public Provider<ObreViaPresenterImpl> obreViaPresenterImpl;
            public Provider<ObreViaPresenter> obreViaPresenter;
            public Provider<SyncPresenter> syncPresenterFactory;
            public Provider<Object> syncPresenter;
            public Provider<PatientSchedulePresenterImpl> patientSchedulePresenterImpl;
            public Provider<PatientSchedulePresenter> patientSchedulePresenter;
            public Provider<ColleagueSchedulePresenterImpl> colleagueSchedulePresenterImpl;
            public Provider<ColleagueSchedulePresenter> colleagueSchedulePresenter;
            public Provider<WorkShiftPresenterImpl> workShiftPresenterImpl;
            public Provider<WorkShiftPresenter> workShiftPresenter;

            /**
             * Each presenter comes as a pair of fields: a bare factory and a DoubleCheck wrapping
             * it. Only the second caches, so the single presenter per FeatureComponent is the one
             * obtained through the interface-typed field. As in the outer constructor, every
             * dependency must be assigned above its users.
             */
            public FeatureComponent(BuilderMarker marker) {
                // Not cached. The same factory is passed to both AlarmPresenterImpl and
                // VisitAlarmPresenterImpl.
                this.alarmSoundPlayer = new AlarmSoundPlayer_Factory((Provider) application);
                // Kept in a local so the repository field and AlarmPresenterImpl get the same
                // factory object.
                AlarmRepository_Factory alarmRepositoryFactory = new AlarmRepository_Factory(dataManager, serverHandler,
                        preferences);
                this.alarmRepository = alarmRepositoryFactory;
                this.alarmPresenterImpl = new AlarmPresenterImpl_Factory(this.alarmSoundPlayer, alarmRepositoryFactory,
                        alarmHandler);
                this.alarmPresenter = DoubleCheck.provider(this.alarmPresenterImpl);
                this.alarmListPresenterImpl = new AlarmListPresenterImpl_Factory(dataManager, navigator, alarmHandler);
                this.alarmListPresenter = DoubleCheck.provider(this.alarmListPresenterImpl);
                // WorkShiftStarter is not cached. The same factory object reaches the
                // status, personnel activity and VisitExceptReasons bindings.
                PersonnelStatusRepository_Factory personnelStatusRepositoryFactory =
                        new PersonnelStatusRepository_Factory(dataManager, userRepository, serverActions);
                this.personnelStatusRepository = personnelStatusRepositoryFactory;
                this.statusPresenterImpl = new StatusPresenterImpl_Factory(personnelStatusRepositoryFactory);
                this.statusPresenter = DoubleCheck.provider(this.statusPresenterImpl);
                this.settingsPresenterImpl = new SettingsPresenterImpl_Factory(settings, navigator, preferences,
                        modulePermissions, dataManager, serverActions, userRepository);
                this.settingsPresenter = DoubleCheck.provider(this.settingsPresenterImpl);
                this.presencePresenterImpl = new PresencePresenterImpl_Factory(dataManager, navigator, modulePermissions,
                        syncHandler, locationSettingsHelper, settings);
                this.presencePresenter = DoubleCheck.provider(this.presencePresenterImpl);
                this.personnelActivityPresenterImpl = new PersonnelActivityPresenterImpl_Factory(dataManager, navigator,
                        this.personnelStatusRepository, modulePermissions, preferences, serverActions);
                this.personnelActivityPresenter = DoubleCheck.provider(this.personnelActivityPresenterImpl);
                this.lockInfoPresenterFactory = new LockInfoPresenter_Factory(dataManager);
                this.lockInfoPresenter = DoubleCheck.provider(this.lockInfoPresenterFactory);
                this.lockPresenterImpl = new LockPresenterImpl_Factory(dataManager, navigator, lockConnector,
                        lockController, modulePermissions);
                this.lockPresenter = DoubleCheck.provider(this.lockPresenterImpl);
                this.lockInstallPresenterImpl = new LockInstallPresenterImpl_Factory(dataManager, serverActions,
                        lockConnector, lockManager, syncHandler);
                this.lockInstallPresenter = DoubleCheck.provider(this.lockInstallPresenterImpl);
                this.registerLockPresenterImpl = new RegisterLockPresenterImpl_Factory(dataManager, serverActions,
                        navigator, lockConnector, bluetoothChecker);
                this.registerLockPresenter = DoubleCheck.provider(this.registerLockPresenterImpl);
                this.drawerPresenterFactory = new DrawerPresenter_Factory(dataManager);
                this.drawerPresenter = DoubleCheck.provider(this.drawerPresenterFactory);
                // WorkShiftManager is not cached. The same factory object reaches the main menu,
                // main, planned visit and work shift presenters.
                WorkShiftManager_Factory workShiftManagerFactory = new WorkShiftManager_Factory(dataManager,
                        serverActions, preferences, reminderScheduler);
                this.workShiftManager = workShiftManagerFactory;
                this.mainMenuPresenterImpl = new MainMenuPresenterImpl_Factory(navigator, alarmNotifier,
                        wakeLockManager, scheduleRepository, workShiftManagerFactory, userRepository, alarmScheduler,
                        batteryScanTrigger, loginManager, reminderScheduler);
                this.mainMenuPresenter = DoubleCheck.provider(this.mainMenuPresenterImpl);
                // ServiceGrouper takes the SubComponent's service provider, so it can only be
                // built inside a SubComponent.
                AppInfoProvider_Factory appInfoProviderFactory = new AppInfoProvider_Factory(dataManager, settings,
                        service);
                this.appInfoProvider = appInfoProviderFactory;
                this.mainPresenterImpl = new MainPresenterImpl_Factory(navigator, modulePermissions, telephonyManager,
                        scheduleRepository, mainThreadHandler, appInfoProviderFactory, dataManager, userRepository,
                        batteryScanTrigger, this.workShiftManager, loginManager, preferences, syncHandler,
                        (Provider) alarmController, reminderScheduler, alarmScheduler, (Provider) application,
                        settings);
                this.mainPresenter = DoubleCheck.provider(this.mainPresenterImpl);
                // The relay repository and note loader are not cached. Their factories are shared
                // by the visit, visit alarm and visit edit presenters.
                this.relayRepository = new RelayRepository_Factory(dataManager, serverActions, serverHandler,
                        preferences);
                this.noteLoader = new NoteLoader_Factory(dataManager, serverActions, serverHandler, preferences);
                VisitHandler_Factory visitHandlerFactory = new VisitHandler_Factory(modulePermissions, dataManager,
                        this.personnelStatusRepository, serverActions);
                this.visitHandler = visitHandlerFactory;
                this.visitPresenterImpl = new VisitPresenterImpl_Factory(dataManager, navigator, lockConnector,
                        lockController, modulePermissions, this.relayRepository, this.noteLoader, visitHandlerFactory,
                        userRepository, token, preferences, locationSettingsHelper);
                this.visitPresenter = DoubleCheck.provider(this.visitPresenterImpl);
                this.aboutPresenterImpl = new AboutPresenterImpl_Factory(dataManager, navigator, this.appInfoProvider);
                this.aboutPresenter = DoubleCheck.provider(this.aboutPresenterImpl);
                this.visitHistoryPresenterImpl = new VisitHistoryPresenterImpl_Factory(dataManager, navigator);
                this.visitHistoryPresenter = DoubleCheck.provider(this.visitHistoryPresenterImpl);
                this.visitAlarmPresenterImpl = new VisitAlarmPresenterImpl_Factory(this.alarmSoundPlayer,
                        this.relayRepository, this.alarmRepository);
                this.visitAlarmPresenter = DoubleCheck.provider(this.visitAlarmPresenterImpl);
                this.visitReportPresenterImpl = new VisitReportPresenterImpl_Factory(serverActions);
                this.visitReportPresenter = DoubleCheck.provider(this.visitReportPresenterImpl);
                this.presenceHistoryPresenterImpl = new PresenceHistoryPresenterImpl_Factory(dataManager, serverActions);
                this.presenceHistoryPresenter = DoubleCheck.provider(this.presenceHistoryPresenterImpl);
                this.lockUpgradePresenterImpl = new LockUpgradePresenterImpl_Factory(lockManager, dataManager,
                        lockConnector, navigator);
                this.lockUpgradePresenter = DoubleCheck.provider(this.lockUpgradePresenterImpl);
                this.scheduleOverviewPresenterImpl = new ScheduleOverviewPresenterImpl_Factory(mainThreadHandler,
                        navigator, dataManager, preferences, modulePermissions, visitStarter, visitRepository,
                        userRepository, locationSettingsHelper);
                this.scheduleOverviewPresenter = DoubleCheck.provider(this.scheduleOverviewPresenterImpl);
                this.lockListPresenterImpl = new LockListPresenterImpl_Factory(lockConnector, lockController,
                        visitStarter, dataManager);
                this.lockListPresenter = DoubleCheck.provider(this.lockListPresenterImpl);
                this.appDownloadPresenterImpl = new AppDownloadPresenterImpl_Factory(navigator, loginManager);
                this.appDownloadPresenter = DoubleCheck.provider(this.appDownloadPresenterImpl);
                // This is the only non-presenter cached at creation in this scope. The timeline,
                // day, patient schedule and colleague schedule presenters share one TimelineLoader
                // per FeatureComponent.
                this.timelineLoader = DoubleCheck.provider(new TimelineLoader_Factory(dataManager,
                        (Provider) application, preferences));
                this.approvalManagerImpl = new ApprovalManagerImpl_Factory(preferences, dataManager, userRepository,
                        settings);
                // ApprovalManager is cached the same way and shared by those four presenters, so
                // it must be assigned before any of them.
                this.approvalManager = DoubleCheck.provider(this.approvalManagerImpl);
                this.timelinePresenterFactory = new TimelinePresenter_Factory(this.timelineLoader, visitStarter,
                        navigator, modulePermissions, syncRequester, this.approvalManager, userRepository);
                this.timelinePresenter = DoubleCheck.provider(this.timelinePresenterFactory);
                this.dayPresenterFactory = new DayPresenter_Factory(this.timelineLoader, visitStarter, navigator,
                        modulePermissions, syncRequester, this.approvalManager, userRepository);
                this.dayPresenter = DoubleCheck.provider(this.dayPresenterFactory);
                this.plannedVisitPresenterImpl = new PlannedVisitPresenterImpl_Factory(dataManager, navigator,
                        scheduleRepository, this.workShiftManager);
                this.plannedVisitPresenter = DoubleCheck.provider(this.plannedVisitPresenterImpl);
                PersonRepository_Factory personRepositoryFactory = new PersonRepository_Factory(dataManager,
                        preferences, serverActions);
                this.personRepository = personRepositoryFactory;
                this.personDetailPresenterImpl = new PersonDetailPresenterImpl_Factory(dataManager, visitRepository,
                        navigator, personRepositoryFactory, preferences, modulePermissions);
                this.personDetailPresenter = DoubleCheck.provider(this.personDetailPresenterImpl);
                this.personListPresenterImpl = new PersonListPresenterImpl_Factory(this.personRepository, navigator,
                        dataManager, preferences);
                this.personListPresenter = DoubleCheck.provider(this.personListPresenterImpl);
                this.personInfoPresenterImpl = new PersonInfoPresenterImpl_Factory(dataManager, navigator);
                this.personInfoPresenter = DoubleCheck.provider(this.personInfoPresenterImpl);
                this.messageListPresenterImpl = new MessageListPresenterImpl_Factory(syncHandler, preferences,
                        navigator, dataManager, mainThreadHandler, userRepository);
                this.messageListPresenter = DoubleCheck.provider(this.messageListPresenterImpl);
                this.serviceSelectionPresenterFactory = new ServiceSelectionPresenter_Factory(dataManager);
                this.serviceSelectionPresenter = DoubleCheck.provider(this.serviceSelectionPresenterFactory);
                this.loginPresenterImpl = new LoginPresenterImpl_Factory(loginManager, preferences, navigator,
                        dataManager, mainThreadHandler, serverActions, batteryScanTrigger, userRepository,
                        modulePermissions, visitReminder, settings);
                this.loginPresenter = DoubleCheck.provider(this.loginPresenterImpl);
                this.connectionPresenterImpl = new ConnectionPresenterImpl_Factory(settings, navigator, serverHandler,
                        wakeLockManager, deviceInfo);
                this.connectionPresenter = DoubleCheck.provider(this.connectionPresenterImpl);
                this.visitEditPresenterImpl = new VisitEditPresenterImpl_Factory(dataManager, navigator,
                        this.visitHandler, modulePermissions, this.noteLoader, serverHandler, preferences,
                        userRepository, settings);
                this.visitEditPresenter = DoubleCheck.provider(this.visitEditPresenterImpl);
                // The shared factory has no dependencies, and this cached provider is also typed
                // Provider<Object>.
                this.drawerHeaderPresenter = DoubleCheck.provider(DrawerHeaderPresenter_Factory.INSTANCE);
                this.noticePresenterImpl = new NoticePresenterImpl_Factory(syncHandler, dataManager, mainThreadHandler);
                this.noticePresenter = DoubleCheck.provider(this.noticePresenterImpl);
                this.obreViaPresenterImpl = new ObreViaPresenterImpl_Factory(dataManager, serverActions,
                        syncHandler);
                this.obreViaPresenter = DoubleCheck.provider(this.obreViaPresenterImpl);
                this.syncPresenterFactory = new SyncPresenter_Factory(syncHandler);
                this.syncPresenter = DoubleCheck.provider(this.syncPresenterFactory);
                this.patientSchedulePresenterImpl = new PatientSchedulePresenterImpl_Factory(this.timelineLoader,
                        visitStarter, navigator, modulePermissions, syncRequester, this.approvalManager,
                        userRepository);
                this.patientSchedulePresenter = DoubleCheck.provider(this.patientSchedulePresenterImpl);
                this.colleagueSchedulePresenterImpl = new ColleagueSchedulePresenterImpl_Factory(this.timelineLoader,
                        visitStarter, navigator, modulePermissions, syncRequester, this.approvalManager,
                        userRepository);
                this.colleagueSchedulePresenter = DoubleCheck.provider(this.colleagueSchedulePresenterImpl);
                this.workShiftPresenterImpl = new WorkShiftPresenterImpl_Factory(navigator, scheduleRepository,
                        userRepository, this.workShiftManager, loginManager, alarmScheduler, batteryScanTrigger,
                        reminderScheduler, preferences);
                this.workShiftPresenter = DoubleCheck.provider(this.workShiftPresenterImpl);
            }
        }

        /**
         * Returns the enclosing AppComponent that this SubComponent is tied to.
         */
        final AppComponent appComponent() {
            return AppComponent.this;
        }
    }

    /**
     * A raw Provider that forwards to the RestComponent on every get() and caches nothing. The
     * constructor accepts a null RestComponent; that only shows up as a NullPointerException on
     * the first get().
     */
    public static class RestComponentProvider implements Provider {
        public final RestComponent restComponent;

        public RestComponentProvider(RestComponent restComponent) {
            this.restComponent = restComponent;
        }

        @Override
        public Object get() {
            ServerHandler serverHandler = restComponent.getServerHandler();
            e.e.a.c.e.n.s.w(serverHandler, "Cannot return null from a non-@Nullable component method");
            return serverHandler;
        }
    }

    /**
     * Holds the two inputs AppComponent needs. Both fields are public and must be assigned before
     * the builder is passed to the AppComponent constructor, which reads them during construction.
     */
    public static final class AppModuleBuilder {
        public AppModule module;
        public RestComponent restComponent;

        public AppModuleBuilder(BuilderMarker marker) {}
    }
}
