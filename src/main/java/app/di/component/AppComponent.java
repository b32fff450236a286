/*
 * Builds the application's object graph. The constructor turns an AppModuleBuilder's module and
 * RestComponent into a chain of fields, and each field is made from fields assigned before it. The
 * chain covers Android system services, local storage and settings, server calls, alarm handling,
 * lock communicators and the login session. The getters read single values from those fields.
 * createBatteryScanTrigger, createReminderScheduler, newUserSession, newWorkflow and newEventBus
 * build new objects on every call. SubComponent is an inner class, so it is created from a
 * finished AppComponent and adds bindings taken from one ServiceHolder; FeatureComponent, nested
 * in SubComponent, combines both levels into repository and presenter bindings.
 */
package app.di.component;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import h.a.a;



import app.core.Analytics;
import app.core.AnalyticsFactory;
import app.core.ReminderScheduler;
import app.bluetooth.BluetoothChecker;
import app.bluetooth.BluetoothCheckerFactory;
import app.bluetooth.MainThreadHandler;
import app.bluetooth.MainThreadHandlerProvider;
import app.data.AlarmHandler;
import app.data.AlarmHandlerFactory;
import app.data.MessageSync;
import app.data.MessageSyncFactory;
import app.data.FeatureManager;
import app.data.DataHolderFactory;
import app.data.StreamProvider;
import app.data.StreamProviderFactory;
import app.data.DepartmentLoader;
import app.data.DepartmentLoaderFactory;
import app.data.AttachmentMapper;
import app.data.AttachmentMapperFactory;
import app.data.ServiceGrouper;
import app.data.ServiceGrouperFactory;
import app.data.LocationSettingsHelper;
import app.data.LocationSettingsHelperFactory;
import app.data.ModulePermissions;
import app.data.ModulePermissionsFactory;
import app.data.NoteLoader;
import app.data.NoteLoaderFactory;
import app.data.PresenceManager;
import app.data.RelayStoreFactory;
import app.data.WorkShiftStarter;
import app.data.WorkShiftStarterFactory;
import app.data.PerformerRelayRepository;
import app.data.PerformerRelayRepositoryFactory;
import app.data.VisitExceptReasons;
import app.data.VisitExceptReasonsFactory;
import app.data.WorkShiftManager;
import app.data.WorkShiftManagerFactory;
import app.di.providers.ProviderMarker;
import app.di.providers.ServiceHolder;
import app.di.providers.ServiceProviderFactory;
import app.di.providers.DependentProviderFactory;
import app.di.providers.GrantedServicesFactory;
import app.di.providers.GroupedVisitFactory;
import app.core2.Marker;
import app.domain.lock.ActivityNavigator;
import app.domain.lock.ActivityNavigatorFactory;
import app.domain.lock.LockController;
import app.domain.lock.LockControllerFactory;
import app.domain.lock.VisitStarter;
import app.domain.lock.VisitStarterFactory;
import app.ui.base.BaseActivity;
import app.alarm.AlarmPlayer;
import app.alarm.AlarmPlayerFactory;
import app.alarm.AlarmSoundResolver;
import app.alarm.AlarmSoundResolverFactory;
import app.alarm.ActivityLifecycleTracker;
import app.alarm.ActivityLifecycleTrackerFactory;
import app.alarm.NotificationHelper;
import app.alarm.NotificationHelperFactory;
import app.alarm2.AlarmController;
import app.alarm2.AlarmControllerFactory;
import app.alarm2.RevokeTimerManager;
import app.alarm2.RevokeTimerManagerFactory;
import app.beacon.BatteryScanTrigger;
import app.beacon.BatteryScanTriggerFactory;
import app.data.repository.LockConnector;
import app.data.repository.LockConnectorFactory;
import app.data.repository.LockManager;
import app.data.repository.LockManagerFactory;
import app.lock.operation.ace.AceLockOperation;
import app.manager.lock.device.ace.AceLockCommunicator_Factory;
import app.lock.operation.ace.AceSetCommunicator;
import app.lock.operation.ace.AceSetProvider;
import app.lock.operation.ace.AceUpgradeCommunicator;
import app.lock.operation.ace.AceUpgradeProvider;
import app.bt.lock.session.BtLockSession;
import app.bt.lock.session.BtLockSessionFactory;
import app.bt.lock.session.BtSettingsSession;
import app.bt.lock.session.BtSettingsSessionFactory;
import app.bt.lock.session.LockUpgradeCommunicator;
import app.bt.lock.session.LockUpgradeCommunicatorFactory;
import dornevex.DorneVexCommunicator;
import dornevex.DorneVexCommunicatorFactory;
import dornevex.DorneVexSettingsCommunicator;
import dornevex.DorneVexSettingsCommunicatorFactory;
import app.ble.gatt.LockConnection;
import ui.navigation.Navigator;
import app.session.LoginManager;
import app.session.SessionFactory;
import app.session.SessionUserPrefs;
import app.session.SessionUserPrefsFactory;
import app.wakelock.WakeLockManager;
import app.wakelock.WakeLockManagerFactory;
import app.message.view.AttachmentSaver;
import app.message.view.AttachmentSaverFactory;
import app.login.AppDownloadPresenter;
import app.presenter.schedule.ColleaguePresenter;
import ui.lockinstall.LockInstallPresenter;
import ui.locklist.LockListPresenter;
import app.keychain.lock.LockPresenter;
import app.firmware.upgrade.UpgradePresenter;
import app.presenter.contract.MainPresenter;
import o.a.b.o.colleagues.ColleaguesPresenter;
import app.alarm.presenter.AlarmSoundPresenter;
import app.alarm.presenter.PersonDetailView;
import app.person.view.PersonInfoPresenter;
import app.alarm.presenter.ShiftView;
import app.activity.PersonnelActivityPresenter;
import app.alarm.presenter.SyncView;
import app.presence.history.PresenceHistoryPresenter;
import app.alarm.presenter.CameraView;
import app.keychain.setup.RegisterLockPresenter;
import app.alarm.presenter.ProfileView;
import app.alarm.dialog.SettingsPresenter;
import app.alarm.presenter.LoadingView;
import app.alarm.presenter.TaskView;
import app.alarm.presenter.PeopleListView;
import app.alarm.presenter.ActionView;
import app.alarm.presenter.WorkShiftView;
import app.alarm.service.DataSyncRepository;
import app.alarm.service.DataSyncRepositoryFactory;
import app.alarm.service.DeviceInfo;
import app.alarm.service.ServerActions;
import app.alarm.service.ServerActionsFactory;
import app.alarm.service.ConnectionStatusPresenter;
import app.alarm.service.InitialDataLoader;
import app.server.SyncHandler_Factory;
import app.alarm.presenter.DateRangeView;
import app.activity.PersonnelActivityPresenterFactory;
import app.message.view.MessagePresenterFactory;
import app.message.view.MessageListPresenter;
import app.message.view.AttachmentPresenter;
import app.message.view.AttachmentPresenterFactory;
import o.a.b.o.lockhistory.LockHistoryPresenter;
import o.a.b.o.lockhistory.LockHistoryPresenterFactory;
import ui.lockinstall.LockInstallPresenterFactory;
import ui.locklist.LockListPresenterFactory;
import app.keychain.lock.LockPresenterFactory;
import app.keychain.setup.SetupPresenterFactory;
import app.firmware.upgrade.UpgradePresenterFactory;
import app.login.AppDownloadPresenterFactory;
import app.login.ConnectionPresenter;
import app.login.ConnectionPresenterFactory;
import app.login.LoginPresenter;
import app.login.LoginPresenter2;
import app.login.LoginPresenterFactory;
import app.ui.main.MainPresenterImpl;
import app.ui.main.MainPresenterImpl_Factory;
import app.ui.main.drawer.DrawerHeaderPresenter_Factory;
import app.ui.main.drawer.DrawerPresenter;
import app.ui.main.drawer.DrawerPresenter_Factory;
import app.alarm.presenter.ContactView;
import o.a.b.o.colleagues.ColleaguesPresenterFactory;
import o.a.b.o.chat.ChatPresenter;
import o.a.b.o.chat.ChatPresenterImpl;
import o.a.b.o.chat.ChatPresenterFactory;
import o.a.b.o.l.start.LssStartPresenter;
import o.a.b.o.l.start.LssStartPresenterFactory;
import o.a.b.o.l.history.LssHistoryPresenter;
import o.a.b.o.l.history.LssHistoryPresenterFactory;
import app.ui.lss.WorkShiftPresenter;
import app.ui.lss.WorkShiftPresenterFactory;
import app.person.view.RfidRegistrationPresenter;
import app.person.view.RfidRegistrationPresenterFactory;
import app.alarm.presenter.SearchView;
import app.person.view.PersonInfoPresenterFactory;
import app.ui.overview.OverviewPresenter;
import app.ui.overview.OverviewPresenterFactory;
import app.presenter.schedule.ApprovalManager;
import app.presenter.schedule.ApprovalManagerImpl;
import app.presenter.schedule.ApprovalManagerFactory;
import app.presenter.schedule.VisitListPresenterFactory;
import app.presenter.schedule.VisitHistoryPresenter;
import app.presenter.schedule.HistoryPresenterFactory;
import app.presenter.schedule.PatientPresenter;
import app.presenter.schedule.TimelinePresenterFactory2;
import app.presenter.schedule.TimelineLoader;
import app.presenter.schedule.TimelineLoaderFactory;
import app.presenter.schedule.TimelinePresenter;
import app.presenter.schedule.TimelinePresenterFactory;
import app.person.list.PersonListPresenterFactory;
import app.person.list.PersonListPresenter;
import app.alarm.presenter.ShiftListView;
import app.presence.history.PresenceHistoryPresenterFactory;
import app.alarm.dialog.SettingsPresenterFactory;
import app.ui.visit.RelayPresenter;
import app.ui.visit.RelayPresenterFactory;
import app.ui.visit.VisitPresenter;
import app.ui.visit.VisitPresenterFactory;
import app.ui.visit.VisitPresenter2;
import app.ui.visit.VisitPresenterFactory2;
import app.ui.visit.RelayRecordPresenterImpl;
import app.ui.visit.RelayRecordPresenterFactory;
import app.visit.edit.PersonSelectionPresenter;
import app.visit.edit.PersonSelectionPresenterFactory;
import app.obrevia.ObreViaPresenter;
import app.obrevia.ObreViaPresenterImpl;
import app.obrevia.ObreViaPresenterFactory;
import app.alarm.ActivityTracker;
import app.alarm.ActivityTrackerFactory;
import app.core.AlarmServiceFactory;
import app.ui.dialog.ToastHelper;
import app.ui.dialog.ToastHelperProvider;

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
public class AppComponent implements ComponentMarker {
    /**
     * Root of the graph. Most factories that need a Context receive this field, usually raw-cast,
     * so the constructor assigns it first.
     */
    public a<TESApp> application;
    public a<PowerManager> powerManager;
    public a<WakeLockManager> wakeLockManager;
    public a<SessionUserPrefs> preferences;
    public a<RealmFactory> realmFactory;
    public a<MainThreadHandler> mainThreadHandler;
    public a<DataManager> dataManager;
    public a<NotificationManager> notificationManager;
    public a<ApplicationSettings> settings;
    public a<ModulePermissions> modulePermissions;
    public a<TelephonyManager> telephonyManager;
    public a<DeviceInfo> deviceInfo;
    public a<NotificationHelper> notificationHelper;
    public a<DataSyncRepository> dataSyncRepository;
    public a<ServerHandler> serverHandler;
    /**
     * Several field names differ from the types they hold. connectionSettings holds an
     * AlarmSoundResolver, alarmHandler a MessageSync and alarmScheduler a RevokeTimerManager.
     * alarmNotifier holds an AlarmPlayer, alarmPlayer an ActivityLifecycleTracker, syncHandler an
     * InitialDataLoader and userRepository a FeatureManager. Go by the declared type when wiring a
     * new dependency.
     */
    public a<AlarmSoundResolver> connectionSettings;
    public a<ServerActions> serverActions;
    public a<MessageSync> alarmHandler;
    public a<AlarmManager> alarmManager;
    public a<RevokeTimerManager> alarmScheduler;
    public a<ToastHelper> toastHelperProvider;
    public a<AlarmPlayer> alarmNotifier;
    public a<ActivityLifecycleTracker> alarmPlayer;
    public a<AlarmController> alarmController;
    public a<InitialDataLoader> syncHandler;
    public RestComponent restComponent;
    public a<FeatureManager> userRepository;
    public a<ConnectionStatusPresenter> statusChecker;
    public a<StreamProvider> syncRequester;
    public a<DepartmentLoader> visitRepository;
    public a<ActivityTracker> deviceStateMonitor;
    public a<VisitReminder> visitReminder;
    /**
     * Despite its name, bleManager holds a LockConnection built by ContextHolderFactory from the
     * application. aceLockCommunicator, aceSettingsCommunicator and aceUpgradeCommunicator all
     * receive it.
     */
    public a<LockConnection> bleManager;
    public a<AceLockOperation> aceLockCommunicator;
    public a<BtLockSession> btLockCommunicator;
    public a<AceSetCommunicator> aceSettingsCommunicator;
    public a<BtSettingsSession> btSettingsCommunicator;
    public a<BluetoothAdapter> bluetoothAdapter;
    public a<BluetoothChecker> bluetoothChecker;
    public a<AceUpgradeCommunicator> aceUpgradeCommunicator;
    public a<LockUpgradeCommunicator> btUpgradeCommunicator;
    public a<DorneVexCommunicator> dorneVexCommunicator;
    public a<DorneVexSettingsCommunicator> gearSettingsCommunicator;
    public a<LockManager> lockManager;
    public a<Analytics> analytics;
    public a<BatteryScanTrigger> batteryScanTrigger;
    public a<ReminderScheduler> reminderScheduler;
    public a<LoginManager> loginManager;
    public a<ActivityNavigator> activityNavigator;
    /**
     * scheduleRepository holds the AlarmHandler binding. FeatureComponent passes it to
     * mainMenuPresenterImpl, mainPresenterImpl, plannedVisitPresenterImpl and
     * workShiftPresenterImpl.
     */
    public a<AlarmHandler> scheduleRepository;

