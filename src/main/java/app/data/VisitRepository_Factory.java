package app.data;

import app.server.SyncHandler;
import f.a.b_2;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.DataManager;

public final class VisitRepository_Factory implements b_2<VisitRepository> {
    private final Provider<SyncHandler> syncHandlerProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SyncRequester> syncRequesterProvider;

    public VisitRepository_Factory(Provider<SyncHandler> syncHandlerProvider, Provider<DataManager> dataManagerProvider, Provider<SyncRequester> syncRequesterProvider) {
        this.syncHandlerProvider = syncHandlerProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.syncRequesterProvider = syncRequesterProvider;
    }

    @Override
    public VisitRepository get() {
        return new VisitRepository(syncHandlerProvider.get(), dataManagerProvider.get(), syncRequesterProvider.get());
    }
}
