// Stand-in for a door lock device (no lock can be had here): what every lock family keeps on its
// own, whatever the phone sends it: bolt state, battery, firmware version, event log and the
// lock's own clock. AceLock, CareLock and DorneVexLock speak the families' protocols over it.
package standin;

import android.bluetooth.BluetoothDevice;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class StandInLock {

    /** One entry of the lock's own event log. */
    public static class Event {
        public static final int UNLOCK = 0, LOCK = 1, CALIBRATE = 2, SETTINGS = 3, FIRMWARE = 4;
        public final long time;
        public final int code;
        public final boolean ok;

        Event(long time, int code, boolean ok) {
            this.time = time;
            this.code = code;
            this.ok = ok;
        }

        @Override
        public String toString() {
            String[] names = {"UNLOCK", "LOCK", "CALIBRATE", "SETTINGS", "FIRMWARE"};
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(time))
                    + " " + names[code] + (ok ? "" : " refused");
        }
    }

    static final SecureRandom random = new SecureRandom();

    public final BluetoothDevice device;
    /** The TBDN key text the server hands out for this lock (Base64), null for a factory-new lock. */
    public volatile String secret;
    public volatile boolean locked = true;
    public volatile String firmwareVersion;
    /** Signal strength the phone sees; -127 or lower counts as gone. */
    public volatile int rssi = -60;
    /** Added to the phone's clock to give the lock's clock. */
    public volatile long clockOffsetMillis;
    public final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    StandInLock(BluetoothDevice device, String secret, String firmwareVersion) {
        this.device = device;
        this.secret = secret;
        this.firmwareVersion = firmwareVersion;
    }

    public long now() {
        return System.currentTimeMillis() + clockOffsetMillis;
    }

    final Event log(int code, boolean ok) {
        Event event = new Event(now(), code, ok);
        events.add(event);
        return event;
    }

    /**
     * The key an ACE or CareLock takes when it is installed, and the TES server stand-in gives the lock it
     * registers (tesserver.TesServer, /api/locks/register): Base64 of "key-" and the address without colons.
     */
    public static String installedKey(String address) {
        return java.util.Base64.getEncoder().encodeToString(("key-" + address.replace(":", "")).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    static byte[] challenge() {
        byte[] challenge = new byte[16];
        random.nextBytes(challenge);
        return challenge;
    }

    /** Answers one RFCOMM connection until the phone hangs up; only the socket families have one. */
    void serve(InputStream fromPhone, OutputStream toPhone) throws IOException {
        throw new IOException("Connection refused: no RFCOMM service on " + device.getAddress());
    }

    /** Lets the phone see the lock: advertisements or inquiry answers, called about once a second. */
    abstract void advertise();

    /** A press on the lock's own button: it enters its admin mode; false for a lock without one. */
    public boolean pressButton() {
        return false;
    }
}