    /**
     * The BuilderMarker argument is not read. Each assignment passes fields set on earlier lines
     * into a new factory by reference, so the order cannot be changed freely. A field starts as
     * null until the line that sets it runs, so a factory handed a field assigned further down
     * would receive null.
     */
    public AppComponent(AppModuleBuilder appModuleBuilder, BuilderMarker marker) {
        // Only module and restComponent are read from the builder, and both are read during
        // construction. Later changes to the builder do not reach this component, because the
        // references are already stored in factories and fields here.
        AppModule appModule = appModuleBuilder.module;
        // application comes from the module and is built before everything else. The PowerManager,
        // NotificationManager, TelephonyManager and AlarmManager factories below are all built
        // from it.
        this.application = DoubleCheck.provider(new TESAppFactory(appModule));
        // powerManager must come before wakeLockManager on the next line, which takes it as an
        // input.
        this.powerManager = DoubleCheck.provider(new PowerManagerFactory((a) application));
        // The raw cast widens the application provider to the type the factory expects. It holds
        // at runtime because application.get() is assignable to Context, as newWorkflow()
        // shows.
        this.wakeLockManager = DoubleCheck.provider(new WakeLockManagerFactory((a) application, powerManager));
        // preferences, the SessionUserPrefs, feeds modulePermissions, the server and alarm
        // factories and the session factory, so it is set early.
        this.preferences = DoubleCheck.provider(new SessionUserPrefsFactory((a) application));
        // The double cast is needed because a<TESApp> cannot be cast to a<Context>
        // directly. Going through the raw type only changes the static type; generics are erased,
        // so the same provider object is passed.
        this.realmFactory = DoubleCheck.provider(RealmFactory_Factory.create((a<Context>) (a) application));
        // MainThreadHandlerProvider.INSTANCE is a shared factory with no inputs, so this field
        // does not depend on the application.
        this.mainThreadHandler = DoubleCheck.provider(MainThreadHandlerProvider.INSTANCE);
        // dataManager reads realmFactory and mainThreadHandler, which are set on the lines above
        // it. Most data, lock and presenter factories later take dataManager.
        this.dataManager = DoubleCheck.provider(DataManager_Factory.create(realmFactory, mainThreadHandler));
        this.notificationManager = DoubleCheck.provider(new NotificationManagerFactory((a) application));
        // settings is built from the application in the same way as realmFactory, and
        // getApplicationSettings() returns its value.
        this.settings = DoubleCheck.provider(ApplicationSettings_Factory.create((a<Context>) (a) application));
        // modulePermissions combines dataManager, preferences and settings. notificationHelper,
        // alarmController, syncHandler, statusChecker, activityNavigator and many presenters then
        // receive it, so it must be assigned before all of them.
        this.modulePermissions = DoubleCheck.provider(new ModulePermissionsFactory(dataManager, preferences, settings));
        this.telephonyManager = DoubleCheck.provider(new TelephonyManagerFactory((a) application));
        // deviceInfo needs telephonyManager from the line above as well as the application.
        this.deviceInfo = DoubleCheck.provider(new TelephonyInfoFactory(telephonyManager, (a) application));
        // notificationHelper is widely shared. dataSyncRepository, alarmHandler, alarmNotifier,
        // alarmController, the session factory and scheduleRepository all receive it.
        this.notificationHelper = DoubleCheck.provider(new NotificationHelperFactory((a) application, dataManager,
                notificationManager, modulePermissions, deviceInfo));
        this.dataSyncRepository = DoubleCheck.provider(new DataSyncRepositoryFactory(realmFactory, notificationHelper));
        // The ServerHandler is not passed through DoubleCheck.provider here. Each get() on
        // serverHandler asks the RestComponent again, as RestComponentProvider.get() shows. A null
        // restComponent would not fail at this line; it fails on the first get(), with a
        // NullPointerException.
        this.serverHandler = new RestComponentProvider(appModuleBuilder.restComponent);
        // connectionSettings, an AlarmSoundResolver, is needed by serverActionsFactory just below
        // and again by newUserSession().
        this.connectionSettings = DoubleCheck.provider(new AlarmSoundResolverFactory((a) application, preferences,
                dataManager));
        // Kept in a local so the same factory object serves both the serverActions field and the
        // AlarmHandler factory. It is not wrapped in DoubleCheck, so this component adds no
        // caching; newUserSession() likewise builds a new ServerActions on every call.
        ServerActionsFactory serverActionsFactory = new ServerActionsFactory(preferences, serverHandler, settings,
                dataManager, connectionSettings);
        this.serverActions = serverActionsFactory;
        // This MessageSync binding, stored as alarmHandler, is the one that syncHandler, the
        // attachment presenter and the message list presenter in FeatureComponent receive.
        this.alarmHandler = DoubleCheck.provider(new MessageSyncFactory(dataManager, serverActionsFactory, preferences,
                serverHandler, realmFactory, notificationHelper, wakeLockManager));
        this.alarmManager = DoubleCheck.provider(new AlarmManagerFactory((a) application));
        // alarmScheduler, a RevokeTimerManager, is built from alarmManager alone, so alarmManager
        // must be assigned on the line above. alarmController, the main presenters and
        // workShiftPresenterImpl receive it.
        this.alarmScheduler = DoubleCheck.provider(new RevokeTimerManagerFactory(alarmManager));
        this.toastHelperProvider = DoubleCheck.provider(new ToastHelperProvider((a) application));
        this.alarmNotifier = DoubleCheck.provider(new AlarmPlayerFactory(realmFactory, (a) application,
                preferences, toastHelperProvider, notificationHelper));
        // The application field is passed here without the raw cast, as it is for
        // deviceStateMonitor. These two factories therefore take the field with its declared type
        // argument.
        this.alarmPlayer = DoubleCheck.provider(new ActivityLifecycleTrackerFactory(application));
        // alarmController draws on eleven earlier fields, including both alarmNotifier and
        // alarmPlayer and also telephonyManager. Every one of them must be assigned above this
        // line.
        this.alarmController = DoubleCheck.provider(new AlarmControllerFactory(dataManager, dataSyncRepository,
                alarmScheduler, alarmNotifier, (a) application, modulePermissions, alarmPlayer, preferences,
                notificationHelper, deviceInfo, telephonyManager));
        // syncHandler, an InitialDataLoader, receives the MessageSync field, serverHandler and
        // alarmController, raw-cast as in the session factory. syncRequester, visitRepository,
        // btLockCommunicator, btUpgradeCommunicator and several presenters are built from it, so
        // it must come before them.
        this.syncHandler = DoubleCheck.provider(new SyncHandler_Factory(dataSyncRepository, serverHandler,
                modulePermissions, alarmHandler, preferences, (a) alarmController, settings));
        // The same RestComponent is stored a second time here so that newWorkflow() and
        // newUserSession() can call getServerHandler() on it directly.
        this.restComponent = appModuleBuilder.restComponent;
        // userRepository, a FeatureManager made from dataManager alone, is what
        // getWorkerProvider() returns.
        this.userRepository = DoubleCheck.provider(new DataHolderFactory(dataManager));
        // statusChecker, a ConnectionStatusPresenter, receives alarmNotifier through a raw cast.
        // The compiler therefore does not check the AlarmPlayer field's type argument against what
        // EngineFactory declares for that parameter.
        this.statusChecker = DoubleCheck.provider(new EngineFactory(modulePermissions,
                (a) alarmNotifier, mainThreadHandler));
        // syncRequester wraps a StreamProviderFactory over syncHandler. FeatureComponent builds a
        // second StreamProviderFactory over the same syncHandler for syncPresenter, so the two are
        // separate fields with separate factories.
        this.syncRequester = DoubleCheck.provider(new StreamProviderFactory(syncHandler));
        // visitRepository, a DepartmentLoader, needs syncHandler, dataManager and syncRequester,
        // so it must stay below the line that sets syncRequester.
        this.visitRepository = DoubleCheck.provider(new DepartmentLoaderFactory(syncHandler, dataManager, syncRequester));
        this.deviceStateMonitor = DoubleCheck.provider(new ActivityTrackerFactory(application));
        // visitReminder is built from the module itself, read from the builder a second time,
        // rather than from the application field.
        this.visitReminder = DoubleCheck.provider(new VisitReminderFactory(appModuleBuilder.module));
        this.bleManager = DoubleCheck.provider(new ContextHolderFactory((a) application));
        // Apart from bluetoothAdapter and bluetoothChecker, the lock communicator factories in
        // this block are assigned without DoubleCheck.provider, and all of them feed lockManager
        // below. aceLockCommunicator and aceUpgradeCommunicator get bleManager and
        // mainThreadHandler, while btLockCommunicator and btUpgradeCommunicator get syncHandler
        // instead.
        this.aceLockCommunicator = new AceLockCommunicator_Factory(dataManager, serverActions, bleManager,
                mainThreadHandler, preferences);
        this.btLockCommunicator = new BtLockSessionFactory(dataManager, serverActions, syncHandler, preferences);
        this.aceSettingsCommunicator = new AceSetProvider(dataManager, bleManager);
        this.btSettingsCommunicator = new BtSettingsSessionFactory(dataManager);
        // bluetoothAdapter comes from a shared factory with no inputs, not from the application.
        // bluetoothChecker, aceUpgradeCommunicator and each SubComponent's lockConnector need it.
        this.bluetoothAdapter = DoubleCheck.provider(BluetoothAdapterFactory.INSTANCE);
        this.bluetoothChecker = DoubleCheck.provider(new BluetoothCheckerFactory(toastHelperProvider, bluetoothAdapter));
        this.aceUpgradeCommunicator = new AceUpgradeProvider((a) application, dataManager,
                serverActions, bleManager, mainThreadHandler, preferences, bluetoothAdapter);
        this.btUpgradeCommunicator = new LockUpgradeCommunicatorFactory(dataManager, serverActions, syncHandler,
                preferences);
        this.dorneVexCommunicator = new DorneVexCommunicatorFactory(dataManager, serverActions);
        // Kept in a local so that lockManager below receives the same factory object that the
        // gearSettingsCommunicator field holds.
        DorneVexSettingsCommunicatorFactory gearSettingsCommunicatorFactory = new DorneVexSettingsCommunicatorFactory(dataManager);
        this.gearSettingsCommunicator = gearSettingsCommunicatorFactory;
        // lockManager gathers all nine communicator and checker fields in one place. Each
        // SubComponent's lockController and FeatureComponent's lock registration and upgrade
        // presenters reach the communicators through it.
        this.lockManager = DoubleCheck.provider(new LockManagerFactory(aceLockCommunicator, btLockCommunicator,
                aceSettingsCommunicator, btSettingsCommunicator, bluetoothChecker, aceUpgradeCommunicator,
                btUpgradeCommunicator, dorneVexCommunicator, gearSettingsCommunicatorFactory));
        this.analytics = DoubleCheck.provider(new AnalyticsFactory((a) application));
        // batteryScanTrigger is a bare factory. createBatteryScanTrigger() builds the same kind of
        // object by hand from the same two fields, so each of its calls gives a new instance.
        this.batteryScanTrigger = new BatteryScanTriggerFactory((a) application, userRepository);
        // The local lets the session factory below receive the same object that the
        // reminderScheduler field holds.
        AlarmServiceFactory reminderSchedulerFactory = new AlarmServiceFactory((a) application,
                alarmManager, preferences);
        this.reminderScheduler = reminderSchedulerFactory;
        // The raw cast on alarmController is needed because the field is
        // a<AlarmControllerImpl> while LoginManager is given an AlarmController, and
        // Provider is invariant. The cast holds at runtime because AlarmControllerImpl is an
        // AlarmController, as the assignment in newWorkflow() shows. The LoginManager binding
        // itself is not cached.
        SessionFactory loginManagerFactory = new SessionFactory(wakeLockManager, preferences, dataManager,
                notificationHelper, visitRepository, modulePermissions, settings, userRepository, alarmNotifier,
                (a) application, alarmManager, deviceStateMonitor, deviceInfo, serverHandler, realmFactory,
                statusChecker, batteryScanTrigger, syncHandler, serverActions, reminderSchedulerFactory,
                (a) alarmController, visitReminder);
        this.loginManager = loginManagerFactory;
        // activityNavigator receives the same session factory object that is stored in
        // loginManager. newEventBus() builds the same type by hand and calls newWorkflow()
        // instead.
        this.activityNavigator = new ActivityNavigatorFactory(modulePermissions, loginManagerFactory, settings);
        // scheduleRepository is the last field built here, so all of its inputs are already set.
        // Nothing else in this constructor reads it; only FeatureComponent does.
        this.scheduleRepository = new AlarmHandlerFactory(dataManager, modulePermissions, serverActions,
                userRepository, notificationHelper, settings);
    }

