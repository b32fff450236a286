/*
 * Mutable device record; name, firmwareVersion and serialNumber start as null, and deviceType
 * starts as INVALID.
 */
package app.ble.lock.model;

public class DeviceInfo {
    public enum DeviceType {
        INVALID,
        UNKNOWN,
        ACE,
        ACE_S,
        ACE_GATE,
        ACE_MED,
        ACE_GATE_S,
        ACE_SPLIT,
        GATE_MINI,
        KEYSAFE,
        MED_2
    }

    public String name = null;
    public String firmwareVersion = null;
    public String serialNumber;
    public DeviceType deviceType = DeviceType.INVALID;
}
