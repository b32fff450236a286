package app.download;

import android.os.AsyncTask;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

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
            p.a.a.d.a("Try to connect to MMP");
            socket = new Socket("messaging.server.example", 5228);
            p.a.a.d.a("Connected to MMP");

            dataOutputStream = new DataOutputStream(socket.getOutputStream());

            dataOutputStream.writeUTF(args[0]);
            dataOutputStream.flush();

            if (listener != null) {
                listener.onConnected();
            }

            Thread.sleep(5000);

        } catch (Exception e) {
            p.a.a.d.d("Exception when connecting to MMP");
        } finally {
            if (socket != null) {
                try {
                    p.a.a.d.a("Close Socket");
                    socket.close();
                } catch (IOException e) {
                    p.a.a.d.d("Close socket failed");
                }
            }

            if (dataOutputStream != null) {
                try {
                    dataOutputStream.close();
                } catch (IOException e) {
                    p.a.a.d.d("Close dataOutputStream");
                }
            }
        }

        return null;
    }

}
