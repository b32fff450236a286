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
     void showLaunchCamera();

    /**
     * Open all alarms
     */
     void showMedicalAlarmType();

    /**
     * Open messages view
     */
     void showAlarmFinished();

    /**
     * Show dialog to edit app settings
     */
     void showLaunchInfo();

    /**
     * Logout this user
     */
     void close();

    /**
     * Reload this screen
     */
     void hideLaunchInfo();

    /**
     * Show that sync is on
     */
     void showReasonText();

    /**
     * Hide that sync is on
     */
     void showActionText();

    /**
     * Refresh schedule
     */
     void showAcceptText();

    /**
     * Hide refresh of schedule
     */
     void showPresenceText();

    /**
     * Show offline text
     */
     void showCallbackDialog();

    /**
     * Hide offline text
     */
     void showCallNotReceived();

    /**
     * Show no data text
     */
     void showPresenceStarted();

    /**
     * Hide no data text
     */
     void showMaxPresenceError();

    /**
     * Show a list of schedule dots
     * @param dtos the schedule dots
     */
     void setPatientSchedules(List<PatientScheduleDto> dtos);
    /**
     * Show name of logged in user
     * @param name the name of the user
     */
     void setTypeText(String name);

    /**
     * Enable or disable sync button
     * @param enable sync
     */
     void setForwardEnabled(boolean enable);

    /**
     * Show no network description
     */
     void showRfidAcknowledgeError();

    /**
     * Hide no network description
     */
     void showPresenceRfidError();

    /**
     * Show list of colleague that are online
     * @param colleagues list
     */
     void showColleagueList(List<ColleagueInfo> colleagues);

    /**
     * Set if notifications should be enabled or disabled
     * @param enabled
     */
     void setForwardButtonVisible(boolean enabled);

    /**
     * Show version text
     * @param versionText of text
     */
     void showAssignedTo(String versionText);

    /**
     * Show services groups for patient group
     * @param services for a person group
     */
     void showServiceSelection(List<ServiceGroup> services);

    /**
     * Show app title
     * @param title to set
     */
     void setRoomText(String title);

    /**
     * Show loader
     */
     void showRfidWrongTag();

    /**
     * Hide loader
     */
     void hideLoading();

    /**
     * Show current alarm state
     * @param state the state
     */
     void setAlarmState(AlarmState state);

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
     void showIndoorPositions(Alarm alarm);

     /**
      * Remove an alarm
      * @param alarm to delete
      */
     void showGeoCoordinates(Alarm alarm);

     /**
      * Clear all alarms
      */
     void showReasonRequired();

    /**
     * Set number of alarms in badge
     * @param numAlarms
     */
     void showToast(int numAlarms);

    /**
     * Show current state
     */
     void applyAlarmColor(String status);

    /**
     * Show a hint
     */
     void showPresenceScanned(String hint);

    /**
     * Show that there is no schedule data available
     */
     void showExternalConfigError();

    /**
     * Create a progress dialog
     * @return the created dialog
     */
     ProgressDialog createWaitingDialog();

    /**
     * Shows a message with the specified string.
     *
     * @param message String the message to show
     */
     void showMessage(String message);

    /**
     * Sets the busy state
     *
     * @param busy boolean that describes if the UI should be disabled
     */
     void setAssistanceVisible(boolean busy);

    /**
     * Refresh schedule and other tasks
     */
     void showAssistanceFailed();

    /**
     * Make app show welcome to this user
     */
     void showColleaguesUnavailable();

    /**
     * Set locked state
     */
     void setAdditionalInfoVisible(boolean locked);

    /**
     * Online or not
     * @param enabled
     */
     void setSendBackVisible(boolean enabled);

    /**
     * Enable or disable alarms
     * @param enabled
     */
     void setActionButtonsVisible(boolean enabled);

    /**
     * Show name of current visible label
     * @param name
     */
     void showGeoLocation(String name);

    /**
     * Show schedule alert
     * @param title
     * @param message
     */
     void setNameAndSocialSecurity(String title, String message);
}
