/*
 * Maps the Service model onto one table row: the nested column class looks up the nine column
 * indices by name, and each realmGet$/realmSet$ pair reads or writes one column of the row held in
 * b. The accessors depend on a_4 and b, which r() fills from the context returned by q.l.get().
 * t() sets that context when it wraps a row it has found. t() copies an object into a realm and
 * can overwrite the row with the same id, and v() makes a detached copy limited by depth. equals
 * and hashCode identify a proxy by realm path, table name and row index, and the static blocks
 * describe the table's expected schema.
 */
package g.b;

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
import java.util.List;
import java.util.Map;

import se.dravavia.utforarapp.data.models.Service;

/**
 * Realm proxy for {@link Service}: reads and writes the model's fields through the backing row.
 */
public class m3 extends Service
    implements l_2, n3 {

  /**
   * Column indices of the "Service" table.
   */
  public static final class a extends c_2 {
    /**
     * Column indices in schema order: c id, d text, e defaultTime, f autoJournal, g type, h
     * subType, i description, j fixedTime, k itemCount.
     */
    public long c;
    public long d;
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;

    /**
     * Looks up each column index by name in the "Service" object schema. The 9 passed to the
     * superclass matches the nine lookups, so a new field needs a long field here, a lookup and a
     * copy line in c.
     */
    public a(OsSchemaInfo schemaInfo) {
      super(9);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Service");
      this.c = b("id", objectSchemaInfo);
      this.d = b("text", objectSchemaInfo);
      this.e = b("defaultTime", objectSchemaInfo);
      this.f = b("autoJournal", objectSchemaInfo);
      this.g = b("type", objectSchemaInfo);
      this.h = b("subType", objectSchemaInfo);
      this.i = b("description", objectSchemaInfo);
      this.j = b("fixedTime", objectSchemaInfo);
      this.k = b("itemCount", objectSchemaInfo);
    }

    /**
     * Casts both arguments to this class, so column info of another model fails with
     * ClassCastException, then copies all nine indices from src into dst.
     */
    @Override
    public final void c(c_2 src, c_2 dst) {
      final m3.a srcInfo = (m3.a) src;
      final m3.a dstInfo = (m3.a) dst;
      dstInfo.c = srcInfo.c;
      dstInfo.d = srcInfo.d;
      dstInfo.e = srcInfo.e;
      dstInfo.f = srcInfo.f;
      dstInfo.g = srcInfo.g;
      dstInfo.h = srcInfo.h;
      dstInfo.i = srcInfo.i;
      dstInfo.j = srcInfo.j;
      dstInfo.k = srcInfo.k;
    }
  }

  /**
   * Column indices and row state shared by every accessor; both stay null until r() runs.
   */
  public m3.a a_4;
  public i2<Service> b;

  public m3() {
    b.c();
  }

  @Override
  public void r() {
    // Returns early once b is set, so later calls keep the row and realm captured the first time.
    if (b != null) {
      return;
    }
    // Reads the context that t() fills just before building a proxy for a found row: realm into
    // b.e, row into b.c, column info into a_4, and the d and e entries into b.f and b.g_3.
    final q.c_2 objectContext = (q.c_2) q.l.get();
    a_4 = (m3.a) objectContext.c;
    b = new i2<Service>(this);
    b.e = objectContext.a;
    b.c = objectContext.b;
    b.f = objectContext.d;
    b.g_3 = objectContext.e;
  }

  @Override
  public i2<?> m() {
    return b;
  }

  @Override
  public String realmGet$id() {
    b.e.e();
    return b.c.n(a_4.c);
  }

  @Override
  public void realmSet$id(String value) {
    if (!b.b) {
      // Primary Key
      b.e.e();
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  @Override
  public String realmGet$text() {
    b.e.e();
    return b.c.n(a_4.d);
  }

  @Override
  public void realmSet$text(String value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final n_2 row = b.c;
      if (value == null) {
        row.c().t(a_4.d, row.getIndex(), true);
      } else {
        row.c().u(a_4.d, row.getIndex(), value, true);
      }
    } else {
      b.e.e();
      if (value == null) {
        b.c.e(a_4.d);
      } else {
        b.c.a(a_4.d, value);
      }
    }
  }

  @Override
  public int realmGet$defaultTime() {
    b.e.e();
    return (int) b.c.m(a_4.e);
  }

  @Override
  public void realmSet$defaultTime(int value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final n_2 row = b.c;
      row.c().s(a_4.e, row.getIndex(), value, true);
    } else {
      b.e.e();
      b.c.r(a_4.e, value);
    }
  }

  @Override
  public boolean realmGet$autoJournal() {
    b.e.e();
    return b.c.j(a_4.f);
  }

  @Override
  public void realmSet$autoJournal(boolean value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final n_2 row = b.c;
      row.c().p(a_4.f, row.getIndex(), value, true);
    } else {
      b.e.e();
      b.c.h(a_4.f, value);
    }
  }

  @Override
  public String realmGet$type() {
    b.e.e();
    return b.c.n(a_4.g);
  }

  @Override
  public void realmSet$type(String value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final n_2 row = b.c;
      if (value == null) {
        row.c().t(a_4.g, row.getIndex(), true);
      } else {
        row.c().u(a_4.g, row.getIndex(), value, true);
      }
    } else {
      b.e.e();
      if (value == null) {
        b.c.e(a_4.g);
      } else {
        b.c.a(a_4.g, value);
      }
    }
  }

  @Override
  public String realmGet$subType() {
    b.e.e();
    return b.c.n(a_4.h);
  }

  @Override
  public void realmSet$subType(String value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final n_2 row = b.c;
      if (value == null) {
        row.c().t(a_4.h, row.getIndex(), true);
      } else {
        row.c().u(a_4.h, row.getIndex(), value, true);
      }
    } else {
      b.e.e();
      if (value == null) {
        b.c.e(a_4.h);
      } else {
        b.c.a(a_4.h, value);
      }
    }
  }

  @Override
  public String realmGet$description() {
    b.e.e();
    return b.c.n(a_4.i);
  }

  @Override
  public void realmSet$description(String value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final n_2 row = b.c;
      if (value == null) {
        row.c().t(a_4.i, row.getIndex(), true);
      } else {
        row.c().u(a_4.i, row.getIndex(), value, true);
      }
    } else {
      b.e.e();
      if (value == null) {
        b.c.e(a_4.i);
      } else {
        b.c.a(a_4.i, value);
      }
    }
  }

  @Override
  public boolean realmGet$fixedTime() {
    b.e.e();
    return b.c.j(a_4.j);
  }

  @Override
  public void realmSet$fixedTime(boolean value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final n_2 row = b.c;
      row.c().p(a_4.j, row.getIndex(), value, true);
    } else {
      b.e.e();
      b.c.h(a_4.j, value);
    }
  }

  @Override
  public int realmGet$itemCount() {
    b.e.e();
    return (int) b.c.m(a_4.k);
  }

  @Override
  public void realmSet$itemCount(int value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final n_2 row = b.c;
      row.c().s(a_4.k, row.getIndex(), value, true);
    } else {
      b.e.e();
      b.c.r(a_4.k, value);
    }
  }

  @Override
  public String toString() {
    if (!v2.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Service = proxy[");
    stringBuilder.append("{id:");
    // Each nullable getter runs twice, once for the null test and once for the value, printing
    // "null" for a missing string.
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{text:");
    stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{defaultTime:");
    stringBuilder.append(realmGet$defaultTime());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{autoJournal:");
    stringBuilder.append(realmGet$autoJournal());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{subType:");
    stringBuilder.append(realmGet$subType() != null ? realmGet$subType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{description:");
    stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fixedTime:");
    stringBuilder.append(realmGet$fixedTime());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{itemCount:");
    stringBuilder.append(realmGet$itemCount());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Combines realm path, table name and row index with the 17/31 scheme, matching the three checks
   * in equals so that equal proxies hash alike. The index is folded to 32 bits by XOR of its
   * halves: 4294967297 (2^32 + 1) gives 4294967296, then 0 after the int cast.
   */
  @Override
  public int hashCode() {
    String realmName = b.e.f.c;
    String tableName = b.c.c().k();
    long rowIndex = b.c.getIndex();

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
    if (m3.class != o.getClass()) return false;

    m3 otherService = (m3) o;

    String path = b.e.f.c;
    String otherPath = otherService.b.e.f.c;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = b.c.c().k();
    String otherTableName = otherService.b.c.c().k();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (b.c.getIndex() != otherService.b.c.getIndex()) return false;

    return true;
  }

  /**
   * Expected schema of the "Service" table.
   */
  public static final OsObjectSchemaInfo c;

  static {
    // Declares the nine columns in the same order as the column class. Only id has the first two
    // flags set, and the third flag is false for the five string columns and true for the four int
    // and boolean columns.
    final OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("Service", 9, 0);
    builder.c("id", RealmFieldType.STRING, true, true, false);
    builder.c("text", RealmFieldType.STRING, false, false, false);
    builder.c("defaultTime", RealmFieldType.INTEGER, false, false, true);
    builder.c("autoJournal", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("type", RealmFieldType.STRING, false, false, false);
    builder.c("subType", RealmFieldType.STRING, false, false, false);
    builder.c("description", RealmFieldType.STRING, false, false, false);
    builder.c("fixedTime", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("itemCount", RealmFieldType.INTEGER, false, false, true);
    c = builder.d();
  }

  static {
    // Field names of the model; the unmodifiable view is not kept.
    List<String> fieldNames = new ArrayList<String>(9);
    fieldNames.add("id");
    fieldNames.add("text");
    fieldNames.add("defaultTime");
    fieldNames.add("autoJournal");
    fieldNames.add("type");
    fieldNames.add("subType");
    fieldNames.add("description");
    fieldNames.add("fixedTime");
    fieldNames.add("itemCount");
    Collections.unmodifiableList(fieldNames);
  }

  /**
   * Table name, the same one the column class looks up.
   */
  public static String w() {
    return "Service";
  }

  public static m3.a u(OsSchemaInfo schemaInfo) {
    return new m3.a(schemaInfo);
  }

  /**
   * Copies the object into the realm; with update set, an existing row with the same id is
   * overwritten instead of creating a new one.
   */
  public static Service t(j2 realm, Service object, boolean update,
      Map<r2, l_2> cache) {
    // A proxy already attached to a realm is either rejected or returned unchanged. A realm with a
    // different e_3 throws, and a realm with the same path means no copy is made.
    if (object instanceof l_2) {
      final l_2 realmObjectProxy = (l_2) object;
      if (realmObjectProxy.m().e != null) {
        final q otherRealm = realmObjectProxy.m().e;
        if (otherRealm.e_3 != realm.e_3) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.f.c.equals(realm.f.c)) {
          return object;
        }
      }
    }
    final q.c_2 objectContext = (q.c_2) q.l.get();
    // An object already copied during this call chain is reused from the cache, so a source object
    // met twice maps to one row.
    l_2 cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Service) cachedRealmObject;
    }

    Service realmObject = null;
    // Looks up the row by primary key: a null id uses the table's lookup c, otherwise d searches
    // for the string. -1 means no row, and the method falls back to creating one.
    if (update) {
      Table table = realm.m.h(Service.class);
      c3 schema = realm.m;
      schema.a();
      long pkColumnIndex = ((m3.a) schema.f.a(Service.class)).c;
      String realmGet$id = object.realmGet$id();
      long rowIndex;
      if (realmGet$id == null) {
        rowIndex = table.c(pkColumnIndex);
      } else {
        rowIndex = table.d(pkColumnIndex, realmGet$id);
      }
      if (rowIndex != -1) {
        try {
          final UncheckedRow row = table.m(rowIndex);
          c3 rowSchema = realm.m;
          rowSchema.a();
          c_2 columnInfo = rowSchema.f.a(Service.class);
          List<String> excludeFields = Collections.<String> emptyList();
          // The context is filled before the proxy is built so that r() can pick up this realm,
          // row and column info; the finally block calls objectContext.a() even if construction or
          // caching throws.
          objectContext.a = realm;
          objectContext.b = row;
          objectContext.c = columnInfo;
          objectContext.d = false;
          objectContext.e = excludeFields;
          realmObject = new m3();
          cache.put(object, (l_2) realmObject);
        } finally {
          objectContext.a();
        }
      } else {
        update = false;
      }
    }

    // The update path overwrites every column except id, which already matches the row found.
    if (update) {
      realmObject.realmSet$text(object.realmGet$text());
      realmObject.realmSet$defaultTime(object.realmGet$defaultTime());
      realmObject.realmSet$autoJournal(object.realmGet$autoJournal());
      realmObject.realmSet$type(object.realmGet$type());
      realmObject.realmSet$subType(object.realmGet$subType());
      realmObject.realmSet$description(object.realmGet$description());
      realmObject.realmSet$fixedTime(object.realmGet$fixedTime());
      realmObject.realmSet$itemCount(object.realmGet$itemCount());
    } else {
      l_2 cachedRealmObject2 = cache.get(object);
      if (cachedRealmObject2 != null) {
        realmObject = (Service) cachedRealmObject2;
      } else {
        // Creates the row with the source id through realm.i0 and caches it before the other
        // fields are set; id is not written again afterwards.
        realmObject = realm.i0(Service.class, object.realmGet$id(), false, Collections.<String>emptyList());
        cache.put(object, (l_2) realmObject);
        realmObject.realmSet$text(object.realmGet$text());
        realmObject.realmSet$defaultTime(object.realmGet$defaultTime());
        realmObject.realmSet$autoJournal(object.realmGet$autoJournal());
        realmObject.realmSet$type(object.realmGet$type());
        realmObject.realmSet$subType(object.realmGet$subType());
        realmObject.realmSet$description(object.realmGet$description());
        realmObject.realmSet$fixedTime(object.realmGet$fixedTime());
        realmObject.realmSet$itemCount(object.realmGet$itemCount());
      }
    }
    return realmObject;
  }

  /**
   * Creates an unmanaged copy of the object, or returns null past the maximum depth.
   */
  public static Service v(Service realmObject, int currentDepth, int maxDepth,
      Map<r2, l_2.a<r2>> cache) {
    // With maxDepth 1, depths 0 and 1 produce copies and depth 2 returns null.
    if (currentDepth > maxDepth) {
      return null;
    }
    // Check if object is already cached
    l_2.a<r2> cachedObject = cache.get(realmObject);
    Service unmanagedObject;
    if (cachedObject == null) {
      // Not in cache
      unmanagedObject = new Service();
      cache.put(realmObject, new l_2.a<r2>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (Service) cachedObject.b;
      } else {
        unmanagedObject = (Service) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    // All nine fields, id included, are copied onto the detached Service.
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$text(realmObject.realmGet$text());
    unmanagedObject.realmSet$defaultTime(realmObject.realmGet$defaultTime());
    unmanagedObject.realmSet$autoJournal(realmObject.realmGet$autoJournal());
    unmanagedObject.realmSet$type(realmObject.realmGet$type());
    unmanagedObject.realmSet$subType(realmObject.realmGet$subType());
    unmanagedObject.realmSet$description(realmObject.realmGet$description());
    unmanagedObject.realmSet$fixedTime(realmObject.realmGet$fixedTime());
    unmanagedObject.realmSet$itemCount(realmObject.realmGet$itemCount());
    return unmanagedObject;
  }

}
