/*
 * Runs the shared lifecycle of one operation on a lock. start arms a 40-second timeout and stores
 * the person, callback and lock; subclasses then talk to the lock and report through onLockResult.
 * If the timeout fires first, it sends TIMED_OUT to onError and then calls onAbort. onLockResult
 * cancels the timeout, tells the callback, and hands storage to the data manager's thread, where
 * saveLockEvent records battery state and history and queues a server event.
 */
package app.lock.operation;

import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.Date;

import app.alarm.service.ServerActions;
import app.data.repository.LockCallback;
import app.data.repository.LockDevice;
import app.data.repository.LockError;
import app.data.repository.LockManager;

import se.dravavia.android.network.dtos.LockDto;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.data.models.Person;
import timber.log.Timber;

/**
 * An operation on a single lock.
 */
public abstract class LockOperation {

    public DataManager dataManager;
    public LockCallback listener;
    public Person person;
    public ServerActions actionQueue;
    /**
     * Created with the object, so it uses the Looper of the thread that constructs the operation,
     * and Timeout runs on that thread.
     */
    public Handler handler = new Handler();
    public LockInfo lockInfo;

    public LockOperation(DataManager dataManager, ServerActions actionQueue) {
        this.dataManager = dataManager;
        this.actionQueue = actionQueue;
    }

    public abstract void onRetry();

    public abstract void onAbort();

    public abstract void onError(LockError error);

    /**
     * Called when the lock responds with a result(success or failure).
     */
    public void onLockResult(String lockAddress, short lockOp, short result,
                             LockError lockError, int time, Short statusCode, Short battStatus,
                             Integer retry, Integer subCmd) {

        // Clears the pending Timeout so it cannot call onError after a real result has arrived.
        handler.removeCallbacksAndMessages(null);

        // Only 0 counts as success; the callback then gets the battery status, which may be null,
        // instead of an error.
        if (result == 0) {
            Timber.i("%s lock operation succeeded.", this);
            listener.onStatusCode(battStatus);
        } else {
            Timber.w("%s lock operation failed.", this);
            listener.onResult(lockError);
        }

        // Colons are removed, so "AA:BB" becomes "AABB"; this same id is used for the lock lookup,
        // the history entry and the server event.
        final String lockId = lockAddress.replace(":", "");
        dataManager.runOnDataManagerThread(() -> saveLockEvent(lockId,
                battStatus, lockOp, result, lockError, statusCode, time, retry, subCmd));
    }

    public void saveLockEvent(String lockAddress, Short battStatus, short lockOp, short result,
                              LockError lockError, Short statusCode, int time, Integer retry, Integer subCmd) {

        //Save batt status
        if (null != battStatus) {
            LockInfo lock = dataManager.getLock(lockAddress);
            // Codes 0, 1 and 2 or 3 map to OK, Low and Critical; any other code leaves the stored
            // status unchanged, but history is still saved.
            switch (battStatus) {
                case 0:
                    dataManager.setBattStatus(lock, LockDto.BatteryStatus.OK);
                    break;
                case 1:
                    dataManager.setBattStatus(lock, LockDto.BatteryStatus.Low);
                    break;
                case 2:
                case 3:
                    dataManager.setBattStatus(lock, LockDto.BatteryStatus.Critical);
                    break;
            }
        }

        dataManager.saveLockHistory(lockAddress, person, lockOp, result, lockError, statusCode);
        // The date is taken when this runs on the data thread, not when the result arrived; a null
        // person gives a null id.
        actionQueue.queueLockEventAction(battStatus, time, retry, lockAddress, lockOp, new Date(),
                person == null ? null : person.getID(), result, statusCode, subCmd);
    }

    /**
     * Initialize the operation.
     */
    public void start(Person person, LockDevice lock, LockManager.LockAction action,
                      LockCallback listener, LockInfo lockInfo) {
        handler.removeCallbacksAndMessages(null);
        // Earlier messages are removed first, so restarting the same operation keeps only one
        // 40000 ms timer.
        handler.postDelayed(new Timeout(this), 40000);
        this.person = person;
        this.listener = listener;
        this.lockInfo = lockInfo;
    }

    public static final class Timeout implements Runnable {

        public final WeakReference<LockOperation> owner;

        public Timeout(LockOperation owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void run() {

            LockOperation operation = owner.get();

            if (operation != null) {
                operation.onError(LockError.TIMED_OUT);
                operation.onAbort();
            }
        }
    }
}
