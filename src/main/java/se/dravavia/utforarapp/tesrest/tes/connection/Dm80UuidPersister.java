package se.dravavia.utforarapp.tesrest.tes.connection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.UUID;
import timber.log.Timber;

/**
 * Keeps one id per server address in the app's files folder: the app's identity towards that
 * DM80, sent with the login and used to route alarm replies back to the server the alarm came
 * from.
 */
public class Dm80UuidPersister {
    private static Dm80UuidPersister instance;

    private final File file;
    private final Properties uuids = new Properties();

    private Dm80UuidPersister(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                uuids.load(in);
            } catch (IOException e) {
                Timber.e(e, "Could not read the DM80 ids");
            }
        }
    }

    public static synchronized void init(String filesDir) {
        instance = new Dm80UuidPersister(new File(filesDir, "dm80uuids.properties"));
    }

    public static synchronized Dm80UuidPersister getInstance() {
        return instance;
    }

    public synchronized String getUuid(String url) {
        String uuid = uuids.getProperty(url);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            uuids.setProperty(url, uuid);
            try (OutputStream out = new FileOutputStream(file)) {
                uuids.store(out, null);
            } catch (IOException e) {
                Timber.e(e, "Could not store the DM80 id");
            }
        }
        return uuid;
    }
}
