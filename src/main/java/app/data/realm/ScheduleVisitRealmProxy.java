/*
 * Maps the ScheduleVisit model onto one row of a Realm table. Each realmGet$/realmSet$ pair reads
 * or writes one column of the row held in proxyState, using an index from columnInfo. Setters take
 * one of two paths: when proxyState.b is set they write through the row's table using the row
 * index and skip any field named in proxyState.g_3; otherwise they write straight into the row.
 * copyOrUpdate, copy and update move an object graph into a realm and share one cache map, so each
 * source object is copied only once. createDetachedCopy goes the other way, down to a depth limit,
 * and the static blocks declare the 14-property schema.
 */
package app.data.realm;

import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.data.realm.c3;
import app.data.realm.i2;
import app.data.realm.j2;
import app.data.realm.p2;
import app.data.realm.q;
import app.data.realm.r2;
import app.data.realm.v2;
import g.b.c4.c_2;
import g.b.c4.l_2;
import g.b.c4.n_2;
import helper.RealmHelpers;
import se.dravavia.utforarapp.data.models.CoWorkerInfo;
import se.dravavia.utforarapp.data.models.NextPlannedVisitInfo;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.ScheduleVisit;
import se.dravavia.utforarapp.data.models.ScheduledService;

/**
 * Accessors all dereference columnInfo and proxyState, so r() must have filled them before any
 * realmGet$ or realmSet$ call. m() exposes proxyState, and equals and hashCode identify an
 * instance by realm path, table name and row index.
 */
