/*
 * Routes a chosen lock to one of two unlock paths on the visit presenter; both callback methods
 * share the same handling.
 */
package app.ui.visit;

import app.util.AppUtils;

import app.data.repository.LockConnector;
import app.data.repository.LockDevice;

import se.dravavia.utforarapp.data.models.LockInfo;

public class LockInfoHandler implements VisitPresenter2.LockCallback {


    public final VisitPresenter2 presenter;

    public LockInfoHandler(VisitPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLockSelected(LockInfo lockInfo) {
        handleLock(lockInfo);
    }

    @Override
    public void onLockChosen(LockInfo lockInfo) {
        handleLock(lockInfo);
    }

    /**
     * Types above 4, such as 5, connect through a session with a progress dialog, and the result
     * goes to unlockAfterConnect; 4 and below build a LockDevice from the Bluetooth remote device
     * at the MAC-converted address and call lockPerson at once.
     */
    public final void handleLock(LockInfo lockInfo) {

        if (lockInfo.getDeviceType() > 4) {
            presenter.view.showLockProgress();
            presenter.deviceManager.startSession((success, message, device) -> presenter.unlockAfterConnect(lockInfo, success, message, device), lockInfo.getDeviceAddress());
        } else {
            LockConnector connector = presenter.deviceManager;
            String deviceAddress = lockInfo.getDeviceAddress();
            LockDevice deviceData = new LockDevice(connector.bluetoothAdapter.getRemoteDevice(AppUtils.toMacAddress(deviceAddress)), lockInfo.getDeviceType(), deviceAddress);
            presenter.lockPerson(lockInfo, deviceData);
        }
    }
}
