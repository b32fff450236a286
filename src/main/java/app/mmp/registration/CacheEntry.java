/*
 * Realm-persisted record keyed by a string ID that stores a data string, a timestamp and a synced
 * flag. Methods a and d write the synced flag and the timestamp, and e and p read them back. The
 * realmGet$ and realmSet$ pairs give field access to the ID and the data.
 */
package app.mmp.registration;

import app.data.realm.l1;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class CacheEntry extends RealmObject implements l1 {

    /**
     * As the Realm primary key, no two entries in the table can share the same ID.
     */
    @PrimaryKey
    public String mId;
    public String mData;
    public long timestamp;
    public boolean synced;

    public CacheEntry() {
        // Managed proxies get their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).r();
        }
    }

    @Override
    public void a(boolean syncStatus) {
        this.synced = syncStatus;
    }

    @Override
    public void d(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean e() {
        return synced;
    }

    @Override
    public long p() {
        return timestamp;
    }

    @Override
    public String realmGet$mData() {
        return mData;
    }

    @Override
    public String realmGet$mId() {
        return mId;
    }

    @Override
    public void realmSet$mData(String data) {
        mData = data;
    }

    @Override
    public void realmSet$mId(String id) {
        this.mId = id;
    }
}
