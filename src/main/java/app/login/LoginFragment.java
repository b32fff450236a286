/*
 * Runs the login screen in one of two modes chosen from ApplicationSettings: a federated mode that
 * loads a sign-on page in a WebView with a JavaScript bridge, or a form mode with username,
 * password, reset button and logo swapping while the keyboard is up. User actions go to the
 * presenter, and the presenter answers through the LoginView methods here, most of which hide the
 * progress dialog and show an error string or build a DialogBuilder prompt. Scanned values arrive
 * through the ValueListener registered in onResume and removed in onDestroyView, and are stored by
 * the presenter as a pending second factor. currentDialog holds the update prompt so a later call
 * can dismiss it.
 */
package app.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import d.b.k.a;

import g.a.n_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ui.base.BaseActivity;
import app.login.webview.HtmlExtractorBridge;
import app.login.webview.LoginResultHandler;
import app.login.webview.WebLoginController;
import ui.navigation.Navigator;
import app.session.SessionUserPrefs;
import app.di.component.AppComponent;
import app.core2.Marker;
import app.ui.base2.PresenterBaseFragment;
import app.ui.base2.ValueListener;
import app.ui.dialog.DialogBuilder;
import app.ui.keyboard.KeyboardToggler;
import app.util.AppUtils;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.activities.ChangePasswordActivity;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.models.Department;

public class LoginFragment extends PresenterBaseFragment<LoginPresenter, LoginView> implements LoginView, ValueListener
{

    /**
     * View fields are filled in setUpDependencies; in federated mode only rootView, actionBar and
     * webViewProgressBar are set, so methods that touch the form fields assume the form layout.
     */
    public a actionBar;
    public View rootView;
    public View webViewProgressBar;
    public AutoCompleteTextView usernameField;
    public EditText passwordField;
    public TextView twoFactorLabel;
    public TextView versionLabel;
    public ImageView resetButton;
    /**
     * Holds the last prompt from showForgotPassword or showPrivacy; showVersion dismisses it and
     * sets it back to null.
     */
    public DialogBuilder currentDialog;
    public ImageView logoView;
    public View companyNameView;
    public View smallLogoView;
    /**
     * Suggestion list built in showLanguages from the identifiers the presenter passes in.
     */
    public ArrayAdapter<String> usernameAdapter;

    // Enter key or the IME "done" action submits the login form
    public static boolean triggerLoginOnEnter(Button btnLogin, TextView v, int actionId, KeyEvent event)
    {
        // && binds tighter than ||, so this reads (event non-null and Enter) or Done; a Done
        // action clicks even when the event is null. The click runs the login button's listener,
        // the same path as a tap.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE)
        {
            btnLogin.performClick();
        }
        // false tells the editor the action was not consumed, so its default handling still runs.
        return false;
    }

    @Override
    public void hideDialog()
    {
        listener.hideDialog();
    }

    @Override
    public void showRetry()
    {
        // LoginPresenter2's onAppTooNew callback shows this warning and then logs the user out.
        AppUtils.showAlertDialogWithListener(getActivity(), R.string.warning, R.string.app_to_new, null);
    }

