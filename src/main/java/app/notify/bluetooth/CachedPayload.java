/*
 * Holds a payload decoded from Base64 with NO_WRAP, together with its label and the validFrom and
 * validUntil dates, all stored unchanged.
 */
package app.notify.bluetooth;

import android.util.Base64;

import java.util.Date;

public class CachedPayload {

    public final Date validFrom;
    public final Date validUntil;
    public final byte[] data;
    public final String label;

    public CachedPayload(Date validFrom, Date validUntil, String data, String clabel) {
        this.validFrom = validFrom;
        this.validUntil = validUntil;
        this.data = Base64.decode(data, Base64.NO_WRAP);
        this.label = clabel;
    }

    public String getLabel() {
        return label;
    }

}
