package app.ble.gatt;

import app.ble.lock.model.UpdateError;

/**
 * The connection casts this to AceUpgradeCommunicator.UpgradeFailureListener to reach the
 * communicator that runs the upgrade.
 */
public interface GattListener {
    void onUpgradeFailed(UpdateError reason);
}
