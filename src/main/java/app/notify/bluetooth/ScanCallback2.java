package app.notify.bluetooth;

/**
 * A type with no methods; BluetoothScanner casts its instances to
 * LockConnector.ConnectorCallbackAdapter.
 */
public interface ScanCallback2 {
}
