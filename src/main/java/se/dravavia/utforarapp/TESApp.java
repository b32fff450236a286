/*
 * Runs once at process start as the Android Application: it first screens the device for root and
 * kills its own process if any check trips, then wires up logging, crash reporting and the
 * dependency graph, and finally tries to resume a saved login session. The root screen is a chain
 * in which each stage runs only when every earlier stage found nothing, and the device counts as
 * clean only if the final stage is reached and passes. Later steps read the static components set
 * here, so they must be built before the session code casts and queries them. Session resume
 * rebuilds login data from stored preferences and hands it to the server handler together with the
 * rebuilt connection states.
 */
package se.dravavia.utforarapp;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.scottyab.rootbeer.RootBeerNative;

import d.r.b_2;

import io.realm.log.RealmLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;

import app.core.Analytics;
import app.core.CrashHandler;
import app.core.CrashlyticsTree;
import app.core.FileLogTree;
import app.core.RealmLogAdapter;
import app.di.component.AppModule;
import app.di.component.ComponentMarker;
import app.base.core.di.component.DaggerAppComponent;
import app.session.LoginManager;
import app.session.SessionUserPrefs;
import app.util.AppUtils;

import se.dravavia.utforarapp.background.services.KeepAliveService;
import se.dravavia.utforarapp.background.services.TESAppService;
import se.dravavia.utforarapp.domain.Dm80Feature;
import se.dravavia.utforarapp.tesrest.RestComponent;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.AppParameters;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.DM80Settings;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.utforarapp.tesrest.tes.connection.Connection;
import se.dravavia.utforarapp.tesrest.tes.connection.Dm80UuidPersister;
import se.dravavia.utforarapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import se.dravavia.utforarapp.tesrest.tes.connection.connectionstate.ConnectionState;
import timber.log.Timber;

public class TESApp extends b_2 {
    /**
     * These static fields are filled in onCreate for use elsewhere and stay null until it has run.
     */
    public static ComponentMarker appComponent;
    public static RestComponent restComponent;
    public static Analytics appSetup;

    public boolean active = true;

