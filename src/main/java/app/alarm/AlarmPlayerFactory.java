/*
 * Supplies AlarmPlayer instances for injection, taking each of its five dependencies from a
 * provider at the moment get() is called. Every call builds a new AlarmPlayer with its own handler
 * and player state. Two players built by this factory therefore do not share currentSound, forced
 * or the saved volume.
 */
package app.alarm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.session.SessionUserPrefs;
import app.ui.dialog.ToastHelper;

import se.dravavia.utforarapp.data.realm.RealmFactory;

public final class AlarmPlayerFactory implements Factory<AlarmPlayer> {
  public final Provider<RealmFactory> realmFactoryProvider;

  public final Provider<Context> contextProvider;

  public final Provider<SessionUserPrefs> alarmStorageProvider;

  public final Provider<ToastHelper> inAppNotifierProvider;

  public final Provider<NotificationHelper> notificationHelperProvider;

  public AlarmPlayerFactory(Provider<RealmFactory> realmFactoryProvider,
      Provider<Context> contextProvider, Provider<SessionUserPrefs> alarmStorageProvider,
      Provider<ToastHelper> inAppNotifierProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.contextProvider = contextProvider;
    this.alarmStorageProvider = alarmStorageProvider;
    this.inAppNotifierProvider = inAppNotifierProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  @Override
  public AlarmPlayer get() {
    // Arguments follow the AlarmPlayer constructor's order: realm factory, context, storage,
    // in-app notifier, notification helper.
    return new AlarmPlayer(realmFactoryProvider.get(), contextProvider.get(), alarmStorageProvider.get(), inAppNotifierProvider.get(), notificationHelperProvider.get());
  }
}
