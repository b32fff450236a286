/*
 * Binds an LssPlannedShift model object to a row of the Realm table "LssPlannedShift", so that its
 * From, To and Type accessors read and write that row instead of plain fields. The nested
 * column-info class looks up each column index from the schema once. realm$injectObjectContext
 * then takes that info, the Realm and the row from the thread's current object context before any
 * accessor runs. The static block registers the table schema, including a computed "persons"
 * backlink fed by Person.LssSchedule. copyOrUpdate turns an object into a managed one and
 * createDetachedCopy does the reverse, while equals and hashCode identify an object by Realm file,
 * table name and row index.
 */
package app.data.realm;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import se.dravavia.utforarapp.data.models.LssPlannedShift;
import se.dravavia.utforarapp.data.models.Person;

/**
 * Subclasses the model, so any LssPlannedShift reference may point to this row-backed version,
 * whose overridden accessors go to the database.
 */
public class LssPlannedShiftRealmProxy extends LssPlannedShift
        implements RealmObjectProxy, DateRange {

    /**
     * Caches the column index of each stored property, looked up by name, so accessors don't
     * search the schema on every read or write.
     */
    public static final class LssPlannedShiftColumnInfo extends ColumnInfo {
        public long fromIndex;
        public long toIndex;
        public long typeIndex;

        public LssPlannedShiftColumnInfo(OsSchemaInfo schemaInfo) {
            // A capacity of 3 matches the three stored columns added below; the backlink is
            // registered separately.
            super(3);
            // The name must match getTableName and the name used in the static schema block, or
            // the lookup finds a different table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LssPlannedShift");
            this.fromIndex = addColumnDetails("From", objectSchemaInfo);
            this.toIndex = addColumnDetails("To", objectSchemaInfo);
            this.typeIndex = addColumnDetails("Type", objectSchemaInfo);
            // Declares "persons" as derived rather than stored: it is computed from the
            // LssSchedule link lists of Person objects that point at this row.
            addBacklinkDetails(schemaInfo, "persons", "Person", "LssSchedule");
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst){
            // Both arguments must be this class, or the casts throw ClassCastException; dst then
            // takes all three of src's indices.
            final LssPlannedShiftColumnInfo srcInfo = (LssPlannedShiftColumnInfo) src;
            final LssPlannedShiftColumnInfo dstInfo = (LssPlannedShiftColumnInfo) dst;
            dstInfo.fromIndex = srcInfo.fromIndex;
            dstInfo.toIndex = srcInfo.toIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
        }
    }

    /**
     * Set by realm$injectObjectContext and read by every accessor to find its column.
     */
    public LssPlannedShiftColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It carries the Realm, the row and the
     * construction flags that the accessors, equals and hashCode depend on.
     */
    public ProxyState<LssPlannedShift> proxyState;
    /**
     * Holds the backlink results once built, so repeated calls to realmGet$persons return the same
     * live RealmResults.
     */
    public RealmResults<Person> personsList;

    public LssPlannedShiftRealmProxy() {
        // Ends the under-construction phase; from here on the setters check the Realm and write
        // straight to the row instead of taking the default-value path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes the injection happen at most once per instance; a later call keeps the first
        // binding.
        if (this.proxyState != null) {
            return;
        }

        // The calling code places the context in the thread-local before building this proxy; its
        // column info, Realm and row become this object's binding.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LssPlannedShiftColumnInfo) context.columnInfo;

        this.proxyState = new ProxyState<LssPlannedShift>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // acceptDefaultValue decides whether setter calls made during construction reach the row
        // at all.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$From() {
        // Fails when the Realm can't be used from here, before the row is read.
        proxyState.realm.checkIfValid();
        // From is nullable, so a null cell is returned as null instead of being passed to getDate.
        if (proxyState.row.isNull(columnInfo.fromIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(columnInfo.fromIndex);    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$To() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.toIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(columnInfo.toIndex);    }

    @Override
    public String realmGet$Type() {
        proxyState.realm.checkIfValid();
        // The stored string is returned as is, with no separate null check.
        return proxyState.row.getString(columnInfo.typeIndex);    }

    @Override
    public RealmResults<Person> realmGet$persons() {
        proxyState.realm.checkIfValid();
        // Besides the Realm check, the row itself must still be attached, since the backlink query
        // is built on it.
        proxyState.row.checkIfAttached();
        // use the cached value if available
        if (personsList != null) {
            return personsList;
        } else {
            // Live results of every Person whose LssSchedule list contains this row, matching the
            // "persons" backlink declared in the schema.
            personsList = RealmResults.createBacklinkResults(
                    proxyState.realm,
                    proxyState.row,
                    Person.class,
                    "LssSchedule");
            return personsList;
        }
    }

    @Override
    public void realmSet$From(Date value) {
        // While under construction, the value is written only if acceptDefaultValue is set,
        // through the table-level call with the default flag true; otherwise it is dropped. After
        // construction the Realm is checked and the row is written, with null stored as a null
        // cell.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row = proxyState.row;
                if (value == null) {
                    row.getTable().setNull(columnInfo.fromIndex, row.getIndex(), true);
                } else {
                    row.getTable().setDate(columnInfo.fromIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.fromIndex);
        } else {
            proxyState.row.setDate(columnInfo.fromIndex, value);
        }
    }

    @Override
    public void realmSet$To(Date value) {
        // Follows the same two-phase rule as realmSet$From, applied to the To column.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row = proxyState.row;
                if (value == null) {
                    row.getTable().setNull(columnInfo.toIndex, row.getIndex(), true);
                } else {
                    row.getTable().setDate(columnInfo.toIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.toIndex);
        } else {
            proxyState.row.setDate(columnInfo.toIndex, value);
        }
    }

    @Override
    public void realmSet$Type(String value) {
        // Follows the same two-phase rule as realmSet$From, storing a string in the Type column.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row = proxyState.row;
                if (value == null) {
                    row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.typeIndex);
        } else {
            proxyState.row.setString(columnInfo.typeIndex, value);
        }
    }

    /**
     * The native schema of this table, built once when the class loads.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    // Builds the native schema of the LssPlannedShift table, including the "persons" backlink
    static {
        // Three stored columns and one computed backlink, in the order passed to
        // nativeAddProperties.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[1];
        // Passing false to convertFromRealmFieldType leaves the column not required, so From, To
        // and Type may hold null, as the setters allow.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("From", Property.convertFromRealmFieldType(RealmFieldType.DATE, false), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("To", Property.convertFromRealmFieldType(RealmFieldType.DATE, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("Type", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
        // Sets up "persons" as a computed link over Person's LssSchedule field; it matches the
        // backlink in the column info and in realmGet$persons.
        computedProperties[0] = Property.nativeCreateComputedLinkProperty("persons", "Person", "LssSchedule");
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("LssPlannedShift", null);
        OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
        schemaInfo = info;
        ArrayList<String> fieldNames = new ArrayList<>(3);
        fieldNames.add("From");
        fieldNames.add("To");
        fieldNames.add("Type");
        Collections.unmodifiableList(fieldNames);
    }

    @SuppressWarnings("all")
    public static String getTableName() {
        return "LssPlannedShift";
    }

    public static LssPlannedShiftColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LssPlannedShiftColumnInfo(schemaInfo);
    }

    /**
     * Throws IllegalArgumentException if the object is managed by a Realm on another thread, and
     * returns it unchanged if it is managed by a Realm with the same canonical path. Otherwise it
     * returns the copy already in cache or creates a new row and copies From, To and Type into it.
     * The update flag doesn't affect the result.
     */
    public static LssPlannedShift copyOrUpdate(Realm realm, LssPlannedShift object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy existing = (RealmObjectProxy) object;

            if (existing.realmGet$proxyState().realm != null) {
                BaseRealm existingRealm = existing.realmGet$proxyState().realm;
                if (existingRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // The object already lives in this Realm file, so there is nothing to copy.
                if (existingRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy during one copy run, so an object
        // reached twice maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LssPlannedShift) cachedRealmObject;
        }

        // The cache is looked up again before a new managed object is created
        RealmObjectProxy cachedCopy = cache.get(object);
        LssPlannedShift realmObject;
        if (cachedCopy != null) {
            realmObject = (LssPlannedShift) cachedCopy;
        } else {
            // With acceptDefaultValue false, setter calls made while the new proxy is under
            // construction skip the row, as the setters above show; the fields are copied
            // explicitly afterwards.
            realmObject = realm.createObjectInternal(LssPlannedShift.class, false, Collections.<String>emptyList());
            // The mapping is stored before the fields are copied, so it exists for any lookup made
            // during the copy.
            cache.put(object, (RealmObjectProxy) realmObject);
            realmObject.realmSet$From(object.realmGet$From());
            realmObject.realmSet$To(object.realmGet$To());
            realmObject.realmSet$Type(object.realmGet$Type());
        }
        return realmObject;
    }

    /**
     * Returns null when currentDepth exceeds maxDepth or the input is null. The cache keeps each
     * source's unmanaged copy and the smallest depth it was reached at, so an object met again is
     * copied at most once per shallower visit.
     */
    public static LssPlannedShift createDetachedCopy(LssPlannedShift realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
        LssPlannedShift unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LssPlannedShift();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: a shift first reached at depth 2 is cached with minDepth 2. Reached again
            // at depth 3, the cached copy is returned. Reached at depth 1, the same instance is
            // reused, minDepth becomes 1 and the fields are copied again.
            if (currentDepth >= cachedObject.minDepth) {
                return (LssPlannedShift) cachedObject.object;
            } else {
                unmanagedObject = (LssPlannedShift) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }

        unmanagedObject.realmSet$From(realmObject.realmGet$From());
        unmanagedObject.realmSet$To(realmObject.realmGet$To());
        unmanagedObject.realmSet$Type(realmObject.realmGet$Type());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed-Realm object gets a fixed string instead of a failing read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // With all fields null this builds "LssPlannedShift =
        // proxy[{From:null},{To:null},{Type:null}]".
        StringBuilder stringBuilder = new StringBuilder("LssPlannedShift = proxy[").append("{From:");
        stringBuilder.append(realmGet$From() != null ? realmGet$From() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{To:");
        stringBuilder.append(realmGet$To() != null ? realmGet$To() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Type:");
        stringBuilder.append(realmGet$Type() != null ? realmGet$Type() : "null");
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
        // Uses the same three parts as equals, so equal proxies always hash alike.
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int: index 5 gives 5, while 4294967297 (2^32 + 1) gives
        // 2^32 ^ ... = 1 ^ 1 in the low bits, i.e. 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when they share Realm file path, table name and row index, even if
        // they are separate instances.
        if (this == o) return true;
        if (o == null) return false;
        // Requires this exact class, so an unmanaged LssPlannedShift is never equal to a proxy.
        if (LssPlannedShiftRealmProxy.class != o.getClass()) return false;

        LssPlannedShiftRealmProxy aLssPlannedShift = (LssPlannedShiftRealmProxy) o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aLssPlannedShift.proxyState.realm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aLssPlannedShift.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        if (proxyState.row.getIndex() != aLssPlannedShift.proxyState.row.getIndex()) return false;

        return true;
    }

}
