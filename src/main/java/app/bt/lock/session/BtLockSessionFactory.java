/*
 * Builds a new BtLockSession on each get() call. It passes in the DataManager, ServerActions,
 * InitialDataLoader and SessionUserPrefs values that the four stored fields return at that moment.
 */
package app.bt.lock.session;

import f.a.b_2;

import h.a.a;

import app.alarm.service.InitialDataLoader;
import app.alarm.service.ServerActions;
import app.session.SessionUserPrefs;

import se.dravavia.utforarapp.data.DataManager;

public final class BtLockSessionFactory implements b_2 {
  public final a<DataManager> dataManagerProvider;

  public final a<ServerActions> configProvider;

  public final a<InitialDataLoader> lockStoreProvider;

  public final a<SessionUserPrefs> settingsProvider;

  /**
   * Stores the four sources as given. Nothing is fetched from them until get().
   */
  public BtLockSessionFactory(a<DataManager> dataManagerProvider,
      a<ServerActions> configProvider, a<InitialDataLoader> lockStoreProvider,
      a<SessionUserPrefs> settingsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.configProvider = configProvider;
    this.lockStoreProvider = lockStoreProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object get() {
    return new BtLockSession(
        dataManagerProvider.get(), configProvider.get(), lockStoreProvider.get(), settingsProvider.get());
  }
}
