package aac;

import java.io.IOException;
import java.io.InputStream;

import stream.SocketUtils;

/**
 * In stream packet header parsing utilities
 */
public class AdtsReader {

    /**
     * in stream packet header
     */
    public static class AdtsHeader {
        public int version;
        public int payloadType;
        public long timestamp;
        public int payloadSize;

        /**
         * parses a 12-byte header; returns null unless the version is 2
         */
        public static AdtsHeader parse(byte[] header, int frameLen) {
            AdtsHeader adts = new AdtsHeader();
            // The version is the top two bits of the first byte.
            if ((adts.version = (header[0] & 0xFF) >> 6) != 2) {
                adts = null;
            } else {
                adts.payloadType = header[1] & 0x7F;
                // Big-endian unsigned 32 bits from bytes 4 to 7. The long mask applies to the
                // whole sum, so bytes 80 00 00 01 give 2147483649 rather than a negative value.
                adts.timestamp = (header[7] & 0xFF) + ((header[6] & 0xFF) << 8) + ((header[5] & 0xFF) << 16)
                        + ((header[4] & 0xFF) << 24) & 0xFFFFFFFFL;
                // frameLen comes from the 16-bit prefix field, so it is at most 65535.
                adts.payloadSize = frameLen - 12;
            }
            return adts;
        }
    }

    /**
     * reads the 4-byte frame prefix and the 12-byte header after it,
     * resyncing on '$' when the header is not valid
     */
    public static AdtsHeader readHeader(final InputStream in) throws IOException {
        byte[] header = new byte[12];
        int frameLen;
        SocketUtils.readFully(in, header, 0, 4);

        // read frame length from the prefix
        frameLen = (header[2] & 0xFF) << 8 | (header[3] & 0xFF);

        // read the 12-byte header
        if (SocketUtils.readFully(in, header, 0, 12) != 12)
            return null;
        AdtsHeader adts = AdtsHeader.parse(header, frameLen);
        if (adts == null) {
            // try to resync on '$' followed by a zero byte
            int i = 100000;
            boolean found = true;
            byte[] single = new byte[1];
            boolean dollarSeen = false;
            boolean synced = false;
            while (true) {
                if (i-- < 0) {
                    found = false;
                    break;
                }
                SocketUtils.readFully(in, single, 0, 1);
                if (dollarSeen) {
                    if (0x00 == single[0])
                        synced = true;
                    else
                        dollarSeen = false;
                }
                // A byte that breaks a '$' candidate is checked again here, so "$$" followed by a
                // zero byte still syncs.
                if (!dollarSeen && single[0] == 0x24)
                    dollarSeen = true;
                if (synced) {
                    // Rebuild the prefix from the '$' and the zero byte. The next two bytes hold
                    // the length.
                    header[0] = 0x24;
                    header[1] = single[0];
                    SocketUtils.readFully(in, header, 2, 2);
                    break;
                }
            }
            // Only one resync attempt is made. If the second header also has the wrong version,
            // parse returns null.
            if (found) {
                frameLen = (header[2] & 0xFF) << 8 | (header[3] & 0xFF);
                if (SocketUtils.readFully(in, header, 0, 12) == 12)
                    return AdtsHeader.parse(header, frameLen);
            }
            return null;
        }

        return adts;
    }

}
