/*
 * Runs classic Bluetooth discovery and forwards lock-like devices to a LockConnector. startScan
 * registers foundReceiver for ACTION_FOUND broadcasts before starting discovery, and stopScan
 * cancels discovery and removes the receiver. The receiver keeps a device if its address starts
 * with the shown prefix and its name is not "Houdini", or if its device class matches. Each kept
 * device is posted with its RSSI and a connection type. The callback must be a
 * LockConnector.ConnectorCallbackAdapter, because the receiver casts it to reach the connector.
 */
package app.notify.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.data.repository.LockConnector;
import app.data.repository.LockDevice;

public class BluetoothScanner {

  public BluetoothAdapter adapter;
  public Context context;
  public ScanCallback2 callback;

  public BluetoothScanner(Context context, ScanCallback2 callback, BluetoothAdapter adapt) {
      this.adapter = adapt;
      this.context = context;
      this.callback = callback;
  }

  public void startScan(){
    // Cancelling first ends any discovery still running, so the new discovery starts with the
    // receiver already in place.
    adapter.cancelDiscovery();
    IntentFilter foundFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
    context.registerReceiver(foundReceiver, foundFilter);
    adapter.startDiscovery();
  }

  public void stopScan(){
    adapter.cancelDiscovery();
    try{
      // unregisterReceiver throws if the receiver is not registered, for example when stopScan
      // runs without a prior startScan or runs twice. The exception is swallowed so stopScan can
      // be called in any state.
      context.unregisterReceiver(foundReceiver);
    }catch (Exception e){

    }
  }
  public final BroadcastReceiver foundReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {

      String action = intent.getAction();
      if (BluetoothDevice.ACTION_FOUND.equals(action)) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        // Short.MAX_VALUE is the fallback when the broadcast carries no RSSI, and it is passed on
        // unchanged.
        short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MAX_VALUE);
        // Device class 0x1E00 is reported as a gear lock
        if ((device.getAddress().startsWith("18:E2:88") && !"Houdini".equals(device.getName())) || device.getBluetoothClass().getDeviceClass() == 0x1E00) {
          LockDevice.ConnectionType type = LockDevice.ConnectionType.BT;
          // The device class alone decides DORNEVEX; every other match is BT.
          if (device.getBluetoothClass().getDeviceClass() == 0x1E00){
           type = LockDevice.ConnectionType.DORNEVEX;
          }
          LockConnector connector = ((LockConnector.ConnectorCallbackAdapter) callback).connector;
          // The fourth argument is true only when the connector already holds a session; every
          // other argument is identical in both branches.
          if (connector.session != null) {
            LockConnector.postResult(connector, device, rssi, true, type, device.getAddress(), -1, false);
          } else {
            LockConnector.postResult(connector, device, rssi, false, type, device.getAddress(), -1, false);
          }
        }
      }
    }
  };

}
