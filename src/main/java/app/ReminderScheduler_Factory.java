package app;

import android.app.AlarmManager;
import app.core.ReminderScheduler;
import app.session.SessionUserPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.utforarapp.TESApp;

public final class ReminderScheduler_Factory implements Factory<ReminderScheduler> {
    private final Provider<TESApp> applicationProvider;
    private final Provider<AlarmManager> alarmManagerProvider;
    private final Provider<SessionUserPrefs> preferencesProvider;

    public ReminderScheduler_Factory(Provider<TESApp> applicationProvider, Provider<AlarmManager> alarmManagerProvider, Provider<SessionUserPrefs> preferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.alarmManagerProvider = alarmManagerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ReminderScheduler get() {
        return new ReminderScheduler(applicationProvider.get(), alarmManagerProvider.get(), preferencesProvider.get());
    }
}
