package app.ui.visit;

import app.data.AlarmRepository;
import app.data.RelayRepository;
import app.ui.alarm.AlarmSoundPlayer;
import f.a.b_2;
import javax.inject.Provider;

public final class VisitAlarmPresenterImpl_Factory implements b_2<VisitAlarmPresenterImpl> {
    private final Provider<AlarmSoundPlayer> alarmSoundPlayerProvider;
    private final Provider<RelayRepository> relayRepositoryProvider;
    private final Provider<AlarmRepository> alarmRepositoryProvider;

    public VisitAlarmPresenterImpl_Factory(Provider<AlarmSoundPlayer> alarmSoundPlayerProvider, Provider<RelayRepository> relayRepositoryProvider, Provider<AlarmRepository> alarmRepositoryProvider) {
        this.alarmSoundPlayerProvider = alarmSoundPlayerProvider;
        this.relayRepositoryProvider = relayRepositoryProvider;
        this.alarmRepositoryProvider = alarmRepositoryProvider;
    }

    @Override
    public VisitAlarmPresenterImpl get() {
        return new VisitAlarmPresenterImpl(alarmSoundPlayerProvider.get(), relayRepositoryProvider.get(), alarmRepositoryProvider.get());
    }
}
