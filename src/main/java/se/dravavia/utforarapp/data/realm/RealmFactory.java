package se.dravavia.utforarapp.data.realm;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.data.realm.j2;
import app.util.crypto.CryptoUtils;
import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Opens the app's three realms: the signed-in user's session realm (by name and key), the app
 * realm that outlives sessions (session users, firmware), and the realm of requests that failed
 * to reach the server. Each get returns a new reference that the caller closes.
 */
public class RealmFactory {
    public static final long SCHEMA_VERSION = 1;

    /**
     * Shared by every factory, because some callers build their own factory for a moment.
     */
    public static volatile RealmConfiguration sessionConfiguration;

    public final Context context;

    public RealmFactory(Context context) {
        this.context = context;
    }

    /**
     * The session realm file is named from a hash of the user name; the key encrypts it.
     */
    public static String sessionRealmName(String name) {
        return CryptoUtils.md5Hex(name) + ".realm";
    }

    public static void setSessionRealm(String name, String key) {
        sessionConfiguration = new RealmConfiguration.Builder()
                .name(sessionRealmName(name))
                .encryptionKey(encryptionKey(key))
                .schemaVersion(SCHEMA_VERSION)
                .deleteRealmIfMigrationNeeded()
                .build();
    }

    public static void clearSessionRealm() {
        sessionConfiguration = null;
    }

    public static boolean hasSessionRealm() {
        return sessionConfiguration != null;
    }

    /**
     * Realm wants a 64-byte key; SHA-512 of the key text gives exactly that.
     */
    public static byte[] encryptionKey(String key) {
        try {
            return MessageDigest.getInstance("SHA-512").digest(key.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public j2 getSessionRealm() {
        RealmConfiguration configuration = sessionConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("No session realm is set");
        }
        return (j2) Realm.getInstance(configuration);
    }

    public j2 getAppRealm() {
        return open("app.realm");
    }

    public j2 getFailedRequestDataRealm() {
        return open("failed_requests.realm");
    }

    public j2 open(String name) {
        return (j2) Realm.getInstance(new RealmConfiguration.Builder()
                .name(name)
                .schemaVersion(SCHEMA_VERSION)
                .deleteRealmIfMigrationNeeded()
                .build());
    }

    public void sessionTransaction(j2.a transaction) {
        transaction(getSessionRealm(), transaction);
    }

    public void appTransaction(j2.a transaction) {
        transaction(getAppRealm(), transaction);
    }

    public static void transaction(j2 realm, j2.a transaction) {
        try {
            realm.executeTransaction(transaction);
        } finally {
            realm.close();
        }
    }
}
