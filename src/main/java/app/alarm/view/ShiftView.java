package app.alarm.view;

/**
 * showShiftCount takes the number of shifts as an int.
 */
public interface ShiftView extends BaseView
{

    /**
     * Show number of shifts
     * @param nrShifts number of shifts
     */
    void showShiftCount(int nrShifts);

    /**
     * Hide the view
     */
    void hideShift();

    /**
     * Show the view
     */
    void showShift();

}
