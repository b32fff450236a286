// Stand-in for Realm's io.realm.RealmConfiguration: names the in-memory realm and its key (an in-memory
// store has no schema versions or migrations, so those settings are accepted and not kept).
package io.realm;

import java.util.Arrays;

public class RealmConfiguration {
    private final String name;
    private final byte[] key;
    public final String path;
    public final String canonicalPath;

    protected RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.key = builder.key;
        this.path = "/" + builder.name;
        this.canonicalPath = path;
    }

    public String getRealmFileName() {
        return name;
    }

    public byte[] getEncryptionKey() {
        return key == null ? null : Arrays.copyOf(key, key.length);
    }



    public String getPath() {
        return path;
    }

    public static class Builder {
        private String name = Realm.DEFAULT_REALM_NAME;
        private byte[] key;

        public Builder() {
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null) {
                throw new IllegalArgumentException("A non-null key must be provided");
            }
            if (key.length != Realm.ENCRYPTION_KEY_LENGTH) {
                throw new IllegalArgumentException(String.format("The provided key must be %s bytes. Yours was: %s", Realm.ENCRYPTION_KEY_LENGTH, key.length));
            }
            this.key = Arrays.copyOf(key, key.length);
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
