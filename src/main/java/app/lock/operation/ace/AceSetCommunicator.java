/*
 * Drives a settings session with one Ace-family lock over a LockConnection, and feeds the results
 * into DataManager and the caller's LockCallback. fetchConfiguration installs an AceSetListener,
 * marks the session started and connects. After authentication the listener asks for basic info. A
 * battery status reply then triggers a device-info request, and device info triggers a
 * configuration request, whose answer goes to onConfigReceived. Lock actions, blacklist updates
 * and configuration writes go out through the same connection. Their replies come back through the
 * listener as reportResult code 0 for success, or code 1 with a LockError.
 */
package app.lock.operation.ace;

import app.ble.gatt.LockConnection;
import app.ble.lock.model.AuthError;
import app.ble.lock.model.BatteryLevel;
import app.ble.lock.model.BatteryStatus;
import app.ble.lock.model.DeviceInfo;
import app.ble.lock.model.LockConfig;
import app.ble.lock.model.LockStatus;
import app.ble.lock.model.ResultCode;
import app.data.repository.LockDevice;
import app.data.repository.LockError;
import app.data.repository.LockManager;
import app.data.repository.LockCallback;
import app.device.control.ControlState;
import app.device.control.ControlStateAdapter;
import app.lock.operation.LockSettingsOperation;
import app.lock.operation.LockTimerTask;
import app.util.AppUtils;

import se.dravavia.android.network.dtos.LockDto;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.LockInfo;
import timber.log.Timber;

/**
 * Used to configure Ace lock devices
 */
public class AceSetCommunicator extends LockSettingsOperation {
    /**
     * Every request and configuration write in this class goes through this link, and
     * fetchConfiguration sets its listener.
     */
    public LockConnection connection;
    /**
     * Set to true only by fetchConfiguration. onAuthenticated requests basic info only when this is true;
     * otherwise it just clears pending handler callbacks.
     */
    public boolean started;

    /**
     * Maps a device type to the product code stored by setDeviceType and passed to
     * ControlStateAdapter; for example, ACE_GATE gives 9. Any type not listed is logged as
     * unexpected and falls back to 5, the same code as ACE.
     */
    public static int toProductCode(DeviceInfo.DeviceType type)
    {
        switch(type)
        {
            case ACE: return 5;
            case ACE_GATE: return 9;
            case ACE_GATE_S: return 7;
            case ACE_S: return 6;
            case ACE_MED: return 8;
            case MED_2: return 13;
            case ACE_SPLIT: return 10;
            case KEYSAFE: return 12;
            case GATE_MINI: return 11;
            default:
                Timber.wtf("Got product id %s", type.toString());
                return 5;
        }
    }

    /**
     * Handles the lock's replies for one session; each fetchConfiguration call installs a new
     * instance.
     */
    public class AceSetListener extends app.ble.gatt.LockCallback {

        /**
         * Product code from the latest device-info reply; it stays 0 until the first such reply
         * arrives.
         */
        public int productId;

        @Override
        public void onSetConfigurationResult(boolean setConfigSucceeded) {
            onConfigSet(setConfigSucceeded);
        }

        @Override
        public void onInfoResponse(DeviceInfo deviceInfo) {
            // productId is set before configuration is requested, because
            // onGetConfigurationResponse reads it to build the ControlStateAdapter.
            productId = toProductCode(deviceInfo.deviceType);
            connection.requestConfiguration();

            // Each DataManager write is posted as its own task on the DataManager thread instead
            // of running on the callback's thread.
            dataManager.runOnDataManagerThread(() -> {
                dataManager.setSerialNumber(lockInfo, deviceInfo.name);
            });

            dataManager.runOnDataManagerThread(() -> {
                dataManager.setDeviceType(lockInfo, toProductCode(deviceInfo.deviceType));
            });

            dataManager.runOnDataManagerThread(() -> {
                updateDeviceName(deviceInfo);

            });

            // Expects serialNumber to hold at least two colon-separated parts; with no colon,
            // split[1] throws. For serialNumber "2:3" and firmwareVersion "1.4", the stored string
            // is "H2_S3_NEC1.4_BC0.0.0".
            String[] split = deviceInfo.serialNumber.split(":");
            String firmware = String.format("H%s_S%s_NEC%s_BC0.0.0", split[0], split[1], deviceInfo.firmwareVersion);
            dataManager.runOnDataManagerThread(() -> {
                dataManager.setInstalledFirmwareVersion(lockInfo, firmware);
            });

            lockInfo = lockInfo;
            // onInfo is called straight after the writes are posted, without waiting for them to
            // run.
            lockCallback.onInfo(lockInfo);
        }

        /**
         * Stores a fixed display name for each listed device type and "Unknown" for any other. It
         * runs inside the task posted from onInfoResponse, so setDeviceName is called directly
         * here.
         */
        public void updateDeviceName(DeviceInfo deviceInfo) {
            String name;
            switch (deviceInfo.deviceType) {
                case ACE:
                    name = "CareLock Ace";
                    break;
                case ACE_S:
                    name = "CareLock Ace S";
                    break;
                case ACE_MED:
                    name = "CareLock Med";
                    break;
                case MED_2:
                    name = "CareLock Med 2";
                    break;
                case ACE_GATE:
                    name = "CareLock Ace Gate";
                    break;
                case ACE_GATE_S:
                    name = "CareLock Ace Gate S";
                    break;
                case ACE_SPLIT:
                    name = "CareLock Ace Split";
                    break;
                case KEYSAFE:
                    name = "CareLock Keysafe";
                    break;
                case GATE_MINI:
                    name = "CareLock Gate Mini";
                    break;
                default:
                    name = "Unknown";
                    break;
            }
            dataManager.setDeviceName(lockInfo, name);
        }

