/*
 * Builds a NotificationHelper on demand from five injected holders. Each get() call asks every
 * holder for its value and passes the results to the helper's constructor. The arguments go in
 * this order: Context, DataManager, NotificationManager, ModulePermissions and DeviceInfo.
 */
package app.alarm;

import android.app.NotificationManager;
import android.content.Context;

import f.a.b_2;

import h.a.a;

import app.alarm.service.DeviceInfo;
import app.data.ModulePermissions;

import se.dravavia.utforarapp.data.DataManager;

public final class NotificationHelperFactory implements b_2 {
  public final a<Context> contextProvider;

  public final a<DataManager> dataManagerProvider;

  public final a<NotificationManager> notificationManagerProvider;

  public final a<ModulePermissions> settingsProvider;

  public final a<DeviceInfo> featureFlagsProvider;

  public NotificationHelperFactory(
      a<Context> contextProvider,
      a<DataManager> dataManagerProvider,
      a<NotificationManager> notificationManagerProvider,
      a<ModulePermissions> settingsProvider,
      a<DeviceInfo> featureFlagsProvider) {
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.settingsProvider = settingsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public Object get() {
    // A new helper is built on every call, so nothing is cached. The argument order must match the
    // NotificationHelper constructor, with settingsProvider supplying the ModulePermissions and
    // featureFlagsProvider supplying the DeviceInfo.
    return new NotificationHelper(
        contextProvider.get(),
        dataManagerProvider.get(),
        notificationManagerProvider.get(),
        settingsProvider.get(),
        featureFlagsProvider.get());
  }
}
