package se.dravavia.utforarapp.data;

import android.content.Context;
import f.a.b_2;
import javax.inject.Provider;

public final class ApplicationSettings_Factory implements b_2<ApplicationSettings> {
    private final Provider<Context> applicationProvider;

    public ApplicationSettings_Factory(Provider<Context> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationSettings_Factory create(Provider<Context> applicationProvider) {
        return new ApplicationSettings_Factory(applicationProvider);
    }

    @Override
    public ApplicationSettings get() {
        return new ApplicationSettings(applicationProvider.get());
    }
}
