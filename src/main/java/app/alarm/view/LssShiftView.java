package app.alarm.view;

import java.util.Date;
import java.util.List;

import se.dravavia.utforarapp.data.models.LssShift;
import se.dravavia.utforarapp.data.models.Parameter;
import se.dravavia.utforarapp.data.realm.LssWorkShift;

/**
 * Shift screen contract, extending ErrorView. showEditDialog takes the work shift, the selected
 * shift, the work types to choose from and a flag that tells whether a shift is being added. The
 * start and stop buttons, the ongoing mark and the button bar come as enable/disable or show/hide
 * pairs. Start and stop times are shown one at a time as Date values.
 */
public interface LssShiftView extends ErrorView
{

    /**
     * Show a list of shifts
     */
    void showShifts(List<LssShift> shiftList);

    /**
     * Make the shift list read-only
     */
    void setReadOnly();

    /**
     * Hide the start and stop buttons
     */
    void hideStartStopContainer();

    /**
     * Show that shifts overlap
     */
    void showOverlapError();

    /**
     * Enable the stop button
     */
    void enableStop();

    /**
     * Disable the stop button
     */
    void disableStop();

    /**
     * Disable the start button
     */
    void disableStart();

    /**
     * Show that the work shift is signed and done
     */
    void showFinished();

    /**
     * Mark the work shift as ongoing
     */
    void showOngoing();

    /**
     * Remove the ongoing mark
     */
    void hideOngoing();

    /**
     * Show that the time was started
     */
    void showTimeStarted();

    /**
     * Show that the time was stopped
     */
    void showStopped();

    /**
     * Show that the time is stopped already
     */
    void showAlreadyStopped();

    /**
     * Show that the time cannot stop before its start
     */
    void showCannotStopBeforeStart();

    /**
     * Show that the tag belongs to another person
     */
    void showWrongTag();

    /**
     * Show that the last shift cannot be removed
     */
    void showDeleteNotPossible();

    /**
     * Show the button bar with the finish button
     */
    void showButtonBar();

    /**
     * Hide the button bar with the finish button
     */
    void hideButtonBar();

    /**
     * Show the add shift button
     */
    void showAddButton();

    /**
     * Show the shift editor
     */
    void showEditDialog(LssWorkShift workShift, LssShift shift, List<Parameter> types, boolean addMode);

    /**
     * Show the start time
     */
    void showStartTime(Date time);

    /**
     * Show the stop time
     */
    void showStopTime(Date time);
}
