package app.data;

import app.server.SyncHandler;

/**
 * The name the DI component gives the stream provider, which asks the sync handler for a fresh
 * load.
 */
public class SyncRequester extends StreamProvider {
    public SyncRequester(SyncHandler syncHandler) {
        super(syncHandler);
    }
}
