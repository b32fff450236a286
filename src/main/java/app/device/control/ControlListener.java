/*
 * Callbacks with four hooks: a state change carrying a LockError, connection, disconnection, and
 * incoming TBDN data.
 */
package app.device.control;

import app.data.repository.LockError;
import se.dravavia.utforarapp.data.models.TBDN;

public interface ControlListener {
    void onStateChanged(LockError error);
    void onConnected();
    void onDisconnected();
    void onData(TBDN tbdn);
}
