/*
 * Maps the FirmwareVersion model onto a Realm table of five columns, with the string Version
 * column as the lookup key. The static initializer builds the table schema and field-name list
 * once, and FirmwareVersionColumnInfo resolves each column's index in that schema by name.
 * copyOrUpdate moves a FirmwareVersion into a Realm in one of four ways: it returns an object
 * already in that Realm, reuses a cached copy, overwrites the row whose Version matches, or
 * creates a new row. createDetachedCopy goes the other way, into a plain FirmwareVersion. The
 * accessors read and write the bound row through proxyState and columnInfo, which r() fills from
 * the shared object context.
 */
package app.data.realm;

import app.data.realm.c3;
import app.data.realm.i2;
import app.data.realm.j2;
import app.data.realm.q;
import app.data.realm.r2;
import app.data.realm.v2;
import g.b.c4.c_2;
import g.b.c4.l_2;
import g.b.c4.n_2;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import se.dravavia.utforarapp.data.models.FirmwareVersion;

/**
 * The accessors below do not use the superclass fields. They go through the row held in
 * proxyState, using the column indices held in columnInfo.
 */
public class FirmwareVersionProxy extends FirmwareVersion implements l_2, DataChunkRealmInterface {

    /**
     * Caches one column index per persisted field, so accessors index the row directly and never
     * look up a column by name on each call.
     */
    public static final class FirmwareVersionColumnInfo extends c_2 {
        public long versionIndex;
        public long dataLengthIndex;
        public long decodedDataLengthIndex;
        public long dataIndex;
        public long checksumIndex;

        public FirmwareVersionColumnInfo(OsSchemaInfo schemaInfo) {
            // The count of 5 must match the five indices assigned below and the five persisted
            // properties in the static schema.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("FirmwareVersion");
            this.versionIndex = b("Version", objectSchemaInfo);
            this.dataLengthIndex = b("DataLength", objectSchemaInfo);
            this.decodedDataLengthIndex = b("DecodedDataLength", objectSchemaInfo);
            this.dataIndex = b("Data", objectSchemaInfo);
            this.checksumIndex = b("Checksum", objectSchemaInfo);
        }

        // Copies the column indices from one column info to another
        @Override
        public final void c(c_2 rawSrc, c_2 rawDst) {
            FirmwareVersionColumnInfo src = (FirmwareVersionColumnInfo) rawSrc;
            FirmwareVersionColumnInfo dst = (FirmwareVersionColumnInfo) rawDst;
            dst.versionIndex = src.versionIndex;
            dst.dataLengthIndex = src.dataLengthIndex;
            dst.decodedDataLengthIndex = src.decodedDataLengthIndex;
            dst.dataIndex = src.dataIndex;
            dst.checksumIndex = src.checksumIndex;
        }
    }

    public static final OsObjectSchemaInfo OBJECT_SCHEMA_INFO;

    private static final List<String> FIELD_NAMES;

