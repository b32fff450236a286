/*
 * Exposes a DeviceInfo through ControlState with only an open time behind it. delay, set through
 * setLockTimeout, is the one setting held, and every other setter ignores its input. The enum
 * getters return null and the rest return fixed values, so callers must handle null. getDevice
 * writes delay into the DeviceInfo before returning it, so the open time reaches the device object
 * only when getDevice is called.
 */
package app.device.control;

import app.bluetooth.protocol.DeviceInfo;
import app.data.repository.LockDevice;

public class DornevexControlState implements ControlState{
    /**
     * Starts at 0 until setLockTimeout is called, and getLockTimeout returns it unchanged with no
     * default substituted.
     */
    public int delay;
    public final DeviceInfo device;
    public DornevexControlState(DeviceInfo device){
        this.device = device;
    }

    @Override
    public LockType getLockType() {
        return null;
    }

    @Override
    public ButtonAction getButtonAction() {
        return null;
    }

    @Override
    public AudioVolume getAudioVolume() {
        return null;
    }

    @Override
    public int getDeviceType() {
        // A fixed code that is not read from device.
        return 1001;
    }

    @Override
    public int getLockTimeout() {
        return delay;
    }

    @Override
    public int getLowVolume() {
        return 0;
    }

    @Override
    public int getHighVolume() {
        return 0;
    }

    @Override
    public boolean isReedEnabled() {
        return false;
    }

    @Override
    public boolean isWarnSoundEnabled() {
        return false;
    }

    @Override
    public boolean isWarnLightEnabled() {
        return false;
    }

    @Override
    public MountType getMountType() {
        return null;
    }

    @Override
    public Object getDevice() {
        // The device's text form tells the open time these settings hold.
        device.openSeconds = delay;
        return device;
    }

    @Override
    public LockDevice.ConnectionType getConnectionType() {
        return LockDevice.ConnectionType.DORNEVEX;
    }

    @Override
    public void setLockType(LockType btnAction) {

    }

    @Override
    public void setButtonAction(ButtonAction btnAction) {

    }

    @Override
    public void setAudioVolume(AudioVolume btnAction) {

    }

    @Override
    public void setLockTimeout(int delay) {
        this.delay = delay;
    }

    @Override
    public void setLowVolume(int btnAction) {

    }

    @Override
    public void setHighVolume(int btnAction) {

    }

    @Override
    public void setReedEnabled(boolean btnAction) {

    }

    @Override
    public void setWarnSoundEnabled(boolean btnAction) {

    }

    @Override
    public void setWarnLightEnabled(boolean btnAction) {

    }

    @Override
    public void setMountType(MountType mountType) {

    }
}
