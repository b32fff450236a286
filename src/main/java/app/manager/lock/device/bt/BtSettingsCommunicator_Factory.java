package app.manager.lock.device.bt;

import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.DataManager;

public final class BtSettingsCommunicator_Factory implements Factory<BtSettingsCommunicator> {
    private final Provider<DataManager> dataManagerProvider;

    public BtSettingsCommunicator_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public BtSettingsCommunicator get() {
        return new BtSettingsCommunicator(dataManagerProvider.get());
    }
}
