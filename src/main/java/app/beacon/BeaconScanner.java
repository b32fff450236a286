/*
 * Tracks nearby beacons from legacy BLE scan callbacks and reports them through three runnables,
 * each of which reposts itself every second on its own Handler. Scan records that pass the prefix
 * check go through addBeacon into trackedBeacons, which all three tasks read: flushTask reports
 * first sightings, lostTask marks and ages out silent beacons, and rangeTask hands recent ones to
 * the service. startScan must run before any task is active, and stopScan removes all three. Each
 * Handler is built with the no-argument constructor, so it runs its tasks on the Looper of the
 * thread that creates the scanner.
 */
package app.beacon;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.beacon.task.BeaconDistanceComparator;

import se.dravavia.utforarapp.background.services.BeaconService;
import timber.log.Timber;

public class BeaconScanner {

    /**
     * Beacons first seen since the last flush; the listener receives this very list, which is
     * cleared straight after, so a listener that keeps the beacons must copy them.
     */
    public List<Beacon> pendingBeacons = new ArrayList<>();
    /**
     * Beacon.equals compares the lost flag as well as the address, so a lost device that reappears
     * is added as a new entry and reported again, while its old entry ages out after a minute.
     */
    public List<Beacon> trackedBeacons = new ArrayList<>();

    public Context context;

    /**
     * rangeTask does nothing while this is null and casts it to BeaconService.ServiceRef, so any
     * object assigned here must implement that type.
     */
    public BeaconServiceRef service;
    public Handler flushHandler = new Handler();
    public BeaconListener listener;

    public Handler lostHandler = new Handler();

    public Handler rangeHandler = new Handler();

    // The owning service, which is handed the beacons in range.
    public interface BeaconServiceRef {

    }

    public interface BeaconListener {
        void onBeaconsFound(List<Beacon> beacons);

        void onBeaconsLost(List<Beacon> beacon);
    }

