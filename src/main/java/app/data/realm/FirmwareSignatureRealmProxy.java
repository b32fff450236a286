/*
 * Binds the FirmwareSignature model to a Realm table with three string columns: Signature,
 * DeviceAddress (the primary key) and FirmwareVersion. The static block registers that schema
 * once. FirmwareSignatureColumnInfo resolves each column's index by name, and r() takes the column
 * info, row and flags from the q.c_2 object in q.l into columnInfo and proxyState. The getters
 * read the row at those indexes, and the Signature and FirmwareVersion setters write it there.
 * copyOrUpdate moves an unmanaged object into a j2 realm, reusing the row with the same
 * DeviceAddress when update is true and such a row exists, and createDetachedCopy builds a plain
 * FirmwareSignature from a managed one.
 */
package app.data.realm;

import app.data.realm.c3;
import app.data.realm.i2;
import app.data.realm.j2;
import app.data.realm.q;
import app.data.realm.r2;
import app.data.realm.v2;
import helper.RealmHelpers;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import se.dravavia.utforarapp.data.models.FirmwareSignature;

@SuppressWarnings("all")
public class FirmwareSignatureRealmProxy extends FirmwareSignature
        implements g.b.c4.l_2, FirmwareSignatureRealmInterface {

    /**
     * Assigned once, at the end of the static block, after all three persisted properties and an
     * empty computed list have been added to it.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Holds the column indexes that every accessor uses; r() fills it from the context's c field,
     * and it stays null until then.
     */
    public FirmwareSignatureColumnInfo columnInfo;
    /**
     * Null until r() runs; because r() returns at once when this is already set, its first
     * assignment is the only one.
     */
    public i2<FirmwareSignature> proxyState;

    static {
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        // The two trailing booleans are true only for DeviceAddress; Signature and FirmwareVersion
        // are plain string columns.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("Signature",
                Property.a(RealmFieldType.STRING, false), false, false);
        // DeviceAddress is the primary key
        persistedProperties[1] = Property.nativeCreatePersistedProperty("DeviceAddress",
                Property.a(RealmFieldType.STRING, false), true, true);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("FirmwareVersion",
                Property.a(RealmFieldType.STRING, false), false, false);
        // This "FirmwareSignature" string is also what getTableName() returns and what
        // FirmwareSignatureColumnInfo looks up, so all three must change together.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("FirmwareSignature", null);
        OsObjectSchemaInfo.nativeAddProperties(info.e, persistedProperties, computedProperties);
        schemaInfo = info;
        List<String> fieldNames = new ArrayList<>(3);
        fieldNames.add("Signature");
        fieldNames.add("DeviceAddress");
        fieldNames.add("FirmwareVersion");
        Collections.unmodifiableList(fieldNames);
    }

    // =========================================================================
    // 1. CONSTRUCTOR & METADATA
    // =========================================================================
    public FirmwareSignatureRealmProxy() {
        proxyState.c();
    }

    /**
     * Copies the q.c_2 found in q.l into this proxy: its c becomes columnInfo, and its a, b, d and
     * e become proxyState.e, c, f and g_3.
     */
    @Override
    public void r() {
        // Returning early when proxyState exists means a second call cannot swap in a different
        // row or realm.
        if (proxyState != null) return;
        q.c_2 context = (q.c_2) q.l.get();
        this.columnInfo = (FirmwareSignatureColumnInfo) context.c;
        this.proxyState = new i2<>(this);
        this.proxyState.e = context.a;
        this.proxyState.c = context.b;
        this.proxyState.f = context.d;
        this.proxyState.g_3 = context.e;
    }

    /**
     * copyOrUpdate calls m() on incoming objects to reach their proxyState and compare its e with
     * the target realm.
     */
    @Override
    public i2<?> m() { return proxyState; }

    // =========================================================================
    // 2. THE HELPER METHODS
    // =========================================================================
    public static FirmwareSignature createDetachedCopy(FirmwareSignature realmObject, int currentDepth, int maxDepth, Map<r2, g.b.c4.l_2.a<r2>> cache) {
        // Copies the three fields into an unmanaged FirmwareSignature, handing back one copy per
        // source object through cache; with maxDepth 2, a call at depth 3 returns null before
        // touching the cache.
        if (currentDepth > maxDepth) return null;
        g.b.c4.l_2.a<r2> cached = cache.get(realmObject);
        FirmwareSignature standaloneObject;
        if (cached == null) {
            standaloneObject = new FirmwareSignature();
            // The new entry pairs the depth it was made at (read back later as a) with the copy
            // (read back as b).
            cache.put(realmObject, new g.b.c4.l_2.a<>(currentDepth, standaloneObject));
        } else {
            // A copy made at the same or a smaller depth is returned untouched; one made deeper,
            // e.g. cached at depth 2 and now reached at depth 1, has its fields copied again below
            // and its a lowered to 1.
            if (currentDepth >= cached.a) return (FirmwareSignature) cached.b;
            standaloneObject = (FirmwareSignature) cached.b;
            cached.a = currentDepth;
        }
        // Reads go through the source's realmGet$ accessors, so for a proxy each value comes from
        // its row; DeviceAddress is copied too, onto the standalone object.
        standaloneObject.realmSet$Signature(realmObject.realmGet$Signature());
        standaloneObject.realmSet$DeviceAddress(realmObject.realmGet$DeviceAddress());
        standaloneObject.realmSet$FirmwareVersion(realmObject.realmGet$FirmwareVersion());
        return standaloneObject;
    }

    // =========================================================================
    // 3. PROPERTIES / SETTERS & GETTERS
    // =========================================================================
    @Override
    public String realmGet$Signature() {
        // Each getter calls proxyState.e.e() first, then reads the column at its columnInfo index
        // from the row proxyState.c.
        proxyState.e.e();
        return proxyState.c.n(columnInfo.signatureIndex);
    }
    @Override
    public void realmSet$Signature(String value) {
        // With proxyState.b true, the write goes through the row's c() object with the row index
        // and a final true flag, and only when proxyState.f is also true; null goes through t,
        // text through u.
        if (proxyState.b) {
            if (proxyState.f) {
                g.b.c4.n_2 row = proxyState.c;
                if (value == null) row.c().t(columnInfo.signatureIndex, row.getIndex(), true);
                else row.c().u(columnInfo.signatureIndex, row.getIndex(), value, true);
            }
        } else {
            // With proxyState.b false, proxyState.e.e() runs first and the row is written
            // directly: e(index) for null, a(index, value) for text.
            proxyState.e.e();
            if (value == null) proxyState.c.e(columnInfo.signatureIndex);
            else proxyState.c.a(columnInfo.signatureIndex, value);
        }
    }

    @Override
    public String realmGet$DeviceAddress() {
        proxyState.e.e();
        return proxyState.c.n(columnInfo.deviceAddressIndex);
    }
    @Override
    public void realmSet$DeviceAddress(String value) {
        // The primary key may only be set while the object is under construction
        if (!proxyState.b) {
            // With proxyState.b false this always throws, the exception built by RealmHelpers from
            // proxyState.e; a new row gets its DeviceAddress from the key that copyOrUpdate passes
            // to realm.i0, not through this setter.
            throw RealmHelpers.createRealmException(proxyState.e, "Primary key field 'DeviceAddress' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$FirmwareVersion() {
        proxyState.e.e();
        return proxyState.c.n(columnInfo.firmwareVersionIndex);
    }
    @Override
    public void realmSet$FirmwareVersion(String value) {
        // Same two write paths as realmSet$Signature, aimed at firmwareVersionIndex.
        if (proxyState.b) {
            if (proxyState.f) {
                g.b.c4.n_2 row = proxyState.c;
                if (value == null) row.c().t(columnInfo.firmwareVersionIndex, row.getIndex(), true);
                else row.c().u(columnInfo.firmwareVersionIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.e.e();
            if (value == null) proxyState.c.e(columnInfo.firmwareVersionIndex);
            else proxyState.c.a(columnInfo.firmwareVersionIndex, value);
        }
    }

    // =========================================================================
    // 4. UTILITIES
    // =========================================================================
    public static FirmwareSignature copyOrUpdate(j2 realm, FirmwareSignature newObject, boolean update, Map<r2, g.b.c4.l_2> cache) {
        // An object already managed by this Realm is returned as it is
        if (newObject instanceof g.b.c4.l_2) {
            // Only an object whose proxyState already carries a realm (e) is checked here;
            // unmanaged inputs skip to the cache lookup.
            g.b.c4.l_2 proxy = (g.b.c4.l_2) newObject;
            if (proxy.m().e != null) {
                q otherRealm = proxy.m().e;
                // Differing e_3 values abort with IllegalArgumentException before anything is
                // read, written or cached.
                if (otherRealm.e_3 != realm.e_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // f.c is the same string hashCode and equals compare; when it matches, no row is
                // read or written.
                if (otherRealm.f.c.equals(realm.f.c)) {
                    return newObject;
                }
            }
        }

        // The context is fetched here but filled in only when an existing row is found below.
        q.c_2 objectContext = (q.c_2) q.l.get();
        g.b.c4.l_2 cachedRealmObject = cache.get(newObject);
        // A proxy already recorded in cache for this input is returned at once, so one input maps
        // to one managed object across calls sharing the cache.
        if (cachedRealmObject != null) return (FirmwareSignature) cachedRealmObject;

        FirmwareSignature realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // Finds the row whose DeviceAddress equals the input's: a null key goes through
            // table.c, a non-null key through table.d, and -1 means no match.
            Table table = realm.m.h(FirmwareSignature.class);
            c3 schema = realm.m;
            schema.a();
            long pkColumnIndex = ((FirmwareSignatureColumnInfo) schema.f.a(FirmwareSignature.class)).deviceAddressIndex;
            String primaryKey = newObject.realmGet$DeviceAddress();
            long rowIndex;
            if (primaryKey == null) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, primaryKey);
            }

            // Update was asked for but no row has this key, e.g. a new DeviceAddress, so canUpdate
            // turns false and the object is inserted below instead.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.m(rowIndex);
                    c3 rowSchema = realm.m;
                    rowSchema.a();
                    g.b.c4.c_2 rowColumnInfo = rowSchema.f.a(FirmwareSignature.class);
                    List<String> excludeFields = Collections.emptyList();
                    // These are the context fields r() reads into columnInfo and proxyState, so
                    // they are set before the proxy is constructed; d is false here.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = rowColumnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    // The proxy is stored in cache under the input before any field is copied.
                    realmObject = new FirmwareSignatureRealmProxy();
                    ((Map) cache).put(newObject, realmObject);
                } finally {
                    // objectContext.a() sits in finally, so it runs whether or not building the
                    // proxy throws.
                    objectContext.a();
                }
            }
        }

        // DeviceAddress is written in neither branch: an updated row was found by that key, and an
        // inserted row receives it as the key argument to realm.i0.
        if (canUpdate) {
            realmObject.realmSet$Signature(newObject.realmGet$Signature());
            realmObject.realmSet$FirmwareVersion(newObject.realmGet$FirmwareVersion());
        } else {
            g.b.c4.l_2 cachedCopy = cache.get(newObject);
            if (cachedCopy != null) {
                realmObject = (FirmwareSignature) cachedCopy;
            } else {
                // Creates the row with the input's DeviceAddress as key and an empty exclude list,
                // then caches it before Signature and FirmwareVersion are copied.
                realmObject = realm.i0(FirmwareSignature.class, newObject.realmGet$DeviceAddress(), false,
                        Collections.emptyList());
                cache.put(newObject, (g.b.c4.l_2) realmObject);
                realmObject.realmSet$Signature(newObject.realmGet$Signature());
                realmObject.realmSet$FirmwareVersion(newObject.realmGet$FirmwareVersion());
            }
        }
        return realmObject;
    }

    // =========================================================================
    // 5. SCHEMA INFO
    // =========================================================================
    public static String getTableName() { return "FirmwareSignature"; }

    /**
     * Builds the index table for the "FirmwareSignature" schema found in the given schemaInfo.
     */
    public static FirmwareSignatureColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FirmwareSignatureColumnInfo(schemaInfo);
    }

    /**
     * super(3) matches the three indexes held here; each comes from b() with the property name, so
     * those names must match the ones in the static block.
     */
    public static final class FirmwareSignatureColumnInfo extends g.b.c4.c_2 {
        public long signatureIndex;
        public long deviceAddressIndex;
        public long firmwareVersionIndex;
        public FirmwareSignatureColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("FirmwareSignature");
            this.signatureIndex = b("Signature", objectSchemaInfo);
            this.deviceAddressIndex = b("DeviceAddress", objectSchemaInfo);
            this.firmwareVersionIndex = b("FirmwareVersion", objectSchemaInfo);
        }
        /**
         * Copies all three indexes from src to dst; both must be FirmwareSignatureColumnInfo, or
         * the casts throw ClassCastException.
         */
        @Override public final void c(g.b.c4.c_2 src, g.b.c4.c_2 dst) {
            final FirmwareSignatureColumnInfo s = (FirmwareSignatureColumnInfo) src;
            final FirmwareSignatureColumnInfo d = (FirmwareSignatureColumnInfo) dst;
            d.signatureIndex = s.signatureIndex;
            d.deviceAddressIndex = s.deviceAddressIndex;
            d.firmwareVersionIndex = s.firmwareVersionIndex;
        }
    }

    /**
     * When v2.isValid(this) is false it returns the fixed text without reading the row; otherwise
     * each field goes in braces, with a null value shown as the text "null", and each getter runs
     * twice per field, once for the test and once for the value.
     */
    public String toString() {
        if (!v2.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = RealmHelpers.newBuilderWith("FirmwareSignature = proxy[", "{Signature:");
        RealmHelpers.appendFourStrings(stringBuilder, (null != realmGet$Signature() ? realmGet$Signature() : "null"), "}", ",", "{DeviceAddress:");
        RealmHelpers.appendFourStrings(stringBuilder, (null != realmGet$DeviceAddress() ? realmGet$DeviceAddress() : "null"), "}", ",", "{FirmwareVersion:");
        return RealmHelpers.appendThree(stringBuilder, (null != realmGet$FirmwareVersion() ? realmGet$FirmwareVersion() : "null"), "}", "]");
    }
    /**
     * Combines realm name, table name and row index, so two proxies on the same row hash alike;
     * 0x20F is 527, which is 17 * 31, and the index is folded to an int by XOR of its high and low
     * 32 bits, so index 5 adds 5.
     */
    public int hashCode() {
        String realmName = this.proxyState.e.f.c;
        String tableName = this.proxyState.c.c().k();
        long rowIndex = this.proxyState.c.getIndex();
        return (((realmName != null ? realmName.hashCode() : 0) + 0x20F) * 0x1F + (tableName != null ? tableName.hashCode() : 0)) * 0x1F + ((int) ((rowIndex >>> 0x20) ^ rowIndex));
    }
    /**
     * Equality is by location, not field values: the same exact class, equal realm and table names
     * (null-safe), and the same row index, in line with hashCode.
     */
    public boolean equals(Object object) {
        if (this == object)
            return true;
        // Comparing getClass() means a subclass instance never equals this proxy.
        if (object == null || object.getClass() != FirmwareSignatureRealmProxy.class)
            return false;
        FirmwareSignatureRealmProxy firmwaresignaturerealmproxy = (FirmwareSignatureRealmProxy) object;
        if (this.proxyState.e.f.c != null ? !this.proxyState.e.f.c.equals(firmwaresignaturerealmproxy.proxyState.e.f.c) : firmwaresignaturerealmproxy.proxyState.e.f.c != null)
            return false;
        if (this.proxyState.c.c().k() != null ? !this.proxyState.c.c().k().equals(firmwaresignaturerealmproxy.proxyState.c.c().k()) : firmwaresignaturerealmproxy.proxyState.c.c().k() != null)
            return false;
        return this.proxyState.c.getIndex() == firmwaresignaturerealmproxy.proxyState.c.getIndex();
    }
}
