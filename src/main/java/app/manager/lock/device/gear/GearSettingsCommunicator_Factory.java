package app.manager.lock.device.gear;

import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.DataManager;

public final class GearSettingsCommunicator_Factory implements Factory<GearSettingsCommunicator> {
    private final Provider<DataManager> dataManagerProvider;

    public GearSettingsCommunicator_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public GearSettingsCommunicator get() {
        return new GearSettingsCommunicator(dataManagerProvider.get());
    }
}
