package se.dravavia.utforarapp.tesrest.model.actiondata.lock;

public class RegisterLockSentData {
    public int battLevel;
    public String settings;
    public String description;
    public String deviceAddress;
    public int installationType;
    public String personId;
    public String departmentId;
    public String serialNumber;

    public RegisterLockSentData() {
    }

    public RegisterLockSentData(int battLevel, String settings, String description, String deviceAddress, int installationType, String personId, String departmentId, String serialNumber) {
        this.battLevel = battLevel;
        this.settings = settings;
        this.description = description;
        this.deviceAddress = deviceAddress;
        this.installationType = installationType;
        this.personId = personId;
        this.departmentId = departmentId;
        this.serialNumber = serialNumber;
    }
}
