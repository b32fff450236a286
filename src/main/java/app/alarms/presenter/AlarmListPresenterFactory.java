/*
 * Builds AlarmListPresenter instances for dependency injection from one Provider per constructor
 * argument. The providers are stored as given. get asks each of them for a value and passes the
 * values to the presenter constructor in parameter order, so every get call returns a new
 * presenter.
 */
package app.alarms.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.core.ReminderScheduler;
import app.data.AlarmHandler;
import app.data.FeatureManager;
import app.data.PresenceManager;
import app.alarm.AlarmPlayer;
import app.beacon.BatteryScanTrigger;
import ui.navigation.Navigator;
import app.alarm2.RevokeTimerManager;
import app.session.LoginManager;
import app.wakelock.WakeLockManager;

/**
 * Used by Dagger to inject dependencies
 */
public final class AlarmListPresenterFactory implements f.a.b_2<AlarmListPresenter>
{
  /**
   * Some provider names differ from the type they supply; for example notificationSenderProvider
   * supplies the RevokeTimerManager and soundPlayerProvider the LoginManager.
   */
  public final Provider<Navigator> alarmServiceProvider;
  public final Provider<AlarmPlayer> trackerProvider;
  public final Provider<WakeLockManager> networkMonitorProvider;
  public final Provider<AlarmHandler> alarmControllerProvider;
  public final Provider<PresenceManager> presenceManagerProvider;
  public final Provider<FeatureManager> featureTogglesProvider;
  public final Provider<RevokeTimerManager> notificationSenderProvider;
  public final Provider<BatteryScanTrigger> reminderSchedulerProvider;
  public final Provider<LoginManager> soundPlayerProvider;
  public final Provider<ReminderScheduler> presenceReminderProvider;

  public AlarmListPresenterFactory(Provider<Navigator> alarmServiceProvider,
                                   Provider<AlarmPlayer> trackerProvider,
                                   Provider<WakeLockManager> networkMonitorProvider,
                                   Provider<AlarmHandler> alarmControllerProvider,
                                   Provider<PresenceManager> presenceManagerProvider,
                                   Provider<FeatureManager> featureTogglesProvider,
                                   Provider<RevokeTimerManager> notificationSenderProvider,
                                   Provider<BatteryScanTrigger> reminderSchedulerProvider,
                                   Provider<LoginManager> soundPlayerProvider,
                                   Provider<ReminderScheduler> presenceReminderProvider)
  {
    // The providers are only stored here; nothing is fetched until get is called.
    this.alarmServiceProvider = alarmServiceProvider;
    this.trackerProvider = trackerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.alarmControllerProvider = alarmControllerProvider;
    this.presenceManagerProvider = presenceManagerProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.notificationSenderProvider = notificationSenderProvider;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
    this.soundPlayerProvider = soundPlayerProvider;
    this.presenceReminderProvider = presenceReminderProvider;
  }

  /**
   * Calls each provider once per call, in the order of the presenter constructor's parameters.
   * Whether the supplied objects are shared between presenters depends on the providers.
   */
  @Override
  public AlarmListPresenter get()
  {
    return new AlarmListPresenter(alarmServiceProvider.get(),
        trackerProvider.get(),
        networkMonitorProvider.get(),
        alarmControllerProvider.get(),
        presenceManagerProvider.get(),
        featureTogglesProvider.get(),
        notificationSenderProvider.get(),
        reminderSchedulerProvider.get(),
        soundPlayerProvider.get(),
        presenceReminderProvider.get());
  }
}
