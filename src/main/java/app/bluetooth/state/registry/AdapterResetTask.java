/*
 * Restarts the default Bluetooth adapter, then retries opening an insecure RFCOMM socket to the
 * connection's address until one connects or half of connectTimeout has passed. The socket goes
 * into the static BtConnection.socket, and each outcome goes into connection.lastError. When the
 * loop ends, it wakes any thread waiting on the connection object.
 */
package app.bluetooth.state.registry;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import java.io.IOException;
import java.util.UUID;
import timber.log.Timber;

public class AdapterResetTask implements Runnable {

    public final BtConnection connection;

    public AdapterResetTask(BtConnection connection) {
        this.connection = connection;
    }


    @Override
    public void run() {
        Looper.prepare();

        boolean connected = false;
        // The deadline is fixed before the adapter restart, so the two 5000 ms pauses count
        // against it. With the default connectTimeout of 60000, the window is 30000 ms, which
        // leaves about 20000 ms for connection attempts.
        long endTime = System.currentTimeMillis() + connection.connectTimeout / 2;
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        // Restart the adapter before connecting; an interruption here is ignored.
        try {
            btAdapter.disable();
            Thread.sleep(5000);
            btAdapter.enable();
            Thread.sleep(5000);
        } catch (InterruptedException e) {
        }
        // Each failed attempt pauses 1000 ms before the next, and the loop stops as soon as
        // connect() returns.
        while (endTime > System.currentTimeMillis() && !connected) {

            try {
                Timber.i("Opening BT connection... %s", connection.address);

                BluetoothDevice device = btAdapter.getRemoteDevice(connection.address);


                    BtConnection.socket = device.createInsecureRfcommSocketToServiceRecord(
                            UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));

                if (BtConnection.socket == null) {
                    throw new IOException("Socket is null!");
                }
                Timber.i("set up connection." );
                btAdapter.cancelDiscovery();

                BtConnection.socket.connect();

                connected = true;
                Timber.i("Opened BT-connection." );
                // Clearing the error matters because an earlier failed attempt may have set it,
                // and the waiter checks lastError before it checks the socket.
                connection.lastError = null;

            } catch (IOException e) {
                connection.lastError = e;
                Timber.i(e.getMessage());
                // The failed socket is closed but stays in the static field, so the waiter relies
                // on lastError, not on the socket, to detect the failure.
                if (BtConnection.socket != null) {
                    try {
                        BtConnection.socket.close();
                    } catch (IOException e3) {
                    }
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e2) {
                }
            }

        }
        // notify() needs the connection's monitor, and it wakes a thread blocked in wait() on that
        // same object.
        synchronized (connection) {
            connection.notify();
        }
    }
}
