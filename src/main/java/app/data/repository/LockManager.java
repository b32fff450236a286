/*
 * Picks the handler for each lock call from the device's protocol and forwards the call. There are
 * three groups of handlers: everyday operations (operationFor), settings and actions
 * (commandsFor), and upgrade and calibration, where only ACE and non-ACE differ. openLock and
 * runOperation first require Bluetooth to be ready, otherwise they report CONNECTION_FAILED.
 * performAction, stopOperation and calibrateLock go straight to a handler.
 */
package app.data.repository;

import app.bluetooth.BluetoothChecker;
import app.bt.lock.session.BtLockSession;
import app.bt.lock.session.BtSettingsSession;
import app.bt.lock.session.LockUpgradeCommunicator;
import app.lock.operation.LockOperation;
import app.lock.operation.LockSettingsOperation;
import app.lock.operation.ace.AceLockOperation;
import app.lock.operation.ace.AceSetCommunicator;
import app.lock.operation.ace.AceUpgradeCommunicator;
import dornevex.DorneVexCommunicator;
import dornevex.DorneVexSettingsCommunicator;

import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.data.models.Person;

/**
 * Routes each call by device.type. ACE and BT have their own handlers, and every other type, null
 * included, goes to the dornevex fields.
 */
public final class LockManager {
    public AceLockOperation aceOperation;
    public AceSetCommunicator aceCommands;
    public AceUpgradeCommunicator aceLock;
    public BtLockSession btOperation;
    public BtSettingsSession btCommands;
    public LockUpgradeCommunicator dornevexLock;
    public BluetoothChecker connectionChecker;
    public DorneVexCommunicator dornevexOperation;
    public DorneVexSettingsCommunicator dornevexCommands;

    /**
     * get() runs once here for the two ACE handlers, so this manager keeps those instances for its
     * lifetime. The other arguments arrive as ready instances.
     */
    public LockManager(h.a.a<AceLockOperation> aceOperation,
                BtLockSession btOperation,
                h.a.a<AceSetCommunicator> aceCommands,
                BtSettingsSession btCommands,
                BluetoothChecker connectionChecker,
                AceUpgradeCommunicator aceLock,
                LockUpgradeCommunicator dornevexLock,
                DorneVexCommunicator dornevexOperation, DorneVexSettingsCommunicator dornevexCommands) {
        this.connectionChecker = connectionChecker;
        this.aceOperation = aceOperation.get();
        this.aceCommands = aceCommands.get();
        this.btOperation = btOperation;
        this.btCommands = btCommands;
        this.dornevexOperation = dornevexOperation;
        this.dornevexCommands = dornevexCommands;
        this.aceLock = aceLock;
        this.dornevexLock = dornevexLock;
    }

    /**
     * A null device throws when device.type is read.
     */
    public final LockOperation operationFor(LockDevice device) {
        return
                device.type == LockDevice.ConnectionType.ACE ? aceOperation :
                        device.type == LockDevice.ConnectionType.BT ? btOperation :
                                dornevexOperation;
    }

    /**
     * Makes the same choice as operationFor, but over the settings handlers.
     */
    public final LockSettingsOperation commandsFor(LockDevice device) {
        return
                device.type == LockDevice.ConnectionType.ACE ? aceCommands :
                        device.type == LockDevice.ConnectionType.BT ? btCommands :
                                dornevexCommands;
    }

    /**
     * While upgrading, only ACE devices go to aceLock, and BT devices share dornevexLock.
     * Otherwise the current operation is aborted.
     */
    public void stopOperation(LockDevice device, boolean upgrading) {
        if (upgrading) {
            if (device.type == LockDevice.ConnectionType.ACE)
                aceLock.onTimeout();
            else
                dornevexLock.onTimeout();
        } else
            operationFor(device).onAbort();
    }

    public void openLock(LockDevice device, LockInfo info, LockCallback callback) {
        // Without ready Bluetooth, the callback gets CONNECTION_FAILED and no handler is touched.
        if (!connectionChecker.isBluetoothReady()) {
            callback.onResult(LockError.CONNECTION_FAILED);
            return;
        }

        // The settings handler, not the operation handler, fetches the configuration and reports
        // through callback.
        commandsFor(device).fetchConfiguration(info, device, callback);
    }

    public void performAction(LockDevice device, LockAction action, LockCallback callback) {
        // Unlike openLock and runOperation, there is no Bluetooth check here. The device only
        // selects the handler and is not passed on.
        commandsFor(device).performAction(action, callback);
    }

    /**
     * As in stopOperation, every non-ACE device, BT included, is calibrated through dornevexLock.
     */
    public void calibrateLock(LockInfo lockInfo, ConnectionListener connectionListener, LockDevice device) {
        if (device.type == LockDevice.ConnectionType.ACE)
            aceLock.upgrade(lockInfo, connectionListener, device);

        else {
            dornevexLock.upgrade(lockInfo, connectionListener, device);
        }
    }

    public final void runOperation(Person person, LockDevice device, LockAction action, LockCallback callback, LockInfo info) {
        if (!connectionChecker.isBluetoothReady()) {
            callback.onResult(LockError.CONNECTION_FAILED);
            return;
        }

        // The chosen handler receives every argument, including the device that chose it.
        operationFor(device).start(person, device, action, callback, info);
    }

    public enum LockAction {
        LOCK, UNLOCK, CALIBRATE
    }
}
