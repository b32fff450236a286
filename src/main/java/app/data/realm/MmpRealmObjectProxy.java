/*
 * Maps the persisted MmpRealmObject table onto CacheEntry. The static block declares the expected
 * table layout with four persisted columns, and the nested column-info class keeps one index per
 * column, which the instance getters and setters use against the bound row. A proxy is bound by
 * r(), which copies the realm, row, column info and default-value flags from the current thread's
 * object context, so that context must be filled before a proxy is built. copyOrUpdate moves a
 * CacheEntry into a Realm, reusing an existing row with the same mId when update is set, and
 * createDetachedCopy builds plain CacheEntry copies. Equality and hashing rest on Realm path,
 * table name and row index, not on field values.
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
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.mmp.registration.CacheEntry;
import helper.RealmHelpers;

public class MmpRealmObjectProxy extends CacheEntry
        implements RealmObjectProxy, MmpRealmObjectInterface {

  /**
   * Caches one column index per persisted field; every getter and setter passes these to the bound
   * row, so a stale index points them at the wrong column.
   */
  public static final class MmpRealmObjectColumnInfo extends ColumnInfo {
    public long mIdIndex;
    public long mDataIndex;
    public long mCreationTimeInMSIndex;
    public long hasAllConnectionDisconnectedIndex;

    public MmpRealmObjectColumnInfo(OsSchemaInfo schemaInfo) {
      // The count 4 equals the number of persisted columns declared in the static block and the
      // number of index fields here.
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("MmpRealmObject");
      this.mIdIndex = b("mId", objectSchemaInfo);
      this.mDataIndex = b("mData", objectSchemaInfo);
      this.mCreationTimeInMSIndex = b("mCreationTimeInMS", objectSchemaInfo);
      this.hasAllConnectionDisconnectedIndex = b("hasAllConnectionDisconnected", objectSchemaInfo);
    }

    /**
     * Copies all four indices from src to dst; both arguments must be this class, or the casts
     * throw ClassCastException.
     */
    @Override public final void c(ColumnInfo src, ColumnInfo dst) {
      final MmpRealmObjectColumnInfo srcInfo = (MmpRealmObjectColumnInfo) src;
      final MmpRealmObjectColumnInfo dstInfo = (MmpRealmObjectColumnInfo) dst;
      dstInfo.mIdIndex = srcInfo.mIdIndex;
      dstInfo.mDataIndex = srcInfo.mDataIndex;
      dstInfo.mCreationTimeInMSIndex = srcInfo.mCreationTimeInMSIndex;
      dstInfo.hasAllConnectionDisconnectedIndex = srcInfo.hasAllConnectionDisconnectedIndex;
    }
  }

  /**
   * Table layout built once in the static block below and never reassigned afterwards.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  // Builds the native schema of the MmpRealmObject table.
  static {
    // Only mId gets true for both trailing flags, and realmSet$mId treats it as the primary key
    // that cannot change after creation.
    long[] persistedProperties = new long[4];
    // This table has no computed or backlink properties, so the array is empty.
    long[] computedProperties = new long[0];
    persistedProperties[0] = Property.nativeCreatePersistedProperty("mId",
            Property.a(RealmFieldType.STRING, false), true, true);
    persistedProperties[1] = Property.nativeCreatePersistedProperty("mData",
            Property.a(RealmFieldType.STRING, false), false, false);
    persistedProperties[2] = Property.nativeCreatePersistedProperty("mCreationTimeInMS",
            Property.a(RealmFieldType.INTEGER, true), false, false);
    persistedProperties[3] = Property.nativeCreatePersistedProperty("hasAllConnectionDisconnected",
            Property.a(RealmFieldType.BOOLEAN, true), false, false);
    OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("MmpRealmObject", null);
    OsObjectSchemaInfo.nativeAddProperties(schemaInfo.e, persistedProperties, computedProperties);
    expectedObjectSchemaInfo = schemaInfo;
    // Names are added in the same order as the persisted properties above.
    List<String> fieldNames = new ArrayList<>(4);
    fieldNames.add("mId");
    fieldNames.add("mData");
    fieldNames.add("mCreationTimeInMS");
    fieldNames.add("hasAllConnectionDisconnected");
    Collections.unmodifiableList(fieldNames);
  }

  /**
   * Both fields stay null until r() runs; r() returns early once proxyState is set, so a proxy
   * binds to one row only once.
   */
  public MmpRealmObjectColumnInfo columnInfo;
  public ProxyState<CacheEntry> proxyState;

  public MmpRealmObjectProxy() {
    proxyState.c();
  }

  /**
   * Binds this proxy by copying realm, row, column info and flags from the thread-local object
   * context; copyOrUpdate fills that context just before calling the constructor.
   */
  @SuppressWarnings("cast") @Override public void r() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.ObjectContext context = BaseRealm.objectContextThreadLocal.get();
    this.columnInfo = (MmpRealmObjectColumnInfo) context.columnInfo;
    this.proxyState = new ProxyState<CacheEntry>(this);
    proxyState.realm = context.realm;
    proxyState.row = context.row;
    proxyState.acceptDefaultValue = context.acceptDefaultValue;
    proxyState.excludeFields = context.excludeFields;
  }

  @SuppressWarnings("cast")
  @Override public String realmGet$mId() {
    // Each getter checks the Realm first, then reads its column through the cached index.
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.n(columnInfo.mIdIndex);
  }

  /**
   * The key is passed when the row is created in copyOrUpdate, so during construction this setter
   * writes nothing, and afterwards any call throws.
   */
  @Override public void realmSet$mId(String value) {
    if (proxyState.underConstruction) {
      // Primary Key.
    } else {
      throw RealmHelpers.createRealmException(proxyState.realm,
              "Primary key field 'mId' cannot be changed after object was created.");
    }
  }

  @SuppressWarnings("cast")
  @Override public String realmGet$mData() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.n(columnInfo.mDataIndex);
  }

  @Override public void realmSet$mData(String value) {
    // During construction a value is written only when acceptDefaultValue is set, and the write
    // goes through the row's table using the row index; otherwise the Realm is checked and the row
    // is written directly. Null and non-null values take separate calls.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.c().t(columnInfo.mDataIndex, row.getIndex(), true);
      } else {
        row.c().u(columnInfo.mDataIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.e(columnInfo.mDataIndex);
      } else {
        proxyState.row.a(columnInfo.mDataIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  @Override public long getTimestamp() {
    proxyState.realm.checkIfValid();
    return (long) proxyState.row.m(columnInfo.mCreationTimeInMSIndex);
  }

  @Override public void setTimestamp(long value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      row.c().s(columnInfo.mCreationTimeInMSIndex, row.getIndex(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      proxyState.row.r(columnInfo.mCreationTimeInMSIndex, value);
    }
  }

  @SuppressWarnings("cast")
  @Override public boolean isSynced() {
    proxyState.realm.checkIfValid();
    return (boolean) proxyState.row.j(columnInfo.hasAllConnectionDisconnectedIndex);
  }

  @Override public void setSynced(boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      row.c().p(columnInfo.hasAllConnectionDisconnectedIndex, row.getIndex(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      proxyState.row.h(columnInfo.hasAllConnectionDisconnectedIndex, value);
    }
  }

  public static MmpRealmObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new MmpRealmObjectColumnInfo(schemaInfo);
  }

  public static String getTableName() {
    return "MmpRealmObject";
  }

  @SuppressWarnings("cast")
  public static CacheEntry copyOrUpdate(Realm realm, CacheEntry
          newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    // A source already managed by a Realm is rejected if that Realm belongs to another thread, and
    // returned unchanged if it has the same canonical path, so nothing is copied in those cases.
    if (newObject instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) newObject;
      if (proxy.m().realm != null) {
        final BaseRealm otherRealm = proxy.m().realm;
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                  " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
          return newObject;
        }
      }
    }
    final BaseRealm.ObjectContext objectContext = BaseRealm.objectContextThreadLocal.get();
    // A source already handled in this run comes back from the cache, so one source object maps to
    // one result.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (CacheEntry) cachedRealmObject;
    }
    CacheEntry realmObject = null;
    // With update set, looks for a row whose mId column equals the source key; a null key takes
    // its own lookup call.
    if (update) {
      Table table = realm.schema.h(CacheEntry.class);
      RealmSchema schema = realm.schema;
      schema.a();
      long pkColumnIndex = ((MmpRealmObjectColumnInfo) schema.columnIndices.a(CacheEntry.class)).mIdIndex;
      long rowIndex = Table.NO_MATCH;
      String primaryKeyValue = newObject.realmGet$mId();
      if (primaryKeyValue == null) {
        rowIndex = table.c(pkColumnIndex);
      } else {
        rowIndex = table.d(pkColumnIndex, primaryKeyValue);
      }
      if (rowIndex != Table.NO_MATCH) {
        try {
          UncheckedRow row = table.m(rowIndex);
          RealmSchema rowSchema = realm.schema;
          rowSchema.a();
          ColumnInfo rowColumnInfo = rowSchema.columnIndices.a(CacheEntry.class);
          List<String> excludeFields = Collections.emptyList();
          // The context is filled right before the constructor because r() reads these values from
          // the same thread-local; acceptDefaultValue false makes the proxy setters skip writes
          // while it is under construction.
          objectContext.realm = realm;
          objectContext.row = row;
          objectContext.columnInfo = rowColumnInfo;
          objectContext.acceptDefaultValue = false;
          objectContext.excludeFields = excludeFields;
          realmObject = new MmpRealmObjectProxy();
          cache.put(newObject, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      } else {
        // No row has that key, so the code falls back to the insert path below.
        update = false;
      }
    }
    if (update) {
      // The existing row already has the key, so only the three non-key fields are copied over.
      realmObject.realmSet$mData(newObject.realmGet$mData());
      realmObject.setTimestamp(newObject.getTimestamp());
      realmObject.setSynced(newObject.isSynced());
    } else {
      RealmObjectProxy cachedCopy = cache.get(newObject);
      if (cachedCopy != null) {
        realmObject = (CacheEntry) cachedCopy;
      } else {
        // The object returned for key mId is put in the cache before its three other fields are
        // copied in.
        realmObject = realm.i0(CacheEntry.class, newObject.realmGet$mId(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$mData(newObject.realmGet$mData());
        realmObject.setTimestamp(newObject.getTimestamp());
        realmObject.setSynced(newObject.isSynced());
      }
    }
    return realmObject;
  }

  public static CacheEntry createDetachedCopy(CacheEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Depth guard: with maxDepth 2, a call at depth 3 returns null.
    if (currentDepth > maxDepth) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    CacheEntry unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new CacheEntry();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuses a copy made at the same or a shallower depth. With a copy cached at depth 2, a call
      // at depth 3 returns it, while a call at depth 1 fills it again and lowers minDepth to 1.
      if (currentDepth >= cachedObject.minDepth) {
        return (CacheEntry) cachedObject.object;
      }
      unmanagedObject = (CacheEntry) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    unmanagedObject.realmSet$mId(realmObject.realmGet$mId());
    unmanagedObject.realmSet$mData(realmObject.realmGet$mData());
    unmanagedObject.setTimestamp(realmObject.getTimestamp());
    unmanagedObject.setSynced(realmObject.isSynced());
    return unmanagedObject;
  }

  @Override
  public String toString() {
    // An invalid object yields a fixed text without reading any column; null strings are printed
    // as "null".
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = RealmHelpers.newBuilderWith("MmpRealmObject = proxy[", "{mId:");
    String stringBuilderSeperator = null;
    stringBuilderSeperator = realmGet$mId() != null ? realmGet$mId() : "null";
    RealmHelpers.appendFourStrings(stringBuilder, stringBuilderSeperator, "}", ",", "{mData:");
    stringBuilderSeperator = realmGet$mData() != null ? realmGet$mData() : "null";
    RealmHelpers.appendFourStrings(stringBuilder, stringBuilderSeperator, "}", ",", "{mCreationTimeInMS:");
    return RealmHelpers.appendTwo(stringBuilder.append(getTimestamp()).append("}").append(",")
            .append("{hasAllConnectionDisconnected:").append(isSynced()), "}", "]");
  }

  @Override
  public ProxyState<?> m() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Hash combines Realm path, table name and row index, matching the fields that equals
    // compares.
    String realmName = proxyState.realm.configuration.canonicalPath;
    String tableName = proxyState.row.c().k();
    long rowIndex = proxyState.row.getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into 32 bits; row 5 gives 5 ^ 0 = 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    // Two proxies are equal only when they have the exact same class, Realm path, table name and
    // row index, so two distinct proxies over one row compare equal.
    if (this == o) return true;
    if (o == null || MmpRealmObjectProxy.class != o.getClass()) return false;

    MmpRealmObjectProxy aMmpRealmObject = (MmpRealmObjectProxy)o;

    String path = proxyState.realm.configuration.canonicalPath;
    String otherPath = aMmpRealmObject.proxyState.realm.configuration.canonicalPath;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.row.c().k();
    String otherTableName = aMmpRealmObject.proxyState.row.c().k();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    return proxyState.row.getIndex() == aMmpRealmObject.proxyState.row.getIndex();
  }
}
