/*
 * Supplies DorneVexCommunicator instances from a data manager provider and a server actions
 * provider. The constructor stores both providers, and they are never replaced afterwards.
 */
package dornevex;

import f.a.b_2;

import h.a.a;

import app.alarm.service.ServerActions;

import se.dravavia.utforarapp.data.DataManager;

/**
 * Each get() builds a new DorneVexCommunicator from the fields' current get() values.
 */
public final class DorneVexCommunicatorFactory implements b_2 {
  public final a<DataManager> dataManagerProvider;

  public final a<ServerActions> serverActionsProvider;

  public DorneVexCommunicatorFactory(
      a<DataManager> dataManagerProvider, a<ServerActions> serverActionsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.serverActionsProvider = serverActionsProvider;
  }

  @Override
  public Object get() {
    return new DorneVexCommunicator(dataManagerProvider.get(), serverActionsProvider.get());
  }
}
