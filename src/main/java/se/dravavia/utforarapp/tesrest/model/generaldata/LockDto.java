package se.dravavia.utforarapp.tesrest.model.generaldata;

import java.util.List;

public class LockDto {
    public String deviceAddress;
    public String serialNumber;
    public String deviceName;
    public int deviceType;
    public String description;
    public String location;
    public String battStatus;
    public int battLevel;
    public int battLowLevel;
    public TBDNDto tbdn;
    public int installationType;
    public String firmwareVersion;
    public List<String> personIds;
    public String signature;

    /** GATE_MINI (0x0B), an ACE lock that takes its own firmware. */
    public boolean isMiniLock() {
        return deviceType == 11;
    }

    /** ACE locks are device types 5 to 13, as LockConnector.typeFor reads them. */
    public boolean isAceLock() {
        return deviceType >= 5 && deviceType <= 13;
    }

    public boolean isBtLock() {
        return deviceType < 5;
    }
}
