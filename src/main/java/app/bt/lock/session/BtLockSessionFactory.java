package app.bt.lock.session;

import di.internal.Factory;

import di.inject.Lazy;

import app.alarm.service.InitialDataLoader;
import app.alarm.service.ServerActions;
import app.session.SessionUserPrefs;

import se.dravavia.utforarapp.data.DataManager;

/**
 * Each get() resolves the lazy providers and builds a new session, so sessions are never shared.
 */
public final class BtLockSessionFactory implements Factory {
  public final Lazy<DataManager> dataManagerProvider;

  public final Lazy<ServerActions> configProvider;

  public final Lazy<InitialDataLoader> lockStoreProvider;

  public final Lazy<SessionUserPrefs> settingsProvider;

  public BtLockSessionFactory(Lazy<DataManager> dataManagerProvider,
      Lazy<ServerActions> configProvider, Lazy<InitialDataLoader> lockStoreProvider,
      Lazy<SessionUserPrefs> settingsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.configProvider = configProvider;
    this.lockStoreProvider = lockStoreProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object get() {
    // The settings value is resolved and passed on, even though the constructor does not store it.
    return new BtLockSession(
        dataManagerProvider.get(), configProvider.get(), lockStoreProvider.get(), settingsProvider.get());
  }
}
