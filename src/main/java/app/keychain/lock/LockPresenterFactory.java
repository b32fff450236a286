/*
 * Builds a new LockPresenter on each get() call from the four objects stored at construction. It
 * calls get() on each of them in the order repository, lock controller, visit controller and data
 * manager, and passes the results straight to the presenter's constructor.
 */
package app.keychain.lock;

import f.a.b_2;

import h.a.a;

import app.data.repository.LockConnector;
import app.domain.lock.LockController;
import app.domain.lock.VisitStarter;

import se.dravavia.utforarapp.data.DataManager;

public final class LockPresenterFactory implements b_2 {
  public final a<LockConnector> repositoryProvider;

  public final a<LockController> lockControllerProvider;

  public final a<VisitStarter> visitControllerProvider;

  public final a<DataManager> dataManagerProvider;

  public LockPresenterFactory(
      a<LockConnector> repositoryProvider,
      a<LockController> lockControllerProvider,
      a<VisitStarter> visitControllerProvider,
      a<DataManager> dataManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.lockControllerProvider = lockControllerProvider;
    this.visitControllerProvider = visitControllerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public Object get() {
    return new LockPresenter(
        repositoryProvider.get(),
        lockControllerProvider.get(),
        visitControllerProvider.get(),
        dataManagerProvider.get());
  }
}
