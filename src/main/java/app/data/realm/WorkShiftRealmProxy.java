/*
 * Binds a WorkShift model object to a row of the Realm table "WorkShift", so that its startDate
 * and stopDate accessors read and write that row. The nested column-info class looks up both
 * column indices once. realm$injectObjectContext then binds the Realm, the row and those indices
 * from the thread's object context before any accessor runs. The static block registers startDate
 * as a required date and stopDate as a nullable one, and the setters enforce this: a null
 * startDate throws. copyOrUpdate and createDetachedCopy move objects into and out of a Realm, and
 * equals and hashCode compare by Realm file, table name and row index.
 */
package app.data.realm;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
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

import se.dravavia.utforarapp.data.models.WorkShift;

/**
 * Subclasses the model so a WorkShift reference may point to this row-backed version; the
 * interface exposes the date accessors that are overridden below.
 */
public class WorkShiftRealmProxy extends WorkShift
        implements RealmObjectProxy,
                WorkShiftRealmInterface {

    /**
     * Caches the startDate and stopDate column indices, looked up by name in the "WorkShift"
     * schema.
     */
    public static final class WorkShiftColumnInfo extends ColumnInfo {
        public long startDateIndex;
        public long stopDateIndex;

        public WorkShiftColumnInfo(OsSchemaInfo schemaInfo) {
            // A capacity of 2 matches the two stored columns; this table has no backlinks.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WorkShift");
            this.startDateIndex = addColumnDetails("startDate", objectSchemaInfo);
            this.stopDateIndex = addColumnDetails("stopDate", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst){
            // Both arguments must be this class, or the casts throw ClassCastException.
            final WorkShiftColumnInfo srcInfo = (WorkShiftColumnInfo) src;
            final WorkShiftColumnInfo dstInfo = (WorkShiftColumnInfo) dst;
            dstInfo.startDateIndex = srcInfo.startDateIndex;
            dstInfo.stopDateIndex = srcInfo.stopDateIndex;
        }
    }

    /**
     * Filled in by realm$injectObjectContext and used by every accessor.
     */
    public WorkShiftColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; holds the Realm, the row and the construction
     * flags.
     */
    public ProxyState<WorkShift> proxyState;

    public WorkShiftRealmProxy() {
        // After this call the setters stop taking the default-value path and write to the row
        // directly.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Binds at most once per instance; a later call keeps the first binding.
        if (this.proxyState != null) {
            return;
        }

        // The context is expected in the thread-local at construction time; its Realm, row and
        // column info become this proxy's binding.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (WorkShiftColumnInfo) context.columnInfo;

        this.proxyState = new ProxyState<WorkShift>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$startDate() {
        // Fails when the Realm can't be used here, before the row is read.
        proxyState.realm.checkIfValid();
        // startDate is a required column, so the date is read with no null check.
        return (java.util.Date) proxyState.row.getDate(columnInfo.startDateIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$stopDate() {
        proxyState.realm.checkIfValid();
        // stopDate is nullable, so a null cell is returned as null instead of being passed to
        // getDate.
        if (proxyState.row.isNull(columnInfo.stopDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(columnInfo.stopDateIndex);
    }

    @Override
    public void realmSet$startDate(Date value) {
        // Rejects null in both phases because the column is required. While under construction the
        // date is written only if acceptDefaultValue is set, with the default flag true;
        // afterwards the Realm is checked and the row is written.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row = proxyState.row;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startDate' to null.");
                }
                row.getTable().setDate(columnInfo.startDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'startDate' to null.");
        }
        proxyState.row.setDate(columnInfo.startDateIndex, value);
    }

    @Override
    public void realmSet$stopDate(Date value) {
        // Two-phase like startDate, but null is allowed and stored as a null cell.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row = proxyState.row;
                if (value == null) {
                    row.getTable().setNull(columnInfo.stopDateIndex, row.getIndex(), true);
                } else {
                    row.getTable().setDate(columnInfo.stopDateIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.stopDateIndex);
        } else {
            proxyState.row.setDate(columnInfo.stopDateIndex, value);
        }
    }

    /**
     * The native schema of this table, built once when the class loads.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    // Builds the native schema of the WorkShift table
    static {
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        // true for convertFromRealmFieldType makes startDate a required column, which matches its
        // setter's null check; stopDate's false leaves it nullable.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("startDate", Property.convertFromRealmFieldType(RealmFieldType.DATE, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("stopDate", Property.convertFromRealmFieldType(RealmFieldType.DATE, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("WorkShift", null);
        OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
        schemaInfo = info;
        ArrayList<String> fieldNames = new ArrayList<>(2);
        fieldNames.add("startDate");
        fieldNames.add("stopDate");
        Collections.unmodifiableList(fieldNames);
    }

    @SuppressWarnings("all")
    public static String getTableName() {
        return "WorkShift";
    }

    public static WorkShiftColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WorkShiftColumnInfo(schemaInfo);
    }

    /**
     * Throws IllegalArgumentException for an object managed on another thread, and returns an
     * object already in a Realm with the same canonical path unchanged. Otherwise it returns the
     * cached copy or creates a new row and copies both dates. The update flag has no effect here.
     */
    public static WorkShift copyOrUpdate(Realm realm, WorkShift object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy existing = (RealmObjectProxy) object;

            if (existing.realmGet$proxyState().realm != null) {
                BaseRealm existingRealm = existing.realmGet$proxyState().realm;
                if (existingRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (existingRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed copies within one copy run, so a shared object
        // gets one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WorkShift) cachedRealmObject;
        }

        // The cache is looked up again before a new managed object is created
        RealmObjectProxy cachedCopy = cache.get(object);
        WorkShift realmObject;
        if (cachedCopy != null) {
            realmObject = (WorkShift) cachedCopy;
        } else {
            // With acceptDefaultValue false, setter calls made during the proxy's construction
            // skip the row; both dates are copied afterwards. A null startDate on the source makes
            // realmSet$startDate throw after the row already exists.
            realmObject = realm.createObjectInternal(WorkShift.class, false, Collections.<String>emptyList());
            // The mapping is stored before copying, so it exists for any lookup made while the
            // fields are set.
            cache.put(object, (RealmObjectProxy) realmObject);
            realmObject.realmSet$startDate(object.realmGet$startDate());
            realmObject.realmSet$stopDate(object.realmGet$stopDate());
        }
        return realmObject;
    }

    /**
     * Returns null once currentDepth exceeds maxDepth. The cache holds each source's unmanaged
     * copy with the smallest depth seen: a later visit at the same or greater depth returns it,
     * while a shallower one reuses the instance, lowers minDepth and copies the dates again.
     */
    public static WorkShift createDetachedCopy(WorkShift realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
        WorkShift unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new WorkShift();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (WorkShift) cachedObject.object;
            } else {
                unmanagedObject = (WorkShift) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }

        unmanagedObject.realmSet$startDate(realmObject.realmGet$startDate());
        unmanagedObject.realmSet$stopDate(realmObject.realmGet$stopDate());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed-Realm object gets a fixed string instead of a failing read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("WorkShift = proxy[").append("{startDate:");
        // startDate is appended directly because it is required; stopDate below falls back to
        // "null".
        stringBuilder.append(realmGet$startDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stopDate:");
        stringBuilder.append(realmGet$stopDate() != null ? realmGet$stopDate() : "null");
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
        // Built from the same three parts equals compares, so equal proxies hash alike.
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves; small indices
        // such as 7 pass through unchanged.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equal means same Realm file path, same table name and same row index, regardless of
        // instance.
        if (this == o) return true;
        if (o == null) return false;
        // Requires this exact class, so an unmanaged WorkShift never equals a proxy.
        if (WorkShiftRealmProxy.class != o.getClass()) return false;

        WorkShiftRealmProxy aWorkShift = (WorkShiftRealmProxy) o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aWorkShift.proxyState.realm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aWorkShift.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        if (proxyState.row.getIndex() != aWorkShift.proxyState.row.getIndex()) return false;

        return true;
    }

}