    public ApplicationSettings getApplicationSettings() {
        return settings.get();
    }

    public DataManager getDataManager() {
        return dataManager.get();
    }

    /**
     * Returns the FeatureManager that is stored under the name userRepository.
     */
    public FeatureManager getWorkerProvider() {
        return userRepository.get();
    }

    /**
     * Builds a new BatteryScanTrigger on every call from the current application and
     * userRepository values. newWorkflow() uses it, so each LoginManager it makes gets its own
     * trigger.
     */
    public final BatteryScanTrigger createBatteryScanTrigger() {
        return new BatteryScanTrigger(application.get(), userRepository.get());
    }

    /**
     * Builds a new ReminderScheduler on every call from application, alarmManager and preferences.
     * These are the same three inputs that AlarmServiceFactory was given in the constructor.
     */
    public final ReminderScheduler createReminderScheduler() {
        return new ReminderScheduler(application.get(), alarmManager.get(), preferences.get());
    }

    /**
     * Assembles a LoginManager by hand instead of going through the loginManager field. Calling it
     * twice gives two LoginManagers that take their shared inputs from the same fields, each with
     * its own ServerActions, trigger and scheduler.
     */
    public LoginManager newWorkflow() {
        WakeLockManager wakeLockManager = this.wakeLockManager.get();
        SessionUserPrefs preferences = this.preferences.get();
        DataManager dataManager = this.dataManager.get();
        NotificationHelper notificationHelper = this.notificationHelper.get();
        DepartmentLoader visitRepository = this.visitRepository.get();
        ModulePermissions modulePermissions = this.modulePermissions.get();
        ApplicationSettings settings = this.settings.get();
        FeatureManager userRepository = this.userRepository.get();
        AlarmPlayer alarmNotifier = this.alarmNotifier.get();
        // The application value is passed where the LoginManager constructor takes a Context. This
        // assignment compiles only because that value is a Context.
        Context context = application.get();
        AlarmManager alarmManager = this.alarmManager.get();
        ActivityTracker deviceStateMonitor = this.deviceStateMonitor.get();
        DeviceInfo deviceInfo = this.deviceInfo.get();
        // The ServerHandler is fetched from restComponent directly rather than through
        // serverHandler. It goes to e.e.a.c.e.n.s.w with the same message used in newUserSession()
        // and RestComponentProvider.get().
        ServerHandler serverHandler = restComponent.getServerHandler();
        e.e.a.c.e.n.s.w(serverHandler, "Cannot return null from a non-@Nullable component method");
        RealmFactory realmFactory = this.realmFactory.get();
        ConnectionStatusPresenter statusChecker = this.statusChecker.get();
        // Unlike the other locals, which come from get() on fields, these three values are newly
        // built on each call; newUserSession() builds the ServerActions.
        BatteryScanTrigger batteryScanTrigger = createBatteryScanTrigger();
        InitialDataLoader syncHandler = this.syncHandler.get();
        ServerActions serverActions = newUserSession();
        ReminderScheduler reminderScheduler = createReminderScheduler();
        AlarmController alarmController = this.alarmController.get();
        VisitReminder visitReminder = this.visitReminder.get();
        return new LoginManager(wakeLockManager, preferences, dataManager, notificationHelper, visitRepository,
                modulePermissions, settings, userRepository, alarmNotifier, context, deviceStateMonitor, deviceInfo,
                serverHandler, realmFactory, statusChecker, batteryScanTrigger, syncHandler, serverActions,
                reminderScheduler, alarmController, visitReminder);
    }

