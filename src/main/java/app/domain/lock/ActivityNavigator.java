package app.domain.lock;

import android.app.Activity;
import android.content.Intent;

import app.data.ModulePermissions;
import app.session.LoginManager;
import app.ui.base.BaseActivity;

import timber.log.Timber;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.activities.AlarmActivity;
import se.dravavia.utforarapp.activities.LssActivity;
import se.dravavia.utforarapp.activities.MainActivity;
import se.dravavia.utforarapp.activities.MainTabletActivity;
import se.dravavia.utforarapp.data.ApplicationSettings;

import app.util.AppUtils;

/**
 * Class responsible for navigating to the home activity based on the user's permissions.
 */
public class ActivityNavigator {

    public ModulePermissions activityProvider;
    public LoginManager loginController;
    public ApplicationSettings settings;

    public ActivityNavigator(ModulePermissions moduleProvider, LoginManager loginController, ApplicationSettings settings) {
        this.activityProvider = moduleProvider;
        this.loginController = loginController;
        this.settings = settings;
    }

    /**
     * @return if the home activity for the current permissions is one of the top level activities
     */
    public boolean isOnMainScreen() {
        // Depends only on the permissions, not on the activity actually showing. A null home class
        // counts as false.
        Class<? extends BaseActivity> currentHomeActivity = AppUtils.getHomeActivityClass(activityProvider);
        return currentHomeActivity == MainActivity.class || currentHomeActivity == LssActivity.class || currentHomeActivity == AlarmActivity.class
                || currentHomeActivity == MainTabletActivity.class;
    }

    /**
     * Leaves the app from its root screen: the task goes to the background and the session stays.
     */
    public void exit(Activity currentActivity) {
        currentActivity.moveTaskToBack(true);
    }

    public final <T extends BaseActivity> void navigateTo(Activity currentActivity, Class<T> targetActivity) {
        Intent intent = new Intent(currentActivity, targetActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The restart marker is passed on once and then removed from the current intent, so a
        // second navigation from the same activity will not carry it.
        if (currentActivity.getIntent().hasExtra("intent_restarted")) {
            intent.putExtra("intent_restarted", currentActivity.getIntent().getBooleanExtra("intent_restarted", false));
            currentActivity.getIntent().removeExtra("intent_restarted");
        }

        currentActivity.startActivity(intent);
    }

    /**
     * Navigate to the home activity based on the user's permissions.
     *
     * @param currentActivity - The activity currently used.
     */
    public void navigateHome(BaseActivity currentActivity) {

        // The current activity is finished in PNC mode with the alarm module, or when home is a
        // top-level screen or the current activity is MainActivity or LssActivity. Otherwise it is
        // left running.
        boolean exit = false;

        if (settings.isPncMode() && activityProvider.hasAlarmModule()) {
            exit = true;
        } else if (isOnMainScreen() || currentActivity instanceof MainActivity || currentActivity instanceof LssActivity) {
            exit = true;
        }

        if (exit) {
            currentActivity.finish();
        }

        boolean success = false;
        boolean openHome = true;

        // In PNC mode the home activity is only opened after the alarm activity.
        if (settings.isPncMode()) {
            // With the alarm module, AlarmActivity is started and then the home activity as well.
            // Without it nothing is opened, success stays false and the user is logged out.
            if (activityProvider.hasAlarmModule()) {
                navigateTo(currentActivity, AlarmActivity.class);
            } else {
                openHome = false;
            }
        }

        if (openHome) {
            Class<? extends BaseActivity> activityClass = AppUtils.getHomeActivityClass(activityProvider);
            if (activityClass != null) {
                navigateTo(currentActivity, activityClass);
                // Success requires the home activity to be one of the three top-level screens. Any
                // other home class is still started, but the user is then logged out.
                success = isOnMainScreen();
            }
        }

        if (!success) {
            Timber.w("Seems like we are trying to navigate with no known permissions?");
            currentActivity.showErrorMessage(R.string.login_no_permissions);
            loginController.performLogout(false);
        }
    }
}
