package se.dravavia.utforarapp.data.realm;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RealmFactory_Factory implements Factory<RealmFactory> {
    private final Provider<Context> applicationProvider;

    public RealmFactory_Factory(Provider<Context> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static RealmFactory_Factory create(Provider<Context> applicationProvider) {
        return new RealmFactory_Factory(applicationProvider);
    }

    @Override
    public RealmFactory get() {
        return new RealmFactory(applicationProvider.get());
    }
}
