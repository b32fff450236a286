/*
 * Each get() returns a new LockHistoryPresenter built with whatever DataManager
 * dataManagerProvider.get() returns at that call.
 */
package o.a.b.o.lockhistory;

import f.a.b_2;

import h.a.a;

import se.dravavia.utforarapp.data.DataManager;

public final class LockHistoryPresenterFactory implements b_2 {

    public final a<DataManager> dataManagerProvider;

    public LockHistoryPresenterFactory(a<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public Object get() {
        return new LockHistoryPresenter(
                dataManagerProvider.get());
    }
}
