/*
 * Passes each result from the newer scan API to BeaconScanner.addBeacon without the prefix check
 * the legacy callback applies; any exception, such as one from a result without a scan record, is
 * logged and dropped.
 */
package app.beacon;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import timber.log.Timber;

public class LollipopScanCallback extends ScanCallback {

    public final BeaconScanner scanner;

    public LollipopScanCallback(BeaconScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        try {
            scanner.addBeacon(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
        } catch (Exception e) {
            Timber.w("Problem adding beacon device (new API).");
        }
    }
}
