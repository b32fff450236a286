/*
 * Loads the lock history from dataManager and sends each list to the view. detachView subscribes
 * and keeps the handle in disposable, which onStop uses. The lambda calls view.showHistory without
 * a null check, so a view must be attached while lists arrive, and onStart clears it.
 */
package o.a.b.o.lockhistory;

import g.a.z.b.a;
import g.a.z.e.b.n_2;

import app.mobile.client.mvp.presenter.LockHistoryContract;
import app.alarm.view.LockHistoryView;

import se.dravavia.utforarapp.data.DataManager;

public class LockHistoryPresenter implements LockHistoryContract {

    public DataManager dataManager;
    public LockHistoryView view;
    public g.a.x.b_2 disposable;

    public LockHistoryPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void onStart() {
        view = null;
    }

    @Override
    public void onStop() {
        disposable.b();
    }

    @Override
    public void attachView(LockHistoryView view) {
        this.view = (LockHistoryView) view;
    }

    @Override
    public void detachView() {
        disposable = dataManager.getLockHistory()
                .n(g.a.w.a.a.a())
                .s(history -> view.showHistory(history),
                        ErrorLogger.INSTANCE, a.c, n_2.INSTANCE);
    }
}
