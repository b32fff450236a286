/*
 * Carries out one lock action over a session-key connection. start builds a SessionKey from the
 * lock's TBDN, installs an AceCallback and connects. After authentication the callback asks for
 * device info and records the firmware string. It may then read the configuration to stretch the
 * timeout, and sends the action with setSettings. The response completes the operation, fails it
 * with an error mapped from the result code, or, for INFO_LOCK_OPEN, keeps the link open. The
 * connected, disconnected and busy flags decide whether a dropped link is a connection failure, a
 * reconnect or ignored.
 */
package app.lock.operation.ace;

import app.alarm.service.ServerActions;
import app.ble.gatt.LockCallback;
import app.ble.gatt.LockConnection;
import app.ble.gatt.SessionKey;
import app.ble.lock.model.AuthError;
import app.ble.lock.model.DeviceInfo;
import app.ble.lock.model.LockCommand;
import app.ble.lock.model.LockConfig;
import app.ble.lock.model.LockStatus;
import app.ble.lock.model.ResultCode;
import app.bluetooth.MainThreadHandler;
import app.data.repository.LockDevice;
import app.data.repository.LockError;
import app.data.repository.LockManager;
import app.lock.operation.LockOperation;
import app.session.SessionUserPrefs;
import app.util.AppUtils;
import app.util.crypto.CryptoUtils;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.TBDN;
import timber.log.Timber;

public class AceLockOperation extends LockOperation {

    public final MainThreadHandler postHandler;
    public SessionUserPrefs settingsStore;

    public LockConnection actionHandler;
    public SessionKey aceSession;
    public LockCommand aceTarget;
    public LockStatus lastResponse;

    /**
     * True from the first authentication until the action ends or is aborted; a disconnect while
     * this is set triggers a reconnect.
     */
    public boolean busy;
    /**
     * Set after an authentication failure, so the disconnect that follows is not reported again as
     * CONNECTION_FAILED.
     */
    public boolean disconnected;
    /**
     * Set on the first successful authentication, so re-authenticating after a reconnect does not
     * repeat onSuccess or the info request.
     */
    public boolean connected;

    public String firmwareVersion;
    public LockDevice lockOperation;

    public AceLockOperation(
            DataManager dataManager,
            ServerActions actionQueue,
            LockConnection aceClient,
            MainThreadHandler postHandler,
            SessionUserPrefs settingsStore) {

        super(dataManager, actionQueue);
        this.actionHandler = aceClient;
        this.postHandler = postHandler;
        this.settingsStore = settingsStore;
    }

    @Override
    public void onError(LockError error) {
        // A timeout or connection error is reported as result 1 with no timing or battery data,
        // through the base onLockResult.
        super.onLockResult(aceSession.address, AppUtils.toAceCommandCode(aceTarget), (short) 1,
                error, 0, null, null, null, null);
    }

    @Override
    public void start(Person person, LockDevice lock, LockManager.LockAction action,
                      app.data.repository.LockCallback listener, LockInfo lockInfo) {

        super.start(person, lock, action, listener, lockInfo);

        lastResponse = null;
        this.lockOperation = lock;

        this.aceTarget = AppUtils.toAceLockOperation(action);

        TBDN tbdn = lockInfo.getTBDN();

        // A positive start time in seconds selects the seconds constructor; otherwise the date
        // fields are read together with the stored timezone.
        if (tbdn.getValidFromSeconds() > 0) {
            this.aceSession = new SessionKey(tbdn.getValidFromSeconds(), tbdn.getValidUntilSeconds(),
                    CryptoUtils.decodeKey(tbdn.getKey()), tbdn.getAddress());
        } else {
            this.aceSession = new SessionKey(tbdn.getValidFrom(), tbdn.getValidUntil(),
                    CryptoUtils.decodeKey(tbdn.getKey()), tbdn.getAddress(), settingsStore.getTimezone());
        }

        // Both flags are reset so state from an earlier run does not change how the first
        // disconnect is read.
        connected = false;
        disconnected = false;
        actionHandler.setListener(new AceCallback());

        // Signal 5 also selects a configuration read before the action and the INFO_LOCK_OPEN
        // handling in handleLockOpen.
        if (this.lockOperation.signal == 5) {
            actionHandler.connectWithDelay(lockOperation.device, aceSession);
        } else {
            actionHandler.connect(lockOperation.device, aceSession);
        }
    }

    public static void failOn(AceLockOperation operation, LockStatus response) {
        // Maps the lock's result code to a lock error; some codes carry no error.
        LockError lockError = null;
        // The switch uses the ResultCode ordinal: 0 and 10 give a null error, while 3, 5, 9 and
        // anything above 11 give UNKNOWN.
        switch (response.result.ordinal()) {
            case 0:
            case 10:
                break;
            case 1:
            case 2:
            case 4:
            case 7:
                lockError = LockError.HARDWARE_ERROR;
                break;
            case 6:
                lockError = LockError.BATTERY_DEAD;
                break;
            case 8:
                lockError = LockError.SECURE_LOCK_FAILED;
                break;
            case 11:
                lockError = LockError.DOOR_OPEN_ERROR;
                break;
            default:
                lockError = LockError.UNKNOWN;
        }

        // A failure still carries the lock's timing, retry and battery fields, so saveLockEvent
        // stores battery state for failures too.
        operation.onLockResult(operation.aceSession.address, AppUtils.toAceCommandCode(operation.aceTarget),
                (short) 1, lockError, response.timeoutMs,
                AppUtils.toAceBatteryCodeFromState(response.result),
                AppUtils.toAceBatteryCode(response.batteryLevel),
                response.delayMs, response.retries);
    }

