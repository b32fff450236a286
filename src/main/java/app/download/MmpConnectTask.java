package app.download;

import android.os.AsyncTask;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import timber.log.Timber;

/**
 * Connect to the MMP.
 */
public class MmpConnectTask extends AsyncTask<String, Void, Void> {
    public interface ConnectListener {
        void onConnected();
    }

    public ConnectListener listener = null;

    @Override
    public Void doInBackground(String... args) {
        // connect to the MMP on port 5228
        Socket socket = null;
        DataOutputStream dataOutputStream = null;

        try {
            Timber.d("Try to connect to MMP");
            socket = new Socket("messaging.server.example", 5228);
            Timber.d("Connected to MMP");

            dataOutputStream = new DataOutputStream(socket.getOutputStream());

            dataOutputStream.writeUTF(args[0]);
            dataOutputStream.flush();

            if (listener != null) {
                listener.onConnected();
            }

            Thread.sleep(5000);

        } catch (Exception e) {
            Timber.e("Exception when connecting to MMP");
        } finally {
            if (socket != null) {
                try {
                    Timber.d("Close Socket");
                    socket.close();
                } catch (IOException e) {
                    Timber.e("Close socket failed");
                }
            }

            if (dataOutputStream != null) {
                try {
                    dataOutputStream.close();
                } catch (IOException e) {
                    Timber.e("Close dataOutputStream");
                }
            }
        }

        return null;
    }

}
