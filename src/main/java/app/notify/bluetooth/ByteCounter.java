/*
 * Decodes a Base64 header and body, and stores them with the body's byte count, an attempts count
 * and the FirmwareVersion2 source. length is set by reading the decoded body one byte at a time
 * until end of stream. This gives the same number as bodyBytes.length, so a 16-byte body yields
 * 16.
 */
package app.notify.bluetooth;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.bluetooth.source.FirmwareVersion2;

public class ByteCounter {
    public byte[] headerBytes;
    public byte[] bodyBytes;
    /**
     * The -1 default is overwritten by the constructor; an empty body ends with 0.
     */
    public int length = -1;
    public int attempts;
    public FirmwareVersion2 source;

    public ByteCounter(FirmwareVersion2 source, String header, String data, int attempts) throws IOException {
        this.source = source;
        this.headerBytes = Base64.decode(header, Base64.DEFAULT);
        this.bodyBytes = Base64.decode(data, Base64.DEFAULT);
        int length = 0;

        InputStream in = null;
        try {
            in = new ByteArrayInputStream(bodyBytes);
            while (in.read() != -1) length++;
        } catch (IOException e) {
            // A ByteArrayInputStream does not throw on read, so the count normally completes.
            e.printStackTrace();
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException ignore) {
            }
        }
        this.length = length;
        this.attempts = attempts;
    }
}
