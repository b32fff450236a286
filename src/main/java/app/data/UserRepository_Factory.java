package app.data;

import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.DataManager;

public final class UserRepository_Factory implements Factory<UserRepository> {
    private final Provider<DataManager> dataManagerProvider;

    public UserRepository_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public UserRepository get() {
        return new UserRepository(dataManagerProvider.get());
    }
}
