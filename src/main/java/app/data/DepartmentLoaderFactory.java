/*
 * Creates a new DepartmentLoader on every get() call, reading the loader, data manager and stream
 * provider from their providers at that moment and passing them in constructor order.
 */
package app.data;

import app.alarm.service.InitialDataLoader;

import f.a.b_2;

import h.a.a;

import se.dravavia.utforarapp.data.DataManager;

public final class DepartmentLoaderFactory implements b_2 {
  /**
   * Supplies the InitialDataLoader that the loader keeps as its repository field.
   */
  public final a<InitialDataLoader> repositoryProvider;
  public final a<DataManager> dataManagerProvider;
  public final a<StreamProvider> contextProvider;

  public DepartmentLoaderFactory(
      a<InitialDataLoader> repositoryProvider,
      a<DataManager> dataManagerProvider,
      a<StreamProvider> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new DepartmentLoader(
        repositoryProvider.get(), dataManagerProvider.get(), contextProvider.get());
  }
}
