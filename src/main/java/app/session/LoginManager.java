/*
 * Runs the session lifecycle: login, storing the server's login reply, selecting departments, and
 * logout. login() builds device and credential data and connection configurations, sends them
 * through ServerHandler, and on a reply runs startActionPersister, saveSession and undoVisit;
 * LoginObserver then routes the result or error to the login UI. saveSession writes the reply into
 * the session SharedPreferences in one editor, then finishes the database and alarm setup on the
 * data manager thread. selectDepartment and saveAlarmDepartments store per-department choices and
 * notify the server. performLogout tears this down in reverse and ends with destroySession.
 */
package app.session;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import e.e.d.k_2;

import g.a.t;
import g.a.u;
import g.a.v;
import g.a.x.b_2;
import g.a.z.e.f.f_2;
import app.data.realm.p2;

import app.util.m_2;

import app.core.ReminderScheduler;
import app.data.DepartmentLoader;
import app.data.FeatureManager;
import app.data.ModulePermissions;
import app.alarm.service.ConnectionStatusPresenter;
import app.alarm.service.DeviceInfo;
import app.alarm.service.InitialDataLoader;
import app.alarm.service.ServerActions;
import app.ui.callback.ConnectionCallbacks;
import app.alarm.ActivityTracker;
import app.alarm.AlarmPlayer;
import app.alarm.NotificationHelper;
import app.alarm2.AlarmHandler;
import app.beacon.BatteryScanTrigger;
import app.wakelock.WakeLockManager;
import app.version.VersionComparator;
import app.client.core.tools.SoundUtils;
import app.mmp.registration.MmpEvent;
import app.login.LoginPresenter;
import app.login.LoginPresenter2;

import okhttp3.ResponseBody;

import se.dravavia.utforarapp.background.receivers.BeaconBatteryReceiver;
import se.dravavia.utforarapp.background.receivers.ServerConnectionReceiver;
import se.dravavia.utforarapp.background.services.AppRegistrationIntentService;
import se.dravavia.utforarapp.background.services.TimerService;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.actionpersistence.RealmActionPersister;
import se.dravavia.utforarapp.data.models.Department;
import se.dravavia.utforarapp.data.models.RealmModule;
import se.dravavia.utforarapp.data.models.RealmRole;
import se.dravavia.utforarapp.data.realm.RealmFactory;
import se.dravavia.utforarapp.domain.Dm80Feature;
import se.dravavia.utforarapp.managers.reminder.VisitReminder;
import se.dravavia.utforarapp.tesrest.ServerHandler;
import se.dravavia.utforarapp.tesrest.actionhandler.SessionExpired;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.RegisterSelectedAlarmDepartmentAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.alarmsound.LoadRemoteAlarmSoundSettings;
import se.dravavia.utforarapp.tesrest.error.ApiError;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.AppParameters;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.DM80Settings;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.DepartmentReceivedData;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.LoginSentData;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.ModuleType;
import se.dravavia.utforarapp.tesrest.model.generaldata.RegisterDepartmentDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.alarmsound.AlarmSoundSettingsDto;
import se.dravavia.utforarapp.tesrest.tes.connection.Connection;
import se.dravavia.utforarapp.tesrest.tes.connection.Dm80UuidPersister;
import se.dravavia.utforarapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import se.dravavia.utforarapp.tesrest.tes.connection.connectionstate.ConnectionState;
import se.dravavia.utforarapp.tesrest.tes.connection.connectionstate.ConnectionStateHandler;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import timber.log.Timber;

import static se.dravavia.android.network.incoming.responses.login.Module.Alarm;

public final class LoginManager {

	/**
	 * Queried only through isNetworkConnected, as the gate that decides whether login() contacts
	 * the server at all.
	 */
	public WakeLockManager sessionState;
	public SessionUserPrefs sessionPreferences;
	public DataManager dataManager;
	/**
	 * Enabled or disabled from hasCurrentAppVersion after each saveSession and destroySession, so
	 * it follows both HAS_SESSION and the stored APP_VERSION.
	 */
	public NotificationHelper sessionWatcher;
	public DepartmentLoader departmentStore;
	public final ModulePermissions moduleChecker;
	public final Context context;
	public final ApplicationSettings settings;
	public FeatureManager featureChecker;
	/**
	 * The alarm player whose media, pending handler callbacks and audio state performLogout
	 * releases when the alarm module is present.
	 */
	public AlarmPlayer pingHandler;

	/**
	 * Shared with ServerHandler.executor in startActionPersister, and holds the reinstall-prompt
	 * flag and pending UI task that selectDepartment resets.
	 */
	public final ConnectionStatusPresenter sessionRealmHolder;
	public RealmFactory realmFactory;
    public final ActivityTracker sessionNavigator;
    public BatteryScanTrigger beaconScanner;
    public final InitialDataLoader colleagueSubscriber;
    /**
     * Used for undoVisit after each login, and for sending the alarm-department and alarm sound
     * settings actions through its own serverHandler and session.
     */
    public final ServerActions alarmSoundController;
    public final ReminderScheduler alarmScheduler;
    public ServerHandler serverHandler;
	public DeviceInfo contextHelper;