    /**
     * Each call also builds a new LoginManager through newWorkflow(), so two navigators never
     * share one.
     */
    public ActivityNavigator newEventBus() {
        return new ActivityNavigator(modulePermissions.get(), newWorkflow(), settings.get());
    }

    /**
     * Builds a new ServerActions on each call from preferences, the ServerHandler, settings,
     * dataManager and the AlarmSoundResolver held in connectionSettings. These are the same five
     * inputs ServerActionsFactory got in the constructor. For example, calling newEventBus() twice
     * produces two ServerActions through newWorkflow().
     */
    public ServerActions newUserSession() {
        SessionUserPrefs preferences = this.preferences.get();
        ServerHandler serverHandler = restComponent.getServerHandler();
        e.e.a.c.e.n.s.w(serverHandler, "Cannot return null from a non-@Nullable component method");
        ApplicationSettings settings = this.settings.get();
        DataManager dataManager = this.dataManager.get();
        AlarmSoundResolver connectionSettings = this.connectionSettings.get();
        return new ServerActions(preferences, serverHandler, settings, dataManager, connectionSettings);
    }

    /**
     * The constructor has already set up every provider, so a reader that calls this before it
     * reads a provider finds them ready.
     */
    public void initialize() {
    }

    /**
     * Returns the SessionUserPrefs from preferences; no separate session-state field exists.
     */
    public SessionUserPrefs getSessionState() {
        return preferences.get();
    }

