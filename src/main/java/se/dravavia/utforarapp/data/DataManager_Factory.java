package se.dravavia.utforarapp.data;

import app.bluetooth.MainThreadHandler;
import f.a.b_2;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.realm.RealmFactory;

public final class DataManager_Factory implements b_2<DataManager> {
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
