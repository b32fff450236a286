/*
 * Drives the login screen. It checks the input, keeps the pending second factor in twoFactorType
 * and twoFactorCode, and passes credentials to LoginManager together with a LoginCallback whose
 * results reach the view. Federated sign-on enters through onLoginReceived, which builds and sends
 * the request itself. When a session exists, continueAfterLogin and selectDepartment pick a
 * department and route to the alarm department dialog, the password-expiry screen or the main
 * activity. Update requirements from a login error are kept in appUrl and appVersion until
 * hideLoading acts on them.
 */
package app.login;

import android.text.TextUtils;

import g.a.t;
import g.a.u;

import java.util.ArrayList;
import java.util.List;

import app.alarm.view.BaseView;
import app.bluetooth.MainThreadHandler;
import app.beacon.BatteryScanTrigger;
import ui.navigation.Navigator;
import app.session.IgnoreErrorConsumer;
import app.session.LoginManager;
import app.session.SessionUserPrefs;
import app.data.FeatureManager;
import app.data.ModulePermissions;
import app.alarm.service.ServerActions;

import timber.log.Timber;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Department;
import se.dravavia.utforarapp.data.models.SessionUser;
import se.dravavia.utforarapp.domain.Dm80Feature;
import se.dravavia.utforarapp.managers.reminder.VisitReminder;
import se.dravavia.utforarapp.tesrest.error.ApiError;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.LoginError;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.LoginSentData;
import se.dravavia.utforarapp.tesrest.tes.connection.Connection;
import se.dravavia.utforarapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;

public class LoginPresenter2 implements LoginPresenter
{

    public LoginView view;
    public LoginManager loginService;
    public SessionUserPrefs userSession;
    /**
     * Set to the literal None, Yubico or Rfid: showInfo and showAlert set it, and requestLogin
     * resets it. It is sent with password and federated logins; saveCredentials passes Sms
     * directly without storing it.
     */
    public String twoFactorType = "None";
    public String twoFactorCode;
    /**
     * Update URL and version taken from the last LoginError; hideLoading opens a download only
     * when appUrl is non-empty.
     */
    public String appUrl;
    public String appVersion;
    public Navigator departmentsRepository;
    public DataManager dataManager;
    public final ApplicationSettings applicationSettings;
    public final MainThreadHandler settingsStore;
    public BatteryScanTrigger connectionStore;
    public FeatureManager featureFlags;

    public LoginPresenter2(LoginManager loginService, SessionUserPrefs userSession, Navigator departmentsRepository,
                           DataManager dataManager,  MainThreadHandler settingsStore, ServerActions deviceStore,
                           BatteryScanTrigger connectionStore, FeatureManager featureFlags, ModulePermissions reminderStore,
                           VisitReminder visitReminder, final ApplicationSettings applicationSettings)
    {
        this.loginService = loginService;
        this.userSession = userSession;
        this.departmentsRepository = departmentsRepository;
        this.dataManager = dataManager;
        this.settingsStore = settingsStore;
        this.connectionStore = connectionStore;
        this.featureFlags = featureFlags;
        this.applicationSettings = applicationSettings;
    }

    @Override
    public void attachView(LoginView view)
    {
        this.view = (LoginView) view;
        // In form mode, fills the username suggestions with each stored session user's identifier
        // in dataManager order; federated mode has no username field, so nothing is sent.
        if (!applicationSettings.isFederatedAuth())
        {
            LoginView loginView = this.view;
            ArrayList<String> identifiers = new ArrayList<>();
            for (SessionUser user : dataManager.getSessionUsers())
            {
                identifiers.add(user.getIdentifier());
            }
            loginView.showLanguages(identifiers);
        }
    }

    @Override
    public void detachView()
    {

    }

    @Override
    public void clearFields()
    {
        if (userSession.hasSession())
        {
            continueAfterLogin();
        }
    }