    /**
     * Returns the AlarmPlayer held in alarmNotifier, whatever the method's name suggests.
     */
    public AlarmPlayer getTourProvider() {
        return alarmNotifier.get();
    }

    /**
     * Adds bindings for one ServiceHolder on top of the enclosing AppComponent. As a non-static
     * inner class it reads outer fields such as dataManager, lockManager and activityNavigator
     * through AppComponent.this. It must therefore be created as appComponent.new
     * SubComponent(...) after the AppComponent constructor has finished.
     */
    public final class SubComponent implements ProviderMarker {
        public final ServiceHolder module;
        public a<Navigator> navigator;
        public a<BaseActivity> activity;
        public a<VisitStarter> visitStarter;
        public a<LocationSettingsHelper> locationSettingsHelper;
        public a<LockConnector> lockConnector;
        public a<LockController> lockController;
        public a<String> service;
        public a<String> token;

        /**
         * BuilderMarker is not read. Order matters here as in the outer constructor: navigator and
         * activity must be set before visitStarter, and activity before locationSettingsHelper and
         * lockController.
         */
        public SubComponent(ServiceHolder module, BuilderMarker marker) {
            // A null module is rejected before any field is set. Throwing a null reference raises
            // a NullPointerException in Java.
            if (module == null) {
                throw null;
            }
            this.module = module;
            // navigator is built from the ServiceHolder and the outer activityNavigator field; the
            // AppComponent.this qualifier makes that outer source explicit.
            this.navigator = DoubleCheck.provider(new DependentProviderFactory(module,
                    AppComponent.this.activityNavigator));
            // activity, the BaseActivity field, comes from the same ServiceHolder. visitStarter,
            // locationSettingsHelper and lockController are all built on it.
            this.activity = DoubleCheck.provider(new ServiceProviderFactory(this.module));
            this.visitStarter = DoubleCheck.provider(new VisitStarterFactory(activity, dataManager, navigator,
                    modulePermissions));
            this.locationSettingsHelper = DoubleCheck.provider(new LocationSettingsHelperFactory(activity));
            // lockConnector uses outer fields only: application (raw-cast), bluetoothAdapter,
            // dataManager and bluetoothChecker. It takes nothing from the ServiceHolder, yet each
            // SubComponent builds its own.
            this.lockConnector = DoubleCheck.provider(new LockConnectorFactory((a) application,
                    bluetoothAdapter, dataManager, bluetoothChecker));
            this.lockController = DoubleCheck.provider(new LockControllerFactory(activity, lockManager));
            // service and token come straight from the ServiceHolder and are not wrapped.
            // FeatureComponent passes service to ServiceGrouperFactory and token to
            // VisitPresenterFactory2.
            this.service = new GrantedServicesFactory(this.module);
            this.token = new GroupedVisitFactory(this.module);
        }

