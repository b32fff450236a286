/*
 * Exposes a LockConfig through ControlState by translating each enum value to the same-named
 * constant of LockConfig's own enums and copying plain fields straight through. Reads and writes
 * both go to the one LockConfig held in device, so changes made here are visible to whoever holds
 * that object. getDevice hands that object back as is. Every setter writes to device, so none of
 * them ignores its input.
 */
package app.device.control;

import app.ble.lock.model.LockConfig;
import app.data.repository.LockDevice;

public class ControlStateAdapter implements ControlState{
    /**
     * Despite its name, delay is only what getDeviceType reports, and getLockTimeout never reads
     * it.
     */
    public int delay;
    public LockConfig device;
    public ControlStateAdapter(LockConfig device, int delay){
        this.device = device;
        this.delay = delay;
    }

    @Override
    public LockType getLockType() {
        // Any LockConfig constant without a case here falls through to the exception below, and a
        // null device.lock makes the switch itself throw NullPointerException. The other enum
        // getters follow the same pattern.
        switch (device.lock) {
            case NORMAL:
                return LockType.NORMAL;
            case SPRING:
                return LockType.SPRING;
            case LATCH:
                return LockType.LATCH;
            case LATCH_PLUS:
                return LockType.LATCH_PLUS;
            case SECURE:
                return LockType.SECURE;
        }
        throw new IllegalArgumentException("Invalid LockType.");
    }

    @Override
    public ButtonAction getButtonAction() {
        switch (device.button) {
            case DISABLED:
                return ButtonAction.DISABLED;
            case LOCK:
                return ButtonAction.LOCK;
            case UNLOCK:
                return ButtonAction.UNLOCK;
            case TOGGLE:
                return ButtonAction.TOGGLE;
        }
        throw new IllegalArgumentException("Invalid ButtonAction.");
    }

    @Override
    public AudioVolume getAudioVolume() {
        switch (device.audio){
            case OFF:
                return AudioVolume.OFF;
            case LOW:
                return AudioVolume.LOW;
            case HIGH:
                return AudioVolume.HIGH;
        }
        throw new IllegalArgumentException("Invalid AudioVolume.");
    }

    @Override
    public int getDeviceType() {
        return delay;
    }

    @Override
    public int getLockTimeout() {
        // A stored 0 is read as unset and reported as 3; other values pass through unchanged, so
        // 10 stays 10 and a negative value is returned as is. Because setLockTimeout stores the
        // raw number, setting 0 and then reading it back gives 3.
        return device.lockTimeout == 0 ? 3 : device.lockTimeout;
    }

    @Override
    public int getLowVolume() {
        // Volume levels are stored and returned without any range check.
        return device.audioLow;
    }

    @Override
    public int getHighVolume() {
        return device.audioHigh;
    }

    @Override
    public boolean isReedEnabled() {
        return device.reedEnabled;
    }

    @Override
    public boolean isWarnSoundEnabled() {
        return device.warnSound;
    }

    @Override
    public boolean isWarnLightEnabled() {
        return device.warnLight;
    }

    @Override
    public MountType getMountType() {
        switch (device.rotation){
            case CLOCKWISE:
                return MountType.CLOCKWISE;
            case COUNTERCLOCKWISE:
                return MountType.COUNTERCLOCKWISE;
        }
        throw new IllegalArgumentException("Invalid MountType.");
    }

    @Override
    public Object getDevice() {
        // Returns the live LockConfig, not a copy, so it reflects every setter call made so far.
        return device;
    }

    @Override
    public LockDevice.ConnectionType getConnectionType() {
        return LockDevice.ConnectionType.ACE;
    }

    @Override
    public void setLockType(LockType lockType) {
        // A null argument throws NullPointerException at the switch before any case is tried, and
        // each current constant has its own case. The other enum setters are built the same way.
        switch (lockType){
            case NORMAL:
                device.lock = LockConfig.LockType.NORMAL;
                break;
            case SPRING:
                device.lock = LockConfig.LockType.SPRING;
                break;
            case LATCH:
                device.lock = LockConfig.LockType.LATCH;
                break;
            case LATCH_PLUS:
                device.lock = LockConfig.LockType.LATCH_PLUS;
                break;
            case SECURE:
                device.lock = LockConfig.LockType.SECURE;
                break;
            default:
                throw new IllegalArgumentException("Invalid LockType.");
        }
    }

    @Override
    public void setButtonAction(ButtonAction btnAction) {
        switch (btnAction){
            case DISABLED:
                device.button = LockConfig.ButtonMode.DISABLED;
                break;
            case LOCK:
                device.button = LockConfig.ButtonMode.LOCK;
                break;
            case UNLOCK:
                device.button = LockConfig.ButtonMode.UNLOCK;
                break;
            case TOGGLE:
                device.button = LockConfig.ButtonMode.TOGGLE;
                break;
            default:
                throw new IllegalArgumentException("Invalid ButtonAction.");
        }
    }

    @Override
    public void setAudioVolume(AudioVolume audioVolume) {
        switch (audioVolume){
            case OFF:
                device.audio = LockConfig.AudioLevel.OFF;
                break;
            case LOW:
                device.audio = LockConfig.AudioLevel.LOW;
                break;
            case HIGH:
                device.audio = LockConfig.AudioLevel.HIGH;
                break;
            default:
                throw new IllegalArgumentException("Invalid AudioVolume.");
        }
    }

    @Override
    public void setLockTimeout(int period) {
        // The value is stored raw, and 0 is accepted here even though getLockTimeout reports it as
        // 3.
        device.lockTimeout = period;
    }

    @Override
    public void setLowVolume(int volume) {
        device.audioLow = volume;
    }

    @Override
    public void setHighVolume(int volume) {
        device.audioHigh = volume;
    }

    @Override
    public void setReedEnabled(boolean enableAuto) {
        device.reedEnabled = enableAuto;
    }

    @Override
    public void setWarnSoundEnabled(boolean warnSoundEnable) {
        device.warnSound = warnSoundEnable;
    }

    @Override
    public void setWarnLightEnabled(boolean warnLightEnable) {
        device.warnLight = warnLightEnable;
    }

    @Override
    public void setMountType(MountType mountType) {
        switch (mountType){
            case CLOCKWISE:
                device.rotation = LockConfig.Rotation.CLOCKWISE;
                break;
            case COUNTERCLOCKWISE:
                device.rotation = LockConfig.Rotation.COUNTERCLOCKWISE;
                break;
            default:
                throw new IllegalArgumentException("Invalid MountType.");
        }
    }
}
