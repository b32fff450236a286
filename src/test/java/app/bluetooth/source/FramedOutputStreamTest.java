package app.bluetooth.source;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class FramedOutputStreamTest {
    @Test
    public void frameEscapesMarkersAndEndsWithChecksum() throws Exception {
        byte[] wire = framed(1, 192);
        // 192 opens, 192 in the data is escaped as 125 224, checksum (1 + 192) % 256 = 193 is escaped too, 193 closes
        assertArrayEquals(new byte[] {(byte) 192, 1, 125, (byte) 224, 125, (byte) 225, (byte) 193}, wire);
    }

    @Test
    public void escapedEscapeByteReadsBackAndEscapesNothingAfterIt() throws Exception {
        // A lock's random challenge may hold 125: the byte after it is plain data (the login had failed with a bad checksum).
        FramedInputStream in = new FramedInputStream(new ByteArrayInputStream(framed(125, 1)), 1000);
        assertEquals(125, in.read());
        assertEquals(1, in.read());
    }

    /** The bytes on the wire for one frame of the data, as the app's FramedOutputStream sends it. */
    private static byte[] framed(int... data) throws Exception {
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        FramedOutputStream out = new FramedOutputStream(wire);
        for (int b : data) {
            out.write(b);
        }
        out.flush();
        return wire.toByteArray();
    }
}
