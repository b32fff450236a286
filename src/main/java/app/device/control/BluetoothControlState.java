/*
 * Presents a Bluetooth lock's LockInfo2 state and LockSettings through ControlState, so callers
 * can read and change both in the shared vocabulary. Only sound, mount direction and the open time
 * are backed by data. Lock type is derived from the hold time, while button, volume levels, reed
 * and warnings report fixed values and their setters do nothing. Setters write straight into the
 * two objects given to the constructor, so anyone holding those objects sees each change. The type
 * code in state decides which timing field is used.
 */
package app.device.control;

import app.bluetooth.source.LockInfo2;
import app.bluetooth.source.LockSettings;
import app.bluetooth.source.ProgramVersion;
import app.data.repository.LockDevice;

public class BluetoothControlState implements ControlState {
    /**
     * Both fields keep the exact objects passed in, and every setter mutates them in place.
     */
    public LockInfo2 state;
    public LockSettings settings;

    public BluetoothControlState(LockInfo2 newState, LockSettings newsettings, ProgramVersion newUnlockInfo){
        state = newState;
        settings = newsettings;
    }

    public LockSettings getSettings(){
        return settings;
    }

    public LockInfo2 getState(){
        return state;
    }

    @Override
    public LockType getLockType() {
        // A hold time of 1 to 65535 means LATCH and anything else means NORMAL; for example 500
        // gives LATCH, while 0 or 70000 give NORMAL. The type code is not consulted here.
        int holdTime = settings.holdTimeUnlock;
        if (holdTime != -2 && holdTime > 0 && holdTime < 65536) {
            return LockType.LATCH;
        }
        return LockType.NORMAL;
    }

    @Override
    public ButtonAction getButtonAction() {
        // This is a fixed answer, and setButtonAction below ignores its argument, so the button
        // cannot be configured through this class.
        return ButtonAction.DISABLED;
    }

    @Override
    public AudioVolume getAudioVolume() {
        // Sound is a single on/off flag, so only OFF and HIGH are ever reported.
        if(!state.soundEnabled) {
            return AudioVolume.OFF;
        } else {
            return AudioVolume.HIGH;
        }
    }

    @Override
    public int getDeviceType() {
        return state.lockType;
    }

    @Override
    public int getLockTimeout() {
        // Type code 2 keeps its timeout unscaled in maxTimeUnlock; every other code uses
        // holdTimeUnlock.
        if (state.lockType == 2) {
            return settings.maxTimeUnlock;
        } else {
            // Hold time is stored scaled by 100; 3 is used when it is unset or out of range.
            int holdTime = settings.holdTimeUnlock;
            // Integer division drops the remainder: 500 gives 5 and 250 gives 2.
            return holdTime > 0 && holdTime < 65536 ? holdTime / 100 : 3;
        }
    }

    @Override
    public int getLowVolume() {
        return -1;
    }

    @Override
    public int getHighVolume() {
        return -1;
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
    public BluetoothControlState.MountType getMountType() {
        if(state.mountedRight) {
            // A true mountedRight maps to COUNTERCLOCKWISE, and setMountType below writes the same
            // pairing back.
            return MountType.COUNTERCLOCKWISE;
        }
        return MountType.CLOCKWISE;
    }

    @Override
    public Object getDevice() {
        // Returns the wrapper itself, unlike ControlStateAdapter and DornevexControlState, which
        // return their device object.
        return this;
    }

    /** The lock's settings as they go to the server: its state and timing settings in their text form. */
    @Override
    public String toString() {
        return state.toString() + settings.toString();
    }

    @Override
    public LockDevice.ConnectionType getConnectionType() {
        return LockDevice.ConnectionType.BT;
    }

    @Override
    public void setLockType(LockType lockType) {
        switch (lockType){
            case NORMAL:
                // This goes through setLockTimeout. For any type code but 2, a period of 0 stores
                // hold time 0, which getLockType reads as NORMAL.
                setLockTimeout(0);
                break;
            case LATCH:
                // Writes the current timeout back, so an unset hold time becomes the default: 0
                // reads as 3 and is stored as 300, which makes getLockType report LATCH. A set
                // value can lose its remainder, for example 250 comes back as 200.
                setLockTimeout(getLockTimeout());
                break;
            default:
                // SPRING, LATCH_PLUS and SECURE have no case here and are rejected.
                throw new IllegalArgumentException("Invalid LockType.");
        }
    }

    @Override
    public void setButtonAction(ButtonAction btnAction) {
    }

    @Override
    public void setAudioVolume(AudioVolume audioVolume) {
        // LOW has no case, so it leaves soundEnabled unchanged and throws nothing.
        switch (audioVolume){
            case OFF:
                state.soundEnabled = false;
                break;
            case HIGH:
                state.soundEnabled = true;
                break;
        }
    }

    @Override
    public void setLockTimeout(int period) {
        if (state.lockType == 2) {
            settings.maxTimeUnlock = period;
        } else {
            // Stored scaled by 100 to match getLockTimeout, so 5 becomes 500.
            settings.holdTimeUnlock = period * 100;
        }
    }

    @Override
    public void setLowVolume(int volume) {
    }

    @Override
    public void setHighVolume(int volume) {
    }

    @Override
    public void setReedEnabled(boolean enableAuto) {
    }

    @Override
    public void setWarnSoundEnabled(boolean warnSoundEnable) {
    }

    @Override
    public void setWarnLightEnabled(boolean warnLightEnable) {
    }

    @Override
    public void setMountType(MountType mountType) {
        switch (mountType){
            case CLOCKWISE:
                state.mountedRight = false;
                break;
            case COUNTERCLOCKWISE:
                state.mountedRight = true;
                break;
            default:
                throw new IllegalArgumentException("Invalid mountType.");
        }
    }
}