    @Override
    public void showNoDepartment()
    {
        // Shows the Yubico second-factor label and the reset button; presenter.showInfo calls this
        // after storing the scanned code.
        twoFactorLabel.setText(R.string.login_yubico);
        twoFactorLabel.setVisibility(View.VISIBLE);
        resetButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUpDependencies(View rootView, Bundle savedInstanceState)
    {

        // rootView is kept so showOffline and a cancelled department choice can find the WebView
        // again later.
        this.rootView = rootView;

        // The host activity must be a BaseActivity; the cast throws ClassCastException otherwise.
        actionBar = ((BaseActivity) getActivity()).A();

        // Federated mode inflates fragment_federated_login (see getLayoutId), and only the
        // progress bar and WebView are looked up from it; the method returns before any form
        // wiring.
        if (isFederatedLogin())
        {
            webViewProgressBar = rootView.findViewById(R.id.webViewProgressBar);

            if (actionBar != null)
            {
                actionBar.w();
            }

            loadSignOnWebView(rootView.findViewById(R.id.webView));
            return;
        }
        else
        {
            if (actionBar != null)
            {
                actionBar.f();
            }
        }

        // The form layout's root view must implement KeyboardToggler. The callbacks read
        // companyNameView, versionLabel, logoView and smallLogoView, which are assigned further
        // down, so they rely on running after this method completes.
        KeyboardToggler toggler = (KeyboardToggler) rootView;
        toggler.setKeyboardToggleListener(new KeyboardToggler.KeyboardToggleListener() {
            @Override
            public void onKeyboardShown()
            {
                companyNameView.setVisibility(View.GONE);
                versionLabel.setVisibility(View.GONE);
                logoView.setVisibility(View.GONE);
                smallLogoView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardHidden()
            {
                companyNameView.setVisibility(View.VISIBLE);
                versionLabel.setVisibility(View.VISIBLE);
                logoView.setVisibility(View.VISIBLE);
                smallLogoView.setVisibility(View.GONE);
            }
        });

        smallLogoView = rootView.findViewById(R.id.small_logo);

        twoFactorLabel = rootView.findViewById(R.id.twofac_label);

        usernameField = rootView.findViewById(R.id.username);
        passwordField = rootView.findViewById(R.id.password);

        logoView = rootView.findViewById(R.id.logo);

        // The settings icon and the settings menu item both call presenter.onRetry, which releases
        // the listener and opens the login settings.
        ImageView settings = rootView.findViewById(R.id.settings);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                presenter.onRetry();
            }
        });

        Button btnLogin = rootView.findViewById(R.id.login);

