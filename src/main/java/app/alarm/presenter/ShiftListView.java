package app.alarm.presenter;

import app.alarm.view.LssWorkShiftView;
import se.dravavia.utforarapp.data.realm.LssWorkShift;

/**
 * Presenter contract attached to LssWorkShiftView whose only call shows one LssWorkShift.
 */
public interface ShiftListView extends BaseView<LssWorkShiftView> {

    void showShift(LssWorkShift shift);

}
