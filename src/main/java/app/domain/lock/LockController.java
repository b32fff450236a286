/*
 * Runs a lock or unlock operation on a lock device through LockManager, and drives the progress
 * dialog and user messages from the operation's callbacks. lock and unlock reset the shared flags
 * and create a ProgressHelper wired to ConnectCallback plus a LockAction or UnlockAction. They
 * then either report a missing TBDN at once or start the operation. The upgradeNeeded and
 * cancelled flags are static, so every controller and callback shares them. onFinished sets
 * upgradeNeeded, ConnectCallback reads it to decide between retrying and cancelling, and cancelled
 * silences later error results.
 */
package app.domain.lock;

import app.bluetooth.VibrationHelper;
import app.data.repository.LockCallback;
import app.data.repository.LockDevice;
import app.data.repository.LockError;
import app.data.repository.LockManager;
import app.device.control.ControlState;
import app.ui.base.BaseActivity;
import app.ui.dialog.DialogBuilder;
import o.a.b.o.progress.ProgressHelper;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.data.models.Person;

/**
 * Class responsible for locking actions.
 */
public class LockController {

    public LockManager lockService;
    public BaseActivity activity;
    public LockDevice device;
    public ProgressHelper progress;
    public LockInfo lockInfo;

    /**
     * Set by onFinished and consumed by ConnectCallback, which clears it and retries instead of
     * cancelling.
     */
    public static boolean upgradeNeeded = false;
    /**
     * Once true, onResult shows no error until the next lock or unlock call clears it.
     */
    public static boolean cancelled = false;

    public LockController(BaseActivity activity, LockManager lockService) {
        this.activity = activity;
        this.lockService = lockService;
    }

    /**
     * lockInfo must not be null, since getTBDN() is called on it. The device and lockInfo kept in
     * fields are what ConnectCallback later uses to retry or stop this operation.
     */
    public void lock(Person person, LockDevice device, LockInfo lockInfo, Runnable callback) {
        this.device = device;
        cancelled = false;
        upgradeNeeded = false;
        this.lockInfo = lockInfo;
        this.progress = new ProgressHelper(activity, R.string.connecting_lock, new ConnectCallback());
        BaseLockCallback lockCallback = new LockAction(activity, callback, progress);
        // Without a TBDN the operation is never started: the callback gets TBDN_MISSING directly,
        // which dismisses the progress dialog and shows the tbdn_missing error.
        if (lockInfo.getTBDN() == null) {
            lockCallback.onResult(LockError.TBDN_MISSING);
        } else {
            lockService.runOperation(person, device, LockManager.LockAction.LOCK, lockCallback, lockInfo);
        }
    }

    /**
     * Same flow as lock, differing only in the UnlockAction callback and the UNLOCK action sent to
     * the lock manager.
     */
    public void unlock(Person person, LockDevice device, LockInfo lockInfo, Runnable callback) {
        this.device = device;
        cancelled = false;
        upgradeNeeded = false;
        this.lockInfo = lockInfo;
        this.progress = new ProgressHelper(activity, R.string.connecting_lock, new ConnectCallback());
        BaseLockCallback lockCallback = new UnlockAction(activity, callback, progress);
        if (lockInfo.getTBDN() == null) {
            lockCallback.onResult(LockError.TBDN_MISSING);
        } else {
            lockService.runOperation(person, device, LockManager.LockAction.UNLOCK, lockCallback, lockInfo);
        }
    }

    /**
     * Reacts to the progress helper's onConnected event. If onFinished flagged a needed upgrade,
     * it clears the flag and retries the device's running operation. Otherwise it marks the run
     * cancelled and stops it. Before any lock or unlock call the device is null and nothing
     * happens.
     */
    public class ConnectCallback implements ProgressHelper.ProgressCallback {
        @Override
        public void onConnected() {
            if (device != null) {
                if (upgradeNeeded) {
                    upgradeNeeded = false;

                    if (lockInfo != null) {
                        lockService.operationFor(device).onRetry();
                    }
                } else {
                    cancelled = true;
                    lockService.stopOperation(device, false);
                }
            }
        }
    }

    /**
     * Shared LockCallback for lock and unlock; subclasses only supply the feedback in sendCommand
     * and the string resources for each message. All view work is posted with runOnUiThread, so it
     * runs on the UI thread whichever thread reports the event.
     */
    public abstract static class BaseLockCallback implements LockCallback {

        public final BaseActivity activity;
        public final Runnable callback;
        public final ProgressHelper progress;
        /**
         * True between onStarted and the next onStatusCode, so sendCommand runs once per
         * operation.
         */
        public boolean started;

        public BaseLockCallback(BaseActivity activity, Runnable callback, ProgressHelper progress) {
            this.activity = activity;
            this.callback = callback;
            this.progress = progress;
        }

        @Override
        public void onSuccess() {
            activity.runOnUiThread(() -> {
                progress.hideCancelButton();
                progress.updateMessage(activity.getString(getLockingMessage()));
            });
        }

        @Override
        public void onInfo(LockInfo lockInfo) {

        }

        @Override
        public void onFinished() {
            // Writes the outer class's static flag, so the next onConnected retries instead of
            // cancelling; the cancel button is shown again with the upgrade message.
            upgradeNeeded = true;
            activity.runOnUiThread(() -> {
                progress.showCancelButton();
                progress.updateMessage(activity.getString(R.string.door_open_sw_upgrade_needed));
            });
        }

        @Override
        public void onFailure(ControlState error) {

        }

        @Override
        public void onStarted() {
            sendCommand();
            started = true;

            activity.runOnUiThread(() -> progress.updateMessage(activity.getString(R.string.door_open)));
        }

