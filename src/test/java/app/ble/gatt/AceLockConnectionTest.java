package app.ble.gatt;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.util.Base64;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ble.lock.model.AuthError;
import app.ble.lock.model.LockCommand;
import app.ble.lock.model.LockConfig;
import app.ble.lock.model.LockStatus;
import app.ble.lock.model.ResultCode;
import app.util.crypto.CryptoUtils;
import standin.AceLock;
import standin.StandInLocks;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AceLockConnectionTest {
    private final BlockingQueue<Object> heard = new LinkedBlockingQueue<>();
    private LockConnection connection;

    @Before
    public void connectRadio() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        connection = new LockConnection(RuntimeEnvironment.getApplication());
        connection.setListener(new LockCallback() {
            @Override public void onAuthenticated() { heard.add("authenticated"); }
            @Override public void onAuthFailed(AuthError error) { heard.add(error); }
            @Override public void onDisconnected(int statusCode) { }
            @Override public void onActionResponse(LockStatus status) { heard.add(status.result); }
            @Override public void onGetConfigurationResponse(LockConfig config) { heard.add(config); }
            @Override public void onSetConfigurationResult(boolean result) { heard.add(result); }
        });
    }

    @After
    public void takeLocksAway() {
        StandInLocks.clear();
    }

    /** Job H1 for an ACE lock: the TBDN key answers the lock's challenge and UNLOCK opens the door; a wrong or expired key is refused. */
    @Test
    public void tbdnKeyAuthenticatesAndUnlockOpensTheLock() throws Exception {
        String secret = Base64.encodeToString("0123456789abcdef".getBytes(), Base64.NO_WRAP);
        AceLock lock = (AceLock) StandInLocks.place("ace", "00:11:22:33:44:05", secret);
        long now = System.currentTimeMillis() / 1000;

        connection.connect(lock.device, new SessionKey(now - 60, now + 3600, CryptoUtils.decodeKey(secret), "001122334405"));
        assertEquals("authenticated", heard.poll(10, SECONDS));
        connection.setSettings(LockCommand.UNLOCK, false, false);
        assertEquals(ResultCode.OK, heard.poll(10, SECONDS));
        assertFalse(lock.locked);
        connection.disconnect();

        String wrong = Base64.encodeToString("fedcba9876543210".getBytes(), Base64.NO_WRAP);
        connection.connect(lock.device, new SessionKey(now - 60, now + 3600, CryptoUtils.decodeKey(wrong), "001122334405"));
        assertEquals(AuthError.AUTH_INVALID_KEY, heard.poll(10, SECONDS));

        connection.connect(lock.device, new SessionKey(now - 7200, now - 3600, CryptoUtils.decodeKey(secret), "001122334405"));
        assertEquals(AuthError.AUTH_EXPIRED_KEY, heard.poll(10, SECONDS));
    }

    /** Job H3 for an ACE lock: a lock in install mode gives its settings and keeps the ones written back. */
    @Test
    public void installReadsAndWritesTheLockSettings() throws Exception {
        AceLock lock = (AceLock) StandInLocks.place("ace", "00:11:22:33:44:06", null);

        connection.connect(lock.device, null);
        assertEquals("authenticated", heard.poll(10, SECONDS));
        connection.requestConfiguration();
        LockConfig config = (LockConfig) heard.poll(10, SECONDS);
        config.lockTimeout = config.lockTimeout + 7;
        config.lock = LockConfig.LockType.SECURE;
        connection.sendConfiguration(config);
        assertEquals(true, heard.poll(10, SECONDS));

        connection.requestConfiguration();
        LockConfig written = (LockConfig) heard.poll(10, SECONDS);
        assertEquals(config.lockTimeout, written.lockTimeout);
        assertEquals(LockConfig.LockType.SECURE, written.lock);
    }
}
