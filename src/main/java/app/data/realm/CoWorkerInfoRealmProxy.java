/*
 * Binds the CoWorkerInfo model to a row in a Realm table. The static block describes the expected
 * five-column table, CoWorkerInfoColumnInfo finds each column's index, and the realmGet$/realmSet$
 * accessors read and write the bound row through proxyState. A proxy gets its realm, row and
 * column info from the thread-local object context in realm$injectObjectContext; copyOrUpdate
 * fills that context just before it constructs a proxy and clears it afterwards. copyOrUpdate
 * moves an object into a Realm, updating the row with the same ID or creating one, and
 * createDetachedCopy copies row values back into a plain CoWorkerInfo. Equality and hashing follow
 * the bound row, not the field values.
 */
package app.data.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import se.dravavia.utforarapp.data.models.CoWorkerInfo;

public class CoWorkerInfoRealmProxy extends CoWorkerInfo
        implements RealmObjectProxy, VisitRealmInterface {

    /**
     * Table description the stored schema is checked against: ID is the string primary key and is
     * indexed, and DateTime, Personnel and Phone are plain strings. The second argument of
     * convertFromRealmFieldType marks a field as required, so all four strings are nullable and
     * MainVisit is not, which is why its setter has no null branch and a null ID is a legal key.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Each persisted property: name, type, primary key, indexed
        long[] persistedProperties = new long[5];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("ID", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), true, true);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("DateTime", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false,
                false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("Personnel", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false,
                false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("Phone", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
        persistedProperties[4] = Property.nativeCreatePersistedProperty("MainVisit", Property.convertFromRealmFieldType(RealmFieldType.BOOLEAN, true), false,
                false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("CoWorkerInfo", null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.nativePtr, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = schemaInfo;
    }

    /**
     * Column indices for the five fields, taken from the object context on injection; every
     * accessor uses them to address a cell of the row.
     */
    public CoWorkerInfoColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; holds the owning Realm, the bound row and
     * the construction flags that the setters consult.
     */
    public ProxyState<CoWorkerInfo> proxyState;

    public CoWorkerInfoRealmProxy() {
        // Ends the construction phase: from here on the setters write straight to the row, and the
        // primary key setter throws.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens only once; a later call keeps the existing binding instead of
        // rebinding to whatever the thread-local context holds now.
        if (proxyState != null) {
            return;
        }

        // Reads the thread-local context that copyOrUpdate fills right before it constructs a
        // proxy; the cast assumes the caller stored this type's column info there.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (CoWorkerInfoColumnInfo) context.columnInfo;

        proxyState = new ProxyState<CoWorkerInfo>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @SuppressWarnings("cast")
    public String realmGet$ID() {
        // Fails before the row is touched if the owning Realm instance is no longer valid; the
        // same guard comes first in every accessor on a constructed proxy.
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.idIndex);
    }

    /**
     * During construction the call is ignored, because createObjectInternal already received the
     * ID. On a constructed proxy every call throws after the validity check, even one that passes
     * the current value.
     */
    public void realmSet$ID(String value) {
        if (proxyState.underConstruction) {
            // Primary Key
            return;
        }

        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'ID' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$DateTime() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.dateTimeIndex);
    }

    /**
     * There are two write paths. During construction the value is a field default and is written
     * through the table at this row's index only when acceptDefaultValue is set. After
     * construction it goes straight to the row. A null value clears the cell, which the nullable
     * column allows.
     */
    public void realmSet$DateTime(String value) {
        if (proxyState.underConstruction) {
            // copyOrUpdate sets acceptDefaultValue to false, so defaults assigned while the proxy
            // is being built are dropped and the row keeps its stored value.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.dateTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dateTimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.dateTimeIndex);
        } else {
            proxyState.row.setString(columnInfo.dateTimeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$Personnel() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.personnelIndex);
    }

    /**
     * Follows the same two-path pattern as realmSet$DateTime, addressed by personnelIndex.
     */
    public void realmSet$Personnel(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.personnelIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.personnelIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.personnelIndex);
        } else {
            proxyState.row.setString(columnInfo.personnelIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$Phone() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.phoneIndex);
    }

    /**
     * Follows the same two-path pattern as realmSet$DateTime, addressed by phoneIndex.
     */
    public void realmSet$Phone(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.phoneIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.phoneIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.phoneIndex);
        } else {
            proxyState.row.setString(columnInfo.phoneIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$MainVisit() {
        proxyState.realm.checkIfValid();
        // The column is required, so the cell always holds a boolean and the getter needs no null
        // check.
        return (boolean) proxyState.row.getBoolean(columnInfo.mainVisitIndex);
    }

    /**
     * Only the construction-phase default check and the direct row write remain, since a primitive
     * boolean can't be null.
     */
    public void realmSet$MainVisit(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.mainVisitIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.mainVisitIndex, value);
    }

    /**
     * Looks up this type's column indices in the schema the Realm holds; see
     * CoWorkerInfoColumnInfo.
     */
    public static CoWorkerInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CoWorkerInfoColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        return "CoWorkerInfo";
    }

    /**
     * Returns a managed CoWorkerInfo for object. An object already managed by a Realm at the same
     * canonical path comes back unchanged, and one managed on another thread is rejected. cache
     * maps each source object to its managed copy, so a source copied twice in one operation
     * yields one row. With update true, the row with a matching ID is overwritten; if none
     * matches, a new row is created with object's ID.
     */
    public static CoWorkerInfo copyOrUpdate(Realm realm, CoWorkerInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().realm;
                // Managed objects belong to their Realm's thread, so copying across threads is
                // refused before any field is read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this Realm, so there is
                // nothing to copy.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returns the copy made earlier in this same operation, keyed by the source object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CoWorkerInfo) cachedRealmObject;
        }
        CoWorkerInfo realmObject = null;
        if (update) {
            Table table = realm.schema.getTable(CoWorkerInfo.class);
            RealmSchema schema = realm.schema;
            schema.checkColumnInfo();
            long pkColumnIndex = ((CoWorkerInfoColumnInfo) schema.columnIndices.getColumnInfo(CoWorkerInfo.class)).idIndex;
            String primaryKeyValue = object.realmGet$ID();
            long rowIndex;
            // A null ID is a valid key in this nullable column, so it is looked up with
            // findFirstNull rather than by string match.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
            }
            // A result of -1 means no row has this key; clearing update sends the object down the
            // insert path below.
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    RealmSchema rowSchema = realm.schema;
                    rowSchema.checkColumnInfo();
                    ColumnInfo rowColumnInfo = rowSchema.columnIndices.getColumnInfo(CoWorkerInfo.class);
                    List<String> excludeFields = Collections.emptyList();
                    // Fills the thread-local context that the new proxy reads in
                    // realm$injectObjectContext. acceptDefaultValue false stops field defaults
                    // from overwriting the existing row while the proxy is constructed.
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = rowColumnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmObject = new CoWorkerInfoRealmProxy();
                    // The proxy is cached before the field copy, so later lookups of the same
                    // source in this operation reuse it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The context is cleared in finally, so a failure while building the proxy
                    // doesn't leave this row in the context for the next object built on this
                    // thread.
                    objectContext.clear();
                }
            }
        }
        if (update) {
            // Copies every non-key field onto the existing row; ID is skipped because it already
            // matches and can't be changed.
            realmObject.realmSet$DateTime(object.realmGet$DateTime());
            realmObject.realmSet$Personnel(object.realmGet$Personnel());
            realmObject.realmSet$Phone(object.realmGet$Phone());
            realmObject.realmSet$MainVisit(object.realmGet$MainVisit());
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (CoWorkerInfo) cachedCopy;
            } else {
                // The row is created with its primary key set at creation, since realmSet$ID
                // refuses changes later; the other four fields are then written one by one.
                realmObject = realm.createObjectInternal(CoWorkerInfo.class, object.realmGet$ID(), false, Collections.<String>emptyList());
                cache.put(object, (RealmObjectProxy) realmObject);
                realmObject.realmSet$DateTime(object.realmGet$DateTime());
                realmObject.realmSet$Personnel(object.realmGet$Personnel());
                realmObject.realmSet$Phone(object.realmGet$Phone());
                realmObject.realmSet$MainVisit(object.realmGet$MainVisit());
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged CoWorkerInfo that holds the row's current values, or returns null for a
     * null input or when currentDepth exceeds maxDepth. cache stores each source's copy with the
     * smallest depth it was reached at. If the source turns up again at a shallower depth, the
     * stored copy is refilled and minDepth is lowered; otherwise the stored copy is returned as it
     * is. Example: cached at depth 2 and met at depth 1, the test 1 >= 2 is false, so minDepth
     * becomes 1 and the fields are copied again; met at depth 3, the copy is returned directly.
     */
    public static CoWorkerInfo createDetachedCopy(CoWorkerInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CoWorkerInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CoWorkerInfo();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (CoWorkerInfo)cachedObject.object;
            }
            unmanagedObject = (CoWorkerInfo)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((VisitRealmInterface) unmanagedObject).realmSet$ID(((VisitRealmInterface) realmObject).realmGet$ID());
        ((VisitRealmInterface) unmanagedObject).realmSet$DateTime(((VisitRealmInterface) realmObject).realmGet$DateTime());
        ((VisitRealmInterface) unmanagedObject).realmSet$Personnel(((VisitRealmInterface) realmObject).realmGet$Personnel());
        ((VisitRealmInterface) unmanagedObject).realmSet$Phone(((VisitRealmInterface) realmObject).realmGet$Phone());
        ((VisitRealmInterface) unmanagedObject).realmSet$MainVisit(((VisitRealmInterface) realmObject).realmGet$MainVisit());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An object whose row is gone or whose Realm is closed prints this fixed marker instead of
        // reading its fields.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces CoWorkerInfo =
        // proxy[{ID:…},{DateTime:…},{Personnel:…},{Phone:…},{MainVisit:…}], with null strings
        // shown as the text null and MainVisit appended directly.
        StringBuilder stringBuilder = new StringBuilder("CoWorkerInfo = proxy[");
        stringBuilder.append("{ID:");
        stringBuilder.append(realmGet$ID() != null ? realmGet$ID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DateTime:");
        stringBuilder.append(realmGet$DateTime() != null ? realmGet$DateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Personnel:");
        stringBuilder.append(realmGet$Personnel() != null ? realmGet$Personnel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Phone:");
        stringBuilder.append(realmGet$Phone() != null ? realmGet$Phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MainVisit:");
        stringBuilder.append(realmGet$MainVisit());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the row's identity (Realm file path, table name and row index), which matches
        // equals: two proxies for the same row hash alike, and field values play no part.
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high half into its low half. Index 5
        // gives 5; index 4294967296 (2^32) XOR 1 keeps 1 in its low 32 bits, so the cast gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same proxy class, so a plain CoWorkerInfo never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        CoWorkerInfoRealmProxy aCoWorkerInfo = (CoWorkerInfoRealmProxy)o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aCoWorkerInfo.proxyState.realm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aCoWorkerInfo.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same file, table and row index mean the same stored object, whatever the field
        // values are.
        if (proxyState.row.getIndex() != aCoWorkerInfo.proxyState.row.getIndex()) return false;

        return true;
    }

    /**
     * Holds the column index of each CoWorkerInfo field; the indices are found by name in the
     * schema, so the accessors don't depend on column order.
     */
    public static final class CoWorkerInfoColumnInfo extends ColumnInfo {
        public long idIndex;
        public long dateTimeIndex;
        public long personnelIndex;
        public long phoneIndex;
        public long mainVisitIndex;

        public CoWorkerInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for the five columns registered below.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CoWorkerInfo");
            this.idIndex = addColumnDetails("ID", objectSchemaInfo);
            this.dateTimeIndex = addColumnDetails("DateTime", objectSchemaInfo);
            this.personnelIndex = addColumnDetails("Personnel", objectSchemaInfo);
            this.phoneIndex = addColumnDetails("Phone", objectSchemaInfo);
            this.mainVisitIndex = addColumnDetails("MainVisit", objectSchemaInfo);
        }

        /**
         * Overwrites each of dst's five indices with src's; both arguments must be of this type,
         * or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final CoWorkerInfoColumnInfo srcInfo = (CoWorkerInfoColumnInfo) src;
            final CoWorkerInfoColumnInfo dstInfo = (CoWorkerInfoColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.dateTimeIndex = srcInfo.dateTimeIndex;
            dstInfo.personnelIndex = srcInfo.personnelIndex;
            dstInfo.phoneIndex = srcInfo.phoneIndex;
            dstInfo.mainVisitIndex = srcInfo.mainVisitIndex;
        }
    }

    static {
        // Lists the persisted field names in the same order as the schema block at the top.
        List<String> fieldNames = new ArrayList<String>(5);
        fieldNames.add("ID");
        fieldNames.add("DateTime");
        fieldNames.add("Personnel");
        fieldNames.add("Phone");
        fieldNames.add("MainVisit");
        Collections.unmodifiableList(fieldNames);
    }
}
