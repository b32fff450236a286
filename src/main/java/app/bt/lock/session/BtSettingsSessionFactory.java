/*
 * Builds a new BtSettingsSession on each get() call, using the DataManager that
 * dataManagerProvider returns at that moment.
 */
package app.bt.lock.session;

import f.a.b_2;

import h.a.a;

import se.dravavia.utforarapp.data.DataManager;

public final class BtSettingsSessionFactory implements b_2 {
  public final a<DataManager> dataManagerProvider;

  public BtSettingsSessionFactory(a<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public Object get() {
    return new BtSettingsSession(dataManagerProvider.get());
  }
}
