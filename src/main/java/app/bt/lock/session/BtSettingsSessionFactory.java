package app.bt.lock.session;

import di.internal.Factory;

import di.inject.Lazy;

import se.dravavia.utforarapp.data.DataManager;

/**
 * Each get() builds a new settings session from the lazily resolved data manager.
 */
public final class BtSettingsSessionFactory implements Factory {
  public final Lazy<DataManager> dataManagerProvider;

  public BtSettingsSessionFactory(Lazy<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public Object get() {
    return new BtSettingsSession(dataManagerProvider.get());
  }
}