    static {
        // Expected schema of the FirmwareVersion table
        long[] persistedProperties = new long[5];
        long[] computedProperties = new long[0];
        // Only Version passes true for both trailing flags, which fits its role as the primary
        // key: copyOrUpdate looks rows up by it and realmSet$Version refuses changes to it.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("Version", Property.a(RealmFieldType.STRING, false), true, true);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("DataLength", Property.a(RealmFieldType.STRING, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("DecodedDataLength", Property.a(RealmFieldType.STRING, false), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("Data", Property.a(RealmFieldType.STRING, false), false, false);
        // Checksum is the only INTEGER column and the only one passing true to Property.a; its
        // accessors use the numeric row methods instead of the string ones.
        persistedProperties[4] = Property.nativeCreatePersistedProperty("Checksum", Property.a(RealmFieldType.INTEGER, true), false, false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("FirmwareVersion", null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.e, persistedProperties, computedProperties);
        OBJECT_SCHEMA_INFO = schemaInfo;

        // Lists the names in the same order as persistedProperties; wrapping the list as
        // unmodifiable stops callers from altering the shared list.
        List<String> fieldNames = new ArrayList<>(5);
        fieldNames.add("Version");
        fieldNames.add("DataLength");
        fieldNames.add("DecodedDataLength");
        fieldNames.add("Data");
        fieldNames.add("Checksum");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Both fields stay null until r() binds this proxy; every accessor, hashCode and equals
     * dereference them.
     */
    public FirmwareVersionColumnInfo columnInfo;
    public i2<FirmwareVersion> proxyState;

    public FirmwareVersionProxy() {
        this.proxyState.c();
    }

    /**
     * Returns the managed object to use for object in realm. When update is true, it looks for a
     * row whose Version matches and overwrites that row's other four fields. Otherwise, or when no
     * row matches, it creates a new row keyed by object's Version.
     */
    public static FirmwareVersion copyOrUpdate(j2 realm, FirmwareVersion object, boolean update, Map<r2, l_2> cache) {
        if (object instanceof l_2) {
            l_2 proxy = (l_2) object;
            // An object already attached to a Realm is rejected if its e_3 differs from the
            // target's. It is returned unchanged when its f.c matches, which is the string that
            // hashCode and equals compare as the Realm name.
            if (proxy.m().e != null) {
                q existingRealm = proxy.m().e;
                if (existingRealm.e_3 != realm.e_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (existingRealm.f.c.equals(realm.f.c)) {
                    return object;
                }
            }
        }
        q.c_2 objectContext = (q.c_2) q.l.get();
        // The cache maps each source object to its managed copy, so an object reached twice in one
        // copy operation yields one row, not two.
        l_2 cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (FirmwareVersion) cachedProxy;
        }
        FirmwareVersion realmObject = null;
        // canUpdate starts as the caller's flag and is cleared when the lookup below finds no row,
        // sending control to the create branch.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.m.h(FirmwareVersion.class);
            c3 schema = realm.m;
            schema.a();
            long pkColumnIndex = ((FirmwareVersionColumnInfo) schema.f.a(FirmwareVersion.class)).versionIndex;
            String value = object.realmGet$Version();
            long rowIndex = -1;
            // A null Version is looked up with table.c and a non-null one with table.d; either
            // returns -1 when no row matches.
            if (value == null) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, value);
            }
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.m(rowIndex);
                    c3 rowSchema = realm.m;
                    rowSchema.a();
                    c_2 rowColumnInfo = rowSchema.f.a(FirmwareVersion.class);
                    // Stages the realm, row and column info that r() copies into proxyState. The
                    // finally block calls objectContext.a() even if building the proxy throws.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = rowColumnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.emptyList();
                    realmObject = new FirmwareVersionProxy();
                    cache.put(object, (l_2) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        // The update path writes every field except Version. The row already matched on Version,
        // and realmSet$Version throws outside the proxyState.b path.
        if (canUpdate) {
            realmObject.realmSet$DataLength(object.realmGet$DataLength());
            realmObject.realmSet$DecodedDataLength(object.realmGet$DecodedDataLength());
            realmObject.realmSet$Data(object.realmGet$Data());
            realmObject.realmSet$Checksum(object.realmGet$Checksum());
        } else {
            l_2 cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (FirmwareVersion) cachedCopy;
            } else {
                // Version is passed to realm.i0 when the row is created, because the proxy's
                // Version setter will not take it afterwards. Only the other four fields are
                // copied next.
                realmObject = realm.i0(FirmwareVersion.class, object.realmGet$Version(), false, Collections.emptyList());
                cache.put(object, (l_2) realmObject);
                realmObject.realmSet$DataLength(object.realmGet$DataLength());
                realmObject.realmSet$DecodedDataLength(object.realmGet$DecodedDataLength());
                realmObject.realmSet$Data(object.realmGet$Data());
                realmObject.realmSet$Checksum(object.realmGet$Checksum());
            }
        }
        return realmObject;
    }

