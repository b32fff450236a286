package app.alarm.view;

import java.util.List;

import se.dravavia.utforarapp.data.models.Alarm;

/**
 * Contract for the alarm screen. startAlarm and stopAlarm cover both sound and LED light, while
 * playSound covers sound alone. setAlarmCounter takes the position of the current alarm and the
 * total count as two ints. showNoAlarms is for when none remain.
 */
public interface AlarmView extends BaseView
{

    /**
     * No more alarms
     */
    void showNoAlarms();

    /**
     * Show title of currently
     * visible alarm
     * @param title the text
     */
    void showAlarmTitle(String title);

    /**
     * Show details of currently
     * visible alarm
     * @param title the text
     * @param description the text
     */
    void showAlarmDetails(String title, String description);

    /**
     * Clear views from alarm data
     */
    void clearAlarm();

    /**
     * Show and update the alarm
     */
    void showAlarm();

    /**
     * Hide the alarm view
     */
    void hideAlarm();

    /**
     * Start alarm sound and led light
     */
    void startAlarm();

    /**
     * Stop alarm sound and led light
     */
    void stopAlarm();

    /**
     * Play alarm sound
     */
    void playSound();

    /**
     * Show snooze button
     */
    void showSnooze();

    /**
     * Enable acknowledge button
     */
    void enableAcknowledge();

    /**
     * Show alarm text
     */
    void showAlarmText(String description);

    /**
     * Show counter for the current alarm
     */
    void setAlarmCounter(int current, int count);

    /**
     * Dismiss the alarm dialog
     */
    void dismissAlarm();

    /**
     * Reset alarm to default state
     */
    void resetAlarm();

    /**
     * Show alarm list
     * @param alarms the list to show
     */
    void showAlarmList(List<Alarm> alarms);

    /**
     * Show a generic alarm message
     * @param message the message to show
     */
    void showMessage(String message);
}
