/*
 * Holds one numbered block of a transfer: a frame object, a raw byte array, a firmware version, a
 * sequence number and flags. Its length is taken from the frame. The inner ChunkIterator splits
 * the frame's bodyBytes into fixed-size pieces. It reads one chunk ahead, so hasMoreElements can
 * answer without consuming data. Blocks compare equal by sequence number alone.
 */
package app.bluetooth.source;

import app.notify.bluetooth.ByteCounter;
import timber.log.Timber;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

public class DataBlock {
    public int flags;
    public ByteCounter frame;
    public byte[] data;
    public int length;
    public int sequence;
    public FirmwareVersion2 version;

    /**
     * Example: a 10-byte body with chunkSize 4 yields chunks of 4, 4 and 2 bytes, after which
     * hasMoreElements turns false; an empty body yields no chunks at all.
     */
    public class ChunkIterator implements Enumeration {
        public byte[] nextChunk;
        public InputStream source;
        public int bytesReturned = 0;
        public int chunkSize;

        public ChunkIterator(int i) throws IOException {
            this.chunkSize = i;
            this.source = new ByteArrayInputStream(DataBlock.this.frame.bodyBytes);
            // The first chunk is fetched here so that hasMoreElements is already correct before
            // any call to nextElement.
            this.nextChunk = readChunk();
        }

        // Returns the next chunk of up to chunkSize bytes, or null at the end
        public final byte[] readChunk() {
            try {
                byte[] bArr = new byte[this.chunkSize];
                int read = this.source.read(bArr);
                if (read == -1) {
                    return null;
                }
                // A ByteArrayInputStream returns as many bytes as remain, so a short read happens
                // only at the end of the body, and that tail is trimmed to its real size.
                if (read == this.chunkSize) {
                    return bArr;
                }
                byte[] bArr2 = new byte[read];
                System.arraycopy(bArr, 0, bArr2, 0, read);
                return bArr2;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        public boolean hasMoreElements() {
            return this.nextChunk != null;
        }

        public byte[] nextElement() {
            byte[] bArr = this.nextChunk;
            this.nextChunk = readChunk();
            // Counts the bytes handed out, so after the last chunk it equals the body length.
            this.bytesReturned += bArr.length;
            return bArr;
        }
    }

    public DataBlock(ByteCounter byteCounter, FirmwareVersion2 firmwareVersion, byte[] bArr, int i, int i2) throws IOException {
        this.version = firmwareVersion;
        this.frame = byteCounter;
        this.data = bArr;
        // The length comes from the frame, not from the data array.
        this.length = byteCounter.length;
        this.sequence = i;
        this.flags = i2;
    }

    public boolean equals(Object obj) {
        boolean z = false;
        if (obj == null) {
            return false;
        }
        try {
            DataBlock dataBlock = (DataBlock) obj;
            // Logs both sequence numbers on every comparison; flags, version, frame and data play
            // no part in equality.
            Timber.i("%s == %s", Integer.valueOf(this.sequence), Integer.valueOf(dataBlock.sequence));
            if (dataBlock.sequence == this.sequence) {
                z = true;
            }
            return z;
        } catch (ClassCastException unused) {
            return false;
        }
    }
}