public class ScheduleVisitRealmProxy extends ScheduleVisit
        implements l_2, VisitRealm {


    /**
     * Holds one column index per schema property. Every accessor passes one of these indices to
     * the row or table, so the indices must match the table the row belongs to.
     */
    public ScheduleVisitColumnInfo columnInfo;
    /**
     * r() fills this from the shared context: e is the realm, c is the row, f comes from the
     * context's d, and g_3 is the list of excluded field names that the link and list setters
     * check.
     */
    public i2<ScheduleVisit> proxyState;
    /**
     * Built on the first realmGet$scheduledServiceList call and returned unchanged after that.
     * realmSet$scheduledServiceList writes into the OsList itself and does not replace this field.
     */
    public p2<ScheduledService> scheduledServiceListCache;

    public ScheduleVisitRealmProxy() {
        proxyState.c();
    }

    @Override
    public void r() {
        // Keeps the first state. A second call must not overwrite the row and realm that the proxy
        // is already bound to.
        if (this.proxyState != null) {
            return;
        }

        // copyOrUpdate fills the context object obtained from q.l.get() just before it constructs
        // a proxy. It sets a to the realm, b to the row, c to the column info, d to false and e to
        // an empty exclusion list, so in that path these are the values copied here.
        final q.c_2 context = (q.c_2) q.l.get();
        this.columnInfo = (ScheduleVisitColumnInfo) context.c;
        this.proxyState = new i2<ScheduleVisit>(this);
        // The context fields map to the proxy state as follows: a to e (realm), b to c (row), d to
        // f, and e to g_3 (excluded names).
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g_3 = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public CoWorkerInfo realmGet$CoWorker() {
        proxyState.e.e();
        // A link column that d() reports as null yields null. Otherwise k() gives the target row,
        // and the realm's y() builds a CoWorkerInfo for it with no excluded fields.
        if (proxyState.c.d(columnInfo.coWorkerIndex)) {
            return null;
        }
        return proxyState.e.y(CoWorkerInfo.class, proxyState.c.k(columnInfo.coWorkerIndex), false, java.util.Collections.<String>emptyList());
    }

    @Override
    public void realmSet$CoWorker(CoWorkerInfo value) {
        if (proxyState.b) {
            // When f is false the write is dropped with no error. copyOrUpdate puts false into the
            // context's d, and r() copies that into f.
            if (!proxyState.f) {
                return;
            }
            // The name must match the schema property name exactly, including case ("CoWorker"),
            // or the exclusion has no effect.
            if (proxyState.g_3.contains("CoWorker")) {
                return;
            }
            // A value that v2.isManaged reports as unmanaged is first passed to the realm's e0.
            // The link then points at the row index of what e0 returns, not at the caller's
            // object.
            if (value != null && !v2.isManaged(value)) {
                value = ((j2) proxyState.e).e0(value);
            }

            final n_2 row = proxyState.c;
            // Null removes the link with z() instead of writing a row index.
            if (value == null) {
                row.z(columnInfo.coWorkerIndex);
            } else {
                // proxyState.a(value) runs before every link write, in both paths, and the list
                // setter does the same for each element.
                proxyState.a(value);
                // Writes through the table, giving the column, this row's index, the target row's
                // index and a final true.
                row.c().r(columnInfo.coWorkerIndex, row.getIndex(), ((l_2) value).m().c.getIndex(), true);
            }
            return;
        }

        // Direct path: when b is not set, the link is written on the row itself through o(), using
        // the target's row index.
        proxyState.e.e();
        if (value == null) {
            proxyState.c.z(columnInfo.coWorkerIndex);
        } else {
            proxyState.a(value);
            proxyState.c.o(columnInfo.coWorkerIndex, ((l_2) value).m().c.getIndex());
        }
    }

    @Override
    public String realmGet$Description() {
        proxyState.e.e();
        // No null check is needed: whatever n() returns for the column is cast and returned as is,
        // null included.
        return (java.lang.String) proxyState.c.n(columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$Description(String value) {
        // String setters share this shape. Null is written with t() on the table or e() on the
        // row, and any other value with u() on the table or a() on the row, so a null value never
        // reaches u() or a().
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            final n_2 row = proxyState.c;
            if (value == null) {
                row.c().t(columnInfo.descriptionIndex, row.getIndex(), true);
                return;
            }
            row.c().u(columnInfo.descriptionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.e(columnInfo.descriptionIndex);
            return;
        }
        proxyState.c.a(columnInfo.descriptionIndex, value);
    }

    @Override
    public int realmGet$Duration() {
        proxyState.e.e();
        // The column value from m() is cast down to int, the field's Java type. Duration and
        // status are read this way.
        return (int) proxyState.c.m(columnInfo.durationIndex);
    }

    @Override
    public void realmSet$Duration(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            final n_2 row = proxyState.c;
            // Numeric writes have no null case because the field is a primitive int. The table
            // path uses s() and the direct path uses r().
            row.c().s(columnInfo.durationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e.e();
        proxyState.c.r(columnInfo.durationIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public NextPlannedVisitInfo realmGet$NextPlannedVisit() {
        proxyState.e.e();
        if (proxyState.c.d(columnInfo.nextPlannedVisitIndex)) {
            return null;
        }
        // Same lookup as realmGet$CoWorker: d() tests for a null link, k() gives the target row,
        // and y() builds the NextPlannedVisitInfo.
        return proxyState.e.y(NextPlannedVisitInfo.class, proxyState.c.k(columnInfo.nextPlannedVisitIndex), false, java.util.Collections.<String>emptyList());
    }

    @Override
    public void realmSet$NextPlannedVisit(NextPlannedVisitInfo value) {
        // Same flow as realmSet$CoWorker, with "NextPlannedVisit" as the exclusion name and
        // nextPlannedVisitIndex as the column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g_3.contains("NextPlannedVisit")) {
                return;
            }
            if (value != null && !v2.isManaged(value)) {
                value = ((j2) proxyState.e).e0(value);
            }

            final n_2 row = proxyState.c;
            if (value == null) {
                row.z(columnInfo.nextPlannedVisitIndex);
            } else {
                proxyState.a(value);
                row.c().r(columnInfo.nextPlannedVisitIndex, row.getIndex(), ((l_2) value).m().c.getIndex(), true);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.z(columnInfo.nextPlannedVisitIndex);
        } else {
            proxyState.a(value);
            proxyState.c.o(columnInfo.nextPlannedVisitIndex, ((l_2) value).m().c.getIndex());
        }
    }

    @Override
    public String realmGet$Note() {
        proxyState.e.e();
        // Note has the same String handling as Description: the getter returns n() directly and
        // null is allowed.
        return (java.lang.String) proxyState.c.n(columnInfo.noteIndex);
    }

    @Override
    public void realmSet$Note(String value) {
        // The table-path null write t() is the same call the other String setters and
        // StartDateTime use for null.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            final n_2 row = proxyState.c;
            if (value == null) {
                row.c().t(columnInfo.noteIndex, row.getIndex(), true);
                return;
            }
            row.c().u(columnInfo.noteIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.e(columnInfo.noteIndex);
            return;
        }
        proxyState.c.a(columnInfo.noteIndex, value);
    }

    @Override
    public java.util.Date realmGet$StartDateTime() {
        proxyState.e.e();
        // Unlike the String getters, the date is tested with v() first, and null is returned
        // without calling t().
        if (proxyState.c.v(columnInfo.startDateTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.c.t(columnInfo.startDateTimeIndex);
    }

    @Override
    public void realmSet$StartDateTime(java.util.Date value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            final n_2 row = proxyState.c;
            if (value == null) {
                row.c().t(columnInfo.startDateTimeIndex, row.getIndex(), true);
                return;
            }
            // A non-null date goes through q() on the table path and x() on the row path. Null
            // uses the same t()/e() pair as the String columns.
            row.c().q(columnInfo.startDateTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.e(columnInfo.startDateTimeIndex);
            return;
        }
        proxyState.c.x(columnInfo.startDateTimeIndex, value);
    }

    @Override
    public String realmGet$TravelMode() {
        proxyState.e.e();
        // TravelMode is read like the other String columns, with null passed through.
        return (java.lang.String) proxyState.c.n(columnInfo.travelModeIndex);
    }

    @Override
    public void realmSet$TravelMode(String value) {
        // TravelMode setter: t()/e() for null and u()/a() for text, with no exclusion check.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            final n_2 row = proxyState.c;
            if (value == null) {
                row.c().t(columnInfo.travelModeIndex, row.getIndex(), true);
                return;
            }
            row.c().u(columnInfo.travelModeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.e(columnInfo.travelModeIndex);
            return;
        }
        proxyState.c.a(columnInfo.travelModeIndex, value);
    }

    @Override
    public String realmGet$VisitID() {
        proxyState.e.e();
        // Reads the primary key column that copyOrUpdate searches when update is true.
        return (java.lang.String) proxyState.c.n(columnInfo.visitIdIndex);
    }

    @Override
    public void realmSet$VisitID(String value) {
        // When b is set, the method returns without writing. The key reaches a new row through
        // copy's call to realm.i0, which receives the VisitID.
        if (!proxyState.b) {
            // Primary Key: only settable while the object is being created
            throw RealmHelpers.createException(proxyState.e, "Primary key field 'VisitID' cannot be changed after object was created.");
        }

    }

    @Override
    public String realmGet$VisitName() {
        proxyState.e.e();
        // VisitName is read with the same n() call as the other String columns.
        return (java.lang.String) proxyState.c.n(columnInfo.visitNameIndex);
    }

    @Override
    public void realmSet$VisitName(String value) {
        // VisitName setter: same two-path String write as Description.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            final n_2 row = proxyState.c;
            if (value == null) {
                row.c().t(columnInfo.visitNameIndex, row.getIndex(), true);
                return;
            }
            row.c().u(columnInfo.visitNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.e(columnInfo.visitNameIndex);
            return;
        }
        proxyState.c.a(columnInfo.visitNameIndex, value);
    }

    @Override
    public String realmGet$departmentId() {
        proxyState.e.e();
        // departmentId is read with n() and may be null.
        return (java.lang.String) proxyState.c.n(columnInfo.departmentIdIndex);
    }

    @Override
    public void realmSet$departmentId(String value) {
        // departmentId setter: same two-path String write as Description.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            final n_2 row = proxyState.c;
            if (value == null) {
                row.c().t(columnInfo.departmentIdIndex, row.getIndex(), true);
                return;
            }
            row.c().u(columnInfo.departmentIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.e(columnInfo.departmentIdIndex);
            return;
        }
        proxyState.c.a(columnInfo.departmentIdIndex, value);
    }

    @Override
    public boolean realmGet$inactive() {
        proxyState.e.e();
        // The boolean is read with j() and cast. The schema marks this property's last flag true,
        // like the int columns.
        return (boolean) proxyState.c.j(columnInfo.inactiveIndex);
    }

    @Override
    public void realmSet$inactive(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            final n_2 row = proxyState.c;
            // Table-path boolean write through p(). The direct path below uses h() on the row.
            row.c().p(columnInfo.inactiveIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e.e();
        proxyState.c.h(columnInfo.inactiveIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Person realmGet$person() {
        proxyState.e.e();
        // Resolves the person link the same way as CoWorker, with Person as the target class.
        if (proxyState.c.d(columnInfo.personIndex)) {
            return null;
        }
        return proxyState.e.y(Person.class, proxyState.c.k(columnInfo.personIndex), false, java.util.Collections.<String>emptyList());
    }

    @Override
    public void realmSet$person(Person value) {
        // Same flow as realmSet$CoWorker, with "person" as the exclusion name and personIndex as
        // the column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g_3.contains("person")) {
                return;
            }
            if (value != null && !v2.isManaged(value)) {
                value = ((j2) proxyState.e).e0(value);
            }

            final n_2 row = proxyState.c;
            if (value == null) {
                row.z(columnInfo.personIndex);
            } else {
                proxyState.a(value);
                row.c().r(columnInfo.personIndex, row.getIndex(), ((l_2) value).m().c.getIndex(), true);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.z(columnInfo.personIndex);
        } else {
            proxyState.a(value);
            proxyState.c.o(columnInfo.personIndex, ((l_2) value).m().c.getIndex());
        }
    }

    @Override
    public p2<ScheduledService> realmGet$scheduledServiceList() {
        // The realm's e() is still called before the cache is returned, as in every other getter.
        proxyState.e.e();
        // use the cached value if available
        if (scheduledServiceListCache != null) {
            // Repeated calls return the same p2 instance, which wraps the OsList from q(), so
            // later reads see what the setter wrote into that list.
            return scheduledServiceListCache;
        } else {
            OsList osList = proxyState.c.q(columnInfo.scheduledServiceListIndex);
            scheduledServiceListCache = new p2<ScheduledService>(ScheduledService.class, osList, proxyState.e);
            return scheduledServiceListCache;
        }
    }

    @Override
    public void realmSet$scheduledServiceList(p2<ScheduledService> value) {
        // The table path only prepares the value and does not return on success. It falls through
        // to the shared write below, so both paths end in the same list update.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g_3.contains("scheduledServiceList")) {
                return;
            }

            // A value for which c() is false is replaced by a new p2. Null items and items v2
            // reports as managed are kept as they are, and every other item is swapped for the
            // realm's e0 result, in the same order.
            if (value != null && !value.c()) {
                final j2 realm = (j2) proxyState.e;
                final p2<ScheduledService> original = value;
                value = new p2<ScheduledService>();

                for (ScheduledService item : original) {
                    if (item == null || v2.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.e0(item));
                    }
                }
            }
        }

        proxyState.e.e();
        OsList osList = proxyState.c.q(columnInfo.scheduledServiceListIndex);
        //noinspection Duplicates
        if (value == null || value.size() != osList.c()) {
            OsList.nativeRemoveAll(osList.e);

            // Null leaves the list empty after the removal above rather than leaving it unchanged.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ScheduledService linkedObject = value.get(i);
                // The target row index comes from each element's m().c, after proxyState.a has
                // been called on it.
                proxyState.a(linkedObject);
                OsList.nativeAddRow(osList.e, ((l_2) linkedObject).m().c.getIndex());
            }
        } else {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ScheduledService linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((l_2) linkedObject).m().c.getIndex());
            }
        }

    }

    @Override
    public int realmGet$status() {
        proxyState.e.e();
        // status is read like Duration: m() cast to int.
        return (int) proxyState.c.m(columnInfo.statusIndex);
    }

    @Override
    public void realmSet$status(int value) {
        // status setter: same two-path int write as Duration, through s() on the table or r() on
        // the row.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            final n_2 row = proxyState.c;
            row.c().s(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e.e();
        proxyState.c.r(columnInfo.statusIndex, value);
    }

    /**
     * Builds the index holder from the schema; the lookups by property name happen in the
     * ScheduleVisitColumnInfo constructor.
     */
    public static ScheduleVisitColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ScheduleVisitColumnInfo(schemaInfo);
    }

    /**
     * This name must stay equal to the one passed to the schema builder and to schemaInfo.a in the
     * column info constructor.
     */
    public static String getTableName() {
        return "ScheduleVisit";
    }

    public static ScheduleVisit copyOrUpdate(j2 realm, ScheduleVisit object, boolean update, Map<r2, l_2> cache) {
        // An object that already has a realm is checked first. It is rejected when its realm's e_3
        // differs from the target's, and returned unchanged when both realms have the same f.c
        // path. Either way no copy is made.
        if (object instanceof l_2) {
            l_2 proxy = (l_2) object;
            if (proxy.m().e != null) {
                final q otherRealm = proxy.m().e;
                if (otherRealm.e_3 != realm.e_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.f.c.equals(realm.f.c)) {
                    return object;
                }
            }
        }
        final q.c_2 objectContext = (q.c_2) q.l.get();
        // The cache maps each source object to the result made for it earlier in the same copy
        // run. A repeated or cyclic reference therefore returns that result instead of creating a
        // second row.
        l_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ScheduleVisit) cachedRealmObject;
        }
        ScheduleVisit realmObject = null;
        boolean canUpdate = update;
        // With update set, the row is looked up by VisitID: c() searches for a null key and d()
        // for a given key. A result of -1 means no row has that key, so canUpdate drops to false
        // and the object is inserted by copy instead.
        if (canUpdate) {
            Table table = realm.m.h(ScheduleVisit.class);
            c3 schema = realm.m;
            // schema.a() is called before schema.f is read, here and again for the row's column
            // info below.
            schema.a();
            long pkColumnIndex = ((ScheduleVisitColumnInfo) schema.f.a(ScheduleVisit.class)).visitIdIndex;
            long rowIndex;
            String value = object.realmGet$VisitID();
            if (value == null) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, value);
            }
            if (rowIndex != -1L) {
                try {
                    UncheckedRow row = table.m(rowIndex);
                    c3 rowSchema = realm.m;
                    rowSchema.a();
                    c_2 columnInfo = rowSchema.f.a(ScheduleVisit.class);
                    List<String> excludeFields = Collections.emptyList();
                    // The context is filled just before the proxy is constructed, because r()
                    // reads it from there. d=false and an empty exclusion list are the values the
                    // proxy's setters will see.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new ScheduleVisitRealmProxy();
                    // Caching before update() runs lets links that lead back to the same source
                    // object resolve to this proxy.
                    cache.put(object, (l_2) realmObject);
                } finally {
                    // The context is reset in finally, so it is cleared even if construction fails
                    // and no later proxy picks up this row.
                    objectContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // Existing row: update() overwrites every field except VisitID, the key it was found
            // by.
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    private static ScheduleVisit copy(j2 realm, ScheduleVisit newObject, boolean update, Map<r2, l_2> cache) {
        // A cache hit returns the earlier copy without creating a second row with the same key.
        l_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ScheduleVisit) cachedRealmObject;
        }

        // The row is created with the source's VisitID as its key. It is cached at once, before
        // any linked object is copied, so a link cycle back to newObject finds this object rather
        // than recursing.
        ScheduleVisit realmObject = realm.i0(ScheduleVisit.class, newObject.realmGet$VisitID(), false, Collections.<String>emptyList());
        cache.put(newObject, (l_2) realmObject);

        // Each link is copied the same way: null clears it, a cached target is reused, and
        // otherwise the target class's copyOrUpdate runs with the same update flag and cache.
        Person personObj = newObject.realmGet$person();
        if (personObj == null) {
            realmObject.realmSet$person(null);
        } else {
            Person cachepersonObj = (Person) cache.get(personObj);
            if (cachepersonObj != null) {
                realmObject.realmSet$person(cachepersonObj);
            } else {
                realmObject.realmSet$person(PersonRealmProxy.copyOrUpdate(realm, personObj, update, cache));
            }
        }

        // Plain columns are copied by their setters in schema order. VisitID is not among them
        // because i0 already stored it.
        realmObject.realmSet$VisitName(newObject.realmGet$VisitName());
        realmObject.realmSet$Description(newObject.realmGet$Description());
        realmObject.realmSet$StartDateTime(newObject.realmGet$StartDateTime());
        realmObject.realmSet$Duration(newObject.realmGet$Duration());
        realmObject.realmSet$Note(newObject.realmGet$Note());
        realmObject.realmSet$TravelMode(newObject.realmGet$TravelMode());

        NextPlannedVisitInfo NextPlannedVisitObj = newObject.realmGet$NextPlannedVisit();
        if (NextPlannedVisitObj == null) {
            realmObject.realmSet$NextPlannedVisit(null);
        } else {
            NextPlannedVisitInfo cacheNextPlannedVisitObj = (NextPlannedVisitInfo) cache.get(NextPlannedVisitObj);
            if (cacheNextPlannedVisitObj != null) {
                realmObject.realmSet$NextPlannedVisit(cacheNextPlannedVisitObj);
            } else {
                realmObject.realmSet$NextPlannedVisit(NextPlannedVisitInfoRealmProxy.copyOrUpdate(realm, NextPlannedVisitObj, update, cache));
            }
        }

        CoWorkerInfo CoWorkerObj = newObject.realmGet$CoWorker();
        if (CoWorkerObj == null) {
            realmObject.realmSet$CoWorker(null);
        } else {
            CoWorkerInfo cacheCoWorkerObj = (CoWorkerInfo) cache.get(CoWorkerObj);
            if (cacheCoWorkerObj != null) {
                realmObject.realmSet$CoWorker(cacheCoWorkerObj);
            } else {
                realmObject.realmSet$CoWorker(CoWorkerInfoRealmProxy.copyOrUpdate(realm, CoWorkerObj, update, cache));
            }
        }

        p2<ScheduledService> scheduledServiceListList = newObject.realmGet$scheduledServiceList();
        // A null source list leaves the new row's list untouched. Otherwise the list is cleared
        // and each item is appended, as its cached copy or as a fresh copyOrUpdate result, keeping
        // source order and duplicates.
        if (scheduledServiceListList != null) {
            p2<ScheduledService> scheduledServiceListRealmList = realmObject.realmGet$scheduledServiceList();
            scheduledServiceListRealmList.clear();
            for (int i = 0; i < scheduledServiceListList.size(); i++) {
                ScheduledService scheduledServiceListItem = scheduledServiceListList.get(i);
                ScheduledService cachescheduledServiceList = (ScheduledService) cache.get(scheduledServiceListItem);
                if (cachescheduledServiceList != null) {
                    scheduledServiceListRealmList.add(cachescheduledServiceList);
                } else {
                    scheduledServiceListRealmList.add(ScheduledServiceRealmProxy.copyOrUpdate(realm, scheduledServiceListItem, update, cache));
                }
            }
        }

        // The last three plain columns are copied after the list, still in schema order.
        realmObject.realmSet$departmentId(newObject.realmGet$departmentId());
        realmObject.realmSet$inactive(newObject.realmGet$inactive());
        realmObject.realmSet$status(newObject.realmGet$status());
        return realmObject;
    }

    public static ScheduleVisit createDetachedCopy(ScheduleVisit realmObject, int currentDepth, int maxDepth, Map<r2, l_2.a<r2>> cache) {
        // Depth counts link steps from the root. An object past maxDepth, or a null one, becomes
        // null, which is how links are cut off at the limit.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        l_2.a<r2> cachedObject = cache.get(realmObject);
        ScheduleVisit unmanagedObject;
        // The cache entry records the depth at which the unmanaged copy was made, so a later visit
        // can tell whether the copy went deep enough.
        if (cachedObject == null) {
            unmanagedObject = new ScheduleVisit();
            cache.put(realmObject, new l_2.a<r2>(currentDepth, unmanagedObject));
        } else {
            // A reference was encountered before.  Return a reference to the same object.
            // Also check if the result can be reused.
            if (currentDepth >= cachedObject.a) {
                return (ScheduleVisit) cachedObject.b;
            }
            unmanagedObject = (ScheduleVisit) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Deep copy of person
        unmanagedObject.realmSet$person(PersonRealmProxy.createDetachedCopy(realmObject.realmGet$person(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$VisitName(realmObject.realmGet$VisitName());
        unmanagedObject.realmSet$Description(realmObject.realmGet$Description());
        unmanagedObject.realmSet$StartDateTime(realmObject.realmGet$StartDateTime());
        unmanagedObject.realmSet$Duration(realmObject.realmGet$Duration());
        // unmanagedObject is a plain ScheduleVisit, so this call does not run the proxy's
        // primary-key guard.
        unmanagedObject.realmSet$VisitID(realmObject.realmGet$VisitID());
        unmanagedObject.realmSet$Note(realmObject.realmGet$Note());
        unmanagedObject.realmSet$TravelMode(realmObject.realmGet$TravelMode());

        // Deep copy of NextPlannedVisit
        unmanagedObject.realmSet$NextPlannedVisit(NextPlannedVisitInfoRealmProxy.createDetachedCopy(realmObject.realmGet$NextPlannedVisit(), currentDepth + 1, maxDepth, cache));

        // Deep copy of CoWorker
        unmanagedObject.realmSet$CoWorker(CoWorkerInfoRealmProxy.createDetachedCopy(realmObject.realmGet$CoWorker(), currentDepth + 1, maxDepth, cache));

        // Deep copy of scheduledServiceList
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$scheduledServiceList(null);
        } else {
            p2<ScheduledService> managedscheduledServiceListList = realmObject.realmGet$scheduledServiceList();
            p2<ScheduledService> unmanagedscheduledServiceListList = new p2<ScheduledService>();
            // The new list is attached before it is filled, so the object holds the same instance
            // that receives the items.
            unmanagedObject.realmSet$scheduledServiceList(unmanagedscheduledServiceListList);
            int nextDepth = currentDepth + 1;
            int size = managedscheduledServiceListList.size();
            for (int i = 0; i < size; i++) {
                ScheduledService item = ScheduledServiceRealmProxy.createDetachedCopy(managedscheduledServiceListList.get(i), nextDepth, maxDepth, cache);
                unmanagedscheduledServiceListList.add(item);
            }
        }
        // The remaining plain columns are copied last, in schema order.
        unmanagedObject.realmSet$departmentId(realmObject.realmGet$departmentId());
        unmanagedObject.realmSet$inactive(realmObject.realmGet$inactive());
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        return unmanagedObject;
    }

    private static ScheduleVisit update(j2 realm, ScheduleVisit realmObject, ScheduleVisit newObject, Map<r2, l_2> cache) {

        // Linked objects are copied with update forced to true, so existing rows with matching
        // keys are overwritten rather than duplicated.
        Person personObj = newObject.realmGet$person();
        if (personObj == null) {
            realmObject.realmSet$person(null);
        } else {
            Person cachepersonObj = (Person) cache.get(personObj);
            if (cachepersonObj != null) {
                realmObject.realmSet$person(cachepersonObj);
            } else {
                realmObject.realmSet$person(PersonRealmProxy.copyOrUpdate(realm, personObj, true, cache));
            }
        }
        // Every plain column except VisitID is overwritten, including with null values from the
        // source.
        realmObject.realmSet$VisitName(newObject.realmGet$VisitName());
        realmObject.realmSet$Description(newObject.realmGet$Description());
        realmObject.realmSet$StartDateTime(newObject.realmGet$StartDateTime());
        realmObject.realmSet$Duration(newObject.realmGet$Duration());
        realmObject.realmSet$Note(newObject.realmGet$Note());
        realmObject.realmSet$TravelMode(newObject.realmGet$TravelMode());

        NextPlannedVisitInfo NextPlannedVisitObj = newObject.realmGet$NextPlannedVisit();
        if (NextPlannedVisitObj == null) {
            realmObject.realmSet$NextPlannedVisit(null);
        } else {
            NextPlannedVisitInfo cacheNextPlannedVisitObj = (NextPlannedVisitInfo) cache.get(NextPlannedVisitObj);
            if (cacheNextPlannedVisitObj != null) {
                realmObject.realmSet$NextPlannedVisit(cacheNextPlannedVisitObj);
            } else {
                realmObject.realmSet$NextPlannedVisit(NextPlannedVisitInfoRealmProxy.copyOrUpdate(realm, NextPlannedVisitObj, true, cache));
            }
        }

        CoWorkerInfo CoWorkerObj = newObject.realmGet$CoWorker();
        if (CoWorkerObj == null) {
            realmObject.realmSet$CoWorker(null);
        } else {
            CoWorkerInfo cacheCoWorkerObj = (CoWorkerInfo) cache.get(CoWorkerObj);
            if (cacheCoWorkerObj != null) {
                realmObject.realmSet$CoWorker(cacheCoWorkerObj);
            } else {
                realmObject.realmSet$CoWorker(CoWorkerInfoRealmProxy.copyOrUpdate(realm, CoWorkerObj, true, cache));
            }
        }

        p2<ScheduledService> scheduledServiceListList = newObject.realmGet$scheduledServiceList();
        p2<ScheduledService> scheduledServiceListRealmList = realmObject.realmGet$scheduledServiceList();
        //noinspection Duplicates
        if (scheduledServiceListList != null && scheduledServiceListList.size() == scheduledServiceListRealmList.size()) {
            int objectCount = scheduledServiceListList.size();
            for (int i = 0; i < objectCount; i++) {
                ScheduledService scheduledServiceListItem = scheduledServiceListList.get(i);
                ScheduledService cachescheduledServiceList = (ScheduledService) cache.get(scheduledServiceListItem);
                if (cachescheduledServiceList != null) {
                    scheduledServiceListRealmList.set(i, cachescheduledServiceList);
                } else {
                    scheduledServiceListRealmList.set(i, ScheduledServiceRealmProxy.copyOrUpdate(realm, scheduledServiceListItem, true, cache));
                }
            }
        } else {
            scheduledServiceListRealmList.clear();
            if (scheduledServiceListList != null) {
                for (int i = 0; i < scheduledServiceListList.size(); i++) {
                    ScheduledService scheduledServiceListItem = scheduledServiceListList.get(i);
                    ScheduledService cachescheduledServiceList = (ScheduledService) cache.get(scheduledServiceListItem);
                    if (cachescheduledServiceList != null) {
                        scheduledServiceListRealmList.add(cachescheduledServiceList);
                    } else {
                        scheduledServiceListRealmList.add(ScheduledServiceRealmProxy.copyOrUpdate(realm, scheduledServiceListItem, true, cache));
                    }
                }
            }
        }

        // The last three plain columns are overwritten after the list, as in copy.
        realmObject.realmSet$departmentId(newObject.realmGet$departmentId());
        realmObject.realmSet$inactive(newObject.realmGet$inactive());
        realmObject.realmSet$status(newObject.realmGet$status());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A row that v2.isValid rejects is printed as "Invalid object", before any getter touches
        // it.
        if (!v2.isValid(this)) {
            return "Invalid object";
        }
        // Links print only their type name or "null", the list prints its size, and other fields
        // print their values, each inside braces with commas between.
        StringBuilder stringBuilder = RealmHelpers.newBuilder("ScheduleVisit = proxy[", "{person:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$person() != null ? "Person" : "null", "}", ",", "{VisitName:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$VisitName() != null ? realmGet$VisitName() : "null", "}", ",", "{Description:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$Description() != null ? realmGet$Description() : "null", "}", ",", "{StartDateTime:");
        RealmHelpers.appendObjectAndStrings(stringBuilder, realmGet$StartDateTime() != null ? realmGet$StartDateTime() : "null", "}", ",", "{Duration:");
        stringBuilder.append(realmGet$Duration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitID:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$VisitID() != null ? realmGet$VisitID() : "null", "}", ",", "{Note:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$Note() != null ? realmGet$Note() : "null", "}", ",", "{TravelMode:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$TravelMode() != null ? realmGet$TravelMode() : "null", "}", ",", "{NextPlannedVisit:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$NextPlannedVisit() != null ? "NextPlannedVisitInfo" : "null", "}", ",", "{CoWorker:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$CoWorker() != null ? "CoWorkerInfo" : "null", "}", ",", "{scheduledServiceList:");
        stringBuilder.append("RealmList<ScheduledService>[");
        // Calling realmGet$scheduledServiceList here also creates the list cache if it did not
        // exist yet.
        stringBuilder.append(realmGet$scheduledServiceList().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departmentId:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$departmentId() != null ? realmGet$departmentId() : "null", "}", ",", "{inactive:");
        // The boolean and int columns are appended directly, since they cannot be null.
        return RealmHelpers.appendTwoStringsAndBuild(stringBuilder.append(realmGet$inactive()).append("}").append(",").append("{status:")
                .append(realmGet$status()), "}", "]");
    }

    @Override
    public i2<?> m() {
        // Returns the same state object the accessors use, so other code reaches this proxy's
        // realm and row through m().
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Uses the same three values as equals, so two proxies that are equal always hash the
        // same.
        String realmName = proxyState.e.f.c;
        String tableName = proxyState.c.c().k();
        long rowIndex = proxyState.c.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by XOR of its high and low 32 bits. Example:
        // row 5 gives 5, and row 4294967296 (1 << 32) gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The exact class is required, so a plain ScheduleVisit is never equal to a proxy, even
        // with identical field values.
        if (ScheduleVisitRealmProxy.class != o.getClass()) return false;

        ScheduleVisitRealmProxy aScheduleVisit = (ScheduleVisitRealmProxy)o;

        String path = proxyState.e.f.c;
        String otherPath = aScheduleVisit.proxyState.e.f.c;
        // Paths are compared null-safely: two null paths count as equal, and one null path does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.c().k();
        String otherTableName = aScheduleVisit.proxyState.c.c().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        // Proxies on the same realm path and table name are equal only when they point at the same
        // row index.
        if (proxyState.c.getIndex() != aScheduleVisit.proxyState.c.getIndex()) return false;

        return true;
    }

    /**
     * Assigned once in the static block below, from the builder's d().
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // The builder is sized for 14 properties, which must match the number of b()/c() calls
        // that follow and the 14 in ScheduleVisitColumnInfo.
        OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("ScheduleVisit", 14, 0);
        // Link and list properties go through b() with the target class name; plain columns go
        // through c() with three flags.
        builder.b("person", RealmFieldType.OBJECT, "Person");
        builder.c("VisitName", RealmFieldType.STRING, false, false, false);
        builder.c("Description", RealmFieldType.STRING, false, false, false);
        builder.c("StartDateTime", RealmFieldType.DATE, false, false, false);
        // The last flag is true only for the primitive Duration, inactive and status fields.
        builder.c("Duration", RealmFieldType.INTEGER, false, false, true);
        // VisitID is the only property with the first two flags set, and copyOrUpdate searches
        // this column as the primary key.
        builder.c("VisitID", RealmFieldType.STRING, true, true, false);
        builder.c("Note", RealmFieldType.STRING, false, false, false);
        builder.c("TravelMode", RealmFieldType.STRING, false, false, false);
        builder.b("NextPlannedVisit", RealmFieldType.OBJECT, "NextPlannedVisitInfo");
        builder.b("CoWorker", RealmFieldType.OBJECT, "CoWorkerInfo");
        builder.b("scheduledServiceList", RealmFieldType.LIST, "ScheduledService");
        builder.c("departmentId", RealmFieldType.STRING, false, false, false);
        builder.c("inactive", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("status", RealmFieldType.INTEGER, false, false, true);
        schemaInfo = builder.d();
    }

    /**
     * Holds one index per property, all named to match the schema above.
     */
    public static final class ScheduleVisitColumnInfo extends c_2 {
        public long personIndex;
        public long visitNameIndex;
        public long descriptionIndex;
        public long startDateTimeIndex;
        public long durationIndex;
        public long visitIdIndex;
        public long noteIndex;
        public long travelModeIndex;
        public long nextPlannedVisitIndex;
        public long coWorkerIndex;
        public long scheduledServiceListIndex;
        public long departmentIdIndex;
        public long inactiveIndex;
        public long statusIndex;

        public ScheduleVisitColumnInfo(OsSchemaInfo schemaInfo) {
            // The 14 passed to super matches the number of index fields below.
            super(14);
            // All lookups use the "ScheduleVisit" entry of the schema, so a rename must change
            // getTableName and the builder name too.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ScheduleVisit");
            this.personIndex = b("person", objectSchemaInfo);
            this.visitNameIndex = b("VisitName", objectSchemaInfo);
            this.descriptionIndex = b("Description", objectSchemaInfo);
            this.startDateTimeIndex = b("StartDateTime", objectSchemaInfo);
            this.durationIndex = b("Duration", objectSchemaInfo);
            this.visitIdIndex = b("VisitID", objectSchemaInfo);
            this.noteIndex = b("Note", objectSchemaInfo);
            this.travelModeIndex = b("TravelMode", objectSchemaInfo);
            this.nextPlannedVisitIndex = b("NextPlannedVisit", objectSchemaInfo);
            this.coWorkerIndex = b("CoWorker", objectSchemaInfo);
            this.scheduledServiceListIndex = b("scheduledServiceList", objectSchemaInfo);
            this.departmentIdIndex = b("departmentId", objectSchemaInfo);
            this.inactiveIndex = b("inactive", objectSchemaInfo);
            this.statusIndex = b("status", objectSchemaInfo);
        }

        @Override
        public final void c(c_2 src, c_2 dst) {
            final ScheduleVisitColumnInfo src1 = (ScheduleVisitColumnInfo) src;
            final ScheduleVisitColumnInfo dst1 = (ScheduleVisitColumnInfo) dst;
            dst1.personIndex = src1.personIndex;
            dst1.visitNameIndex = src1.visitNameIndex;
            dst1.descriptionIndex = src1.descriptionIndex;
            dst1.startDateTimeIndex = src1.startDateTimeIndex;
            dst1.durationIndex = src1.durationIndex;
            dst1.visitIdIndex = src1.visitIdIndex;
            dst1.noteIndex = src1.noteIndex;
            dst1.travelModeIndex = src1.travelModeIndex;
            dst1.nextPlannedVisitIndex = src1.nextPlannedVisitIndex;
            dst1.coWorkerIndex = src1.coWorkerIndex;
            dst1.scheduledServiceListIndex = src1.scheduledServiceListIndex;
            dst1.departmentIdIndex = src1.departmentIdIndex;
            dst1.inactiveIndex = src1.inactiveIndex;
            dst1.statusIndex = src1.statusIndex;
        }
    }

    static {
        // The names follow the same order as the schema builder, 4+4+4+2 for 14 in all.
        List<String> fieldNames = RealmHelpers.newList(14, "person", "VisitName", "Description", "StartDateTime");
        RealmHelpers.addFourStrings(fieldNames,  "Duration", "VisitID", "Note", "TravelMode");
        RealmHelpers.addFourStrings(fieldNames, "NextPlannedVisit", "CoWorker", "scheduledServiceList", "departmentId");
        fieldNames.add("inactive");
        fieldNames.add("status");
        // the read-only field name list is built but not kept
        Collections.unmodifiableList(fieldNames);
    }
}
