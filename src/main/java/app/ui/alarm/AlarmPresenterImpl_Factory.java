package app.ui.alarm;

import app.data.AlarmHandler;
import app.data.AlarmRepository;
import f.a.b_2;
import javax.inject.Provider;

public final class AlarmPresenterImpl_Factory implements b_2<AlarmPresenterImpl> {
    private final Provider<AlarmSoundPlayer> alarmSoundPlayerProvider;
    private final Provider<AlarmRepository> alarmRepositoryProvider;
    private final Provider<AlarmHandler> alarmHandlerProvider;

    public AlarmPresenterImpl_Factory(Provider<AlarmSoundPlayer> alarmSoundPlayerProvider, Provider<AlarmRepository> alarmRepositoryProvider, Provider<AlarmHandler> alarmHandlerProvider) {
        this.alarmSoundPlayerProvider = alarmSoundPlayerProvider;
        this.alarmRepositoryProvider = alarmRepositoryProvider;
        this.alarmHandlerProvider = alarmHandlerProvider;
    }

    @Override
    public AlarmPresenterImpl get() {
        return new AlarmPresenterImpl(alarmSoundPlayerProvider.get(), alarmRepositoryProvider.get(), alarmHandlerProvider.get());
    }
}
