/*
 * Holds lock configuration values and a 10-byte serial number, and formats them as "name: value"
 * lines ended by CRLF. batteryLowLevel starts at -2, which toString treats as unset and leaves
 * out.
 */
package app.bluetooth.source;

import helper.RealmHelpers;

public class LockInfo2 {
    public int batteryBadLevelThreshold;
    public int batteryGoodLevelThreshold;
    public int batteryLowLevel = -2;
    public boolean motorOption;
    public boolean mountedRight;
    public int lockType;
    public int minimumWakeTime;
    public byte[] serialNumber;
    public int sessionMaxTime;
    public boolean soundEnabled;

    public LockInfo2() {
        // A fresh serial number is ten zero bytes until it is filled in.
        this.serialNumber = new byte[10];
    }

    public String getSerialNumber() {
        // Decodes the bytes with the platform default charset; zero bytes stay in the string as
        // characters.
        return new String(this.serialNumber);
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("IsMountedRight: ");
        stringBuffer.append(String.valueOf(this.mountedRight));
        stringBuffer.append("\r\n");
        stringBuffer.append("motorOption: ");
        stringBuffer.append(String.valueOf(this.motorOption));
        stringBuffer.append("\r\n");
        stringBuffer.append("batteryGoodLevelThreshold: ");
        // Each helper call receives the current value together with the line break and the next
        // field's label, so the labels in this sequence run one field ahead of the values.
        RealmHelpers.appendIntAndStrings(this.batteryGoodLevelThreshold, stringBuffer, "\r\n", "batteryBadLevelThreshold: ");
        RealmHelpers.appendIntAndStrings(this.batteryBadLevelThreshold, stringBuffer, "\r\n", "sessionMaxTime: ");
        RealmHelpers.appendIntAndStrings(this.sessionMaxTime, stringBuffer, "\r\n", "minimumWakeTime: ");
        RealmHelpers.appendIntAndStrings(this.minimumWakeTime, stringBuffer, "\r\n", "lockType: ");
        RealmHelpers.appendIntAndStrings(this.lockType, stringBuffer, "\r\n", "isSoundEnabled: ");
        stringBuffer.append(String.valueOf(this.soundEnabled));
        stringBuffer.append("\r\n");
        stringBuffer.append("serialNumber: ");
        stringBuffer.append(new String(this.serialNumber));
        stringBuffer.append("\r\n");
        // A line is printed only for a value other than -2.
        if (this.batteryLowLevel != -2) {
            stringBuffer.append("batteryLowlevel: ");
            stringBuffer.append(this.batteryLowLevel);
            stringBuffer.append("\r\n");
        }
        return stringBuffer.toString();
    }
}
