/*
 * Builds a fresh FeatureManager on each get() call and fills its dataManager field from the
 * provider after construction, not through a constructor argument.
 */
package app.data;

import f.a.b_2;

import h.a.a;

import se.dravavia.utforarapp.data.DataManager;

public final class DataHolderFactory implements b_2 {
  public final a<DataManager> dataManagerProvider;

  public DataHolderFactory(a<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public Object get() {
    FeatureManager instance = new FeatureManager();
    instance.dataManager = dataManagerProvider.get();
    return instance;
  }
}