        @Override
        public void onDisconnected(int value) {
            // Every pending handler callback is dropped before the timeout is reported, so none of
            // them runs after the link is gone.
            handler.removeCallbacksAndMessages(null);
            lockCallback.onTimeout();
        }


        @Override
        public void onActionResponse(final LockStatus lockStatus) {
            // OK finishes the action with code 0. INFO_LOCK_OPEN only reports that the action
            // started and leaves the result open. Every other code fails with LockError.UNKNOWN.
            ResultCode result = lockStatus.result;
            if (result == ResultCode.OK) {
                reportResult((short) 0, null);
            } else if (result == ResultCode.INFO_LOCK_OPEN) {
                lockCallback.onStarted();
            } else {
                reportResult((short) 1, LockError.UNKNOWN);
            }
        }

        @Override
        public void onClearBlacklistResult(boolean success) {
            // A failed clear is reported as code 1 with CLEAR_BLACKLIST_FAILED; a failed add at
            // onAddToBlacklistResult uses ADD_BLACKLIST_FAILED instead.
            if (success) {
                reportResult((short) 0, null);
            } else {
                reportResult((short) 1, LockError.CLEAR_BLACKLIST_FAILED);
            }
        }

        @Override
        public void onAddToBlacklistResult(boolean success) {
            if (success) {
                reportResult((short) 0, null);
            } else {
                reportResult((short) 1, LockError.ADD_BLACKLIST_FAILED);
            }
        }

        @Override
        public void onStatusResponse(BatteryStatus batteryStatus) {
            // Device info is requested first, so the next step of the chain starts before the
            // battery values are posted for storage.
            connection.requestDeviceInfo();
            dataManager.runOnDataManagerThread(() -> {
                dataManager.setBattLevel(lockInfo, batteryStatus.percent);
            });
            BatteryLevel level = batteryStatus.level;
            // WARN is stored as Critical, the same as BAD. Any other level leaves the
            // stored status unchanged.
            switch (level) {
                case GOOD:
                    dataManager.runOnDataManagerThread(() -> {
                        dataManager.setBattStatus(lockInfo, LockDto.BatteryStatus.OK);
                    });
                    break;
                case LOW:
                    dataManager.runOnDataManagerThread(() -> {
                        dataManager.setBattStatus(lockInfo, LockDto.BatteryStatus.Low);
                    });
                    break;
                case WARN:
                case BAD:
                    dataManager.runOnDataManagerThread(() -> {
                        dataManager.setBattStatus(lockInfo, LockDto.BatteryStatus.Critical);
                    });
                    break;
                default:
                    return;
            }
        }

        @Override
        public void onAuthenticated() {
            // cancelTimerTask runs first so the new task replaces the old one. The new task
            // repeats every 80 seconds (80000 ms) and starts with no delay.
            cancelTimerTask();
            timerTask = new LockTimerTask(AceSetCommunicator.this);
            timer.scheduleAtFixedRate(timerTask, 0, 80000L);
            // Only a session opened by fetchConfiguration starts the request chain; otherwise
            // pending handler callbacks are cleared and nothing is requested.
            if (started) {
                connection.requestBasicInfo();
            } else {
                handler.removeCallbacksAndMessages(null);
            }
        }

        @Override
        public void onGetConfigurationResponse(LockConfig lockConfig) {
            // The timeout is cancelled only after the configuration has been handed on to
            // onConfigReceived.
            onConfigReceived(new ControlStateAdapter(lockConfig, productId));
            cancelTimeout();
        }

        @Override
        public void onAuthFailed(AuthError keysNotValid) {
            // Every AuthError value is reported as INVALID_KEYS, and the periodic timer task is
            // stopped first.
            LockError reason = LockError.INVALID_KEYS;
            cancelTimerTask();
            reportResult((short) 1, reason);
        }
    }

    public AceSetCommunicator(DataManager dataManager, LockConnection lockConnection) {
        super(dataManager);
        connection = lockConnection;
    }

    @Override
    public void fetchConfiguration(LockInfo lockInfo, LockDevice lockDevice, LockCallback lockCallback) {
        super.fetchConfiguration(lockInfo, lockDevice, lockCallback);


        connection.setListener(new AceSetListener());

        // started is set before connecting, so the onAuthenticated that follows the connection
        // begins the request chain.
        started = true;
        connection.connectWithDelay(lockDevice.device,null);
    }

    @Override
    public void stop() {
        // The periodic task is stopped before disconnecting so it cannot request logs during the
        // teardown.
        cancelTimerTask();
        connection.disconnect();
    }

    @Override
    public void performAction(LockManager.LockAction lockAction, LockCallback lockCallback) {
        // Replaces the callback set by fetchConfiguration, so listener replies such as the
        // onStarted call in onActionResponse reach this caller.
        this.lockCallback = lockCallback;
        connection.setSettings(AppUtils.toAceLockOperation(lockAction),true,false);
    }

    @Override
    public void onTimerExpired() {

        // Logs are requested only while connected; a tick after the link drops does nothing.
        if (connection.isConnected()) {
            connection.requestLogs();
        }
    }

    @Override
    public void onFailure(String message) {
        connection.sendBlacklist(message);
    }

    @Override
    public void onSuccess() {
        connection.clearBlacklist();
    }

    @Override
    public void writeControlState(ControlState state) {
        // Precondition: state.getDevice() must be a LockConfig, or the cast throws
        // ClassCastException.
        LockConfig config = (LockConfig) state.getDevice();
        connection.sendConfiguration(config);
    }

    @Override
    public String toString() {
        return "AceSet";
    }
}
