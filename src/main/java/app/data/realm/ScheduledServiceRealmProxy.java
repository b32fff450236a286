/*
 * Binds the ScheduledService model to a database row with seven columns: five strings, including
 * the key column ID, a boolean AutoJournal and an int ItemCount. The static block builds the
 * schema, ScheduledServiceColumnInfo resolves each column index, and each getter checks the realm
 * before it reads the bound row through proxyState. A proxy takes its realm, row and column info
 * from the shared BaseRealm.objectContext, which copyOrUpdate fills before constructing a proxy
 * and clears afterwards. copyOrUpdate moves a plain object into a realm, by updating the row with
 * the same ID or by creating a new row, and createDetachedCopy copies a row back into a plain
 * ScheduledService.
 */
package app.data.realm;

import app.data.realm.internal.ColumnInfo;
import app.data.realm.internal.RealmObjectProxy;
import app.data.realm.internal.Row;
import helper.RealmHelpers;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import se.dravavia.utforarapp.data.models.ScheduledService;

public class ScheduledServiceRealmProxy extends ScheduledService implements RealmObjectProxy, ScheduledServiceRealmInterface
{
    static {
        // The 7 matches the seven properties added below.
        final OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("ScheduledService", 7, 0);
        // ID alone passes true for its first two flags; it is the column copyOrUpdate searches
        // when updating.
        builder.c("ID", RealmFieldType.STRING, true, true, false);
        builder.c("Type", RealmFieldType.STRING, false, false, false);
        builder.c("SubType", RealmFieldType.STRING, false, false, false);
        builder.c("ServiceID", RealmFieldType.STRING, false, false, false);
        builder.c("ServiceName", RealmFieldType.STRING, false, false, false);
        // Only AutoJournal and ItemCount, which back the primitive boolean and int accessors, pass
        // true as the last flag.
        builder.c("AutoJournal", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("ItemCount", RealmFieldType.INTEGER, false, false, true);
        // Finishing the builder yields the schema that schemaInfo shares across all instances.
        final OsObjectSchemaInfo osObjectSchemaInfo = builder.d();
        schemaInfo = osObjectSchemaInfo;
        // Field names are collected in the same order as the schema properties.
        final ArrayList<String> fieldNames = RealmHelpers.listOfFour(7, "ID", "Type", "SubType", "ServiceID");
        fieldNames.add("ServiceName");
        fieldNames.add("AutoJournal");
        fieldNames.add("ItemCount");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices used by every accessor; initProxy sets them from objectContext.
     */
    public ScheduledServiceColumnInfo columnInfo;
    /**
     * Realm, row and construction flags; null until initProxy runs.
     */
    public ProxyState<ScheduledService> proxyState;
    public static final OsObjectSchemaInfo schemaInfo;

    /**
     * Resolves the column index of each ScheduledService property within one given schema.
     */
    public static final class ScheduledServiceColumnInfo extends ColumnInfo {
        public long idIndex;
        public long typeIndex;
        public long subTypeIndex;
        public long serviceIdIndex;
        public long serviceNameIndex;
        public long autoJournalIndex;
        public long itemCountIndex;

        public ScheduledServiceColumnInfo(final OsSchemaInfo osSchemaInfo) {
            // 7 is the number of columns tracked, one per persisted property.
            super(7);
            // Indices are looked up by name, so the schema name and each property string must
            // match those registered in the static block.
            final OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("ScheduledService");
            this.idIndex = getColumnIndex("ID", objectSchemaInfo);
            this.typeIndex = getColumnIndex("Type", objectSchemaInfo);
            this.subTypeIndex = getColumnIndex("SubType", objectSchemaInfo);
            this.serviceIdIndex = getColumnIndex("ServiceID", objectSchemaInfo);
            this.serviceNameIndex = getColumnIndex("ServiceName", objectSchemaInfo);
            this.autoJournalIndex = getColumnIndex("AutoJournal", objectSchemaInfo);
            this.itemCountIndex = getColumnIndex("ItemCount", objectSchemaInfo);
        }

        @Override
        public final void copyColumnInfo(final ColumnInfo from, final ColumnInfo to) {
            // Both arguments are cast, so column info of another model throws ClassCastException;
            // all seven indices are copied so the target describes every column.
            final ScheduledServiceColumnInfo source = (ScheduledServiceColumnInfo)from;
            final ScheduledServiceColumnInfo target = (ScheduledServiceColumnInfo)to;
            target.idIndex = source.idIndex;
            target.typeIndex = source.typeIndex;
            target.subTypeIndex = source.subTypeIndex;
            target.serviceIdIndex = source.serviceIdIndex;
            target.serviceNameIndex = source.serviceNameIndex;
            target.autoJournalIndex = source.autoJournalIndex;
            target.itemCountIndex = source.itemCountIndex;
        }
    }

    public ScheduledServiceRealmProxy() {
        // Dereferences proxyState, so it must already be set when this body runs; the setters
        // branch on underConstruction to decide how to write.
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed ScheduledService for the source. With update true and ID "S1": if no row
     * holds "S1", a new row is created with that key; otherwise a proxy for the existing row is
     * made and all six non-key fields are overwritten, including AutoJournal and ItemCount even
     * when they hold false and 0.
     */
    public static ScheduledService copyOrUpdate(final Realm realm, final ScheduledService scheduledService, final boolean update, final Map<RealmModel3, RealmObjectProxy> cache) {
        ScheduledService result = null;
        if (scheduledService instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy)scheduledService;
            final BaseRealm baseRealm = proxy.getProxyState().realm;
            // A proxy without a realm is copied like a plain object.
            if(baseRealm != null) {
                // Cross-thread copies are rejected; an object already in this realm file is
                // returned as is rather than copied onto itself.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                if (baseRealm.configuration.path.equals(realm.configuration.path)) {
                    return scheduledService;
                }
            }
        }
        final BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext)BaseRealm.objectContext.get();
        // A source copied earlier in the same operation returns its earlier copy.
        final RealmObjectProxy cachedRealmObject = cache.get(scheduledService);
        if (cachedRealmObject != null) {
            return (ScheduledService)cachedRealmObject;
        }
        // Becomes false when no row has this ID, so an update request then creates a new row.
        boolean update2 = update;
        if (update) {
            final Table table = realm.schema.getTable(ScheduledService.class);
            final RealmCache realmCache = realm.schema;
            realmCache.checkIndices();
            final long pkColumnIndex = ((ScheduledServiceColumnInfo)realmCache.columnIndices.getColumnInfo(ScheduledService.class)).idIndex;
            final String primaryKeyValue = scheduledService.realmGet$ID();
            long objKey;
            // Null and non-null keys are searched with different table calls; a result of -1 means
            // no match.
            if (primaryKeyValue == null) {
                objKey = table.c(pkColumnIndex);
            }
            else {
                objKey = table.d(pkColumnIndex, primaryKeyValue);
            }
            if (objKey == -1L) {
                update2 = false;
            }
            else {
                try {
                    // initProxy reads these context fields, so they must be set before the proxy
                    // is constructed; acceptDefaultValue false makes setters run during
                    // construction store nothing.
                    objectContext.realm = realm;
                    objectContext.row = table.m(objKey);
                    final RealmCache realmCache2 = realm.schema;
                    realmCache2.checkIndices();
                    final ColumnInfo contextStorage =
                            realmCache2.columnIndices.getColumnInfo(ScheduledService.class);
                    objectContext.columnInfo = contextStorage;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = Collections.emptyList();
                    result = new ScheduledServiceRealmProxy();
                    ((Map) cache).put(scheduledService, result);
                }
                finally {
                    // Cleared even if construction throws, so the next proxy created does not pick
                    // up this row.
                    objectContext.clear();
                }
            }
        }
        if (update2) {
            // Every field except ID is copied onto the found row, because ID already matches.
            result.realmSet$Type(scheduledService.realmGet$Type());
            result.realmSet$SubType(scheduledService.realmGet$SubType());
            result.realmSet$ServiceID(scheduledService.realmGet$ServiceID());
            result.realmSet$ServiceName(scheduledService.realmGet$ServiceName());
            result.realmSet$AutoJournal(scheduledService.realmGet$AutoJournal());
            result.realmSet$ItemCount(scheduledService.realmGet$ItemCount());
        }
        else {
            final RealmObjectProxy cachedRealmObject2 = cache.get(scheduledService);
            if (cachedRealmObject2 != null) {
                result = (ScheduledService) cachedRealmObject2;
            }
            else {
                // The new row gets the source's ID at creation, since realmSet$ID never stores a
                // value, and it is cached before the other fields are copied.
                result = realm.createObjectInternal(ScheduledService.class, scheduledService.realmGet$ID(), false, Collections.emptyList());
                cache.put(scheduledService, (RealmObjectProxy)result);
                result.realmSet$Type(scheduledService.realmGet$Type());
                result.realmSet$SubType(scheduledService.realmGet$SubType());
                result.realmSet$ServiceID(scheduledService.realmGet$ServiceID());
                result.realmSet$ServiceName(scheduledService.realmGet$ServiceName());
                result.realmSet$AutoJournal(scheduledService.realmGet$AutoJournal());
                result.realmSet$ItemCount(scheduledService.realmGet$ItemCount());
            }
        }
        return result;
    }

