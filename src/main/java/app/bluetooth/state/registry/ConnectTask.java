/*
 * Connects the shared socket for BtConnection's constructor and then wakes it. For up to half of
 * connectTimeout, it reuses the static BtConnection.socket or creates one, connects it, and
 * records the outcome in connection.lastError. An IOException closes the connection through
 * perform() and ends the attempts, leaving the error for the waiting constructor to throw. A
 * NullPointerException also closes the connection but lets the loop try again while time remains.
 */
package app.bluetooth.state.registry;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import java.io.IOException;
import java.util.UUID;
import timber.log.Timber;

public class ConnectTask implements Runnable {

    public final BtConnection connection;

    public ConnectTask(BtConnection connection) {
        this.connection = connection;
    }


    @Override
    public void run() {
        Looper.prepare();

        boolean connected = false;
        // With the default connectTimeout of 60000, attempts may start for up to 30000 ms.
        long endTime = System.currentTimeMillis() + connection.connectTimeout / 2;
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();

        while (endTime > System.currentTimeMillis() && !connected) {

            try {
                Timber.i("Opening BT connection... %s", connection.address);

                BluetoothDevice device = btAdapter.getRemoteDevice(connection.address);

                // Reuse the socket if one has already been created.
                if(BtConnection.socket==null) {
                    Timber.i("enter here open conncetion");
                    BtConnection.socket = device.createInsecureRfcommSocketToServiceRecord(
                            UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
                }

                if (BtConnection.socket == null) {
                    throw new IOException("Socket is null!");
                }

                Timber.i("try to Opened BT-connection." );

                btAdapter.cancelDiscovery();

                // Blocks until the link is up or fails with an IOException.
                BtConnection.socket.connect();

                connected = true;
                Timber.i("Opened BT-connection." );
                connection.lastError = null;

            } catch (IOException e) {
                // perform() nulls the static socket and interrupts connection.thread, which is the
                // thread running this task. The loop breaks whether or not the sleep finishes, and
                // lastError stays set.
                connection.lastError = e;
                Timber.i(e,"enter here this is a test");
                try {
                    connection.perform();
                    Thread.sleep(1000);
                    break;
                } catch (InterruptedException e2) {
                }
                break;
            }catch (NullPointerException e){
                Timber.i("nullpointer exception");
                try {
                    connection.perform();
                    Thread.sleep(1000);
                } catch (Exception e2) {
                }

            }
        }
        //notify the wait (object) method which has been triggered originally
        synchronized (connection) {
            // Holding the connection's monitor is required for notify(), which releases the
            // constructor's wait().
            connection.notify();
        }

    }
}
