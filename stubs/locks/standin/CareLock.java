// Stand-in for a BT-classic CareLock door lock (RFCOMM, SPP), answering what bt/lock/commands and
// app/bt/lock/session send. Frames: 0xC0, bytes with 0x7D escaping (next byte XOR 0x20), the sum of
// the bytes mod 256, 0xC1. A frame holds requests [short command, int length, payload, byte
// version]; every reply is one frame [short command, short status (1 = OK), short battery (bit 15
// low, bit 14 bad, 14 bits mV), 6 clock bytes (year-2000, month, day, hour, minute, second)
// [, int length, body]]. 10 login (validity window and phone time) -> a 16-byte challenge; the
// request chained after it waits for 11, the session key: the first 16 bytes the app's
// BlockDigest gives over key || challenge (a lock without a key takes StandInLock.installedKey at
// its first 51). 40 unlock and 41 lock then run the motor, polled by 12
// ([busy, succeeded]). 50/51 config, 54/55 boost (after a login or in admin mode, else status 71: a
// factory-new lock, or one whose button was pressed, is in admin mode until its next 51), 60 version, 61/62/63 firmware upload (61: [version
// byte, int length, int byte sum, short, signature]; 62: [int offset, short size, chunk]; 63 ends it,
// the lock installs it, checked by length and sum, and 60 then reports the image's "VER=" version).
package standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;

import app.client.core.managers.bluetooth.crypto.BlockDigest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Calendar;

public class CareLock extends StandInLock {
    static final int MOTOR_MS = 1500;
    static final int INSTALL_MS = 2000;
    static final int DEAD_MV = 6000;

    public volatile int batteryMillivolts = 7800;
    /** mountedRight, motorOption, good and bad thresholds, session max time, minimum wake time, sound, lock type. */
    public final byte[] config = {1, 0, 0x1D, 0x4C, 0x19, 0x00, 0, 30, 0, 5, 1, 1};
    public volatile int batteryLowLevel = 7000;
    public final byte[] serialNumber;
    /** 13 motor shorts, the boost time byte and the unlock hold time short. */
    public final byte[] boost = {0, 100, 0, 100, 3, (byte) 232, 3, (byte) 232, 0, 50, 0, 10, 0, 20, 0, 50,
            0, 10, 0, 20, 1, (byte) 244, 3, 32, 0, 100, 10, 0, (byte) 200};
    public volatile byte[] firmwareImage;
    /** Answers config and boost without a login, as when factory-new or after a press on its button, until a 51. */
    public volatile boolean adminMode;
    long busyUntil;
    boolean succeeded;
    ByteArrayOutputStream upload;
    int uploadLength;
    int uploadChecksum;

    CareLock(BluetoothDevice device, String secret) {
        super(device, secret, "2.1");
        adminMode = secret == null;
        serialNumber = Arrays.copyOf(("CL" + device.getAddress().replace(":", "").substring(4)).getBytes(), 10);
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName("CareLock");
        shadow.setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        shadow.setBluetoothClass(new BluetoothClass(0x1F00));
    }

    @Override
    void advertise() {
        inquiryAnswer(this);
    }

    @Override
    public boolean pressButton() {
        adminMode = true;
        return true;
    }

    /** Answers a running discovery as a classic device does: an ACTION_FOUND broadcast. */
    static void inquiryAnswer(StandInLock lock) {
        if (BluetoothAdapter.getDefaultAdapter().isDiscovering()) {
            Intent found = new Intent(BluetoothDevice.ACTION_FOUND);
            found.putExtra(BluetoothDevice.EXTRA_DEVICE, lock.device);
            found.putExtra(BluetoothDevice.EXTRA_RSSI, (short) lock.rssi);
            found.putExtra(BluetoothDevice.EXTRA_NAME, lock.device.getName());
            found.putExtra(BluetoothDevice.EXTRA_CLASS, lock.device.getBluetoothClass());
            RuntimeEnvironment.getApplication().sendBroadcast(found);
        }
    }

    /** One connection's login state. */
    class Session {
        byte[] challenge;
        long validFrom, validUntil;
        boolean authenticated;
        int pending;
    }

    @Override
    void serve(InputStream fromPhone, OutputStream toPhone) throws IOException {
        Session session = new Session();
        byte[] frame;
        while ((frame = readFrame(fromPhone)) != null) {
            DataInputStream requests = new DataInputStream(new ByteArrayInputStream(frame));
            while (requests.available() >= 7) {
                int command = requests.readShort();
                byte[] payload = new byte[requests.readInt()];
                requests.readFully(payload);
                int version = requests.read();
                byte[] reply = handle(session, command, payload, version);
                if (reply != null) {
                    writeFrame(toPhone, reply);
                }
            }
        }
    }

