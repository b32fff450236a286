/*
 * Creates LockUpgradeCommunicator instances from four provider fields that the constructor sets
 * once. Each get() reads every provider's current value and returns a new communicator, so no
 * instance is shared between calls. The arguments are passed in the same order as the
 * communicator's constructor takes them.
 */
package app.bt.lock.session;

import f.a.b_2;

import h.a.a;

import app.alarm.service.InitialDataLoader;
import app.alarm.service.ServerActions;
import app.session.SessionUserPrefs;

import se.dravavia.utforarapp.data.DataManager;

public final class LockUpgradeCommunicatorFactory implements b_2 {
  public final a<DataManager> dataManagerProvider;

  public final a<ServerActions> serverActionsProvider;

  public final a<InitialDataLoader> initialDataLoaderProvider;

  public final a<SessionUserPrefs> sessionUserPrefsProvider;

  public LockUpgradeCommunicatorFactory(
      a<DataManager> dataManagerProvider,
      a<ServerActions> serverActionsProvider,
      a<InitialDataLoader> initialDataLoaderProvider,
      a<SessionUserPrefs> sessionUserPrefsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.serverActionsProvider = serverActionsProvider;
    this.initialDataLoaderProvider = initialDataLoaderProvider;
    this.sessionUserPrefsProvider = sessionUserPrefsProvider;
  }

  @Override
  public Object get() {
    return new LockUpgradeCommunicator(
        dataManagerProvider.get(),
        serverActionsProvider.get(),
        initialDataLoaderProvider.get(),
        sessionUserPrefsProvider.get());
  }
}
