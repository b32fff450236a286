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
}