    public static ScheduledServiceColumnInfo createColumnInfo(final OsSchemaInfo osSchemaInfo) {
        return new ScheduledServiceColumnInfo(osSchemaInfo);
    }

    /**
     * Returns null when the source is null or when currentDepth exceeds maxDepth.
     * cacheData.minDepth holds the shallowest depth the source was copied at. Reached at depth 2
     * after a copy at depth 4, the copy is refilled and minDepth becomes 2; reached at depth 4 or
     * deeper, it is returned unchanged.
     */
    public static ScheduledService createDetachedCopy(final ScheduledService scheduledService, final int currentDepth, final int maxDepth, final Map<RealmModel3, RealmObjectProxy.CacheData<RealmModel3>> cache) {
        if (currentDepth <= maxDepth && scheduledService != null) {
            final RealmObjectProxy.CacheData<RealmModel3> cacheData = (RealmObjectProxy.CacheData<RealmModel3>)cache.get(scheduledService);
            ScheduledService scheduledService2;
            if (cacheData == null) {
                scheduledService2 = new ScheduledService();
                cache.put(scheduledService, new RealmObjectProxy.CacheData(currentDepth, scheduledService2));
            }
            else {
                if (currentDepth >= cacheData.minDepth) {
                    return (ScheduledService)cacheData.object;
                }
                scheduledService2 = (ScheduledService)cacheData.object;
                cacheData.minDepth = currentDepth;
            }
            // Unlike the managed path in copyOrUpdate, the detached copy also receives ID.
            scheduledService2.realmSet$ID(scheduledService.realmGet$ID());
            scheduledService2.realmSet$Type(scheduledService.realmGet$Type());
            scheduledService2.realmSet$SubType(scheduledService.realmGet$SubType());
            scheduledService2.realmSet$ServiceID(scheduledService.realmGet$ServiceID());
            scheduledService2.realmSet$ServiceName(scheduledService.realmGet$ServiceName());
            scheduledService2.realmSet$AutoJournal(scheduledService.realmGet$AutoJournal());
            scheduledService2.realmSet$ItemCount(scheduledService.realmGet$ItemCount());
            return scheduledService2;
        }
        return null;
    }

