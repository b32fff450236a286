/*
 * Builds a new AceSetCommunicator each time get() is called, passing the values that get() returns
 * on the two stored fields for the DataManager and the LockConnection.
 */
package app.lock.operation.ace;

import f.a.b_2;

import h.a.a;

import app.ble.gatt.LockConnection;

import se.dravavia.utforarapp.data.DataManager;

public final class AceSetProvider implements b_2 {
  public final a<DataManager> dataManagerProvider;
  public final a<LockConnection> connectionProvider;

  public AceSetProvider(a<DataManager> dataManagerProvider, a<LockConnection> connectionProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.connectionProvider = connectionProvider;
  }

  @Override
  public Object get() {
    return new AceSetCommunicator(dataManagerProvider.get(), connectionProvider.get());
  }

}
