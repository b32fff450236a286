// Stand-in for the far end of an RFCOMM link: Robolectric's ShadowBluetoothSocket with connect()
// reaching the stand-in lock placed at the socket's address (StandInLocks), which then serves the
// socket's streams; with no lock there the connect fails as it does with no device in range.
package standin;

import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;

@Implements(BluetoothSocket.class)
public class LockSocketShadow extends ShadowBluetoothSocket {

    @RealObject
    BluetoothSocket socket;

    @Implementation
    @Override
    protected void connect() throws IOException {
        StandInLock lock = StandInLocks.at(socket.getRemoteDevice().getAddress());
        if (lock == null) {
            throw new IOException("read failed, socket might closed or timeout, read ret: -1");
        }
        super.connect();
        Thread link = new Thread(() -> {
            try {
                lock.serve(getOutputStreamSink(), getInputStreamFeeder());
            } catch (IOException e) {
                // The phone hung up or the lock refused the link.
            } finally {
                try {
                    getInputStreamFeeder().close();
                } catch (IOException ignored) {
                }
            }
        }, "stand-in lock " + socket.getRemoteDevice().getAddress());
        link.setDaemon(true);
        link.start();
    }

    @Implementation
    @Override
    protected void close() throws IOException {
        super.close();
        // Ends the lock's side of the link as a dropped connection does.
        getOutputStream().close();
    }

    @Resetter
    public static void reset() {
        StandInLocks.clear();
    }
}
