/*
 * Socket helpers: connect with one timeout, close after best-effort shutdowns, and read until a
 * byte count is met.
 */
package stream;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SocketUtils {

    public static void closeSocket(final Socket socket) throws IOException {
        try {
            // Shutdown failures, such as on an unconnected socket, are ignored so close() still
            // runs; only close() errors propagate.
            socket.shutdownInput();
        } catch (Exception ignored) {
        }
        try {
            socket.shutdownOutput();
        } catch (Exception ignored) {
        }
        socket.close();
    }

    public static Socket connectSocket(final String hostName, final int port, final int timeout) throws IOException {
        final Socket socket = new Socket();
        socket.connect(new InetSocketAddress(hostName, port), timeout);
        socket.setSoLinger(false, 1);
        // The same timeout bounds connecting and each later blocking read.
        socket.setSoTimeout(timeout);
        return socket;
    }

    public static int readFully(final InputStream is, final byte[] bytes, final int offset, final int length) throws IOException {
        int n = 0;
        int t;
        do {
            // Returns fewer than length only when the stream ends early; zero-byte reads just loop
            // again.
            t = is.read(bytes, offset + n, length - n);
            if (t > 0) {
                n += t;
            } else if (t < 0) {
                break;
            }
        } while (n < length);
        return n;
    }
}
