package app.ui.sync;

import app.alarm.service.InitialDataLoader;

/**
 * The presenter that the component binds for the sync screen; it holds the dependencies it is built with.
 */
public class SyncPresenter {
    public final InitialDataLoader syncHandler;

    public SyncPresenter(InitialDataLoader syncHandler) {
        this.syncHandler = syncHandler;
    }
}
