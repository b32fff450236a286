package app.ble.gatt;

import android.bluetooth.BluetoothDevice;

import app.data.repository.LockDevice;

/**
 * Gets one call per accepted advertisement, so the same lock may be reported many times in one
 * scan. rssi and the flags reflect that single advertisement.
 */
public interface ScanCallback2 {

  /**
   * Called for each lock device detected while scanning.
   *
   * @param device             BluetoothDevice of the detected lock.
   * @param rssi               Signal strength, higher (closer to zero) values are stronger.
   * @param userLevelRequired  Whether or not the detected lock advertises admin level access.
   * @param connectionType     How this lock will be connected.
   * @param mac                Upper-case address of the lock.
   * @param addressExtension   Low four bits of the advertised access level byte, 0 if there is none.
   * @param extendedAddress    Whether the address was built from the advertised data.
   */
  void onLockDetected(BluetoothDevice device, int rssi, boolean userLevelRequired,
      LockDevice.ConnectionType connectionType, String mac, int addressExtension, boolean extendedAddress);

}
