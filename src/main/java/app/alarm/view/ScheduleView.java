package app.alarm.view;

/**
 * The home screen's overview: showOngoingCount shows the banner with the number of ongoing alarms,
 * hideOngoing hides it, and setOngoingShiftVisible shows or hides the ongoing shift.
 */
public interface ScheduleView extends BaseView
{
    /**
     * This method is used to show or hide the ongoing shift
     * @param visible says if a shift is ongoing
     */
    void setOngoingShiftVisible(boolean visible);

    /**
     * Show the ongoing banner with this alarm count
     * @param alarmCount the number of ongoing alarms
     */
    void showOngoingCount(int alarmCount);

    /**
     * Hide the ongoing banner
     */
    void hideOngoing();
}
