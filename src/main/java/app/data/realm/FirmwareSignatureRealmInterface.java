/*
 * Declares getter and setter pairs for three string fields: Signature, DeviceAddress and
 * FirmwareVersion.
 */
package app.data.realm;

public interface FirmwareSignatureRealmInterface {
    String realmGet$Signature();
    void realmSet$Signature(String value);
    String realmGet$DeviceAddress();
    void realmSet$DeviceAddress(String value);
    String realmGet$FirmwareVersion();
    void realmSet$FirmwareVersion(String value);
}