    @Override
    public ProxyState<?> getProxyState() {
        return this.proxyState;
    }

    @Override
    public void initProxy() {
        // Does nothing when already initialized, so the first context read stays in effect.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that copyOrUpdate or another creator filled just before constructing
        // this proxy.
        final BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext)BaseRealm.objectContext.get();
        this.columnInfo = (ScheduledServiceColumnInfo)objectContext.columnInfo;
        (this.proxyState = new ProxyState<ScheduledService>(this)).realm = objectContext.realm;
        this.proxyState.row = objectContext.row;
        this.proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        this.proxyState.excludeFields = objectContext.excludeFields;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ID() {
        // Getters validate the realm before reading the row at their column index.
        this.proxyState.realm.checkIfValid();
        return (String)this.proxyState.row.getString(this.columnInfo.idIndex);
    }

    /**
     * Never stores the value: it returns silently while under construction and throws afterwards,
     * so in this file a key reaches a row through createObjectInternal.
     */
    @Override
    public void realmSet$ID(final String value) {
        // the primary key can only be assigned while the object is under construction
        if (!this.proxyState.underConstruction) {
            throw RealmHelpers.createRealmException(this.proxyState.realm, "Primary key field 'ID' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Type() {
        this.proxyState.realm.checkIfValid();
        return (String)this.proxyState.row.getString(this.columnInfo.typeIndex);
    }

    /**
     * Under construction, the value is written by row index with a trailing true flag only when
     * acceptDefaultValue is true, and is ignored otherwise; after construction the setter
     * validates the realm and writes through the row.
     */
    @Override
    public void realmSet$Type(final String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().t(this.columnInfo.typeIndex, row.getIndex(), true);
            }
            else {
                row.getTable().u(this.columnInfo.typeIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        // Null clears the column rather than storing a string.
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.typeIndex);
            return;
        }
        this.proxyState.row.setString(this.columnInfo.typeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$SubType() {
        this.proxyState.realm.checkIfValid();
        return (String)this.proxyState.row.getString(this.columnInfo.subTypeIndex);
    }

    /**
     * Same two-path write as realmSet$Type, against subTypeIndex.
     */
    @Override
    public void realmSet$SubType(final String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().t(this.columnInfo.subTypeIndex, row.getIndex(), true);
            }
            else {
                row.getTable().u(this.columnInfo.subTypeIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.subTypeIndex);
            return;
        }
        this.proxyState.row.setString(this.columnInfo.subTypeIndex, value);
    }

    @Override
    public String realmGet$ServiceID() {
        this.proxyState.realm.checkIfValid();
        return (String)this.proxyState.row.getString(this.columnInfo.serviceIdIndex);
    }

    /**
     * Same two-path write for serviceIdIndex; after construction a null value becomes setNull.
     */
    @Override
    public void realmSet$ServiceID(final String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().t(this.columnInfo.serviceIdIndex, row.getIndex(), true);
            }
            else {
                row.getTable().u(this.columnInfo.serviceIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.serviceIdIndex);
            return;
        }
        this.proxyState.row.setString(this.columnInfo.serviceIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ServiceName() {
        this.proxyState.realm.checkIfValid();
        return (String)this.proxyState.row.getString(this.columnInfo.serviceNameIndex);
    }

    /**
     * Same two-path write for serviceNameIndex.
     */
    @Override
    public void realmSet$ServiceName(final String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().t(this.columnInfo.serviceNameIndex, row.getIndex(), true);
            }
            else {
                row.getTable().u(this.columnInfo.serviceNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.serviceNameIndex);
            return;
        }
        this.proxyState.row.setString(this.columnInfo.serviceNameIndex, value);
    }

    @Override
    public boolean realmGet$AutoJournal() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.autoJournalIndex);
    }

