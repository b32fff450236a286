/*
 * Supplies a new UpgradePresenter on every get call. Each call reads the lock manager, data
 * manager, lock connector and navigator from their providers at that moment, and builds the
 * presenter with them in constructor order.
 */
package app.firmware.upgrade;

import f.a.b_2;

import h.a.a;

import app.data.repository.LockConnector;
import app.data.repository.LockManager;
import ui.navigation.Navigator;

import se.dravavia.utforarapp.data.DataManager;

public final class UpgradePresenterFactory implements b_2 {
  public final a<LockManager> upgraderProvider;

  public final a<DataManager> dataManagerProvider;

  public final a<LockConnector> deviceServiceProvider;

  public final a<Navigator> navigatorProvider;

  public UpgradePresenterFactory(
      a<LockManager> upgraderProvider,
      a<DataManager> dataManagerProvider,
      a<LockConnector> deviceServiceProvider,
      a<Navigator> navigatorProvider) {
    this.upgraderProvider = upgraderProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public Object get() {
    // The providers are read on each call rather than held as instances, so two calls give two
    // separate presenters with separate state.
    return new UpgradePresenter(upgraderProvider.get(), dataManagerProvider.get(), deviceServiceProvider.get(), navigatorProvider.get());
  }
}
