package app.manager.lock.device.ace;

import dagger.internal.Factory;
import javax.inject.Provider;
import lib.ble.BleManager;
import se.dravavia.utforarapp.data.DataManager;

public final class AceSettingsCommunicator_Factory implements Factory<AceSettingsCommunicator> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<BleManager> bleManagerProvider;

    public AceSettingsCommunicator_Factory(Provider<DataManager> dataManagerProvider, Provider<BleManager> bleManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.bleManagerProvider = bleManagerProvider;
    }

    @Override
    public AceSettingsCommunicator get() {
        return new AceSettingsCommunicator(dataManagerProvider.get(), bleManagerProvider.get());
    }
}
