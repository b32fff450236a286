/*
 * Holds what is known of one Bluetooth lock: the device handle, its address, the protocol it
 * speaks, and scan data such as name, signal strength and auto-unlock. The protocol decides which
 * handler LockManager routes the lock to.
 */
package app.data.repository;

import android.bluetooth.BluetoothDevice;

import java.util.Objects;

public final class LockDevice {
    public ConnectionType type;
    public BluetoothDevice device;
    public String address;
    public String name;
    /**
     * Stays -1 unless a signal strength is given; only the five-argument constructor sets it.
     */
    public int signal = -1;
    public int lockLevel;
    public long timestamp;
    public boolean autoUnlock;

    /**
     * Leaves name null and signal -1. For example, lockType 9 gives ACE.
     */
    public LockDevice(BluetoothDevice dev, int lockType, String address) {
        this.device = dev;
        this.address = address;
        // Below 5 is BT, above 13 is DORNEVEX, and 5 through 13 inclusive is ACE.
        if (lockType < 5)
            this.type = ConnectionType.BT;
        else if (lockType > 13)
            this.type = ConnectionType.DORNEVEX;
        else
            this.type = ConnectionType.ACE;
    }

    public LockDevice(BluetoothDevice dev, ConnectionType type, String address, int rssi, boolean autoUnlock) {
        this.device = dev;
        this.type = type;
        this.address = address;
        // Reads the name from dev at once, so dev must not be null here.
        name = device.getName();
        signal = rssi;
        this.autoUnlock = autoUnlock;
    }

    public enum ConnectionType {BT, ACE, DORNEVEX}

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    /** The same lock: the same address and connection type (a lock answers several sightings). */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LockDevice)) {
            return false;
        }
        LockDevice other = (LockDevice) o;
        return type == other.type && Objects.equals(address, other.address);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal devices always get equal hashes.
        return Objects.hash(type, address);
    }
}
