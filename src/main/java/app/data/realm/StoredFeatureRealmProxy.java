/*
 * Maps StoredFeature objects onto a Realm table with one string column, StoredFeature, which is
 * also the primary key, so a row holds nothing but its key. The static block registers the schema,
 * the nested column-info class resolves the column key by name, and each proxy binds to its row
 * through the thread-local object context in injectContext. copyOrUpdate returns a proxy over the
 * existing row with the same key or creates a row with that key, and createDetachedCopy copies the
 * key back into a plain object.
 */
package app.data.realm;

import app.data.realm.internal.ColumnInfo;
import app.data.realm.internal.RealmObjectProxy;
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

import se.dravavia.utforarapp.data.models.StoredFeature;

public class StoredFeatureRealmProxy extends StoredFeature
    implements RealmObjectProxy, StoredFeatureRealmInterface {

  /**
   * The registered schema for table StoredFeature, assigned once in the static block.
   */
  public static final OsObjectSchemaInfo schemaInfo;

  static {
    long[] persistedProperties = new long[1];
    long[] computedProperties = new long[0];
    // The single persisted property, created with both trailing flags true; it is the column that
    // copyOrUpdate searches by.
    persistedProperties[0] = Property.nativeCreatePersistedProperty("StoredFeature",
        Property.convertFromRealmFieldType(RealmFieldType.STRING, false), true, true);
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("StoredFeature", null);
    OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
    schemaInfo = info;
    // The field name list is built but not kept.
    List<String> fields = new ArrayList<String>(1);
    fields.add("StoredFeature");
    Collections.unmodifiableList(fields);
  }

  /**
   * Null until injectContext copies it from the object context.
   */
  public StoredFeatureColumnInfo columnInfo;
  /**
   * Must be set by injectContext before the constructor and accessors run, since each of them
   * dereferences it.
   */
  public ProxyState<StoredFeature> proxyState;

  @SuppressWarnings("unused")
  public static final class StoredFeatureColumnInfo extends ColumnInfo {
    public long storedFeatureColKey;

    public StoredFeatureColumnInfo(OsSchemaInfo schemaInfo) {
      super(1);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StoredFeature");
      this.storedFeatureColKey = addColumnDetails("StoredFeature", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final StoredFeatureColumnInfo src = (StoredFeatureColumnInfo) rawSrc;
      final StoredFeatureColumnInfo dst = (StoredFeatureColumnInfo) rawDst;
      dst.storedFeatureColKey = src.storedFeatureColKey;
    }
  }

  /**
   * Throws NullPointerException if proxyState was not injected; once this runs,
   * realmSet$StoredFeature throws on every call.
   */
  public StoredFeatureRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void injectContext() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.ObjectContext context = BaseRealm.localObjectContext.get();
    columnInfo = (StoredFeatureColumnInfo) context.columnInfo;
    proxyState = new ProxyState<StoredFeature>(this);
    proxyState.realm = context.realm;
    proxyState.row = context.row;
    proxyState.acceptDefaultValue = context.acceptDefaultValue;
    proxyState.excludeFields = context.excludeFields;
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$StoredFeature() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.storedFeatureColKey);
  }

  @Override
  public void realmSet$StoredFeature(String value) {
    if (!proxyState.underConstruction) {
      // Primary key field cannot be changed after set.
      throw RealmHelpers.realmException(proxyState.realm, "Primary key field 'StoredFeature' cannot be changed after object was created.");
    }
  }

  public static StoredFeatureColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new StoredFeatureColumnInfo(schemaInfo);
  }

  public static String getTableName() {
    return "StoredFeature";
  }

  @SuppressWarnings("cast")
  public static StoredFeature copyOrUpdate(Realm realm, StoredFeature object, boolean update,
      Map<RealmObjectMarker, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.getProxyState().realm != null) {
        final BaseRealm otherRealm = proxy.getProxyState().realm;
        // Objects from another thread are rejected before the same-file check.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException(
              "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Already in this realm file, so it is returned as is.
        if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
          return object;
        }
      }
    }
    final BaseRealm.ObjectContext objectContext = BaseRealm.localObjectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (StoredFeature) cachedRealmObject;
    }
    StoredFeature realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.schema.getTable(StoredFeature.class);
      RealmSchema schema = realm.schema;
      schema.checkColumnInfo();
      long pkColumnKey = ((StoredFeatureColumnInfo) schema.columnIndices.getColumnInfo(StoredFeature.class)).storedFeatureColKey;
      String primaryKeyValue = object.realmGet$StoredFeature();
      long rowIndex;
      // A null key matches a row whose key column is null.
      if (primaryKeyValue == null) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstString(pkColumnKey, primaryKeyValue);
      }
      // For example, key f1 with no matching row gives -1, so canUpdate turns false and the create
      // branch below runs.
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        // The context is set just before construction so that injectContext binds the proxy to the
        // found row; the finally clears it whether or not construction throws.
        try {
          UncheckedRow row = table.getUncheckedRow(rowIndex);
          RealmSchema rowSchema = realm.schema;
          rowSchema.checkColumnInfo();
          ColumnInfo rowColumnInfo = rowSchema.columnIndices.getColumnInfo(StoredFeature.class);
          List<String> excludeFields = Collections.<String>emptyList();
          objectContext.realm = realm;
          objectContext.row = row;
          objectContext.columnInfo = rowColumnInfo;
          objectContext.acceptDefaultValue = false;
          objectContext.excludeFields = excludeFields;
          realmObject = new StoredFeatureRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }
    if (!canUpdate) {
      RealmObjectProxy cachedCopy = cache.get(object);
      if (cachedCopy != null) {
        realmObject = (StoredFeature) cachedCopy;
      } else {
        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        realmObject = realm.createObjectInternal(StoredFeature.class, object.realmGet$StoredFeature(), false, Collections.<String>emptyList());
        cache.put(object, (RealmObjectProxy) realmObject);
      }
    }
    return realmObject;
  }

  public static StoredFeature createDetachedCopy(StoredFeature realmObject, int currentDepth, int maxDepth, Map<RealmObjectMarker, RealmObjectProxy.CacheData<RealmObjectMarker>> cache) {
    // A null input and a depth past maxDepth both yield null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmObjectMarker> cachedObject = cache.get(realmObject);
    StoredFeature unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new StoredFeature();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObjectMarker>(currentDepth, unmanagedObject));
    } else {
      // A copy already filled at this depth or a shallower one is reused as is; reached at a
      // shallower depth, the same instance is refilled and minDepth is lowered.
      if (currentDepth >= cachedObject.minDepth) {
        return (StoredFeature)cachedObject.object;
      }
      unmanagedObject = (StoredFeature)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    unmanagedObject.realmSet$StoredFeature(realmObject.realmGet$StoredFeature());
    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // Invalid proxies print Invalid object without reading the row; a null key prints as the text
    // null.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = RealmHelpers.newBuilderWith("StoredFeature = proxy[", "{StoredFeature:");
    return RealmHelpers.appendAndBuild(stringBuilder, realmGet$StoredFeature() != null ? realmGet$StoredFeature() : "null", "}", "]");
  }

  @Override
  public ProxyState<?> getProxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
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
    if (o == null) return false;
    if (StoredFeatureRealmProxy.class != o.getClass()) return false;

    StoredFeatureRealmProxy aStoredFeature = (StoredFeatureRealmProxy)o;

    String path = proxyState.realm.configuration.canonicalPath;
    String otherPath = aStoredFeature.proxyState.realm.configuration.canonicalPath;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.row.getTable().getName();
    String otherTableName = aStoredFeature.proxyState.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.row.getIndex() != aStoredFeature.proxyState.row.getIndex()) return false;

    return true;
  }

}
