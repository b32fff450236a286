package app.ui.lock.info;

import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.DataManager;

public final class LockInfoPresenter_Factory implements Factory<LockInfoPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public LockInfoPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public LockInfoPresenter get() {
        return new LockInfoPresenter(dataManagerProvider.get());
    }
}
