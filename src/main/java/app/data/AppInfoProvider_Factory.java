package app.data;

import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;

public final class AppInfoProvider_Factory implements Factory<AppInfoProvider> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<ApplicationSettings> settingsProvider;
    private final Provider<String> serviceProvider;

    public AppInfoProvider_Factory(Provider<DataManager> dataManagerProvider, Provider<ApplicationSettings> settingsProvider, Provider<String> serviceProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.settingsProvider = settingsProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public AppInfoProvider get() {
        return new AppInfoProvider(dataManagerProvider.get(), settingsProvider.get(), serviceProvider.get());
    }
}
