package app.data;

import app.server.SyncHandler;
import f.a.b_2;
import javax.inject.Provider;

public final class SyncRequester_Factory implements b_2<SyncRequester> {
    private final Provider<SyncHandler> syncHandlerProvider;

    public SyncRequester_Factory(Provider<SyncHandler> syncHandlerProvider) {
        this.syncHandlerProvider = syncHandlerProvider;
    }

    @Override
    public SyncRequester get() {
        return new SyncRequester(syncHandlerProvider.get());
    }
}
