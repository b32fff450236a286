package app.ble.gatt;

import java.util.Date;
import java.util.TimeZone;

/**
 * The TBDN key an ACE lock authenticates with: the 16 key bytes, the lock address it was issued
 * for, and its validity window in epoch seconds. Dates hold the wall-clock time of the given time
 * zone as read on this phone, so they are moved from the phone's zone to that one.
 */
public class SessionKey {
    public final long validFrom;
    public final long validUntil;
    public final byte[] key;
    public final String address;

    public SessionKey(long validFrom, long validUntil, byte[] key, String address) {
        this.validFrom = validFrom;
        this.validUntil = validUntil;
        this.key = key;
        this.address = address;
    }

    public SessionKey(Date validFrom, Date validUntil, byte[] key, String address, String timezone) {
        this(localSeconds(validFrom, timezone), localSeconds(validUntil, timezone), key, address);
    }

    private static long localSeconds(Date date, String timezone) {
        TimeZone zone = timezone == null ? TimeZone.getDefault() : TimeZone.getTimeZone(timezone);
        long time = date.getTime();
        return (time + TimeZone.getDefault().getOffset(time) - zone.getOffset(time)) / 1000L;
    }
}
