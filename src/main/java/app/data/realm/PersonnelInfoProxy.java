/*
 * Binds a PersonnelInfo model to a Realm table row, so that workStart, workStop and startTime are
 * read from and written to the database directly. PersonnelColumnInfo maps field names to column
 * indices. realm$injectObjectContext takes the Realm, row and column info from a thread-local
 * context, which copyOrUpdate fills just before it constructs a proxy. copyOrUpdate turns a plain
 * or foreign object into a managed one, either by updating the row already keyed by its startTime
 * or by creating a new row. createDetachedCopy builds an unmanaged copy, and equality follows row
 * identity rather than field values.
 */
package app.data.realm;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import helper.RealmHelpers;
import se.dravavia.utforarapp.data.models.PersonnelInfo;

/** Realm-managed proxy of PersonnelInfo that reads and writes its fields through a table row. */
public class PersonnelInfoProxy extends PersonnelInfo
        implements RealmObjectProxy, WorkPeriodFields {

    /**
     * Built once when the class loads and describes the table layout this proxy expects to find in
     * the Realm file.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the column index of each persisted field, resolved by name from the schema of the
     * opened Realm, so accessors never hard-code column positions.
     */
    public static final class PersonnelColumnInfo extends ColumnInfo {
        public long workStartIndex;
        public long workStopIndex;
        public long startTimeIndex;

        /**
         * The capacity of 3 matches the three columns registered below. A field added to the model
         * needs both a larger count and another addColumnDetails call.
         */
        public PersonnelColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PersonnelInfo");
            this.workStartIndex = addColumnDetails("workStart", objectSchemaInfo);
            this.workStopIndex = addColumnDetails("workStop", objectSchemaInfo);
            this.startTimeIndex = addColumnDetails("startTime", objectSchemaInfo);
        }

        /**
         * Transfers only the three index fields. Both arguments must really be
         * PersonnelColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final PersonnelColumnInfo srcInfo = (PersonnelColumnInfo) src;
            final PersonnelColumnInfo dstInfo = (PersonnelColumnInfo) dst;
            dstInfo.workStartIndex = srcInfo.workStartIndex;
            dstInfo.workStopIndex = srcInfo.workStopIndex;
            dstInfo.startTimeIndex = srcInfo.startTimeIndex;
        }
    }

    /**
     * Set by realm$injectObjectContext and read by every accessor to find the right column in the
     * bound row.
     */
    public PersonnelColumnInfo columnInfo;
    public ProxyState<PersonnelInfo> proxyState;
    static {
        List<String> fieldNames = new ArrayList<>(3);
        fieldNames.add("workStart");
        fieldNames.add("workStop");
        fieldNames.add("startTime");
        Collections.unmodifiableList(fieldNames);
    }

    public PersonnelInfoProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns early if a context was already injected, so repeated calls never rebind the proxy to
     * another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // Relies on the caller having filled the thread-local context first, as copyOrUpdate does.
        // Otherwise the Realm, row and column info copied here come from whatever the context last
        // held.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (PersonnelColumnInfo) context.columnInfo;
        proxyState = new ProxyState<>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * A null cell is reported as a null Date instead of being passed to getDate.
     */
    @Override
    public Date realmGet$workStart() {
        // Verifies that the Realm is still open and in use on its own thread before any row
        // access.
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.workStartIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.workStartIndex);
    }

    @Override
    public void realmSet$workStart(Date value) {
        // During construction a value is written only when default values are accepted, and then
        // through the table with the default flag set to true. If defaults are not accepted, the
        // value is silently dropped.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row = proxyState.row;
                if (value == null) {
                    row.getTable().setNull(columnInfo.workStartIndex, row.getIndex(),
                            true);
                } else {
                    row.getTable().setDate(columnInfo.workStartIndex, row.getIndex(),
                            value, true);
                }
            }
        } else {
            // On a constructed proxy the write goes straight into the bound row, so the caller
            // must be inside a write transaction.
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.workStartIndex);
            } else {
                proxyState.row.setDate(columnInfo.workStartIndex, value);
            }
        }
    }

    @Override
    public Date realmGet$workStop() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.workStopIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.workStopIndex);
    }

    /**
     * Follows the same construction and default-value rules as realmSet$workStart, but for the
     * workStop column.
     */
    @Override
    public void realmSet$workStop(Date value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row = proxyState.row;
                if (value == null) {
                    row.getTable().setNull(columnInfo.workStopIndex, row.getIndex(),
                            true);
                } else {
                    row.getTable().setDate(columnInfo.workStopIndex, row.getIndex(),
                            value, true);
                }
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.workStopIndex);
            } else {
                proxyState.row.setDate(columnInfo.workStopIndex, value);
            }
        }
    }

    /**
     * startTime is a required integer column, so it is read without a null check.
     */
    @Override
    public long realmGet$startTime() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.startTimeIndex);
    }

    @Override
    public void realmSet$startTime(long value) {
        // The primary key is only ignored while the object is being constructed.
        if (!proxyState.underConstruction) {
            throw RealmHelpers.createRealmException(proxyState.realm, "Primary key field 'startTime' cannot be changed after object was created.");
        }
    }

    public static String getTableName() {
        return "PersonnelInfo";
    }

    /**
     * A managed object from a Realm with the same path is returned unchanged, and one bound to
     * another thread is rejected. Otherwise the cache maps each source object to its managed
     * result, so an object met twice in one copy is stored only once.
     */
    public static PersonnelInfo copyOrUpdate(Realm realm, PersonnelInfo object, boolean update,
                                             Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy obj = (RealmObjectProxy) object;
            if (obj.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = obj.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PersonnelInfo) cachedRealmObject;
        }

        PersonnelInfo realmObject = null;
        // In update mode a row is looked up by its startTime key. If none exists, update falls
        // back to false and a new row is created instead.
        if (update) {
            Table table = realm.schema.getTable(PersonnelInfo.class);
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            long pkColumnIndex = ((PersonnelColumnInfo) schema.columnIndices.getColumnInfo(PersonnelInfo.class)).startTimeIndex;
            // For example, a source with startTime 1000 matches the first row whose key column
            // equals 1000, and its workStart and workStop then overwrite that row.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$startTime());
            if (rowIndex == io.realm.internal.Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    UncheckedRow uncheckedRow = table.getUncheckedRow(rowIndex);

                    RealmSchema schema2 = realm.schema;
                    schema2.checkIndices();
                    ColumnInfo columnInfo = schema2.columnIndices.getColumnInfo(PersonnelInfo.class);

                    List<String> excludeFields = Collections.emptyList();

                    // These five values are what realm$injectObjectContext reads when the proxy
                    // constructed on the next line binds itself to the found row.
                    objectContext.realm = realm;
                    objectContext.row = uncheckedRow;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;

                    realmObject = new PersonnelInfoProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing the context in finally keeps a failed construction from leaving
                    // stale Realm and row data for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }

        if (update) {
            realmObject.realmSet$workStart(object.realmGet$workStart());
            realmObject.realmSet$workStop(object.realmGet$workStop());
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (PersonnelInfo) cachedCopy;
            } else {
                // The key is passed at creation because startTime cannot be set afterwards. The
                // two date fields are copied only after the new object is cached.
                realmObject = realm.createObjectInternal(PersonnelInfo.class, object.realmGet$startTime(), false, Collections.emptyList());
                cache.put(object, (RealmObjectProxy) realmObject);
                realmObject.realmSet$workStart(object.realmGet$workStart());
                realmObject.realmSet$workStop(object.realmGet$workStop());
            }
        }
        return realmObject;
    }

    /**
     * Returns null once currentDepth exceeds maxDepth. With maxDepth 0, the object at depth 0 is
     * copied and anything at depth 1 yields null.
     */
    public static PersonnelInfo createDetachedCopy(PersonnelInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PersonnelInfo distantObject;
        if (cachedObject == null) {
            distantObject = new PersonnelInfo();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, distantObject));
        } else {
            // A copy already made at the same or a shallower depth is reused as it is. For
            // example, one cached at depth 1 and met again at depth 3 is returned unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (PersonnelInfo) cachedObject.object;
            } else {
                // A copy first made deeper is now reached at a shallower depth, so its recorded
                // depth is lowered and its fields are filled again.
                distantObject = (PersonnelInfo) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        distantObject.realmSet$workStart(realmObject.realmGet$workStart());
        distantObject.realmSet$workStop(realmObject.realmGet$workStop());
        distantObject.realmSet$startTime(realmObject.realmGet$startTime());
        return distantObject;
    }

    @Override
    public String toString() {
        // A deleted object or a closed Realm yields a fixed text instead of throwing from the
        // accessors below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = RealmHelpers.newBuilderWith("PersonnelInfo = proxy[", "{workStart:");
        RealmHelpers.appendObjectAndStrings(stringBuilder, realmGet$workStart() != null ? realmGet$workStart() : "null", "}", ",", "{workStop:");
        RealmHelpers.appendObjectAndStrings(stringBuilder, realmGet$workStop() != null ? realmGet$workStop() : "null", "}", ",", "{startTime:");
        stringBuilder.append(realmGet$startTime()).append("}").append("]");
        return stringBuilder.toString();
    }

    /**
     * Two proxies are equal only when they share the Realm path, the table name and the row index,
     * whatever their field values are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PersonnelInfoProxy.class != o.getClass()) {
            return false;
        }
        PersonnelInfoProxy other = (PersonnelInfoProxy) o;

        String realmName = proxyState.realm.getPath();
        String otherRealmName = other.proxyState.realm.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) {
            return false;
        }

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }

    /**
     * Hashes the same three values that equals compares, so equal proxies always produce equal
     * hash codes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high half onto its low half.
        // Index 5 contributes 5, and index 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares three persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PersonnelInfo", 3, 0);
        builder.addPersistedProperty("workStart", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("workStop", RealmFieldType.DATE, false, false, false);
        // The three flags make startTime the primary key, indexed and required, which is why
        // copyOrUpdate can look rows up by it.
        builder.addPersistedProperty("startTime", RealmFieldType.INTEGER, true, true, true);
        return builder.build();
    }

    /**
     * Resolves column indices against the schema of the Realm that is actually open, which is
     * needed before any proxy can read its row.
     */
    public static PersonnelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PersonnelColumnInfo(schemaInfo);
    }
}
