/*
 * Ties an activity to a live session. Each onResume checks the session and the data manager,
 * forcing a logout to the login screen when either fails. With a valid session it shows a PIN lock
 * after too long idle, timed against the LAST_ACTIVITY stamp that onPause writes. The flag
 * pinDialogShowing links the lock dialog, onPause, onNewIntent and onUnlock. A "finish_activity"
 * broadcast closes the activity. Subclasses hook onSessionResumed, onSessionPaused and
 * canShowPinLock.
 */
package app.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import app.util.AppUtils;

import app.di.component.AppComponent;
import app.ui.login.LockScreenDialog;
import app.session.LoginManager;
import app.session.SessionUserPrefs;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.activities.LoginActivity;
import se.dravavia.utforarapp.activities.base.InvalidSessionException;
import timber.log.Timber;

/**
 * Session Activity has a valid session to use it.
 */
public abstract class SessionActivity extends BaseActivity implements LockScreenDialog.LockScreenPresenter {

    /**
     * Set when the lock is shown; dismissed by a correct unlock.
     */
    public LockScreenDialog pinDialog;

    /**
     * Recomputed on every onResume; onPause calls onSessionPaused only if the last resume found a
     * valid session.
     */
    public boolean sessionValid;

    public FinishReceiver finishReceiver = new FinishReceiver();

    /**
     * True from showing the lock until a correct unlock. Meanwhile LAST_ACTIVITY is not refreshed
     * and new intents are refused with a message.
     */
    public boolean pinDialogShowing = false;

    public void onSessionResumed() {

    }

    /**
     * Subclasses return false to skip the PIN lock.
     */
    public boolean canShowPinLock() {
        return true;
    }

    public void onSessionPaused() {

    }

    @Override
    public void onSwitchUser() {
        final Intent intent = new Intent(this, LoginActivity.class);

        AppUtils.logoutViaActivity(this, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter finishFilter = new IntentFilter("finish_activity");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(finishReceiver, finishFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(finishReceiver, finishFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterReceiver(finishReceiver);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Without a session or a usable data manager the intent is dropped. While locked, a
        // message replaces normal handling.
        if (deviceSettings.hasSession() && dataManager.isUsable()) {
            if (!pinDialogShowing) {
                super.onNewIntent(intent);
            } else {
                showInfoMessage(R.string.rfid_not_now);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (!pinDialogShowing) {
            // Not refreshed while locked, so idle time keeps counting from before the lock.
            deviceSettings.edit("LAST_ACTIVITY", System.currentTimeMillis());
        }
        if (sessionValid) {
            onSessionPaused();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        sessionValid = deviceSettings.hasSession() && dataManager.isUsable();

        if (sessionValid) {
            if (canShowPinLock()) {
                SessionUserPrefs settings = deviceSettings;
                boolean pinCodeEnabled = settings
                        .mPreferences.getBoolean("pinCodeEnabled", false);
                // A stamp of 0 means no recorded activity and never locks.
                boolean hasLastActivity = settings.getLastActivity() > 0;
                boolean futureActivity = System.currentTimeMillis() < settings.getLastActivity();
                // Example with the default 30: the limit is 30000 ms. Resuming 45000 ms after the
                // stamp gives 45000 > 30000 and locks. A stamp later than the clock also locks.
                boolean timeoutElapsed = (System.currentTimeMillis() - settings.getLastActivity())
                        > (settings.mPreferences.getInt("keyLockTimeout", 30) * 1000);
               
               // The pinDialogShowing test keeps repeated resumes from stacking dialogs.
               if (pinCodeEnabled && hasLastActivity && (futureActivity || timeoutElapsed) && !pinDialogShowing) {
                   pinDialogShowing = true;
                   String user = deviceSettings.getName();
                   pinDialog = new LockScreenDialog();
                   Bundle bundle = new Bundle();
                   bundle.putString("username", user);
                   pinDialog.setArguments(bundle);
                   showDialogFragment(pinDialog);
               }

            }
            onSessionResumed();
        } else {
            final String message = "Somethings wrong, forcing logout. Session: %b DataManager: %b ";
            final Object[] args = new Object[]{
                    deviceSettings.hasSession(),
                    dataManager.isUsable()
            };
            // Logs both check results with an InvalidSessionException, then logs out with
            // session_issue as the login screen's error.
            Timber.e(new InvalidSessionException(), message, args);

            final Intent intent = new Intent(this, LoginActivity.class);

            intent.putExtra("session_error_message", R.string.session_issue);

            AppUtils.logoutViaActivity(this, intent);
        }
    }

    @Override
    public void onUnlock(String password) {
        LoginManager sessionSettings = ((AppComponent) appComponent).newWorkflow();
        // Federated accounts get the invalid-username message, others the invalid-password one. On
        // failure the dialog stays and pinDialogShowing stays true. release() runs in both cases.
        if (!sessionSettings.sessionPreferences.checkPassword(password, sessionSettings.settings.isFederatedAuth())) {
           showErrorMessage(((AppComponent) TESApp.appComponent).getApplicationSettings().isFederatedAuth().booleanValue() ? R.string.inactivity_invalid_username : R.string.inactivity_invalid_password);
        } else {
           pinDialog.dismiss();
           pinDialogShowing = false;
        }
        release();
    }

    public class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishes only on the "finish_activity" action, the one the filter registered in
            // onCreate.
            if (intent.getAction().equals("finish_activity")) {
                finish();
            }
        }
    }
}
