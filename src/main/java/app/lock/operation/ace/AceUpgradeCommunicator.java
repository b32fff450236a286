/*
 * Runs a firmware upgrade of one Ace-family lock over two Bluetooth links. A LockConnection
 * authenticates with a session key and requests the upgrade, and a GattConnection is connected
 * once the lock is ready. upgrade() loads the recommended firmware, builds the SessionKey from the
 * lock's TBDN, arms an 8-second Timeout and connects. UpgradeCallback then moves the flow on:
 * auto-unlock locks connect the GattConnection right after authentication, while for other locks a
 * disconnect while ready schedules a reconnect one second later. Authentication failures,
 * disconnects before ready and GattConnection failures report false through onUpgradeResult.
 */
package app.lock.operation.ace;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

import app.alarm.service.ServerActions;
import app.bluetooth.MainThreadHandler;
import app.ble.gatt.GattConnection;
import app.ble.gatt.GattListener;
import app.ble.gatt.LockCallback;
import app.ble.gatt.LockConnection;
import app.ble.gatt.SessionKey;
import app.ble.lock.model.AuthError;
import app.ble.lock.model.UpdateError;
import app.data.repository.ConnectionListener;
import app.data.repository.LockDevice;
import app.data.repository.LockError;
import app.firmware.upgrade.UpgradePresenter;
import app.lock.operation.FirmwareUpgradeOperation;
import app.session.SessionUserPrefs;
import app.util.AppUtils;
import app.util.crypto.CryptoUtils;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.data.models.TBDN;
import timber.log.Timber;

public class AceUpgradeCommunicator extends FirmwareUpgradeOperation {
    /**
     * A second handler used only to post GattConnection connects; the Timeout tasks go on the
     * inherited handler.
     */
    public final MainThreadHandler handler2;
    public LockConnection protocol;
    public GattConnection bleClient;
    public BluetoothAdapter bluetoothAdapter;
    public byte[] firmwareData;

    /**
     * True if the lock has authenticated and is ready to accept firmware.
     */
    public boolean ready;

    /**
     * True once the firmware has been written; stops further reconnect attempts.
     */
    public boolean firmwareWritten;

    /**
     * The lock being upgraded.
     */
    public LockDevice lockCommunicator;

    /**
     * Must be set by upgrade() before any callback fires, because the failure paths read
     * authInfo.address.
     */
    public SessionKey authInfo;
    /**
     * Timer for the delayed reconnect. It is replaced on each disconnect while ready, and the task
     * cancels it after running.
     */
    public Timer timer;

    public SessionUserPrefs keyStore;

    public AceUpgradeCommunicator(Context context, DataManager dataManager, ServerActions actions, LockConnection connection, MainThreadHandler handler, SessionUserPrefs userPrefs, BluetoothAdapter adapter) {
        super(dataManager, actions);
        this.handler2 = handler;
        keyStore = userPrefs;
        bleClient = new GattConnection(context, new UpgradeFailureListener());
        this.protocol = connection;

        bluetoothAdapter = adapter;
    }

    @Override
    public void onTimeout() {
        protocol.disconnect();
        ready = false;
    }

    public class UpgradeFailureListener implements GattListener {
        @Override
        public void onUpgradeFailed(UpdateError reason) {
            // Failure is reported for the address in the session key built by upgrade().
            onUpgradeResult(authInfo.address, false);
            Timber.w("AceLockUpgradeCommunicator onUpgradeFailed %s", reason);
        }

        public AceUpgradeCommunicator owner() {
            return AceUpgradeCommunicator.this;
        }
    }

    public class UpgradeCallback extends LockCallback {
        @Override
        public void onAuthenticated() {
            // Expects the inherited listener to be an UpgradeListener; otherwise this cast throws.
            UpgradePresenter.UpgradeListener listener = (UpgradePresenter.UpgradeListener) AceUpgradeCommunicator.this.listener;
            listener.onReady();

            // Clears every pending callback on the handler, including the Timeout posted by
            // upgrade(), since authentication arrived in time.
            handler.removeCallbacksAndMessages(null);
            ready = true;
            protocol.requestFirmwareUpgrade(1);
            // Auto-unlock locks go straight to the GattConnection. A fresh 8-second Timeout is
            // armed, and the connect is posted on handler2 using lockInfo's address passed through
            // AppUtils.insertColons.
            if (lockCommunicator.autoUnlock) {
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Timeout(AceUpgradeCommunicator.this), 8000L);
                handler2.post(() -> bleClient.connect(bluetoothAdapter.getRemoteDevice(AppUtils.insertColons(lockInfo.getDeviceAddress()))));
            }
        }

