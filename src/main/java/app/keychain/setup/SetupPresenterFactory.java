/*
 * Builds a new RegisterLockPresenter on each get() call from five objects stored at construction.
 * It calls get() on each in constructor order, which is data manager, server actions, lock
 * connector, lock manager and initial data loader, and passes the results in that order.
 */
package app.keychain.setup;

import f.a.b_2;

import h.a.a;

import app.alarm.service.InitialDataLoader;
import app.alarm.service.ServerActions;
import app.data.repository.LockConnector;
import app.data.repository.LockManager;

import se.dravavia.utforarapp.data.DataManager;

public final class SetupPresenterFactory implements b_2 {
  public final a<DataManager> dataManagerProvider;

  /**
   * The field names differ from their types: sessionProvider holds ServerActions and
   * keychainProvider holds InitialDataLoader.
   */
  public final a<ServerActions> sessionProvider;
  public final a<LockConnector> repositoryProvider;

  public final a<LockManager> lockProvider;

  public final a<InitialDataLoader> keychainProvider;

  public SetupPresenterFactory(
      a<DataManager> dataManagerProvider,
      a<ServerActions> sessionProvider,
      a<LockConnector> repositoryProvider,
      a<LockManager> lockProvider,
      a<InitialDataLoader> keychainProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.lockProvider = lockProvider;
    this.keychainProvider = keychainProvider;
  }

  @Override
  public Object get() {
    return new RegisterLockPresenter(
        dataManagerProvider.get(),
        sessionProvider.get(),
        repositoryProvider.get(),
        lockProvider.get(),
        keychainProvider.get());
  }
}