    @Override
    public void onCreate() {
        super.onCreate();
        Context context = getApplicationContext();
        // rootBeer is reused throughout: its b and a methods are called below, and its b field is
        // passed to the native checker as the debug-message flag.
        e.f.a.b_2 rootBeer = new e.f.a.b_2(context);
        List<String> shellsToCheck = new ArrayList<>(Arrays.asList(e.f.a.a.a));
        boolean isCompromised = false;

        // The arrays e.f.a.a.a and e.f.a.a.b are each handed to rootBeer.b, and a true result from
        // either marks the device compromised; the second array is tried only when the first
        // returns false.
        if (rootBeer.b(shellsToCheck)) {
            isCompromised = true;
        } else {
            shellsToCheck = new ArrayList<>(Arrays.asList(e.f.a.a.b));
            if (rootBeer.b(shellsToCheck)) {
                isCompromised = true;
            }
        }
        // rootBeer.a is asked about "su" only when both array checks returned false; it is asked
        // again with "magisk" in the final stage.
        if (!isCompromised && rootBeer.a("su")) {
            isCompromised = true;
        }
        if (!isCompromised) {
            // Treated as rooted unless every remaining check passes
            isCompromised = true;
            String[] result = null;
            Map<String, String> roSecureObs = new HashMap<>();
            roSecureObs.put("ro.debuggable", "1");
            roSecureObs.put("ro.secure", "0");
            Process getpropProcess = null;
            try {
                getpropProcess = Runtime.getRuntime().exec("getprop");
                InputStream inputstream = getpropProcess.getInputStream();

                if (inputstream != null) {
                    // The \A delimiter makes the Scanner return the whole stream as one token;
                    // empty output makes next() throw NoSuchElementException, which is caught and
                    // leaves result null, so this stage then finds nothing.
                    String propval = new Scanner(inputstream).useDelimiter("\\A").next();
                    result = propval.split("\n");
                }
            } catch (IOException | NoSuchElementException ex) {
                ex.printStackTrace();
            } finally {
                if (getpropProcess != null) getpropProcess.destroy();
            }
            boolean found = false;
            if (result == null) {
                found = false;
            } else {
                // Every output line is tested against both keys; for example "[ro.secure]: [0]"
                // contains "ro.secure" and "[0]", so found becomes true, the later stages are
                // skipped and isCompromised stays true.
                for (String line : result) {
                    for (String key : roSecureObs.keySet()) {
                        if (line.contains(key)) {
                            String obsLine = "[" + roSecureObs.get(key) + "]";
                            boolean present = line.contains(obsLine);
                            if (present) {
                                e.f.a.c.a.c(key + " = " + obsLine + " detected!");
                                found = true;
                            }
                        }
                    }
                }
            }
            if (!found) {
                String[] pathsArray = e.f.a.a.d;
                boolean mount = false;

                result = null;
                Process mountProcess = null;
                try {
                    // The mount listing is read the same way, with empty output or a failed exec
                    // leaving result null and the stage passing.
                    mountProcess = Runtime.getRuntime().exec("mount");
                    InputStream inputstream = mountProcess.getInputStream();
                    if (inputstream != null) {
                        String propval = new Scanner(inputstream).useDelimiter("\\A").next();
                        result = propval.split("\n");
                    }
                } catch (IOException | NoSuchElementException ex) {
                    ex.printStackTrace();
                } finally {
                    if (mountProcess != null) mountProcess.destroy();
                }
                if (result == null) {
                    mount = false;
                } else {
                    for (String line : result) {

                        // Lines are split on single spaces, so a line needs at least four fields:
                        // the second is taken as the mount point and the fourth as the
                        // comma-separated options, while shorter lines are logged through
                        // e.f.a.c.a.a and skipped.
                        String[] args = line.split(" ");

                        if (args.length < 4) {
                            e.f.a.c.a.a("Error formatting mount line: " + line);
                        } else {
                            String mountPoint = args[1];
                            String mountOptions = args[3];

                            // A mount point equal, ignoring case, to an entry of e.f.a.a.d with an
                            // option exactly "rw" sets mount; for options "rw,seclabel" the first
                            // option matches. The break leaves only the options loop, so later
                            // lines are still scanned and can log again.
                            for (String pathToCheck : pathsArray) {
                                if (mountPoint.equalsIgnoreCase(pathToCheck)) {
                                    for (String option : mountOptions.split(",")) {
                                        if (option.equalsIgnoreCase("rw")) {
                                            e.f.a.c.a.c(pathToCheck + " path is mounted with rw permissions! " + line);
                                            mount = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (!mount) {
                    String buildTags = Build.TAGS;
                    // A TAGS value containing "test-keys" skips every stage below, so
                    // isCompromised stays true; a null TAGS counts as passing.
                    if (!(buildTags != null && buildTags.contains("test-keys"))) {

                        boolean checkRw = false;
                        Process process = null;
                        try {
                            // Any line of output from "which su" counts as found; any Throwable,
                            // including a failing exec, is treated as not found, so this stage
                            // passes.
                            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
                            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                            if (in.readLine() != null) checkRw = true;
                            else checkRw = false;
                        } catch (Throwable t) {
                            checkRw = false;
                        } finally {
                            if (process != null) process.destroy();
                        }
                        if (!checkRw) {
                            boolean rootedDangerously = false;
                            // When the native library flag is false the native check is skipped
                            // after logging and counts as passing.
                            if (!RootBeerNative.a_4) {
                                e.f.a.c.a.a("We could not load the native library to test for root");
                            } else {
                                String[] pathsToCheck = e.f.a.a.a();
                                // Each entry returned by e.f.a.a.a() gets "su" appended directly
                                // with no separator added; checkForRoot returns a count, and any
                                // value above zero marks root.
                                String[] paths = new String[pathsToCheck.length];
                                for (int i = 0; i < paths.length; i++) {
                                    paths[i] = pathsToCheck[i] + "su";
                                }
                                RootBeerNative nativeRootBeer = new RootBeerNative();
                                try {
                                    nativeRootBeer.setLogDebugMessages(rootBeer.b);
                                    if (nativeRootBeer.checkForRoot(paths) > 0) {
                                        rootedDangerously = true;
                                    }
                                } catch (UnsatisfiedLinkError ule) {
                                    rootedDangerously = false;
                                }
                            }
                            // Only here, after every earlier stage has passed, is isCompromised
                            // reset to false.
                            if (!rootedDangerously && !rootBeer.a("magisk")) {
                                isCompromised = false;
                            }
                        }
                    }
                }
            }
        }
        // Killing its own process here keeps a flagged device from reaching the setup and session
        // code below.
        if (isCompromised) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        // Dm80UuidPersister is given the absolute path of the app's private files directory.
        Dm80UuidPersister.init(getFilesDir().getAbsolutePath());
        // An uncaught exception restarts the app at the login screen (with its "restarted" dialog).
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Thread.getDefaultUncaughtExceptionHandler(), getApplicationContext()));

        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // These keys attach fixed build details to every crash report sent after this point.
        crashlytics.setCustomKey("Version name", "1.0.2");
        crashlytics.setCustomKey("Version code", 10002);
        crashlytics.setCustomKey("Build type", "release");
        crashlytics.setCustomKey("Debug", false);
        crashlytics.setCustomKey("Flavor", "atesapp");
        crashlytics.setCustomKey("git hash", "b007ebd96");

        // From here on each Timber call reaches both planted trees.
        Timber.plant(new CrashlyticsTree());
        Timber.plant(new FileLogTree());
        g.b.j2.o0(getApplicationContext());
        // Native Realm loggers are cleared before the adapter is added, so Realm messages go only
        // to RealmLogAdapter at the level set in between.
        RealmLog.nativeClearLoggers();
        RealmLog.nativeSetLogLevel(3);
        RealmLog.nativeAddLogger(new RealmLogAdapter());
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // The REST component is built first because the app graph takes it as a dependency; its
        // user agent is "TESApp/" followed by the app version.
        restComponent = RestComponent.Initializer.init(connectivityManager, "TESApp" + "/" + AppUtils.getAppVersion(), getApplicationContext());
        appComponent = DaggerAppComponent.builder()
                .restComponent(restComponent)
                .appModule(new AppModule(this))
                .build();
        // Every cast to DaggerAppComponent here and below relies on appComponent being the
        // instance built just above.
        appSetup = ((DaggerAppComponent) appComponent).analytics.get();
        AppUtils.setCrashlyticsKeys(((DaggerAppComponent) appComponent).getApplicationSettings());
        // Crash reports get the stored session state now and again at the end, once the session
        // has been resumed or cleared.
        AppUtils.setCrashlyticsSession(((DaggerAppComponent) appComponent).getSessionState());
        // Start the service
        Intent serviceIntent = new Intent(this, TESAppService.class);

        // From Android O a service started this way must use startForegroundService, and the
        // service then has to call startForeground shortly after; older versions use plain
        // startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            startForegroundService(serviceIntent);
        else
            startService(serviceIntent);
        boolean isInSession = false;
        // A session is resumed only when the stored app version is current and a department is
        // saved; the session Realm is opened with the stored name and key before the department is
        // applied, and closed again if setDepartment returns false.
        if (((DaggerAppComponent) appComponent).newWorkflow().hasCurrentAppVersion() && !((DaggerAppComponent) appComponent).getSessionState().getDepartment().isEmpty()) {
            ((DaggerAppComponent) appComponent).getDataManager().setSessionRealm(((DaggerAppComponent) appComponent).getSessionState().getSessionRealmName(), ((DaggerAppComponent) appComponent).getSessionState().getSessionRealmKey());
            if (((DaggerAppComponent) appComponent).getDataManager().setDepartment(((DaggerAppComponent) appComponent).getSessionState().getDepartment())) {
                // Alarm departments are restored only when the matching DM80 feature is enabled,
                // and only after the department was accepted.
                if (((DaggerAppComponent) appComponent).getWorkerProvider().isDm80FeatureEnabled(Dm80Feature.AlarmDepartmentsSelection))
                    ((DaggerAppComponent) appComponent).getDataManager().setAlarmDepartments(((DaggerAppComponent) appComponent).getSessionState().getAlarmDepartments());
                isInSession = true;
            } else {
                ((DaggerAppComponent) appComponent).getDataManager().closeSessionRealm();
            }
        }
        // In the resume branch features are loaded before any connection state is built; otherwise
        // the stored session state is cleared, so a session that failed the checks above is not
        // kept.
        if (isInSession) {
            ((DaggerAppComponent) appComponent).getWorkerProvider().loadFeatures(((DaggerAppComponent) appComponent).getSessionState());
            LoginManager workflow = ((DaggerAppComponent) appComponent).newWorkflow();
            ConnectionState primaryConnectionState;
            List<ConnectionState> connectionStates = new ArrayList<>();
            try {
                // The primary connection state is built first from the primary address and
                // transport, then a secondary one only when a non-empty secondary address is
                // stored; both share the same token, personnel id and DM80-only flag.
                primaryConnectionState = workflow.createConnectionState(
                        new ConnectionConfiguration(workflow.settings.getFullPrimaryAddress(),
                                workflow.serverHandler.getUserAgent(),
                                workflow.settings.getPrimaryTransport(),
                                workflow.settings.isPncMode()),
                        workflow.sessionPreferences.getRestAuthenticationToken(),
                        workflow.sessionPreferences.getPersonnelId(), workflow.sessionPreferences.isDm80Only()
                );
                connectionStates.add(primaryConnectionState);
                if (!TextUtils.isEmpty(workflow.settings.getFullSecondaryAddress())) {
                    ConnectionState secondaryConnectionState;
                    secondaryConnectionState = workflow.createConnectionState(
                            new ConnectionConfiguration(workflow.settings.getFullSecondaryAddress(),
                                    workflow.serverHandler.getUserAgent(),
                                    workflow.settings.getSecondaryTransport(),
                                    workflow.settings.isPncMode()),
                            workflow.sessionPreferences.getRestAuthenticationToken(),
                            workflow.sessionPreferences.getPersonnelId(), workflow.sessionPreferences.isDm80Only()
                    );
                    connectionStates.add(secondaryConnectionState);
                }
            } catch (Connection.BaseUrlInvalidException ex) {
                // After an invalid base URL the error is handed to the workflow, but execution
                // continues, so restoreSession still runs with whatever states were added before
                // the throw, which can be none.
                workflow.handleSessionError(ex);
            }
            String registrationToken = workflow.settings.getFcmToken();
            // Rebuild the login data from the stored session preferences
            SessionUserPrefs prefs = workflow.sessionPreferences;
            // Each field falls back to the shown default when its preference is missing, for
            // example keyLockTimeout becomes 30, requiredAppVersionAndroid "0" and
            // beaconBatteryScanInterval 23.
            LoginReceivedData data = new LoginReceivedData();
            data.personnelName = prefs.getPersonnelName();
            data.personnelID = prefs.getPersonnelId();
            data.timeToStoreFinishedVisits = prefs.getTimeToStoreFinishedVisits();
            data.requiredAppUrlAndroid = prefs.mPreferences.getString("requiredAppUrl", "");
            data.requiredAppVersionAndroid = prefs.mPreferences.getString("requiredAppVersion", "0");
            data.keyLockTimeout = prefs.mPreferences.getInt("keyLockTimeout", 30);
            data.pinCodeEnabled = prefs.mPreferences.getBoolean("pinCodeEnabled", false);
            data.lssGracePeriod = prefs.mPreferences.getInt("lssGracePeriod", 0);
            data.authorization = prefs.getRestAuthenticationToken();
            data.timeZone = prefs.getTimeZone();
            data.tesVersion = prefs.mPreferences.getString("tesVersion", null);
            data.features = new ArrayList<>();
            // The stored TES feature set is copied into a fresh list, as the DM80 feature set is
            // below.
            data.features.addAll(prefs.getStringSet("enabled_tes_features"));
            data.autoUpgrade = prefs.mPreferences.getBoolean("autoUpgrade", false);
            data.dm80Only = prefs.isDm80Only();
            data.beaconBatteryScanInterval = prefs.mPreferences.getInt("beaconBatteryScanInterval", 23);
            data.dm80 = new DM80Settings();
            data.dm80.version = prefs.getDm80Version();
            data.dm80.features = new ArrayList<>();
            data.dm80.features.addAll(prefs.getStringSet("enabled_dm80_features"));
            data.monitorReminderTimeout = prefs.mPreferences.getInt("monitorReminderTimeout", 30);
            data.presenceReminderDuration = prefs.mPreferences.getInt("presenceReminderDuration", 15);
            data.presenceReminderFrequency = prefs.getPresenceReminderFrequency();
            data.ackPresenceReminderFrequency = prefs.mPreferences.getInt("ackPresenceReminderFrequency", 30);
            data.remainingPasswordDays = prefs.getRemainingPasswordDays();
            data.keepAliveInterval = prefs.mPreferences.getInt("keepAliveInterval", 20);
            data.plannedVisitReminderDelayMinutes = prefs.mPreferences.getInt("plannedVisitReminderDelayMinutes", 5);
            data.plannedVisitReminderCheckIntervalMinutes = prefs.mPreferences.getInt("plannedVisitReminderCheckIntervalMinutes", 5);
            data.signAlarmRfid = prefs.getSignAlarmRfid();
            // Only two app parameters are restored, each defaulting to "1" when not stored.
            ArrayList<AppParameters> appParameters = new ArrayList<>();
            appParameters.add(new AppParameters("ShowPlannedVisitTime", prefs.mPreferences.getString("ShowPlannedVisitTime", "1")));
            appParameters.add(new AppParameters("ShowTravelTime", prefs.mPreferences.getString("ShowTravelTime", "1")));
            data.appParameters = appParameters;
            data.nationalId = prefs.getNationalId();
            data.employeeId = prefs.getStringOrEmpty("EMPLOYEE_ID");
            // The department GUID is passed to restoreSession alongside the department name.
            String vNumber = workflow.sessionPreferences.getDepartmentGuid();
            // restoreSession is called with false for its second argument; a success is routed to
            // onSessionResumed and a failure to onLoginError on the same workflow object.
            workflow.serverHandler.restoreSession(connectionStates, false, workflow.sessionPreferences.getPersonnelId(), registrationToken, data, vNumber, workflow.sessionPreferences.getDepartmentName())
                    .subscribe(workflow::onSessionResumed, error -> workflow.onLoginError((Throwable) error));
            // KeepAliveService is started with the same Android O split as TESAppService, and only
            // in the resume branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                startForegroundService(KeepAliveService.createIntent(this));
            else
                startService(KeepAliveService.createIntent(this));
        } else {
            ((DaggerAppComponent) appComponent).getSessionState().clear();
        }
        // This repeat records the session state after the resume or clear above, and notifications
        // are then enabled only when the stored app version is current.
        AppUtils.setCrashlyticsSession(((DaggerAppComponent) appComponent).getSessionState());
        ((DaggerAppComponent) appComponent).notificationHelper.get().setEnabled(((DaggerAppComponent) appComponent).newWorkflow().hasCurrentAppVersion());
    }
}
