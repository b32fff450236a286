/*
 * Reads and writes a Bluetooth lock's configuration and runs single lock or unlock commands, each
 * public operation on its own new thread, so the caller returns before any Bluetooth traffic.
 * fetchConfiguration opens a connection through ScanHolder and sends config, boost and flags
 * commands. It then queues DataManager updates for firmware, battery, serial number and device
 * name and reports the combined BluetoothControlState. performAction and writeControlState instead
 * open a BtConnection via connect, which exchanges a ConfigCommand first. Every path maps failures
 * through reportResult or reportLockException and calls perform() on an opened connection in
 * finally.
 */
package app.bt.lock.session;

import java.io.IOException;

import app.bluetooth.source.Action2;
import app.bluetooth.state.registry.BtConnection;
import app.data.repository.LockCallback;
import app.data.repository.LockDevice;
import app.data.repository.LockError;
import app.data.repository.LockManager;
import app.device.control.BluetoothControlState;
import app.device.control.ControlState;
import app.lock.operation.LockSettingsOperation;
import app.notify.bluetooth.ScanHolder;
import app.bluetooth.state.registry.ConnectionFactory;
import bt.lock.commands.BoostCommand;
import bt.lock.commands.BoostConfigCommand;
import bt.lock.commands.ConfigCommand;
import bt.lock.commands.ConfigCommand2;
import bt.lock.commands.FlagsCommand;
import bt.lock.commands.HandshakeCommand;
import bt.lock.commands.LockCommand;
import bt.lock.commands.LockInfoCommand;
import logging.core.Log;

import se.dravavia.android.network.dtos.LockDto;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.managers.bt.commonlock.LockException;

public class BtSettingsSession extends LockSettingsOperation {

