// Stand-in for a DorneVex door lock (RFCOMM, device class 0x1E00), answering what
// app/bluetooth/protocol/CommandThread and dornevex/* send. Packets: 0xAA, 0x00, length (4 + payload),
// 0x00, command, payload. 87 status -> 39 with the battery in mV (2 bytes, big-endian); 99 version
// -> 48 with the version number; 83 number (count, ASCII digits) -> 33, the seconds the lock stays
// open; 98 -> 33, then 35 with result byte 0 (done) or 1 (refused). A 98 payload
// "(OPEN;<lockId>;<yyyyMMddHHmmss><keyPart>;<sha1hex>)" opens the lock if keyPart is the key's part
// before '\n', the time is within 10 minutes of the lock's clock and sha1hex is SHA-1 of the text
// before ";<sha1hex>" followed by the bytes of the key's hex part after '\n' (the TBDN key is Base64
// of keyPart '\n' HEX). Any other 98 payload is a new secret from the server: the lock's key from then on.
package standin;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.util.Base64;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DorneVexLock extends StandInLock {
    static final long CLOCK_SLACK_MS = 10 * 60 * 1000L;

    public volatile int batteryMillivolts = 2900;
    public volatile int openSeconds = 10;
    public volatile int version;
    /** The secret the server last wrote to the lock, null until then. */
    public volatile byte[] programmedSecret;
    long relockAt;

    DorneVexLock(BluetoothDevice device, String secret) {
        super(device, secret, "12");
        version = Integer.parseInt(firmwareVersion);
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName("");
        shadow.setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        shadow.setBluetoothClass(new BluetoothClass(0x1E00));
    }

    @Override
    void advertise() {
        synchronized (this) {
            if (!locked && now() >= relockAt) {
                locked = true;
                log(Event.LOCK, true);
            }
        }
        CareLock.inquiryAnswer(this);
    }

    @Override
    void serve(InputStream fromPhone, OutputStream toPhone) throws IOException {
        byte[] packet = new byte[256];
        while (true) {
            int start = fromPhone.read();
            if (start < 0) {
                return;
            } else if (start != 0xAA) {
                continue;
            }
            packet[0] = (byte) start;
            int length = 1;
            while (length < 3 || length < (packet[2] & 0xFF) + 1) {
                int n = fromPhone.read(packet, length, (length < 3 ? 3 : (packet[2] & 0xFF) + 1) - length);
                if (n < 0) {
                    return;
                }
                length += n;
            }
            int command = packet[4] & 0xFF;
            byte[] payload = new byte[length - 5];
            System.arraycopy(packet, 5, payload, 0, payload.length);
            switch (command) {
                case 87:
                    write(toPhone, 39, (byte) (batteryMillivolts >> 8), (byte) batteryMillivolts);
                    break;
                case 99:
                    write(toPhone, 48, (byte) (version >> 8), (byte) version);
                    break;
                case 83:
                    openSeconds = Integer.parseInt(new String(payload, 1, payload[0]));
                    log(Event.SETTINGS, true);
                    write(toPhone, 33);
                    break;
                case 98:
                    write(toPhone, 33);
                    write(toPhone, 35, (byte) (receive(new String(payload, "ISO-8859-1"), payload) ? 0 : 1));
                    break;
                default:
                    break;
            }
        }
    }

    synchronized boolean receive(String text, byte[] payload) {
        if (!text.startsWith("(OPEN;")) {
            programmedSecret = payload;
            secret = Base64.encodeToString(payload, Base64.NO_WRAP);
            log(Event.SETTINGS, true);
            return true;
        }
        boolean ok = verify(text);
        if (ok) {
            locked = false;
            relockAt = now() + openSeconds * 1000L;
        }
        log(Event.UNLOCK, ok);
        return ok;
    }

    boolean verify(String text) {
        if (secret == null || !text.endsWith(")") || text.lastIndexOf(';') < 6) {
            return false;
        }
        byte[] key = Base64.decode(secret, Base64.NO_WRAP);
        String tbdn = new String(key, java.nio.charset.StandardCharsets.ISO_8859_1);
        int newline = tbdn.indexOf('\n');
        if (newline < 0) {
            return false;
        }
        String keyPart = tbdn.substring(0, newline);
        String hex = tbdn.substring(newline + 1);
        String operation = text.substring(1, text.lastIndexOf(';'));
        String signature = text.substring(text.lastIndexOf(';') + 1, text.length() - 1);
        String stamped = operation.substring(operation.indexOf(';', 5) + 1);
        if (stamped.length() != 14 + keyPart.length() || !stamped.endsWith(keyPart)) {
            return false;
        }
        try {
            long time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).parse(stamped.substring(0, 14)).getTime();
            if (Math.abs(time - now()) > CLOCK_SLACK_MS) {
                return false;
            }
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(operation.getBytes("ISO-8859-1"));
            for (int i = 0; i + 1 < hex.length(); i += 2) {
                sha1.update((byte) Integer.parseInt(hex.substring(i, i + 2), 16));
            }
            StringBuilder expected = new StringBuilder();
            for (byte b : sha1.digest()) {
                expected.append(String.format("%02x", b));
            }
            return expected.toString().equals(signature);
        } catch (ParseException | NoSuchAlgorithmException | IOException | NumberFormatException e) {
            return false;
        }
    }

    static void write(OutputStream out, int command, byte... payload) throws IOException {
        byte[] packet = new byte[5 + payload.length];
        packet[0] = (byte) 0xAA;
        packet[2] = (byte) (4 + payload.length);
        packet[4] = (byte) command;
        System.arraycopy(payload, 0, packet, 5, payload.length);
        out.write(packet);
        out.flush();
    }
}
