/*
 * Maps the Attachment model onto a table row. A nested column-info class finds the six column
 * indexes by name, the static block declares the table shape the code expects, and per-field
 * getters and setters read and write the row at those indexes. The proxy's state is filled by r()
 * from the object context returned by BaseRealm.l.get(), whose fields copyOrUpdate assigns just
 * before constructing a proxy. copyOrUpdate moves an Attachment into a realm, reusing the row that
 * holds its AttachmentID when update is requested, and createDetachedCopy copies an Attachment's
 * fields into a new plain Attachment up to a depth limit. equals and hashCode identify a proxy by
 * proxyState.e.f.c, table name and row index, not by field values.
 */
package app.data.realm;

import app.realm.internal.ColumnInfo;
import app.realm.internal.RealmObjectProxy;
import app.realm.internal.Row;
import helper.RealmHelpers;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import se.dravavia.utforarapp.data.models.Attachment;

@SuppressWarnings("all")
public class AttachmentRealmProxy extends Attachment
        implements RealmObjectProxy, AttachmentRealmInterface {

    /**
     * Holds the column index of each Attachment field, looked up by column name so the accessors
     * never hard-code positions. A field added to the model needs a new index here, a line in the
     * constructor and in c, a larger count passed to super, and an entry in the static block.
     */
    public static final class AttachmentColumnInfo extends ColumnInfo {
        public long attachmentIdIndex;
        public long contentTypeIndex;
        public long lengthIndex;
        public long md5Index;
        public long dataIndex;
        public long downloadedDateIndex;

        /**
         * Each index comes from b with the column's exact stored name, so these strings must match
         * those in the static block; the 6 passed to super equals the number of columns looked up.
         */
        public AttachmentColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Attachment");
            this.attachmentIdIndex = b("AttachmentID", objectSchemaInfo);
            this.contentTypeIndex = b("ContentType", objectSchemaInfo);
            this.lengthIndex = b("Length", objectSchemaInfo);
            this.md5Index = b("MD5", objectSchemaInfo);
            this.dataIndex = b("Data", objectSchemaInfo);
            this.downloadedDateIndex = b("DownloadedDate", objectSchemaInfo);
        }

        /**
         * Copies all six indexes from other into dst; both must be AttachmentColumnInfo instances
         * or the casts throw ClassCastException.
         */
        @Override
        public final void c(ColumnInfo other, ColumnInfo dst) {
            AttachmentColumnInfo src = (AttachmentColumnInfo) other;
            AttachmentColumnInfo dst1 = (AttachmentColumnInfo) dst;
            dst1.attachmentIdIndex = src.attachmentIdIndex;
            dst1.contentTypeIndex = src.contentTypeIndex;
            dst1.lengthIndex = src.lengthIndex;
            dst1.md5Index = src.md5Index;
            dst1.dataIndex = src.dataIndex;
            dst1.downloadedDateIndex = src.downloadedDateIndex;
        }
    }

    /**
     * The schema the Attachment table is expected to match, built once by the static block when
     * the class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // Column layout the Attachment table is expected to have
    static {
        long[] persistedProperties = new long[6];
        long[] computedProperties = new long[0];
        // AttachmentID is the only property declared with true for both trailing flags;
        // copyOrUpdate uses its column as the primary key column when looking up existing rows.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("AttachmentID",
                Property.a(RealmFieldType.STRING, false), true, true);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("ContentType",
                Property.a(RealmFieldType.STRING, false), false, false);
        // Length is the only property passed true as the second argument of Property.a, and the
        // only INTEGER; the others are STRING or DATE.
        persistedProperties[2] = Property.nativeCreatePersistedProperty("Length",
                Property.a(RealmFieldType.INTEGER, true), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("MD5",
                Property.a(RealmFieldType.STRING, false), false, false);
        persistedProperties[4] = Property.nativeCreatePersistedProperty("Data",
                Property.a(RealmFieldType.STRING, false), false, false);
        persistedProperties[5] = Property.nativeCreatePersistedProperty("DownloadedDate",
                Property.a(RealmFieldType.DATE, false), false, false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("Attachment", null);
        // The property handles are attached through schemaInfo.e; computedProperties is empty, so
        // only the six persisted ones are added.
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.e, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = schemaInfo;
        // The field name list is built but not kept
        ArrayList fieldNames = RealmHelpers.newListOf(6, "AttachmentID", "ContentType", "Length", "MD5");
        fieldNames.add("Data");
        fieldNames.add("DownloadedDate");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indexes used by every accessor, assigned in r() from the object context's c field.
     */
    public AttachmentColumnInfo columnInfo;
    /**
     * Holds the row, the owning realm and the flags for this proxy; r() creates it once and leaves
     * it alone on later calls.
     */
    public ProxyState<Attachment> proxyState;

    public AttachmentRealmProxy() {
        proxyState.c();
    }

    /**
     * Unless proxyState.b is set this always throws, so the primary key keeps the value given when
     * the object was created; copyOrUpdate therefore passes the ID to realm.i0 and never calls
     * this setter.
     */
    @Override
    public void realmSet$AttachmentID(String value) {
        if (this.proxyState.b) {
            return;
        }
        throw RealmHelpers.createRealmException(this.proxyState.e, "Primary key field 'AttachmentID' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$AttachmentID() {
        this.proxyState.e.e();
        return this.proxyState.c.n(this.columnInfo.attachmentIdIndex);
    }

    /**
     * The setters share one shape. When proxyState.b is set, the write is dropped unless
     * proxyState.f is also set, and then it goes through the row's table with the row index and a
     * trailing true. Otherwise proxyState.e.e() runs first and the row is written directly.
     */
    @Override
    public void realmSet$ContentType(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            Row row = this.proxyState.c;
            // A null value uses t, which takes only column and row, while a non-null string uses
            // u.
            if (value == null) {
                row.c().t(this.columnInfo.contentTypeIndex, row.getIndex(), true);
                return;
            } else {
                row.c().u(this.columnInfo.contentTypeIndex, row.getIndex(), value, true);
                return;
            }
        }

        this.proxyState.e.e();
        if (value == null) {
            // On the direct path a null is stored with the row's e call and a non-null string with
            // a.
            this.proxyState.c.e(this.columnInfo.contentTypeIndex);
            return;
        } else {
            this.proxyState.c.a(this.columnInfo.contentTypeIndex, value);
            return;
        }
    }

    @Override
    public String realmGet$ContentType() {
        this.proxyState.e.e();
        return this.proxyState.c.n(this.columnInfo.contentTypeIndex);
    }

    /**
     * Length has no null branch because the parameter is a primitive int; the table path uses s
     * and the direct path uses r.
     */
    @Override
    public void realmSet$Length(int value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            Row row = this.proxyState.c;
            row.c().s(this.columnInfo.lengthIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.e.e();
        this.proxyState.c.r(this.columnInfo.lengthIndex, value);
    }

    @Override
    public int realmGet$Length() {
        this.proxyState.e.e();
        // The stored integer is read as a long and narrowed to int, so only its low 32 bits are
        // returned; a stored 4294967301 would come back as 5.
        return (int) this.proxyState.c.m(this.columnInfo.lengthIndex);
    }

    /**
     * Same shape as realmSet$ContentType, writing the md5Index column.
     */
    @Override
    public void realmSet$MD5(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            Row row = this.proxyState.c;
            if (value == null) {
                row.c().t(this.columnInfo.md5Index, row.getIndex(), true);
                return;
            } else {
                row.c().u(this.columnInfo.md5Index, row.getIndex(), value, true);
                return;
            }
        }

        this.proxyState.e.e();
        if (value == null) {
            this.proxyState.c.e(this.columnInfo.md5Index);
            return;
        } else {
            this.proxyState.c.a(this.columnInfo.md5Index, value);
            return;
        }
    }

    @Override
    public String realmGet$MD5() {
        this.proxyState.e.e();
        return this.proxyState.c.n(this.columnInfo.md5Index);
    }

    /**
     * Same shape again, on dataIndex; Data is a STRING column like ContentType and MD5.
     */
    @Override
    public void realmSet$Data(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            Row row = this.proxyState.c;
            if (value == null) {
                row.c().t(this.columnInfo.dataIndex, row.getIndex(), true);
                return;
            } else {
                row.c().u(this.columnInfo.dataIndex, row.getIndex(), value, true);
                return;
            }
        }

        this.proxyState.e.e();
        if (value == null) {
            this.proxyState.c.e(this.columnInfo.dataIndex);
            return;
        } else {
            this.proxyState.c.a(this.columnInfo.dataIndex, value);
            return;
        }
    }

    @Override
    public String realmGet$Data() {
        this.proxyState.e.e();
        return this.proxyState.c.n(this.columnInfo.dataIndex);
    }

    /**
     * Follows the string setters' shape, but a non-null date is written with q on the table path
     * and with x on the direct path.
     */
    @Override
    public void realmSet$DownloadedDate(Date value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            Row row = this.proxyState.c;
            if (value == null) {
                row.c().t(this.columnInfo.downloadedDateIndex, row.getIndex(), true);
                return;
            } else {
                row.c().q(this.columnInfo.downloadedDateIndex, row.getIndex(), value, true);
                return;
            }
        }

        this.proxyState.e.e();
        if (value == null) {
            this.proxyState.c.e(this.columnInfo.downloadedDateIndex);
            return;
        } else {
            this.proxyState.c.x(this.columnInfo.downloadedDateIndex, value);
            return;
        }
    }

    @Override
    public Date realmGet$DownloadedDate() {
        this.proxyState.e.e();
        // Unlike the string getters, this one tests v first and returns null without calling t
        // when v is true.
        if (this.proxyState.c.v(this.columnInfo.downloadedDateIndex)) {
            return null;
        }
        return this.proxyState.c.t(this.columnInfo.downloadedDateIndex);
    }

    @Override
    public ProxyState<?> m() {
        return proxyState;
    }

    /**
     * Builds the proxy state lazily from the object context returned by BaseRealm.l.get(), and the
     * early return stops a second call from replacing it. The context's a goes to e, b to c, c to
     * columnInfo, d to f and e to g_3; these are the same fields copyOrUpdate assigns before
     * constructing a proxy.
     */
    @Override
    public void r() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.ObjectContext objectContext = BaseRealm.l.get();
        columnInfo = (AttachmentColumnInfo) objectContext.c;
        proxyState = new ProxyState<Attachment>(this);
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g_3 = objectContext.e;
    }

    /**
     * Must match the "Attachment" name used for the schema and column lookups.
     */
    public static String getTableName() {
        return "Attachment";
    }

    /**
     * Returns an object in realm that carries realmObject's values. It checks a proxy from another
     * realm first, then the cache. With update set, it reuses and overwrites the row that has the
     * same AttachmentID, and otherwise it creates a new one. Example: update is true and
     * AttachmentID "a1" is absent, so objKey is -1, canUpdate turns false, and a new object with
     * ID "a1" is made and filled.
     */
    public static Attachment copyOrUpdate(Realm realm,
                                          Attachment realmObject,
                                          boolean update,
                                          Map<RealmModel,
                                                  RealmObjectProxy> cache) {
        if (realmObject instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) realmObject;
            if (realmObjectProxy.m().e != null) {
                BaseRealm otherRealm = realmObjectProxy.m().e;
                // Throws when e_3 of the object's realm differs from e_3 of the target realm.
                if (otherRealm.e_3 != realm.e_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When proxyState.e.f.c matches the target's, the object is returned as it is and
                // nothing is copied.
                if (otherRealm.f.c.equals(realm.f.c)) {
                    return realmObject;
                }
            }
        }
        BaseRealm.ObjectContext objectContext = BaseRealm.l.get();
        // A source already in the cache returns its earlier result, so one object referenced twice
        // maps to one stored object.
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (Attachment) cachedRealmObject;
        }

        Attachment realmObject1 = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.m.h(Attachment.class);
            realm.m.a();
            AttachmentColumnInfo columnInfo = (AttachmentColumnInfo) realm.m.f.a(Attachment.class);
            long pkColumnIndex = columnInfo.attachmentIdIndex;
            String value = realmObject.realmGet$AttachmentID();
            // A null ID is looked up with c and a non-null one with d, both on the primary key
            // column.
            long objKey = value == null ? table.c(pkColumnIndex) : table.d(pkColumnIndex, value);
            // -1 means no row has this primary key
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.m(objKey);
                    realm.m.a();
                    ColumnInfo columnInfo1 = realm.m.f.a(Attachment.class);
                    List<String> excludeFields1 = Collections.emptyList();
                    // These five fields are the ones r() reads into a proxy's state; d is set to
                    // false and the exclude list is empty.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo1;
                    objectContext.d = false;
                    objectContext.e = excludeFields1;
                    realmObject1 = new AttachmentRealmProxy();
                    cache.put(realmObject, (RealmObjectProxy) realmObject1);
                } finally {
                    // objectContext.a() runs even when building the proxy throws.
                    objectContext.a();
                }
            }
        }

        // Only the five non-key fields are copied; the key already matches because the row was
        // found by it.
        if (canUpdate) {
            realmObject1.realmSet$ContentType(realmObject.realmGet$ContentType());
            realmObject1.realmSet$Length(realmObject.realmGet$Length());
            realmObject1.realmSet$MD5(realmObject.realmGet$MD5());
            realmObject1.realmSet$Data(realmObject.realmGet$Data());
            realmObject1.realmSet$DownloadedDate(realmObject.realmGet$DownloadedDate());
        } else {
            // The cache is checked again here; a hit returns that object without copying any
            // fields.
            RealmObjectProxy realmObjectProxy = cache.get(realmObject);
            if (realmObjectProxy != null) {
                realmObject1 = (Attachment) realmObjectProxy;
            } else {
                // The ID is given at creation because the proxy's AttachmentID setter throws
                // unless proxyState.b is set.
                realmObject1 = realm.i0(Attachment.class,
                                        realmObject.realmGet$AttachmentID(),
                                                        false,
                                                        Collections.emptyList());

                // Caching before the fields are copied means any later lookup of realmObject in
                // this cache returns this object.
                cache.put(realmObject, (RealmObjectProxy) realmObject1);
                realmObject1.realmSet$ContentType(realmObject.realmGet$ContentType());
                realmObject1.realmSet$Length(realmObject.realmGet$Length());
                realmObject1.realmSet$MD5(realmObject.realmGet$MD5());
                realmObject1.realmSet$Data(realmObject.realmGet$Data());
                realmObject1.realmSet$DownloadedDate(realmObject.realmGet$DownloadedDate());
            }
        }
        return realmObject1;
    }

    public static AttachmentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AttachmentColumnInfo(schemaInfo);
    }

    /**
     * Copies realmObject's six fields into a plain Attachment. The cache maps each source to its
     * copy and to the smallest depth at which it was reached.
     */
    public static Attachment createDetachedCopy(Attachment realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth nothing is copied: depth 3 with a maxDepth of 2 returns null.
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Attachment unmanagedObject = null;
        if (cachedObject == null) {
            unmanagedObject = new Attachment();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy cached at the same or a shallower depth is returned as it is. A copy reached
            // now at a shallower depth is reused, its depth is lowered, and it is refilled.
            // Example: a copy cached at depth 2 and met at depth 3 is returned unchanged; met at
            // depth 1, it is refilled and its depth becomes 1.
            if (currentDepth >= cachedObject.a) {
                return (Attachment) cachedObject.b;
            } else {
                unmanagedObject = (Attachment) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // The ID is set directly because the copy is a plain Attachment, so its setter is the
        // model's own rather than this class's override.
        unmanagedObject.realmSet$AttachmentID(realmObject.realmGet$AttachmentID());
        unmanagedObject.realmSet$ContentType(realmObject.realmGet$ContentType());
        unmanagedObject.realmSet$Length(realmObject.realmGet$Length());
        unmanagedObject.realmSet$MD5(realmObject.realmGet$MD5());
        unmanagedObject.realmSet$Data(realmObject.realmGet$Data());
        unmanagedObject.realmSet$DownloadedDate(realmObject.realmGet$DownloadedDate());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that fails RealmObjectUtils.isValid is reported as "Invalid object" without
        // reading any column.
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        // Each field is appended as {Name:value} with commas between, and null strings and dates
        // print as null, e.g. {AttachmentID:a1},{ContentType:null}; the closing bracket ends the
        // output.
        StringBuilder stringBuilder = RealmHelpers.newBuilderWith("Attachment = proxy[", "{AttachmentID:");
        stringBuilder.append(realmGet$AttachmentID() != null ? realmGet$AttachmentID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ContentType:");
        stringBuilder.append(realmGet$ContentType() != null ? realmGet$ContentType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Length:");
        // Length is a primitive, so it has no null case and prints as its number.
        stringBuilder.append(realmGet$Length());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MD5:");
        stringBuilder.append(realmGet$MD5() != null ? realmGet$MD5() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Data:");
        stringBuilder.append(realmGet$Data() != null ? realmGet$Data() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DownloadedDate:");
        stringBuilder.append(realmGet$DownloadedDate() != null ? realmGet$DownloadedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines proxyState.e.f.c, the row's table name and the row index with the 17 and 31 scheme.
     * equals compares these same three parts, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.f.c;
        String tableName = proxyState.c.c().k();
        long rowIndex = proxyState.c.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded to int by XOR with its upper 32 bits; an index of 5 adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires this exact class, so a plain Attachment or any subclass never equals a proxy.
        if (AttachmentRealmProxy.class != o.getClass()) return false;

        AttachmentRealmProxy aAttachment = (AttachmentRealmProxy) o;

        String path = proxyState.e.f.c;
        String otherPath = aAttachment.proxyState.e.f.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.c().k();
        String otherTableName = aAttachment.proxyState.c.c().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table name already matched, the row index is the last test.
        if (proxyState.c.getIndex() != aAttachment.proxyState.c.getIndex()) return false;

        return true;
    }
}
