/*
 * Maps the NextPlannedVisitInfo model onto a Realm table of four columns: the string primary key
 * ID, the DATE column DateTime, and the strings VisitName and Personnel. The static block
 * registers that schema, NextPlannedVisitInfoColumnInfo turns the column names into indexes, and
 * r() copies those indexes plus the row and flags out of the q.c_2 object in q.l. The getters then
 * read, and the setters other than realmSet$ID write, the row proxyState.c at the columnInfo
 * indexes. copyOrUpdate writes an unmanaged object into a j2 realm, reusing the row with the same
 * ID when asked and when one exists. createDetachedCopy builds a plain NextPlannedVisitInfo from a
 * managed one through a depth-aware cache.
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
import java.util.Date;
import java.util.List;
import java.util.Map;

import se.dravavia.utforarapp.data.models.NextPlannedVisitInfo;

@SuppressWarnings("all")
public class NextPlannedVisitInfoRealmProxy extends NextPlannedVisitInfo
        implements g.b.c4.l_2, VisitRealmInterface2 {
    /**
     * Filled by r() from the context's c field; every accessor indexes the row with it.
     */
    public NextPlannedVisitInfoColumnInfo columnInfo;
    /**
     * Stays null until r() runs, and r() never replaces it once set.
     */
    public i2<NextPlannedVisitInfo> proxyState;
    /**
     * Written once, at the end of the static block.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // Registers four properties in this order: ID, DateTime, VisitName and Personnel, with no
        // computed properties.
        long[] persistedProperties = new long[4];
        long[] computedProperties = new long[0];
        // ID is the primary key
        persistedProperties[0] = Property.nativeCreatePersistedProperty("ID",
                Property.a(RealmFieldType.STRING, false), true, true);
        // DateTime is the only DATE column, so its accessors use different row calls from the
        // string ones.
        persistedProperties[1] = Property.nativeCreatePersistedProperty("DateTime",
                Property.a(RealmFieldType.DATE, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("VisitName",
                Property.a(RealmFieldType.STRING, false), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("Personnel",
                Property.a(RealmFieldType.STRING, false), false, false);
        // The same "NextPlannedVisitInfo" string is returned by getTableName() and looked up by
        // the column info class; keep all three in step.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("NextPlannedVisitInfo", null);
        OsObjectSchemaInfo.nativeAddProperties(info.e, persistedProperties, computedProperties);
        schemaInfo = info;
        List<String> fieldNames = new ArrayList<>(4);
        fieldNames.add("ID");
        fieldNames.add("DateTime");
        fieldNames.add("VisitName");
        fieldNames.add("Personnel");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Resolves each of the four column indexes by name with b(), so the names here must match the
     * static block; super(4) matches the count.
     */
    public static final class NextPlannedVisitInfoColumnInfo
            extends g.b.c4.c_2 {
        public long idIndex;
        public long dateTimeIndex;
        public long visitNameIndex;
        public long personnelIndex;

        public NextPlannedVisitInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("NextPlannedVisitInfo");
            this.idIndex = b("ID", objectSchemaInfo);
            this.dateTimeIndex = b("DateTime", objectSchemaInfo);
            this.visitNameIndex = b("VisitName", objectSchemaInfo);
            this.personnelIndex = b("Personnel", objectSchemaInfo);
        }

        /**
         * Copies all four indexes from src to dst, casting both, so passing any other c_2 subtype
         * throws ClassCastException.
         */
        @Override
        public final void c(g.b.c4.c_2 src, g.b.c4.c_2 dst) {
            final NextPlannedVisitInfoColumnInfo srcInfo = (NextPlannedVisitInfoColumnInfo) src;
            final NextPlannedVisitInfoColumnInfo dstInfo = (NextPlannedVisitInfoColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.dateTimeIndex = srcInfo.dateTimeIndex;
            dstInfo.visitNameIndex = srcInfo.visitNameIndex;
            dstInfo.personnelIndex = srcInfo.personnelIndex;
        }
    }

    /**
     * Reads the indexes for "NextPlannedVisitInfo" out of the given schema.
     */
    public static NextPlannedVisitInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NextPlannedVisitInfoColumnInfo(schemaInfo);
    }

    public NextPlannedVisitInfoRealmProxy() {
        proxyState.c();
    }

    /**
     * A null source or a depth past maxDepth yields null; with maxDepth 1, a call at depth 2
     * returns null without a cache lookup.
     */
    public static NextPlannedVisitInfo createDetachedCopy(NextPlannedVisitInfo realmObject, int currentDepth, int maxDepth, Map<r2, g.b.c4.l_2.a<r2>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        g.b.c4.l_2.a<r2> cached = cache.get(realmObject);
        final NextPlannedVisitInfo standaloneObject;

        if (cached == null) {
            standaloneObject = new NextPlannedVisitInfo();
            // The entry stores the depth of this first copy, later read back as a, with the copy
            // itself as b.
            cache.put(realmObject, new g.b.c4.l_2.a<>(currentDepth, standaloneObject));
        } else {
            // Reached again at the same or a deeper level, the existing copy is returned
            // untouched; reached at a shallower level, e.g. cached at 3 and now at 1, the copy is
            // refilled below and a becomes 1.
            if (currentDepth >= cached.a) {
                return (NextPlannedVisitInfo) cached.b;
            }
            standaloneObject = (NextPlannedVisitInfo) cached.b;
            cached.a = currentDepth;
        }
        // ID is copied here as well, since the target is a standalone model rather than a proxy.
        standaloneObject.realmSet$ID(realmObject.realmGet$ID());
        standaloneObject.realmSet$DateTime(realmObject.realmGet$DateTime());
        standaloneObject.realmSet$VisitName(realmObject.realmGet$VisitName());
        standaloneObject.realmSet$Personnel(realmObject.realmGet$Personnel());
        return standaloneObject;
    }

    /**
     * Returns a managed NextPlannedVisitInfo for newObject: the input itself when it already lives
     * in this realm, a cached proxy, the existing row with the same ID when shouldUpdate finds
     * one, or a freshly inserted row.
     */
    public static NextPlannedVisitInfo copyOrUpdate(j2 realm, NextPlannedVisitInfo newObject, boolean shouldUpdate, Map<r2, g.b.c4.l_2> cache) {

        // An object already managed by this Realm is returned as it is
        if (newObject instanceof g.b.c4.l_2) {
            g.b.c4.l_2 proxy = (g.b.c4.l_2) newObject;
            if (proxy.m().e != null) {
                q otherRealm = proxy.m().e;
                // Objects tied to a realm with a different e_3 are rejected with
                // IllegalArgumentException before any lookup.
                if (otherRealm.e_3 != realm.e_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal f.c strings, the realm name also used by hashCode and equals, mean nothing
                // needs copying.
                if (otherRealm.f.c.equals(realm.f.c)) {
                    return newObject;
                }
            }
        }

        // Only the branch that finds an existing row fills this context.
        q.c_2 ctx = (q.c_2) q.l.get();
        g.b.c4.l_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NextPlannedVisitInfo) cachedRealmObject;
        }
        NextPlannedVisitInfo realmObject = null;
        boolean canUpdate = shouldUpdate;
        if (canUpdate) {
            Table table = realm.m.h(NextPlannedVisitInfo.class);
            c3 schema = realm.m;
            schema.a();
            // The primary key column comes from the column info; a null ID is looked up with
            // table.c and a non-null one with table.d.
            long pkColumnIndex = ((NextPlannedVisitInfoColumnInfo) schema.f.a(NextPlannedVisitInfo.class)).idIndex;
            String primaryKey = newObject.realmGet$ID();
            long rowIndex;
            if (primaryKey == null) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, primaryKey);
            }
            // -1 means no row holds this ID, e.g. a first save of a new visit, so the code falls
            // through to insertion.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.m(rowIndex);
                    c3 rowSchema = realm.m;
                    rowSchema.a();
                    g.b.c4.c_2 rowColumnInfo = rowSchema.f.a(NextPlannedVisitInfo.class);
                    List<String> excludeFields = Collections.emptyList();
                    // r() reads exactly these fields, so they must be set before the proxy
                    // constructor runs.
                    ctx.a = realm;
                    ctx.b = row;
                    ctx.c = rowColumnInfo;
                    ctx.d = false;
                    ctx.e = excludeFields;
                    realmObject = new NextPlannedVisitInfoRealmProxy();
                    ((Map) cache).put(newObject, realmObject);
                } finally {
                    // Called in finally, so ctx.a() runs whether or not building the proxy throws.
                    ctx.a();
                }
            }
        }
        // ID is left alone: the row was found by it, and setting it here would reach realmSet$ID.
        if (canUpdate) {
            realmObject.realmSet$DateTime(newObject.realmGet$DateTime());
            realmObject.realmSet$VisitName(newObject.realmGet$VisitName());
            realmObject.realmSet$Personnel(newObject.realmGet$Personnel());
        } else {
            g.b.c4.l_2 cachedCopy = cache.get(newObject);
            if (cachedCopy != null) {
                realmObject = (NextPlannedVisitInfo) cachedCopy;
            } else {
                // The row is created with the input's ID as key, cached, and only then are the
                // other three fields copied.
                realmObject = realm.i0(NextPlannedVisitInfo.class, newObject.realmGet$ID(), false, Collections.emptyList());
                cache.put(newObject, (g.b.c4.l_2) realmObject);
                realmObject.realmSet$DateTime(newObject.realmGet$DateTime());
                realmObject.realmSet$VisitName(newObject.realmGet$VisitName());
                realmObject.realmSet$Personnel(newObject.realmGet$Personnel());
            }
        }
        return realmObject;
    }

    /**
     * Must match the name given to OsObjectSchemaInfo in the static block.
     */
    public static String getTableName() {
        return "NextPlannedVisitInfo";
    }

    /**
     * When proxyState.c.v(dateTimeIndex) is true the getter returns null and never calls t.
     */
    public Date realmGet$DateTime() {
        proxyState.e.e();
        if (proxyState.c.v(columnInfo.dateTimeIndex)) {
            return null;
        }
        return proxyState.c.t(columnInfo.dateTimeIndex);
    }

    /**
     * Same two paths as the string setters, but a Date goes through q(...) on the row's c()
     * object, or x(...) on the row itself.
     */
    public void realmSet$DateTime(Date value) {
        if (proxyState.b) {
            if (proxyState.f) {
                g.b.c4.n_2 row = proxyState.c;
                if (null == value) {
                    row.c().t(columnInfo.dateTimeIndex, row.getIndex(), true);
                } else {
                    row.c().q(columnInfo.dateTimeIndex, row.getIndex(), value, true);
                }
            }
            // This return keeps the direct-write path below from also running when proxyState.b is
            // true.
            return;
        }
        proxyState.e.e();
        if (null == value) {
            proxyState.c.e(columnInfo.dateTimeIndex);
        } else {
            proxyState.c.x(columnInfo.dateTimeIndex, value);
        }
    }
    
    /**
     * Reads the primary key column after proxyState.e.e(), as every getter here does.
     */
    public String realmGet$ID() {
        proxyState.e.e();
        return proxyState.c.n(columnInfo.idIndex);
    }

    /**
     * Throws whenever proxyState.b is false; rows get their ID only as the key passed to realm.i0
     * in copyOrUpdate.
     */
    public void realmSet$ID(String value) {
        // The primary key may only be set while the object is under construction
        if (!proxyState.b) {
            throw RealmHelpers.createRealmException(proxyState.e, "Primary key field 'ID' cannot be changed after object was created.");
        }
    }

    public String realmGet$Personnel() {
        proxyState.e.e();
        return proxyState.c.n(columnInfo.personnelIndex);
    }

    /**
     * With proxyState.b true, the write goes through the row's c() object only when proxyState.f
     * is true; otherwise e() runs and the row takes e(index) for null or a(index, value).
     */
    public void realmSet$Personnel(String value) {
        if (proxyState.b) {
            if (proxyState.f) {
                g.b.c4.n_2 row = proxyState.c;
                if (null == value) {
                    row.c().t(columnInfo.personnelIndex, row.getIndex(), true);
                } else {
                    row.c().u(columnInfo.personnelIndex, row.getIndex(), value, true);
                }
            }
            return;
        }
        proxyState.e.e();
        if (null == value) {
            proxyState.c.e(columnInfo.personnelIndex);
        } else {
            proxyState.c.a(columnInfo.personnelIndex, value);
        }
    }

    public String realmGet$VisitName() {
        proxyState.e.e();
        return proxyState.c.n(columnInfo.visitNameIndex);
    }

    /**
     * Same write paths as realmSet$Personnel, at visitNameIndex.
     */
    public void realmSet$VisitName(String value) {
        if (proxyState.b) {
            if (proxyState.f) {
                g.b.c4.n_2 row = proxyState.c;
                if (null == value) {
                    row.c().t(columnInfo.visitNameIndex, row.getIndex(), true);
                } else {
                    row.c().u(columnInfo.visitNameIndex, row.getIndex(), value, true);
                }
            }
            return;
        }
        proxyState.e.e();
        if (null == value) {
            proxyState.c.e(columnInfo.visitNameIndex);
        } else {
            proxyState.c.a(columnInfo.visitNameIndex, value);
        }
    }

    /**
     * Copies the context's c into columnInfo and its a, b, d and e into proxyState.e, c, f and
     * g_3; the early return keeps a second call from replacing them.
     */
    @Override
    public void r() {
        if (proxyState != null) return;

        final q.c_2 context = (q.c_2) q.l.get();
        this.columnInfo = (NextPlannedVisitInfoColumnInfo) context.c;
        this.proxyState = new i2<NextPlannedVisitInfo>(this);
        this.proxyState.e = context.a;
        this.proxyState.c = context.b;
        this.proxyState.f = context.d;
        this.proxyState.g_3 = context.e;
    }

    /**
     * copyOrUpdate reads m().e on incoming objects to decide whether they already belong to the
     * target realm.
     */
    @Override
    public i2<?> m() {
        return proxyState;
    }

    /**
     * An object failing v2.isValid gets the fixed text; otherwise DateTime goes through
     * appendObjectAndStrings because its value is a Date or the text "null", and each getter runs
     * twice per field.
     */
    @Override
    public String toString() {
        if (!v2.isValid(this)) return "Invalid object";

        StringBuilder stringBuilder = RealmHelpers.newBuilderWith("NextPlannedVisitInfo = proxy[", "{ID:");
        RealmHelpers.appendFourStrings(stringBuilder, (null != realmGet$ID() ? realmGet$ID() : "null"), "}", ",", "{DateTime:");
        RealmHelpers.appendObjectAndStrings(stringBuilder, (null != realmGet$DateTime() ? realmGet$DateTime() : "null"), "}", ",", "{VisitName:");
        RealmHelpers.appendFourStrings(stringBuilder, (null != realmGet$VisitName() ? realmGet$VisitName() : "null"), "}", ",", "{Personnel:");
        return RealmHelpers.appendThree(stringBuilder, (null != realmGet$Personnel() ? realmGet$Personnel() : "null"), "}", "]");
    }

    /**
     * Standard 17/31 mix of realm name, table name and folded row index: with hashes R and T and
     * index 5 the result is ((527 + R) * 31 + T) * 31 + 5, in int arithmetic.
     */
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

    /**
     * Two proxies are equal when they are the same exact class, name the same realm and table
     * (null-safe), and sit on the same row index, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || o.getClass() != NextPlannedVisitInfoRealmProxy.class) return false;

        NextPlannedVisitInfoRealmProxy other = (NextPlannedVisitInfoRealmProxy) o;

        String realmName = proxyState.e.f.c;
        String otherRealmName = other.proxyState.e.f.c;
        if ((realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null))
            return false;

        String tableName = proxyState.c.c().k();
        String otherTableName = other.proxyState.c.c().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        return this.proxyState.c.getIndex() == other.proxyState.c.getIndex();
    }
}
