/*
 * Maps a ColleagueInfo model onto a Realm table row with eight columns, keyed by PersonnelCode.
 * Each proxy takes its Realm, row, column indexes and flags from the context returned by q.l.get()
 * in r(). After that, every getter and setter reads or writes that row through proxyState.
 * copyOrUpdate turns a plain ColleagueInfo, or one tied to another Realm, into a row-backed one by
 * reusing the row with the same PersonnelCode or creating a new row. createDetachedCopy goes the
 * other way, into a plain object. The schema builder, the static name list and
 * ColleagueInfoColumnInfo all name the same eight fields.
 */
package app.data.realm;

import app.data.realm.c3;
import app.data.realm.i2;
import app.data.realm.j2;
import app.data.realm.q;
import app.data.realm.r2;
import app.data.realm.v2;
import g.b.c4.c_2;
import g.b.c4.l_2;
import g.b.c4.n_2;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import se.dravavia.utforarapp.data.models.ColleagueInfo;

public class ColleagueInfoRealmProxy extends ColleagueInfo
    implements l_2, PersonnelRealmInterface {

  /**
   * Built once when the class loads. It is declared above the static block, so it is set before
   * that block runs.
   */
  public static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedSchemaInfo();
  /**
   * Both columnInfo and proxyState stay null until r() fills them from the shared context.
   */
  public ColleagueInfoColumnInfo columnInfo;
  public i2<ColleagueInfo> proxyState;
  static {
    // Lists the eight persisted field names in the same order as createExpectedSchemaInfo declares
    // them.
    List<String> fieldNames = new ArrayList<>(8);
    fieldNames.add("PersonnelCode");
    fieldNames.add("Name");
    fieldNames.add("Phone");
    fieldNames.add("Presence");
    fieldNames.add("PresenceTime");
    fieldNames.add("State");
    fieldNames.add("DepartmentUuid");
    fieldNames.add("DepartmentName");
    Collections.unmodifiableList(fieldNames);
  }

  public ColleagueInfoRealmProxy() {
    proxyState.c();
  }

  /**
   * Binds this proxy at most once, because the null check turns repeat calls into no-ops. On
   * copyOrUpdate's update path the context holds the Realm in a, the found row in b, the column
   * info in c, false in d and an empty exclude list in e. Those values land in proxyState.e, .c,
   * columnInfo, .f and .g_3.
   */
  @Override public void r() {
    if(proxyState != null){
      return;
    }
    final q.c_2 context = q.l.get();
    this.columnInfo = (ColleagueInfoColumnInfo) context.c;
    this.proxyState = new i2<ColleagueInfo>(this);
    proxyState.e = context.a;
    proxyState.c = context.b;
    proxyState.f = context.d;
    proxyState.g_3 = context.e;
  }

  /**
   * Every getter calls proxyState.e.e() first and then reads the row at the column index cached in
   * columnInfo.
   */
  @Override public String realmGet$PersonnelCode() {
    proxyState.e.e();
    return (java.lang.String) proxyState.c.n(columnInfo.personnelCodeIndex);
  }

  /**
   * When proxyState.b is set, the call is dropped silently. Otherwise any write, even of the same
   * value, throws. The key can only be given when the row is made, which is why copyOrUpdate
   * passes it to realm.i0 instead of calling this setter.
   */
  @Override public void realmSet$PersonnelCode(String value) {
    if (proxyState.b) {
      // default value of the primary key is always ignored.
      return;
    }

    // User can't change the primary key after create it.
    proxyState.e.e();
    throw new RealmException("Primary key field 'PersonnelCode' cannot be changed after object was created.");
  }

  @Override public String realmGet$Name() {
    proxyState.e.e();
    return (java.lang.String) proxyState.c.n(columnInfo.nameIndex);
  }

  /**
   * There are two paths. When proxyState.b is set, the write goes straight to the row's table and
   * is skipped entirely unless proxyState.f is set. Otherwise it goes through the row after
   * proxyState.e.e(). Null uses its own call rather than being passed as a value. The Phone,
   * Presence, DepartmentUuid and DepartmentName setters follow this same shape with their own
   * column.
   */
  @Override public void realmSet$Name(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final n_2 row = proxyState.c;
      if (value == null) {
        row.c().t(columnInfo.nameIndex, row.getIndex(), true);
      } else {
        row.c().u(columnInfo.nameIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.e.e();
    if (value == null) {
      proxyState.c.e(columnInfo.nameIndex);
    } else {
      proxyState.c.a(columnInfo.nameIndex, value);
    }
  }

  @Override public String realmGet$Phone() {
    proxyState.e.e();
    return (java.lang.String) proxyState.c.n(columnInfo.phoneIndex);
  }

  @Override public void realmSet$Phone(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final n_2 row = proxyState.c;
      if (value == null) {
        row.c().t(columnInfo.phoneIndex, row.getIndex(), true);
      } else {
        row.c().u(columnInfo.phoneIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.e.e();
    if (value == null) {
      proxyState.c.e(columnInfo.phoneIndex);
    } else {
      proxyState.c.a(columnInfo.phoneIndex, value);
    }
  }

  @Override public String realmGet$Presence() {
    proxyState.e.e();
    return (java.lang.String) proxyState.c.n(columnInfo.presenceIndex);
  }

  @Override public void realmSet$Presence(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final n_2 row = proxyState.c;
      if (value == null) {
        row.c().t(columnInfo.presenceIndex, row.getIndex(), true);
      } else {
        row.c().u(columnInfo.presenceIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.e.e();
    if (value == null) {
      proxyState.c.e(columnInfo.presenceIndex);
    } else {
      proxyState.c.a(columnInfo.presenceIndex, value);
    }
  }

  /**
   * Checks the column for null before reading, so an empty date returns null without reaching the
   * Date read.
   */
  @Override public Date realmGet$PresenceTime() {
    proxyState.e.e();
    if (proxyState.c.v(columnInfo.presenceTimeIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.c.t(columnInfo.presenceTimeIndex);
  }

  /**
   * Same shape as the string setters, but non-null values go through the date calls q and x
   * instead of u and a.
   */
  @Override public void realmSet$PresenceTime(Date value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final n_2 row = proxyState.c;
      if (value == null) {
        row.c().t(columnInfo.presenceTimeIndex, row.getIndex(), true);
      } else {
        row.c().q(columnInfo.presenceTimeIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.e.e();
    if (value == null) {
      proxyState.c.e(columnInfo.presenceTimeIndex);
    } else {
      proxyState.c.x(columnInfo.presenceTimeIndex, value);
    }
  }

  /**
   * The row yields a long that is narrowed to int. Values stored through realmSet$State always
   * fit, since it takes an int.
   */
  @Override public int realmGet$State() {
    proxyState.e.e();
    return (int) proxyState.c.m(columnInfo.stateIndex);
  }

  /**
   * There is no null branch here, because an int can never be null.
   */
  @Override public void realmSet$State(int value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final n_2 row = proxyState.c;
      row.c().s(columnInfo.stateIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.e.e();
    proxyState.c.r(columnInfo.stateIndex, value);
  }

  @Override public String realmGet$DepartmentUuid() {
    proxyState.e.e();
    return (java.lang.String) proxyState.c.n(columnInfo.departmentUuidIndex);
  }

  @Override public void realmSet$DepartmentUuid(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final n_2 row = proxyState.c;
      if (value == null) {
        row.c().t(columnInfo.departmentUuidIndex, row.getIndex(), true);
      } else {
        row.c().u(columnInfo.departmentUuidIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.e.e();
    if (value == null) {
      proxyState.c.e(columnInfo.departmentUuidIndex);
    } else {
      proxyState.c.a(columnInfo.departmentUuidIndex, value);
    }
  }

  @Override public String realmGet$DepartmentName() {
    proxyState.e.e();
    return (java.lang.String) proxyState.c.n(columnInfo.departmentNameIndex);
  }

  @Override public void realmSet$DepartmentName(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final n_2 row = proxyState.c;
      if (value == null) {
        row.c().t(columnInfo.departmentNameIndex, row.getIndex(), true);
      } else {
        row.c().u(columnInfo.departmentNameIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.e.e();
    if (value == null) {
      proxyState.c.e(columnInfo.departmentNameIndex);
    } else {
      proxyState.c.a(columnInfo.departmentNameIndex, value);
    }
  }

  /**
   * PersonnelCode is the only field given true for the first two flags. State, the one primitive
   * field, is the only one given true for the last flag. Every other field passes false for all
   * three.
   */
  private static OsObjectSchemaInfo createExpectedSchemaInfo() {
    final OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("ColleagueInfo", 8, 0);
    builder.c("PersonnelCode", RealmFieldType.STRING, true, true, false);
    builder.c("Name", RealmFieldType.STRING, false, false, false);
    builder.c("Phone", RealmFieldType.STRING, false, false, false);
    builder.c("Presence", RealmFieldType.STRING, false, false, false);
    builder.c("PresenceTime", RealmFieldType.DATE, false, false, false);
    builder.c("State", RealmFieldType.INTEGER, false, false, true);
    builder.c("DepartmentUuid", RealmFieldType.STRING, false, false, false);
    builder.c("DepartmentName", RealmFieldType.STRING, false, false, false);
    return builder.d();
  }

  /**
   * Returns the fixed text before any getter runs, since the getters read the row. For example, a
   * row with code P1, no name and State 2 gives text that starts "ColleagueInfo =
   * proxy[{PersonnelCode:P1},{Name:null}," and contains "{State:2}".
   */
  @Override
  public String toString() {
    if (!v2.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ColleagueInfo = proxy[").append("{PersonnelCode:");
    stringBuilder.append(realmGet$PersonnelCode() != null ? realmGet$PersonnelCode() : "null").append("}").append(",").append("{Name:");
    stringBuilder.append(realmGet$Name() != null ? realmGet$Name() : "null").append("}").append(",").append("{Phone:");
    stringBuilder.append(realmGet$Phone() != null ? realmGet$Phone() : "null").append("}").append(",").append("{Presence:");
    stringBuilder.append(realmGet$Presence() != null ? realmGet$Presence() : "null").append("}").append(",").append("{PresenceTime:");
    stringBuilder.append(realmGet$PresenceTime() != null ? realmGet$PresenceTime() : "null").append("}").append(",").append("{State:");
    stringBuilder.append(realmGet$State());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{DepartmentUuid:");
    stringBuilder.append(realmGet$DepartmentUuid() != null ? realmGet$DepartmentUuid() : "null").append("}").append(",").append("{DepartmentName:");
    return stringBuilder.append(realmGet$DepartmentName() != null ? realmGet$DepartmentName() : "null").append("}").append("]").toString();
  }

  /**
   * copyOrUpdate reads m().e from this to find which Realm a proxy belongs to.
   */
  @Override
  public i2<?> m() {
    return proxyState;
  }

  /**
   * Hashes only the string at proxyState.e.f.c, the table name and the row index, matching equals,
   * so editing Name leaves the hash unchanged. For example, with both strings null and row 5: 17
   * becomes 527, then 16337, then 506447 plus 5, which is 506452.
   */
  @Override
  @SuppressWarnings("all")
  public int hashCode() {
    String realmName = proxyState.e.f.c;
    String tableName = proxyState.c.c().k();
    long rowIndex = proxyState.c.getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they share the exact class, the string at proxyState.e.f.c, the
   * table name and the row index, even if they were built separately. A plain ColleagueInfo never
   * equals a proxy, because of the class check.
   */
  @Override
  @SuppressWarnings("all")
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (ColleagueInfoRealmProxy.class != o.getClass()) return false;

    ColleagueInfoRealmProxy aColleagueInfo = (ColleagueInfoRealmProxy)o;

    String path = proxyState.e.f.c;
    String otherPath = aColleagueInfo.proxyState.e.f.c;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.c.c().k();
    String otherTableName = aColleagueInfo.proxyState.c.c().k();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.c.getIndex() != aColleagueInfo.proxyState.c.getIndex())
      return false;

    return true;
  }

  /**
   * Resolves the eight column indexes by name from the given schema.
   */
  public static ColleagueInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
      return new ColleagueInfoColumnInfo(schemaInfo);
  }

  /**
   * Returns a row-backed ColleagueInfo for object in realm. A proxy whose Realm has the same e_3
   * and the same f.c string is returned as is, while a different e_3 throws. The cache is keyed by
   * the source object, so each source maps to one result across calls that share it.
   */
  public static ColleagueInfo copyOrUpdate(j2 realm, ColleagueInfo object, boolean update, Map<r2, l_2> cache) {
    if (object instanceof l_2) {
      l_2 realmProxy = (l_2) object;
      // A proxy whose m().e is null falls through and is copied like a plain object.
      if (realmProxy.m().e != null) {
        q baseRealm = realmProxy.m().e;
        if (baseRealm.e_3 != realm.e_3) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (baseRealm.f.c.equals(realm.f.c)) {
          return object;
        }
      }
    }
    q.c_2 objectContext = q.l.get();
    l_2 cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ColleagueInfo) cachedRealmObject;
    }
    ColleagueInfo realmObject = null;
    boolean canUpdate = update;
    // Looks the row up by primary key, using table.c for a null key and table.d otherwise. For
    // example, with update true and key A1 stored at row 3, the proxy binds to row 3. If A1 is
    // absent, -1 comes back and the code falls through to create a new row.
    if (canUpdate) {
      Table table = realm.m.h(ColleagueInfo.class);
      c3 schemaHolder = realm.m;
      schemaHolder.a();
      long pkColumnIndex = ((ColleagueInfoColumnInfo) schemaHolder.f.a(ColleagueInfo.class)).personnelCodeIndex;
      String value = object.realmGet$PersonnelCode();
      long rowIndex;
      if (value == null) {
        rowIndex = table.c(pkColumnIndex);
      } else {
        rowIndex = table.d(pkColumnIndex, value);
      }
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        // The context is filled just before the proxy is constructed. objectContext.a() then runs
        // in finally, whether or not construction throws.
        try {
          UncheckedRow rc = table.m(rowIndex);
          c3 localRealm = realm.m;
          localRealm.a();
          c_2 columnInfo = localRealm.f.a(ColleagueInfo.class);
          List<String> excludeFields = Collections.emptyList();
          objectContext.a = realm;
          objectContext.b = rc;
          objectContext.c = columnInfo;
          objectContext.d = false;
          objectContext.e = excludeFields;
          realmObject = new ColleagueInfoRealmProxy();
          // The cache entry is recorded before any field is copied.
          cache.put(object, (l_2) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }
    // Every non-key field is overwritten, nulls included, so a null Name in object clears the
    // stored Name.
    if (canUpdate) {
      realmObject.realmSet$Name(object.realmGet$Name());
      realmObject.realmSet$Phone(object.realmGet$Phone());
      realmObject.realmSet$Presence(object.realmGet$Presence());
      realmObject.realmSet$PresenceTime(object.realmGet$PresenceTime());
      realmObject.realmSet$State(object.realmGet$State());
      realmObject.realmSet$DepartmentUuid(object.realmGet$DepartmentUuid());
      realmObject.realmSet$DepartmentName(object.realmGet$DepartmentName());
    } else {
        cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            realmObject = (ColleagueInfo) cachedRealmObject;
        } else {
          // The row is created with the key already set. The other seven fields are then copied
          // through the proxy setters.
          realmObject = realm.i0(ColleagueInfo.class, object.realmGet$PersonnelCode(), false, Collections.emptyList());
          cache.put(object, (l_2) realmObject);
          realmObject.realmSet$Name(object.realmGet$Name());
          realmObject.realmSet$Phone(object.realmGet$Phone());
          realmObject.realmSet$Presence(object.realmGet$Presence());
          realmObject.realmSet$PresenceTime(object.realmGet$PresenceTime());
          realmObject.realmSet$State(object.realmGet$State());
          realmObject.realmSet$DepartmentUuid(object.realmGet$DepartmentUuid());
          realmObject.realmSet$DepartmentName(object.realmGet$DepartmentName());
        }
    }
    return realmObject;
  }

  /**
   * Returns the same table name that the schema builder and ColleagueInfoColumnInfo use.
   */
  public static String getTableName() {
    return "ColleagueInfo";
  }

  /**
   * Depth 0 is the top, and anything deeper than maxDepth returns null, for example depth 4 with
   * max 3. If an object cached at depth 2 is met again at depth 1, the same instance is refilled
   * and its depth lowered to 1. Meeting it at depth 2 or more returns the cached copy untouched.
   */
  public static ColleagueInfo createDetachedCopy(ColleagueInfo realmObject,
                                          int currentDepth,
                                          int maxDepth,
                                          Map<r2, l_2.a<r2>> cache) {
    if (currentDepth > maxDepth) { return null; }
    l_2.a<r2> cachedObject = cache.get(realmObject);
    ColleagueInfo unmanagedObject;
    if (cachedObject == null) {
      // The new plain instance is cached with its depth before its fields are copied.
      unmanagedObject = new ColleagueInfo();
      cache.put(realmObject, new l_2.a<r2>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (ColleagueInfo) cachedObject.b;
      }
      unmanagedObject = (ColleagueInfo) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    // unmanagedObject is a plain ColleagueInfo, so this call does not reach the proxy setter that
    // rejects key changes.
    unmanagedObject.realmSet$PersonnelCode(realmObject.realmGet$PersonnelCode());
    unmanagedObject.realmSet$Name(realmObject.realmGet$Name());
    unmanagedObject.realmSet$Phone(realmObject.realmGet$Phone());
    unmanagedObject.realmSet$Presence(realmObject.realmGet$Presence());
    unmanagedObject.realmSet$PresenceTime(realmObject.realmGet$PresenceTime());
    unmanagedObject.realmSet$State(realmObject.realmGet$State());
    unmanagedObject.realmSet$DepartmentUuid(realmObject.realmGet$DepartmentUuid());
    unmanagedObject.realmSet$DepartmentName(realmObject.realmGet$DepartmentName());
    return unmanagedObject;
  }

  /**
   * Holds one column index per field, found by name in the schema, and super(8) matches the eight
   * fields.
   */
  public static final class ColleagueInfoColumnInfo extends c_2 {
    public long personnelCodeIndex;
    public long nameIndex;
    public long phoneIndex;
    public long presenceIndex;
    public long presenceTimeIndex;
    public long stateIndex;
    public long departmentUuidIndex;
    public long departmentNameIndex;

    public ColleagueInfoColumnInfo(OsSchemaInfo schemaInfo) {
      super(8);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ColleagueInfo");
      this.personnelCodeIndex = b("PersonnelCode", objectSchemaInfo);
      this.nameIndex = b("Name", objectSchemaInfo);
      this.phoneIndex = b("Phone", objectSchemaInfo);
      this.presenceIndex = b("Presence", objectSchemaInfo);
      this.presenceTimeIndex = b("PresenceTime", objectSchemaInfo);
      this.stateIndex = b("State", objectSchemaInfo);
      this.departmentUuidIndex = b("DepartmentUuid", objectSchemaInfo);
      this.departmentNameIndex = b("DepartmentName", objectSchemaInfo);
    }

    /**
     * Copies all eight indexes from src to dst. Both must be ColleagueInfoColumnInfo, or the casts
     * throw ClassCastException.
     */
    @Override
    public final void c(c_2 rawSrc, c_2 rawDst) {
      final ColleagueInfoColumnInfo src = (ColleagueInfoColumnInfo) rawSrc;
      final ColleagueInfoColumnInfo dst = (ColleagueInfoColumnInfo) rawDst;
      dst.personnelCodeIndex = src.personnelCodeIndex;
      dst.nameIndex = src.nameIndex;
      dst.phoneIndex = src.phoneIndex;
      dst.presenceIndex = src.presenceIndex;
      dst.presenceTimeIndex = src.presenceTimeIndex;
      dst.stateIndex = src.stateIndex;
      dst.departmentUuidIndex = src.departmentUuidIndex;
      dst.departmentNameIndex = src.departmentNameIndex;
    }
  }
}
