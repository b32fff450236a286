package app.alarm.view;

import java.util.Date;

/**
 * Contract for the personnel activity screen. The description and the chosen activity come as
 * text, the times as Date values. showTimes sets both ends in one call, and hideOngoing hides the
 * running state.
 */
public interface DateFilterView extends BaseView
{

    /**
     * Show the activity description
     * @param description in string representation
     */
    void showDescription(String description);

    /**
     * Select the activity type
     * @param activity in string representation
     */
    void setSelectedActivity(String activity);

    /**
     * Show start time
     * @param date
     */
    void showTimeStarted(Date date);

    /**
     * Show stop time
     * @param date
     */
    void showTimeStopped(Date date);

    /**
     * Show start and stop time
     * @param startDate
     * @param endDate
     */
    void showTimes(Date startDate, Date endDate);

    /**
     * Hide the running state
     */
    void hideOngoing();

    /**
     * Show the running state
     */
    void showOngoing();

    /**
     * Close the screen
     */
    void closeScreen();

    /**
     * The activity was started
     */
    void onTimeStarted();

    /**
     * The activity was stopped
     */
    void onTimeStopped();

    /**
     * Hide the buttons
     */
    void hideButtons();

    /**
     * Show validation error
     */
    void showChooseActivityError();

    /**
     * Show the stop button
     */
     void showStopButton();

    /**
     * Hide all buttons
     */
     void hideAllButtons();

}
