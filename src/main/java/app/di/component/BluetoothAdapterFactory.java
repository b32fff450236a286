/*
 * Returns BluetoothAdapter.getDefaultAdapter() through one shared INSTANCE; the result is null on
 * devices without Bluetooth.
 */
package app.di.component;

import android.bluetooth.BluetoothAdapter;

public final class BluetoothAdapterFactory implements f.a.b_2 {
  public static final BluetoothAdapterFactory INSTANCE = new BluetoothAdapterFactory();

  @Override
  public Object get() {
    return BluetoothAdapter.getDefaultAdapter();
  }
}
