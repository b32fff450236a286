/*
 * Encodes written bytes into the frame format that FramedInputStream decodes. The first write
 * after a flush opens a frame with 192, and bytes 125, 192 and 193 are sent as 125 followed by the
 * byte XORed with 32. flush closes the frame with a checksum and 193. Output is buffered, so
 * nothing reaches out until flush, and each flush sends at most one frame.
 */
package app.bluetooth.source;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FramedOutputStream extends OutputStream {
    public ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    public int checksum;
    public boolean inFrame;
    public OutputStream out;

    public FramedOutputStream(OutputStream outputStream) {
        this.out = outputStream;
    }

    public void close() throws IOException {
        try {
            flush();
        } finally {
            this.out.close();
        }
    }

    public void flush() throws IOException {
        if (this.inFrame) {
            // The checksum goes through write, so it is escaped like any other byte.
            write(this.checksum % 256);
            this.buffer.write(193);
            this.inFrame = false;
        }
        this.out.write(this.buffer.toByteArray());
        this.buffer.reset();
        this.out.flush();
    }

    public void write(int i) throws IOException {
        int i2 = i & 255;
        if (!this.inFrame) {
            this.buffer.write(192);
            this.inFrame = true;
            this.checksum = 0;
        }
        // Sums the unescaped bytes, which matches what the reader sums after decoding.
        this.checksum += i2;
        // Escape bytes that collide with the frame markers
        if (i2 == 125 || i2 == 192 || i2 == 193) {
            this.buffer.write(125);
            i2 ^= 32;
        }
        this.buffer.write(i2);
    }
}
