/*
 * Supplies DorneVexSettingsCommunicator instances, passing the current value of the stored data
 * manager provider to each one.
 */
package dornevex;

import f.a.b_2;

import h.a.a;

import se.dravavia.utforarapp.data.DataManager;

/**
 * Each get() builds a new DorneVexSettingsCommunicator.
 */
public final class DorneVexSettingsCommunicatorFactory implements b_2 {
  public final a<DataManager> dataManagerProvider;

  public DorneVexSettingsCommunicatorFactory(a<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public Object get() {
    return new DorneVexSettingsCommunicator(dataManagerProvider.get());
  }
}
