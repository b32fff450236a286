/*
 * Holds lock and unlock timing limits, together with bump, slope, drop and current limits.
 * toString writes them as "name: value" lines ended by CRLF, in a fixed order.
 * hardCurrentBoostTime and holdTimeUnlock start at -2, which toString treats as unset, so they
 * print only once given another value. The other fields default to 0 and always print.
 */
package app.bluetooth.source;

import helper.RealmHelpers;

public class LockSettings {
    public int minTimeLock;
    public int minTimeUnlock;
    public int maxTimeLock;
    public int maxTimeUnlock;
    /**
     * -2 marks this field as unset for toString, as it does for holdTimeUnlock.
     */
    public int hardCurrentBoostTime = -2;
    public int bumpLimitLock;
    public int slopeLimitLock;
    public int bumpLengthLock;
    public int bumpLimitUnlock;
    public int slopeLimitUnlock;
    public int bumpLengthUnlock;
    public int hardDropLimit;
    public int hardCurrentLimit;
    public int hardCurrentDerivateLimit;
    public int holdTimeUnlock = -2;

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("minTimeLock: ");
        // As in LockInfo2, each helper call gets a value along with the separator and the next
        // field's label, so each label is written in the call before its value.
        RealmHelpers.appendIntAndStrings(minTimeLock, stringBuffer, "\r\n", "minTimeUnlock: ");
        RealmHelpers.appendIntAndStrings(minTimeUnlock, stringBuffer, "\r\n", "maxTimeLock: ");
        RealmHelpers.appendIntAndStrings(maxTimeLock, stringBuffer, "\r\n", "maxTimeUnlock: ");
        RealmHelpers.appendIntAndStrings(maxTimeUnlock, stringBuffer, "\r\n", "bumpLimitLock: ");
        RealmHelpers.appendIntAndStrings(bumpLimitLock, stringBuffer, "\r\n", "slopeLimitLock: ");
        RealmHelpers.appendIntAndStrings(slopeLimitLock, stringBuffer, "\r\n", "bumpLengthLock: ");
        RealmHelpers.appendIntAndStrings(bumpLengthLock, stringBuffer, "\r\n", "bumpLimitUnlock: ");
        RealmHelpers.appendIntAndStrings(bumpLimitUnlock, stringBuffer, "\r\n", "slopeLimitUnlock: ");
        RealmHelpers.appendIntAndStrings(slopeLimitUnlock, stringBuffer, "\r\n", "bumpLengthUnlock: ");
        RealmHelpers.appendIntAndStrings(bumpLengthUnlock, stringBuffer, "\r\n", "hardDropLimit: ");
        RealmHelpers.appendIntAndStrings(hardDropLimit, stringBuffer, "\r\n", "hardCurrentLimit: ");
        RealmHelpers.appendIntAndStrings(hardCurrentLimit, stringBuffer, "\r\n", "hardCurrentDerivateLimit: ");
        // The last mandatory value is appended directly because no label follows it.
        stringBuffer.append(String.valueOf(hardCurrentDerivateLimit));
        stringBuffer.append("\r\n");
        // An optional line is added only when its field differs from -2, so a real value of -2
        // cannot be shown.
        if (hardCurrentBoostTime != -2) {
            stringBuffer.append("hardCurrentBoostTime: ");
            stringBuffer.append(String.valueOf(hardCurrentBoostTime));
            stringBuffer.append("\r\n");
        }
        if (holdTimeUnlock != -2) {
            stringBuffer.append("holdTimeUnlock: ");
            stringBuffer.append(String.valueOf(holdTimeUnlock));
            stringBuffer.append("\r\n");
        }
        return stringBuffer.toString();
    }
}
