package app.alarm.view;

import java.util.Date;
import java.util.List;

import se.dravavia.utforarapp.data.models.LssShift;
import se.dravavia.utforarapp.data.models.Parameter;
import se.dravavia.utforarapp.data.realm.LssWorkShift;

/**
 * Shift screen contract, extending ErrorView. showShiftEditor takes the work shift, the selected
 * shift, the parameter values to edit and a flag that tells whether refresh is running. Saved,
 * error, summary, details, loading and no shift states come as show and hide pairs. Start and end
 * are set one at a time as Date values.
 */
public interface LssShiftView extends ErrorView
{

    /**
     * Show a list of shifts
     * @param configurations list of shifts
     */
    void showLssShifts(List<LssShift> configurations);

    /**
     * Hide no shift label
     */
    void hideNoShifts();

    /**
     * Show no shift label
     */
    void showNoShifts();

    /**
     * Show new shift was saved
     */
    void showShiftSaved();

    /**
     * Hide shift saved
     */
    void hideShiftSaved();

    /**
     * Show error while saving shift
     */
    void showShiftError();

    /**
     * Hide error while saving shift
     */
    void hideShiftError();

    /**
     * Reset all shift fields
     */
    void resetShifts();

    /**
     * Clear all selections of a shift
     */
    void clearShiftSelection();

    /**
     * Refresh shift list
     */
    void refreshShiftList();

    /**
     * Clear the list of shifts
     */
    void clearShifts();

    /**
     * Show summary of all shifts
     */
    void showShiftSummary();

    /**
     * Hide summary of a shift
     */
    void hideShiftSummary();

    /**
     * Show that shift are loading
     */
    void showShiftsLoading();

    /**
     * Hide that shift are loading
     */
    void hideShiftsLoading();

    /**
     * Show more details of the current shift
     */
    void showShiftDetails();

    /**
     * Hide details of the current shift
     */
    void hideShiftDetails();

    /**
     * Show a shift editor
     * @param workShift to show
     * @param shift selected
     * @param values of parameters to edit
     * @param refresh running or not
     */
    void showShiftEditor(LssWorkShift workShift, LssShift shift, List<Parameter> values, boolean refresh);

    /**
     * hide all shift views
     */
    void hideShifts();

    /**
     * Refresh shift list
     */
    void refreshShifts();

    /**
     * Set start date of a shift
     * @param timestamp
     */
    void setStartDate(Date timestamp);

    /**
     * Set end date of a shift
     * @param timestamp
     */
    void setEndDate(Date timestamp);
}
