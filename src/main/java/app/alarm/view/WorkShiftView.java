package app.alarm.view;

import java.util.Date;
import java.util.List;

import se.dravavia.utforarapp.data.models.WorkShift;

/**
 * showOngoingTime takes the start as a Date and the elapsed hours and minutes as separate ints,
 * for example 2 and 5 for a shift running two hours and five minutes.
 */
public interface WorkShiftView extends BaseView
{

    /**
     * Show work shift
     * @param workShift to show
     */
    void showWorkShifts(List<WorkShift> workShift);

    /**
     * Enable the start button
     */
    void enableStartButton();

    /**
     * Show start and elapsed time of the ongoing work shift
     */
    void showOngoingTime(Date startDate, int hours, int minutes);

    /**
     * Disable the start button
     */
    void disableStartButton();

    /**
     * Hide the ongoing work shift time
     */
    void hideOngoingTime();

    /**
     * Enable the stop button
     */
    void enableStopButton();

    /**
     * Disable the stop button
     */
    void disableStopButton();
}
