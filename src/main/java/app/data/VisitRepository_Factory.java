package app.data;

import app.server.SyncHandler;
import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.DataManager;

public final class VisitRepository_Factory implements Factory<VisitRepository> {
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
