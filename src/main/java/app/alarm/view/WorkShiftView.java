package app.alarm.view;

import java.util.Date;
import java.util.List;

import se.dravavia.utforarapp.data.models.WorkShift;

/**
 * setWorkShiftDate takes the day as a Date and the start and end hours as separate ints, for
 * example 8 and 16 for a shift from eight to four.
 */
public interface WorkShiftView extends BaseView
{

    /**
     * Show work shift
     * @param workShift to show
     */
    void showWorkShifts(List<WorkShift> workShift);

    /**
     * Show list that there are no work shift
     */
    void showNoWorkShifts();

    /**
     * Set day and hours of the work shift
     */
    void setWorkShiftDate(Date workShiftDay, int startHour, int endHour);

    /**
     * hide list that there are no work shift
     */
    void hideNoWorkShifts();

    /**
     * Clear all work shift states
     */
    void clearWorkShifts();

    /**
     * Show work shift loading indicator
     */
    void showWorkShiftLoading();

    /**
     * Hide work shift loading indicator
     */
    void hideWorkShiftLoading();
}
