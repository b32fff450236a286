package app.ble.gatt;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.annotation.Config;

import standin.AceLock;
import standin.StandInLocks;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AceLockScanTest {

    @After
    public void takeLocksAway() {
        StandInLocks.clear();
    }

    /** Job H1/H3 discovery: the LE scan reports a nearby ACE lock, at admin level while it waits to be installed. */
    @Test
    public void leScanFindsTheAceLockAndItsAccessLevel() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        AceLock lock = (AceLock) StandInLocks.place("ace", "00:11:22:33:44:01", null);
        BlockingQueue<String> seen = new LinkedBlockingQueue<>();
        LeScanner scanner = new LeScanner((device, rssi, admin, type, mac, extension, extended) ->
                seen.add(mac + " " + type + (admin ? " admin" : "")), adapter);

        scanner.startScan();
        assertEquals("00:11:22:33:44:01 ACE admin", seen.poll(5, TimeUnit.SECONDS));
        lock.installMode = false;
        seen.clear();
        String next = seen.poll(5, TimeUnit.SECONDS);
        // One advertisement may have left before the mode changed.
        assertEquals("00:11:22:33:44:01 ACE", next.endsWith("admin") ? seen.poll(5, TimeUnit.SECONDS) : next);
        scanner.stopScan();
    }
}
