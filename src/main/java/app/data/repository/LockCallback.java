package app.data.repository;

import app.device.control.ControlState;

import se.dravavia.utforarapp.data.models.LockInfo;

/**
 * When Bluetooth is not ready, LockManager calls only onResult(CONNECTION_FAILED), with no
 * onStarted or onFinished.
 */
public interface LockCallback
{
    void onStarted();
    void onFinished();

    void onConnectionChanged(boolean connected);
    void onInfo(LockInfo info);

    void onSuccess();

    void onFailure(ControlState value);

    void onTimeout();
    void onStatusCode(short value);
    /**
     * Called when an error occurs.
     * @param errorType type of error that occured.
     */
    void onResult(LockError errorType);
}
