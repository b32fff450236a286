package app.ui.alarm;

import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.utforarapp.TESApp;

public final class AlarmSoundPlayer_Factory implements Factory<AlarmSoundPlayer> {
    private final Provider<TESApp> applicationProvider;

    public AlarmSoundPlayer_Factory(Provider<TESApp> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AlarmSoundPlayer get() {
        return new AlarmSoundPlayer(applicationProvider.get());
    }
}
