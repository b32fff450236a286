package app.ble.gatt;

/**
 * The connection casts this to AceUpgradeCommunicator.ConnectionListener wherever it uses it.
 */
public interface GattListener {}
