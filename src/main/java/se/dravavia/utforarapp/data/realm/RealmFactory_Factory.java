package se.dravavia.utforarapp.data.realm;

import android.content.Context;
import f.a.b_2;
import javax.inject.Provider;

public final class RealmFactory_Factory implements b_2<RealmFactory> {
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
