package app.ui.sync;

import app.alarm.service.InitialDataLoader;
import f.a.b_2;
import javax.inject.Provider;

public final class SyncPresenter_Factory implements b_2<SyncPresenter> {
    private final Provider<InitialDataLoader> syncHandlerProvider;

    public SyncPresenter_Factory(Provider<InitialDataLoader> syncHandlerProvider) {
        this.syncHandlerProvider = syncHandlerProvider;
    }

    @Override
    public SyncPresenter get() {
        return new SyncPresenter(syncHandlerProvider.get());
    }
}