    public static FirmwareVersionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FirmwareVersionColumnInfo(schemaInfo);
    }

    /**
     * Returns null once currentDepth exceeds maxDepth. The cache keeps each copy with the depth at
     * which it was made. An object seen again at the same or a deeper depth returns the cached
     * copy as is. One reached at a shallower depth reuses that copy, records the smaller depth and
     * copies its fields again. For example, a first visit at depth 3 followed by one at depth 1
     * stores 1 and refills the copy.
     */
    public static FirmwareVersion createDetachedCopy(FirmwareVersion realmObject, int currentDepth, int maxDepth, Map<r2, l_2.a<r2>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        l_2.a<r2> cachedObject = cache.get(realmObject);
        FirmwareVersion unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FirmwareVersion();
            cache.put(realmObject, new l_2.a<r2>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (FirmwareVersion) cachedObject.b;
            } else {
                unmanagedObject = (FirmwareVersion) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        FirmwareVersion realmObjectSource = realmObject;
        FirmwareVersion realmObjectCopy = unmanagedObject;
        // The target is a plain FirmwareVersion, so Version is copied here as well, unlike in
        // copyOrUpdate.
        realmObjectCopy.realmSet$Version(realmObjectSource.realmGet$Version());
        realmObjectCopy.realmSet$DataLength(realmObjectSource.realmGet$DataLength());
        realmObjectCopy.realmSet$DecodedDataLength(realmObjectSource.realmGet$DecodedDataLength());
        realmObjectCopy.realmSet$Data(realmObjectSource.realmGet$Data());
        realmObjectCopy.realmSet$Checksum(realmObjectSource.realmGet$Checksum());
        return unmanagedObject;
    }

    // Returns the state that binds this proxy to its Realm row
    @Override
    public i2<?> m() {
        return proxyState;
    }

    // Binds this proxy to the object context of the thread that creates it
    @Override
    public void r() {
        // The early return keeps the first binding if r() is called again.
        if (this.proxyState != null) {
            return;
        }
        q.c_2 objectContext = (q.c_2) q.l.get();
        this.columnInfo = (FirmwareVersionColumnInfo) objectContext.c;
        this.proxyState = new i2<>(this);
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g_3 = objectContext.e;
    }


    public static String getTableName() {
        return "FirmwareVersion";
    }

    @Override
    public String toString() {
        // The getters below read from the row, so an invalid object is reported without touching
        // them.
        if (!v2.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FirmwareVersion = proxy[");
        stringBuilder.append("{Version:");
        stringBuilder.append(realmGet$Version() != null ? realmGet$Version() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{DataLength:");
        stringBuilder.append(realmGet$DataLength() != null ? realmGet$DataLength() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{DecodedDataLength:");
        stringBuilder.append(realmGet$DecodedDataLength() != null ? realmGet$DecodedDataLength() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{Data:");
        stringBuilder.append(realmGet$Data() != null ? realmGet$Data() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{Checksum:");
        // Checksum is an int, so it is appended directly with no null check.
        stringBuilder.append(realmGet$Checksum());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.e.f.c;
        String tableName = proxyState.c.c().k();
        long rowIndex = proxyState.c.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class comparison means a plain FirmwareVersion never equals a proxy, even one
        // with the same field values.
        if (o == null || FirmwareVersionProxy.class != o.getClass()) return false;

        FirmwareVersionProxy aFirmwareVersion = (FirmwareVersionProxy) o;

        String realmName = proxyState.e.f.c;
        String otherRealmName = aFirmwareVersion.proxyState.e.f.c;
        if ((realmName != null) ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.c.c().k();
        String otherTableName = aFirmwareVersion.proxyState.c.c().k();
        if ((tableName != null) ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getIndex() != aFirmwareVersion.proxyState.c.getIndex()) return false;

        return true;
    }


    @Override
    public String realmGet$Version() {
        proxyState.e.e();
        // The cast assumes the Version column holds strings, as declared in the static schema.
        return (java.lang.String) proxyState.c.n(columnInfo.versionIndex);
    }

    @Override
    public void realmSet$Version(String value) {
        // When proxyState.b is set, the call is ignored. Otherwise it calls proxyState.e.e() and
        // always throws, so Version can only be given when the row is created.
        if (proxyState.b) {
            return;
        } else {
            proxyState.e.e();
            throw new RealmException("Primary key field 'Version' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$DataLength() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.n(columnInfo.dataLengthIndex);
    }

    @Override
    public void realmSet$DataLength(String value) {
        // With proxyState.b set, the write happens only if proxyState.f is true, and goes through
        // the row's table: t for null, u for a value. Otherwise it writes to the row directly: e
        // for null, a for a value. The Data setters follow the same pattern.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            n_2 row = proxyState.c;
            if (value == null) {
                row.c().t(columnInfo.dataLengthIndex, row.getIndex(), true);
            } else {
                row.c().u(columnInfo.dataLengthIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.e(columnInfo.dataLengthIndex);
            } else {
                proxyState.c.a(columnInfo.dataLengthIndex, value);
            }
        }
    }

    @Override
    public String realmGet$DecodedDataLength() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.n(columnInfo.decodedDataLengthIndex);
    }

    @Override
    public void realmSet$DecodedDataLength(String value) {
        // Same two-path write as realmSet$DataLength, applied to the DecodedDataLength column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            n_2 row = proxyState.c;
            if (value == null) {
                row.c().t(columnInfo.decodedDataLengthIndex, row.getIndex(), true);
            } else {
                row.c().u(columnInfo.decodedDataLengthIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.e(columnInfo.decodedDataLengthIndex);
            } else {
                proxyState.c.a(columnInfo.decodedDataLengthIndex, value);
            }
        }
    }

    @Override
    public String realmGet$Data() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.n(columnInfo.dataIndex);
    }

    @Override
    public void realmSet$Data(String value) {
        // Same two-path write as realmSet$DataLength, applied to the Data column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            n_2 row = proxyState.c;
            if (value == null) {
                row.c().t(columnInfo.dataIndex, row.getIndex(), true);
            } else {
                row.c().u(columnInfo.dataIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.e(columnInfo.dataIndex);
            } else {
                proxyState.c.a(columnInfo.dataIndex, value);
            }
        }
    }

    @Override
    public int realmGet$Checksum() {
        proxyState.e.e();
        // The column is read as a long and narrowed to int by the cast, so only the low 32 bits
        // come back.
        return (int) proxyState.c.m(columnInfo.checksumIndex);
    }

    @Override
    public void realmSet$Checksum(int value) {
        // Same two-path write as the string setters, but with no null branch, since an int value
        // can never be null.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            n_2 row = proxyState.c;
            row.c().s(columnInfo.checksumIndex, row.getIndex(), value, true);
        } else {
            proxyState.e.e();
            proxyState.c.r(columnInfo.checksumIndex, value);
        }
    }

}
