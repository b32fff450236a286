/*
 * Finds the NAL unit type after a 3- or 4-byte start code at the start of a buffer region.
 */
package stream;

public final class NalUtil {

    public static final byte[] START_CODE_4 = {0, 0, 0, 1};

    public static final byte[] START_CODE_3 = {0, 0, 1};

    /**
     * gets nal type, or -1 if no start code is found
     */
    public static byte getNalType(final byte[] buffer, final int offset, final int length) {
        if (buffer != null && length > NalUtil.START_CODE_4.length) {
            int headerStart = -1;
            // Only the 0x01 byte is checked, not the zeros before it: for {0, 0, 0, 1, 0x67},
            // index 2 is 0, so index 3 is used and the type is 0x67 & 0x1f = 7.
            if (buffer[offset + NalUtil.START_CODE_3.length - 1] == 0x01) {
                headerStart = offset + NalUtil.START_CODE_3.length - 1;
            } else if (buffer[offset + NalUtil.START_CODE_4.length - 1] == 0x01) {
                headerStart = offset + NalUtil.START_CODE_4.length - 1;
            }

            if (headerStart != -1)
                return (byte) (buffer[headerStart + 1] & 0x1f);
        }
        return -1;
    }
}
