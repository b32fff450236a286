/*
 * Supplies PerformerRelayRepository instances. get() reads each of the four providers and passes
 * the values in the constructor order: data manager, store, server handler, prefs.
 */
package app.data;

import f.a.b_2;

import h.a.a;

import app.session.SessionUserPrefs;
import app.alarm.service.ServerActions;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.tesrest.ServerHandler;

public final class PerformerRelayRepositoryFactory implements b_2 {
  public final a<DataManager> dataManagerProvider;

  public final a<ServerActions> storeProvider;

  public final a<ServerHandler> serverHandlerProvider;

  public final a<SessionUserPrefs> schedulerProvider;

  public PerformerRelayRepositoryFactory(
      a<DataManager> dataManagerProvider,
      a<ServerActions> storeProvider,
      a<ServerHandler> serverHandlerProvider,
      a<SessionUserPrefs> schedulerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.storeProvider = storeProvider;
    this.serverHandlerProvider = serverHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    return new PerformerRelayRepository(
      dataManagerProvider.get(),
      storeProvider.get(),
      serverHandlerProvider.get(),
      schedulerProvider.get());
  }
}
