package app.manager.alarm;

import android.app.AlarmManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AlarmScheduler_Factory implements Factory<AlarmScheduler> {
    private final Provider<AlarmManager> alarmManagerProvider;

    public AlarmScheduler_Factory(Provider<AlarmManager> alarmManagerProvider) {
        this.alarmManagerProvider = alarmManagerProvider;
    }

    @Override
    public AlarmScheduler get() {
        return new AlarmScheduler(alarmManagerProvider.get());
    }
}
