package app.download;

import android.os.AsyncTask;
import android.os.Environment;

import app.util.AppUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Date;
import java.util.Map;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPCmd;
import org.json.JSONObject;

import se.dravavia.utforarapp.data.ApplicationSettings;
import timber.log.Timber;

/**
 * Task that uses an FTPClient to send a .txt log file to a given FTP server.
 * The task will read the file, upload it, delete the uploaded file.
 */
public class FtpLogUploadTask extends AsyncTask<Void, Void, String> {
    public final SenderState state;
    public final ApplicationSettings settings;
    public final Map params;

    /**
     * FTP file uploader task
     * @param state current sender state that holds current task and message counter
     * @param params parameters holding the FTP settings as JSON under "log"
     * @param settings android application settings used
     */
    public FtpLogUploadTask(SenderState state, Map params, ApplicationSettings settings) {
        this.state = state;
        this.params = params;
        this.settings = settings;
    }

    /**
     * Reads a JSON string with all required information such as host, port, username, password and folder.
     * @param args parameters, unused
     * @return "Sent"
     */
    @Override
    public String doInBackground(Void... args) {
        try {
            String log = (String) params.get("log");
            JSONObject jsonObject = new JSONObject(log);
            String serverNameOrIp = jsonObject.getString("host");
            String username = jsonObject.getString("username");
            String password = jsonObject.getString("password");
            String folder = jsonObject.getString("folder");
            Integer port;
            try {
                port = Integer.parseInt(jsonObject.getString("port"));
            } catch (Exception e) {
                port = 21;
                Timber.d("Parse port failed");
            }

            File extStore = Environment.getExternalStorageDirectory();
            File myFile = new File(extStore, "LogFile.txt");

            String phoneNumber = settings.getPhoneNumber();
            Date now = AppUtils.now();
            String logName = "LogFile_" + phoneNumber + "_" + AppUtils.dateFormat("yyyMMdd_HH_mm_ss").format(now) + ".txt";
            File toLogFile = new File(extStore, logName);
            myFile.renameTo(toLogFile);

            FTPClient ftp = new FTPClient();
            BufferedInputStream buffIn = null;
            try {
                ftp.connect(InetAddress.getByName(serverNameOrIp), port, null, -1);
                ftp.login(username, password);
                ftp.sendCommand(FTPCmd.TYPE, "I");
                ftp.sendCommand("CWD", folder);
                buffIn =
                        new BufferedInputStream(new FileInputStream(toLogFile));
                ftp.enterLocalPassiveMode();
                ftp.storeFile(toLogFile.getName(), buffIn);
            } catch (Exception e) {
                Timber.d(e, "Exception");
            } finally {
                if (buffIn != null) {
                    try {
                        buffIn.close();
                    } catch (IOException e) {
                        Timber.e(e, "Failed closing buffIn");
                    }
                }

                try {
                    ftp.logout();
                    ftp.disconnect();
                } catch (Exception e) {
                    Timber.e(e, "Failed disconnecting from ftp");
                }
            }
            try {
                toLogFile.delete();
            } catch (Exception e) {
                Timber.e(e, "Failed deleting toLogFile");
            }
        } catch (Exception e) {
            Timber.e(e, "exception");
        }
        return "Sent";
    }

    /**
     * Empties the sender {@link SenderState#task task} field
     * @param result "Sent"
     */
    @Override
    public void onPostExecute(String result) {
        state.task = null;
    }
}