    public static void completeOn(AceLockOperation operation, LockStatus response) {
        operation.complete(response);
    }

    public final void complete(LockStatus response) {
        super.onLockResult(aceSession.address, AppUtils.toAceCommandCode(aceTarget), (short) 0, null,
                response.timeoutMs, AppUtils.toAceBatteryCodeFromState(response.result),
                AppUtils.toAceBatteryCode(response.batteryLevel), response.delayMs,
                response.retries);
    }

    @Override
    public String toString() {
        return "Ace";
    }

    @Override
    public void onAbort() {
        busy = false;
        handler.removeCallbacksAndMessages(null);
        actionHandler.disconnect();
    }

    @Override
    public void onRetry() {

        handler.removeCallbacksAndMessages(null);
        busy = false;
        actionHandler.disconnect();

        // The firmware string read during this connection becomes the lock's recommended version
        // before the saved last response is completed.
        if (null != firmwareVersion && null != lockInfo) {
            dataManager.runOnDataManagerThread(() ->
                    dataManager.setRecommendedFirmwareVersion(lockInfo, firmwareVersion));
        }

        complete(lastResponse);
    }

    public class AceCallback extends LockCallback {

        @Override
        public void onAuthenticated() {

            if (!connected) {
                listener.onSuccess();

                connected = true;
                busy = true;

                actionHandler.requestDeviceInfo();
            }

            disconnected = false;
        }

        @Override
        public void onInfoResponse(DeviceInfo info) {

            // The serial needs at least one colon because its second part is read; serial "1:2"
            // with firmware "3.0" gives "H1_S2_NEC3.0_BC0.0.0".
            String[] serial = info.serialNumber.split(":");
            firmwareVersion = String.format("H%s_S%s_NEC%s_BC0.0.0",
                    serial[0], serial[1], info.firmwareVersion);

            dataManager.runOnDataManagerThread(() ->
                    dataManager.setInstalledFirmwareVersion(lockInfo, firmwareVersion));

            if (AceLockOperation.this.lockOperation.signal == 5) {
                actionHandler.requestConfiguration();
            } else {
                actionHandler.setSettings(aceTarget, false, false);
            }
        }

        @Override
        public void onGetConfigurationResponse(LockConfig config) {
            // lockTimeout is in seconds: 40 gives 40000 ms, which meets the limit and becomes a
            // 45000 ms timeout, while 39 keeps the original 40000 ms timer.
            int timeout = config.lockTimeout * 1000;

            if (timeout >= 40000) {
                // Extend the operation timeout to outlast the lock's own timeout.
                timeout += 5000;
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new LockOperation.Timeout(AceLockOperation.this), timeout);
            }

            actionHandler.setSettings(aceTarget, false, false);
        }

        @Override
        public void onActionResponse(LockStatus response) {

            Timber.d("onActionResponse! Thread id %s", Thread.currentThread().getId());

            // Responses that arrive before the first authentication are ignored.
            if (connected) {
                // INFO_LOCK_OPEN is an intermediate state: the timeout stays armed and the
                // response is kept for onRetry.
                if (response.result == ResultCode.INFO_LOCK_OPEN) {
                    listener.onStarted();
                    lastResponse = response;
                    dataManager.runOnDataManagerThread(() -> handleLockOpen(response));
                } else {
                    handler.removeCallbacksAndMessages(null);
                    busy = false;
                    actionHandler.disconnect();

                    if (response.result == ResultCode.OK) {
                        complete(response);
                    } else {
                        failOn(AceLockOperation.this, response);
                    }
                }
            }
        }

        @Override
        public void onDisconnected(int status) {

            // A drop before any authentication, other than one after an auth failure, is a
            // connection failure; a drop in the middle of an action posts a reconnect that uses
            // the same session key.
            if (!connected && !disconnected) {
                onError(LockError.CONNECTION_FAILED);
            } else if (busy) {
                postHandler.post(this::retryUpgrade);
            }

            Timber.d("onDisconnected! Status %s, %s", status, 0);
        }

        @Override
        public void onAuthFailed(AuthError error) {

            LockError lockError;

            switch (error.ordinal()) {
                case 0:
                    lockError = LockError.EXPIRED_KEYS;
                    break;
                case 1:
                    lockError = LockError.INVALID_KEYS;
                    break;
                default:
                    lockError = LockError.UNKNOWN;
            }

            onError(lockError);
            // Set after onError so the disconnect that follows is not reported a second time.
            disconnected = true;
        }

        public void retryUpgrade() {
            actionHandler.connect(lockOperation.device, aceSession);
        }

        public void handleLockOpen(LockStatus response) {
            if (AceLockOperation.this.lockOperation.signal == 5) {

                // With no upgrade address the operation ends here as a success using the open
                // response; otherwise the listener is told after one second and the connection
                // stays up.
                if (null == lockInfo.upgradeLockAddress()) {
                    handler.removeCallbacksAndMessages(null);
                    busy = false;
                    actionHandler.disconnect();
                    // handleLockOpen runs on the data manager's thread, so the result is posted to
                    // postHandler instead of being reported directly.
                    postHandler.post(() -> completeOn(AceLockOperation.this, response));
                } else {
                    postHandler.postDelayed(() -> listener.onFinished(), 1000);
                }
            }
        }
    }

}
