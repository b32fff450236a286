/*
 * Buffers writes to the wrapped stream and, while logEnabled is set, also logs each written chunk
 * as text.
 */
package aac;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class LogOutputStream extends BufferedOutputStream {
    public boolean logEnabled = true;

    public LogOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int length) throws IOException {
        super.write(buffer, offset, length);

        if (logEnabled) {
            // Decoded with the default charset and logged at write time, even before the bytes
            // reach the wrapped stream.
            Log.i(LogTags.TAG, new String(buffer, offset, length));
        }
    }

}
