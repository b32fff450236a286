package se.dravavia.utforarapp.data;

import app.bluetooth.MainThreadHandler;
import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.realm.RealmFactory;

public final class DataManager_Factory implements Factory<DataManager> {
    private final Provider<RealmFactory> realmFactoryProvider;
    private final Provider<MainThreadHandler> mainThreadHandlerProvider;

    public DataManager_Factory(Provider<RealmFactory> realmFactoryProvider, Provider<MainThreadHandler> mainThreadHandlerProvider) {
        this.realmFactoryProvider = realmFactoryProvider;
        this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    }

    public static DataManager_Factory create(Provider<RealmFactory> realmFactoryProvider, Provider<MainThreadHandler> mainThreadHandlerProvider) {
        return new DataManager_Factory(realmFactoryProvider, mainThreadHandlerProvider);
    }

    @Override
    public DataManager get() {
        return new DataManager(realmFactoryProvider.get(), mainThreadHandlerProvider.get());
    }
}
