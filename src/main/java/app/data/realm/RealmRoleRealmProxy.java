/*
 * Binds the RealmRole model, whose only field is the string primary key role, to a row of the
 * RealmRole table. The static block describes that one-column table, RealmRoleColumnInfo finds the
 * column index, and realmGet$role reads the bound row through proxyState, which
 * realm$injectObjectContext fills once from the thread-local object context. copyOrUpdate brings
 * an object into a Realm by finding the row with the same role or creating it, and
 * createDetachedCopy returns a plain RealmRole holding the stored role. equals and hashCode
 * compare the bound row, not the role text.
 */
package app.data.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import se.dravavia.utforarapp.data.models.RealmRole;

public class RealmRoleRealmProxy extends RealmRole
        implements RealmObjectProxy, RoleRealmInterface {

    /**
     * Expected table: one string property, role, marked as primary key and indexed. The false
     * passed to convertFromRealmFieldType leaves it nullable, so a null role is a possible key.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Each persisted property: name, type, primary key, indexed
        long[] persistedProperties = new long[1];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("role", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), true, true);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("RealmRole", null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.nativePtr, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = schemaInfo;
    }

    /**
     * The role column's index, set from the object context on injection.
     */
    public RealmRoleColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; holds the owning Realm, the bound row and
     * the construction flag read by realmSet$role.
     */
    public ProxyState<RealmRole> proxyState;

    public RealmRoleRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs only once; a proxy that is already bound keeps its realm and row.
        if (proxyState != null) {
            return;
        }

        // Reads the thread-local context that copyOrUpdate fills just before it constructs a
        // proxy.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmRoleColumnInfo) context.columnInfo;

        proxyState = new ProxyState<RealmRole>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @SuppressWarnings("cast")
    public String realmGet$role() {
        // Fails before the row is read if the owning Realm instance is no longer valid.
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.roleIndex);
    }

    /**
     * role is the primary key. During construction the call is ignored, because
     * createObjectInternal already received the value; on a constructed proxy every call throws
     * after the validity check, even with an unchanged value.
     */
    public void realmSet$role(String value) {
        if (proxyState.underConstruction) {
            // Primary Key
            return;
        }

        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'role' cannot be changed after object was created.");
    }

    public static RealmRoleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmRoleColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        return "RealmRole";
    }

    /**
     * Returns a managed RealmRole for object, following the same rules as in
     * CoWorkerInfoRealmProxy: same-path objects come back as they are, other threads are rejected,
     * and cache deduplicates per operation. Since role is both the key and the only field, a match
     * in update mode needs no field copy: binding a proxy to the found row is the whole update.
     */
    public static RealmRole copyOrUpdate(Realm realm, RealmRole object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().realm;
                // Managed objects belong to their Realm's thread, so cross-thread copies are
                // refused.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returns the copy made earlier in this operation for the same source.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmRole) cachedRealmObject;
        }
        RealmRole realmObject = null;
        if (update) {
            Table table = realm.schema.getTable(RealmRole.class);
            RealmSchema schema = realm.schema;
            schema.checkColumnInfo();
            long pkColumnIndex = ((RealmRoleColumnInfo) schema.columnIndices.getColumnInfo(RealmRole.class)).roleIndex;
            String primaryKeyValue = object.realmGet$role();
            long rowIndex;
            // A null role is a legal key here, so it is looked up with findFirstNull.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
            }
            // No row has this role; clearing update sends the object to the insert path.
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    RealmSchema rowSchema = realm.schema;
                    rowSchema.checkColumnInfo();
                    ColumnInfo rowColumnInfo = rowSchema.columnIndices.getColumnInfo(RealmRole.class);
                    List<String> excludeFields = Collections.emptyList();
                    // Hands the found row to the proxy constructor through the thread-local
                    // context; acceptDefaultValue false keeps construction from writing defaults.
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = rowColumnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmObject = new RealmRoleRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The context is cleared even on failure, so no later construction on this
                    // thread picks up this row.
                    objectContext.clear();
                }
            }
        }
        // This is the insert path, also taken when update was requested but no row matched.
        if (!update) {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (RealmRole) cachedCopy;
            } else {
                // The row is created with its key in one step, and nothing else is left to write.
                realmObject = realm.createObjectInternal(RealmRole.class, object.realmGet$role(), false, Collections.<String>emptyList());
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Returns a plain RealmRole holding the stored role, or null for a null input or when
     * currentDepth exceeds maxDepth. A cached copy is returned as it is unless the source is now
     * reached at a smaller depth, in which case that copy's minDepth is lowered and its role is
     * set again.
     */
    public static RealmRole createDetachedCopy(RealmRole realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmRole unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmRole();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmRole)cachedObject.object;
            }
            unmanagedObject = (RealmRole)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((RoleRealmInterface) unmanagedObject).realmSet$role(((RoleRealmInterface) realmObject).realmGet$role());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An object with a deleted row or a closed Realm prints this fixed marker instead of
        // reading role.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces RealmRole = proxy[{role:…}], with a null role shown as the text null.
        StringBuilder stringBuilder = new StringBuilder("RealmRole = proxy[");
        stringBuilder.append("{role:");
        stringBuilder.append(realmGet$role() != null ? realmGet$role() : "null");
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
        // Hashes the Realm file path, table name and row index, consistent with equals; the role
        // text itself is not used.
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another RealmRoleRealmProxy can be equal; a plain RealmRole never is.
        if (o == null || getClass() != o.getClass()) return false;

        RealmRoleRealmProxy aRealmRole = (RealmRoleRealmProxy)o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aRealmRole.proxyState.realm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aRealmRole.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path, table and row index identify the same stored role.
        if (proxyState.row.getIndex() != aRealmRole.proxyState.row.getIndex()) return false;

        return true;
    }

    /**
     * Holds the index of the single role column, found by name in the RealmRole schema.
     */
    public static final class RealmRoleColumnInfo extends ColumnInfo {
        public long roleIndex;

        public RealmRoleColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmRole");
            this.roleIndex = addColumnDetails("role", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final RealmRoleColumnInfo srcInfo = (RealmRoleColumnInfo) src;
            final RealmRoleColumnInfo dstInfo = (RealmRoleColumnInfo) dst;
            dstInfo.roleIndex = srcInfo.roleIndex;
        }
    }

    static {
        // Lists the single persisted field name, matching the schema block at the top.
        List<String> fieldNames = new ArrayList<String>(1);
        fieldNames.add("role");
        Collections.unmodifiableList(fieldNames);
    }
}
