package app.alarm.view;

import java.util.List;

import app.data.repository.LockDevice;
import app.device.control.ControlState;
import app.keychain.setup.SetupStep;

import se.dravavia.utforarapp.data.models.LockInfo;

/**
 * Lock detail screen contract. setProgress takes progress from 0 up to max, so 3 with a max of 4
 * means three quarters done. showDevices lists the BLE devices found that can be connected to, and
 * showEmptyDevices covers the case where none are found. setRetryCount takes the number of retries
 * already made, and setStatusCode takes the result code of the lock as an int. The confirm dialog,
 * setup step, lock buttons, retry button, loading state and error state each have a show and hide
 * pair. The lock type comes from ControlState.LockType, while showControlState takes the whole
 * ControlState.
 */
public interface LockDetailView extends BaseView
{

    /**
     * Show details for a lock name
     * @param name the name of the lock
     */
    void showLockName(String name);

    /**
     * Show status of a lock
     * @param statusText describing the current state of the lock
     */
    void showLockStatus(String statusText);

    /**
     * Show information about a lock
     * @param lockInfo the information about the lock
     */
    void showLockInfo(LockInfo lockInfo);

    /**
     * Show error when retrieving lock information
     */
    void showLockInfoError();

    /**
     * Set the lock type
     * @param lockType various lock types
     */
    void setLockType(ControlState.LockType lockType);

    /**
     * Show setup step executing setup
     * @param setupStep currently active
     */
    void showSetupStep(SetupStep setupStep);

    /**
     * Show lock confirm dialog
     */
    void showLockConfirm();

    /**
     * Show how much of the total progress has been reached
     * @param progress how much of the operation is done, from 0 to max
     * @param max the measure of the operation
     */
    void setProgress(int progress, int max);

    /**
     * Show a list of ble devices
     * @param lockDevices the list of devices found and possible to connect to
     */
    void showDevices(List<LockDevice> lockDevices);

    /**
     * Show the view for scanning
     */
    void showLoading();

    /**
     * Hide the view showing a spinner and other
     * visual elements showing a loading state
     */
    void hideLoading();

    /**
     * Show the default buttons in this view
     */
    void showLockButtons();

    /**
     * Hide the default buttons in this view
     */
    void hideLockButtons();

    /**
     * Show text that there is no devices found
     */
    void showEmptyDevices();

    /**
     * Set the count of how many times this lock is retried
     * @param retryCount that has been done
     */
    void setRetryCount(int retryCount);

    /**
     * Show retry button
     */
    void showRetryButton();

    /**
     * Hide retry button
     */
    void hideRetryButton();

    /**
     * Clear the scanned status for the lock
     */
    void clearStatus();

    /**
     * Hide the list of devices
     */
    void hideDevices();

    /**
     * Show status for the current selected lock
     * @param resultCode the status code for the lock
     */
    void setStatusCode(int resultCode);

    /**
     * Hide lock confirm dialog
     */
    void hideLockConfirm();

    /**
     * Hide setup step executing setup
     */
    void hideSetupStep();

    /**
     * Show that lock operation failed either because of error or cancel
     */
    void showLockError();

    /**
     * Reset lock error state
     */
    void hideLockError();

    /**
     * Show lock is disabled
     */
    void showDisabled();

    /**
     * Show control state of the lock
     * @param controlState
     */
     void showControlState(ControlState controlState);
}