        /**
         * Builds repository and presenter bindings for one SubComponent. Because it is inner to
         * SubComponent, it is created from an existing SubComponent instance. It reads navigator,
         * visitStarter, locationSettingsHelper, lockConnector, lockController, service and token
         * from that SubComponent, and everything else from the AppComponent. Most presenters
         * follow one pattern: an Impl factory field, then a second field wrapping it with
         * DoubleCheck.provider. Repositories that several presenters share are stored bare.
         */
        public final class FeatureComponent implements Marker {
            /**
             * Keeps an explicit reference to the enclosing SubComponent for callers that hold only
             * the FeatureComponent.
             */
            public final SubComponent subComponent = SubComponent.this;
            public a<AttachmentSaver> alarmSoundPlayer;
            public a<AttachmentMapper> alarmRepository;
            public a<AttachmentPresenter> alarmPresenterImpl;
            public a<AttachmentPresenter> alarmPresenter;
            public a<MessageListPresenter> alarmListPresenterImpl;
            public a<MessageListPresenter> alarmListPresenter;
            public a<WorkShiftStarter> personnelStatusRepository;
            public a<app.workshift.WorkShiftPresenter> statusPresenterImpl;
            public a<app.workshift.WorkShiftPresenter> statusPresenter;
            /**
             * settingsPresenterImpl and the two history fields below are typed
             * javax.inject.Provider rather than a; DoubleCheck.provider still accepts
             * settingsPresenterImpl in the constructor.
             */
            public javax.inject.Provider<SettingsPresenter> settingsPresenterImpl;
            public a<SettingsPresenter> settingsPresenter;
            /**
             * Neither of these Object-typed providers is wrapped. alarmHistoryPresenterProvider is
             * built from dataManager alone, and alarmLogInfoPresenterProvider is a shared static
             * instance with no inputs.
             */
            public javax.inject.Provider<Object> alarmHistoryPresenterProvider;
            public javax.inject.Provider<Object> alarmLogInfoPresenterProvider;
            public a<PersonInfoPresenter> presencePresenterImpl;
            /**
             * In several pairs from here on, the wrapped field is declared with a view or contract
             * type, such as CameraView or ActionView, while its Impl field keeps the factory's
             * presenter type.
             */
            public a<CameraView> presencePresenter;
            public a<PersonnelActivityPresenter> personnelActivityPresenterImpl;
            public a<DateRangeView> personnelActivityPresenter;
            /**
             * The factory field keeps the concrete type. The cached field beside it is typed
             * a<Object>, so callers must cast what get() returns. The drawer, timeline,
             * day, service selection, sync and drawer header presenters follow the same pattern.
             */
            public a<LockHistoryPresenter> lockInfoPresenterFactory;
            public a<Object> lockInfoPresenter;
            public a<LockPresenter> lockPresenterImpl;
            public a<LockPresenter> lockPresenter;
            public a<LockInstallPresenter> lockInstallPresenterImpl;
            public a<LockInstallPresenter> lockInstallPresenter;
            public a<RegisterLockPresenter> registerLockPresenterImpl;
            public a<RegisterLockPresenter> registerLockPresenter;
            public a<DrawerPresenter> drawerPresenterFactory;
            public a<Object> drawerPresenter;
            public a<PresenceManager> workShiftManager;
            public a<app.alarms.presenter.AlarmListPresenter> mainMenuPresenterImpl;
            public a<app.alarms.presenter.AlarmListPresenter> mainMenuPresenter;
            public a<ServiceGrouper> appInfoProvider;
            public a<MainPresenterImpl> mainPresenterImpl;
            public a<MainPresenter> mainPresenter;
            public a<app.alarm.presenter.MainMenuView> presenter;
            public a<app.ui.main.ElapsedTimePresenter> elapsedTimePresenter;
            public a<PerformerRelayRepository> relayRepository;
            public a<NoteLoader> noteLoader;
            public a<VisitExceptReasons> visitHandler;
            public a<VisitPresenter2> visitPresenterImpl;
            public a<ActionView> visitPresenter;
            public a<app.service.selection.ServiceSelectionPresenter> aboutPresenterImpl;
            public a<app.service.selection.ServiceSelectionPresenter> aboutPresenter;
            public a<PersonSelectionPresenter> visitHistoryPresenterImpl;
            public a<PeopleListView> visitHistoryPresenter;
            public a<RelayPresenter> visitAlarmPresenterImpl;
            public a<LoadingView> visitAlarmPresenter;
            public a<RelayRecordPresenterImpl> visitReportPresenterImpl;
            public a<WorkShiftView> visitReportPresenter;
            public a<RfidRegistrationPresenter> presenceHistoryPresenterImpl;
            public a<SearchView> presenceHistoryPresenter;
            public a<UpgradePresenter> lockUpgradePresenterImpl;
            public a<UpgradePresenter> lockUpgradePresenter;
            public a<PersonListPresenter> scheduleOverviewPresenterImpl;
            public a<ProfileView> scheduleOverviewPresenter;
            public a<LockListPresenter> lockListPresenterImpl;
            public a<LockListPresenter> lockListPresenter;
            public a<AppDownloadPresenter> appDownloadPresenterImpl;
            public a<AppDownloadPresenter> appDownloadPresenter;
            public a<TimelineLoader> timelineLoader;
            public a<ApprovalManagerImpl> approvalManagerImpl;
            public a<ApprovalManager> approvalManager;
            public a<TimelinePresenter> timelinePresenterFactory;
            public a<Object> timelinePresenter;
            public a<VisitHistoryPresenter> dayPresenterFactory;
            public a<Object> dayPresenter;
            public a<OverviewPresenter> plannedVisitPresenterImpl;
            public a<SyncView> plannedVisitPresenter;
            public a<WorkShiftManager> personRepository;
            public a<LssStartPresenter> personDetailPresenterImpl;
            public a<PersonDetailView> personDetailPresenter;
            public a<WorkShiftPresenter> personListPresenterImpl;
            public a<ShiftView> personListPresenter;
            public a<LssHistoryPresenter> personInfoPresenterImpl;
            public a<ShiftListView> personInfoPresenter;
            public a<ColleaguesPresenter> messageListPresenterImpl;
            public a<ContactView> messageListPresenter;
            public a<PresenceHistoryPresenter> serviceSelectionPresenterFactory;
            public a<Object> serviceSelectionPresenter;
            public a<LoginPresenter2> loginPresenterImpl;
            public a<LoginPresenter> loginPresenter;
            public a<ConnectionPresenter> connectionPresenterImpl;
            public a<ConnectionPresenter> connectionPresenter;
            public a<VisitPresenter> visitEditPresenterImpl;
            public a<TaskView> visitEditPresenter;
            public a<Object> drawerHeaderPresenter;
            public a<o.a.b.o.f.alarmlog.AlarmLogPresenter> noticePresenterImpl;
            public a<o.a.b.o.f.alarmlog.AlarmLogPresenter> noticePresenter;
            public a<ChatPresenterImpl> obreViaPresenterImpl;
            public a<ChatPresenter> obreViaPresenter;
            public a<StreamProvider> syncPresenterFactory;
            public a<Object> syncPresenter;
            public a<PatientPresenter> patientSchedulePresenterImpl;
            public a<AlarmSoundPresenter> patientSchedulePresenter;
            public a<ColleaguePresenter> colleagueSchedulePresenterImpl;
            public a<app.alarm.presenter.AlarmPresenter> colleagueSchedulePresenter;
            public a<ObreViaPresenterImpl> workShiftPresenterImpl;
            public a<ObreViaPresenter> workShiftPresenter;