        @Override
        public void onDisconnected(int reason) {
            // A disconnect before ready means authentication never completed, so the link is
            // closed and the upgrade fails. Once ready, a lock without auto-unlock gets a
            // reconnect 1000 ms later; any earlier timer is cancelled first, so only one reconnect
            // is queued.
            if (ready) {
                if (lockCommunicator.autoUnlock) {
                    // We will continue with the firmware upgrade next
                    return;
                }
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(new UpgradeTimeoutTask(), 1000);
                return;
            }

            protocol.disconnect();
            onUpgradeResult(authInfo.address, false);
        }

        @Override
        public void onAuthFailed(AuthError reason) {
            // Only the invalid-key and expired-key cases get a specific LockError, and that error
            // is only logged; the reported result is false in every case.
            LockError error = LockError.UNKNOWN;
            switch (reason) {
                case AUTH_INVALID_KEY:
                    error = LockError.INVALID_KEYS;
                    break;
                case AUTH_EXPIRED_KEY:
                    error = LockError.EXPIRED_KEYS;
                    break;
            }

            onUpgradeResult(authInfo.address, false);
            Timber.w("AceFirmwareUpgrade authentication error %s", error);
        }
    }


    public class UpgradeTimeoutTask extends TimerTask {
        @Override
        public void run() {
            // Cancelling its own Timer lets that timer's thread end, so the task runs once.
            timer.cancel();
            if (!firmwareWritten) {
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Timeout(AceUpgradeCommunicator.this), 8000L);
                handler2.post(this::connectDevice);
            }
        }

        public void connectDevice() {
            // Connects by the LockDevice's device, unlike the auto-unlock path, which looks up the
            // address from lockInfo through the adapter.
            bleClient.connect(lockCommunicator.device);
        }
    }

    @Override
    public void upgrade(LockInfo lockInfo, ConnectionListener connectionListener, LockDevice lockCommunicator) {
        super.upgrade(lockInfo, connectionListener, lockCommunicator);
        this.lockCommunicator = lockCommunicator;
        // Reset on each upgrade so a reused communicator can reconnect again.
        firmwareWritten = false;

        try {
            // Any exception while loading the recommended firmware ends the upgrade with failure
            // for lockInfo's address before any connection is made.
            firmwareData = k.a.a.a(dataManager.getFirmwareVersion(lockInfo.getRecommendedFirmwareVersion()).getData());
        } catch (Exception e) {
            Timber.e(e, " AceLockUpgradeCommunicator got Exception when getting firmware ");
            onUpgradeResult(lockInfo.getDeviceAddress(), false);
            return;
        }

        TBDN tbdn = lockInfo.getTBDN();
        // A validFromSeconds of 0 or below falls back to the date-based constructor, which also
        // takes the user's timezone from SessionUserPrefs.
        if(tbdn.getValidFromSeconds() > 0) // Prefer the second-based validity when it is set
        {
            authInfo = new SessionKey(tbdn.getValidFromSeconds(),tbdn.getValidUntilSeconds(), CryptoUtils.decodeKey(tbdn.getKey()), tbdn.getAddress());
        }
        else
        {
            authInfo = new SessionKey(tbdn.getValidFrom(), tbdn.getValidUntil(), CryptoUtils.decodeKey(tbdn.getKey()), tbdn.getAddress(),keyStore.getTimezone());
        }
        // The 8-second Timeout is armed before connecting, and onAuthenticated clears it from the
        // handler.
        handler.postDelayed(new Timeout(this), 8000L);

        // The listener is installed before connect so the authentication reply is caught.
        protocol.setListener(new UpgradeCallback());
        protocol.connect(lockCommunicator.device, authInfo);
    }
}
