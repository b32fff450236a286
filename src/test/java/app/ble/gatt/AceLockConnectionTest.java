package app.ble.gatt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ble.lock.model.AuthError;
import app.ble.lock.model.LockCommand;
import app.ble.lock.model.LockStatus;
import app.ble.lock.model.ResultCode;
import app.util.crypto.CryptoUtils;
import standin.StandInLock;
import standin.StandInLocks;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AceLockConnectionTest {

    @After
    public void takeLocksAway() {
        StandInLocks.clear();
    }

    /** Job H1 for an ACE lock: its TBDN key authenticates the phone and UNLOCK opens it; another key is refused. */
    @Test
    public void tbdnKeyUnlocksTheLockAndAnotherKeyIsRefused() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        String tbdnKey = "QUNFLWtleS0wMDAxLTE2Yg==";
        StandInLock lock = StandInLocks.place("ace", "00:11:22:33:44:01", tbdnKey);
        BlockingQueue<Object> results = new LinkedBlockingQueue<>();
        LockConnection connection = new LockConnection(RuntimeEnvironment.getApplication());
        connection.setListener(new LockCallback() {
            @Override
            public void onAuthenticated() {
                connection.setSettings(LockCommand.UNLOCK, false, false);
            }

            @Override
            public void onAuthFailed(AuthError error) {
                results.add(error);
            }

            @Override
            public void onDisconnected(int statusCode) {
            }

            @Override
            public void onActionResponse(LockStatus status) {
                results.add(status.result);
            }
        });
        long now = System.currentTimeMillis() / 1000;

        connection.connect(lock.device, new SessionKey(now - 60, now + 3600, CryptoUtils.decodeKey(tbdnKey), "001122334401"));
        assertEquals(ResultCode.OK, results.poll(5, TimeUnit.SECONDS));
        assertFalse(lock.locked);
        connection.disconnect();

        connection.connect(lock.device, new SessionKey(now - 60, now + 3600, CryptoUtils.decodeKey("Q2FyZUxvY2sta2V5LTAwMg=="), "001122334401"));
        assertEquals(AuthError.AUTH_INVALID_KEY, results.poll(5, TimeUnit.SECONDS));
    }
}
