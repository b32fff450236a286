package se.dravavia.utforarapp.tesrest;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Hands every result of the alarm channel's check (the alarm ping) on to its listeners: connected
 * or not, one report per check.
 */
public class AlarmConnectionMonitor {
    public interface ConnectionListener {
        void onConnectedStatusChanged(boolean connected);
    }

    private final Set<ConnectionListener> listeners = new CopyOnWriteArraySet<>();

    public void addListener(ConnectionListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectionListener listener) {
        listeners.remove(listener);
    }

    public void report(boolean connected) {
        for (ConnectionListener listener : listeners) {
            listener.onConnectedStatusChanged(connected);
        }
    }
}
