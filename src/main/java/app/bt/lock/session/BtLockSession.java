/*
 * Runs one Bluetooth lock or unlock on a background thread and reports the outcome through
 * onLockResult. start builds a CachedPayload from the lock's TBDN validity window, its key and the
 * device address, picks a command for the action, and launches runLockOperation on a new worker
 * thread. runLockOperation opens a connection through ScanHolder, sends a LoginCommand that wraps
 * the chosen command, and maps any failure to a LockError. The inner SessionListener can swap in
 * new TBDN credentials and start a fresh worker. The fields worker, connection, payload and
 * aborted are therefore shared across threads, and the worker == currentThread checks let only the
 * latest worker report success or run onAbort.
 */
package app.bt.lock.session;

import java.io.IOException;

import app.alarm.service.InitialDataLoader;
import app.alarm.service.ServerActions;
import app.bluetooth.source.Action2;
import app.data.repository.LockCallback;
import app.data.repository.LockDevice;
import app.data.repository.LockError;
import app.data.repository.LockManager;
import app.device.control.ControlListener;
import app.lock.operation.LockOperation;
import app.notify.bluetooth.CachedPayload;
import app.notify.bluetooth.ScanHolder;
import app.bluetooth.state.registry.ConnectionFactory;
import app.session.SessionUserPrefs;
import bt.lock.commands.HandshakeCommand;
import bt.lock.commands.LockCommand;
import bt.lock.commands.LockInfoCommand;
import bt.lock.commands.LoginCommand;
import bt.lock.commands.LongRunningCommand;
import logging.core.Log;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.TBDN;
import se.dravavia.utforarapp.managers.bt.commonlock.LockException;

public class BtLockSession extends LockOperation {
    public InitialDataLoader lockStore;
    public CachedPayload payload;
    /**
     * The thread currently allowed to report success and clean up. onData replaces it, so an older
     * run then fails its currentThread checks.
     */
    public Thread worker;
    /**
     * Reset to false by start and onData, and set to true by SessionListener.onConnected. While it
     * is true, runLockOperation skips reportSuccess.
     */
    public boolean aborted;

    /**
     * Connection opened by the latest runLockOperation. onAbort calls perform() on it when it is
     * non-null.
     */
    public Action2 connection;
    public LockManager.LockAction action;

    public BtLockSession(
            DataManager dataManager,
            ServerActions config,
            InitialDataLoader lockStore,
            SessionUserPrefs settings
    ) {
        super(dataManager, config);
        this.lockStore = lockStore;
    }

    /**
     * This runs in the finally of the current run, so it must tolerate a null worker or connection. It
     * interrupts whatever thread `worker` holds at that moment.
     */
    @Override
    public void onAbort() {
        // Passing null clears every pending callback and message on the inherited handler, not
        // just one token.
        handler.removeCallbacksAndMessages(null);
        if (worker != null)
            worker.interrupt();
        if (connection != null)
            connection.perform();
    }

    @Override
    public void onError(LockError error) {
        // Reports status 1 with the listener's error but passes null for the battery argument, so
        // no command status is consulted, unlike reportFailure.
        onLockResult(payload.label, actionCode(action), (short) 1, error, 0,null, null, null, null);
    }


    @Override
    public void start(
            Person person,
            LockDevice lock,
            LockManager.LockAction action,
            LockCallback listener,
            LockInfo lockInfo2
    ) {
        super.start(person, lock, action, listener, lockInfo2);
        this.aborted = false;
        this.action = action;
        String mac = lock.device.getAddress();
        TBDN tBDN = lockInfo2.getTBDN();
        // Credentials for this run come from the TBDN validity window and key plus the device
        // address. SessionListener.onData rebuilds them the same way from fresh TBDN data.
        payload = new CachedPayload(tBDN.getValidFrom(),
                tBDN.getValidUntil(), tBDN.getKey(), mac);

        // createCommand throws for any action other than LOCK or UNLOCK, so a bad action fails on
        // the caller's thread before any worker starts.
        LockCommand command = createCommand(this.action);
        // The first attempt passes false for useKeysWithOffset. Only a restart from onData passes
        // true.
        worker = new Thread(() -> runLockOperation(false, command));
        worker.start();
    }