	/**
	 * Set in LoginObserver.onSubscribe, so it always refers to the most recent login request; an
	 * earlier value is simply replaced.
	 */
	public b_2 loginDisposable;

	public final VisitReminder visitReminder;

	/**
	 * Declares no methods; every use in this class casts it to LoginPresenter.LoginResultHandler,
	 * so callers must pass that type or the cast fails.
	 */
	public interface LoginCallback {
	}

	public LoginManager(WakeLockManager networkState, SessionUserPrefs preferences, DataManager store,
	                    NotificationHelper sessionWatcher, DepartmentLoader departmentStore,
	                    ModulePermissions moduleChecker, ApplicationSettings settings, FeatureManager featureChecker,
	                    AlarmPlayer pingHandler, Context context, ActivityTracker sessionNavigator,
	                    DeviceInfo contextHelper, ServerHandler serverHandler, RealmFactory realmFactory, ConnectionStatusPresenter sessionRealmHolder,
	                    BatteryScanTrigger beaconScanner, InitialDataLoader colleagueSubscriber, ServerActions alarmSoundController,
	                    ReminderScheduler alarmScheduler, AlarmHandler alarmHandler, VisitReminder visitReminder) {
		this.sessionState = networkState;
		this.sessionPreferences = preferences;
		this.dataManager = store;
		this.sessionWatcher = sessionWatcher;
		this.departmentStore = departmentStore;
		this.moduleChecker = moduleChecker;
		this.settings = settings;
		this.featureChecker = featureChecker;
		this.pingHandler = pingHandler;
		this.context = context;
		this.sessionNavigator = sessionNavigator;
		this.contextHelper = contextHelper;
		this.serverHandler = serverHandler;
		this.realmFactory = realmFactory;
		this.sessionRealmHolder = sessionRealmHolder;
		this.beaconScanner = beaconScanner;
		this.colleagueSubscriber = colleagueSubscriber;
		this.alarmSoundController = alarmSoundController;
		this.alarmScheduler = alarmScheduler;
		this.visitReminder = visitReminder;

		// alarmHandler is not kept as a field; it lives only inside this listener, so every ping
		// list the server reports is scheduled with the handler given here.
		serverHandler.setSchedulePingListener((pings, pingType) ->
				schedulePing(alarmHandler, pings, pingType));
	}

	public static void logoutCompleted() throws Exception {
		Timber.d("logout completed");
	}

	public static void schedulePing(AlarmHandler alarmHandler, List pings, String pingType) {
		// The pings and their type go to an UploadConsumer built with alarmHandler; a failure
		// reaches onSchedulePingError, which only logs and does not rethrow.
		g.a.n_2.s(0).C(g.a.w.a.a.a()).A(new UploadConsumer(alarmHandler, pings, pingType), LoginManager::onSchedulePingError, g.a.z.b.a.c, g.a.z.b.a.d);
	}

	public static void onSchedulePingError(Throwable throwable) throws Exception {
		Timber.e(throwable, "LoginManager.<init>#setSchedulePingListener");
	}

	public final void startActionPersister() {
		// A new RealmActionPersister is created for each background scheduler the executor
		// supplies; completion only logs, while any error ends the session through
		// handleSessionError.
		serverHandler.executor(backgroundScheduler -> new RealmActionPersister(realmFactory, backgroundScheduler), sessionRealmHolder)
				.n(g.a.w.a.a.a())
				.t(new g.a.d0.a() {
					@Override
					public void onComplete() {
						Timber.d("Session completed");
					}

					@Override
					public void onError(Throwable e) {
						handleSessionError(e);
					}

					@Override
					public void a(Object o) {
						// ignore
					}
				});
	}

	/**
	 * The "START" extra set to true tells TimerService to start; performLogout sends the same
	 * service the extra set to false.
	 */
	public final void startTimerService() {
		Intent intent = new Intent(context, TimerService.class);
		intent.putExtra("START", true);
		context.startService(intent);
	}

	/**
	 * SessionExpired errors skip the Crashlytics report but still reach the navigation below, so
	 * every error passed here leaves the current screen.
	 */
	public void handleSessionError(Throwable error) {
		// Only log/crash here if SessionExpired is not causing the error
		if (!(error instanceof SessionExpired)) {
			// Wrapping keeps the original throwable as the cause, so the report has both this
			// message and the original stack.
			final String error1 = "App is throwing the user out, because of " + error.getMessage() + "\n";
			Exception exception = new Exception(error1, error);
			// use Crashlytics to log the exception
			FirebaseCrashlytics.getInstance().recordException(exception);
		}

		Timber.w("Session expiration! Due to %s", error.toString());
		// The activity intent is built from the error itself, and the boolean is passed through
		// unchanged to ActivityTracker.startActivity.
		sessionNavigator.startActivity(m_2.D(context, error), true);
	}

