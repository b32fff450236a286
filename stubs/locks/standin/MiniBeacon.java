// Stand-in for a staff-security MiniBeacon (no beacon can be had here): a BLE device named
// "MiniBeacon_<serial>" that advertises about once a second, as app/beacon/BeaconScanner reads it:
// an iBeacon-style record (bytes 5-7 = 4C 00 02, Apple's company id and type 2), the TX power at
// 1 m at byte 29 and the battery level in percent at byte 37. Advertisements reach the LE scan
// callbacks registered with Robolectric's ShadowBluetoothAdapter, as AceLock's do, handed to the
// phone's main thread (the scanner keeps its lists unsynchronized). Put one near the phone with
// MiniBeacon.place(serial, battery).
package standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;

public class MiniBeacon {
    static final Map<String, MiniBeacon> placed = new ConcurrentHashMap<>();
    static ScheduledExecutorService air;

    public final BluetoothDevice device;
    public volatile int battery;
    /** Signal strength the phone sees; with the TX power of -59 dBm, -65 dBm is about 2 m away. */
    public volatile int rssi = -65;

    MiniBeacon(BluetoothDevice device, int battery) {
        this.device = device;
        this.battery = battery;
    }

    /** Puts a beacon with this serial and battery level (percent) near the phone, or sets the level of the one there. */
    public static synchronized MiniBeacon place(String serial, int battery) {
        int h = serial.hashCode();
        String mac = String.format("D0:BE:AC:%02X:%02X:%02X", (h >> 16) & 0xFF, (h >> 8) & 0xFF, h & 0xFF);
        MiniBeacon beacon = placed.get(serial);
        if (beacon == null) {
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
            ShadowBluetoothDevice shadow = Shadow.extract(device);
            shadow.setName("MiniBeacon_" + serial);
            shadow.setType(BluetoothDevice.DEVICE_TYPE_LE);
            beacon = new MiniBeacon(device, battery);
            placed.put(serial, beacon);
        }
        beacon.battery = battery;
        if (air == null) {
            air = StandInLocks.onAir("stand-in beacons", MiniBeacon::advertiseAll);
        }
        return beacon;
    }

    static void advertiseAll() {
        for (MiniBeacon beacon : new ArrayList<>(placed.values())) {
            new Handler(Looper.getMainLooper()).post(beacon::advertise);
        }
    }

    /** The scan record: flags, the iBeacon structure (proximity UUID, major, minor, TX power) and the battery service data. */
    byte[] record() {
        byte[] record = new byte[62];
        byte[] head = {2, 1, 6, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15};
        System.arraycopy(head, 0, record, 0, head.length);
        for (int i = 9; i < 25; i++) {
            record[i] = (byte) (0xA0 + i);
        }
        record[29] = -59;
        byte[] service = {8, 0x16, 0x0F, 0x18, 0, 0, 0, (byte) battery};
        System.arraycopy(service, 0, record, 30, service.length);
        return record;
    }

    void advertise() {
        ShadowBluetoothAdapter radio = Shadow.extract(BluetoothAdapter.getDefaultAdapter());
        for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(radio.getLeScanCallbacks())) {
            callback.onLeScan(device, rssi, record());
        }
    }
}
