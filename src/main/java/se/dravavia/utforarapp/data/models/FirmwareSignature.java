package se.dravavia.utforarapp.data.models;

import app.data.realm.FirmwareSignatureRealmInterface;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The signature of the firmware recommended for one lock.
 */
public class FirmwareSignature extends RealmObject implements FirmwareSignatureRealmInterface {

    private String Signature;

    @PrimaryKey
    private String DeviceAddress;

    private String FirmwareVersion;

    public FirmwareSignature() {
    }

    public String getSignature() {
        return realmGet$Signature();
    }

    public void setSignature(String signature) {
        realmSet$Signature(signature);
    }

    public String getDeviceAddress() {
        return realmGet$DeviceAddress();
    }

    public void setDeviceAddress(String deviceAddress) {
        realmSet$DeviceAddress(deviceAddress);
    }

    public String getFirmwareVersion() {
        return realmGet$FirmwareVersion();
    }

    public void setFirmwareVersion(String firmwareVersion) {
        realmSet$FirmwareVersion(firmwareVersion);
    }

    @Override
    public String realmGet$Signature() {
        return Signature;
    }

    @Override
    public void realmSet$Signature(String value) {
        this.Signature = value;
    }

    @Override
    public String realmGet$DeviceAddress() {
        return DeviceAddress;
    }

    @Override
    public void realmSet$DeviceAddress(String value) {
        this.DeviceAddress = value;
    }

    @Override
    public String realmGet$FirmwareVersion() {
        return FirmwareVersion;
    }

    @Override
    public void realmSet$FirmwareVersion(String value) {
        this.FirmwareVersion = value;
    }
}
