/*
 * Subclasses must supply the byte reading (the abstract three-argument read and InputStream's
 * single-byte read()), while close, mark, markSupported, reset and skip go straight to the wrapped
 * stream. Skipped bytes therefore never pass through the subclass's read logic. read(byte[])
 * covers the whole array through the abstract method. Because the wrapped field is volatile, a
 * stream assigned on one thread is seen by the next call on any other thread.
 */
package app.stream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that passes close, mark, reset and skip on to a wrapped stream;
 * subclasses implement the reading.
 */
public abstract class ForwardingInputStream extends InputStream {

    public volatile InputStream wrapped;

    public ForwardingInputStream(InputStream wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    @Override
    public synchronized void mark(int readlimit) {
        wrapped.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public abstract int read(byte[] buffer, int offset, int byteCount) throws IOException;

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        return wrapped.skip(byteCount);
    }
}
