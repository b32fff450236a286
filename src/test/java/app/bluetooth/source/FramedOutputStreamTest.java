package app.bluetooth.source;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class FramedOutputStreamTest {
    @Test
    public void frameEscapesMarkersAndEndsWithChecksum() throws Exception {
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        FramedOutputStream out = new FramedOutputStream(wire);
        out.write(1);
        out.write(192);
        out.flush();
        // 192 opens, 192 in the data is escaped as 125 224, checksum (1 + 192) % 256 = 193 is escaped too, 193 closes
        assertArrayEquals(new byte[] {(byte) 192, 1, 125, (byte) 224, 125, (byte) 225, (byte) 193}, wire.toByteArray());
    }

    @Test
    public void escapedEscapeByteReadsBackAndEscapesNothingAfterIt() throws Exception {
        // A lock's random challenge may hold 125: the byte after it is plain data (the login had failed with a bad checksum).
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        FramedOutputStream out = new FramedOutputStream(wire);
        out.write(125);
        out.write(1);
        out.flush();
        FramedInputStream in = new FramedInputStream(new ByteArrayInputStream(wire.toByteArray()), 1000);
        assertEquals(125, in.read());
        assertEquals(1, in.read());
    }
}