    /**
     * Checks badBatt before lowBatt: 2 when badBatt is 1, else 1 when lowBatt is 1, else 0,
     * including when status is null. For example, badBatt=1 with lowBatt=1 gives 2.
     */
    public final short batteryLevelCode(LockCommand command) {
        if (command.status != null && command.status.badBatt == 1)
            return 2;
        else if (command.status != null && command.status.lowBatt == 1)
            return 1;
        return 0;
    }

    /**
     * LOCK sends a LockInfoCommand and UNLOCK a HandshakeCommand. Any other enum value falls out
     * of the switch to the exception.
     */
    public final LongRunningCommand createCommand(LockManager.LockAction action) {
        switch (action) {
            case LOCK:
                return new LockInfoCommand();
            case UNLOCK:
                return new HandshakeCommand();
        }
        throw new IllegalArgumentException("Invalid lock operation for BT Lock.");
    }

    /**
     * LOCK becomes 1 and UNLOCK becomes 0 in the action argument of onLockResult. Other values
     * throw.
     */
    public short actionCode(LockManager.LockAction action) {
         switch (action) {
            case LOCK:
                return 1;
            case UNLOCK:
                return 0;
         }
         throw new IllegalArgumentException("Invalid BT action, cannot cast to LockMessage.LockEvent.");
    }

    public void runLockOperation(boolean useKeysWithOffset, LockCommand command) {
        // Cleared first, so if opening fails, onAbort in finally finds no connection left over
        // from an earlier run.
        connection = null;
        Action2 conn = null;
        try {
            ConnectionFactory scan = ScanHolder.getInstance();
            conn = scan.openConnection(payload.getLabel(), false);
            connection = conn;

            // Fires as soon as the connection opens, before login and the command are sent, so it
            // does not mean the lock action succeeded.
            listener.onSuccess();
            // Blocks this worker until login and the wrapped command finish or throw. Meanwhile
            // the SessionListener may set aborted or start a replacement worker.
            new LoginCommand(payload, useKeysWithOffset, command, lockStore, new SessionListener()).send(payload, conn);
            // A run superseded by onData stays silent here, so only the replacement reports
            // success.
            if (!aborted && worker == Thread.currentThread())
                reportSuccess(command);
        } catch (LockException e) {
            Log.error(e, "BT got LockException when performing lock operation.");
            LockError error = LockError.UNKNOWN;
            // Any code not listed stays UNKNOWN. For example, code 71 is reported as INVALID_KEYS
            // and code 7 as BATTERY_DEAD.
            switch (e.getCode()) {
                case 7:
                    error = LockError.BATTERY_DEAD;
                    break;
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
            reportFailure(error, command);
        } catch (IOException e) {
            Log.error(e, "BT got IOException when performing lock operation.");
            reportFailure(LockError.CONNECTION_FAILED, command);
        } catch (Exception e) {
            Log.error(e, "BT got Exception when performing lock operation.");
            reportFailure(LockError.UNKNOWN, command);
        } finally {
            // Only the current worker runs onAbort, so a superseded run does not interrupt the
            // replacement thread or touch its connection.
            if (worker == Thread.currentThread())
                onAbort();
        }
    }

    public final void reportFailure(LockError error, LockCommand command) {
        // Status 1 with the mapped error, plus the battery code taken from whatever status the
        // command holds when it failed.
        onLockResult(payload.label, actionCode(action), (short) 1, error, 0, null, batteryLevelCode(command), null, null);
    }

    public void reportSuccess(LockCommand command) {
        onLockResult(payload.label, actionCode(action), (short) 0, null, 0, null, batteryLevelCode(command), null, null);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public String toString() {
        return "BT";
    }

    /**
     * Handed to LoginCommand. Its callbacks change the outer session's fields that the running
     * worker reads.
     */
    public class SessionListener implements ControlListener {

        @Override
        public void onStateChanged(LockError error) {
            onError(error);
        }

        @Override
        public void onConnected() {
            aborted = true;
        }

        @Override
        public void onData(TBDN tdbn) {
            // Restart the operation with the new TBDN keys
            String mac = payload.label;
            // Keeps the previous label and replaces the credentials, then starts a new worker with
            // useKeysWithOffset true. Reassigning worker makes the earlier run skip reportSuccess
            // and onAbort.
            payload = new CachedPayload(tdbn.getValidFrom(),
                    tdbn.getValidUntil(), tdbn.getKey(), mac);
            aborted = false;
            LockCommand command = createCommand(action);
            worker = new Thread(() -> runLockOperation(true, command));
            worker.start();
        }

        @Override
        public void onDisconnected() {

        }
    }
}
