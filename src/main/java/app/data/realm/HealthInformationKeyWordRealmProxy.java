/*
 * Maps HealthInformationKeyWord objects onto rows of a Realm table with five columns: a string
 * primary key, an integer position, two strings and a link to a Person. The static block registers
 * that schema, the nested column-info class resolves each column key by name, and the getters and
 * setters read and write the bound row after checking the realm. Each proxy takes its realm, row
 * and column keys from the thread-local object context in injectContext; copyOrUpdate fills that
 * context just before constructing a proxy and clears it afterwards. copyOrUpdate turns a plain
 * object into a managed one by updating the row with the same key or creating a new row, while
 * createDetachedCopy goes the other way, down to a depth limit.
 */
package app.data.realm;

import app.data.realm.internal.ColumnInfo;
import app.data.realm.internal.RealmObjectProxy;
import app.data.realm.internal.Row;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import se.dravavia.utforarapp.data.models.HealthInformationKeyWord;
import se.dravavia.utforarapp.data.models.Person;
import helper.RealmHelpers;

/**
 * Each instance stands for one stored row; equality and hashing go by realm path, table name and
 * row index, not by field values.
 */
public class HealthInformationKeyWordRealmProxy extends HealthInformationKeyWord
    implements RealmObjectProxy, HealthInformationKeyWordRealmInterface {

  /**
   * Describes the table named HealthInformationKeyWord and is assigned once, in the static block
   * below.
   */
  public static final OsObjectSchemaInfo schemaInfo;

  static {
    // Five persisted properties in the order KeywordId, Position, Name, Value, Person, and no
    // computed ones.
    long[] persistedProperties = new long[5];
    long[] computedProperties = new long[0];
    // KeywordId is the only property created with both trailing flags true; it is the column that
    // copyOrUpdate searches by and that the setter refuses to change after construction.
    persistedProperties[0] = Property.nativeCreatePersistedProperty("KeywordId",
        Property.convertFromRealmFieldType(RealmFieldType.STRING, false), true, true);
    persistedProperties[1] = Property.nativeCreatePersistedProperty("Position",
        Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), false, false);
    persistedProperties[2] = Property.nativeCreatePersistedProperty("Name",
        Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
    persistedProperties[3] = Property.nativeCreatePersistedProperty("Value",
        Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
    // Person is a link column whose target is the Person class, so it stores a reference to
    // another row rather than the Person's fields.
    persistedProperties[4] = Property.nativeCreatePersistedLinkProperty("Person",
        Property.convertFromRealmFieldType(RealmFieldType.OBJECT, false), "Person");
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("HealthInformationKeyWord", null);
    OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
    schemaInfo = info;
    // The field name list is built but not kept.
    List<String> fields = RealmHelpers.newListWith(5, "KeywordId", "Position", "Name", "Value");
    fields.add("Person");
    Collections.unmodifiableList(fields);
  }

  /**
   * Column keys for this table; null until injectContext copies them from the object context.
   */
  public HealthInformationKeyWordColumnInfo columnInfo;
  /**
   * Binds this proxy to its realm and row and records whether construction is still running; the
   * constructor, every accessor, hashCode and equals dereference it, so injectContext must have
   * set it first.
   */
  public ProxyState<HealthInformationKeyWord> proxyState;

  @SuppressWarnings("unused")
  public static final class HealthInformationKeyWordColumnInfo extends ColumnInfo {
    public long keywordIdColKey;
    public long positionColKey;
    public long nameColKey;
    public long valueColKey;
    public long personColKey;

    public HealthInformationKeyWordColumnInfo(OsSchemaInfo schemaInfo) {
      // Capacity for five columns, one per addColumnDetails call below.
      super(5);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HealthInformationKeyWord");
      this.keywordIdColKey = addColumnDetails("KeywordId", objectSchemaInfo);
      this.positionColKey = addColumnDetails("Position", objectSchemaInfo);
      this.nameColKey = addColumnDetails("Name", objectSchemaInfo);
      this.valueColKey = addColumnDetails("Value", objectSchemaInfo);
      this.personColKey = addColumnDetails("Person", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final HealthInformationKeyWordColumnInfo src = (HealthInformationKeyWordColumnInfo) rawSrc;
      final HealthInformationKeyWordColumnInfo dst = (HealthInformationKeyWordColumnInfo) rawDst;
      dst.keywordIdColKey = src.keywordIdColKey;
      dst.positionColKey = src.positionColKey;
      dst.nameColKey = src.nameColKey;
      dst.valueColKey = src.valueColKey;
      dst.personColKey = src.personColKey;
    }
  }

  /**
   * Throws NullPointerException if proxyState was not injected yet; ending construction switches
   * the setters from the construction path to direct row writes and makes realmSet$KeywordId
   * throw.
   */
  public HealthInformationKeyWordRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void injectContext() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.ObjectContext context = BaseRealm.localObjectContext.get();
    columnInfo = (HealthInformationKeyWordColumnInfo) context.columnInfo;
    proxyState = new ProxyState<HealthInformationKeyWord>(this);
    proxyState.realm = context.realm;
    proxyState.row = context.row;
    proxyState.acceptDefaultValue = context.acceptDefaultValue;
    proxyState.excludeFields = context.excludeFields;
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$KeywordId() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.keywordIdColKey);
  }

  @Override
  public void realmSet$KeywordId(String value) {
    if (!proxyState.underConstruction) {
      // Primary key field cannot be changed after set.
      throw RealmHelpers.realmException(proxyState.realm, "Primary key field 'KeywordId' cannot be changed after object was created.");
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$Position()  {
    proxyState.realm.checkIfValid();
    return (int) proxyState.row.getLong(columnInfo.positionColKey);
  }

  @Override
  public void realmSet$Position(int value) {
    if (proxyState.underConstruction) {
      // copyOrUpdate puts acceptDefaultValue false into the context, so setter calls made while
      // its proxy is being constructed write nothing.
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      final Row row = proxyState.row;

      // Writes through the table, addressing the row by index, and passes true as the last
      // argument, unlike the post-construction path.
      row.getTable().setLong(columnInfo.positionColKey, row.getIndex(), value, true);

      return;
    }

    proxyState.realm.checkIfValid();

    proxyState.row.setLong(columnInfo.positionColKey, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$Name() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.nameColKey);
  }

  @Override
  public void realmSet$Name(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      final Row row = proxyState.row;

      if (value == null) {
        row.getTable().setNull(columnInfo.nameColKey, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.nameColKey, row.getIndex(), value, true);
      }

      return;
    }

    proxyState.realm.checkIfValid();

    if (value == null) {
      proxyState.row.setNull(columnInfo.nameColKey);
      return;
    }

    proxyState.row.setString(columnInfo.nameColKey, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$Value() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.valueColKey);
  }

  @Override
  public void realmSet$Value(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      final Row row = proxyState.row;

      if (value == null) {
        row.getTable().setNull(columnInfo.valueColKey, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.valueColKey, row.getIndex(), value, true);
      }

      return;
    }

    proxyState.realm.checkIfValid();

    // A null Value clears the column and returns before setString is reached.
    if (value == null) {
      proxyState.row.setNull(columnInfo.valueColKey);
      return;
    }

    proxyState.row.setString(columnInfo.valueColKey, value);
  }

  @Override
  @SuppressWarnings("cast")
  public Person realmGet$Person() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNullLink(columnInfo.personColKey)) {
      return null;
    }
    return proxyState.realm.getObject(Person.class, proxyState.row.getLink(columnInfo.personColKey), false, Collections.<String>emptyList());
  }

  @Override
  @SuppressWarnings("cast")
  public void realmSet$Person(Person value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      // This check comes before any copy, so an excluded Person is never written to the realm.
      if (proxyState.excludeFields.contains("Person")) {
        return;
      }

      // Unmanaged object should be copied first.
      if (value != null && !RealmObject.isManaged(value)) {
        // The cast assumes the proxy's realm is a Realm; copyToRealm returns the managed copy
        // whose row index is linked below.
        value = ((Realm) proxyState.realm).copyToRealm(value);
      }

      final Row row = proxyState.row;

      if (value == null) {
        row.nullifyLink(columnInfo.personColKey);
        return;
      }

      // Only reached for non-null values; the link stores the target's row index, so the target
      // must be a managed row by now.
      proxyState.checkValidObject(value);

      row.getTable().setLink(columnInfo.personColKey, row.getIndex(), ((RealmObjectProxy) value).getProxyState().row.getIndex(), true);
      return;
    }

    proxyState.realm.checkIfValid();

    if (value == null) {
      proxyState.row.nullifyLink(columnInfo.personColKey);
      return;
    }

    proxyState.checkValidObject(value);

    proxyState.row.setLink(columnInfo.personColKey, ((RealmObjectProxy) value).getProxyState().row.getIndex());
  }

  /**
   * Builds the column-key cache for this table from a description of the whole schema.
   */
  public static HealthInformationKeyWordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new HealthInformationKeyWordColumnInfo(schemaInfo);
  }

  /**
   * Must match the name used in the static schema block and in the column-info lookup.
   */
  public static String getTableName() {
    return "HealthInformationKeyWord";
  }

  @SuppressWarnings("cast")
  public static HealthInformationKeyWord copyOrUpdate(Realm realm, HealthInformationKeyWord object, boolean update,
      Map<RealmObjectMarker, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.getProxyState().realm != null) {
        final BaseRealm otherRealm = proxy.getProxyState().realm;
        // The thread check comes before the path check, so an object from the same file but
        // another thread still throws.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException(
              "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same canonical path means the object already lives in this realm, so nothing is
        // copied.
        if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
          return object;
        }
      }
    }
    final BaseRealm.ObjectContext objectContext = BaseRealm.localObjectContext.get();
    // A source already copied in this call tree returns its earlier copy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (HealthInformationKeyWord) cachedRealmObject;
    }
    HealthInformationKeyWord realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.schema.getTable(HealthInformationKeyWord.class);
      RealmSchema schema = realm.schema;
      schema.checkColumnInfo();
      long pkColumnKey = ((HealthInformationKeyWordColumnInfo) schema.columnIndices.getColumnInfo(HealthInformationKeyWord.class)).keywordIdColKey;
      String primaryKeyValue = object.realmGet$KeywordId();
      long rowIndex;
      // A null key is matched against rows whose key column is null.
      if (primaryKeyValue == null) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstString(pkColumnKey, primaryKeyValue);
      }
      // -1 means no row has this key; for example, with update true and key k1 absent, canUpdate
      // becomes false and the row is created below with k1, just as when update is false.
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        // The context is filled just before the constructor so that injectContext binds the new
        // proxy to the found row, and acceptDefaultValue false keeps construction-time setter
        // calls from writing; the finally runs clear whether or not construction throws.
        try {
          UncheckedRow row = table.getUncheckedRow(rowIndex);
          RealmSchema rowSchema = realm.schema;
          rowSchema.checkColumnInfo();
          ColumnInfo rowColumnInfo = rowSchema.columnIndices.getColumnInfo(HealthInformationKeyWord.class);
          List<String> excludeFields = Collections.<String>emptyList();
          objectContext.realm = realm;
          objectContext.row = row;
          objectContext.columnInfo = rowColumnInfo;
          objectContext.acceptDefaultValue = false;
          objectContext.excludeFields = excludeFields;
          realmObject = new HealthInformationKeyWordRealmProxy();
          // Cached before its fields are set, so the copy can be found in the cache while the
          // Person link is being copied.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }
    if (canUpdate) {
      // Existing row: every non-key field is overwritten from the source, including nulls for
      // Name, Value and Person.
      realmObject.realmSet$Position(object.realmGet$Position());
      realmObject.realmSet$Name(object.realmGet$Name());
      realmObject.realmSet$Value(object.realmGet$Value());
      Person personObj = object.realmGet$Person();
      if (personObj == null) {
        realmObject.realmSet$Person(null);
      } else {
        // A Person already copied in this call is linked directly; otherwise it is copied or
        // updated as well, with update true, since this branch only runs when update was true.
        Person cachePerson = (Person) cache.get(personObj);
        if (cachePerson != null) {
          realmObject.realmSet$Person(cachePerson);
        } else {
          realmObject.realmSet$Person(PersonRealmProxy.copyOrUpdate(realm, personObj, true, cache));
        }
      }
    } else {
      RealmObjectProxy cachedCopy = cache.get(object);
      if (cachedCopy != null) {
        realmObject = (HealthInformationKeyWord) cachedCopy;
      } else {
        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        realmObject = realm.createObjectInternal(HealthInformationKeyWord.class, object.realmGet$KeywordId(), false, Collections.<String>emptyList());
        cache.put(object, (RealmObjectProxy) realmObject);

        realmObject.realmSet$Position(object.realmGet$Position());
        realmObject.realmSet$Name(object.realmGet$Name());
        realmObject.realmSet$Value(object.realmGet$Value());

        Person personObj = object.realmGet$Person();
        if (personObj == null) {
          realmObject.realmSet$Person(null);
        } else {
          Person cachePerson = (Person) cache.get(personObj);
          if (cachePerson != null) {
            realmObject.realmSet$Person(cachePerson);
          } else {
            // Passes the caller's own update flag on to the Person copy.
            realmObject.realmSet$Person(PersonRealmProxy.copyOrUpdate(realm, personObj, update, cache));
          }
        }
      }
    }
    return realmObject;
  }

  /**
   * Builds an unmanaged copy of a managed object, following the Person link one level deeper each
   * time. cache maps each managed object to its copy and the shallowest depth at which that copy
   * was filled.
   */
  public static HealthInformationKeyWord createDetachedCopy(HealthInformationKeyWord realmObject, int currentDepth, int maxDepth, Map<RealmObjectMarker, RealmObjectProxy.CacheData<RealmObjectMarker>> cache) {
    // Past the depth limit the result is null.
    if (currentDepth > maxDepth) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmObjectMarker> cachedObject = cache.get(realmObject);
    HealthInformationKeyWord unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new HealthInformationKeyWord();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObjectMarker>(currentDepth, unmanagedObject));
    } else {
      // With maxDepth 2, an object first reached at depth 2 is returned as is when reached again
      // at depth 2 or 3; reached at depth 1, it is refilled in place and minDepth drops to 1, so
      // its Person is now requested at depth 2 instead of 3.
      if (currentDepth >= cachedObject.minDepth) {
        return (HealthInformationKeyWord)cachedObject.object;
      }
      unmanagedObject = (HealthInformationKeyWord)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    // Fields are copied again when a cached instance is refilled, overwriting what the deeper pass
    // stored.
    unmanagedObject.realmSet$KeywordId(realmObject.realmGet$KeywordId());
    unmanagedObject.realmSet$Position(realmObject.realmGet$Position());
    unmanagedObject.realmSet$Name(realmObject.realmGet$Name());
    unmanagedObject.realmSet$Value(realmObject.realmGet$Value());

    // Deep copy of Person
    unmanagedObject.realmSet$Person(PersonRealmProxy.createDetachedCopy(realmObject.realmGet$Person(), currentDepth + 1, maxDepth, cache));

    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = RealmHelpers.newBuilderWith("HealthInformationKeyWord = proxy[", "{KeywordId:");
    RealmHelpers.appendFourStrings(stringBuilder, (realmGet$KeywordId() != null ? realmGet$KeywordId() : "null"), "}", ",", "{Position:");
    stringBuilder.append(realmGet$Position());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{Name:");
    RealmHelpers.appendFourStrings(stringBuilder, (realmGet$Name() != null ? realmGet$Name() : "null"), "}", ",", "{Value:");
    RealmHelpers.appendFourStrings(stringBuilder, (realmGet$Value() != null ? realmGet$Value() : "null"), "}", ",", "{Person:");
    return RealmHelpers.appendAndBuild(stringBuilder, realmGet$Person() != null ? "Person" : "null", "}", "]");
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
    if (HealthInformationKeyWordRealmProxy.class != o.getClass()) return false;

    HealthInformationKeyWordRealmProxy aHealthInformationKeyWord = (HealthInformationKeyWordRealmProxy)o;

    String path = proxyState.realm.configuration.canonicalPath;
    String otherPath = aHealthInformationKeyWord.proxyState.realm.configuration.canonicalPath;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.row.getTable().getName();
    String otherTableName = aHealthInformationKeyWord.proxyState.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.row.getIndex() != aHealthInformationKeyWord.proxyState.row.getIndex()) return false;

    return true;
  }

}
