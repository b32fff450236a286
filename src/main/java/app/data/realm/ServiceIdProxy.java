/*
 * Maps the ServiceId table onto ServiceId, a single persisted Id string column plus a computed
 * persons backlink that lists the Person objects whose GrantedServices field links to this row. As
 * in the other proxies, r() binds realm, row and column info from the thread-local object context,
 * and the accessors use the cached column index against the bound row. copyOrUpdate has no key to
 * match on, so it creates a new object for each source not yet cached. createDetachedCopy copies
 * only Id, and equality rests on Realm path, table name and row index.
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
import java.util.List;
import java.util.Map;

import helper.RealmHelpers;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.ServiceId;

public class ServiceIdProxy extends ServiceId
        implements RealmObjectProxy, ServiceIdInterface {

  /**
   * Holds the index of the single persisted Id column; the persons backlink is registered with its
   * source class and field but gets no index field here.
   */
  public static final class ServiceIdColumnInfo extends ColumnInfo {
    public long IdIndex;

    public ServiceIdColumnInfo(OsSchemaInfo schemaInfo) {
      // The count 1 covers only the persisted Id column; the computed backlink is not counted.
      super(1);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ServiceId");
      this.IdIndex = b("Id", objectSchemaInfo);
      a(schemaInfo, "persons", "Person", "GrantedServices");
    }

    /**
     * Only IdIndex is copied; both arguments must be this class or the casts throw.
     */
    @Override public final void c(ColumnInfo src, ColumnInfo dst) {
      final ServiceIdColumnInfo srcInfo = (ServiceIdColumnInfo) src;
      final ServiceIdColumnInfo dstInfo = (ServiceIdColumnInfo) dst;
      dstInfo.IdIndex = srcInfo.IdIndex;
    }
  }

  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  // Builds the native schema of the ServiceId table, including the "persons" backlink.
  static {
    // One persisted and one computed slot: Id is stored, while persons is derived from the Person
    // links.
    long[] persistedProperties = new long[1];
    long[] computedProperties = new long[1];
    // Unlike mId in MmpRealmObject, Id gets false for both trailing flags, so it is no primary key
    // and its setter stays writable after creation.
    persistedProperties[0] = Property.nativeCreatePersistedProperty("Id",
            Property.a(RealmFieldType.STRING, false), false, false);
    // The backlink takes its source class and field, Person.GrantedServices, by name, so renaming
    // either on the Person side breaks this link.
    computedProperties[0] = Property.nativeCreateComputedLinkProperty("persons", "Person", "GrantedServices");
    OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("ServiceId", null);
    OsObjectSchemaInfo.nativeAddProperties(schemaInfo.e, persistedProperties, computedProperties);
    expectedObjectSchemaInfo = schemaInfo;
    List<String> fieldNames = new ArrayList<>(1);
    fieldNames.add("Id");
    Collections.unmodifiableList(fieldNames);
  }

  public ServiceIdColumnInfo columnInfo;
  public ProxyState<ServiceId> proxyState;
  /**
   * Built on the first call to realmGet$persons and reused on every later call through this proxy.
   */
  public RealmResults<Person> personsRealmList;

  public ServiceIdProxy() {
    proxyState.c();

  }

  /**
   * Binding runs once per proxy; later calls return early because proxyState is already set.
   */
  @SuppressWarnings("cast") @Override public void r() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.ObjectContext context = BaseRealm.objectContextThreadLocal.get();
    this.columnInfo = (ServiceIdColumnInfo) context.columnInfo;
    this.proxyState = new ProxyState<ServiceId>(this);
    proxyState.realm = context.realm;
    proxyState.row = context.row;
    proxyState.acceptDefaultValue = context.acceptDefaultValue;
    proxyState.excludeFields = context.excludeFields;
  }

  @SuppressWarnings("cast")
  @Override public String realmGet$Id() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.n(columnInfo.IdIndex);
  }

  @Override public void realmSet$Id(String value) {
    // During construction a write happens only when acceptDefaultValue is set; afterwards the
    // Realm is checked and null or non-null Id is written directly.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.c().t(columnInfo.IdIndex, row.getIndex(), true);
      } else {
        row.c().u(columnInfo.IdIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.e(columnInfo.IdIndex);
      } else {
        proxyState.row.a(columnInfo.IdIndex, (String) value);
      }
    }
  }

  @SuppressWarnings("cast")
  @Override public RealmResults<Person> realmGet$persons() {
    // Checks the Realm and the row before building or returning the backlink results.
    proxyState.realm.checkIfValid();
    proxyState.row.g();
    if (personsRealmList != null) {
      return personsRealmList;
    } else {
      // The results are built once from the Realm, this row, Person and GrantedServices, then
      // cached in personsRealmList.
      personsRealmList = RealmResults.j(proxyState.realm, this.proxyState.row, Person.class, "GrantedServices");
      return personsRealmList;
    }
  }

  public static ServiceIdColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ServiceIdColumnInfo(schemaInfo);
  }

  public static String getTableName() {
    return "ServiceId";
  }

  @SuppressWarnings("cast")
  public static ServiceId copyOrUpdate(Realm realm, ServiceId newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    // Managed sources on another thread are rejected, and those already in this Realm's path are
    // returned unchanged.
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
    BaseRealm.ObjectContext objectContext = BaseRealm.objectContextThreadLocal.get();
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    // A source already handled in this run comes back from the cache, so repeated references share
    // one result.
    if (cachedRealmObject != null) {
      return (ServiceId) cachedRealmObject;
    }
    RealmObjectProxy cachedCopy = cache.get(newObject);
    ServiceId realmObject;
    if (cachedCopy != null) {
      realmObject = (ServiceId) cachedCopy;
    } else {
      // The update flag is not consulted; the new object is cached before Id is copied into it.
      realmObject = realm.j0(ServiceId.class, false, Collections.<String>emptyList());
      cache.put(newObject, (RealmObjectProxy) realmObject);
      realmObject.realmSet$Id(newObject.realmGet$Id());
    }
    return realmObject;
  }

  public static ServiceId createDetachedCopy(ServiceId realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Returns null both past maxDepth and for a null source.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ServiceId unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ServiceId();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuses a copy made at the same or a shallower depth; a shallower visit fills it again and
      // lowers minDepth, so a copy cached at depth 2 is refilled at depth 1.
      if (currentDepth >= cachedObject.minDepth) {
        return (ServiceId) cachedObject.object;
      }
      unmanagedObject = (ServiceId) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }

    // Only Id is copied; the persons backlink is not part of the detached copy.
    unmanagedObject.realmSet$Id(realmObject.realmGet$Id());

    return unmanagedObject;
  }

  @Override
  public String toString() {
    // Invalid objects give a fixed text; a null Id is printed as "null".
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = RealmHelpers.newBuilderWith("ServiceId = proxy[", "{Id:");
    String stringBuilderSeperator = null;
    stringBuilderSeperator = realmGet$Id() != null ? realmGet$Id() : "null";
    return RealmHelpers.appendThree(stringBuilder, stringBuilderSeperator, "}", "]");
  }

  @Override
  public ProxyState<?> m() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Uses the same three values that equals compares, so equal proxies hash alike.
    String realmName = proxyState.realm.configuration.canonicalPath;
    String tableName = proxyState.row.c().k();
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
    // Only exact ServiceIdProxy instances can be equal, and only when path, table name and row
    // index all match.
    if (o == null || ServiceIdProxy.class != o.getClass()) return false;

    ServiceIdProxy aServiceId = (ServiceIdProxy)o;

    String path = proxyState.realm.configuration.canonicalPath;
    String otherPath = aServiceId.proxyState.realm.configuration.canonicalPath;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.row.c().k();
    String otherTableName = aServiceId.proxyState.row.c().k();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    return proxyState.row.getIndex() == aServiceId.proxyState.row.getIndex();
  }
}
