/*
 * Builds a new AlarmController on every get() call, passing the current value of each of the
 * eleven stored providers. Nothing is resolved until get() runs. The controller's constructor
 * registers a call-state listener with the TelephonyManager, so each controller built here adds
 * its own listener.
 */
package app.alarm2;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.alarm.ActivityLifecycleTracker;
import app.alarm.AlarmPlayer;
import app.alarm.NotificationHelper;
import app.session.SessionUserPrefs;
import app.data.ModulePermissions;
import app.alarm.service.DataSyncRepository;
import app.alarm.service.DeviceInfo;

import f.a.b_2;

import h.a.a;

import se.dravavia.utforarapp.data.DataManager;

public final class AlarmControllerFactory implements b_2 {
  public final a<DataManager> dataManagerProvider;
  public final a<DataSyncRepository> realmProvider;
  public final a<RevokeTimerManager> revokeTimersProvider;
  public final a<AlarmPlayer> soundPlayerProvider;
  public final a<Context> contextProvider;
  public final a<ModulePermissions> moduleAccessProvider;
  public final a<ActivityLifecycleTracker> activityLauncherProvider;
  public final a<SessionUserPrefs> alarmQueueProvider;
  public final a<NotificationHelper> notificationFactoryProvider;
  public final a<DeviceInfo> permissionCheckerProvider;
  public final a<TelephonyManager> telephonyManagerProvider;

  /**
   * Parameters arrive in the same order in which get() passes their values on.
   */
  public AlarmControllerFactory(
      a<DataManager> dataManagerProvider,
      a<DataSyncRepository> realmProvider,
      a<RevokeTimerManager> revokeTimersProvider,
      a<AlarmPlayer> soundPlayerProvider,
      a<Context> contextProvider,
      a<ModulePermissions> moduleAccessProvider,
      a<ActivityLifecycleTracker> activityLauncherProvider,
      a<SessionUserPrefs> alarmQueueProvider,
      a<NotificationHelper> notificationFactoryProvider,
      a<DeviceInfo> permissionCheckerProvider,
      a<TelephonyManager> telephonyManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.realmProvider = realmProvider;
    this.revokeTimersProvider = revokeTimersProvider;
    this.soundPlayerProvider = soundPlayerProvider;
    this.contextProvider = contextProvider;
    this.moduleAccessProvider = moduleAccessProvider;
    this.activityLauncherProvider = activityLauncherProvider;
    this.alarmQueueProvider = alarmQueueProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
  }

  @Override
  public Object get() {
    // The argument order must match AlarmController's constructor. The revoke timer manager comes
    // third, after the realm provider, and the TelephonyManager comes last, where it is used only
    // to register the listener.
    return new AlarmController(
        dataManagerProvider.get(),
        realmProvider.get(),
        revokeTimersProvider.get(),
        soundPlayerProvider.get(),
        contextProvider.get(),
        moduleAccessProvider.get(),
        activityLauncherProvider.get(),
        alarmQueueProvider.get(),
        notificationFactoryProvider.get(),
        permissionCheckerProvider.get(),
        telephonyManagerProvider.get());
  }
}