	/**
	 * exerciseCleanup runs before clear(), so it receives the session's configured
	 * getTimeToStoreFinishedVisits value. sessionWatcher is told the version state after
	 * HAS_SESSION is gone.
	 */
	public void destroySession() {
		Timber.d("Destroying session");
		dataManager.exerciseCleanup(sessionPreferences.getTimeToStoreFinishedVisits());
		sessionPreferences.clear();
		dataManager.closeSessionRealm();
		// Runs after clear(), so it sees preferences that no longer hold session keys.
		m_2.G0(sessionPreferences);
		sessionWatcher.setEnabled(hasCurrentAppVersion());
	}

	public List<Department> getDepartments() {
		return dataManager.getDepartments();
	}

	public final List<ConnectionConfiguration> buildConnectionConfigurations() {
		// The primary configuration is always first; the list therefore has one or two entries,
		// and a BaseUrlInvalidException raised while building it is caught in login().
		List<ConnectionConfiguration> configurations = new ArrayList<>();
		configurations.add(new ConnectionConfiguration(settings.getFullPrimaryAddress(), serverHandler.getUserAgent(),
				settings.getPrimaryTransport(), settings.isPncMode()));
		//There can be no info about secondary connection
		if (!TextUtils.isEmpty(settings.getFullSecondaryAddress())) {
			configurations.add(new ConnectionConfiguration(settings.getFullSecondaryAddress(), serverHandler.getUserAgent(),
					settings.getSecondaryTransport(), settings.isPncMode()));
		}
		return configurations;
	}

	public final LoginSentData buildLoginData(String username, String password) {
		LoginSentData loginSentData = new LoginSentData();
		loginSentData.password = password;
		loginSentData.username = username;
		loginSentData.phoneModel = Build.MODEL;
		loginSentData.phoneNumber = settings.getPhoneNumber();
		loginSentData.deviceId = Settings.Secure.getString(contextHelper.context.getContentResolver(), "android_id");
		loginSentData.phoneName = settings.getPhoneName();
		loginSentData.simCardOperator = contextHelper.telephonyManager.getSimOperatorName();
		// the SIM serial number is only readable with the phone state permission
		loginSentData.imsi = d.h.e.a.a(contextHelper.context, "android.permission.READ_PHONE_STATE") == 0
				? contextHelper.telephonyManager.getSimSerialNumber() : "";
		loginSentData.osVersion = Build.VERSION.RELEASE;
		loginSentData.manufacturer = Build.MANUFACTURER;
		loginSentData.appType = "ANDROID-TESApp";
		return loginSentData;
	}

	/**
	 * The uuid is looked up by the configuration's URL, so each server address keeps its own
	 * stored value.
	 */
	public final ConnectionState createConnectionState(ConnectionConfiguration currentConnectionConfiguration, String password, String username, boolean pncMode) {
		String dm80Uuid = Dm80UuidPersister.getInstance().getUuid(currentConnectionConfiguration.getUrl());

		// DEFAULT transport authenticates with the typed password, username and pncMode; every
		// other transport ignores those three arguments and uses the stored REST token, personnel
		// id and dm80Only flag instead.
		if (currentConnectionConfiguration.getTransport() == Connection.Transport.DEFAULT) {
			return ConnectionStateHandler.INSTANCE.nextState(currentConnectionConfiguration, password, username, pncMode, dm80Uuid);
		} else {
			return ConnectionStateHandler.INSTANCE.nextState(currentConnectionConfiguration, sessionPreferences.getRestAuthenticationToken(),
					sessionPreferences.getPersonnelId(), sessionPreferences.isDm80Only(), dm80Uuid);
		}
	}

	/**
	 * Example: three departments of which only one has the Alarm module give a list of size 1 and
	 * return false; an empty list also returns false.
	 */
	public boolean hasMultipleAlarmDepartments(List<Department> departments) {
		List<Department> departmentsWithAlarmModule = new ArrayList<>();
		for (Department dpt : departments) {
			if (dpt.hasModule(Alarm)) {
				departmentsWithAlarmModule.add(dpt);
			}
		}
		return departmentsWithAlarmModule.size() > 1;
	}

	public boolean hasCurrentAppVersion() {
		// hasSession is read before APP_VERSION, so with no session the result is false whatever
		// version is stored; a missing APP_VERSION reads as -1 and never matches.
		return sessionPreferences.hasSession() && sessionPreferences.mPreferences.getInt("APP_VERSION", -1) == 10002;
	}

	public void saveApiVersion(Integer apiVersion) throws Exception {
		// Save the API.
		sessionPreferences.edit("DM80_API_VERSION", apiVersion.intValue());
	}

	public void onLoginReceived(LoginReceivedData loginReceived) throws Exception {
		// Same three steps, in the same order, as handleLoginResponse and the reply handler inside
		// login().
		startActionPersister();
		saveSession(loginReceived);
		alarmSoundController.undoVisit();
	}

	public void onSessionResumed() throws Exception {
		startActionPersister();
		// Same alarm checks saveSession runs on the data manager thread, but here they run on the
		// calling thread and no departments are saved first.
		if (moduleChecker.hasGlobalModule(Alarm)) {
			alarmScheduler.rescheduleMonitorAlarm();
			if (!m_2.O(sessionPreferences.getDm80Version()) && !settings.isPncMode()) {
				alarmScheduler.scheduleKeepAlive();
			}
		}
	}

