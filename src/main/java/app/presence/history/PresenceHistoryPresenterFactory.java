/*
 * Builds a new PresenceHistoryPresenter on each get() call, fetching the DataManager from the
 * stored field at that moment rather than once.
 */
package app.presence.history;

import f.a.b_2;
import h.a.a;

import se.dravavia.utforarapp.data.DataManager;

@SuppressWarnings("unchecked")
public final class PresenceHistoryPresenterFactory implements b_2 {

    public final a<DataManager> dataManagerProvider;

    public PresenceHistoryPresenterFactory(a<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public Object get() {
       return new PresenceHistoryPresenter(dataManagerProvider.get());
    }
}
