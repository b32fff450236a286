/*
 * Describes a device firmware by hardware, software, vendor code and a packed version number.
 * parseVersion packs a dotted "a.b.c" string into that number, and toString unpacks it into a
 * label together with the other fields. equals compares all four fields.
 */
package app.bluetooth.source;

import app.util.AppUtils;
import helper.RealmHelpers;

import java.io.Serializable;

public class FirmwareVersion2 implements Serializable {
    public int hardwareVersion;
    public int softwareVersion;
    public int vendor;
    public int versionNumber;

    public FirmwareVersion2(FirmwareVersion2 firmwareVersion2) {
        this.hardwareVersion = firmwareVersion2.hardwareVersion;
        this.softwareVersion = firmwareVersion2.softwareVersion;
        this.vendor = firmwareVersion2.vendor;
        this.versionNumber = firmwareVersion2.versionNumber;
    }

    /**
     * Packs "a.b.c" as (a << 16) | (b << 8) | c, so "1.2.3" gives 65536 + 512 + 3 = 66051. Any
     * failure, such as fewer than three parts or a part that is not a number, becomes an
     * IllegalArgumentException naming the input.
     */
    public static int parseVersion(String str) throws IllegalArgumentException {
        try {
            String[] split = AppUtils.splitOnChar(str, '.');
            return Integer.parseInt(split[2]) | (Integer.parseInt(split[0]) << 16) | (Integer.parseInt(split[1]) << 8);
        } catch (Exception unused) {
            throw new IllegalArgumentException(RealmHelpers.concatTwo("Bad version number: ", str));
        }
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        boolean z = false;
        try {
            FirmwareVersion2 firmwareVersion2 = (FirmwareVersion2) obj;
            if (firmwareVersion2.softwareVersion == this.softwareVersion && firmwareVersion2.hardwareVersion == this.hardwareVersion && firmwareVersion2.vendor == this.vendor && firmwareVersion2.versionNumber == this.versionNumber) {
                z = true;
            }
            return z;
        } catch (ClassCastException unused) {
            return false;
        }
    }

    public FirmwareVersion2() {
    }

    public String toString() {
        String str;
        StringBuffer append = new StringBuffer().append('H').append(this.hardwareVersion).append('_');
        StringBuffer append2 = append.append('S').append(this.softwareVersion).append('_');
        int i = this.vendor;
        // Vendor 1 prints as NEC, 2 as BC, and any other code as UNKNOWN.
        if (i == 1) {
            str = "NEC";
        } else if (i != 2) {
            str = "UNKNOWN";
        } else {
            str = "BC";
        }
        // Each byte of versionNumber becomes one dotted part, so hardware 1, software 2, vendor 1
        // and 66051 give H1_S2_NEC1.2.3. Parts above 255 do not survive this round trip.
        return append2.append(str).append((this.versionNumber >>> 16) & 255).append('.').append((this.versionNumber >>> 8) & 255).append('.').append(this.versionNumber & 255).toString();
    }
}