	public void onLoginError(Throwable error) throws Exception {
		handleSessionError(error);
	}

	public void saveAlarmSettings(RegisterDepartmentDto alarmSettings) throws Exception {

		// Both beep settings go into one editor and are applied together, so readers never see
		// just one of them updated.
		SharedPreferences.Editor editor = sessionPreferences.mPreferences.edit();
		sessionPreferences.nullInt(editor, "beepVoiceAlarm", alarmSettings.beepVoiceAlarm);
		sessionPreferences.nullInt(editor, "beepTechnicalAlarm", alarmSettings.beepTechAlarm);
		editor.apply();
	}

	public void registerColleagueListener() {
		// Nothing is registered when the Colleagues feature is off; Chatting, by contrast, is
		// checked again at each connect and disconnect, so a later feature change applies without
		// registering again.
		if (featureChecker.isDm80FeatureEnabled(Dm80Feature.Colleagues)) {
			ConnectionCallbacks listener = new ConnectionCallbacks() {
				@Override
				public void onConnect() {
					if (featureChecker.isDm80FeatureEnabled(Dm80Feature.Chatting)) {
						colleagueSubscriber.loadChatMessages(sessionPreferences.getPersonnelId(), null, 0, false);
					}
				}

				// Retries leave the chat messages as they are; only connect and disconnect reload
				// them.
				@Override
				public void onRetry() {

				}

				@Override
				public void onDisconnect() {
					if (featureChecker.isDm80FeatureEnabled(Dm80Feature.Chatting)) {
						colleagueSubscriber.loadChatMessages(sessionPreferences.getPersonnelId(), null, 0, false);
					}
				}
			};

			// If the DM80 has the feature enabled we load all colleagues.
			if (featureChecker.isDm80FeatureEnabled(Dm80Feature.LoadAllColleagues)) {
				colleagueSubscriber.loadAllColleagues(listener);
			} else {
				colleagueSubscriber.loadColleagues(listener);
			}
		}
	}

	public void login(String username, String password, String twoFactorType, String twoFactor, LoginCallback callback) {
		Timber.i("Logging in..");
		// With no network the credentials are not stored and no request is made; the view only
		// shows the splash.
		if (sessionState.isNetworkConnected()) {
			// Credentials are saved before the request, so they are stored even if the login then
			// fails.
			sessionPreferences.saveSession(username, password);
			LoginSentData loginSentData = buildLoginData(username, password);
			// The two-factor fields are set after buildLoginData because that method fills only
			// device and credential data.
			loginSentData.twoFactor = twoFactor;
			loginSentData.twoFactorType = twoFactorType;
			// The phone security code is sent only in PNC mode.
			if (settings.isPncMode()) {
				loginSentData.securityCode = settings.getPhoneSecurityCode();
			}
			List<ConnectionConfiguration> configurations = new ArrayList<>();
			try {
				configurations = buildConnectionConfigurations();
			} catch (Connection.BaseUrlInvalidException e) {
				((LoginPresenter.LoginResultHandler) callback).onClientNotConfigured();
				return;
			}
			// A BaseUrlInvalidException thrown while building configurations has already returned
			// early, so this request always has at least the primary configuration.
			u loginRequest = serverHandler.login(configurations, loginSentData, false);
			t scheduler = g.a.b0.a.a_4;
			g.a.z.b.b_2.b(scheduler, "scheduler is null");
			// The reply runs the same session steps as handleLoginResponse; LoginObserver then
			// handles the result or error for the UI.
			new f_2<>(loginRequest, scheduler).d(received -> {
				startActionPersister();
				saveSession((LoginReceivedData) received);
				alarmSoundController.undoVisit();
			}).f(g.a.w.a.a.a()).h(new LoginObserver(callback));
		} else {
			((LoginPresenter.LoginResultHandler) callback).presenter.view.showSplash();
		}
	}

	/**
	 * The steps login() runs on a received login, for a login made elsewhere (federated).
	 */
	public void handleLoginResponse(LoginReceivedData received) {
		// Starting the action persister comes first here too, keeping the same step order as a
		// login made through login().
		startActionPersister();
		saveSession(received);
		alarmSoundController.undoVisit();
	}

	public void logout() {
		performLogout(false);
	}

