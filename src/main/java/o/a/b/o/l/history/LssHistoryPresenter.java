/*
 * Gives the history view its saved LSS shifts and sends a chosen shift to navigation. The data is
 * read once, synchronously, when a view attaches. onStop and detachView do nothing.
 */
package o.a.b.o.l.history;

import ui.navigation.Navigator;
import app.alarm.presenter.ShiftListView;
import app.alarm.view.LssWorkShiftView;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.realm.LssWorkShift;

public class LssHistoryPresenter implements ShiftListView {

    public final Navigator shiftController;

    public LssWorkShiftView view;
    public DataManager dataManager;

    public LssHistoryPresenter(DataManager dataManagerProvider,
                               Navigator shiftControllerProvider
                               ) {

        dataManager = dataManagerProvider;
        shiftController = shiftControllerProvider;
    }

    @Override
    public void attachView(LssWorkShiftView view) {
        this.view = (LssWorkShiftView) view;
        // The whole history is fetched from DataManager on every attach, so reattaching a view
        // refreshes its list.
        this.view.showShifts(dataManager.getLssShiftHistory());
    }

    @Override public void onStart() {
        view = null;
    }

    @Override public void onStop() {

    }

    @Override public void detachView() { }

    @Override public void showShift(LssWorkShift workShift) {
        // The shift is opened by id with usingRfid false, because a list tap is not a card scan.
        shiftController.openOngoingLss(workShift.getId(), false);
    }
}
