/*
 * Common set of lock settings that BluetoothControlState, ControlStateAdapter and
 * DornevexControlState each map onto their own device object. Getters and setters come in matching
 * pairs, and the enums are the shared vocabulary. An implementation may back only some of them,
 * reporting fixed values and ignoring setters for the rest.
 */
package app.device.control;

import app.data.repository.LockDevice;

public interface ControlState {
    enum ButtonAction {DISABLED, LOCK, UNLOCK, TOGGLE}
    enum LockType {NORMAL, SPRING, LATCH, LATCH_PLUS, SECURE}
    enum AudioVolume {OFF, LOW, HIGH}
    enum MountType {CLOCKWISE, COUNTERCLOCKWISE}
    LockType getLockType();
    ButtonAction getButtonAction();
    AudioVolume getAudioVolume();
    int getDeviceType();
    int getLockTimeout();
    int getLowVolume();
    int getHighVolume();
    boolean isReedEnabled();
    boolean isWarnSoundEnabled();
    boolean isWarnLightEnabled();
    MountType getMountType();
    /**
     * Returns the wrapped device object untyped, so callers must cast, and what comes back differs
     * per implementation.
     */
    Object getDevice();
    LockDevice.ConnectionType getConnectionType();
    void setLockType(LockType lockType);
    void setButtonAction(ButtonAction btnAction);
    void setAudioVolume(AudioVolume audioVolume);
    void setLockTimeout(int period);
    void setLowVolume(int volume);
    void setHighVolume(int vol);
    void setReedEnabled(boolean enableAuto);
    void setWarnSoundEnabled(boolean warnSoundEnable);
    void setWarnLightEnabled(boolean warnLightEnable);
    void setMountType(MountType mountType);
}
