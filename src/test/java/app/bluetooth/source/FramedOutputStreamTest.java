package app.bluetooth.source;

import static org.junit.Assert.assertArrayEquals;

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
}
