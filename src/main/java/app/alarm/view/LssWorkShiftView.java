package app.alarm.view;

import java.util.List;

import se.dravavia.utforarapp.data.realm.LssWorkShift;

/**
 * One call shows the full list of LssWorkShift entries.
 */
public interface LssWorkShiftView extends BaseView
{

    /**
     * Show work shift
     * @param workShift to show
     */
    void showShifts(List<LssWorkShift> shifts);
}
