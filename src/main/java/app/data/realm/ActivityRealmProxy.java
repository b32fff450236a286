/*
 * Backs an Activity object with a row of the Activity table, so property reads and writes go
 * through that row instead of plain fields. A static block declares the expected seven-property
 * schema, and ActivityColumnInfo resolves each property name to its column index at run time.
 * copyOrUpdate turns a plain Activity into a managed one, either by reusing the row whose Id
 * matches or by creating a new row, and recurses into the linked PersonnelActivity;
 * createDetachedCopy goes the other way, down to a depth limit. Proxies are built through a
 * per-thread object context that initRealmState copies into proxyState; after construction is
 * marked finished, setters write straight to the row.
 */
package app.data.realm;

import app.data.realm.internal.ColumnInfo;
import app.data.realm.internal.RealmObjectProxy;
import app.data.realm.internal.Row;
import helper.RealmHelpers;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import se.dravavia.utforarapp.data.models.Activity;
import se.dravavia.utforarapp.data.models.PersonnelActivity;

/**
 * Each instance stands for exactly one row; the inherited Activity fields are bypassed by the
 * overridden realmGet$/realmSet$ accessors, which read and write columns through proxyState.
 */
public class ActivityRealmProxy extends Activity
        implements RealmObjectProxy, ActivityFields {

    /**
     * Holds the column index of every Activity property for one schema, so accessors address
     * columns by number instead of looking names up on each call.
     */
    public static final class ActivityColumnInfo extends ColumnInfo {

        public long StartDateIndex;
        public long StopDateIndex;
        public long IdIndex;
        public long ActivityTypeIndex;
        public long NameIndex;
        public long personnelActivityIndex;
        public long departmentIndex;

        /**
         * The count passed to super matches the seven addColumnDetails calls below; adding a
         * property means raising it and adding a matching line here, in copyColumnInfo and in the
         * static schema block.
         */
        public ActivityColumnInfo(OsSchemaInfo schemaInfo2) {
            super(7);
            // Indices are looked up under the table name "Activity", the same name getTableName
            // returns and the static builder uses; a mismatch would break every lookup.
            OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo2.getObjectSchemaInfo("Activity");
            this.StartDateIndex = addColumnDetails("StartDate", osObjectSchemaInfo);
            this.StopDateIndex = addColumnDetails("StopDate", osObjectSchemaInfo);
            this.IdIndex = addColumnDetails("Id", osObjectSchemaInfo);
            this.ActivityTypeIndex = addColumnDetails("ActivityType", osObjectSchemaInfo);
            this.NameIndex = addColumnDetails("Name", osObjectSchemaInfo);
            this.personnelActivityIndex = addColumnDetails("personnelActivity", osObjectSchemaInfo);
            this.departmentIndex = addColumnDetails("department", osObjectSchemaInfo);
        }

        @Override
        public final void copyColumnInfo(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ActivityColumnInfo src = (ActivityColumnInfo) rawSrc;
            final ActivityColumnInfo dst = (ActivityColumnInfo) rawDst;
            dst.StartDateIndex = src.StartDateIndex;
            dst.StopDateIndex = src.StopDateIndex;
            dst.IdIndex = src.IdIndex;
            dst.ActivityTypeIndex = src.ActivityTypeIndex;
            dst.NameIndex = src.NameIndex;
            dst.personnelActivityIndex = src.personnelActivityIndex;
            dst.departmentIndex = src.departmentIndex;
        }
    }

    /**
     * Filled once by the static block; describes the table shape this proxy expects.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Set by initRealmState from the object context; the accessors assume it is not null.
     */
    public ActivityColumnInfo columnInfo;
    /**
     * Carries the realm, row, construction flag, default-value flag and excluded fields; every
     * accessor goes through it.
     */
    public ProxyState<Activity> proxyState;

    static {
        // The builder is sized for 7 persisted properties and 0 computed ones, matching the seven
        // add calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Activity", 7, 0);
        builder.addPersistedProperty("StartDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("StopDate", RealmFieldType.DATE, false, false, false);
        // Id is the only property declared with the primary-key and indexed flags set; the final
        // false on every line leaves each property nullable, which is why copyOrUpdate also
        // searches for a null Id.
        builder.addPersistedProperty("Id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("ActivityType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Name", RealmFieldType.STRING, false, false, false);
        // A single object link to the PersonnelActivity table, not a list; it is read and written
        // with the link methods rather than value getters and setters.
        builder.addPersistedLinkProperty("personnelActivity", RealmFieldType.OBJECT, "PersonnelActivity");
        builder.addPersistedProperty("department", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.build();
        // Field name list; the unmodifiable view is built but not kept
        ArrayList list = RealmHelpers.newListWith(7, "StartDate", "StopDate", "Id", "ActivityType");
        list.add("Name");
        list.add("personnelActivity");
        list.add("department");
        Collections.unmodifiableList(list);
    }

    public ActivityRealmProxy() {
        // Marks construction finished, so setter calls from then on take the direct-write branch;
        // proxyState must already be populated by this point, because the field starts out null.
        proxyState.setConstructionFinished();
    }

    public static ActivityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ActivityColumnInfo(schemaInfo);
    }

    @Override
    public void initRealmState() {
        // Returns early on repeat calls, so the first context read wins and later calls cannot
        // rebind the proxy to another row.
        if (this.proxyState != null) {
            return;
        }

        // The context is a per-thread holder that a caller fills in just before creating the
        // proxy, as copyOrUpdate does in its update branch; reading it at any other time gets
        // whatever that thread last left there.
        final BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (ActivityColumnInfo) objectContext.columnInfo;

        this.proxyState = new ProxyState<>(this);
        proxyState.realm = objectContext.realm;
        proxyState.row = objectContext.row;
        // Copying acceptDefaultValue decides whether setter calls made while construction is in
        // progress reach the row or are dropped.
        proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        proxyState.excludeFields = objectContext.excludedColumns;
    }

    @Override
    public Date realmGet$StartDate() {
        // Every getter checks the realm first, so reads on an invalid realm fail before the row is
        // touched.
        proxyState.realm.checkIfValid();
        // A null column is turned into a Java null here instead of being passed to getDate.
        if (proxyState.row.isNull(columnInfo.StartDateIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.StartDateIndex);
    }

    @Override
    public void realmSet$StartDate(Date value) {
        // While construction is in progress, writes go through the table with the trailing flag
        // set to true, and only if acceptDefaultValue allows them; once construction is finished
        // they go through the row after a validity check.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                // With acceptDefaultValue false, values assigned during construction are dropped,
                // so the row keeps what it already holds.
                return;
            }

            final Row row = proxyState.row;

            if (value == null) {
                // Null is stored as an explicit null column value rather than skipped, so a null
                // argument clears an earlier date.
                row.getTable().setNull(columnInfo.StartDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.StartDateIndex, row.getIndex(), value, true);
            }
        } else {

            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.StartDateIndex);
            } else {
                proxyState.row.setDate(columnInfo.StartDateIndex, value);
            }
        }
    }

    @Override
    public Date realmGet$StopDate() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.StopDateIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.StopDateIndex);
    }

    @Override
    public void realmSet$StopDate(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final Row row = proxyState.row;

            if (value == null) {
                row.getTable().setNull(columnInfo.StopDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.StopDateIndex, row.getIndex(), value, true);
            }
        } else {

            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.StopDateIndex);
            } else {
                proxyState.row.setDate(columnInfo.StopDateIndex, value);
            }
        }
    }

    @Override
    public String realmGet$Id() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.IdIndex);
    }

    @Override
    public void realmSet$Id(String value) {
        // The primary key is only ignored while the object is being constructed
        if (!proxyState.underConstruction) {
            throw RealmHelpers.createRealmException(proxyState.realm, "Primary key field 'Id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$ActivityType() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.ActivityTypeIndex);
    }

    @Override
    public void realmSet$ActivityType(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final Row row = proxyState.row;

            if (value == null) {
                row.getTable().setNull(columnInfo.ActivityTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ActivityTypeIndex, row.getIndex(), value, true);
            }
        } else {

            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.ActivityTypeIndex);
            } else {
                proxyState.row.setString(columnInfo.ActivityTypeIndex, value);
            }
        }
    }

    @Override
    public String realmGet$Name() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.NameIndex);
    }

    @Override
    public void realmSet$Name(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final Row row = proxyState.row;

            if (value == null) {
                row.getTable().setNull(columnInfo.NameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.NameIndex, row.getIndex(), value, true);
            }
        } else {

            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.NameIndex);
            } else {
                proxyState.row.setString(columnInfo.NameIndex, value);
            }
        }
    }

    @Override
    public PersonnelActivity realmGet$personnelActivity() {
        proxyState.realm.checkIfValid();
        // A link column uses isNullLink instead of isNull; an empty link gives null.
        if (proxyState.row.isNullLink(columnInfo.personnelActivityIndex)) {
            return null;
        }
        // Builds a fresh PersonnelActivity proxy from the linked row index on every call, so two
        // reads give distinct objects that still compare equal through their own equals.
        return proxyState.realm.get(PersonnelActivity.class, proxyState.row.getLink(columnInfo.personnelActivityIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$personnelActivity(PersonnelActivity value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            // Fields named in excludeFields are skipped only during construction; after it, the
            // link is always written.
            if (proxyState.excludeFields.contains("personnelActivity")) {
                return;
            }
            // An unmanaged PersonnelActivity has no row to link to, so it is copied into this
            // realm first and the managed copy is linked instead; the cast assumes
            // proxyState.realm is a Realm.
            if (value != null && !RealmObjectUtils.isManaged(value)) {
                final Realm realm = (Realm) proxyState.realm;
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.row;

            if (value == null) {
                // Null clears the link with nullifyLink; the linked PersonnelActivity row itself
                // is left in place.
                row.nullifyLink(columnInfo.personnelActivityIndex);
            } else {
                // checkValidObject is called on the value before its proxy row index is stored as
                // the link target.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.personnelActivityIndex, row.getIndex(), ((RealmObjectProxy) value).getProxyState().row.getIndex(), true);
            }
        } else {

            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.personnelActivityIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.row.setLink(columnInfo.personnelActivityIndex, ((RealmObjectProxy) value).getProxyState().row.getIndex());
            }
        }
    }

    @Override
    public String realmGet$department() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.departmentIndex);
    }

    @Override
    public void realmSet$department(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final Row row = proxyState.row;

            if (value == null) {
                row.getTable().setNull(columnInfo.departmentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.departmentIndex, row.getIndex(), value, true);
            }
        } else {

            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.departmentIndex);
            } else {
                proxyState.row.setString(columnInfo.departmentIndex, value);
            }
        }
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    public static String getTableName() {
        return "Activity";
    }

    @Override
    public String toString() {
        // An invalid object short-circuits here, before any getter calls checkIfValid and throws.
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        // Each field's value, or the text "null", is passed with its closing brace, a comma and
        // the next field's label; the link is shown only by its type name, never by its contents.
        final StringBuilder stringBuilder = RealmHelpers.newBuilderWith("Activity = proxy[", "{StartDate:");
        RealmHelpers.appendObjectAndStrings(stringBuilder, realmGet$StartDate() != null ? realmGet$StartDate() : "null", "}", ",", "{StopDate:");
        RealmHelpers.appendObjectAndStrings(stringBuilder, realmGet$StopDate() != null ? realmGet$StopDate() : "null", "}", ",", "{Id:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$Id() != null ? realmGet$Id() : "null", "}", ",", "{ActivityType:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$ActivityType() != null ? realmGet$ActivityType() : "null", "}", ",", "{Name:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$Name() != null ? realmGet$Name() : "null", "}", ",", "{personnelActivity:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$personnelActivity() != null ? "PersonnelActivity" : "null", "}", ",", "{department:");
        return RealmHelpers.appendThree(stringBuilder, realmGet$department() != null ? realmGet$department() : "null", "}", "]");
    }

    @Override
    public int hashCode() {
        // Identity is realm path plus table name plus row index, matching equals; field values
        // play no part, so editing a field leaves the hash unchanged.
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        // With 17 as the seed, the first step starts from 31 * 17 = 527 before the path hash is
        // added.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits; for rowIndex 4294967299 the upper word is 1, so the
        // XOR is 4294967298 and the int cast keeps 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact proxy class; a plain Activity or any subclass is never equal to a
        // proxy, even if it has the same Id.
        if (ActivityRealmProxy.class != o.getClass()) return false;

        ActivityRealmProxy aActivity = (ActivityRealmProxy)o;

        String path = proxyState.realm.configuration.path;
        String otherPath = aActivity.proxyState.realm.configuration.path;
        // Paths compare by value, and two null paths count as equal; the table name below uses the
        // same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aActivity.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Rows in the same table of the same realm are equal only when their indices match; field
        // contents are not compared.
        if (proxyState.row.getIndex() != aActivity.proxyState.row.getIndex()) return false;


        return true;
    }

    /**
     * The cache maps each source object to its managed copy for one copy run, so an object reached
     * twice through links is copied once and link cycles end.
     */
    public static Activity copyOrUpdate(Realm realm, Activity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.getProxyState().realm != null) {
                final BaseRealm otherRealm = proxy.getProxyState().realm;
                // An object already managed on another thread is rejected before any path
                // comparison is made.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object managed by a realm with the same path is returned as is, with nothing
                // copied or updated.
                if (otherRealm.configuration.path.equals(realm.configuration.path)) {
                    return object;
                }
            }
        }
        final BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext) BaseRealm.objectContext.get();
        // A cache hit means this object was already copied earlier in the same run, so its managed
        // copy is returned without copying again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Activity) cachedRealmObject;
        } else {

            Activity realmObject = null;
            boolean canUpdate = update;
            // With update on, the row is looked up by Id; a null Id matches the first row whose Id
            // column is null.
            if (canUpdate) {
                Table table = realm.schema.getTable(Activity.class);
                realm.schema.checkColumnInfo();
                long pkColumnIndex = ((ActivityColumnInfo) realm.schema.columnIndices.getColumnInfo(Activity.class)).IdIndex;
                long rowIndex = -1L;
                String value = object.realmGet$Id();
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // findFirst returns -1 when nothing matches; in that case canUpdate drops to false
                // and a new row is created below, as if update had been off.
                if (rowIndex != -1L) {
                    try {
                        UncheckedRow row = table.getUncheckedRow(rowIndex);
                        realm.schema.checkColumnInfo();
                        ColumnInfo columnInfo = realm.schema.columnIndices.getColumnInfo(Activity.class);
                        // Fills the per-thread context that the new proxy reads in initRealmState;
                        // acceptDefaultValue false and an empty exclusion list apply to this proxy
                        // only.
                        objectContext.realm = realm;
                        objectContext.row = row;
                        objectContext.columnInfo = columnInfo;
                        objectContext.acceptDefaultValue = false;
                        objectContext.excludedColumns = Collections.<String>emptyList();
                        realmObject = new ActivityRealmProxy();
                        // Caching before fields are copied lets a link cycle that leads back to
                        // this object reuse the proxy instead of recursing forever.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Clearing in finally keeps this row and column info from leaking into the
                        // next proxy built on this thread, even if construction throws.
                        objectContext.clear();
                    }
                } else {
                    canUpdate = false;
                }
            }

            // Overwrites every non-key field of the existing row with the source's values, nulls
            // included; Id is skipped because it already matches.
            if (canUpdate) {
                Activity realmObjectSource = object;
                Activity realmObjectCopy = realmObject;
                realmObjectCopy.realmSet$StartDate(realmObjectSource.realmGet$StartDate());
                realmObjectCopy.realmSet$StopDate(realmObjectSource.realmGet$StopDate());
                realmObjectCopy.realmSet$ActivityType(realmObjectSource.realmGet$ActivityType());
                realmObjectCopy.realmSet$Name(realmObjectSource.realmGet$Name());
                PersonnelActivity personnelActivityObj = realmObjectSource.realmGet$personnelActivity();
                if (personnelActivityObj == null) {
                    realmObjectCopy.realmSet$personnelActivity(null);
                } else {
                    PersonnelActivity cachepersonnelActivity = (PersonnelActivity) cache.get(personnelActivityObj);
                    if (cachepersonnelActivity != null) {
                        realmObjectCopy.realmSet$personnelActivity(cachepersonnelActivity);
                    } else {
                        // The linked object is copied with update on as well, so its matching row
                        // is refreshed too rather than duplicated.
                        realmObjectCopy.realmSet$personnelActivity(PersonnelActivityRealmProxy.copyOrUpdate(realm, personnelActivityObj, true, cache));
                    }
                }
                realmObjectCopy.realmSet$department(realmObjectSource.realmGet$department());
            } else {
                final RealmObjectProxy cachedRealmObject1 = cache.get(object);
                if (cachedRealmObject1 != null) {
                    return (Activity) cachedRealmObject1;
                } else {
                    // A new row is created with the source's Id as its key, and cached before
                    // links are followed, for the same cycle reason as above.
                    realmObject = realm.createObjectInternal(Activity.class, object.realmGet$Id(), false, Collections.<String>emptyList());
                    cache.put(object, (RealmObjectProxy) realmObject);
                    Activity realmObjectSource = object;
                    Activity realmObjectCopy = realmObject;
                    realmObjectCopy.realmSet$StartDate(realmObjectSource.realmGet$StartDate());
                    realmObjectCopy.realmSet$StopDate(realmObjectSource.realmGet$StopDate());
                    realmObjectCopy.realmSet$ActivityType(realmObjectSource.realmGet$ActivityType());
                    realmObjectCopy.realmSet$Name(realmObjectSource.realmGet$Name());

                    PersonnelActivity personnelActivityObj = realmObjectSource.realmGet$personnelActivity();
                    if (personnelActivityObj == null) {
                        realmObjectCopy.realmSet$personnelActivity(null);
                    } else {
                        PersonnelActivity cachepersonnelActivity = (PersonnelActivity) cache.get(personnelActivityObj);
                        if (cachepersonnelActivity != null) {
                            realmObjectCopy.realmSet$personnelActivity(cachepersonnelActivity);
                        } else {
                            // The link inherits the caller's update flag, so with update off it is
                            // created as a new row.
                            realmObjectCopy.realmSet$personnelActivity(PersonnelActivityRealmProxy.copyOrUpdate(realm, personnelActivityObj, update, cache));
                        }
                    }

                    realmObjectCopy.realmSet$department(realmObjectSource.realmGet$department());
                }
            }
            return realmObject;
        }
    }

    /**
     * Builds an unmanaged Activity from a managed one, following links down to maxDepth; past that
     * depth a link becomes null. With maxDepth 1, the Activity is copied at depth 0, its
     * PersonnelActivity at depth 1, and links below that are left null.
     */
    public static Activity createDetachedCopy(Activity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        // The cache records the shallowest depth each object was reached at, so repeated or cyclic
        // links share one copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Activity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Activity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at this depth or shallower already went at least as deep, so it is
            // reused as it is.
            if (currentDepth >= cachedObject.minDepth) {
                return (Activity) cachedObject.object;
            } else {
                // Reached now at a shallower depth than before, the existing copy is refilled so
                // its links can go deeper; for example, first seen at depth 2 and now at depth 1,
                // one more level of links gets copied.
                unmanagedObject = (Activity) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Activity unmanagedCopy = unmanagedObject;
        Activity realmSource = realmObject;
        unmanagedCopy.realmSet$StartDate(realmSource.realmGet$StartDate());
        unmanagedCopy.realmSet$StopDate(realmSource.realmGet$StopDate());
        // Unlike on a proxy, Id is set here on a plain Activity, so this call goes to the base
        // class setter and does not throw.
        unmanagedCopy.realmSet$Id(realmSource.realmGet$Id());
        unmanagedCopy.realmSet$ActivityType(realmSource.realmGet$ActivityType());
        unmanagedCopy.realmSet$Name(realmSource.realmGet$Name());

        // Recurses one level deeper with the same cache; a null link is passed down as null.
        unmanagedCopy.realmSet$personnelActivity(PersonnelActivityRealmProxy.createDetachedCopy(realmSource.realmGet$personnelActivity(), currentDepth + 1, maxDepth, cache));

        unmanagedCopy.realmSet$department(realmSource.realmGet$department());


        return unmanagedObject;
    }

}
