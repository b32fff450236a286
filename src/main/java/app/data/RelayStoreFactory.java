/*
 * Builds a PresenceManager from four providers: data manager, server actions, session prefs and
 * reminder scheduler. The providers are read each time get() runs.
 */
package app.data;

import f.a.b_2;

import h.a.a;

import app.core.ReminderScheduler;
import app.session.SessionUserPrefs;
import app.alarm.service.ServerActions;

import se.dravavia.utforarapp.data.DataManager;

public final class RelayStoreFactory implements b_2 {
  public final a<DataManager> dataManagerProvider;

  public final a<ServerActions> storeProvider;

  public final a<SessionUserPrefs> settingsProvider;

  public final a<ReminderScheduler> factoryProvider;

  public RelayStoreFactory(
      a<DataManager> dataManagerProvider,
      a<ServerActions> storeProvider,
      a<SessionUserPrefs> settingsProvider,
      a<ReminderScheduler> factoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Object get() {
    return new PresenceManager(
      dataManagerProvider.get(), storeProvider.get(), settingsProvider.get(), factoryProvider.get());
  }
}
