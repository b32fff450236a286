package app.manager;

import android.content.Context;
import app.alarm.ActivityTracker;
import app.alarm.NotificationHelper;
import app.session.SessionUserPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.realm.RealmFactory;

public final class AlarmNotifier_Factory implements Factory<AlarmNotifier> {
    private final Provider<RealmFactory> realmFactoryProvider;
    private final Provider<Context> applicationProvider;
    private final Provider<SessionUserPrefs> preferencesProvider;
    private final Provider<ActivityTracker> activityTrackerProvider;
    private final Provider<NotificationHelper> notificationHelperProvider;

    public AlarmNotifier_Factory(Provider<RealmFactory> realmFactoryProvider, Provider<Context> applicationProvider, Provider<SessionUserPrefs> preferencesProvider, Provider<ActivityTracker> activityTrackerProvider, Provider<NotificationHelper> notificationHelperProvider) {
        this.realmFactoryProvider = realmFactoryProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.activityTrackerProvider = activityTrackerProvider;
        this.notificationHelperProvider = notificationHelperProvider;
    }

    @Override
    public AlarmNotifier get() {
        return new AlarmNotifier(realmFactoryProvider.get(), applicationProvider.get(), preferencesProvider.get(), activityTrackerProvider.get(), notificationHelperProvider.get());
    }
}