        btnLogin.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The username is trimmed but the password is passed as typed, so spaces in a
                // password are kept.
                presenter.login(usernameField.getText().toString().trim(), passwordField.getText().toString());
            }
        });

        resetButton = rootView.findViewById(R.id.reset_login);
        resetButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onResetClicked(view);
            }
        });

        companyNameView = rootView.findViewById(R.id.company_name);
        versionLabel = rootView.findViewById(R.id.version);
        String version = String.format("v. %s", AppUtils.getVersionName());
        versionLabel.setText(version);

        // Enter or Done in the password field clicks btnLogin, so keyboard submission and tapping
        // take the same path.
        passwordField.setOnEditorActionListener(new LoginEditorActionListener(btnLogin));

        TextWatcher loginWatcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Reset shows once either field has text and hides only when both are empty;
                // typing "a" in the username shows it, and deleting it again hides it if the
                // password is empty.
                if (usernameField.getText().length() > 0 || passwordField.getText().length() > 0)
                {
                    resetButton.setVisibility(View.VISIBLE);
                }
                else
                {
                    resetButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        // One watcher serves both fields because it rereads both lengths on every change.
        usernameField.addTextChangedListener(loginWatcher);
        passwordField.addTextChangedListener(loginWatcher);

    }

    @Override
    public void openDepartmentDialog(Department department, List<Department> departments, Navigator navigator, SessionUserPrefs userSession)
    {
        // The departments the user selects go to presenter.showDepartments, which saves them as
        // alarm departments.
        new AlarmDepartmentDialog (getActivity(), department, departments, navigator, userSession, true, new AlarmDepartmentDialog.AlarmSelectionListener()
        {
            @Override
            public void onSelected(Department safeDepartment, List<Department> safeList)
            {
                presenter.showDepartments(safeList);
            }
        }, isFederatedLogin()).show();
    }

    @Override
    public void injectComponent(Marker marker)
    {
        // marker must be a FeatureComponent or the cast throws. The inherited navigator,
        // messenger, preferences and screenTracker fields and the presenter are all taken from its
        // providers; presenter stays unset until this runs, and every click handler above calls
        // it.
        final AppComponent.SubComponent.FeatureComponent injector = (AppComponent.SubComponent.FeatureComponent) marker;
        // Hook up the dependencies
        navigator = injector.subComponent.appComponent().preferences.get();
        messenger = injector.subComponent.appComponent().toastHelperProvider.get();
        preferences = injector.subComponent.appComponent().modulePermissions.get();
        screenTracker = injector.subComponent.appComponent().analytics.get();
        presenter = injector.loginPresenter.get();
    }

    @Override
    public void showWelcome()
    {
        // Reached through the presenter's onClientNotConfigured callback, when the connection
        // configurations cannot be built because the base URL is invalid.
        listener.hideDialog();
        showError(R.string.login_client_no_config);
    }

    @Override
    public void showLicense()
    {
        // presenter.login calls this when the password is empty but the username is not.
        showError(R.string.no_password);
    }

    @Override
    public int getLayoutId()
    {
        // Reads the same setting as setUpDependencies, so the inflated layout and the wiring path
        // agree on the mode.
        return isFederatedLogin() ? R.layout.fragment_federated_login : R.layout.fragment_login;
    }

    @Override
    public void hideKeyboard()
    {
        // Shows the RFID second-factor label and the reset button; presenter.showAlert calls this
        // after storing a scanned RFID value.
        twoFactorLabel.setText(R.string.login_rfid);
        twoFactorLabel.setVisibility(View.VISIBLE);
        resetButton.setVisibility(View.VISIBLE);
    }

    public final boolean isFederatedLogin()
    {
        // The application-wide component is cast and queried on each call; nothing is cached, so
        // the answer follows the current settings.
        return ((AppComponent) TESApp.appComponent).getApplicationSettings().isFederatedAuth();
    }

    @Override
    public void showSettings()
    {
        listener.hideDialog();
        showError(R.string.login_login_timeout);
    }

    public void onResetClicked(View v)
    {
        // After the fields are emptied, LoginPresenter2.requestLogin resets the second factor to
        // None and drops any scanned code, so the next login sends only username and password.
        twoFactorLabel.setVisibility(View.GONE);
        resetButton.setVisibility(View.GONE);
        usernameField.setText("");
        passwordField.setText("");
        presenter.requestLogin();
    }

    @Override
    public void showHelp()
    {
        // Asks for an SMS code. The primary button sends the current username, password and typed
        // code to presenter.saveCredentials, which logs in with second factor Sms; the username is
        // not trimmed here, unlike the login button path.
        final DialogBuilder dialog = new DialogBuilder(getActivity());
        dialog.setTitleResource(R.string.login_twofac_sms);
        dialog.editText.setVisibility(View.VISIBLE);
        dialog.editText.setHint(R.string.login_sms_code);
        dialog.showCancelButton();
        dialog.setPrimaryButton(R.string.login, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                presenter.saveCredentials(usernameField.getText().toString(), passwordField.getText().toString(), dialog.getInput());
            }
        });
        dialog.show();
    }

    public void onCloseClicked(View v)
    {
        getActivity().finish();
    }

    @Override
    public void showUsername(String result)
    {
        // Maps a result code to a message. Any other string, including the "Unknown Error" passed
        // by handleLoginError, falls to the unknown-error text; a null result would throw
        // NullPointerException from the String switch.
        switch (result)
        {
            case "BadCredentials":
                showError(R.string.login_bad_credentials);
                return;
            case "PhoneBlocked":
                showError(R.string.login_bad_phone_number);
                return;
            case "NoPermissions":
                showError(R.string.login_no_permissions);
                return;
            case "AccountDisabled":
                showError(R.string.login_account_disabled);
                return;
            default:
                showError(R.string.login_unknown_error);
        }
    }

    @Override
    public void clearPassword()
    {
        // Shows the download-not-found error; presenter.hideLoading calls it when no update URL is
        // stored.
        showError(R.string.app_download_not_found);
    }

    @Override
    public void showForgotPassword()
    {
        // Update prompt shown by handleLoginError. OK goes to presenter.hideLoading, which opens
        // the download when an update URL is stored; Cancel goes to presenter.showOffline, which
        // reloads the sign-on page in federated mode.
        final DialogBuilder dialog = new DialogBuilder(getActivity());
        dialog.setMessageResource(R.string.application_update_mandatory);
        dialog.setCancelButton(R.string.cancel, new DialogBuilder.CancelCallback()
        {
            @Override
            public void onCancel()
            {
                presenter.showOffline();
            }
        });
        dialog.setPrimaryButton(R.string.ok, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                presenter.hideLoading();
            }
        });
        // Stored so showVersion can dismiss this prompt when hideLoading finds no download URL.
        currentDialog = dialog;
        dialog.show();
    }

    public final void showTwoFactorLabel(int stringId)
    {
        // The named factor string is inserted as the format argument of two_factor_required, so
        // enableLogin and hideOffline share one label text with different factors.
        twoFactorLabel.setText(getString(R.string.two_factor_required, getString(stringId)));
        twoFactorLabel.setVisibility(View.VISIBLE);
        resetButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVersion()
    {
        // Does nothing when no prompt is stored; otherwise it dismisses the prompt and clears the
        // reference, so a second call does nothing.
        if (currentDialog != null)
        {
            currentDialog.dialog.dismiss();
            currentDialog = null;
        }
    }

    /** The web login's host: the callbacks reach this fragment through it. */
    public interface LoginWebHost extends WebLoginController.WebLoginHost
    {
        LoginFragment getFragment();
    }

    public final void loadSignOnWebView(WebView webView)
    {
        // Each call builds a new controller on the given WebView and reinstalls the client and the
        // JavaScript bridge, so the same method serves the first load and the reloads from
        // showOffline and a cancelled department choice.
        WebLoginController controller = new WebLoginController(getActivity(), webView);
        controller.host = new LoginWebHost()
        {
            @Override
            public LoginFragment getFragment()
            {
                return LoginFragment.this;
            }
        };
        WebSettings settings = controller.webView.getSettings();
        // JavaScript must be on for the page to reach the HtmlViewer bridge registered below.
        settings.setJavaScriptEnabled(true);
        WebSettings viewportSettings = controller.webView.getSettings();
        viewportSettings.setUseWideViewPort(false);
        controller.webView.setWebViewClient(controller.webViewClient.getValue());
        // Start the sign-on page from a clean web session
        controller.webView.clearCache(true);
        controller.webView.clearHistory();
        controller.webView.clearFormData();
        // Removing all cookies drops any earlier sign-on session; removeAllCookies is given no
        // callback, and flush writes the cookie store to storage.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        WebView signOnView = controller.webView;
        ApplicationSettings appSettings = ((AppComponent) TESApp.appComponent).getApplicationSettings();
        String version = AppUtils.getVersionName();
        // The URL is the configured sign-on location with the app name and current version name
        // appended as query parameters; "?" is appended directly, so the location must not already
        // carry a query string.
        signOnView.loadUrl(appSettings.getSignOnServiceLocation() + "?app=TESApp&version=" + version);
        // The bridge is exposed to page scripts as HtmlViewer, and what it extracts is passed to a
        // LoginResultHandler bound to this controller.
        controller.webView.addJavascriptInterface(new HtmlExtractorBridge(new LoginResultHandler(controller)), "HtmlViewer");
    }

    @Override
    public void enableLogin()
    {
        // Shows the RFID tag as the required second factor, with the reset button.
        showTwoFactorLabel(R.string.rfid_tag);
    }

    @Override
    public void disableLogin()
    {
        // presenter.login calls this when the username is empty; it is checked before the
        // password.
        showError(R.string.no_username);
    }

    @Override
    public void onValueChanged(String value)
    {
        // A scanned value becomes the RFID code: LoginPresenter2.showAlert stores it with type
        // Rfid and calls hideKeyboard to show the label.
        presenter.showAlert(value);
    }

    @Override
    public void showSplash()
    {
        listener.hideDialog();
        // LoginPresenter2.onLoginReceived calls this when there is no network connection.
        showError(R.string.login_no_connection);
    }

    @Override
    public void hideSplash()
    {
        // The first lambda hides the progress dialog and shows the unknown-host error; the second
        // lambda, which takes the Throwable, does nothing.
        n_2.s(0).f(1L, TimeUnit.SECONDS).z(integer ->
        {
            listener.hideDialog();
            showError(R.string.login_unknown_host);
        }, throwable ->
        {
        });
    }

    @Override
    public void showDialogs()
    {
        listener.hideDialog();
        showError(R.string.login_connection_failed);
    }

    @Override
    public void showLanguages(List<String> languages)
    {
        // The list holds the stored session users' identifiers (see LoginPresenter2.attachView);
        // threshold 1 shows suggestions after the first typed character.
        usernameAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, languages);
        usernameField.setAdapter(usernameAdapter);
        usernameField.setThreshold(1);
    }

    @Override
    public void showOffline()
    {
        // Posted to the UI thread because WebView calls must run there. The WebView is looked up
        // from rootView again, so this assumes the federated layout.
        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                WebView webView = rootView.findViewById(R.id.webView);
                loadSignOnWebView(webView);
            }
        });
    }

    @Override
    public void hideOffline()
    {
        // Shows the Yubico key as the required second factor, with the reset button.
        showTwoFactorLabel(R.string.yubico);
    }

    @Override
    public void showMessages()
    {
        // The presenter's onNoDepartments callback shows this alert and then logs the user out.
        AppUtils.showAlertDialogWithListener(getActivity(), R.string.warning, R.string.no_departments, null);
    }

    @Override
    public void onValueCleared(String scannedValue)
    {
        // LoginPresenter2.showInfo stores the value as a Yubico code and shows its label through
        // showNoDepartment.
        presenter.showInfo(scannedValue);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // This removal pairs with addValueListener in onResume; because it happens when the view
        // is destroyed, scans still arrive while the fragment is paused.
        listener.removeValueListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.settings)
        {
            presenter.onRetry();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        listener.addValueListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showNavigation()
    {
        // The presenter calls this just before it starts a login request.
        listener.showMessage(R.string.login_logging_in);
    }

    @Override
    public void showDepartmentList(final List<Department> departments)
    {
        // Shown when the user has more than one department. A choice goes to
        // presenter.selectDepartment; cancelling calls presenter.showMenu, which logs out, and in
        // federated mode reloads the sign-on page so the user can start over.
        new DepartmentChoiceDialog(getActivity(), departments, new DepartmentChoiceDialog.DepartmentChoiceListener()
        {
            @Override
            public void onDepartmentChosen(Department department)
            {
                presenter.selectDepartment(department);
            }

            @Override
            public void onCancel()
            {
                presenter.showMenu();
                if (isFederatedLogin())
                {
                    WebView webView = rootView.findViewById(R.id.webView);
                    loadSignOnWebView(webView);
                }
            }
        }
        ).show();
    }

    @Override
    public void showTerms()
    {
        // Password-expiry prompt. The primary button opens ChangePasswordActivity and empties the
        // password field.
        final DialogBuilder dialog = new DialogBuilder(getActivity());
        dialog.setTitleResource(R.string.password_expire_title);
        dialog.setMessageResource(R.string.change_password_contain);
        dialog.showCancelButton();
        dialog.setPrimaryButton(R.string.change_password, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ChangePasswordActivity.start(getActivity());
                passwordField.setText("");
            }
        });
        dialog.show();
    }

    @Override
    public void showPrivacy()
    {
        // Built like showForgotPassword, but Cancel calls presenter.clearFields, which continues
        // after login when a session already exists, instead of reloading the sign-on page.
        final DialogBuilder dialog = new DialogBuilder(getActivity());
        dialog.setMessageResource(R.string.new_application);
        dialog.setCancelButton(R.string.cancel, new DialogBuilder.CancelCallback()
        {
            @Override
            public void onCancel()
            {
                presenter.clearFields();
            }
        });
        dialog.setPrimaryButton(R.string.ok, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                presenter.hideLoading();
            }
        });
        currentDialog = dialog;
        dialog.show();
    }

    @Override
    public void onDetachListener()
    {
        // presenter.onRetry calls this before it opens the login settings.
        listener.release();
    }

    @Override
    public String getScreenName()
    {
        return "Login";
    }
}
