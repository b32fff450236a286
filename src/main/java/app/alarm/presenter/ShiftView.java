package app.alarm.presenter;

import java.util.Date;

import app.alarm.view.LssShiftView;
import se.dravavia.utforarapp.data.models.LssShift;

/**
 * Paged presenter contract over LssShiftView for one LssShift: showing it or an empty shift,
 * overtime, loading and errors, and switching editability and save availability. saveShift takes
 * the shift together with its title, note, start and end dates and a break flag.
 */
public interface ShiftView extends PagedView<LssShiftView> {

    void showShift(LssShift shift);

    void showEmptyShift();

    void showOvertime();

    void saveShift(LssShift shift, String title, String note, Date startDate, Date endDate, boolean isBreak);

    void showError(String error);

    void setShiftEditable(LssShift shift, boolean isEditable);

    void setSaveEnabled(String action, boolean enabled);

    void showLoading();

    void hideLoading();
}