    /**
     * Reports new beacons at most once per second, and only when a listener is set.
     */
    public Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            if (null != listener && pendingBeacons.size() > 0) {
                listener.onBeaconsFound(pendingBeacons);
            }
            pendingBeacons.clear();
            flushHandler.postDelayed(flushTask, 1000);
        }
    };

    /**
     * With no listener set, beacons are neither marked lost nor removed, so trackedBeacons keeps
     * growing until one is set.
     */
    public Runnable lostTask = new Runnable() {
        @Override
        public void run() {
            if (null != listener) {
                long now = System.currentTimeMillis();
                List<Beacon> lostBeacons = new ArrayList<>();
                Iterator<Beacon> it = trackedBeacons.iterator();
                while (it.hasNext()) {
                    Beacon b = it.next();
                    // The !b.lost guard reports each beacon as lost only once. Example: last seen
                    // at t=0 s, it is reported at the first run after t=5 s and removed at the
                    // first run after t=60 s.
                    if (!b.lost && now - b.lastSeen > 5000) {
                        b.lost = true;
                        lostBeacons.add(b);
                    }

                    // Drop beacons not seen for a minute from the tracked list
                    if (now - b.lastSeen > 60 * 1000) {
                        Timber.d("Removing old beacon from scanned list: " + b);
                        Timber.d("beacon.isLost()=" + b.lost);
                        Timber.d("Scanned list size: " + trackedBeacons.size());
                        it.remove();
                    }
                }
                if (lostBeacons.size() > 0) {
                    listener.onBeaconsLost(lostBeacons);
                }
            }
            lostHandler.postDelayed(lostTask, 1000);
        }
    };

    /**
     * Offers only beacons seen in the last 3 seconds, a shorter window than the 5 seconds after
     * which a beacon counts as lost.
     */
    public Runnable rangeTask = new Runnable() {
        @Override
        public void run() {
            if (null != service) {
                List<Beacon> beaconsInRange = new ArrayList<>();
                for (Beacon b : trackedBeacons) {
                    if (System.currentTimeMillis() - b.lastSeen < 3000) {
                        beaconsInRange.add(b);
                    }
                }
                BeaconService.ServiceRef ref = (BeaconService.ServiceRef) service;
                Collections.sort(beaconsInRange, new BeaconDistanceComparator(ref));
                String s = "Beacons in range: " + beaconsInRange;
                Timber.d(s);
                // The service keeps the MiniBeacon devices among them as its beacons in range
                ref.setInRange(beaconsInRange);
            }
            rangeHandler.postDelayed(rangeTask, 1000);
        }
    };

    /**
     * Any exception, such as one from a record too short for the Beacon constructor, is logged and
     * the sighting dropped.
     */
    public BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            try {
                if (hackBeacon(scanRecord)) {
                    addBeacon(device, rssi, scanRecord);
                }
            } catch (Exception e) {
                Timber.w("Problem adding beacon device (old API).");
            }
        }
    };

    public BeaconScanner(Context context) {
        this.context = context;
        // The new-API callback is created, but scanning uses the legacy API.
        new LollipopScanCallback(this);
    }

    /**
     * Requires at least 8 bytes and the exact byte pattern at indexes 5 to 7; any other record is
     * ignored.
     */
    private boolean hackBeacon(byte[] scanRecord) {
        // Company ID 0x004c
        if (7 < scanRecord.length
                && scanRecord[5] == 0x4c
                && scanRecord[6] == 0x00
                && scanRecord[7] == 0x02) {
            return true;
        }
        return false;
    }

    /**
     * Throws a plain Exception whose message names the reason when the device lacks BLE or the
     * adapter is disabled.
     */
    public void startScan() throws Exception {
        String msg = "startScan() for Build.VERSION.SDK_INT=" + Build.VERSION.SDK_INT + " FORCE_OLD_BT_API=" + true;
        Timber.d(msg);
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            throw new Exception("BluetoothIsNotSupport");
        }

        if (context != null) {
            final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter btAdapter = bluetoothManager.getAdapter();

            if (!btAdapter.isEnabled()) {
                throw new Exception("BluetoothIsNotEnabled");
            }
        } else {
            throw new Exception("BluetoothIsNotEnabled");
        }

        // Stopping first removes any pending runnables, so calling startScan twice does not start
        // a second chain of each task.
        stopScan();
        BluetoothAdapter.getDefaultAdapter().startLeScan(leScanCallback);

        flushHandler.post(flushTask);
        lostHandler.post(lostTask);
        rangeHandler.post(rangeTask);

    }

    /**
     * The constructor already computes a distance; for a known device only its rssi, data,
     * lastSeen and a new distance sample are copied into the tracked entry, whose three-slot
     * history then drops the oldest sample.
     */
    public void addBeacon(BluetoothDevice device, int rssi, byte[] scanRecord) {
        Beacon beacon = new Beacon(device, rssi, scanRecord);
        if (trackedBeacons.contains(beacon)) {
            int i = trackedBeacons.indexOf(beacon);
            Beacon b = trackedBeacons.get(i);
            b.rssi = beacon.rssi;
            b.data = beacon.data;
            b.lastSeen = System.currentTimeMillis();
            double d = b.calculateDistance();
            b.history.add(d);
        } else {
            trackedBeacons.add(beacon);
            pendingBeacons.add(beacon);
        }
    }

    public void stopScan() {
        String msg = "stopScan() for Build.VERSION.SDK_INT=" + Build.VERSION.SDK_INT + " FORCE_OLD_BT_API=" + true;
        Timber.d(msg);
        final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter btAdapter = bluetoothManager.getAdapter();
        if (leScanCallback != null && btAdapter != null) {
            btAdapter.stopLeScan(leScanCallback);
        }

        flushHandler.removeCallbacks(flushTask);
        lostHandler.removeCallbacks(lostTask);
        rangeHandler.removeCallbacks(rangeTask);
    }
}