    /**
     * Primitive, so there is no null branch; under construction the write still happens only when
     * acceptDefaultValue is true.
     */
    @Override
    public void realmSet$AutoJournal(final boolean value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            row.getTable().p(this.columnInfo.autoJournalIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setBoolean(this.columnInfo.autoJournalIndex, value);
    }

    /**
     * The column is read as a long and narrowed to int, which keeps only the low 32 bits: a stored
     * 4294967301 (2^32 + 5) comes back as 5.
     */
    @Override
    public int realmGet$ItemCount() {
        this.proxyState.realm.checkIfValid();
        return (int)this.proxyState.row.getLong(this.columnInfo.itemCountIndex);
    }

    /**
     * The int is widened to long when written after construction, and widening then narrowing
     * loses nothing for an int value.
     */
    @Override
    public void realmSet$ItemCount(final int value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            row.getTable().s(this.columnInfo.itemCountIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.itemCountIndex, (long)value);
    }

    /**
     * Equal when both proxies point at the same row index of the same table in the same realm
     * file; field values are not compared, and the classes must match exactly.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ScheduledServiceRealmProxy.class != o.getClass()) {
            return false;
        }
        final ScheduledServiceRealmProxy aScheduled = (ScheduledServiceRealmProxy)o;
        final String path = this.proxyState.realm.configuration.path;
        final String otherPath = aScheduled.proxyState.realm.configuration.path;
        // A null path equals only another null path; the table check below works the same way.
        if ((path != null) ? !path.equals(otherPath) : (otherPath != null)) {
            return false;
        }
        final String tableName = this.proxyState.row.getTable().k();
        final String otherTableName = aScheduled.proxyState.row.getTable().k();
        if ((tableName != null) ? !tableName.equals(otherTableName) : (otherTableName != null)) {
            return false;
        }
        final long index = this.proxyState.row.getIndex();
        return index == aScheduled.proxyState.row.getIndex();
    }

    @Override
    public int hashCode() {
        // Uses the same three inputs as equals, so equal proxies get equal hashes.
        final String realmName = this.proxyState.realm.configuration.path;
        final String tableName = this.proxyState.row.getTable().k();
        final long index = this.proxyState.row.getIndex();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XORing the index with itself shifted right 32 folds both halves into the int; for index
        // 5 the term is 5.
        result = 31 * result + (int)(index ^ index >>> 32);
        return result;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // An invalid proxy is reported without reading any field.
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        // Each string field prints null as the text null; AutoJournal and ItemCount are appended
        // directly because they cannot be null.
        final StringBuilder sb = RealmHelpers.newBuilderWith("ScheduledService = proxy[", "{ID:");
        RealmHelpers.appendFourStrings(sb, (realmGet$ID() != null) ? realmGet$ID() : "null", "}", ",", "{Type:");
        RealmHelpers.appendFourStrings(sb, (realmGet$Type() != null) ? realmGet$Type() : "null", "}", ",", "{SubType:");
        RealmHelpers.appendFourStrings(sb, (realmGet$SubType() != null) ? realmGet$SubType() : "null", "}", ",", "{ServiceID:");
        RealmHelpers.appendFourStrings(sb, (realmGet$ServiceID() != null) ? realmGet$ServiceID() : "null", "}", ",", "{ServiceName:");
        RealmHelpers.appendFourStrings(sb, (realmGet$ServiceName() != null) ? realmGet$ServiceName() : "null", "}", ",", "{AutoJournal:");
        return RealmHelpers.appendTwo(sb.append(realmGet$AutoJournal()).append("}").append(",").append("{ItemCount:")
                .append(realmGet$ItemCount()), "}", "]");
    }

    /**
     * Matches the schema name registered in the static block and looked up by
     * ScheduledServiceColumnInfo.
     */
    public static String getTableName() {
        return "ScheduledService";
    }
}
