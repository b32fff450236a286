package app.ui.lock.info;

import f.a.b_2;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.DataManager;

public final class LockInfoPresenter_Factory implements b_2<LockInfoPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public LockInfoPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public LockInfoPresenter get() {
        return new LockInfoPresenter(dataManagerProvider.get());
    }
}