        @Override
        public void onStatusCode(short status) {
            // If onStarted already ran, sendCommand is not repeated and the flag is reset. For
            // example, onStarted followed by onStatusCode(1) vibrates once, while onStatusCode(1)
            // alone vibrates here.
            if (!started) {
                sendCommand();
            } else {
                started = false;
            }

            activity.runOnUiThread(() -> {
                // Each step has its own try, so an exception from dismiss still lets the success
                // message and battery check run.
                try {
                    progress.dismiss();
                } catch (IllegalArgumentException e) {
                }
                try {
                    activity.showSuccessMessage(getSuccessMessage());
                    showBatteryWarning(status);
                } catch (IllegalArgumentException e) {
                }
            });
        }

        @Override
        public void onResult(LockError error) {
            // Results that arrive after a cancel are dropped, so a stopped operation shows no
            // error.
            if (!cancelled) {

                activity.runOnUiThread(() -> {
                    try {
                        progress.dismiss();
                        // Timeout, unknown, invalid and expired keys use the subclass text.
                        // Battery, door, secure lock and hardware errors show an alert whose text
                        // is the same for both actions.
                        switch (error) {
                            case TBDN_MISSING:
                                activity.showErrorMessage(R.string.tbdn_missing);
                                break;
                            case INVALID_KEYS:
                                activity.showErrorMessage(getInvalidMessage());
                                break;
                            case EXPIRED_KEYS:
                                activity.showErrorMessage(getExpiredMessage());
                                break;
                            case TIMED_OUT:
                                activity.showErrorMessage(getTimeoutMessage());
                                break;
                            case BATTERY_DEAD:
                                activity.showAlert(R.string.item_battery_warning, R.string.battery_dead_failed);
                                break;
                            case DOOR_OPEN_ERROR:
                                activity.showAlert(R.string.warning, R.string.door_open_notification);
                                break;
                            case SECURE_LOCK_FAILED:
                                activity.showAlert(R.string.warning, R.string.security_door_notification);
                                break;
                            case HARDWARE_ERROR:
                                activity.showAlert(R.string.warning, R.string.hardware_error);
                                break;
                            default:
                                activity.showErrorMessage(getUnknownMessage());
                                break;
                        }
                    } catch (IllegalArgumentException e) {
                    }
                });
            }
        }

        // Status 1, 2 and 3 are low, critical and dead battery levels.
        public final void showBatteryWarning(short status) {
            // -1 means no warning: any status other than 1, 2 or 3, such as 0, skips the dialog
            // and runs the callback at once.
            int message = -1;
            switch (status) {
                case 1:
                    message = R.string.battery_low_level;
                    break;
                case 2:
                    message = R.string.battery_critical;
                    break;
                case 3:
                    message = R.string.battery_dead_failed;
                    break;
            }

            if (message != -1) {
                DialogBuilder builder = new DialogBuilder(activity);
                builder.setTitleResource(R.string.item_battery_warning);
                builder.setMessageResource(message);
                // With a warning, the completion callback waits until the user presses OK; for
                // example, status 2 shows battery_critical and runs the callback on OK.
                builder.setPrimaryButton(R.string.ok, view -> callback.run());
                builder.show();
            } else {
                callback.run();
            }
        }


        @Override
        public void onConnectionChanged(boolean connected) {

        }

        @Override
        public void onTimeout() {

        }

        public abstract int getTimeoutMessage();

        public abstract int getLockingMessage();

        public abstract int getSuccessMessage();

        public abstract int getUnknownMessage();

        public abstract int getInvalidMessage();

        public abstract int getExpiredMessage();

        /**
         * Gives the user feedback when the operation starts; called from onStarted or, if that
         * never came, from onStatusCode.
         */
        public abstract void sendCommand();
    }

    public static class LockAction extends BaseLockCallback {


        public LockAction(BaseActivity activity, Runnable callback, ProgressHelper progress) {
            super(activity, callback, progress);
        }

        @Override
        public void sendCommand() {
            // Locking vibrates with VibrationHelper's warning pattern; UnlockAction instead
            // vibrates for a fixed 600 ms.
            VibrationHelper.vibratePattern(activity, VibrationHelper.WARNING_PATTERN);
        }

        @Override
        public int getTimeoutMessage() {
            return R.string.lock_failed_timed_out;
        }

        @Override
        public int getLockingMessage() {
            return R.string.locking;
        }

        @Override
        public int getSuccessMessage() {
            return R.string.locked;
        }

        @Override
        public int getUnknownMessage() {
            return R.string.lock_failed_unknown;
        }

        @Override
        public int getInvalidMessage() {
            return R.string.lock_tbdn_invalid;
        }

        @Override
        public int getExpiredMessage() {
            return R.string.lock_tbdn_expired;
        }
    }

    public static class UnlockAction extends BaseLockCallback {

        public UnlockAction(BaseActivity activity, Runnable callback, ProgressHelper progress) {
            super(activity, callback, progress);
        }

        @Override
        public void sendCommand() {
            VibrationHelper.vibrateDuration(activity, 600L);
        }

        @Override
        public int getTimeoutMessage() {
            return R.string.unlock_failed_timed_out;
        }

        @Override
        public int getLockingMessage() {
            return R.string.unlocking;
        }

        @Override
        public int getSuccessMessage() {
            return R.string.unlocked;
        }

        @Override
        public int getUnknownMessage() {
            return R.string.unlock_failed_unknown;
        }

        @Override
        public int getInvalidMessage() {
            return R.string.unlock_tbdn_invalid;
        }

        @Override
        public int getExpiredMessage() {
            return R.string.unlock_tbdn_expired;
        }
    }
}
