package app.manager;

import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.utforarapp.TESApp;

public final class DeviceStateMonitor_Factory implements Factory<DeviceStateMonitor> {
    private final Provider<TESApp> applicationProvider;

    public DeviceStateMonitor_Factory(Provider<TESApp> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public DeviceStateMonitor get() {
        return new DeviceStateMonitor(applicationProvider.get());
    }
}
