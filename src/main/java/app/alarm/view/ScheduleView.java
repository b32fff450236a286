package app.alarm.view;

/**
 * setLoading takes true while loading is in progress. selectDay takes a position in the list
 * adapter.
 */
public interface ScheduleView extends BaseView
{
    /**
     * This method is used to show a spinner when loading
     * is in progress
     * @param currentlyLoading says if the application is loading
     */
    void setLoading(boolean currentlyLoading);

    /**
     * Select this position in list adapter
     * @param position to select
     */
    void selectDay(int position);

    /**
     * Refresh this schedule
     */
    void refreshSchedule();
}
