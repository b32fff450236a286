/*
 * Tracks one settings session with a lock through two timers. fetchConfiguration arms a 30-second
 * handler timeout that reports failure with TIMED_OUT through reportResult. A java.util.Timer also
 * has a task slot, which can hold a task that calls onTimerExpired. fetchConfiguration must run
 * before the callbacks, since they use the stored LockCallback, while performAction only swaps
 * that callback. reportResult and onConfigSet cancel the handler timeout before notifying; stop
 * cancels the task and the Timer, and the next fetchConfiguration then builds a new Timer.
 */
package app.lock.operation;

import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import app.data.repository.LockCallback;
import app.data.repository.LockDevice;
import app.data.repository.LockError;
import app.data.repository.LockManager;
import app.device.control.ControlState;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.LockInfo;
import timber.log.Timber;

/**
 * Handles settings of a single lock.
 */
public abstract class LockSettingsOperation {

    public DataManager dataManager;
    public LockCallback lockCallback;
    public LockDevice settingsCallback;
    public Handler handler;
    public LockInfo lockInfo;
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Set by stop; a cancelled Timer cannot schedule new tasks, so this flag tells
     * fetchConfiguration to replace it.
     */
    private boolean timerCancelled;

    public LockSettingsOperation(DataManager dataMgr) {
        this.dataManager = dataMgr;
        handler = new Handler();
        timer = new Timer();
    }

    public abstract void onFailure(String message);

    public abstract void onTimerExpired();

    public abstract void writeControlState(ControlState config);

    public abstract void onSuccess();

    /**
     * Initializes the operation.
     */
    public void fetchConfiguration(LockInfo lockInfo, LockDevice settingsCallback, LockCallback listener) {
        this.lockInfo = lockInfo;
        this.settingsCallback = settingsCallback;
        this.lockCallback = listener;
        if (timerCancelled) {
            timer = new Timer();
            timerCancelled = false;
        }

        // Removes any earlier timeout, so calling fetchConfiguration twice still leaves one 30000
        // ms timer.
        cancelTimeout();
        handler.postDelayed(new Timeout(this), 30000);
    }

    public void stop() {
        cancelTimerTask();
        // Timer.cancel ends the timer's thread, so the object cannot be reused afterwards.
        timer.cancel();
        timerCancelled = true;
    }

    public void onConfigReceived(ControlState data) {
        Timber.w("%s lock config received.", this);
        lockCallback.onFailure(data);
    }

    public void onConfigSet(boolean success) {
        Timber.w("%s lock config was set with success:%s.", this, success);
        cancelTimeout();
        lockCallback.onConnectionChanged(success);
    }

    public void onLockInfoUpdated(LockInfo data) {
        lockInfo = data;
        lockCallback.onInfo(lockInfo);
    }

    /**
     * Use this method to reset the callback.
     */
    public void performAction(LockManager.LockAction action, LockCallback listener) {
        this.lockCallback = listener;
    }

    public void reportResult(short result, LockError lockError) {
        cancelTimeout();

        // A result of 0 is success and the callback receives status code 0; the Timeout path
        // passes 1 with TIMED_OUT.
        if (result == 0) {
            Timber.i("%s Settings lock operation succeeded.", this);
            lockCallback.onStatusCode((short) 0);
        } else {
            Timber.w("%s Settings lock operation failed.", this);
            lockCallback.onResult(lockError);
        }
    }

    /**
     * Cancels the pending timeout.
     */
    public void cancelTimeout() {
        // Removes every message on this handler, not only the Timeout.
        handler.removeCallbacksAndMessages(null);
    }

    public void cancelTimerTask() {
        if (timerTask != null) {
            timerTask.cancel();
            // Clearing the field frees the slot and makes repeated calls harmless.
            timerTask = null;
        }
    }

    public static final class Timeout implements Runnable {

        public final WeakReference<LockSettingsOperation> owner;

        public Timeout(final LockSettingsOperation owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void run() {
            LockSettingsOperation operation = owner.get();
            if (operation != null) {
                operation.reportResult((short) 1, LockError.TIMED_OUT);
            }
        }
    }
}
