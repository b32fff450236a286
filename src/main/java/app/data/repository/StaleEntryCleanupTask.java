/*
 * Timer task, run every second while scanning, that prunes sightings older than 15 s and then
 * updates the lock list. The map is rebuilt on the timer thread under its own lock, matching
 * findDevice. The list pruning and the listener call are posted to the main thread, where
 * postResult also runs.
 */
package app.data.repository;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimerTask;

import se.dravavia.utforarapp.data.models.LockInfo;

public class StaleEntryCleanupTask extends TimerTask {
    public final LockConnector lockConnector;

    public StaleEntryCleanupTask(LockConnector lockConnector) {
        this.lockConnector = lockConnector;
    }

    @Override
    public final void run() {
        final Map retain = new HashMap();
        synchronized (this.lockConnector.recentDevices) {
            // keep only devices seen within the last 15 seconds
            for (Map.Entry entry : this.lockConnector.recentDevices.entrySet()) {
                LockDevice staleEntry = (LockDevice) entry.getValue();
                // An entry is kept while at most 15000 ms have passed; at 15001 ms it is dropped.
                if (!(System.currentTimeMillis() - staleEntry.timestamp > 15000)) {
                    retain.put(entry.getKey(), entry.getValue());
                }
            }
            this.lockConnector.recentDevices.clear();
            this.lockConnector.recentDevices.putAll(retain);
        }
        this.lockConnector.handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (StaleEntryCleanupTask.this.lockConnector.nearbyLocks) {
                    Iterator iterator = StaleEntryCleanupTask.this.lockConnector.nearbyLocks.iterator();

                        while(iterator.hasNext()) {
                        LockInfo anInfo = (LockInfo)iterator.next();
                        // A lock leaves the list when it is invalid or its address is no longer in
                        // the pruned map.
                        if (!anInfo.isValid() || !StaleEntryCleanupTask.this.lockConnector.recentDevices.containsKey(anInfo.getDeviceAddress())) {
                            iterator.remove();
                        }
                    }
                }

                // Notifies on every pass, even when nothing was removed.
                if (StaleEntryCleanupTask.this.lockConnector.listener != null) {
                    StaleEntryCleanupTask.this.lockConnector.listener.onChanged();
                }

            }
        });
    }
}