	/**
	 * Logout destroys the current TES session and
	 * sends a logout action to the TES.
	 *
	 * @param logoutOnErrorHandler true to only clean up locally without sending the logout action
	 */
	public void performLogout(boolean logoutOnErrorHandler) {
		// Runs roughly in reverse of login: scheduled work and services are stopped first, then
		// local session state is destroyed, then the server is told, and the visit reminder stops
		// last.
		Timber.i("Logging out..");

		// Cancel battery status scan
		if (beaconScanner.hasStaffFeature()) {
			Timber.i("Cancel MiniBeacon_ battery status scan alarm.");
			AlarmManager alarmManager = (AlarmManager) beaconScanner.context.getSystemService(Context.ALARM_SERVICE);
			PendingIntent scanIntent = BatteryScanTrigger.pendingIntent;
			if (scanIntent != null) {
				alarmManager.cancel(scanIntent);
			}
		} else {
			Timber.i("Feature Staff Security is not activated. (cancel)");
		}

		alarmScheduler.cancelAlarmWork();

		Intent serverConnectionIntent = new Intent(alarmScheduler.context,
				ServerConnectionReceiver.class);

		// Cancelling needs a PendingIntent that matches the one the alarm was set with, so the
		// receiver class and request code must stay the same as where the alarm is scheduled.
		PendingIntent pi = PendingIntent.getBroadcast(alarmScheduler.context, 346,
				serverConnectionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		alarmScheduler.alarmManager.cancel(pi);

		// Sending "START" as false asks TimerService to stop, rather than calling stopService.
		Intent timerIntent = new Intent(context, TimerService.class);
		timerIntent.putExtra("START", false);
		context.startService(timerIntent);

		// The player is reset field by field: forced is cleared, the media player released, the
		// current sound dropped, and all queued handler work removed before audio is restored.
		if (moduleChecker.hasAlarmModule()) {
			AlarmPlayer player = pingHandler;
			player.releasePlayer();
			player.forced = false;
			SoundUtils.release(player.mediaPlayer);
			player.currentSound = null;
			player.handler.removeCallbacksAndMessages(null);
			player.restoreAudio();
		}

		// Session data is destroyed before the server logout call, so local state is already gone
		// whichever branch runs below.
		destroySession();

		context.stopService(new Intent(context, AppRegistrationIntentService.class));
		m_2.i0(context, MmpEvent.LOGOUT);

		// true skips the logout action and only runs ServerHandler.finalCleanUp; false sends the
		// logout, and its errors go to ErrorLogger while completion only logs.
		if (logoutOnErrorHandler) {
			serverHandler.finalCleanUp();
		} else {
			serverHandler.logout().b(new g.a.z.d.f_2(ErrorLogger.INSTANCE, LoginManager::logoutCompleted));
		}
		visitReminder.stop();
	}

	public final void saveSession(LoginReceivedData data) {
		Timber.d("Updating session");

		SessionUserPrefs prefs = sessionPreferences;
		// Everything below goes into one editor and is applied once; in one editor the last put of
		// a key wins, so an app parameter with the same name as an earlier key overrides it, and
		// later keys override app parameters.
		SharedPreferences.Editor editor = prefs.mPreferences.edit();
		editor.putString("NAME", data.personnelName);
		editor.putString("PERSONNEL_ID", data.personnelID);
		editor.putString("NATIONAL_ID", data.nationalId);
		editor.putString("EMPLOYEE_ID", data.employeeId);
		prefs.nullInt(editor, "timeToStoreFinishedVisits", data.timeToStoreFinishedVisits);
		prefs.nullString(editor, "requiredAppUrl", data.requiredAppUrlAndroid);
		prefs.nullString(editor, "requiredAppVersion", data.requiredAppVersionAndroid);
		prefs.nullInt(editor, "keyLockTimeout", data.keyLockTimeout);
		prefs.nullBoolean(editor, "pinCodeEnabled", data.pinCodeEnabled);
		prefs.nullInt(editor, "lssGracePeriod", data.lssGracePeriod);
		prefs.nullString(editor, "restAuthenticationToken", data.authorization);
		prefs.nullString(editor, "timezone", data.timeZone);
		prefs.nullString(editor, "tesVersion", data.tesVersion);
		// A null features list stores an empty set, so features from an earlier session are
		// replaced rather than kept.
		TreeSet<String> tesFeatures = new TreeSet<>();
		if (data.features != null) {
			tesFeatures.addAll(data.features);
		}
		editor.putStringSet("enabled_tes_features", tesFeatures);
		prefs.nullBoolean(editor, "autoUpgrade", data.autoUpgrade);
		prefs.nullBoolean(editor, "dm80Only", data.dm80Only);
		prefs.nullInt(editor, "beaconBatteryScanInterval", data.beaconBatteryScanInterval);
		prefs.nullInt(editor, "remainingPasswordDays", data.remainingPasswordDays);

		if (data.appParameters != null) {
			for (AppParameters pair : data.appParameters) {
				prefs.nullString(editor, pair.name, pair.value);
			}
		}

		// The external app configurations are stored as a single string produced by k_2.h.
		prefs.nullString(editor, "external_app_configurations", new k_2().h(data.externalAppConfigurations));

		// The reminder, keep-alive and sign settings come from data itself, not from dm80, but are
		// only written when a dm80 block is present; without one the earlier values stay in place.
		DM80Settings dm80 = data.dm80;
		if (dm80 != null) {
			prefs.nullString(editor, "dm80Version", dm80.version);
			TreeSet<String> dm80Features = new TreeSet<>();
			if (data.dm80.features != null) {
				dm80Features.addAll(data.dm80.features);
			}
			editor.putStringSet("enabled_dm80_features", dm80Features);
			prefs.nullInt(editor, "monitorReminderTimeout", data.monitorReminderTimeout);
			prefs.nullIntOrZero(editor, "presenceReminderDuration", data.presenceReminderDuration);
			prefs.nullIntOrZero(editor, "presenceReminderFrequency", data.presenceReminderFrequency);
			prefs.nullIntOrZero(editor, "ackPresenceReminderFrequency", data.ackPresenceReminderFrequency);
			prefs.nullIntOrZero(editor, "keepAliveInterval", data.keepAliveInterval);
			prefs.nullIntOrZero(editor, "plannedVisitReminderDelayMinutes", data.plannedVisitReminderDelayMinutes);
			prefs.nullIntOrZero(editor, "plannedVisitReminderCheckIntervalMinutes",
					data.plannedVisitReminderCheckIntervalMinutes);
			prefs.nullBoolean(editor, "signAlarmRfid", data.signAlarmRfid);
		}

		HashSet<ModuleType> allTheModules = new HashSet<>();

		// departments is iterated without a null check, so the reply must carry a list; NightRest
		// is removed from each department's own module list, so the departments saved further
		// below lack it too.
		for (DepartmentReceivedData department : data.departments) {
			if (department.modules.contains(ModuleType.NightRest)) {
				department.modules.remove(ModuleType.NightRest);
			}
			allTheModules.addAll(department.modules);
		}
		HashSet<String> modules = new HashSet<>();
		// Null module entries are skipped, and the HashSet collapses modules shared by several
		// departments into one name each.
		for (ModuleType module : allTheModules) {
			if (module != null) {
				modules.add(module.name());
			}
		}

		editor.putStringSet("ALL_MODULES", modules);
		// apply() updates the in-memory preferences at once, so hasCurrentAppVersion further below
		// already sees HAS_SESSION as true even before the disk write.
		editor.putBoolean("HAS_SESSION", true);
		editor.apply();

		// set the keep alive interval
		serverHandler.setKeepAliveInterval(data.keepAliveInterval);

		// load features
		featureChecker.loadFeatures(sessionPreferences);
		m_2.G0(sessionPreferences);
		// Runs on the data manager thread. The session realm is opened only when not yet usable,
		// and departments are saved before the alarm and reminder checks. sessionWatcher.setEnabled
		// and the service start below may run before this block finishes.
		dataManager.runOnDataManagerThread(() -> {
			// A fresh session realm gets the same exerciseCleanup with the stored retention value
			// that destroySession runs before clearing.
			if (!dataManager.isUsable()) {
				dataManager.setSessionRealm(sessionPreferences.getUsername(), sessionPreferences.getPersonnelId());
				dataManager.exerciseCleanup(sessionPreferences.getTimeToStoreFinishedVisits());
			}
			for (DepartmentReceivedData department : data.departments) {
				dataManager.saveDepartment(m_2.x0(department));
			}

			// moduleChecker reads module sets saved above, so these checks follow the departments
			// of this reply.
			if (moduleChecker.hasGlobalModule(Alarm)) {
				alarmScheduler.rescheduleMonitorAlarm();
				if (!m_2.O(sessionPreferences.getDm80Version()) && !settings.isPncMode()) {
					alarmScheduler.scheduleKeepAlive();
				}
			}

			if (featureChecker.isDm80FeatureEnabled(Dm80Feature.PlannedVisitReminder)) {
				visitReminder.start(sessionPreferences.getVisitReminderCheckIntervalMinutes(),
						sessionPreferences.getVisitReminderDelayMinutes());
			}
			startTimerService();
		});

		sessionWatcher.setEnabled(hasCurrentAppVersion());

		// Started on every saveSession; performLogout stops the same service.
		context.startService(new Intent(context, AppRegistrationIntentService.class));
	}

	public void ensureAlarmServices() {
		// Only when no alarms are stored are alarm work cancelled and the monitor alarm
		// rescheduled; otherwise nothing changes.
		if (dataManager.getAlarms().isEmpty()) {
			alarmScheduler.cancelAlarmWork();
			alarmScheduler.rescheduleMonitorAlarm();
		}
	}

	public void saveAlarmDepartments(List<Department> departmentsWithModuleAlarm) {
		// Lists keep duplicates and the department order, while the sets below collapse duplicate
		// ids and names.
		List<String> alarmDepartmentIds = new ArrayList<>();
		for (Department department : departmentsWithModuleAlarm) {
			alarmDepartmentIds.add(department.getId());
		}

		HashSet<String> departmentNames = new HashSet<>();
		HashSet<String> departmentIds = new HashSet<>();
		for (Department department : departmentsWithModuleAlarm) {
			departmentNames.add(department.getName());
			departmentIds.add(department.getId());
		}
		SharedPreferences.Editor editor = sessionPreferences.mPreferences.edit();
		// Ids and names are stored as separate sets, so their pairing is not kept in preferences.
		editor.putStringSet("ALARM_DEPARTMENT_ID", departmentIds);
		editor.putStringSet("ALARM_DEPARTMENT_NAME", departmentNames);
		editor.apply();

		// The local data manager is updated before the server is told, so the local choice holds
		// even if the server action fails.
		dataManager.setAlarmDepartments(alarmDepartmentIds);
		List<String> alarmDepartmentIdList = new ArrayList<>();
		for (Department dpt : departmentsWithModuleAlarm) {
			alarmDepartmentIdList.add(dpt.getId());
		}

		ServerActions serverActions = alarmSoundController;
		RegisterSelectedAlarmDepartmentAction action = new RegisterSelectedAlarmDepartmentAction();
		action.setRegisterAlarmDepartmentSentDataAndPersonnelId(alarmDepartmentIdList, serverActions.session.getPersonnelId());
		// Success and failure are only logged; a failed registration is not retried here.
		serverActions.serverHandler.addAction(action, serverActions.session.getDepartmentGuid())
				.z(response -> ServerActions.logAlarmDepartmentsSaved(alarmDepartmentIdList, (ResponseBody) response),
						throwable -> ServerActions.logAlarmDepartmentsSaveFailed(alarmDepartmentIdList, throwable));
		// Notified last, after preferences, data manager and server action have all received the
		// new ids.
		departmentStore.onAlarmDepartmentsSelected(alarmDepartmentIds);
	}

	/**
	 * Drops the previous department's alarm groups, so the drawer lists none until the new
	 * department's groups are saved.
	 */
	public void clearDepartmentData() {
		// Removes the two keys saveAlarmDepartments writes, in one edit.
		sessionPreferences.mPreferences.edit().remove("ALARM_DEPARTMENT_ID").remove("ALARM_DEPARTMENT_NAME").apply();
	}

	public void selectDepartment(Department department) {
		//if we selected a department, we should not be waiting for reinstall
		sessionRealmHolder.showReinstallPrompt = false;
		sessionRealmHolder.updateToolbar();

		SharedPreferences.Editor editor = sessionPreferences.mPreferences.edit();
		editor.putString("DEPARTMENT_GUID", department.getId());
		editor.putString("DEPARTMENT_NAME", department.getName());
		p2<RealmRole> roles = department.getRoles();
		TreeSet<String> roleNames = new TreeSet<>();
		for (RealmRole role : roles) {
			roleNames.add(role.getRole());
		}
		// Roles and modules are stored as sorted sets of names, replacing the previous
		// department's values.
		editor.putStringSet("ROLES", roleNames);
		p2<RealmModule> departmentModules = department.getModules();
		TreeSet<String> moduleNames = new TreeSet<>();
		for (RealmModule module : departmentModules) {
			moduleNames.add(module.getModule());
		}
		editor.putStringSet("MODULES", moduleNames);
		// Writing HAS_SESSION here too keeps the session flag set even if it was never set by
		// saveSession.
		editor.putBoolean("HAS_SESSION", true);
		editor.apply();

		// Removing the earlier task first means only one reinstall check is pending; selecting
		// again restarts the 5 second delay.
		sessionRealmHolder.uiHandler.removeCallbacks(sessionRealmHolder.pendingTask);
		sessionRealmHolder.pendingTask = () -> sessionRealmHolder.checkReinstallRequired();
		sessionRealmHolder.uiHandler.postDelayed(sessionRealmHolder.pendingTask, TimeUnit.SECONDS.toMillis(5));

		// Server registration, the token and department send, and the department notification only
		// happen when setDepartment returns true.
		if (dataManager.setDepartment(department.getId())) {
			String fcmToken = settings.getFcmToken();
			serverHandler.setSelectedDepartment(department.getId(), department.getName())
					.A(this::saveAlarmSettings, g.a.z.b.a.e_3, g.a.z.b.a.c, g.a.z.b.a.d);

			serverHandler.sendFcmTokenAndDepartment(fcmToken, department.getId(), department.getName());

			departmentStore.onDepartmentSelected(department);
		}
		// The alarm sound settings are loaded whenever the alarm module is present, even when
		// setDepartment returned false.
		if (moduleChecker.hasAlarmModule()) {
			ServerActions serverActions = alarmSoundController;
			Timber.i("ALARMSOUND - loadingREmoteAlarmSoundSettings()");
			LoadRemoteAlarmSoundSettings soundSettings = new LoadRemoteAlarmSoundSettings();
			soundSettings.setUserUuid(serverActions.session.getPersonnelId());
			serverActions.serverHandler.addAction(soundSettings, serverActions.session.getDepartmentGuid())
					.C(g.a.w.a.a.a()).v(g.a.w.a.a.a())
					.z(dto -> serverActions.saveAlarmSoundSettings((AlarmSoundSettingsDto) dto),
							throwable -> serverActions.handleAlarmSoundSettingsError(throwable));
		}
		// The alarm log is cleared on every selection, including a repeat of the same department.
		dataManager.clearAlarmLog();

		m_2.G0(sessionPreferences);
	}

	/**
	 * Turns the login reply into calls on the login presenter and view; every branch casts the
	 * callback to LoginPresenter.LoginResultHandler.
	 */
	public class LoginObserver implements v {
		public LoginCallback callback;

		public LoginObserver(LoginCallback loginCallback) {
			this.callback = loginCallback;
		}

		@Override
		public void onSubscribe(b_2 d) {
			loginDisposable = d;
		}

		@Override
		public void onSuccess(Object o) {
			LoginReceivedData data = (LoginReceivedData) o;
			// Only status "OK" continues the login; every other status shows the dialogs.
			switch (data.status) {
				case "OK": {
					m_2.i0(context, MmpEvent.LOGIN);
					LoginPresenter.LoginResultHandler resultHandler = (LoginPresenter.LoginResultHandler) callback;
					// The app-too-new path is taken when a DM80 version is stored and
					// VersionComparator ranks "-1" below it.
					if (!TextUtils.isEmpty(resultHandler.presenter.userSession.getDm80Version())
							&& new VersionComparator().compare("-1", resultHandler.presenter.userSession.getDm80Version()) == -1) {
						resultHandler.presenter.settingsStore.post(() -> resultHandler.onAppTooNew());
					} else {
						List<Department> departments = resultHandler.presenter.loginService.getDepartments();
						if (departments != null && !departments.isEmpty()) {
							LoginPresenter2 presenter = resultHandler.presenter;
							// Missing values read as "0" for the required version and an empty
							// URL.
							String requiredAppVersion = presenter.userSession.mPreferences.getString("requiredAppVersion", "0");
							presenter.appUrl = presenter.userSession.mPreferences.getString("requiredAppUrl", "");
							presenter.appVersion = requiredAppVersion;
							VersionComparator comparator = new VersionComparator();
							Timber.d("Current Appversion = %s", "1.0.2");
							presenter.view.hideDialog();
							// When "1.0.2" compares as 1 against the required version the privacy
							// view is shown; otherwise login continues and the battery scan may be
							// started.
							if (comparator.compare("1.0.2", requiredAppVersion) == 1) {
								presenter.view.showPrivacy();
							} else {
								presenter.continueAfterLogin();
								BatteryScanTrigger scanTrigger = presenter.connectionStore;
								// The interval is read in minutes with a default of 23. Example:
								// 23 × 60 × 1000 = 1,380,000 ms, so the first scan fires 23
								// minutes after now and then repeats every 23 minutes.
								int scanIntervalMinutes = presenter.userSession.mPreferences.getInt("beaconBatteryScanInterval", 23);
								if (!scanTrigger.hasStaffFeature()) {
									Timber.i("Feature Staff Security is not activated. (start)");
								} else {
									Timber.i("Start MiniBeacon_ battery status scan alarm.");
									Intent intent = new Intent(scanTrigger.context, BeaconBatteryReceiver.class);
									// Stored in the static field so performLogout can cancel the
									// same pending intent later.
									BatteryScanTrigger.pendingIntent = PendingIntent.getBroadcast(scanTrigger.context, 0, intent, 0);
									AlarmManager alarmManager = (AlarmManager) scanTrigger.context.getSystemService(Context.ALARM_SERVICE);
									long elapsedRealtime = SystemClock.elapsedRealtime();
									long interval = scanIntervalMinutes * 60 * 1000;
									alarmManager.setRepeating(2, elapsedRealtime + interval, interval, BatteryScanTrigger.pendingIntent);
								}
							}
						} else {
							// An empty or null department list ends the login with onNoDepartments
							// instead of continuing.
							resultHandler.presenter.settingsStore.post(() -> resultHandler.onNoDepartments());
						}
					}
					break;
				}
				default:
					((LoginPresenter.LoginResultHandler) callback).presenter.view.showDialogs();
					break;
			}
		}

		@Override
		public void onError(Throwable error) {
			// Each error type maps to one view action; anything not matched here falls to
			// showDialogs at the end.
			if (error instanceof Connection.BaseUrlInvalidException) {
				((LoginPresenter.LoginResultHandler) callback).onClientNotConfigured();
			} else if (error instanceof TimeoutException) {
				((LoginPresenter.LoginResultHandler) callback).presenter.view.showSettings();
			} else if (error instanceof ApiError) {
				ApiError apiError = (ApiError) error;
				LoginPresenter.LoginResultHandler resultHandler = (LoginPresenter.LoginResultHandler) callback;
				// "Unknown" and "OutdatedVersion" are handled before the dialog is hidden; every
				// other name hides the dialog first and is then routed below.
				switch (apiError.name) {
					case "Unknown":
						resultHandler.presenter.view.showDialogs();
						break;
					case "OutdatedVersion":
						resultHandler.presenter.handleLoginError(apiError);
						break;
					default:
						LoginPresenter2 presenter = resultHandler.presenter;
						presenter.view.hideDialog();
						switch (apiError.name) {
							case "TwoFactor_Rfid":
								presenter.view.enableLogin();
								break;
							case "TwoFactor_Yubico":
								presenter.view.hideOffline();
								break;
							case "PasswordExpired":
								presenter.view.showTerms();
								break;
							case "TwoFactor_Sms":
								presenter.view.showHelp();
								break;
							default:
								// Any other API error name is passed to showUsername as is.
								presenter.view.showUsername(apiError.name);
								break;
						}
						break;
				}
			} else if (error instanceof UnknownHostException) {
				((LoginPresenter.LoginResultHandler) callback).presenter.view.hideSplash();
			} else {
				((LoginPresenter.LoginResultHandler) callback).presenter.view.showDialogs();
			}
		}
	}

}
