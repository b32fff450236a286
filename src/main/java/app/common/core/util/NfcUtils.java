package app.common.core.util;

/**
 * Turns NFC tag ids into the hex text that person RFIDs are stored as.
 */
public class NfcUtils {

    /**
     * Two upper-case hex digits per byte, in byte order: {0x04, 0xA1} gives "04A1".
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }
}
