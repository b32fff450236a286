package app.client.core.util;

/**
 * Writes bytes out as hex, two upper-case digits per byte (an NFC tag id as BaseActivity reads it).
 */
public final class HexUtils {
    private HexUtils() {
    }

    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
