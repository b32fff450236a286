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
 * Alarm screen contract. It extends CameraView and through it ErrorView, so showMessage(String)
 * here sits beside ErrorView's showError(String, boolean). The steps of an alarm (accept,
 * presence, action, reason) are shown one at a time. createWaitingDialog is the only method that
 * returns a value, an Android ProgressDialog built by the view.
 */
public interface MainView extends CameraView
{
    /**
     * Show the button that launches the camera
     */
     void showLaunchCamera();

    /**
     * Show that the alarm is a medical alarm
     */
     void showMedicalAlarmType();

    /**
     * Tell that the alarm is finished
     */
     void showAlarmFinished();

    /**
     * Offer the launch info details for the alarm
     */
     void showLaunchInfo();

    /**
     * Close the alarm screen
     */
     void close();

    /**
     * Hide the launch info button
     */
     void hideLaunchInfo();

    /**
     * Show the reason step as the current step
     */
     void showReasonText();

    /**
     * Show the action step as the current step
     */
     void showActionText();

    /**
     * Show the accept step as the current step
     */
     void showAcceptText();

    /**
     * Show the presence step as the current step
     */
     void showPresenceText();

    /**
     * Ask whether to call back
     */
     void showCallbackDialog();

    /**
     * Tell that the call was not received
     */
     void showCallNotReceived();

    /**
     * Tell that presence has started
     */
     void showPresenceStarted();

    /**
     * Tell that no more presences can be started
     */
     void showMaxPresenceError();

    /**
     * Show the patient's schedules
     */
     void setPatientSchedules(List<PatientScheduleDto> schedules);
    /**
     * Show the alarm type text
     */
     void setTypeText(String text);

    /**
     * Enable or disable forwarding
     */
     void setForwardEnabled(boolean enabled);

    /**
     * Tell that acknowledging by RFID failed
     */
     void showRfidAcknowledgeError();

    /**
     * Tell that presence by RFID failed
     */
     void showPresenceRfidError();

    /**
     * Show the colleagues the alarm can be forwarded to
     */
     void showColleagueList(List<ColleagueInfo> colleagues);

    /**
     * Show or hide the forward button
     */
     void setForwardButtonVisible(boolean visible);

    /**
     * Show the colleague the alarm is assigned to
     */
     void showAssignedTo(String colleagueName);

    /**
     * Let the user select services from these groups
     */
     void showServiceSelection(List<ServiceGroup> serviceGroups);

    /**
     * Show the room text
     */
     void setRoomText(String roomText);

    /**
     * Tell that the scanned tag is the wrong one
     */
     void showRfidWrongTag();

    /**
     * Hide the loading state
     */
     void hideLoading();

    /**
     * Show the alarm's current state
     */
     void setAlarmState(AlarmState state);

    /**
     * Show the alarm
     */
     void showAlarm(Alarm alarm);

    /**
     * Show and enable the external apps
     */
     void showExternalApps(List<ExternalAppConfiguration> apps);

    /**
     * Show the alarm's indoor positions
     */
     void showIndoorPositions(Alarm alarm);

     /**
      * Show the alarm's geo coordinates
      */
     void showGeoCoordinates(Alarm alarm);

     /**
      * Tell that a reason is required
      */
     void showReasonRequired();

    /**
     * Show a short message
     */
     void showToast(int messageRes);

    /**
     * Colour the alarm with this colour
     */
     void applyAlarmColor(String alarmColor);

    /**
     * Tell that a presence was scanned
     */
     void showPresenceScanned(String presenceName);

    /**
     * Tell that the external app configuration is wrong
     */
     void showExternalConfigError();

    /**
     * Create a waiting dialog; it is the only method that returns a value
     */
     ProgressDialog createWaitingDialog();

    /**
     * Show a message
     */
     void showMessage(String message);

    /**
     * Show or hide the assistance button
     */
     void setAssistanceVisible(boolean visible);

    /**
     * Tell that the assistance request failed
     */
     void showAssistanceFailed();

    /**
     * Tell that no colleagues are available
     */
     void showColleaguesUnavailable();

    /**
     * Show or hide the additional info button
     */
     void setAdditionalInfoVisible(boolean visible);

    /**
     * Show or hide the send back button
     */
     void setSendBackVisible(boolean visible);

    /**
     * Show or hide the action buttons
     */
     void setActionButtonsVisible(boolean visible);

    /**
     * Show the alarm's geo location
     */
     void showGeoLocation(String location);

    /**
     * Show the name and social security number
     */
     void setNameAndSocialSecurity(String name, String socialSecurity);
}
