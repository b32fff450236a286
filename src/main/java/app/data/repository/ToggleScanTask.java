/*
 * Swaps scanners on each run: with alternating true it moves from the BLE scanner to the classic
 * one, otherwise back, then flips the flag so runs take turns.
 */
package app.data.repository;

import java.util.TimerTask;

public class ToggleScanTask extends TimerTask {
    public final LockConnector lockConnector;

    public ToggleScanTask(LockConnector lockConnector) {
        this.lockConnector = lockConnector;
    }

    @Override
    public final void run() {
        if (this.lockConnector.alternating) {
            this.lockConnector.scanner.stopScan();
            this.lockConnector.connector.startScan();
        } else {
            this.lockConnector.connector.stopScan();
            this.lockConnector.scanner.startScan();
        }
        this.lockConnector.alternating = !this.lockConnector.alternating;
    }
}
