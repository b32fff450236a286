/*
 * Ends the BLE phase of an install session: when alternating is set, it marks the wait timed out,
 * moves to the classic scanner and schedules a reset 8 s later.
 */
package app.data.repository;

import java.util.TimerTask;

public class ConnectTimeoutTask extends TimerTask {
    public final LockConnector lockConnector;

    public ConnectTimeoutTask(LockConnector lockConnector) {
        this.lockConnector = lockConnector;
    }

    @Override
    public final void run() {
        if (this.lockConnector.alternating) {
            this.lockConnector.timedOut = true;
            this.lockConnector.scanner.stopScan();
            this.lockConnector.connector.startScan();
            this.lockConnector.timer.schedule(this.lockConnector.new DisconnectTask(), 8000);
        }
    }
}
