/*
 * Holds the state of one firmware upgrade and turns its outcome into listener callbacks, a stored
 * installed version and a queued server action. upgrade copies the lock, listener, recommended
 * version and device address into fields that onUpgradeResult reads later, so upgrade must run
 * first. Timeout, when run, reports a failed result for the stored address and then calls the
 * subclass's onTimeout.
 */
package app.lock.operation;

import android.os.Handler;

import java.lang.ref.WeakReference;

import app.data.repository.ConnectionListener;
import app.data.repository.LockDevice;
import app.alarm.service.ServerActions;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.LockInfo;

/**
 * Common functionality for all firmware upgrade operations.
 */
public abstract class FirmwareUpgradeOperation {

    public DataManager dataManager;
    public ServerActions actionQueue;
    public Handler handler;
    public ConnectionListener listener;
    public String deviceAddress;
    public String recommendedVersion;
    public LockInfo lockInfo;

    public FirmwareUpgradeOperation(DataManager dataManager, ServerActions actionQueue) {
        this.dataManager = dataManager;
        this.actionQueue = actionQueue;
        this.handler = new Handler();
    }

    public abstract void onTimeout();

    public void onUpgradeResult(String lockAddress, boolean success) {

        // Drops every pending message on this handler, including any Timeout, so a late timeout
        // cannot report a second result.
        handler.removeCallbacksAndMessages(null);

        if (success) {
            listener.onSuccess();
            // The recommended version is recorded as installed only on success, and the write runs
            // on the data manager's thread.
            dataManager.runOnDataManagerThread(() ->
                    dataManager.setInstalledFirmwareVersion(lockInfo, recommendedVersion));
        } else {
            listener.onFailure();
        }

        // Queued for success and failure alike; the lock id is the address without colons, so
        // "AA:BB:CC" becomes "AABBCC".
        actionQueue.queueUpgradeAction(recommendedVersion, lockAddress.replace(":", ""), success);
    }

    /**
     * Prepares the operation for the given lock.
     */
    public void upgrade(LockInfo lockInfo, ConnectionListener listener, LockDevice op) {
        this.lockInfo = lockInfo;
        this.listener = listener;
        recommendedVersion = lockInfo.getRecommendedFirmwareVersion();
        deviceAddress = lockInfo.getDeviceAddress();
    }

    public static final class Timeout implements Runnable {

        public final WeakReference<FirmwareUpgradeOperation> owner;

        public Timeout(FirmwareUpgradeOperation owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void run() {

            // The weak reference lets the operation be collected while the runnable waits; if it
            // has been, the timeout does nothing.
            FirmwareUpgradeOperation operation = owner.get();

            if (operation != null) {
                operation.onUpgradeResult(operation.deviceAddress, false);
                operation.onTimeout();
            }
        }
    }
}
