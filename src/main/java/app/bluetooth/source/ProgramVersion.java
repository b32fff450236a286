/*
 * Holds program, BC4, type-code and hardware-type version parts and renders them in two ways.
 * formatVersion builds a compact version label, and toString lists every field as lowercase "name:
 * value" lines ended by CRLF.
 */
package app.bluetooth.source;

import helper.RealmHelpers;

public class ProgramVersion {
    public int bc4Major;
    public int bc4Minor;
    public int hardwareTypeHigh;
    public int hardwareTypeLow;
    public int programBuild;
    public int programSubversion;
    public int programTypeCodeHigh;
    public int programTypeCodeLow;
    public int programVersion;

    /**
     * Example: version 1, subversion 2, build 3 and BC4 4.5 give H1793_S1793_NEC1.2.3_BC4.5.0. The
     * hardware and software parts and the final 0 are fixed text, not fields, and the type-code
     * and hardware-type fields are not used here.
     */
    public String formatVersion() {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            stringBuffer.append("H");
            stringBuffer.append("1793" + "_");
            stringBuffer.append("S");
            stringBuffer.append("1793" + "_");
            stringBuffer.append("NEC");
            stringBuffer.append(String.valueOf(this.programVersion));
            stringBuffer.append(".");
            stringBuffer.append(String.valueOf(this.programSubversion));
            stringBuffer.append(".");
            stringBuffer.append(String.valueOf(this.programBuild));
            stringBuffer.append("_BC");
            stringBuffer.append(String.valueOf(this.bc4Major));
            stringBuffer.append(".");
            stringBuffer.append(String.valueOf(this.bc4Minor));
            stringBuffer.append(".");
            stringBuffer.append("0");
        } catch (Exception unused) {
        }
        return stringBuffer.toString();
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("programversion: ");
        // The labels differ from the field names, and each helper call gets the next label
        // together with the current value.
        RealmHelpers.appendIntAndStrings(this.programVersion, stringBuffer, "\r\n", "programsubversion: ");
        RealmHelpers.appendIntAndStrings(this.programSubversion, stringBuffer, "\r\n", "programbuild: ");
        RealmHelpers.appendIntAndStrings(this.programBuild, stringBuffer, "\r\n", "bc4major: ");
        RealmHelpers.appendIntAndStrings(this.bc4Major, stringBuffer, "\r\n", "bc4minor: ");
        RealmHelpers.appendIntAndStrings(this.bc4Minor, stringBuffer, "\r\n", "programtypecode_h: ");
        RealmHelpers.appendIntAndStrings(this.programTypeCodeHigh, stringBuffer, "\r\n", "programtypecode_l: ");
        RealmHelpers.appendIntAndStrings(this.programTypeCodeLow, stringBuffer, "\r\n", "hardware_type_h: ");
        RealmHelpers.appendIntAndStrings(this.hardwareTypeHigh, stringBuffer, "\r\n", "hardware_type_l: ");
        // The last value is appended directly since no label follows it.
        stringBuffer.append(String.valueOf(this.hardwareTypeLow));
        stringBuffer.append("\r\n");
        return stringBuffer.toString();
    }
}
