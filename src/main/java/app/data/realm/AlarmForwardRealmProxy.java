/*
 * Binds the AlarmForward model to a database row. The static block registers a two-column schema
 * whose AlarmId column is the one searched by key, AlarmForwardColumnInfo resolves the column
 * indices, and each accessor reads or writes the bound row through proxyState. A proxy takes its
 * realm, row and column info from the shared BaseRealm.objectContext. copyOrUpdate fills that
 * context just before constructing a proxy and clears it afterwards, so initProxy has to run while
 * the context is set. copyOrUpdate moves a plain object into a realm, either by updating the row
 * that already holds its AlarmId or by creating a new row, and createDetachedCopy copies row
 * values back into a new plain AlarmForward. Equality and hashing depend on realm path, table and
 * row index, not on field values.
 */
package app.data.realm;

import app.data.realm.internal.ColumnInfo;
import app.data.realm.internal.RealmObjectProxy;
import app.data.realm.internal.Row;
import helper.RealmHelpers;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import se.dravavia.utforarapp.data.models.AlarmForward;

public class AlarmForwardRealmProxy extends AlarmForward implements RealmObjectProxy, AlarmForwardRealmInterface {

    static {
        // Two persisted properties and no computed ones; the array sizes must equal the entries
        // filled below, since the whole arrays are handed to nativeAddProperties.
        final long[] persistedProperties = new long[2];
        final long[] computedProperties = new long[0];
        // AlarmId passes true for both trailing flags and ColleagueId passes false for both;
        // AlarmId is the column copyOrUpdate searches when an update is requested.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("AlarmId", Property.a(RealmFieldType.STRING, false), true, true);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("ColleagueId", Property.a(RealmFieldType.STRING, false), false, false);
        // The schema name must stay "AlarmForward", because AlarmForwardColumnInfo looks the
        // object schema up by that string and getTableName returns it.
        final OsObjectSchemaInfo osObjectSchemaInfo = new OsObjectSchemaInfo("AlarmForward", null);
        OsObjectSchemaInfo.nativeAddProperties(osObjectSchemaInfo.e, persistedProperties, computedProperties);
        schemaInfo = osObjectSchemaInfo;
        final ArrayList<String> fieldNames = new ArrayList<>(2);
        fieldNames.add("AlarmId");
        fieldNames.add("ColleagueId");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices for this proxy's row, taken from objectContext in initProxy; every accessor
     * reads its index from here.
     */
    public AlarmForwardColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this proxy; null until initProxy runs.
     */
    public ProxyState<AlarmForward> proxyState;
    /**
     * Built once in the static block and shared by all instances.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    /**
     * Maps each AlarmForward property to its column index within one particular schema.
     */
    public static final class AlarmForwardColumnInfo extends ColumnInfo {
        public long alarmIdIndex;
        public long colleagueIdIndex;

        public AlarmForwardColumnInfo(final OsSchemaInfo osSchemaInfo) {
            // The 2 is the number of columns tracked, one per persisted property.
            super(2);
            final OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("AlarmForward");
            // Indices are looked up by property name, so these strings must match the names
            // registered in the static block.
            this.alarmIdIndex = getColumnIndex("AlarmId", objectSchemaInfo);
            this.colleagueIdIndex = getColumnIndex("ColleagueId", objectSchemaInfo);
        }

        @Override
        public final void copyColumnInfo(final ColumnInfo from, final ColumnInfo to) {
            // Both arguments are cast, so passing column info of another model throws
            // ClassCastException.
            final AlarmForwardColumnInfo source = (AlarmForwardColumnInfo)from;
            final AlarmForwardColumnInfo target = (AlarmForwardColumnInfo)to;
            target.alarmIdIndex = source.alarmIdIndex;
            target.colleagueIdIndex = source.colleagueIdIndex;
        }
    }

    public AlarmForwardRealmProxy() {
        // proxyState is dereferenced here, so it must already be set when this body runs; the
        // setters check proxyState.underConstruction to choose between the construction branch and
        // the normal write path.
        this.proxyState.setConstructionFinished();
    }

    @Override
    public ProxyState<?> getProxyState() {
        return this.proxyState;
    }

    @Override
    public void initProxy() {
        // A second call keeps the first realm and row instead of rereading the context, which may
        // have been cleared by then.
        if (this.proxyState != null) {
            return;
        }
        // Holds what copyOrUpdate or another creator stored just before constructing this proxy.
        final BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext)BaseRealm.objectContext.get();
        this.columnInfo = (AlarmForwardColumnInfo)objectContext.columnInfo;
        (this.proxyState = new ProxyState<AlarmForward>(this)).realm = objectContext.realm;
        this.proxyState.row = objectContext.row;
        this.proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        this.proxyState.excludeFields = objectContext.excludeFields;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$AlarmId() {
        // Every getter validates the realm before it reads its column from the bound row.
        this.proxyState.realm.checkIfValid();
        return (String)this.proxyState.row.getString(this.columnInfo.alarmIdIndex);
    }

    /**
     * Never stores the value: under construction it returns silently, and afterwards it throws. In
     * this file the key reaches a new row through the createObjectInternal call in copyOrUpdate.
     */
    @Override
    public void realmSet$AlarmId(final String value) {
        // the primary key can only be assigned while the object is under construction
        if (!this.proxyState.underConstruction) {
            throw RealmHelpers.createRealmException(this.proxyState.realm, "Primary key field 'AlarmId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ColleagueId() {
        this.proxyState.realm.checkIfValid();
        return (String)this.proxyState.row.getString(this.columnInfo.colleagueIdIndex);
    }

    /**
     * Two write paths. Under construction, the value is written by row index through the table
     * with a trailing true flag only when acceptDefaultValue is true, and is dropped otherwise.
     * After construction the setter validates the realm and writes through the row.
     */
    @Override
    public void realmSet$ColleagueId(final String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().t(this.columnInfo.colleagueIdIndex, row.getIndex(), true);
            }
            else {
                row.getTable().u(this.columnInfo.colleagueIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        // A null value clears the column instead of storing a string.
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.colleagueIdIndex);
            return;
        }
        this.proxyState.row.setString(this.columnInfo.colleagueIdIndex, value);
    }

    /**
     * Returns a managed AlarmForward for the source. Example with update true and AlarmId "A1": if
     * no row holds "A1", the lookup gives -1 and a new row keyed "A1" is created; if one does, a
     * proxy for that row is made and only ColleagueId is overwritten. The cache maps each source
     * to its copy, so a repeated source yields the same result.
     */
    public static AlarmForward copyOrUpdate(final Realm realm, final AlarmForward alarmForward, final boolean update, final Map<RealmModel3, RealmObjectProxy> cache) {
        AlarmForward result = null;
        if (alarmForward instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy)alarmForward;
            final BaseRealm baseRealm = proxy.getProxyState().realm;
            // A proxy without a realm falls through and is copied like a plain object.
            if(baseRealm != null) {
                // A managed object may not cross threads; one from the same thread and the same
                // realm file is returned unchanged because it already lives there.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                if (baseRealm.configuration.path.equals(realm.configuration.path)) {
                    return alarmForward;
                }
            }
        }
        // Fetched before the cache check, but it is filled and cleared only on the update path
        // where an existing row is found.
        final BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext)BaseRealm.objectContext.get();
        final RealmObjectProxy cachedRealmObject = cache.get(alarmForward);
        if (cachedRealmObject != null) {
            return (AlarmForward)cachedRealmObject;
        }
        // update2 starts as update and turns false when no row has this key, which turns the
        // update into a create.
        boolean update2 = update;
        if (update) {
            final Table table = realm.schema.getTable(AlarmForward.class);
            final RealmCache realmCache = realm.schema;
            realmCache.checkIndices();
            final long pkColumnIndex = ((AlarmForwardColumnInfo)realmCache.columnIndices.getColumnInfo(AlarmForward.class)).alarmIdIndex;
            final String primaryKeyValue = alarmForward.realmGet$AlarmId();
            long objKey;
            // A null key is searched with a call that takes only the column; a non-null key is
            // passed along with the column.
            if (primaryKeyValue == null) {
                objKey = table.c(pkColumnIndex);
            }
            else {
                objKey = table.d(pkColumnIndex, primaryKeyValue);
            }
            // -1 is treated as no matching row.
            if (objKey == -1L) {
                update2 = false;
            }
            else {
                try {
                    final UncheckedRow uncheckedRow = table.m(objKey);
                    final RealmCache realmCache2 = realm.schema;
                    realmCache2.checkIndices();
                    final ColumnInfo contextStorage =
                            realmCache2.columnIndices.getColumnInfo(AlarmForward.class);
                    // initProxy reads these fields, so they must be set before the proxy is
                    // constructed; acceptDefaultValue false makes setters called during
                    // construction store nothing.
                    objectContext.realm = realm;
                    objectContext.row = uncheckedRow;
                    objectContext.columnInfo = contextStorage;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = Collections.emptyList();
                    result = new AlarmForwardRealmProxy();
                    ((Map) cache).put(alarmForward, result);
                }
                finally {
                    // Cleared in finally so this row does not leak into the next proxy creation,
                    // even if construction throws.
                    objectContext.clear();
                }
            }
        }
        if (update2) {
            // Only the non-key field is copied, because the key already matches the found row.
            result.realmSet$ColleagueId(alarmForward.realmGet$ColleagueId());
        }
        else {
            final RealmObjectProxy cachedRealmObject2 = cache.get(alarmForward);
            if (cachedRealmObject2 != null) {
                result = (AlarmForward) cachedRealmObject2;
            }
            else {
                // Creates the row with the source's AlarmId as its key and no excluded fields, and
                // caches it before the remaining field is copied.
                result = realm.createObjectInternal(AlarmForward.class, alarmForward.realmGet$AlarmId(), false, Collections.emptyList());
                cache.put(alarmForward, (RealmObjectProxy)result);
                result.realmSet$ColleagueId(alarmForward.realmGet$ColleagueId());
            }
        }
        return result;
    }

    public static AlarmForwardColumnInfo createColumnInfo(final OsSchemaInfo osSchemaInfo) {
        return new AlarmForwardColumnInfo(osSchemaInfo);
    }

    /**
     * Copies row values into a new unmanaged AlarmForward, or returns null once currentDepth
     * exceeds maxDepth. The cache records the shallowest depth each source was copied at. A source
     * first copied at depth 3 and reached again at depth 1 has 1 < 3, so its copy is refilled and
     * minDepth becomes 1; reached again at depth 2 or deeper, the cached copy is returned as is.
     */
    public static AlarmForward createDetachedCopy(final AlarmForward alarmForward, final int currentDepth, final int maxDepth, final Map<RealmModel3, RealmObjectProxy.CacheData<RealmModel3>> cache) {
        if (currentDepth <= maxDepth) {
            final RealmObjectProxy.CacheData<RealmModel3> cacheData = (RealmObjectProxy.CacheData<RealmModel3>)cache.get(alarmForward);
            AlarmForward alarmForward2;
            if (cacheData == null) {
                alarmForward2 = new AlarmForward();
                // Cached before its fields are filled, so later lookups of the same source reuse
                // this object.
                cache.put(alarmForward, new RealmObjectProxy.CacheData(currentDepth, alarmForward2));
            }
            else {
                if (currentDepth >= cacheData.minDepth) {
                    return (AlarmForward)cacheData.object;
                }
                alarmForward2 = (AlarmForward)cacheData.object;
                cacheData.minDepth = currentDepth;
            }
            alarmForward2.realmSet$AlarmId(alarmForward.realmGet$AlarmId());
            alarmForward2.realmSet$ColleagueId(alarmForward.realmGet$ColleagueId());
            return alarmForward2;
        }
        return null;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * realm file, whatever their field values; the classes must match exactly, so a plain
     * AlarmForward never equals a proxy.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AlarmForwardRealmProxy.class != o.getClass()) {
            return false;
        }
        final AlarmForwardRealmProxy aForward = (AlarmForwardRealmProxy)o;
        final String path = this.proxyState.realm.configuration.path;
        final String otherPath = aForward.proxyState.realm.configuration.path;
        // A null path matches only another null path; the table check below works the same way.
        if ((path != null) ? !path.equals(otherPath) : (otherPath != null)) {
            return false;
        }
        final String tableName = this.proxyState.row.getTable().k();
        final String otherTableName = aForward.proxyState.row.getTable().k();
        if ((tableName != null) ? !tableName.equals(otherTableName) : (otherTableName != null)) {
            return false;
        }
        final long index = this.proxyState.row.getIndex();
        return index == aForward.proxyState.row.getIndex();
    }

    @Override
    public int hashCode() {
        // Uses the same three inputs as equals, so equal proxies hash alike.
        final String realmName = this.proxyState.realm.configuration.path;
        final String tableName = this.proxyState.row.getTable().k();
        final long index = this.proxyState.row.getIndex();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XORing the index with itself shifted right 32 folds its high and low halves into one
        // int; for index 5 the high half is 0 and the term is 5.
        result = 31 * result + (int)(index ^ index >>> 32);
        return result;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // Only a valid proxy reads its fields, and a null field prints as the text null.
        if (RealmObjectUtils.isValid(this)) {
            final StringBuilder sb = RealmHelpers.newBuilderWith("AlarmForward = proxy[", "{AlarmId:");
            RealmHelpers.appendFourStrings(sb, (realmGet$AlarmId() != null) ? realmGet$AlarmId() : "null", "}", ",", "{ColleagueId:");
            return RealmHelpers.appendThree(sb, (realmGet$ColleagueId() != null) ? realmGet$ColleagueId() : "null", "}", "]");
        }
        return "Invalid object";
    }

    /**
     * Matches the schema name registered in the static block.
     */
    public static String getTableName() {
        return "AlarmForward";
    }
}
