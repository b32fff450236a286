/*
 * Dagger factory that builds a new AlarmHistoryPresenter on every get(), resolving the DataManager
 * at that moment.
 */
package app.alarm.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.utforarapp.data.DataManager;

public final class AlarmHistoryPresenterProvider implements Factory {
    public final Provider<DataManager> dataManagerProvider;

    public AlarmHistoryPresenterProvider(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public Object get() {
        return new AlarmHistoryPresenter(this.dataManagerProvider.get());
    }
}
