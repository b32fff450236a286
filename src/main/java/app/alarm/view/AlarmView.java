package app.alarm.view;

import java.util.List;

import se.dravavia.utforarapp.data.models.Alarm;

/**
 * Contract for the alarm list screen. showSendingRequest and hideSendingProgress cover a request
 * to the server, while hideLoading covers the list alone. updateCounts takes the number of alarms
 * and of presences as two ints. setAlarms is for when the list changes.
 */
public interface AlarmView extends BaseView
{

    /**
     * The alarm could not be handled
     */
    void showWarningDialog();

    /**
     * Show who the alarm
     * went to
     * @param responsePerson the text
     */
    void showAssignedToOther(String responsePerson);

    /**
     * Show a presence
     * that is already going
     * @param name the text
     * @param startDate when it started
     */
    void showAlreadyStarted(String name, String startDate);

    /**
     * The server could not be reached
     */
    void showConnectionError();

    /**
     * Show that a request is sent
     */
    void showSendingRequest();

    /**
     * The request got its answer
     */
    void hideSendingProgress();

    /**
     * Tell how to start a presence
     */
    void showStartPresenceHint();

    /**
     * Tell how to end a presence
     */
    void showEndPresenceHint();

    /**
     * The tag matched no person
     */
    void showNoPersonFound();

    /**
     * A presence cannot start now
     */
    void showCantStartPresence();

    /**
     * No more presences can start
     */
    void showCantStartMore();

    /**
     * Show the person of a finished presence
     * @param personName the text
     */
    void onPresenceFinished(String personName);

    /**
     * Show the counts of alarms and presences
     * @param presentAlarms number of alarms
     * @param presentPresent number of presences
     */
    void updateCounts(int presentAlarms, int presentPresent);

    /**
     * The list is loaded
     */
    void hideLoading();

    /**
     * No presence to show
     */
    void hidePresenceLayout();

    /**
     * Show the alarms
     * @param alarms to show
     */
    void setAlarms(List<Alarm> alarms);

    /**
     * Show the person of a scanned presence
     * @param personName the text
     */
    void onPresenceScanned(String personName);
}