            /**
             * BuilderMarker is not read. The assignments are ordered so that every factory gets
             * fields that are already set. alarmSoundPlayer and alarmRepository precede the two
             * attachment and relay presenters, and personnelStatusRepository precedes the status,
             * activity and visit handler factories. relayRepository, noteLoader and visitHandler
             * precede the two visit presenters, and timelineLoader and approvalManager precede the
             * four schedule presenters.
             */
            public FeatureComponent(BuilderMarker marker) {
                this.alarmSoundPlayer = new AttachmentSaverFactory((a) application);
                // The factory is kept in a local so that alarmPresenterImpl receives it typed as
                // AttachmentMapperFactory. visitAlarmPresenterImpl later reads the same object
                // through the field, with a raw cast.
                AttachmentMapperFactory alarmRepositoryFactory = new AttachmentMapperFactory(dataManager, serverHandler,
                        preferences);
                this.alarmRepository = alarmRepositoryFactory;
                this.alarmPresenterImpl = new AttachmentPresenterFactory(this.alarmSoundPlayer, alarmRepositoryFactory,
                        alarmHandler);
                this.alarmPresenter = DoubleCheck.provider(this.alarmPresenterImpl);
                // elapsedTimePresenter is wrapped directly, with no separate Impl field, and
                // depends only on syncHandler.
                this.elapsedTimePresenter = DoubleCheck.provider(new app.ui.main.ElapsedTimePresenterFactory(syncHandler));
                // The message list presenter takes the SubComponent's navigator and the
                // MessageSync field named alarmHandler.
                this.alarmListPresenterImpl = new MessagePresenterFactory(dataManager, navigator, alarmHandler);
                this.alarmListPresenter = DoubleCheck.provider(this.alarmListPresenterImpl);
                // personnelStatusRepository is stored bare because statusPresenterImpl,
                // personnelActivityPresenterImpl and visitHandlerFactory all take it. The local
                // keeps its concrete type for the status presenter factory.
                WorkShiftStarterFactory personnelStatusRepositoryFactory =
                        new WorkShiftStarterFactory(dataManager, userRepository, serverActions);
                this.personnelStatusRepository = personnelStatusRepositoryFactory;
                this.statusPresenterImpl = new app.workshift.WorkShiftPresenterFactory(personnelStatusRepositoryFactory);
                this.statusPresenter = DoubleCheck.provider(this.statusPresenterImpl);
                // userRepository is raw-cast here, as in several later factories, which turns off
                // the compile-time check of the FeatureManager field's type argument for this
                // parameter.
                this.settingsPresenterImpl = new SettingsPresenterFactory(settings, navigator, preferences,
                        modulePermissions, dataManager, serverActions, (a) userRepository);
                this.settingsPresenter = DoubleCheck.provider(this.settingsPresenterImpl);
                this.alarmHistoryPresenterProvider = new app.alarm.history.AlarmHistoryPresenterProvider(dataManager);
                this.alarmLogInfoPresenterProvider = app.alarm.history.EmptyAlarmHistoryPresenterProvider.instance;
                // The person info presenter is the first binding here to use the SubComponent's
                // locationSettingsHelper, which is built on that SubComponent's activity.
                this.presencePresenterImpl = new PersonInfoPresenterFactory(dataManager, navigator, modulePermissions,
                        syncHandler, locationSettingsHelper, settings);
                this.presencePresenter = DoubleCheck.provider(this.presencePresenterImpl);
                this.personnelActivityPresenterImpl = new PersonnelActivityPresenterFactory(dataManager, navigator,
                        this.personnelStatusRepository, modulePermissions, preferences, serverActions);
                this.personnelActivityPresenter = DoubleCheck.provider(this.personnelActivityPresenterImpl);
                this.lockInfoPresenterFactory = new LockHistoryPresenterFactory(dataManager);
                this.lockInfoPresenter = DoubleCheck.provider(this.lockInfoPresenterFactory);
                // The lock presenter takes lockConnector, lockController and visitStarter from the
                // SubComponent, plus dataManager from the outer component.
                this.lockPresenterImpl = new LockPresenterFactory(lockConnector, lockController,
                        visitStarter, dataManager);
                this.lockPresenter = DoubleCheck.provider(this.lockPresenterImpl);
                this.lockInstallPresenterImpl = new LockInstallPresenterFactory(dataManager, serverActions,
                        navigator, lockConnector, bluetoothChecker);
                this.lockInstallPresenter = DoubleCheck.provider(this.lockInstallPresenterImpl);
                // Lock registration reaches the communicators through lockManager and also
                // receives syncHandler. The lock install presenter above gets bluetoothChecker
                // directly instead.
                this.registerLockPresenterImpl = new SetupPresenterFactory(dataManager, serverActions,
                        lockConnector, lockManager, syncHandler);
                this.registerLockPresenter = DoubleCheck.provider(this.registerLockPresenterImpl);
                this.drawerPresenterFactory = new DrawerPresenter_Factory(dataManager);
                this.drawerPresenter = DoubleCheck.provider(this.drawerPresenterFactory);
                // This workShiftManager field holds a PresenceManager made by RelayStoreFactory, a
                // separate binding from the WorkShiftManager held in personRepository further
                // down. mainMenuPresenterImpl, mainPresenterImpl, plannedVisitPresenterImpl and
                // workShiftPresenterImpl share it.
                RelayStoreFactory workShiftManagerFactory = new RelayStoreFactory(dataManager,
                        serverActions, preferences, reminderScheduler);
                this.workShiftManager = workShiftManagerFactory;
                // mainMenuPresenterImpl receives loginManager, batteryScanTrigger and
                // reminderScheduler as the bare factory fields from AppComponent. It does not use
                // the hand-built objects from newWorkflow(), createBatteryScanTrigger() or
                // createReminderScheduler().
                this.mainMenuPresenterImpl = new app.alarms.presenter.AlarmListPresenterFactory(navigator, alarmNotifier,
                        wakeLockManager, scheduleRepository, workShiftManagerFactory, userRepository, alarmScheduler,
                        batteryScanTrigger, loginManager, reminderScheduler);
                this.mainMenuPresenter = DoubleCheck.provider(this.mainMenuPresenterImpl);
                // appInfoProvider is the only binding here built from the SubComponent's service
                // field. mainPresenterImpl and aboutPresenterImpl share it.
                ServiceGrouperFactory appInfoProviderFactory = new ServiceGrouperFactory(dataManager, settings,
                        service);
                this.appInfoProvider = appInfoProviderFactory;
                // mainPresenterImpl has the longest input list in this class, eighteen fields.
                // alarmController and application are raw-cast here, as they are in the outer
                // constructor.
                this.mainPresenterImpl = new MainPresenterImpl_Factory(navigator, modulePermissions, telephonyManager,
                        scheduleRepository, mainThreadHandler, appInfoProviderFactory, dataManager, userRepository,
                        batteryScanTrigger, this.workShiftManager, loginManager, preferences, syncHandler,
                        (a) alarmController, reminderScheduler, alarmScheduler, (a) application,
                        settings);
                this.mainPresenter = DoubleCheck.provider(this.mainPresenterImpl);
                // presenter is the same object as mainPresenter under a second name. The raw cast
                // changes only the declared type, to MainMenuView.
                this.presenter = (a) this.mainPresenter;
                // relayRepository and noteLoader are bare and take the same four inputs.
                // visitPresenterImpl uses both, visitAlarmPresenterImpl uses relayRepository and
                // visitEditPresenterImpl uses noteLoader.
                this.relayRepository = new PerformerRelayRepositoryFactory(dataManager, serverActions, serverHandler,
                        preferences);
                this.noteLoader = new NoteLoaderFactory(dataManager, serverActions, serverHandler, preferences);
                VisitExceptReasonsFactory visitHandlerFactory = new VisitExceptReasonsFactory(modulePermissions, dataManager,
                        this.personnelStatusRepository, serverActions);
                this.visitHandler = visitHandlerFactory;
                // This visit presenter is the only binding here that uses the SubComponent's token
                // field. It also takes lockConnector and lockController, and three of its inputs
                // are raw-cast.
                this.visitPresenterImpl = new VisitPresenterFactory2(dataManager, navigator, lockConnector,
                        lockController, modulePermissions, (a) this.relayRepository, this.noteLoader, (a) visitHandlerFactory,
                        (a) userRepository, token, preferences, locationSettingsHelper);
                this.visitPresenter = DoubleCheck.provider(this.visitPresenterImpl);
                this.aboutPresenterImpl = new app.service.selection.ServiceSelectionPresenterFactory(dataManager, navigator, this.appInfoProvider);
                this.aboutPresenter = DoubleCheck.provider(this.aboutPresenterImpl);
                this.visitHistoryPresenterImpl = new PersonSelectionPresenterFactory(dataManager, navigator);
                this.visitHistoryPresenter = DoubleCheck.provider(this.visitHistoryPresenterImpl);
                // All three inputs are raw-cast, so the factory's declared types for these
                // parameters are not checked against the attachment saver, relay repository and
                // attachment mapper fields at compile time.
                this.visitAlarmPresenterImpl = new RelayPresenterFactory((a) this.alarmSoundPlayer,
                        (a) this.relayRepository, (a) this.alarmRepository);
                this.visitAlarmPresenter = DoubleCheck.provider(this.visitAlarmPresenterImpl);
                this.visitReportPresenterImpl = new RelayRecordPresenterFactory(serverActions);
                this.visitReportPresenter = DoubleCheck.provider(this.visitReportPresenterImpl);
                this.presenceHistoryPresenterImpl = new RfidRegistrationPresenterFactory(dataManager, serverActions);
                this.presenceHistoryPresenter = DoubleCheck.provider(this.presenceHistoryPresenterImpl);
                this.lockUpgradePresenterImpl = new UpgradePresenterFactory(lockManager, dataManager,
                        lockConnector, navigator);
                this.lockUpgradePresenter = DoubleCheck.provider(this.lockUpgradePresenterImpl);
                // The person list presenter takes visitRepository and userRepository raw-cast. It
                // also needs visitStarter and locationSettingsHelper from the SubComponent.
                this.scheduleOverviewPresenterImpl = new PersonListPresenterFactory(mainThreadHandler,
                        navigator, dataManager, preferences, modulePermissions, visitStarter, (a) visitRepository,
                        (a) userRepository, locationSettingsHelper);
                this.scheduleOverviewPresenter = DoubleCheck.provider(this.scheduleOverviewPresenterImpl);
                this.lockListPresenterImpl = new LockListPresenterFactory(dataManager, navigator,
                        lockConnector, lockController, modulePermissions);
                this.lockListPresenter = DoubleCheck.provider(this.lockListPresenterImpl);
                this.appDownloadPresenterImpl = new AppDownloadPresenterFactory(navigator, loginManager);
                this.appDownloadPresenter = DoubleCheck.provider(this.appDownloadPresenterImpl);
                // timelineLoader is wrapped before use. That wrapped field goes to all four
                // schedule presenters below, together with the wrapped approvalManager.
                this.timelineLoader = DoubleCheck.provider(new TimelineLoaderFactory(dataManager,
                        (a) application, preferences));
                this.approvalManagerImpl = new ApprovalManagerFactory(preferences, dataManager, (a) userRepository,
                        settings);
                this.approvalManager = DoubleCheck.provider(this.approvalManagerImpl);
                // The timeline, history, patient schedule and colleague schedule factories take
                // the same seven inputs in the same order, and syncRequester, the outer
                // StreamProvider field, is raw-cast in each.
                this.timelinePresenterFactory = new TimelinePresenterFactory(this.timelineLoader, visitStarter,
                        navigator, modulePermissions, (a) syncRequester, this.approvalManager, (a) userRepository);
                this.timelinePresenter = DoubleCheck.provider(this.timelinePresenterFactory);
                this.dayPresenterFactory = new HistoryPresenterFactory(this.timelineLoader, visitStarter, navigator,
                        modulePermissions, (a) syncRequester, this.approvalManager, (a) userRepository);
                this.dayPresenter = DoubleCheck.provider(this.dayPresenterFactory);
                this.plannedVisitPresenterImpl = new OverviewPresenterFactory(dataManager, navigator,
                        (a) scheduleRepository, (a) this.workShiftManager);
                this.plannedVisitPresenter = DoubleCheck.provider(this.plannedVisitPresenterImpl);
                // personRepository, a WorkShiftManager, is built from dataManager, preferences and
                // serverActions. The start and shift presenters below share it.
                WorkShiftManagerFactory personRepositoryFactory = new WorkShiftManagerFactory(dataManager,
                        preferences, serverActions);
                this.personRepository = personRepositoryFactory;
                this.personDetailPresenterImpl = new LssStartPresenterFactory(dataManager, visitRepository,
                        navigator, personRepositoryFactory, preferences, modulePermissions);
                this.personDetailPresenter = DoubleCheck.provider(this.personDetailPresenterImpl);
                this.personListPresenterImpl = new WorkShiftPresenterFactory(this.personRepository, navigator,
                        dataManager, preferences);
                this.personListPresenter = DoubleCheck.provider(this.personListPresenterImpl);
                this.personInfoPresenterImpl = new LssHistoryPresenterFactory(dataManager, navigator);
                this.personInfoPresenter = DoubleCheck.provider(this.personInfoPresenterImpl);
                this.messageListPresenterImpl = new ColleaguesPresenterFactory(syncHandler, preferences,
                        navigator, dataManager, mainThreadHandler, userRepository);
                this.messageListPresenter = DoubleCheck.provider(this.messageListPresenterImpl);
                this.serviceSelectionPresenterFactory = new PresenceHistoryPresenterFactory(dataManager);
                this.serviceSelectionPresenter = DoubleCheck.provider(this.serviceSelectionPresenterFactory);
                // The login presenter gets the outer loginManager session factory rather than a
                // LoginManager from newWorkflow(). visitReminder and batteryScanTrigger also come
                // from the outer fields.
                this.loginPresenterImpl = new LoginPresenterFactory(loginManager, preferences, navigator,
                        dataManager, mainThreadHandler, serverActions, batteryScanTrigger, userRepository,
                        modulePermissions, visitReminder, settings);
                this.loginPresenter = DoubleCheck.provider(this.loginPresenterImpl);
                // The connection presenter takes serverHandler, the outer RestComponentProvider,
                // whose get() asks the RestComponent anew on each call.
                this.connectionPresenterImpl = new ConnectionPresenterFactory(settings, navigator, serverHandler,
                        wakeLockManager, deviceInfo);
                this.connectionPresenter = DoubleCheck.provider(this.connectionPresenterImpl);
                this.visitEditPresenterImpl = new VisitPresenterFactory(dataManager, navigator,
                        (a) this.visitHandler, modulePermissions, this.noteLoader, serverHandler, preferences,
                        (a) userRepository, settings);
                this.visitEditPresenter = DoubleCheck.provider(this.visitEditPresenterImpl);
                // The shared factory has no dependencies, and this cached provider is also typed
                // a<Object>.
                this.drawerHeaderPresenter = DoubleCheck.provider(DrawerHeaderPresenter_Factory.INSTANCE);
                this.noticePresenterImpl = new o.a.b.o.f.alarmlog.AlarmLogPresenterFactory(syncHandler, dataManager, mainThreadHandler);
                this.noticePresenter = DoubleCheck.provider(this.noticePresenterImpl);
                this.obreViaPresenterImpl = new ChatPresenterFactory(dataManager, serverActions,
                        syncHandler);
                this.obreViaPresenter = DoubleCheck.provider(this.obreViaPresenterImpl);
                this.syncPresenterFactory = new StreamProviderFactory(syncHandler);
                this.syncPresenter = DoubleCheck.provider(this.syncPresenterFactory);
                this.patientSchedulePresenterImpl = new TimelinePresenterFactory2(this.timelineLoader,
                        visitStarter, navigator, modulePermissions, (a) syncRequester, this.approvalManager,
                        (a) userRepository);
                this.patientSchedulePresenter = DoubleCheck.provider(this.patientSchedulePresenterImpl);
                this.colleagueSchedulePresenterImpl = new VisitListPresenterFactory(this.timelineLoader,
                        visitStarter, navigator, modulePermissions, (a) syncRequester, this.approvalManager,
                        (a) userRepository);
                this.colleagueSchedulePresenter = DoubleCheck.provider(this.colleagueSchedulePresenterImpl);
                // workShiftPresenterImpl takes the same inputs as mainMenuPresenterImpl except
                // alarmNotifier and wakeLockManager, and adds preferences. Its arguments come in a
                // different order, so match them to the factory's parameters one by one.
                this.workShiftPresenterImpl = new ObreViaPresenterFactory(navigator, scheduleRepository,
                        userRepository, this.workShiftManager, loginManager, alarmScheduler, batteryScanTrigger,
                        reminderScheduler, preferences);
                this.workShiftPresenter = DoubleCheck.provider(this.workShiftPresenterImpl);
            }
        }