    @Override
    public void onLoginReceived(LoginReceivedData loginReceivedData)
    {
        // Federated path: the user name comes from the sign-on result, and the password is empty
        // both in the saved session and in the login data.
        view.showNavigation();
        LoginManager loginService = this.loginService;
        // Local copies of the pending second factor are taken here and written into the login data
        // below.
        String twoFactorType = this.twoFactorType;
        String twoFactorCode = this.twoFactorCode;
        LoginCallback callback = new LoginCallback();
        Timber.i("Logging in with federated credentials..");
        String userName = loginReceivedData.userName;
        if (loginService.sessionState.isNetworkConnected())
        {
            loginService.sessionPreferences.saveSession(userName, "");
            List<ConnectionConfiguration> configurations = new ArrayList<>();
            try
            {
                // An invalid base URL ends the attempt through onClientNotConfigured, which shows
                // the not-configured error.
                configurations = loginService.buildConnectionConfigurations();
            }
            catch (Connection.BaseUrlInvalidException e)
            {
                callback.onClientNotConfigured();
                return;
            }
            LoginSentData loginSentData = loginService.buildLoginData(userName, "");
            loginSentData.twoFactor = twoFactorCode;
            loginSentData.twoFactorType = twoFactorType;
            // The phone security code is attached only when isPncMode is true.
            if (loginService.settings.isPncMode())
            {
                loginSentData.securityCode = loginService.settings.getPhoneSecurityCode();
            }
            // The lambda passes each response to loginService.handleLoginResponse, and the
            // LoginObserver built on callback receives the outcome.
            u loginRequest = loginService.serverHandler.login(configurations, loginSentData, false, loginReceivedData);
            t scheduler = g.a.b0.a.a_4;
            g.a.z.b.b_2.b(scheduler, "scheduler is null");
            new g.a.z.e.f.f_2<>(loginRequest, scheduler)
                    .d(response -> loginService.handleLoginResponse((LoginReceivedData) response))
                    .f(g.a.w.a.a.a())
                    .h(loginService.new LoginObserver(callback));
        }
        else
        {
            // With no network connection, no request is sent and the no-connection error is shown.
            view.showSplash();
        }
    }

    @Override
    public void showOffline()
    {
        // A reload is needed only in federated mode, where the sign-on page is the login form.
        if (applicationSettings.isFederatedAuth())
        {
            view.showOffline();
        }
    }

    @Override
    public void saveCredentials(String user, String secret, String code)
    {
        view.showNavigation();
        // The second factor is fixed to Sms with the code typed in the SMS dialog; the stored
        // twoFactorType is ignored.
        loginService.login(user, secret, "Sms", code, new LoginCallback());
    }

    @Override
    public void showDepartments(List<Department> safeList)
    {
        // Saves the alarm departments chosen in the department dialog.
        loginService.saveAlarmDepartments(safeList);
    }

    @Override
    public void onStart()
    {
        view = null;
    }

    @Override
    public void showError(ApiError error)
    {
        handleLoginError(error);
    }

    @Override
    public void onStop()
    {
        // Cancel a login request that is still running
        g.a.x.b_2 loginDisposable = loginService.loginDisposable;
        if (loginDisposable != null && !loginDisposable.f())
        {
            loginService.loginDisposable.b();
        }
    }

    @Override
    public void showInfo(String data)
    {
        // Stores a Yubico code; a later scan overwrites it, and requestLogin clears it.
        twoFactorCode = data;
        twoFactorType = "Yubico";
        view.showNoDepartment();
    }

    @Override
    public void hideLoading()
    {
        // With an update URL from handleLoginError, this opens the download dialog. Otherwise it
        // dismisses the current prompt and shows the download-not-found error.
        if (!TextUtils.isEmpty(appUrl))
        {
            departmentsRepository.openDownloadDialog(appUrl, appVersion);
        }
        else
        {
            view.showVersion();
            view.clearPassword();
        }
    }

    @Override
    public void requestLogin()
    {
        // Returns to a plain password login with no second factor.
        twoFactorType = "None";
        twoFactorCode = null;
    }

    @Override
    public void login(String username, String password)
    {
        LoginManager loginService = this.loginService;
        // The API version request starts before the input checks, so it runs even when the
        // username or password is empty.
        loginService.serverHandler.getDm80ApiVersion(loginService.settings.getFullPrimaryAddress(),
                loginService.settings.getPrimaryTransport(), loginService.settings.isPncMode())
                .A(version -> loginService.saveApiVersion(version), IgnoreErrorConsumer.INSTANCE,
                        g.a.z.b.a.c, g.a.z.b.a.d);
        // The username is checked first, so when both fields are empty only the username error
        // from disableLogin appears.
        if (TextUtils.isEmpty(username))
        {
            view.disableLogin();
        }
        else if (TextUtils.isEmpty(password))
        {
            view.showLicense();
        }
        else
        {
            view.showNavigation();
            Timber.d("View is going for null %s", this);
            // Sends the stored second factor: None unless a Yubico or RFID value was scanned since
            // the last reset.
            this.loginService.login(username, password, twoFactorType, twoFactorCode, new LoginCallback());
        }
    }

    @Override
    public void showMenu()
    {
        // The fragment calls this when the department choice is cancelled.
        loginService.performLogout(false);
    }

    @Override
    public void onRetry()
    {
        // Releases the view's listener before the login settings open.
        view.onDetachListener();
        departmentsRepository.openLoginSettings();
    }

