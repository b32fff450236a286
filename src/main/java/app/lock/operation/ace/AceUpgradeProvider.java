/*
 * Builds a new AceUpgradeCommunicator on each get() call. The constructor fills the seven stored
 * fields. get() calls get() on each of them and passes the results in the communicator
 * constructor's order: context, DataManager, ServerActions, LockConnection, MainThreadHandler,
 * SessionUserPrefs and BluetoothAdapter. Each communicator creates its own GattConnection from the
 * given context, so instances from separate get() calls never share that link.
 */
package app.lock.operation.ace;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import f.a.b_2;

import h.a.a;

import app.alarm.service.ServerActions;
import app.bluetooth.MainThreadHandler;
import app.ble.gatt.LockConnection;
import app.session.SessionUserPrefs;

import se.dravavia.utforarapp.data.DataManager;

public final class AceUpgradeProvider implements b_2 {
  public final a<Context> contextProvider;

  public final a<DataManager> dataManagerProvider;

  public final a<ServerActions> actionsProvider;

  public final a<LockConnection> connectionProvider;

  public final a<MainThreadHandler> handlerProvider;

  public final a<SessionUserPrefs> prefsProvider;

  public final a<BluetoothAdapter> adapterProvider;

  public AceUpgradeProvider(a<Context> contextProvider,
      a<DataManager> dataManagerProvider, a<ServerActions> actionsProvider,
      a<LockConnection> connectionProvider, a<MainThreadHandler> handlerProvider,
      a<SessionUserPrefs> prefsProvider, a<BluetoothAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.actionsProvider = actionsProvider;
    this.connectionProvider = connectionProvider;
    this.handlerProvider = handlerProvider;
    this.prefsProvider = prefsProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public Object get() {
    return new AceUpgradeCommunicator(contextProvider.get(), dataManagerProvider.get(), actionsProvider.get(), connectionProvider.get(), handlerProvider.get(), prefsProvider.get(), adapterProvider.get());
  }

}
