/*
 * Opens and owns one Bluetooth serial link to a lock's address. A worker thread opens the socket
 * while the calling thread waits up to connectTimeout for that thread's notify(). The socket is
 * static, so every instance and both connect tasks share it. The worker writes socket and
 * lastError, and the caller reads them once wait() returns. Only after that are the socket's
 * streams wrapped in the framed data streams that lock commands write to and read from. perform()
 * closes the streams and the socket and clears the shared state.
 */
package app.bluetooth.state.registry;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

import app.bluetooth.source.Action2;
import app.bluetooth.source.FramedInputStream;
import app.bluetooth.source.FramedOutputStream;

import se.dravavia.utforarapp.managers.bt.commonlock.TimedOutException;
import timber.log.Timber;

@SuppressLint("NewApi")
public class BtConnection extends Action2 {
    public DataInputStream input;

    public DataOutputStream output;

    public String address;

    /**
     * Shared by every BtConnection. Opening a new connection first closes whatever socket is still
     * here.
     */
    public static  BluetoothSocket socket;

    public int readTimeout;

    public int connectTimeout;

    public Thread thread;

    /**
     * Set by the worker thread when an attempt fails and cleared on success. The opening code
     * rethrows it to the caller.
     */
    public IOException lastError;

    /**
     * With recover set, the connection opens through connect() and its inline worker. Otherwise it
     * opens through ConnectTask, which reuses any socket still in the static field.
     */
    public BtConnection(String adress, boolean recover) throws IOException {
        this.address = adress;
        this.readTimeout = 45000;
        this.connectTimeout = 60000;
        if (recover)
            connect();
        else {
            // perform() nulls the static socket, so ConnectTask then creates a fresh one.
            if (socket != null) {
                Timber.i("Connection already exists, closing this first.");
                perform();
            }
            thread = new Thread(new ConnectTask(this));
            // The worker starts while this thread holds the monitor, and the worker can only take
            // that monitor once wait() releases it. This keeps its notify() from firing before the
            // wait begins.
            synchronized (this) {
                thread.start();
                try {
                    wait(connectTimeout);
                } catch (InterruptedException e) { }
            }

            // The error is checked before the socket because a failed attempt can leave a socket
            // object behind.
            if (lastError != null) {
                Timber.i("connectionEx... %s", lastError.getMessage());
                throw lastError;
            }
            // Neither an error nor a socket means the wait timed out before the worker finished.
            // The worker is interrupted and the caller gets a TimedOutException.
            if (socket == null) {
                Timber.i("connection...null");
                thread.interrupt();
                throw new TimedOutException();
            }

            // The streams are built only once a socket is known to exist, so input and output stay
            // null after any failure.
            input = new DataInputStream(new FramedInputStream(socket.getInputStream(), readTimeout));

            output = new DataOutputStream(new FramedOutputStream(socket.getOutputStream()));

            Timber.i("Finished opening lock connection.");
        }
    }

    /**
     * Closes output, input and the socket, each in its own try, so that one close failing still
     * lets the others run. It then interrupts the worker and nulls every field, including the
     * static socket shared by all instances.
     */
    @Override
    public void perform() {
        try {
            if (output != null) {
                output.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (input != null) {
                input.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        if (thread != null){
            try {
                thread.interrupt();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        socket = null;
        input = null;
        output = null;
        thread = null;
        Timber.i("Closed Bluetooth connection.");
    }
    /**
     * Each attempt creates a new socket, and only failures while creating it are retried. Once a
     * socket exists, connect() is tried once and the loop ends whatever the outcome.
     */
    public final void connect() throws IOException {
        //If the socket is already open, lets reopen it.
        if (socket != null) {
            Timber.i("Connection already exists, closing this first.");
            perform();
        }
        thread = new Thread(new Runnable() {
            public void run() {
                Looper.prepare();

                // With the default 60000, the worker gives up after 30000 ms, while the caller
                // waits for up to 60000 ms.
                long endTime = System.currentTimeMillis() + connectTimeout / 2;
                BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();

                while (endTime > System.currentTimeMillis()) {

                    try {
                        Timber.i("Opening BT connection... %s", address);

                        BluetoothDevice device = btAdapter.getRemoteDevice(address);

                        socket = device.createInsecureRfcommSocketToServiceRecord(
                                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));

                        if (socket == null) {
                            throw new IOException("Socket is null!");
                        }

                    } catch (IOException e) {
                        lastError = e;
                        Timber.i(e.getMessage());
                        try {
                            Thread.sleep(1000);
                            continue;
                        } catch (InterruptedException e2) {
                            continue;
                        }
                    }

                    try {
                        Timber.i("connection.connect().");

                        btAdapter.cancelDiscovery();

                        socket.connect();

                        Timber.i("Opened BT-connection.");
                        lastError = null;

                    } catch (Exception e) {
                        // Exceptions that are not IOException are wrapped, so lastError always
                        // holds an IOException the caller can rethrow.
                        lastError = e instanceof IOException ? (IOException) e : new IOException(e);
                        Timber.i(e.getMessage());
                    }
                    // Only a single connect attempt is made once a socket exists.
                    break;
                }
                // Wakes the caller blocked in wait(connectTimeout) below, whether or not the
                // connection succeeded.
                synchronized (BtConnection.this) {
                    BtConnection.this.notify();
                }
            }
        });
        synchronized (this) {
            thread.start();
            try {
                wait(connectTimeout);
            } catch (InterruptedException e) { }
        }

        if (lastError != null) throw lastError;
        if (socket == null) {
            thread.interrupt();
            throw new TimedOutException();
        }

        //Create a framed stream with the specified read timeout, to let us disconnect if time runs out.
        input = new DataInputStream(new FramedInputStream(socket.getInputStream(), readTimeout));

        //Create an output stream.
        output = new DataOutputStream(new FramedOutputStream(socket.getOutputStream()));

        Timber.i("Finished opening lock connection.");
    }
}
