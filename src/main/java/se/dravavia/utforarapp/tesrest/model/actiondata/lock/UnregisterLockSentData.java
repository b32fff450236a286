package se.dravavia.utforarapp.tesrest.model.actiondata.lock;

public class UnregisterLockSentData {
    public String deviceAddress;
    public String personId;

    public UnregisterLockSentData() {
    }

    public UnregisterLockSentData(String deviceAddress, String personId) {
        this.deviceAddress = deviceAddress;
        this.personId = personId;
    }
}
