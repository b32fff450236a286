package app.ui.alarm;

import f.a.b_2;
import javax.inject.Provider;
import se.dravavia.utforarapp.TESApp;

public final class AlarmSoundPlayer_Factory implements b_2<AlarmSoundPlayer> {
    private final Provider<TESApp> applicationProvider;

    public AlarmSoundPlayer_Factory(Provider<TESApp> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AlarmSoundPlayer get() {
        return new AlarmSoundPlayer(applicationProvider.get());
    }
}