    synchronized byte[] handle(Session session, int command, byte[] payload, int version) throws IOException {
        // Admin mode: a factory-new lock (no key yet), or one whose button was pressed, answers config and boost without a login.
        if (command >= 50 && command <= 55 && !(session.authenticated || adminMode)) {
            return reply(command, 71, null);
        }
        switch (command) {
            case 10:
                session.validFrom = date(payload, 0);
                session.validUntil = date(payload, 6);
                session.challenge = challenge();
                session.authenticated = false;
                return reply(10, 1, session.challenge);
            case 11:
                boolean keyOk = secret != null && session.challenge != null
                        && Arrays.equals(sessionKey(Base64.decode(secret, Base64.NO_WRAP), session.challenge), payload);
                session.challenge = null;
                session.authenticated = keyOk && now() >= session.validFrom && now() <= session.validUntil;
                int chained = session.pending;
                session.pending = 0;
                if (chained == 0) {
                    return reply(11, session.authenticated ? 1 : 71, null);
                }
                return session.authenticated ? run(session, chained) : reply(chained, 71, null);
            case 12:
                return reply(12, 1, new byte[] {(byte) (now() < busyUntil ? 1 : 0), (byte) (now() >= busyUntil && succeeded ? 1 : 0)});
            case 40:
            case 41:
                if (session.challenge != null) {
                    session.pending = command;
                    return null;
                }
                return run(session, command);
            case 50: {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                body.write(config);
                body.write(serialNumber);
                body.write(batteryLowLevel >> 8);
                body.write(batteryLowLevel);
                return reply(50, 1, body.toByteArray());
            }
            case 51:
                // A factory-new lock is installed by its first configuration and takes its key; any lock leaves admin mode; this link stays admitted.
                if (secret == null) {
                    secret = installedKey(device.getAddress());
                }
                adminMode = false;
                session.authenticated = true;
                System.arraycopy(payload, 0, config, 0, Math.min(config.length, payload.length));
                if (payload.length >= 14) {
                    batteryLowLevel = (payload[12] & 0xFF) << 8 | payload[13] & 0xFF;
                }
                log(Event.SETTINGS, true);
                return reply(51, 1, null);
            case 54:
                return reply(54, 1, boost);
            case 55:
                for (int i = 0; i < Math.min(boost.length, payload.length); i++) {
                    // 0xFFFF in the eleventh short leaves the hard drop limit as it is.
                    if ((i != 20 && i != 21) || payload[20] != (byte) 0xFF || payload[21] != (byte) 0xFF) {
                        boost[i] = payload[i];
                    }
                }
                log(Event.SETTINGS, true);
                return reply(55, 1, null);
            case 60: {
                String[] parts = (firmwareVersion + ".0.0").split("\\.");
                return reply(60, 1, new byte[] {(byte) Integer.parseInt(parts[0]), (byte) Integer.parseInt(parts[1]),
                        (byte) Integer.parseInt(parts[2]), 1, 0, 0, 1, 0, 1});
            }
            case 61:
                if (!session.authenticated) {
                    return reply(61, 71, null);
                }
                uploadLength = (payload[1] & 0xFF) << 24 | (payload[2] & 0xFF) << 16 | (payload[3] & 0xFF) << 8 | payload[4] & 0xFF;
                uploadChecksum = (payload[5] & 0xFF) << 24 | (payload[6] & 0xFF) << 16 | (payload[7] & 0xFF) << 8 | payload[8] & 0xFF;
                upload = new ByteArrayOutputStream();
                return reply(61, 1, null);
            case 62:
                if (upload == null) {
                    return reply(62, 3, null);
                }
                int size = (payload[4] & 0xFF) << 8 | payload[5] & 0xFF;
                upload.write(payload, 6, Math.min(size, payload.length - 6));
                return reply(62, 1, null);
            case 63:
                if (upload != null) {
                    // The lock restarts into the new image; a poll after reconnecting tells the outcome.
                    byte[] image = upload.toByteArray();
                    int sum = 0;
                    for (byte b : image) {
                        sum += b & 0xFF;
                    }
                    succeeded = image.length == uploadLength && sum == uploadChecksum;
                    if (succeeded) {
                        firmwareImage = image;
                        // The lock runs the image's version from then on (command 60): the text after its "VER=" mark.
                        String text = new String(image, java.nio.charset.StandardCharsets.ISO_8859_1);
                        if (text.contains("VER=")) {
                            firmwareVersion = text.substring(text.lastIndexOf("VER=") + 4);
                        }
                    }
                    log(Event.FIRMWARE, succeeded);
                    busyUntil = now() + INSTALL_MS;
                    upload = null;
                }
                return reply(63, 1, null);
            default:
                return reply(command, 3, null);
        }
    }

