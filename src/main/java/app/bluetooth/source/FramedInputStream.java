/*
 * Reads a byte stream whose messages are framed. 192 opens a frame, 193 closes it, and 125 escapes
 * the next byte, which is XORed with 32. The last byte before 193 is a checksum. When no decoded
 * bytes remain, read() pulls one whole frame from the wrapped stream, checks its checksum, keeps
 * the payload in source and serves bytes from there. A Watchdog thread is started for each frame
 * read and shares the done and deadline fields with read().
 */
package app.bluetooth.source;

import app.stream.ForwardingInputStream;
import timber.log.Timber;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;

import se.dravavia.utforarapp.managers.bt.commonlock.LockException;
import se.dravavia.utforarapp.managers.bt.commonlock.TimedOutException;

public class FramedInputStream extends ForwardingInputStream {
    public boolean done = false;
    public long deadline;
    public InputStream source;
    public int timeoutMs;

    public FramedInputStream(InputStream inputStream, int i) throws IOException {
        super(inputStream);
        System.currentTimeMillis();
        this.timeoutMs = i;
    }

    /**
     * Counts only decoded bytes left in the current frame, so it is 0 before the first frame and
     * at each frame's end; read(byte[], int, int) relies on this to stop at a frame boundary.
     */
    public int available() throws IOException {
        InputStream inputStream = this.source;
        return inputStream == null ? 0 : inputStream.available();
    }

    // The last byte of a frame is the sum of the preceding bytes modulo 256
    public final void verifyChecksum(byte[] bArr) throws IOException {
        // Example: payload bytes 1, 2 and 255 sum to 258, so a checksum byte of 2 passes. The
        // array must hold at least the checksum byte.
        int i = bArr[bArr.length - 1] & 255;
        int i2 = 0;
        for (int i3 = 0; i3 < bArr.length - 1; i3++) {
            i2 += bArr[i3] & 255;
        }
        int i4 = i2 % 256;
        if (i4 != i) {
            StringBuilder sb = new StringBuilder();
            sb.append("Bad checksum. Summed ");
            sb.append(i4);
            sb.append(" expected ");
            sb.append(i);
            throw new IOException(sb.toString());
        }
    }

    public int read() throws IOException {
        boolean z;
        InputStream inputStream = this.source;
        if (inputStream != null) {
            if (inputStream.available() != 0) {
                return this.source.read();
            }
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Timber.i("Reading entire msg...");
        // timeoutMs bounds the whole frame and is checked once per byte received.
        this.deadline = System.currentTimeMillis() + ((long) this.timeoutMs);
        this.done = false;
        // The Watchdog polls until done is set in the finally block below.
        new Thread(new Watchdog(this)).start();
        boolean z2 = false;
        int i = -1;
        try {
            while (true) {
                z = true;
                boolean z3 = System.currentTimeMillis() > this.deadline;
                if (!z3) {
                    if (!z2) {
                        int i2 = 0;
                        // Only before the first byte, this waits up to 150 polls of 50 ms, about
                        // 7.5 seconds, regardless of timeoutMs. After that, reads block on the
                        // wrapped stream.
                        while (this.wrapped.available() == 0 && i2 < 150) {
                            i2++;
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException unused) {
                                Thread.currentThread().interrupt();
                                throw new InterruptedIOException();
                            }
                        }
                        if (i2 == 150) {
                            Timber.e("---------------varning LockException --------------");
                            throw new LockException(232);
                        }
                        z2 = true;
                    }
                    // The deadline is tested between bytes, so a read that blocks here is not cut
                    // short by that test.
                    int read = this.wrapped.read();
                    // 192 starts a frame, 193 ends it and 125 escapes the following byte
                    if (read == -1) {
                        throw new EOFException("Unexpected EOF.");
                    } else if (read == 192 || read == 125) {
                        i = read;
                    } else if (read == 193) {
                        Timber.i("---");
                        byte[] byteArray2 = byteArrayOutputStream.toByteArray();
                        verifyChecksum(byteArray2);
                        // The checksum byte, last in the array, is left out of source.
                        this.source = new ByteArrayInputStream(byteArray2, 0, byteArrayOutputStream.size() - 1);
                        break;
                    } else {
                        if (i != 125) {
                            z = false;
                        }
                        if (z) {
                            // Example: 125 followed by 224 decodes to 192.
                            read ^= 32;
                        }
                        byteArrayOutputStream.write(read);
                        // The escape is spent: a decoded 125 escapes nothing.
                        i = z ? -1 : read;
                    }
                } else {
                    throw new TimedOutException();
                }
            }
        } finally {
            // This runs even when an exception ends the frame, so the Watchdog stops either way.
            this.done = true;
        }
        // A frame holding only a checksum byte leaves source empty, and this returns -1.
        return this.source.read();
    }

    /**
     * Reads byte by byte, and stops at the end of the current frame once a byte has been read.
     * Returns -1 only if no byte was read.
     */
    public int read(byte[] bArr, int i, int i2) throws IOException {
        // Example: with a 3-byte frame and a request for 10 bytes, the first read() decodes the
        // frame, and the loop returns 3 once available() reaches 0.
        int i3 = i;
        while (i3 < i + i2) {
            if (i3 > i && available() == 0) {
                return i3 - i;
            }
            int read = read();
            if (read == -1) {
                return i3 == i ? -1 : i3 - i;
            }
            bArr[i3] = (byte) (read & 255);
            i3++;
        }
        return i2;
    }
}
