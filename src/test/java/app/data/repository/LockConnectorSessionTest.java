package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.bluetooth.BluetoothChecker;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LockConnectorSessionTest {

    /** H5/H1: a session waits past other locks' advertisements and hands its own lock's device to the callback once. */
    @Test
    public void sessionEndsAtItsOwnLocksAdvertisement() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        LockConnector connector = new LockConnector(RuntimeEnvironment.getApplication(), adapter, null, new BluetoothChecker(null, adapter));
        List<String> results = new ArrayList<>();
        connector.startSession((success, token, device) -> results.add(success + " " + token + " " + device.device.getAddress()), "001122334409");
        BluetoothDevice other = adapter.getRemoteDevice("00:11:22:33:44:01");
        BluetoothDevice own = adapter.getRemoteDevice("00:11:22:33:44:09");
        LockConnector.postResult(connector, other, -50, false, LockDevice.ConnectionType.ACE, "00:11:22:33:44:01", 0, false);
        LockConnector.postResult(connector, own, -50, false, LockDevice.ConnectionType.ACE, "00:11:22:33:44:09", 0, false);
        LockConnector.postResult(connector, own, -50, false, LockDevice.ConnectionType.ACE, "00:11:22:33:44:09", 0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("true 001122334409 00:11:22:33:44:09"), results);
    }

    /** H5: a CareLock answers only a classic discovery: the session's scanners take turns, and stop at its result. */
    @Test
    public void sessionAlsoRunsTheClassicDiscovery() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        LockConnector connector = new LockConnector(RuntimeEnvironment.getApplication(), adapter, null, new BluetoothChecker(null, adapter));
        connector.startSession((success, token, device) -> { }, "18E288000008");
        for (int i = 0; i < 100 && !adapter.isDiscovering(); i++) {
            Thread.sleep(100);
        }
        assertTrue(adapter.isDiscovering());
        BluetoothDevice own = adapter.getRemoteDevice("18:E2:88:00:00:08");
        LockConnector.postResult(connector, own, -50, false, LockDevice.ConnectionType.BT, "18:E2:88:00:00:08", 0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(adapter.isDiscovering());
    }
}