    public BtSettingsSession(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void fetchConfiguration(LockInfo info, LockDevice settingsCallback, LockCallback callback) {
        // Runs before the thread starts. The thread later reads the inherited lockInfo field.
        super.fetchConfiguration(info, settingsCallback, callback);

        new Thread(() -> {
            Action2 connection = null;
            try {
                String mac = settingsCallback.getDevice().getAddress();
                Log.d("%s Getting configuration from %s", this, mac);
                ConfigCommand config = new ConfigCommand();
                BoostCommand boost = new BoostCommand();
                FlagsCommand flags = new FlagsCommand();
                ConnectionFactory scan = ScanHolder.getInstance();
                connection = scan.openConnection(mac, false);
                // The three reads run in order on one connection. If any one throws, the rest are
                // skipped and no configuration is reported.
                config.send(null, connection);
                boost.send(null, connection);
                flags.send(null, connection);

                // writeControlState later expects this object back from ControlState.getDevice()
                // and casts it to BluetoothControlState.
                BluetoothControlState lock = new BluetoothControlState(config.getConfig(), boost.getBoost(), flags.getFlags());

                // These writes are queued onto the DataManager thread in this order.
                // onLockInfoUpdated below is then called on this thread without waiting for them.
                dataManager.runOnDataManagerThread(() -> updateFirmwareVersion(flags));
                dataManager.runOnDataManagerThread(() -> dataManager.setBattLevel(lockInfo, config.getBatteryLevel()));
                dataManager.runOnDataManagerThread(() -> dataManager.setBattStatus(lockInfo, batteryStatusOf(config)));
                dataManager.runOnDataManagerThread(() -> updateSerialNumber(config));
                dataManager.runOnDataManagerThread(() -> updateDeviceName(config));
                onLockInfoUpdated(lockInfo);
                onConfigReceived(lock);

                // Called only on the full success path. Failures report through reportResult or
                // reportLockException instead.
                cancelTimeout();
            } catch (LockException e) {
                Log.error(e, "BT got LockException when requesting operation.");
                reportLockException(e);
            } catch (IOException e) {
                Log.error(e, "BT got IOException when requesting configuration.");
                reportResult((short) 1, LockError.CONNECTION_FAILED);
            } catch (Exception e) {
                Log.error(e, "BT got Exception when requesting configuration.");
                reportResult((short) 1, LockError.UNKNOWN);
            } finally {
                if (connection != null)
                    connection.perform();
            }
        }).start();
    }

    @Override
    public void performAction(LockManager.LockAction lockAction, LockCallback lockCallback) {
        // The field is replaced on every call, so overlapping actions share the latest callback.
        this.lockCallback = lockCallback;

        // Only LOCK and UNLOCK start a thread. Any other action does nothing and reports no
        // result.
        switch (lockAction) {
            case LOCK: {
                // Uses the same command as BtLockSession's LOCK mapping, but no login is sent
                // before it on this path.
                LockCommand command = new LockInfoCommand();
                // Copied to a local before the thread starts, so a later change to
                // settingsCallback does not affect this run.
                LockDevice device = this.settingsCallback;
                new Thread(() -> {
                    Action2 connection = null;
                    try {
                        connection = connect(device);
                        command.send(null, connection);
                        // Status 0 is reported only after send returns without throwing.
                        reportResult((short) 0, null);
                    } catch (LockException e) {
                        Log.error(e, "BT got LockException when performing operation.");
                        reportLockException(e);
                    } catch (IOException e) {
                        Log.error(e, "BT got IOException when performing operation.");
                        reportResult((short) 1, LockError.CONNECTION_FAILED);
                    } catch (Exception e) {
                        Log.error(e, "BT got Exception when performing operation.");
                        reportResult((short) 1, LockError.UNKNOWN);
                    } finally {
                        if (connection != null)
                            connection.perform();
                    }
                }).start();
                break;
            }
            case UNLOCK: {
                // Same flow as LOCK, sending a HandshakeCommand instead.
                LockCommand command = new HandshakeCommand();
                LockDevice device = this.settingsCallback;
                new Thread(() -> {
                    Action2 connection = null;
                    try {
                        connection = connect(device);
                        command.send(null, connection);
                        reportResult((short) 0, null);
                    } catch (LockException e) {
                        Log.error(e, "BT got LockException when performing operation.");
                        reportLockException(e);
                    } catch (IOException e) {
                        Log.error(e, "BT got IOException when performing operation.");
                        reportResult((short) 1, LockError.CONNECTION_FAILED);
                    } catch (Exception e) {
                        Log.error(e, "BT got Exception when performing operation.");
                        reportResult((short) 1, LockError.UNKNOWN);
                    } finally {
                        if (connection != null)
                            connection.perform();
                    }
                }).start();
                break;
            }
        }
    }

    @Override
    public void writeControlState(ControlState lock) {
        new Thread(() -> {
            Action2 connection = null;
            try {
                // Unlike performAction, this reads settingsCallback inside the thread, so the
                // value at run time is used.
                Log.d("%s save configuration to %s", this, this.settingsCallback.getDevice().getAddress());
                connection = connect(this.settingsCallback);
                // If getDevice is not a BluetoothControlState, the cast throws ClassCastException,
                // which the generic catch reports as UNKNOWN.
                BluetoothControlState toSave = (BluetoothControlState) lock.getDevice();
                LockCommand confSetter = new ConfigCommand2(toSave.getState());
                LockCommand boostSetter = new BoostConfigCommand(toSave.getSettings());
                // Config is written before boost. If the config write throws, boost is not written
                // and onConfigSet is not called.
                confSetter.send(null, connection);
                boostSetter.send(null, connection);
                onConfigSet(true);
            } catch (LockException e) {
                Log.error(e, "BT got LockException when saving configuration.");
                reportLockException(e);
            } catch (IOException e) {
                Log.error(e, "BT got IOException when when saving configuration.");
                reportResult((short) 1, LockError.CONNECTION_FAILED);
            } catch (Exception e) {
                Log.error(e, "BT got Exception when saving configuration.");
                reportResult((short) 1, LockError.UNKNOWN);
            } finally {
                if (connection != null)
                    connection.perform();
            }
        }).start();
    }

    /**
     * Opens a BtConnection directly by address, bypassing ScanHolder, and sends a ConfigCommand as
     * the first exchange. The caller owns the returned connection and calls perform() on it in
     * finally. On IOException the caller's variable is still null, so this method calls perform()
     * itself before rethrowing.
     */
    public final Action2 connect(LockDevice device) throws IOException {
        String mac = device.device.getAddress();
        Action2 connection = new BtConnection(mac, false);
        try {
            new ConfigCommand().send(null, connection);
            return connection;
        } catch (IOException e) {
            connection.perform();
            throw e;
        }
    }

    /**
     * Same priority as BtLockSession.batteryLevelCode: Critical when badBatt is 1, else Low when
     * lowBatt is 1, else OK, including when status is null.
     */
    public final LockDto.BatteryStatus batteryStatusOf(LockCommand command) {
        LockDto.BatteryStatus status = LockDto.BatteryStatus.OK;

        if (command.status != null && command.status.badBatt == 1)
            status = LockDto.BatteryStatus.Critical;
        else if (command.status != null && command.status.lowBatt == 1)
            status = LockDto.BatteryStatus.Low;

        return status;
    }

    /**
     * Reports status 1 with the mapped error. For example, 135 becomes TIMED_OUT, and any unlisted
     * code, including 7, stays UNKNOWN.
     */
    public final void reportLockException(LockException e) {
        LockError error = LockError.UNKNOWN;

        switch (e.errorCode) {
            case 135:
                error = LockError.TIMED_OUT;
                break;
            case 71:
                error = LockError.INVALID_KEYS;
                break;
            case 120:
                error = LockError.CONNECTION_FAILED;
                break;
        }

        reportResult((short) 1, error);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure(String s) {

    }

    @Override
    public void onTimerExpired() {

    }

    public void updateFirmwareVersion(FlagsCommand flags) {
        // Queued onto the DataManager thread by fetchConfiguration after the flags command has
        // been sent.
        dataManager.setInstalledFirmwareVersion(lockInfo, flags.flags.formatVersion());
    }

    public void updateSerialNumber(ConfigCommand config) {
        dataManager.setSerialNumber(lockInfo, config.config.getSerialNumber());
    }

    public void updateDeviceName(ConfigCommand config) {
        dataManager.setDeviceName(lockInfo, deviceNameFor(config.config.lockType));
    }

    /**
     * Lock types 1 to 4 each get their own name. Any other value, such as 0, falls back to the
     * type 1 name.
     */
    public final String deviceNameFor(int deviceType) {
        String name = "CareLock Standard";

        switch (deviceType) {
            case 1:
                name = "CareLock Standard";
                break;
            case 2:
                name = "CareLock Gate";
                break;
            case 3:
                name = "CareLock ASSA 2000";
                break;
            case 4:
                name = "CareLock 4k";
                break;
        }

        return name;
    }

    @Override
    public String toString() {
        return "BtSet";
    }
}
