/*
 * Maps the SessionUser model onto a Realm table named SessionUser with four scalar columns, two
 * link lists of StoredFeature and a string key column, realmName. SessionUserColumnInfo resolves
 * each column index by name from the schema. The proxy reads and writes its row through proxyState
 * using those indices, so r() must fill columnInfo and proxyState from the thread's object context
 * before any accessor runs. copyOrUpdate and update move a SessionUser into a Realm, matching an
 * existing row by realmName, while createDetachedCopy builds plain SessionUser objects down to a
 * depth limit. equals and hashCode identify a proxy by Realm path, table name and row index, not
 * by field values.
 */
package app.data.realm;

import helper.RealmHelpers;
import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import se.dravavia.utforarapp.data.models.SessionUser;
import se.dravavia.utforarapp.data.models.StoredFeature;

/**
 * Proxy subclass of SessionUser whose getters and setters go to a table row instead of Java
 * fields.
 */
public class SessionUserRealmProxy extends SessionUser
        implements RealmObjectProxy, UserRealmInterface {
     /**
      * Built once at class load from createExpectedObjectSchemaInfo; the property names there must
      * match the names SessionUserColumnInfo looks up, or the index lookups will not find their
      * columns.
      */
     public static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

     static {
         // Gathers the seven persisted field names in the same order the schema builder declares
         // them.
         ArrayList<String> fieldNames = RealmHelpers.listOfFour(7, "personnelId", "identifier", "isAlarmVolumeMuted", "departmentId");
         fieldNames.add("enabledFeatures");
         fieldNames.add("disabledFeatures");
         fieldNames.add("realmName");
         Collections.unmodifiableList(fieldNames);
     }

     /**
      * Lazily created wrappers over the two link-list columns; each stays null until its getter
      * first runs, and that getter then returns the same instance on every later call.
      */
     public RealmList<StoredFeature> enabledFeaturesList;
     public RealmList<StoredFeature> disabledFeaturesList;

     /**
      * Holds the column index of each SessionUser property, resolved once from the schema and then
      * used by every accessor in place of a name lookup.
      */
     public static final class SessionUserColumnInfo extends ColumnInfo  {

         public long personnelIdIndex;
         public long identifierIndex;
         public long isAlarmVolumeMutedIndex;
         public long departmentIdIndex;
         public long enabledFeaturesIndex;
         public long disabledFeaturesIndex;
         public long realmNameIndex;

         public SessionUserColumnInfo(OsSchemaInfo schemaInfo) {
             // Seven matches the number of properties declared in createExpectedObjectSchemaInfo.
             super(7);
              // Every index below is looked up by name within the SessionUser object schema, so a
              // renamed property must be renamed here as well.
              final OsObjectSchemaInfo objInfo = schemaInfo.a("SessionUser");
             personnelIdIndex = b("personnelId", objInfo);
             identifierIndex = b("identifier", objInfo);
             isAlarmVolumeMutedIndex = b("isAlarmVolumeMuted", objInfo);
             departmentIdIndex = b("departmentId", objInfo);
             enabledFeaturesIndex = b("enabledFeatures", objInfo);
             disabledFeaturesIndex = b("disabledFeatures", objInfo);
             realmNameIndex = b("realmName", objInfo);
         }

         /**
          * Copies all seven indices from src to dst; both arguments are cast to
          * SessionUserColumnInfo, so passing any other ColumnInfo subtype throws
          * ClassCastException.
          */
         @Override
         public final void c(ColumnInfo src, ColumnInfo dst) {
             final SessionUserColumnInfo src$ = (SessionUserColumnInfo) src;
             final SessionUserColumnInfo dst$ = (SessionUserColumnInfo) dst;
             dst$.personnelIdIndex = src$.personnelIdIndex;
             dst$.identifierIndex = src$.identifierIndex;
             dst$.isAlarmVolumeMutedIndex = src$.isAlarmVolumeMutedIndex;
             dst$.departmentIdIndex = src$.departmentIdIndex;
             dst$.enabledFeaturesIndex = src$.enabledFeaturesIndex;
             dst$.disabledFeaturesIndex = src$.disabledFeaturesIndex;
             dst$.realmNameIndex = src$.realmNameIndex;
         }
     }

    /**
     * Set only by r(); each getter and setter reads its column index from here.
     */
    public SessionUserColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the flags that the accessors branch on; r() fills it from the
     * thread's object context.
     */
    public ProxyState<SessionUser> proxyState;

    public SessionUserRealmProxy() {
        proxyState.c();
    }

    /**
     * Copies the current thread's object context into this proxy; once proxyState exists the call
     * returns at once, so repeated calls keep the first context.
     */
    @Override
    public void r() {
        if (proxyState != null) {
            return;
        }
        // copyOrUpdate places the Realm, row, column info, a flag and the excluded field list on
        // this thread-local context before constructing a proxy, so r() must run while those
        // values are still set.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        this.columnInfo = (SessionUserColumnInfo) objectContext.c;
        proxyState = new ProxyState<>(this);
        // Context fields a, b, d and e go to proxyState e, c, f and g_3 in that order; the list
        // setters read g_3 as the set of field names to skip.
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g_3 = objectContext.e;
    }

    /**
     * Each getter calls proxyState.e.e() first, then reads the column at the index held in
     * columnInfo, so a proxy whose r() has not run fails here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$personnelId() {
        proxyState.e.e();
        return proxyState.c.n(columnInfo.personnelIdIndex);
    }

    /**
     * Two write paths: with proxyState.b false the value goes straight to the row, and null takes
     * a separate call; with proxyState.b true the write happens only if proxyState.f is set,
     * through the row's table at the row's index, and otherwise the value is silently dropped.
     */
    @Override
    public void realmSet$personnelId(String value) {
        if (!proxyState.b) {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.e(columnInfo.personnelIdIndex);
                return;
            }
            proxyState.c.a(columnInfo.personnelIdIndex, value);
            return;
        }
        if (proxyState.f) {
            io.realm.internal.Row row = proxyState.c;
            if (value == null) {
                row.c().t(columnInfo.personnelIdIndex, row.getIndex(), true);
            } else {
                row.c().u(columnInfo.personnelIdIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Same pattern as personnelId, applied to the identifier column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        proxyState.e.e();
        return proxyState.c.n(columnInfo.identifierIndex);
    }

    /**
     * Follows the same two-path rule as realmSet$personnelId, including the separate call for
     * null.
     */
    @Override
    public void realmSet$identifier(String value) {
        if (!proxyState.b) {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.e(columnInfo.identifierIndex);
                return;
            }
            proxyState.c.a(columnInfo.identifierIndex, value);
            return;
        }
        if (proxyState.f) {
            io.realm.internal.Row row = proxyState.c;
            if (value == null) {
                row.c().t(columnInfo.identifierIndex, row.getIndex(), true);
            } else {
                row.c().u(columnInfo.identifierIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * A primitive column, so the read has no null case.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isAlarmVolumeMuted() {
        proxyState.e.e();
        return proxyState.c.j(columnInfo.isAlarmVolumeMutedIndex);
    }

    /**
     * Same two paths as the string setters, but a primitive boolean cannot be null, so there is no
     * clearing branch.
     */
    @Override
    public void realmSet$isAlarmVolumeMuted(boolean value) {
        if (!proxyState.b) {
            proxyState.e.e();
            proxyState.c.h(columnInfo.isAlarmVolumeMutedIndex, value);
            return;
        }
        if (proxyState.f) {
            io.realm.internal.Row row = proxyState.c;
            row.c().p(columnInfo.isAlarmVolumeMutedIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Same pattern as personnelId, applied to the departmentId column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$departmentId() {
        proxyState.e.e();
        return proxyState.c.n(columnInfo.departmentIdIndex);
    }

    /**
     * Follows the same two-path rule as realmSet$personnelId, including the separate call for
     * null.
     */
    @Override
    public void realmSet$departmentId(String value) {
        if (!proxyState.b) {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.e(columnInfo.departmentIdIndex);
                return;
            }
            proxyState.c.a(columnInfo.departmentIdIndex, value);
            return;
        }
        if (proxyState.f) {
            io.realm.internal.Row row = proxyState.c;
            if (value == null) {
                row.c().t(columnInfo.departmentIdIndex, row.getIndex(), true);
            } else {
                row.c().u(columnInfo.departmentIdIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Builds a RealmList over the row's enabledFeatures link list on first call and caches it in
     * enabledFeaturesList, so later reads on this proxy return the same instance.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<StoredFeature> realmGet$enabledFeatures() {
        proxyState.e.e();
        if (enabledFeaturesList != null) {
            return enabledFeaturesList;
        }
        enabledFeaturesList = new RealmList<StoredFeature>(se.dravavia.utforarapp.data.models.StoredFeature.class, proxyState.c.q(columnInfo.enabledFeaturesIndex), proxyState.e);
        return enabledFeaturesList;
    }

    /**
     * Replaces the row's enabledFeatures links with the given list; a null value leaves the link
     * list empty.
     */
    @Override
    public void realmSet$enabledFeatures(RealmList<StoredFeature> value) {
        if (proxyState.b) {
            // With proxyState.b set, the write goes ahead only when proxyState.f is true and the
            // field is not in the excluded list g_3.
            if (!proxyState.f) return;
            if (proxyState.g_3.contains("enabledFeatures")) {
                return;
            }
            // A list for which value.c() is false is rebuilt: null and managed items are kept as
            // they are, and unmanaged items are replaced by the result of realm.e0 before linking.
            if (value != null && !value.c()) {
                final Realm realm = (Realm) proxyState.e;
                final RealmList<StoredFeature> original = value;
                value = new RealmList<StoredFeature>();
                for (StoredFeature item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.e0(item));
                    }
                }
            }
        }

        proxyState.e.e();
        OsList modelList = proxyState.c.q(columnInfo.enabledFeaturesIndex);
        // When the new list has as many elements as the stored one, each position is overwritten
        // by row index; for example, 3 stored and 3 given means three in-place writes with no
        // removal.
        if (value != null && value.size() == modelList.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // proxyState.a is given each element before its row index is read; the element is
                // then cast to RealmObjectProxy, so it must be a proxy at this point.
                proxyState.a(linkedObject);
                modelList.b(i, ((RealmObjectProxy) linkedObject).m().c.getIndex());
            }
        } else {
            // Otherwise every link is removed first and the new rows are appended in order, so 3
            // stored and 2 given leaves exactly 2 links.
            OsList.nativeRemoveAll(modelList.e);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);
                OsList.nativeAddRow(modelList.e, ((RealmObjectProxy) linkedObject).m().c.getIndex());
            }
        }
    }

    /**
     * Same lazy caching as realmGet$enabledFeatures, applied to the disabledFeatures column and
     * field.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<StoredFeature> realmGet$disabledFeatures() {
        proxyState.e.e();
        if (disabledFeaturesList != null) {
            return disabledFeaturesList;
        }
        disabledFeaturesList = new RealmList<StoredFeature>(se.dravavia.utforarapp.data.models.StoredFeature.class, proxyState.c.q(columnInfo.disabledFeaturesIndex), proxyState.e);
        return disabledFeaturesList;
    }

    /**
     * Mirrors realmSet$enabledFeatures for the disabledFeatures column: same gating, same rebuild
     * of unmanaged items, and same in-place or clear-and-append choice by size.
     */
    @Override
    public void realmSet$disabledFeatures(RealmList<StoredFeature> value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (proxyState.g_3.contains("disabledFeatures")) {
                return;
            }
            if (value != null && !value.c()) {
                final Realm realm = (Realm) proxyState.e;
                final RealmList<StoredFeature> original = value;
                value = new RealmList<StoredFeature>();
                for (StoredFeature item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.e0(item));
                    }
                }
            }
        }

        proxyState.e.e();
        OsList modelList = proxyState.c.q(columnInfo.disabledFeaturesIndex);
        if (value != null && value.size() == modelList.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);
                modelList.b(i, ((RealmObjectProxy) linkedObject).m().c.getIndex());
            }
        } else {
            OsList.nativeRemoveAll(modelList.e);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);
                OsList.nativeAddRow(modelList.e, ((RealmObjectProxy) linkedObject).m().c.getIndex());
            }
        }
    }

    /**
     * Reads the key column that copyOrUpdate uses to find an existing row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$realmName() {
        proxyState.e.e();
        return proxyState.c.n(columnInfo.realmNameIndex);
    }

    /**
     * realmName cannot be reassigned through a proxy: with proxyState.b false the call throws, and
     * with it true the call has no effect.
     */
    @Override
    public void realmSet$realmName(String value) {
        if (!proxyState.b) {
            throw RealmHelpers.createRealmException(proxyState.e, "Primary key field 'realmName' cannot be changed after object was created.");
        }
    }

    /**
     * Declares the expected table layout: seven properties, four plain STRING or BOOLEAN columns,
     * two LIST links to StoredFeature, and the realmName key column, which differs from the other
     * strings only in its two leading flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SessionUser", 7, 0);
        builder.c("personnelId", RealmFieldType.STRING, false, false, false);
        builder.c("identifier", RealmFieldType.STRING, false, false, false);
        builder.c("isAlarmVolumeMuted", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("departmentId", RealmFieldType.STRING, false, false, false);
        builder.b("enabledFeatures", RealmFieldType.LIST, "StoredFeature");
        builder.b("disabledFeatures", RealmFieldType.LIST, "StoredFeature");
        builder.c("realmName", RealmFieldType.STRING, true, true, false);
        return builder.d();
    }

    /**
     * Entry point that resolves a SessionUserColumnInfo from a schema.
     */
    public static SessionUserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SessionUserColumnInfo(schemaInfo);
    }

    /**
     * Must match the name used in the schema builder and in the column info lookup.
     */
    public static String getTableName() {
        return "SessionUser";
    }

    /**
     * Returns a SessionUser that belongs to realm. A proxy already in a Realm with the same path
     * is returned as is. Otherwise, with update true, an existing row found by realmName is
     * overwritten through update(); when no row is found, or update is false, a new row keyed by
     * realmName is created and filled field by field.
     */
    public static SessionUser copyOrUpdate(Realm realm, SessionUser object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only proxies that already have a Realm take this shortcut; unmanaged objects fall
            // through to be copied.
            if (proxy.m().e != null) {
                final BaseRealm otherRealm = proxy.m().e;
                // Realm instances from different threads are refused outright rather than copied
                // across.
                if (otherRealm.e_3 != realm.e_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same Realm path means the object already lives here, so no copy is made.
                if (otherRealm.f.c.equals(realm.f.c)) {
                    return object;
                }
            }
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        // The cache maps each source object to its copy, so an object reached twice through the
        // link lists yields one row instead of two.
        final RealmObjectProxy cachedRealmObject = cache.get(object);

        if (cachedRealmObject != null) {
            return (SessionUser) cachedRealmObject;
        }

        SessionUser realmObject = null;
        boolean canUpdate = update;

        // The key lookup runs only when updating; a null realmName is looked up with table.c and a
        // non-null one with table.d.
        if (canUpdate) {
            final Table table = realm.m.h(SessionUser.class);
            final RealmSchema realmSchema = realm.m;
            realmSchema.a();
            final SessionUserColumnInfo columnInfo = (SessionUserColumnInfo) realmSchema.f.a(SessionUser.class);
            long pkColumnIndex = columnInfo.realmNameIndex;

            String value = object.realmGet$realmName();
            long rowIndex;
            if (value == null) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, value);
            }
            // -1 means no row has this key, so the code falls back to inserting a new row.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    final UncheckedRow uncheckedRow = table.m(rowIndex);
                    final RealmSchema realmSchema1 = realm.m;
                    realmSchema1.a();
                    final ColumnInfo columnInfo1 = realmSchema1.f.a(SessionUser.class);
                    final List<String> excludeFields = Collections.<String>emptyList();
                    // These five context fields are the values r() copies into the new proxy; an
                    // empty excluded list means no list field is skipped.
                    context.a = realm;
                    context.b = uncheckedRow;
                    context.c = columnInfo1;
                    context.d = false;
                    context.e = excludeFields;

                    realmObject = new SessionUserRealmProxy();
                    // The proxy is cached before update() runs, so links that lead back to this
                    // source object resolve to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // In finally, so context.a() runs even if construction or caching throws.
                    context.a();
                }
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            final Object cachedRealmObject1 = cache.get(object);
            if (cachedRealmObject1 != null) {
                return (SessionUser) cachedRealmObject1;
            } else {

                // Creates the row with the source's realmName as its key value and an empty
                // excluded list.
                realmObject = realm.i0(SessionUser .class,
                        object.realmGet$realmName(),
                        false,
                        Collections.<String>emptyList());
                // Cached before the lists are copied, for the same reason as on the update path:
                // any cycle back to this object finds the new row.
                cache.put(object, (RealmObjectProxy) realmObject);
                SessionUser realmObjectSource = object;
                SessionUser realmObjectCopy = realmObject;
                realmObjectCopy.realmSet$personnelId(realmObjectSource.realmGet$personnelId());
                realmObjectCopy.realmSet$identifier(realmObjectSource.realmGet$identifier());
                realmObjectCopy.realmSet$isAlarmVolumeMuted(realmObjectSource.realmGet$isAlarmVolumeMuted());
                realmObjectCopy.realmSet$departmentId(realmObjectSource.realmGet$departmentId());

                // A null source list leaves the new row's list untouched; otherwise it is cleared
                // and rebuilt in source order.
                final RealmList<StoredFeature> enabledFeaturesList = realmObjectSource.realmGet$enabledFeatures();
                if (enabledFeaturesList != null) {
                    final RealmList<StoredFeature> enabledFeaturesRealmList = realmObjectCopy.realmGet$enabledFeatures();
                    enabledFeaturesRealmList.clear();

                    for (int i = 0; i < enabledFeaturesList.size(); i++) {
                        StoredFeature enabledFeaturesItem = enabledFeaturesList.get(i);
                        StoredFeature cacheenabledFeatures = (StoredFeature) cache.get(enabledFeaturesItem);
                        if (cacheenabledFeatures != null) {
                            enabledFeaturesRealmList.add(cacheenabledFeatures);
                        } else {
                            // Items not yet copied are copied recursively with the caller's update
                            // flag and then linked.
                            enabledFeaturesRealmList.add(StoredFeatureRealmProxy.copyOrUpdate(realm, enabledFeaturesItem, update, cache));
                        }
                    }
                }

                // Same handling as enabledFeatures above, for the disabledFeatures list.
                final RealmList<StoredFeature> disabledFeaturesList = realmObjectSource.realmGet$disabledFeatures();
                if (disabledFeaturesList != null) {
                    final RealmList<StoredFeature> disabledFeaturesRealmList = realmObjectCopy.realmGet$disabledFeatures();
                    disabledFeaturesRealmList.clear();

                    for (int i = 0; i < disabledFeaturesList.size(); i++) {
                        StoredFeature disabledFeaturesItem = (StoredFeature)disabledFeaturesList.get(i);
                        StoredFeature cachedisabledFeatures = (StoredFeature) cache.get(disabledFeaturesItem);
                        if (cachedisabledFeatures != null) {
                            disabledFeaturesRealmList.add(cachedisabledFeatures);
                        } else {
                            disabledFeaturesRealmList.add(StoredFeatureRealmProxy.copyOrUpdate(realm, disabledFeaturesItem, update, cache));
                        }
                    }
                }

                return realmObject;
            }
        }
    }

    /**
     * Overwrites the four scalar columns of an existing row from newObject, then reconciles both
     * link lists; nested StoredFeature items are always copied with update true, whatever flag the
     * caller used.
     */
    private static SessionUser update(Realm realm, SessionUser realmObject, SessionUser newObject, Map<RealmModel, RealmObjectProxy> cache) {

        SessionUser realmObjectTarget = realmObject;
        SessionUser realmObjectSource = newObject;
        realmObjectTarget.realmSet$personnelId(realmObjectSource.realmGet$personnelId());
        realmObjectTarget.realmSet$identifier(realmObjectSource.realmGet$identifier());
        realmObjectTarget.realmSet$isAlarmVolumeMuted(realmObjectSource.realmGet$isAlarmVolumeMuted());
        realmObjectTarget.realmSet$departmentId(realmObjectSource.realmGet$departmentId());

        RealmList<StoredFeature> enabledFeaturesList = realmObjectSource.realmGet$enabledFeatures();
        RealmList<StoredFeature> enabledFeaturesRealmList = realmObjectTarget.realmGet$enabledFeatures();
        // Equal sizes update positions in place, for example 2 stored and 2 given gives two set
        // calls; any other size, or a null source, clears the list first.
        if (enabledFeaturesList != null && enabledFeaturesList.size() == enabledFeaturesRealmList.size()) {
            // Same length: replace the elements in place
            int objects = enabledFeaturesList.size();
            for (int i = 0; i < objects; i++) {
                StoredFeature enabledFeaturesItem = enabledFeaturesList.get(i);
                StoredFeature enabledFeatures = (StoredFeature) cache.get(enabledFeaturesItem);
                if (enabledFeatures != null) {
                    enabledFeaturesRealmList.set(i, enabledFeatures);
                } else {
                    enabledFeaturesRealmList.set(i, StoredFeatureRealmProxy.copyOrUpdate(realm, enabledFeaturesItem, true, cache));
                }
            }
        } else {
            // With a null source list the target ends up empty, since nothing is added after the
            // clear.
            enabledFeaturesRealmList.clear();

            if (enabledFeaturesList != null) {
                int objects = enabledFeaturesList.size();
                for (int i = 0; i < objects; i++) {
                    StoredFeature enabledFeaturesItem = enabledFeaturesList.get(i);
                    StoredFeature enabledFeatures = (StoredFeature) cache.get(enabledFeaturesItem);
                    if (enabledFeatures != null) {
                        enabledFeaturesRealmList.add(enabledFeatures);
                    } else {
                        enabledFeaturesRealmList.add(StoredFeatureRealmProxy.copyOrUpdate(realm, enabledFeaturesItem, true, cache));
                    }
                }
            }
        }

        // Same reconciliation as enabledFeatures, for the disabledFeatures list.
        RealmList<StoredFeature> disabledFeaturesList = realmObjectSource.realmGet$disabledFeatures();
        RealmList<StoredFeature> disabledFeaturesRealmList = realmObjectTarget.realmGet$disabledFeatures();
        if (disabledFeaturesList != null && disabledFeaturesList.size() == disabledFeaturesRealmList.size()) {
            // Same length: replace the elements in place
            int objects = disabledFeaturesList.size();
            for (int i = 0; i < objects; i++) {
                StoredFeature disabledFeaturesItem = disabledFeaturesList.get(i);
                StoredFeature disabledFeatures = (StoredFeature) cache.get(disabledFeaturesItem);
                if (disabledFeatures != null) {
                    disabledFeaturesRealmList.set(i, disabledFeatures);
                } else {
                    disabledFeaturesRealmList.set(i, StoredFeatureRealmProxy.copyOrUpdate(realm, disabledFeaturesItem, true, cache));
                }
            }
        } else {
            disabledFeaturesRealmList.clear();

            if (disabledFeaturesList != null) {
                int objects = disabledFeaturesList.size();
                for (int i = 0; i < objects; i++) {
                    StoredFeature disabledFeaturesItem = disabledFeaturesList.get(i);
                    StoredFeature disabledFeatures = (StoredFeature) cache.get(disabledFeaturesItem);
                    if (disabledFeatures != null) {
                        disabledFeaturesRealmList.add(disabledFeatures);
                    } else {
                        disabledFeaturesRealmList.add(StoredFeatureRealmProxy.copyOrUpdate(realm, disabledFeaturesItem, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Builds a plain SessionUser from a managed one, following the link lists down to maxDepth.
     * The cache records, for each source, the depth at which its copy was made, so an object
     * reached by several paths is copied once and shared.
     */
    public static SessionUser createDetachedCopy(SessionUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond the limit nothing is copied; list items at such depths come back as null.
        if (currentDepth > maxDepth) {
            return null;
        }
        // A cached copy made at the same or a shallower depth is reused as is; one made deeper is
        // refilled here and its recorded depth lowered, so it can now carry more levels.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SessionUser unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SessionUser();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless it was made at a deeper level
            if (currentDepth >= cachedObject.a) {
                return (SessionUser) cachedObject.b;
            }
            unmanagedObject = (SessionUser) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        unmanagedObject.realmSet$personnelId(realmObject.realmGet$personnelId());
        unmanagedObject.realmSet$identifier(realmObject.realmGet$identifier());
        unmanagedObject.realmSet$isAlarmVolumeMuted(realmObject.realmGet$isAlarmVolumeMuted());
        unmanagedObject.realmSet$departmentId(realmObject.realmGet$departmentId());

        // At the depth limit the lists are set to null rather than to empty lists; for example,
        // with maxDepth 0 the top copy has both lists null.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$enabledFeatures(null);
        } else {
            RealmList<StoredFeature> managedEnabledFeaturesList = realmObject.realmGet$enabledFeatures();
            RealmList<StoredFeature> unmanagedEnabledFeaturesList = new RealmList<StoredFeature>();
            unmanagedObject.realmSet$enabledFeatures(unmanagedEnabledFeaturesList);
            // Each element is copied one level deeper; with maxDepth 1 the StoredFeature items are
            // copied at depth 1, which equals the limit.
            int nextDepth = currentDepth + 1;
            int size = managedEnabledFeaturesList.size();
            for (int i = 0; i < size; i++) {
                StoredFeature item = StoredFeatureRealmProxy.createDetachedCopy(managedEnabledFeaturesList.get(i), nextDepth, maxDepth, cache);
                unmanagedEnabledFeaturesList.add(item);
            }
        }

        // Same depth rule for the disabledFeatures list.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$disabledFeatures(null);
        } else {
            RealmList<StoredFeature> managedDisabledFeaturesList = realmObject.realmGet$disabledFeatures();
            RealmList<StoredFeature> unmanagedDisabledFeaturesList = new RealmList<StoredFeature>();
            unmanagedObject.realmSet$disabledFeatures(unmanagedDisabledFeaturesList);
            int nextDepth = currentDepth + 1;
            int size = managedDisabledFeaturesList.size();
            for (int i = 0; i < size; i++) {
                StoredFeature item = StoredFeatureRealmProxy.createDetachedCopy(managedDisabledFeaturesList.get(i), nextDepth, maxDepth, cache);
                unmanagedDisabledFeaturesList.add(item);
            }
        }
        // The key is copied last, onto the plain SessionUser rather than onto a proxy.
        unmanagedObject.realmSet$realmName(realmObject.realmGet$realmName());
        return unmanagedObject;
    }

    /**
     * Shows each field in braces inside "SessionUser = proxy[...]"; null strings appear as the
     * text null, and each link list appears only as its size, such as RealmList<StoredFeature>[3].
     */
    @Override
    public String toString() {
        // A deleted or closed object is reported as "Invalid object" instead of having its columns
        // read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = RealmHelpers.newBuilderWith("SessionUser = proxy[", "{personnelId:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$personnelId() != null ? realmGet$personnelId() : "null", "}", ",", "{identifier:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$identifier() != null ? realmGet$identifier() : "null", "}", ",", "{isAlarmVolumeMuted:");
        stringBuilder.append(realmGet$isAlarmVolumeMuted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departmentId:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$departmentId() != null ? realmGet$departmentId() : "null", "}", ",", "{enabledFeatures:");
        stringBuilder.append("RealmList<StoredFeature>[");
        stringBuilder.append(realmGet$enabledFeatures().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{disabledFeatures:");
        stringBuilder.append("RealmList<StoredFeature>[");
        stringBuilder.append(realmGet$disabledFeatures().size());
        RealmHelpers.appendFourStrings(stringBuilder, "]", "}", ",", "{realmName:");

        return RealmHelpers.appendThree(stringBuilder, realmGet$realmName() != null ? realmGet$realmName() : "null", "}", "]");
    }

    /**
     * Exposes proxyState so copyOrUpdate and the list setters can reach another proxy's Realm and
     * row index.
     */
    @Override
    public ProxyState<?> m() {
        return proxyState;
    }

    /**
     * Combines the same three values equals compares, so equal proxies always get equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.f.c;
        String tableName = proxyState.c.c().k();
        long rowIndex = proxyState.c.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int; for index 4294967297, 4294967297 ^ 1 is
        // 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in a Realm
     * with the same path; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact proxy class, so a plain SessionUser with identical values is never
        // equal to a proxy.
        if (SessionUserRealmProxy.class != o.getClass()) return false;

        SessionUserRealmProxy aSessionUser = (SessionUserRealmProxy)o;

        String path = proxyState.e.f.c;
        String otherPath = aSessionUser.proxyState.e.f.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.c().k();
        String otherTableName = aSessionUser.proxyState.c.c().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Path and table are already equal here, so matching row indexes mean the same stored row.
        if (proxyState.c.getIndex() != aSessionUser.proxyState.c.getIndex()) return false;

        return true;
    }
}
