package app.ble.gatt;

import app.ble.lock.model.LockCommand;

/**
 * Builds the requests written to an ACE lock. A data request starts with the group and the
 * request type of the reply it asks for (see LockConnection.handleResponse): group 0 actions,
 * 1 parameters, 2 battery and info, 3 logs, 5 blacklist. Numbers are little-endian.
 */
public final class LockCommands {

    private LockCommands() {
    }

    /**
     * Auth characteristic: [0, flags, validFrom(4), validUntil(4), extra...]. The lock answers
     * with a 16-byte challenge, or with 1 (expired) when its clock is outside the window.
     * Flag bit 0 asks for notifications of the result.
     */
    public static byte[] auth(SessionKey key, byte[] extra, boolean notify) {
        int extraLength = extra == null ? 0 : extra.length;
        byte[] out = new byte[10 + extraLength];
        out[1] = (byte) (notify ? 1 : 0);
        putInt(out, 2, key.validFrom);
        putInt(out, 6, key.validUntil);
        if (extra != null) {
            System.arraycopy(extra, 0, out, 10, extraLength);
        }
        return out;
    }

    /**
     * [0, 3, command (0 LOCK, 1 UNLOCK, 2 CALIBRATE), flags]: flag bit 0 track open/close, bit 1
     * track auto lock, bit 2 silent.
     */
    public static byte[] action(LockCommand command, boolean trackOpenClose, boolean trackAutoLock, boolean silent) {
        int flags = (trackOpenClose ? 1 : 0) | (trackAutoLock ? 2 : 0) | (silent ? 4 : 0);
        return new byte[]{0, 3, (byte) command.ordinal(), (byte) flags};
    }

    /** [1, 0, index(2)]; the reply is [1, 0, index(2), value(2)]. */
    public static byte[] getParameter(int index) {
        return new byte[]{1, 0, (byte) index, (byte) (index >> 8)};
    }

    /** [1, 1, index(2), value(2)]; the reply is [1, 1, status]. */
    public static byte[] setParameter(int index, int value) {
        return new byte[]{1, 1, (byte) index, (byte) (index >> 8), (byte) value, (byte) (value >> 8)};
    }

    /** [2, 0]; the reply is [2, 0, level, 0, percent(2)]. */
    public static byte[] getBattery() {
        return new byte[]{2, 0};
    }

    /** [2, type]: 1 serial, 2 name, 4 firmware, 6 device type; the reply is [2, type, text]. */
    public static byte[] getInfo(int type) {
        return new byte[]{2, (byte) type};
    }

    /** [3, 0]; the reply [3, 0, selector] says which log to fetch. */
    public static byte[] getLogs() {
        return new byte[]{3, 0};
    }

    /** [3, 1]; the system log comes back in 14-byte chunks [3, 1, 12 bytes]. */
    public static byte[] getSystemLog() {
        return new byte[]{3, 1};
    }

    /** [3, 2]; the lock log comes back in 14-byte chunks [3, 2, 12 bytes]. */
    public static byte[] getLockLog() {
        return new byte[]{3, 2};
    }

    /** [4, mode]: restart into the firmware loader (mode 1); the lock then disconnects. */
    public static byte[] upgrade(int mode) {
        return new byte[]{4, (byte) mode};
    }

    /** [5, 0]; the reply is [5, 0, result]. */
    public static byte[] clearBlacklist() {
        return new byte[]{5, 0};
    }

    /** [5, 1, entry]; the reply is [5, 1, result]. */
    public static byte[] addToBlacklist(byte[] entry) {
        byte[] out = new byte[2 + entry.length];
        out[0] = 5;
        out[1] = 1;
        System.arraycopy(entry, 0, out, 2, entry.length);
        return out;
    }

    private static void putInt(byte[] out, int offset, long value) {
        out[offset] = (byte) value;
        out[offset + 1] = (byte) (value >> 8);
        out[offset + 2] = (byte) (value >> 16);
        out[offset + 3] = (byte) (value >> 24);
    }
}