        /**
         * Lets code that holds only a SubComponent reach its AppComponent, the same object whose
         * fields the SubComponent reads.
         */
        public final AppComponent appComponent() {
            return AppComponent.this;
        }
    }

    /**
     * Implements a over a RestComponent so that the ServerHandler can be handed to factories the
     * same way as the other fields. It stores no ServerHandler of its own.
     */
    public static class RestComponentProvider implements a {
        public final RestComponent restComponent;

        /**
         * The reference is stored unchecked. A null RestComponent fails only later, with a
         * NullPointerException on the first get().
         */
        public RestComponentProvider(RestComponent restComponent) {
            this.restComponent = restComponent;
        }

        @Override
        public Object get() {
            // Each call returns what getServerHandler() yields at that moment. It passes through
            // e.e.a.c.e.n.s.w with the same message that newWorkflow() and newUserSession() use.
            ServerHandler serverHandler = restComponent.getServerHandler();
            e.e.a.c.e.n.s.w(serverHandler, "Cannot return null from a non-@Nullable component method");
            return serverHandler;
        }
    }

    /**
     * Holds the two inputs that the AppComponent constructor reads. Both fields are public and
     * must be set before that constructor runs.
     */
    public static final class AppModuleBuilder {
        public AppModule module;
        public RestComponent restComponent;

        /**
         * The BuilderMarker argument is not read and neither field is set here, so both stay null
         * until the caller assigns them.
         */
        public AppModuleBuilder(BuilderMarker marker) {}
    }
}