    @Override
    public void showAlert(String data)
    {
        twoFactorCode = data;
        twoFactorType = "Rfid";
        // Stores an RFID code, replacing any Yubico code, because both share twoFactorCode and
        // twoFactorType.
        view.hideKeyboard();
    }

    public final void handleLoginError(ApiError error)
    {
        // The details are cast to LoginError, so details of another type would throw
        // ClassCastException. Non-null details are taken as an update requirement: the Android
        // version and URL are stored and the update prompt is shown. Null details give the
        // unknown-error message.
        LoginError loginError = (LoginError) error.getDetails();
        if (loginError != null)
        {
            String version;
            String url;
            version = loginError.requiredAppVersionAndroid;
            url = loginError.requiredAppUrlAndroid;
            appUrl = url;
            appVersion = version;
            Timber.d("Current Appversion = %s", "1.0.2");
            view.hideDialog();
            view.showForgotPassword();
        }
        else
        {
            view.hideDialog();
            view.showUsername("Unknown Error");
        }
    }

    public final boolean isDepartmentSelectionEnabled(Department department)
    {
        // True only when the alarm department selection feature is enabled and the department has
        // the Alarm module.
        return featureFlags.isDm80FeatureEnabled(Dm80Feature.AlarmDepartmentsSelection) && department.hasModule(
                Module.Alarm);
    }

    public final void continueAfterLogin()
    {
        // With more than one department the user chooses. Otherwise the first entry is selected
        // directly, so the list must hold at least one; get(0) on an empty list throws
        // IndexOutOfBoundsException.
        List<Department> safeList = loginService.getDepartments();
        if (safeList.size() > 1)
        {
            view.showDepartmentList(safeList);
            return;
        }

        if (featureFlags.isDm80FeatureEnabled(Dm80Feature.AlarmDepartmentsSelection) && !userSession.isDm80Only())
        {
            // With the feature on and a user who is not Dm80-only, the single-entry list is also
            // saved as alarm departments before selection.
            loginService.saveAlarmDepartments(safeList);
            selectDepartment(safeList.get(0));
        }
        else
        {
            selectDepartment(safeList.get(0));
        }
    }

    @Override
    public void selectDepartment(Department department)
    {
        // safeAlarmList holds only the chosen department; safeList is a copy of all departments
        // known to dataManager.
        List<Department> safeAlarmList = new ArrayList<>();
        safeAlarmList.add(department);
        List<Department> safeList = new ArrayList<>(dataManager.getDepartments());

        // Selection and colleague listener registration happen before any of the routing below.
        loginService.selectDepartment(department);
        loginService.registerColleagueListener();

        // A negative value skips the expiry screen; 0 or more shows it, so 5 remaining days passes
        // 5 to showPasswordExpiry.
        int passwordDays = userSession.getRemainingPasswordDays();

        // This branch saves nothing itself; the departments picked in the dialog reach
        // showDepartments later.
        if (isDepartmentSelectionEnabled(department) && safeList.size() > 1 && loginService.hasMultipleAlarmDepartments(safeList))
        {
            // Let the user pick which alarm departments to use
            view.openDepartmentDialog(department, loginService.getDepartments(), departmentsRepository, userSession);
        }
        else if (passwordDays >= 0)
        {
            if (isDepartmentSelectionEnabled(department) && !userSession.isDm80Only())
            {
                // Only the chosen department is saved as an alarm department here.
                loginService.saveAlarmDepartments(safeAlarmList);
            }
            departmentsRepository.showPasswordExpiry(passwordDays, applicationSettings.isFederatedAuth());
        }
        else // no passwordDays
        {
            if (isDepartmentSelectionEnabled(department) && !userSession.isDm80Only())
            {
                loginService.saveAlarmDepartments(safeAlarmList);
            }
            departmentsRepository.openMainActivity();
        }
    }

    /**
     * Login result handler bound to this presenter; the instance initializer sets the base
     * handler's presenter field, so every callback created in the login paths reports back here.
     */
    public class LoginCallback extends LoginPresenter.LoginResultHandler
    {
        {
            presenter = LoginPresenter2.this;
        }

        @Override
        public void onAppTooNew()
        {
            // Hides progress, warns that the app is too new, and logs out so no half-completed
            // session stays active.
            view.hideDialog();
            view.showRetry();
            loginService.logout();
        }

        public void onNoDepartments()
        {
            // Logs the missing departments, shows the no-departments alert, and then logs out.
            Object[] objectArray = new Object[0];
            Timber.e("Cannot login user without departments", objectArray);
            view.hideDialog();
            view.showMessages();
            loginService.logout();
        }

        @Override
        public void onClientNotConfigured()
        {
            // Shows the not-configured error after hiding the progress dialog.
            view.showWelcome();
        }
    }
}