    /** 40 unlocks, 41 locks: the motor runs for MOTOR_MS while polls answer busy. */
    byte[] run(Session session, int command) throws IOException {
        int event = command == 41 ? Event.LOCK : Event.UNLOCK;
        if (!session.authenticated) {
            return reply(command, 71, null);
        }
        if (batteryMillivolts < DEAD_MV) {
            log(event, false);
            return reply(command, 7, null);
        }
        locked = command == 41;
        log(event, true);
        batteryMillivolts -= 2;
        succeeded = true;
        busyUntil = now() + MOTOR_MS;
        return reply(command, 1, null);
    }

    byte[] reply(int command, int status, byte[] body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        int good = (config[2] & 0xFF) << 8 | config[3] & 0xFF;
        int bad = (config[4] & 0xFF) << 8 | config[5] & 0xFF;
        int level = batteryMillivolts & 0x3FFF;
        if (batteryMillivolts < Math.min(batteryLowLevel, good)) {
            level |= 0x8000;
        }
        if (batteryMillivolts < bad) {
            level |= 0x4000;
        }
        out.writeShort(command);
        out.writeShort(status);
        out.writeShort(level);
        Calendar clock = Calendar.getInstance();
        clock.setTimeInMillis(now());
        out.write(clock.get(Calendar.YEAR) - 2000);
        out.write(clock.get(Calendar.MONTH) + 1);
        out.write(clock.get(Calendar.DAY_OF_MONTH));
        out.write(clock.get(Calendar.HOUR_OF_DAY));
        out.write(clock.get(Calendar.MINUTE));
        out.write(clock.get(Calendar.SECOND));
        if (body != null) {
            out.writeInt(body.length);
            out.write(body);
        }
        return bytes.toByteArray();
    }

    static long date(byte[] bytes, int at) {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(2000 + (bytes[at] & 0xFF), (bytes[at + 1] & 0xFF) - 1, bytes[at + 2], bytes[at + 3], bytes[at + 4], bytes[at + 5]);
        return date.getTimeInMillis();
    }

    /**
     * The session key both ends derive: key and challenge through the block digest the app's
     * LoginCommand uses, padded with the count of free bytes.
     */
    static byte[] sessionKey(byte[] key, byte[] challenge) {
        BlockDigest digest = new BlockDigest();
        digest.update(key, 0, key.length);
        digest.update(challenge, 0, challenge.length);
        int i = digest.bufferPos;
        byte free = (byte) (digest.buffer.length - i);
        while (i < digest.buffer.length) {
            digest.buffer[i++] = free;
        }
        digest.processBlock(digest.buffer);
        digest.encryptBlock(digest.buffer);
        digest.encryptBlock(digest.scratch);
        return Arrays.copyOfRange(digest.out, digest.outOffset, digest.outOffset + 16);
    }

    /** The next frame's bytes without its checksum, empty for a frame with a bad sum, null at the end. */
    static byte[] readFrame(InputStream in) throws IOException {
        int b;
        do {
            b = in.read();
            if (b < 0) {
                return null;
            }
        } while (b != 0xC0);
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        boolean escaped = false;
        while ((b = in.read()) != 0xC1) {
            if (b < 0) {
                return null;
            } else if (b == 0x7D) {
                escaped = true;
            } else {
                frame.write(escaped ? b ^ 0x20 : b);
                escaped = false;
            }
        }
        byte[] bytes = frame.toByteArray();
        int sum = 0;
        for (int i = 0; i < bytes.length - 1; i++) {
            sum += bytes[i] & 0xFF;
        }
        if (bytes.length == 0 || (sum & 0xFF) != (bytes[bytes.length - 1] & 0xFF)) {
            return new byte[0];
        }
        return Arrays.copyOf(bytes, bytes.length - 1);
    }

    static void writeFrame(OutputStream out, byte[] bytes) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0xC0);
        int sum = 0;
        for (int i = 0; i <= bytes.length; i++) {
            int b = i < bytes.length ? bytes[i] & 0xFF : sum & 0xFF;
            sum += b;
            if (b == 0x7D || b == 0xC0 || b == 0xC1) {
                frame.write(0x7D);
                b ^= 0x20;
            }
            frame.write(b);
        }
        frame.write(0xC1);
        out.write(frame.toByteArray());
        out.flush();
    }
}
