package app.ui.sync;

import app.server.SyncHandler;

/**
 * The presenter that the component binds for the sync screen; it holds the dependencies it is built with.
 */
public class SyncPresenter {
    public final SyncHandler syncHandler;

    public SyncPresenter(SyncHandler syncHandler) {
        this.syncHandler = syncHandler;
    }
}
