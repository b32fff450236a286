package app.download;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import timber.log.Timber;

/**
 * DownloadTask extends AsyncTask and handles the downloading of a certain
 * version of the application.
 */
public class DownloadTask extends AsyncTask<String, Void, String> {
    /** Directory where to save the downloaded apk file */
    public static final String downloadDir = Environment.getExternalStorageDirectory() + "/appdownload/";
    /** Callback listener */
    public Callback listener;

    /**
     * Handles the download task.
     *
     * @param listener Callback listener to notify on success / error.
     */
    public DownloadTask(Callback listener) {
        this.listener = listener;
    }

    /** Returns a file object of the path stored in {@link #downloadDir} */
    public final File getDownloadDir() {
        return new File(downloadDir);
    }

    /**
     * Performs the actual downloading of the apk file.
     *
     * @param params params[0] has to be the URL of the server and params[1] the version of the application.
     * @return the name of the downloaded apk file or null on error
     */
    @Override
    public String doInBackground(String... params) {
        String urlOfYourServer = params[0];
        String version = params[1];
        if (version != null) {
            int index = version.indexOf("-");
            if (index > 0) {
                version = version.substring(0, index);
            } else {
                index = version.indexOf("rev");
                if (index > 0) {
                    version = version.substring(0, index);
                    version = version.trim();
                }
            }
        }
        String name = "TESApp_" + version + ".apk";
        InputStream input = null;
        OutputStream output = null;
        try {
            URL url = new URL(urlOfYourServer.concat(name));
            URLConnection connection = url.openConnection();
            connection.connect();
            int lenghtOfFile = connection.getContentLength();
            input = new BufferedInputStream(url.openStream());
            File dir = getDownloadDir();
            if (!dir.exists()) {
                dir.mkdirs();
            } else {
                File[] files = getDownloadDir().listFiles();
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        file.delete();
                    }
                }
            }

            File file = new File(dir, name);
            output = new FileOutputStream(file);

            byte data[] = new byte[1024];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                total += count;
                if (lenghtOfFile > 0) {
                    listener.onProgress((int) (total * 100 / lenghtOfFile));
                }
                output.write(data, 0, count);
            }
            output.flush();
            output.close();
            input.close();
            return name;
        } catch (FileNotFoundException e) {
            listener.onNotFound();
        } catch (Exception e) {
            Timber.e(e, "exception when download");
            listener.onAborted();
        } finally {
            closeQuietly(output);
            closeQuietly(input);
        }
        return null;
    }

    /**
     * Checks if the downloaded file exists in {@link #downloadDir} and notifies the listener.
     * @param appName name of the downloaded apk file
     */
    @Override
    public void onPostExecute(final String appName) {
        if (appName == null) return;
        boolean exist = false;
        File[] files = getDownloadDir().listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].getName().equals(appName)) {
                    exist = true;
                    break;
                }
            }
        }
        if (exist) {
            listener.onDownloaded(appName);
        } else {
            listener.onAborted();
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    public interface Callback {
        void onProgress(int progress);

        void onNotFound();

        void onAborted();

        void onDownloaded(String appName);
    }
}
