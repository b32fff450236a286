package app.alarm.view;

import android.app.ProgressDialog;

import java.util.List;

import app.model.lockitem.ServiceGroup;

import se.dravavia.utforarapp.data.models.Alarm;
import se.dravavia.utforarapp.data.models.AlarmState;
import se.dravavia.utforarapp.data.models.ColleagueInfo;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.ExternalAppConfiguration;
import se.dravavia.utforarapp.tesrest.model.generaldata.PatientScheduleDto;

/**
 * Main screen contract. It extends CameraView and through it ErrorView, so showError(String) here
 * is an overload of ErrorView's showError(String, boolean), and both must be implemented. Most
 * states come as show and hide pairs that are toggled separately: syncing, refresh, offline, no
 * data, no network and loader. Alarms are changed one at a time through showAlarm, updateAlarm and
 * removeAlarm, or all at once with clearAlarms, and setBadgeCount takes the number of alarms as an
 * int. createProgressDialog is the only method that returns a value, an Android ProgressDialog
 * built by the view. setBusy(true) means the UI should be disabled. refreshData and reload sit
 * next to the refresh call inherited from CameraView.
 */
public interface MainView extends CameraView
{
    /**
     * Show the main menu
     */
     void showMainMenu();

    /**
     * Open all alarms
     */
     void openAlarms();

    /**
     * Open messages view
     */
     void openMessages();

    /**
     * Show dialog to edit app settings
     */
     void openSettings();

    /**
     * Logout this user
     */
     void logout();

    /**
     * Reload this screen
     */
     void reload();

    /**
     * Show that sync is on
     */
     void showSyncing();

    /**
     * Hide that sync is on
     */
     void hideSyncing();

    /**
     * Refresh schedule
     */
     void showRefresh();

    /**
     * Hide refresh of schedule
     */
     void hideRefresh();

    /**
     * Show offline text
     */
     void showOffline();

    /**
     * Hide offline text
     */
     void hideOffline();

    /**
     * Show no data text
     */
     void showNoData();

    /**
     * Hide no data text
     */
     void hideNoData();

    /**
     * Show a list of schedule dots
     * @param dtos the schedule dots
     */
     void showSchedule(List<PatientScheduleDto> dtos);
    /**
     * Show name of logged in user
     * @param name the name of the user
     */
     void showUserName(String name);

    /**
     * Enable or disable sync button
     * @param enable sync
     */
     void setSyncEnabled(boolean enable);

    /**
     * Show no network description
     */
     void showNoNetwork();

    /**
     * Hide no network description
     */
     void hideNoNetwork();

    /**
     * Show list of colleague that are online
     * @param colleagues list
     */
     void showColleagues(List<ColleagueInfo> colleagues);

    /**
     * Set if notifications should be enabled or disabled
     * @param enabled
     */
     void setNotificationsEnabled(boolean enabled);

    /**
     * Show version text
     * @param versionText of text
     */
     void showVersion(String versionText);

    /**
     * Show services groups for patient group
     * @param services for a person group
     */
     void showServiceGroups(List<ServiceGroup> services);

    /**
     * Show app title
     * @param title to set
     */
     void showTitle(String title);

    /**
     * Show loader
     */
     void showLoader();

    /**
     * Hide loader
     */
     void hideLoader();

    /**
     * Show current alarm state
     * @param state the state
     */
     void showAlarmState(AlarmState state);

    /**
     * Show the current alarm
     * @param alarm the state
     */
     void showAlarm(Alarm alarm);

    /**
     * Show and enable external apps view
     * @param apps list
     */
     void showExternalApps(List<ExternalAppConfiguration> apps);

    /**
     * Update an alarm
     * @param alarm to update
     */
     void updateAlarm(Alarm alarm);

     /**
      * Remove an alarm
      * @param alarm to delete
      */
     void removeAlarm(Alarm alarm);

     /**
      * Clear all alarms
      */
     void clearAlarms();

    /**
     * Set number of alarms in badge
     * @param numAlarms
     */
     void setBadgeCount(int numAlarms);

    /**
     * Show current state
     */
     void showStatus(String status);

    /**
     * Show a hint
     */
     void showHint(String hint);

    /**
     * Show that there is no schedule data available
     */
     void showEmpty();

    /**
     * Create a progress dialog
     * @return the created dialog
     */
     ProgressDialog createProgressDialog();

    /**
     * Shows a message with the specified string.
     *
     * @param message String the message to show
     */
     void showError(String message);

    /**
     * Sets the busy state
     *
     * @param busy boolean that describes if the UI should be disabled
     */
     void setBusy(boolean busy);

    /**
     * Refresh schedule and other tasks
     */
     void refreshData();

    /**
     * Make app show welcome to this user
     */
     void showWelcome();

    /**
     * Set locked state
     */
     void setLocked(boolean locked);

    /**
     * Online or not
     * @param enabled
     */
     void setOnline(boolean enabled);

    /**
     * Enable or disable alarms
     * @param enabled
     */
     void setAlarmsEnabled(boolean enabled);

    /**
     * Show name of current visible label
     * @param name
     */
     void showLabel(String name);

    /**
     * Show schedule alert
     * @param title
     * @param message
     */
     void showAlert(String title, String message);
}
