/*
 * Person subclass that keeps its 26 persisted fields in a Realm row instead of in Java fields, and
 * copies Person objects into and out of a Realm. The static block builds the "Person" object
 * schema, and the nested class a2.a resolves one column key per persisted field by name. Once r()
 * has bound an instance to the row, realm and column info held in a shared q.c_2 context, each
 * realmGet$/realmSet$ method passes its own key from a_4 to that row. Static t() writes an
 * unmanaged Person into a Realm by inserting, or by updating a row found by ID. Static v() builds
 * a detached copy down to a depth limit. equals and hashCode identify a proxy by f.c, table name
 * and row index.
 */
package g.b;

import helper.RealmHelpers;
import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import se.dravavia.utforarapp.data.models.Alarm;
import se.dravavia.utforarapp.data.models.Department;
import se.dravavia.utforarapp.data.models.HealthInformationKeyWord;
import se.dravavia.utforarapp.data.models.LockHistory;
import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.data.models.LssPlannedShift;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.Relative;
import se.dravavia.utforarapp.data.models.ScheduleVisit;
import se.dravavia.utforarapp.data.models.ServiceId;
import se.dravavia.utforarapp.data.models.Visit;
import se.dravavia.utforarapp.data.realm.LssWorkShift;

/**
 * Every persisted accessor is overridden here, so a Person reached through this class reads and
 * writes row b.c instead of the fields inherited from Person; it also implements g.b.c4.l_2, which
 * is what t() and the list setters cast elements to when they ask for m().
 */
public class a2 extends Person implements g.b.c4.l_2, b2 {

    /**
     * Column-key holder for the "Person" object schema: the 26 long fields hold one key each, in
     * the same order as the builder columns in the static block below.
     */
    public static final class a extends g.b.c4.c_2 {
        /**
         * c is the ID key (t() reads it as the primary-key column), d through r are SSN up to
         * RFID, s through w are the five BOOLEAN columns, x, y, z and A are the four LIST columns,
         * and B is RFIDSecond.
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
        public long l;
        public long m;
        public long n;
        public long o;
        public long p;
        public long q;
        public long r;
        public long s;
        public long t;
        public long u;
        public long v;
        public long w;
        public long x;
        public long y;
        public long z;
        public long A;
        public long B;

        /**
         * The 26 passed to super matches the 26 key fields assigned below; if a column is added,
         * the count, a new field, its b(...) lookup and the copy in c() all have to change
         * together.
         */
        public a(OsSchemaInfo schemaInfo) {
            super(26);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Person");
            this.c = b("ID", objectSchemaInfo);
            this.d = b("SSN", objectSchemaInfo);
            this.e = b("AlarmCode", objectSchemaInfo);
            this.f = b("Name", objectSchemaInfo);
            this.g = b("FirstName", objectSchemaInfo);
            this.h = b("LastName", objectSchemaInfo);
            this.i = b("PhoneNo", objectSchemaInfo);
            this.j = b("MobilePhone", objectSchemaInfo);
            this.k = b("CallbackNumber", objectSchemaInfo);
            this.l = b("Address", objectSchemaInfo);
            this.m = b("ZipCode", objectSchemaInfo);
            this.n = b("City", objectSchemaInfo);
            this.o = b("DoorCode", objectSchemaInfo);
            this.p = b("KeyInfo", objectSchemaInfo);
            this.q = b("RouteDescription", objectSchemaInfo);
            this.r = b("RFID", objectSchemaInfo);
            this.s = b("HasNotes", objectSchemaInfo);
            this.t = b("HasRelay", objectSchemaInfo);
            this.u = b("Inactive", objectSchemaInfo);
            this.v = b("ShowOnlyGrantedServices", objectSchemaInfo);
            this.w = b("HasCamera", objectSchemaInfo);
            this.x = b("departments", objectSchemaInfo);
            this.y = b("Relatives", objectSchemaInfo);
            this.z = b("GrantedServices", objectSchemaInfo);
            this.A = b("LssSchedule", objectSchemaInfo);
            this.B = b("RFIDSecond", objectSchemaInfo);

            // These seven calls carry the same three strings, in the same order, as the seven
            // builder.a entries in the static block, and no column key is stored for them; the
            // matching getters reach their data through z2.j with the class and the last string
            // instead.
            a(schemaInfo, "lockHistories", "LockHistory", "person");
            a(schemaInfo, "scheduleVisits", "ScheduleVisit", "person");
            a(schemaInfo, "visits", "Visit", "Persons");
            a(schemaInfo, "lssWorkShifts", "LssWorkShift", "person");
            a(schemaInfo, "Locks", "LockInfo", "persons");
            a(schemaInfo, "alarms", "Alarm", "person");
            a(schemaInfo, "HealthInformation", "HealthInformationKeyWord", "Person");
        }

        @Override
        public final void c(g.b.c4.c_2 rawSrc, g.b.c4.c_2 rawDst) {
            a2.a src = (a2.a) rawSrc;
            a2.a dst = (a2.a) rawDst;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.p = src.p;
            dst.q = src.q;
            dst.r = src.r;
            dst.s = src.s;
            dst.t = src.t;
            dst.u = src.u;
            dst.v = src.v;
            dst.w = src.w;
            dst.x = src.x;
            dst.y = src.y;
            dst.z = src.z;
            dst.A = src.A;
            dst.B = src.B;
        }
    }

    /**
     * Built exactly once, in the static block, from the builder's d() call.
     */
    public static final OsObjectSchemaInfo n;

    static {
        // The 26 and 7 equal the number of builder.c plus builder.b calls (22 plus 4) and the
        // number of builder.a calls below.
        OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("Person", 26, 7);
        // ID is the only column whose second and third flags are true, and it is the column t()
        // searches by when updating.
        builder.c("ID", RealmFieldType.STRING, true, true, false);
        builder.c("SSN", RealmFieldType.STRING, false, false, false);
        builder.c("AlarmCode", RealmFieldType.STRING, false, false, false);
        builder.c("Name", RealmFieldType.STRING, false, false, false);
        builder.c("FirstName", RealmFieldType.STRING, false, false, false);
        builder.c("LastName", RealmFieldType.STRING, false, false, false);
        builder.c("PhoneNo", RealmFieldType.STRING, false, false, false);
        builder.c("MobilePhone", RealmFieldType.STRING, false, false, false);
        builder.c("CallbackNumber", RealmFieldType.STRING, false, false, false);
        builder.c("Address", RealmFieldType.STRING, false, false, false);
        // The last flag is true only for ZipCode, City and the five BOOLEAN columns; ZipCode and
        // City are also the only string fields whose setters below throw on null.
        builder.c("ZipCode", RealmFieldType.STRING, false, false, true);
        builder.c("City", RealmFieldType.STRING, false, false, true);
        builder.c("DoorCode", RealmFieldType.STRING, false, false, false);
        builder.c("KeyInfo", RealmFieldType.STRING, false, false, false);
        builder.c("RouteDescription", RealmFieldType.STRING, false, false, false);
        builder.c("RFID", RealmFieldType.STRING, false, false, false);
        builder.c("HasNotes", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("HasRelay", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("Inactive", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("ShowOnlyGrantedServices", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("HasCamera", RealmFieldType.BOOLEAN, false, false, true);
        // The four LIST columns name their element classes by schema name; those names must match
        // the classes used by the list getters and by the per-element copy calls in t() and v().
        builder.b("departments", RealmFieldType.LIST, "Department");
        builder.b("Relatives", RealmFieldType.LIST, "Relative");
        builder.b("GrantedServices", RealmFieldType.LIST, "ServiceId");
        builder.b("LssSchedule", RealmFieldType.LIST, "LssPlannedShift");
        builder.c("RFIDSecond", RealmFieldType.STRING, false, false, false);
        // Each entry names this class's accessor, the linking class and the field on that class;
        // the getters for lockHistories through HealthInformation repeat the last two strings when
        // they call z2.j.
        builder.a("lockHistories", "LockHistory", "person");
        builder.a("scheduleVisits", "ScheduleVisit", "person");
        builder.a("visits", "Visit", "Persons");
        builder.a("lssWorkShifts", "LssWorkShift", "person");
        builder.a("Locks", "LockInfo", "persons");
        builder.a("alarms", "Alarm", "person");
        builder.a("HealthInformation", "HealthInformationKeyWord", "Person");
        n = builder.d();

        // The list ends up holding all 26 column names in builder order: four from
        // createStringList, twenty from the five addFourStrings calls, and the last two added by
        // hand.
        ArrayList<String> list = RealmHelpers.createStringList(26, "ID", "SSN", "AlarmCode", "Name");
        RealmHelpers.addFourStrings(list, "FirstName", "LastName", "PhoneNo", "MobilePhone");
        RealmHelpers.addFourStrings(list, "CallbackNumber", "Address", "ZipCode", "City");
        RealmHelpers.addFourStrings(list, "DoorCode", "KeyInfo", "RouteDescription", "RFID");
        RealmHelpers.addFourStrings(list, "HasNotes", "HasRelay", "Inactive", "ShowOnlyGrantedServices");
        RealmHelpers.addFourStrings(list, "HasCamera", "departments", "Relatives", "GrantedServices");
        list.add("LssSchedule");
        list.add("RFIDSecond");
        Collections.unmodifiableList(list);
    }

    /**
     * a_4 and b stay null until r() runs; every accessor dereferences them, so none may be called
     * on an instance before r() has bound it.
     */
    public a2.a a_4;
    public i2<Person> b;
    public z2<LockHistory> g_3;
    public z2<ScheduleVisit> h;
    /**
     * c, d, e_3 and f cache the wrappers for the four LIST columns; g_3 through m cache the seven
     * z2 results; each is built on first use by its getter and then reused.
     */
    public p2<Department> c;
    public p2<Relative> d;
    public p2<ServiceId> e_3;
    public z2<Visit> i;
    public p2<LssPlannedShift> f;
    public z2<LssWorkShift> j;
    public z2<LockInfo> k;
    public z2<Alarm> l;
    public z2<HealthInformationKeyWord> m;

    public a2() {
        b.c();
    }

    @Override
    public void r() {
        if (b != null) {
            return;
        }
        // Reads the five values t() stores on the context just before it calls new a2(): context.c
        // becomes the column keys, context.a becomes b.e, context.b the row in b.c, context.d goes
        // to b.f and context.e to b.g_3.
        final q.c_2 context = (q.c_2) q.l.get();
        a_4 = (a2.a) context.c;
        b = new i2<>(this);
        b.e = context.a;
        b.c = context.b;
        b.f = context.d;
        b.g_3 = context.e;
    }

    /**
     * Each string getter follows the same two steps: b.e.e() is called first, and then the column
     * key from a_4 (c for ID) is passed to b.c.n, whose result is returned.
     */
    @Override
    public String realmGet$ID() {
        b.e.e();
        return b.c.n(a_4.c);
    }

    @Override
    public String realmGet$SSN() {
        b.e.e();
        return b.c.n(a_4.d);
    }

    @Override
    public String realmGet$AlarmCode() {
        b.e.e();
        return b.c.n(a_4.e);
    }

    @Override
    public String realmGet$Name() {
        b.e.e();
        return b.c.n(a_4.f);
    }

    @Override
    public String realmGet$FirstName() {
        b.e.e();
        return b.c.n(a_4.g);
    }

    @Override
    public String realmGet$LastName() {
        b.e.e();
        return b.c.n(a_4.h);
    }

    @Override
    public String realmGet$PhoneNo() {
        b.e.e();
        return b.c.n(a_4.i);
    }

    @Override
    public String realmGet$MobilePhone() {
        b.e.e();
        return b.c.n(a_4.j);
    }

    @Override
    public String realmGet$CallbackNumber() {
        b.e.e();
        return b.c.n(a_4.k);
    }

    @Override
    public String realmGet$Address() {
        b.e.e();
        return b.c.n(a_4.l);
    }

    @Override
    public String realmGet$ZipCode() {
        b.e.e();
        return b.c.n(a_4.m);
    }

    @Override
    public String realmGet$City() {
        b.e.e();
        return b.c.n(a_4.n);
    }

    @Override
    public String realmGet$DoorCode() {
        b.e.e();
        return b.c.n(a_4.o);
    }

    @Override
    public String realmGet$KeyInfo() {
        b.e.e();
        return b.c.n(a_4.p);
    }

    @Override
    public String realmGet$RouteDescription() {
        b.e.e();
        return b.c.n(a_4.q);
    }

    @Override
    public String realmGet$RFID() {
        b.e.e();
        return b.c.n(a_4.r);
    }

    /**
     * The boolean getters differ from the string ones only in calling b.c.j with keys s through w,
     * and they return a primitive, so they cannot yield null.
     */
    @Override
    public boolean realmGet$HasNotes() {
        b.e.e();
        return b.c.j(a_4.s);
    }

    @Override
    public boolean realmGet$HasRelay() {
        b.e.e();
        return b.c.j(a_4.t);
    }

    @Override
    public boolean realmGet$Inactive() {
        b.e.e();
        return b.c.j(a_4.u);
    }

    @Override
    public boolean realmGet$ShowOnlyGrantedServices() {
        b.e.e();
        return b.c.j(a_4.v);
    }

    @Override
    public boolean realmGet$HasCamera() {
        b.e.e();
        return b.c.j(a_4.w);
    }

    /**
     * The OsList is fetched from the row and wrapped only on the first call; later calls return
     * the same p2 in c, so any holder of that wrapper sees the same list.
     */
    @Override
    public p2<Department> realmGet$departments() {
        b.e.e();
        if (c != null) {
            return c;
        }
        OsList osList = b.c.q(a_4.x);
        c = new p2<>(Department.class, osList, b.e);
        return c;
    }

    @Override
    public p2<Relative> realmGet$Relatives() {
        b.e.e();
        if (d != null) {
            return d;
        }
        OsList osList = b.c.q(a_4.y);
        d = new p2<>(Relative.class, osList, b.e);
        return d;
    }

    @Override
    public p2<ServiceId> realmGet$GrantedServices() {
        b.e.e();
        if (e_3 != null) {
            return e_3;
        }
        OsList osList = b.c.q(a_4.z);
        e_3 = new p2<>(ServiceId.class, osList, b.e);
        return e_3;
    }

    @Override
    public p2<LssPlannedShift> realmGet$LssSchedule() {
        b.e.e();
        if (f != null) {
            return f;
        }
        OsList osList = b.c.q(a_4.A);
        f = new p2<>(LssPlannedShift.class, osList, b.e);
        return f;
    }

    @Override
    public String realmGet$RFIDSecond() {
        b.e.e();
        return b.c.n(a_4.B);
    }

    /**
     * Unlike the list getters, b.e.e() and b.c.g() run on every call, even when g_3 is already
     * cached; only the z2.j query, built from the row, the linking class and its "person" field,
     * is done once.
     */
    @Override
    public z2<LockHistory> realmGet$lockHistories() {
        q realm = b.e;
        realm.e();
        b.c.g();
        if (g_3 == null) {
            g_3 = z2.j(realm, b.c, LockHistory.class, "person");
        }
        return g_3;
    }

    @Override
    public z2<ScheduleVisit> realmGet$scheduleVisits() {
        q realm = b.e;
        realm.e();
        b.c.g();
        if (h == null) {
            h = z2.j(realm, b.c, ScheduleVisit.class, "person");
        }
        return h;
    }

    /**
     * "Persons" here, like "persons" in realmGet$Locks and "Person" in realmGet$HealthInformation,
     * must match the third string of the matching builder.a entry; the other four accessors use
     * "person".
     */
    @Override
    public z2<Visit> realmGet$visits() {
        q realm = b.e;
        realm.e();
        b.c.g();
        if (i == null) {
            i = z2.j(realm, b.c, Visit.class, "Persons");
        }
        return i;
    }

    @Override
    public z2<LssWorkShift> realmGet$lssWorkShifts() {
        q realm = b.e;
        realm.e();
        b.c.g();
        if (j == null) {
            j = z2.j(realm, b.c, LssWorkShift.class, "person");
        }
        return j;
    }

    @Override
    public z2<LockInfo> realmGet$Locks() {
        q realm = b.e;
        realm.e();
        b.c.g();
        if (k == null) {
            k = z2.j(realm, b.c, LockInfo.class, "persons");
        }
        return k;
    }

    @Override
    public z2<Alarm> realmGet$alarms() {
        q realm = b.e;
        realm.e();
        b.c.g();
        if (l == null) {
            l = z2.j(realm, b.c, Alarm.class, "person");
        }
        return l;
    }

    @Override
    public z2<HealthInformationKeyWord> realmGet$HealthInformation() {
        q realm = b.e;
        realm.e();
        b.c.g();
        if (m == null) {
            m = z2.j(realm, b.c, HealthInformationKeyWord.class, "Person");
        }
        return m;
    }

    /**
     * Any call with b.b false throws the exception below, whatever the value, including the same
     * ID the row already holds; with b.b true the value is ignored, so ID cannot be written
     * through this setter.
     */
    @Override
    public void realmSet$ID(String value) {
        // The primary key may only be set while the object is under construction
        if (b.b) {
            return;
        }
        throw RealmHelpers.createRealmException(b.e, "Primary key field 'ID' cannot be changed after object was created.");
    }

    /**
     * Every nullable string setter has three outcomes: with b.b false the row is written directly;
     * with b.b and b.f both true the write goes through the table; with b.b true and b.f false the
     * value is dropped without error.
     */
    @Override
    public void realmSet$SSN(String value) {
        if (!b.b) {
            b.e.e();
            // A null value goes to b.c.e with the column key, any other value to b.c.a with the
            // key and value.
            if (value == null) {
                b.c.e(a_4.d);
            } else {
                b.c.a(a_4.d, value);
            }
        } else if (b.f) {
            // This path works through row.c() and the row's index rather than through the row's
            // own methods, always passing true as the last argument; t and u are the null and
            // non-null variants.
            g.b.c4.n_2 row = b.c;
            if (value == null) {
                row.c().t(a_4.d, row.getIndex(), true);
            } else {
                row.c().u(a_4.d, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public void realmSet$AlarmCode(String value) {
        if (!b.b) {
            b.e.e();
            if (value == null) {
                b.c.e(a_4.e);
            } else {
                b.c.a(a_4.e, value);
            }
        } else if (b.f) {
            g.b.c4.n_2 proxyStateRow = b.c;
            if (value == null) {
                proxyStateRow.c().t(a_4.e, proxyStateRow.getIndex(), true);
            } else {
                proxyStateRow.c().u(a_4.e, proxyStateRow.getIndex(), value, true);
            }
        }
    }

    @Override
    public void realmSet$Name(String value) {
        if (!b.b) {
            b.e.e();
            if (value == null) {
                b.c.e(a_4.f);
            } else {
                b.c.a(a_4.f, value);
            }
        } else if (b.f) {
            g.b.c4.n_2 proxyStateRow = b.c;
            if (value == null) {
                proxyStateRow.c().t(a_4.f, proxyStateRow.getIndex(), true);
            } else {
                proxyStateRow.c().u(a_4.f, proxyStateRow.getIndex(), value, true);
            }
        }
    }

    @Override
    public void realmSet$FirstName(String value) {
        if (!b.b) {
            b.e.e();
            if (value == null) {
                b.c.e(a_4.g);
            } else {
                b.c.a(a_4.g, value);
            }
        } else if (b.f) {
            g.b.c4.n_2 proxyStateRow = b.c;
            if (value == null) {
                proxyStateRow.c().t(a_4.g, proxyStateRow.getIndex(), true);
            } else {
                proxyStateRow.c().u(a_4.g, proxyStateRow.getIndex(), value, true);
            }
        }
    }

    @Override
    public void realmSet$LastName(String value) {
        if (!b.b) {
            b.e.e();
            if (value == null) {
                b.c.e(a_4.h);
            } else {
                b.c.a(a_4.h, value);
            }
        } else if (b.f) {
            g.b.c4.n_2 proxyStateRow = b.c;
            if (value == null) {
                proxyStateRow.c().t(a_4.h, proxyStateRow.getIndex(), true);
            } else {
                proxyStateRow.c().u(a_4.h, proxyStateRow.getIndex(), value, true);
            }
        }
    }

    @Override
    public void realmSet$PhoneNo(String value) {
        if (!b.b) {
            b.e.e();
            if (value == null) {
                b.c.e(a_4.i);
            } else {
                b.c.a(a_4.i, value);
            }
        } else if (b.f) {
            g.b.c4.n_2 proxyStateRow = b.c;
            if (value == null) {
                proxyStateRow.c().t(a_4.i, proxyStateRow.getIndex(), true);
            } else {
                proxyStateRow.c().u(a_4.i, proxyStateRow.getIndex(), value, true);
            }
        }
    }

    @Override
    public void realmSet$MobilePhone(String value) {
        if (!b.b) {
            b.e.e();
            if (value == null) {
                b.c.e(a_4.j);
            } else {
                b.c.a(a_4.j, value);
            }
        } else if (b.f) {
            g.b.c4.n_2 proxyStateRow = b.c;
            if (value == null) {
                proxyStateRow.c().t(a_4.j, proxyStateRow.getIndex(), true);
            } else {
                proxyStateRow.c().u(a_4.j, proxyStateRow.getIndex(), value, true);
            }
        }
    }

    @Override
    public void realmSet$CallbackNumber(String value) {
        if (!b.b) {
            b.e.e();
            if (value == null) {
                b.c.e(a_4.k);
            } else {
                b.c.a(a_4.k, value);
            }
        } else if (b.f) {
            g.b.c4.n_2 proxyStateRow = b.c;
            if (value == null) {
                proxyStateRow.c().t(a_4.k, proxyStateRow.getIndex(), true);
            } else {
                proxyStateRow.c().u(a_4.k, proxyStateRow.getIndex(), value, true);
            }
        }
    }

    @Override
    public void realmSet$Address(String value) {
        if (!b.b) {
            b.e.e();
            if (value == null) {
                b.c.e(a_4.l);
            } else {
                b.c.a(a_4.l, value);
            }
        } else if (b.f) {
            g.b.c4.n_2 proxyStateRow = b.c;
            if (value == null) {
                proxyStateRow.c().t(a_4.l, proxyStateRow.getIndex(), true);
            } else {
                proxyStateRow.c().u(a_4.l, proxyStateRow.getIndex(), value, true);
            }
        }
    }

    /**
     * ZipCode rejects null on both write paths, matching the true last flag given to its column in
     * the static block.
     */
    @Override
    public void realmSet$ZipCode(String value) {
        if (!b.b) {
            // b.e.e() still runs before the null check, so a null ZipCode on this path is reported
            // only after that call returns.
            b.e.e();
            if (value == null) {
                // The throw comes before any write, so the row keeps its previous ZipCode when
                // null is passed.
                throw new IllegalArgumentException("Trying to set non-nullable field 'ZipCode' to null.");
            }
            b.c.a(a_4.m, value);
        } else if (b.f) {
            g.b.c4.n_2 proxyStateRow = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ZipCode' to null.");
            }
            // Only the non-null variant u is used here, because null was already rejected above.
            proxyStateRow.c().u(a_4.m, proxyStateRow.getIndex(), value, true);
        }
    }

    /**
     * City follows the same rule as ZipCode: null throws IllegalArgumentException on both write
     * paths before anything is written, and with b.b true and b.f false the value is ignored.
     */
    @Override
    public void realmSet$City(String value) {
        if (!b.b) {
            b.e.e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'City' to null.");
            }
            b.c.a(a_4.n, value);
        } else if (b.f) {
            g.b.c4.n_2 proxyStateRow = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'City' to null.");
            }
            proxyStateRow.c().u(a_4.n, proxyStateRow.getIndex(), value, true);
        }
    }

    @Override
    public void realmSet$DoorCode(String value) {
        if (!b.b) {
            b.e.e();
            if (value == null) {
                b.c.e(a_4.o);
            } else {
                b.c.a(a_4.o, value);
            }
        } else if (b.f) {
            g.b.c4.n_2 proxyStateRow = b.c;
            if (value == null) {
                proxyStateRow.c().t(a_4.o, proxyStateRow.getIndex(), true);
            } else {
                proxyStateRow.c().u(a_4.o, proxyStateRow.getIndex(), value, true);
            }
        }
    }

    @Override
    public void realmSet$KeyInfo(String value) {
        if (!b.b) {
            b.e.e();
            if (value == null) {
                b.c.e(a_4.p);
            } else {
                b.c.a(a_4.p, value);
            }
        } else if (b.f) {
            g.b.c4.n_2 proxyStateRow = b.c;
            if (value == null) {
                proxyStateRow.c().t(a_4.p, proxyStateRow.getIndex(), true);
            } else {
                proxyStateRow.c().u(a_4.p, proxyStateRow.getIndex(), value, true);
            }
        }
    }

    @Override
    public void realmSet$RouteDescription(String value) {
        if (!b.b) {
            b.e.e();
            if (value == null) {
                b.c.e(a_4.q);
            } else {
                b.c.a(a_4.q, value);
            }
        } else if (b.f) {
            g.b.c4.n_2 proxyStateRow = b.c;
            if (value == null) {
                proxyStateRow.c().t(a_4.q, proxyStateRow.getIndex(), true);
            } else {
                proxyStateRow.c().u(a_4.q, proxyStateRow.getIndex(), value, true);
            }
        }
    }

    @Override
    public void realmSet$RFID(String value) {
        if (!b.b) {
            b.e.e();
            if (value == null) {
                b.c.e(a_4.r);
            } else {
                b.c.a(a_4.r, value);
            }
        } else if (b.f) {
            g.b.c4.n_2 proxyStateRow = b.c;
            if (value == null) {
                proxyStateRow.c().t(a_4.r, proxyStateRow.getIndex(), true);
            } else {
                proxyStateRow.c().u(a_4.r, proxyStateRow.getIndex(), value, true);
            }
        }
    }

    /**
     * Boolean setters keep the same three outcomes as the string setters, but no null case exists:
     * b.c.h writes directly, and the table's p method with the row index and a trailing true is
     * used when b.b and b.f are both true.
     */
    @Override
    public void realmSet$HasNotes(boolean value) {
        if (!b.b) {
            b.e.e();
            b.c.h(a_4.s, value);
        } else if (b.f) {
            g.b.c4.n_2 proxyStateRow = b.c;
            proxyStateRow.c().p(a_4.s, proxyStateRow.getIndex(), value, true);
        }
    }

    @Override
    public void realmSet$HasRelay(boolean value) {
        if (!b.b) {
            b.e.e();
            b.c.h(a_4.t, value);
        } else if (b.f) {
            g.b.c4.n_2 proxyStateRow = b.c;
            proxyStateRow.c().p(a_4.t, proxyStateRow.getIndex(), value, true);
        }
    }

    @Override
    public void realmSet$Inactive(boolean value) {
        if (!b.b) {
            b.e.e();
            b.c.h(a_4.u, value);
        } else if (b.f) {
            g.b.c4.n_2 proxyStateRow = b.c;
            proxyStateRow.c().p(a_4.u, proxyStateRow.getIndex(), value, true);
        }
    }

    @Override
    public void realmSet$ShowOnlyGrantedServices(boolean value) {
        if (!b.b) {
            b.e.e();
            b.c.h(a_4.v, value);
        } else if (b.f) {
            g.b.c4.n_2 proxyStateRow = b.c;
            proxyStateRow.c().p(a_4.v, proxyStateRow.getIndex(), value, true);
        }
    }

    @Override
    public void realmSet$HasCamera(boolean value) {
        if (!b.b) {
            b.e.e();
            b.c.h(a_4.w, value);
        } else if (b.f) {
            g.b.c4.n_2 proxyStateRow = b.c;
            proxyStateRow.c().p(a_4.w, proxyStateRow.getIndex(), value, true);
        }
    }

    /**
     * Replaces the contents of the departments column with the given list; a null value ends with
     * the column empty.
     */
    @Override
    public void realmSet$departments(p2<Department> value) {
        // With b.b true the setter returns without writing when b.f is false, or when
        // "departments" is in b.g_3; a proxy created by t() gets an empty b.g_3, so nothing is
        // excluded there.
        if (b.b) {
            if (!b.f) {
                return;
            }
            if (b.g_3.contains("departments")) {
                return;
            }
            // Unmanaged items are copied into the realm first
            if (value != null && !value.c()) {
                j2 realm = (j2) b.e;
                p2<Department> originalList = value;
                value = new p2<Department>();
                for (Department item : originalList) {
                    if (item == null || v2.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.e0(item));
                    }
                }
            }
        }

        // From here on both paths share one write: every element must be a g.b.c4.l_2, because its
        // row index is read through m().c to fill the OsList.
        b.e.e();
        OsList osList = b.c.q(a_4.x);
        // When the new list is the same length as the stored one, each slot is overwritten in
        // place with osList.b; for example a stored list of 3 and a value of 3 gives three
        // positional writes and no removals.
        if (value != null && value.size() == osList.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Department linkedObject = value.get(i);
                // Each element is passed to b.a before its row index is read, for both the
                // positional and the append path.
                b.a(linkedObject);
                osList.b(i, ((g.b.c4.l_2) linkedObject).m().c.getIndex());
            }
        } else {
            // On any length mismatch, or on a null value, nativeRemoveAll is called first; a value
            // of 2 against a stored 3 gives one removal call and two appends, while null returns
            // right after the removal.
            OsList.nativeRemoveAll(osList.e);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Department linkedObject = value.get(i);
                b.a(linkedObject);
                long index = ((g.b.c4.l_2) linkedObject).m().c.getIndex();
                OsList.nativeAddRow(osList.e, index);
            }
        }
    }

    /**
     * Same logic as realmSet$departments for the Relatives column (key y), with "Relatives" as the
     * name checked against b.g_3.
     */
    @Override
    public void realmSet$Relatives(p2<Relative> value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            if (b.g_3.contains("Relatives")) {
                return;
            }
            if (value != null && !value.c()) {
                j2 realm = (j2) b.e;
                p2<Relative> originalList = value;
                value = new p2<Relative>();
                for (Relative item : originalList) {
                    if (item == null || v2.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.e0(item));
                    }
                }
            }
        }

        b.e.e();
        OsList osList = b.c.q(a_4.y);
        if (value != null && value.size() == osList.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Relative linkedObject = value.get(i);
                b.a(linkedObject);
                osList.b(i, ((g.b.c4.l_2) linkedObject).m().c.getIndex());
            }
        } else {
            OsList.nativeRemoveAll(osList.e);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Relative linkedObject = value.get(i);
                b.a(linkedObject);
                long index = ((g.b.c4.l_2) linkedObject).m().c.getIndex();
                OsList.nativeAddRow(osList.e, index);
            }
        }
    }

    /**
     * Same logic as realmSet$departments for the GrantedServices column (key z), with
     * "GrantedServices" as the name checked against b.g_3.
     */
    @Override
    public void realmSet$GrantedServices(p2<ServiceId> value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            if (b.g_3.contains("GrantedServices")) {
                return;
            }
            if (value != null && !value.c()) {
                j2 realm = (j2) b.e;
                p2<ServiceId> originalList = value;
                value = new p2<ServiceId>();
                for (ServiceId item : originalList) {
                    if (item == null || v2.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.e0(item));
                    }
                }
            }
        }

        b.e.e();
        OsList osList = b.c.q(a_4.z);
        if (value != null && value.size() == osList.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ServiceId linkedObject = value.get(i);
                b.a(linkedObject);
                osList.b(i, ((g.b.c4.l_2) linkedObject).m().c.getIndex());
            }
        } else {
            OsList.nativeRemoveAll(osList.e);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ServiceId linkedObject = value.get(i);
                b.a(linkedObject);
                long index = ((g.b.c4.l_2) linkedObject).m().c.getIndex();
                OsList.nativeAddRow(osList.e, index);
            }
        }
    }

    /**
     * Same logic as realmSet$departments for the LssSchedule column (key A), with "LssSchedule" as
     * the name checked against b.g_3.
     */
    @Override
    public void realmSet$LssSchedule(p2<LssPlannedShift> value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            if (b.g_3.contains("LssSchedule")) {
                return;
            }
            if (value != null && !value.c()) {
                j2 realm = (j2) b.e;
                p2<LssPlannedShift> originalList = value;
                value = new p2<LssPlannedShift>();
                for (LssPlannedShift item : originalList) {
                    if (item == null || v2.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.e0(item));
                    }
                }
            }
        }

        b.e.e();
        OsList osList = b.c.q(a_4.A);
        if (value != null && value.size() == osList.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LssPlannedShift linkedObject = value.get(i);
                b.a(linkedObject);
                osList.b(i, ((g.b.c4.l_2) linkedObject).m().c.getIndex());
            }
        } else {
            OsList.nativeRemoveAll(osList.e);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LssPlannedShift linkedObject = value.get(i);
                b.a(linkedObject);
                long index = ((g.b.c4.l_2) linkedObject).m().c.getIndex();
                OsList.nativeAddRow(osList.e, index);
            }
        }
    }

    /**
     * RFIDSecond is nullable, so it follows the three-way pattern of realmSet$SSN with key B.
     */
    @Override
    public void realmSet$RFIDSecond(String value) {
        if (!b.b) {
            b.e.e();
            if (value == null) {
                b.c.e(a_4.B);
            } else {
                b.c.a(a_4.B, value);
            }
        } else if (b.f) {
            g.b.c4.n_2 proxyStateRow = b.c;
            if (value == null) {
                proxyStateRow.c().t(a_4.B, proxyStateRow.getIndex(), true);
            } else {
                proxyStateRow.c().u(a_4.B, proxyStateRow.getIndex(), value, true);
            }
        }
    }

    /**
     * Returns the same object name the static block registers and a2.a looks up.
     */
    public static String w() {
        return "Person";
    }

    /**
     * Copies object into realm and returns the managed Person; with update true an existing row
     * with the same ID is overwritten, otherwise a new row is created. cache maps source objects
     * to the results already produced, so a Person reached twice, or through a cycle, maps to one
     * row.
     */
    public static Person t(j2 realm, Person object, boolean update, Map<r2, g.b.c4.l_2> cache) {
        // A proxy object with a non-null realm is checked first: a mismatch in e_3 throws
        // IllegalArgumentException, and a match in f.c returns the object unchanged, without
        // consulting the cache.
        if (object instanceof g.b.c4.l_2) {
            g.b.c4.l_2 proxy = (g.b.c4.l_2) object;
            if (proxy.m().e != null) {
                q objectRealm = proxy.m().e;
                if (objectRealm.e_3 != realm.e_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (objectRealm.f.c.equals(realm.f.c)) {
                    return object;
                }
            }
        }

        final q.c_2 context = (q.c_2) q.l.get();
        // A source object that was already copied during this call tree gets the earlier result
        // back, and none of its fields are copied again.
        g.b.c4.l_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Person) cachedRealmObject;
        }

        Person realmObject = null;
        boolean flag = update;

        // flag begins as the caller's update and drops to false when no row holds the ID, so an
        // update of an unknown ID becomes an insert.
        if (flag) {
            // Look for an existing row with the same primary key
            Table table = realm.m.h(Person.class);
            c3 schema = realm.m;
            schema.a();
            // The key comes from the schema's stored column info for Person, which is the a2.a
            // whose c field is the ID column.
            long pkColumnIndex = ((a2.a) schema.f.a(Person.class)).c;
            String value = object.realmGet$ID();
            long objKey;
            // A null ID is looked up with table.c and a non-null one with table.d; both give -1
            // when nothing is found.
            if (value == null) {
                objKey = table.c(pkColumnIndex);
            } else {
                objKey = table.d(pkColumnIndex, value);
            }
            if (objKey == -1L) {
                flag = false;
            } else {
                // The context fields are filled immediately before new a2(), which is what r()
                // reads; the finally block calls context.a() even when construction throws.
                try {
                    UncheckedRow row = table.m(objKey);
                    c3 rowSchema = realm.m;
                    rowSchema.a();
                    g.b.c4.c_2 columnInfo = rowSchema.f.a(Person.class);
                    List<String> excludeFields = Collections.emptyList();
                    context.a = realm;
                    context.b = row;
                    context.c = columnInfo;
                    // d is false and e is empty here, so a proxy created on this path has b.f
                    // false and no field names in b.g_3.
                    context.d = false;
                    context.e = excludeFields;
                    realmObject = new a2();
                    // The proxy is cached before any field is copied, so a nested copy that comes
                    // back to this Person returns this proxy instead of recursing again.
                    cache.put(object, (g.b.c4.l_2) realmObject);
                } finally {
                    context.a();
                }
            }
        }

        // On the update path every field but ID is overwritten; ID needs no write because the row
        // was found by it.
        if (flag) {
            realmObject.realmSet$SSN(object.realmGet$SSN());
            realmObject.realmSet$AlarmCode(object.realmGet$AlarmCode());
            realmObject.realmSet$Name(object.realmGet$Name());
            realmObject.realmSet$FirstName(object.realmGet$FirstName());
            realmObject.realmSet$LastName(object.realmGet$LastName());
            realmObject.realmSet$PhoneNo(object.realmGet$PhoneNo());
            realmObject.realmSet$MobilePhone(object.realmGet$MobilePhone());
            realmObject.realmSet$CallbackNumber(object.realmGet$CallbackNumber());
            realmObject.realmSet$Address(object.realmGet$Address());
            realmObject.realmSet$ZipCode(object.realmGet$ZipCode());
            realmObject.realmSet$City(object.realmGet$City());
            realmObject.realmSet$DoorCode(object.realmGet$DoorCode());
            realmObject.realmSet$KeyInfo(object.realmGet$KeyInfo());
            realmObject.realmSet$RouteDescription(object.realmGet$RouteDescription());
            realmObject.realmSet$RFID(object.realmGet$RFID());
            realmObject.realmSet$HasNotes(object.realmGet$HasNotes());
            realmObject.realmSet$HasRelay(object.realmGet$HasRelay());
            realmObject.realmSet$Inactive(object.realmGet$Inactive());
            realmObject.realmSet$ShowOnlyGrantedServices(object.realmGet$ShowOnlyGrantedServices());
            realmObject.realmSet$HasCamera(object.realmGet$HasCamera());

            {
                p2<Department> newList = object.realmGet$departments();
                p2<Department> oldList = realmObject.realmGet$departments();
                // Equal lengths overwrite by index; otherwise the stored list is cleared and
                // refilled, so a null source list leaves the managed list empty.
                if (newList != null && newList.size() == oldList.size()) {
                    for (int i = 0, size = newList.size(); i < size; i++) {
                        Department newReference = newList.get(i);
                        Department cacheReference = (Department) cache.get(newReference);
                        if (cacheReference != null) {
                            oldList.set(i, cacheReference);
                        } else {
                            // Elements not yet in the cache are copied with update forced to true,
                            // whatever the caller passed.
                            oldList.set(i, f0.t(realm, newReference, true, cache));
                        }
                    }
                } else {
                    oldList.clear();

                    if (newList != null) {
                        for (int i = 0; i < newList.size(); i++) {
                            Department newReference = newList.get(i);
                            Department cacheReference = (Department) cache.get(newReference);
                            if (cacheReference != null) {
                                oldList.add(cacheReference);
                            } else {
                                oldList.add(f0.t(realm, newReference, true, cache));
                            }
                        }
                    }
                }
            }

            {
                // Relatives, GrantedServices and LssSchedule below repeat the departments block,
                // with d3.t, k3.t and b1.t doing the per-element copy.
                p2<Relative> newList = object.realmGet$Relatives();
                p2<Relative> oldList = realmObject.realmGet$Relatives();
                if (newList != null && newList.size() == oldList.size()) {
                    for (int i = 0, size = newList.size(); i < size; i++) {
                        Relative newReference = newList.get(i);
                        Relative cacheReference = (Relative) cache.get(newReference);
                        if (cacheReference != null) {
                            oldList.set(i, cacheReference);
                        } else {
                            oldList.set(i, d3.t(realm, newReference, true, cache));
                        }
                    }
                } else {
                    oldList.clear();

                    if (newList != null) {
                        for (int i = 0; i < newList.size(); i++) {
                            Relative newReference = newList.get(i);
                            Relative cacheReference = (Relative) cache.get(newReference);
                            if (cacheReference != null) {
                                oldList.add(cacheReference);
                            } else {
                                oldList.add(d3.t(realm, newReference, true, cache));
                            }
                        }
                    }
                }
            }

            {
                p2<ServiceId> newList = object.realmGet$GrantedServices();
                p2<ServiceId> oldList = realmObject.realmGet$GrantedServices();
                if (newList != null && newList.size() == oldList.size()) {
                    for (int i = 0, size = newList.size(); i < size; i++) {
                        ServiceId newReference = newList.get(i);
                        ServiceId cacheReference = (ServiceId) cache.get(newReference);
                        if (cacheReference != null) {
                            oldList.set(i, cacheReference);
                        } else {
                            oldList.set(i, k3.t(realm, newReference, true, cache));
                        }
                    }
                } else {
                    oldList.clear();

                    if (newList != null) {
                        for (int i = 0; i < newList.size(); i++) {
                            ServiceId newReference = newList.get(i);
                            ServiceId cacheReference = (ServiceId) cache.get(newReference);
                            if (cacheReference != null) {
                                oldList.add(cacheReference);
                            } else {
                                oldList.add(k3.t(realm, newReference, true, cache));
                            }
                        }
                    }
                }
            }

            {
                p2<LssPlannedShift> newList = object.realmGet$LssSchedule();
                p2<LssPlannedShift> oldList = realmObject.realmGet$LssSchedule();
                if (newList != null && newList.size() == oldList.size()) {
                    for (int i = 0, size = newList.size(); i < size; i++) {
                        LssPlannedShift newReference = newList.get(i);
                        LssPlannedShift cacheReference = (LssPlannedShift) cache.get(newReference);
                        if (cacheReference != null) {
                            oldList.set(i, cacheReference);
                        } else {
                            oldList.set(i, b1.t(realm, newReference, true, cache));
                        }
                    }
                } else {
                    oldList.clear();

                    if (newList != null) {
                        for (int i = 0; i < newList.size(); i++) {
                            LssPlannedShift newReference = newList.get(i);
                            LssPlannedShift cacheReference = (LssPlannedShift) cache.get(newReference);
                            if (cacheReference != null) {
                                oldList.add(cacheReference);
                            } else {
                                oldList.add(b1.t(realm, newReference, true, cache));
                            }
                        }
                    }
                }
            }

            // RFIDSecond is copied after the lists because it is the last column in the schema
            // order.
            realmObject.realmSet$RFIDSecond(object.realmGet$RFIDSecond());
        } else {
            g.b.c4.l_2 cachedProxy = cache.get(object);
            if (cachedProxy != null) {
                realmObject = (Person) cachedProxy;
            } else {
                // The ID is passed to i0 when the row is made, which is why no realmSet$ID call
                // follows; realmSet$ID would throw on a proxy whose b.b is false.
                realmObject = realm.i0(Person.class, object.realmGet$ID(), false, Collections.emptyList());
                // As on the update path, the new proxy is cached before its fields are filled, so
                // cycles through links resolve to this same object.
                cache.put(object, (g.b.c4.l_2) realmObject);

                realmObject.realmSet$SSN(object.realmGet$SSN());
                realmObject.realmSet$AlarmCode(object.realmGet$AlarmCode());
                realmObject.realmSet$Name(object.realmGet$Name());
                realmObject.realmSet$FirstName(object.realmGet$FirstName());
                realmObject.realmSet$LastName(object.realmGet$LastName());
                realmObject.realmSet$PhoneNo(object.realmGet$PhoneNo());
                realmObject.realmSet$MobilePhone(object.realmGet$MobilePhone());
                realmObject.realmSet$CallbackNumber(object.realmGet$CallbackNumber());
                realmObject.realmSet$Address(object.realmGet$Address());
                realmObject.realmSet$ZipCode(object.realmGet$ZipCode());
                realmObject.realmSet$City(object.realmGet$City());
                realmObject.realmSet$DoorCode(object.realmGet$DoorCode());
                realmObject.realmSet$KeyInfo(object.realmGet$KeyInfo());
                realmObject.realmSet$RouteDescription(object.realmGet$RouteDescription());
                realmObject.realmSet$RFID(object.realmGet$RFID());
                realmObject.realmSet$HasNotes(object.realmGet$HasNotes());
                realmObject.realmSet$HasRelay(object.realmGet$HasRelay());
                realmObject.realmSet$Inactive(object.realmGet$Inactive());
                realmObject.realmSet$ShowOnlyGrantedServices(object.realmGet$ShowOnlyGrantedServices());
                realmObject.realmSet$HasCamera(object.realmGet$HasCamera());

                {
                    p2<Department> newList = object.realmGet$departments();
                    // On the insert path a null source list leaves the new managed list as it was,
                    // whereas the update path clears it.
                    if (newList != null) {
                        p2<Department> oldList = realmObject.realmGet$departments();
                        oldList.clear();

                        for (int i = 0; i < newList.size(); i++) {
                            Department item = newList.get(i);
                            Department cachedObject = (Department) cache.get(item);
                            if (cachedObject != null) {
                                oldList.add(cachedObject);
                            } else {
                                // Nested copies here receive the caller's update, not flag: with
                                // update true and no row found, linked objects are still upserted.
                                oldList.add(f0.t(realm, item, update, cache));
                            }
                        }
                    }
                }

                {
                    p2<Relative> newList = object.realmGet$Relatives();
                    if (newList != null) {
                        p2<Relative> oldList = realmObject.realmGet$Relatives();
                        oldList.clear();

                        for (int i = 0; i < newList.size(); i++) {
                            Relative item = newList.get(i);
                            Relative cachedObject = (Relative) cache.get(item);
                            if (cachedObject != null) {
                                oldList.add(cachedObject);
                            } else {
                                oldList.add(d3.t(realm, item, update, cache));
                            }
                        }
                    }
                }

                {
                    p2<ServiceId> newList = object.realmGet$GrantedServices();
                    if (newList != null) {
                        p2<ServiceId> oldList = realmObject.realmGet$GrantedServices();
                        oldList.clear();

                        for (int i = 0; i < newList.size(); i++) {
                            ServiceId item = newList.get(i);
                            ServiceId cachedObject = (ServiceId) cache.get(item);
                            if (cachedObject != null) {
                                oldList.add(cachedObject);
                            } else {
                                oldList.add(k3.t(realm, item, update, cache));
                            }
                        }
                    }
                }

                {
                    p2<LssPlannedShift> newList = object.realmGet$LssSchedule();
                    if (newList != null) {
                        p2<LssPlannedShift> oldList = realmObject.realmGet$LssSchedule();
                        oldList.clear();

                        for (int i = 0; i < newList.size(); i++) {
                            LssPlannedShift item = newList.get(i);
                            LssPlannedShift cachedObject = (LssPlannedShift) cache.get(item);
                            if (cachedObject != null) {
                                oldList.add(cachedObject);
                            } else {
                                oldList.add(b1.t(realm, item, update, cache));
                            }
                        }
                    }
                }

                realmObject.realmSet$RFIDSecond(object.realmGet$RFIDSecond());
            }
        }

        // Null reaches this line only if the update lookup found a row yet failed before
        // assignment, which the try block would have reported by throwing.
        return realmObject;
    }

    /**
     * Builds a fresh a2.a for schemaInfo; callers own the result and may copy keys into another
     * instance through c().
     */
    public static a2.a u(OsSchemaInfo schemaInfo) {
        return new a2.a(schemaInfo);
    }

    // Builds an unmanaged copy, following links down to maxDepth
    public static Person v(Person realmObject, int currentDepth, int maxDepth, Map<r2, g.b.c4.l_2.a<r2>> cache) {
        // Returns null for a null object or when currentDepth is past maxDepth. The cache stores
        // each copy with the shallowest depth at which it was filled, so a Person reachable along
        // several paths yields one unmanaged instance.
        if (currentDepth <= maxDepth && realmObject != null) {
            g.b.c4.l_2.a<r2> cachedObject = cache.get(realmObject);
            Person unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new Person();
                cache.put(realmObject, new g.b.c4.l_2.a<>(currentDepth, unmanagedObject));
            } else {
                // A cached copy filled at the same or a shallower depth is returned as is; one
                // filled deeper is refilled in place with more levels.
                if (currentDepth >= cachedObject.a) {
                    return (Person) cachedObject.b;
                }
                unmanagedObject = (Person) cachedObject.b;
                // Example with maxDepth 2: a Person first reached at depth 2 gets null lists;
                // reached again at depth 1, its recorded depth 2 is greater, so it becomes 1 and
                // the lists are rebuilt with children at depth 2.
                cachedObject.a = currentDepth;
            }
            // These setters run on a plain Person, so the ID write that a proxy forbids is allowed
            // here.
            unmanagedObject.realmSet$ID(realmObject.realmGet$ID());
            unmanagedObject.realmSet$SSN(realmObject.realmGet$SSN());
            unmanagedObject.realmSet$AlarmCode(realmObject.realmGet$AlarmCode());
            unmanagedObject.realmSet$Name(realmObject.realmGet$Name());
            unmanagedObject.realmSet$FirstName(realmObject.realmGet$FirstName());
            unmanagedObject.realmSet$LastName(realmObject.realmGet$LastName());
            unmanagedObject.realmSet$PhoneNo(realmObject.realmGet$PhoneNo());
            unmanagedObject.realmSet$MobilePhone(realmObject.realmGet$MobilePhone());
            unmanagedObject.realmSet$CallbackNumber(realmObject.realmGet$CallbackNumber());
            unmanagedObject.realmSet$Address(realmObject.realmGet$Address());
            unmanagedObject.realmSet$ZipCode(realmObject.realmGet$ZipCode());
            unmanagedObject.realmSet$City(realmObject.realmGet$City());
            unmanagedObject.realmSet$DoorCode(realmObject.realmGet$DoorCode());
            unmanagedObject.realmSet$KeyInfo(realmObject.realmGet$KeyInfo());
            unmanagedObject.realmSet$RouteDescription(realmObject.realmGet$RouteDescription());
            unmanagedObject.realmSet$RFID(realmObject.realmGet$RFID());
            unmanagedObject.realmSet$HasNotes(realmObject.realmGet$HasNotes());
            unmanagedObject.realmSet$HasRelay(realmObject.realmGet$HasRelay());
            unmanagedObject.realmSet$Inactive(realmObject.realmGet$Inactive());
            unmanagedObject.realmSet$ShowOnlyGrantedServices(realmObject.realmGet$ShowOnlyGrantedServices());
            unmanagedObject.realmSet$HasCamera(realmObject.realmGet$HasCamera());

            // At the depth limit each of the four link lists is set to null rather than to an
            // empty list, which tells a cut-off list apart from one that had no elements.
            if (currentDepth == maxDepth) {
                unmanagedObject.realmSet$departments(null);
            } else {
                p2<Department> managedList = realmObject.realmGet$departments();
                p2<Department> unmanagedList = new p2<>();
                // The empty list is attached before it is filled, so a cycle that comes back to
                // this Person through the cache already sees the same list instance.
                unmanagedObject.realmSet$departments(unmanagedList);
                // Children are copied one level deeper with the same cache; the seven z2 accessors
                // are not copied, so they get no values on the copy.
                int nextDepth = currentDepth + 1;
                int size = managedList.size();
                for (int i = 0; i < size; i++) {
                    unmanagedList.add(f0.v(managedList.get(i), nextDepth, maxDepth, cache));
                }
            }

            if (currentDepth == maxDepth) {
                unmanagedObject.realmSet$Relatives(null);
            } else {
                p2<Relative> managedList = realmObject.realmGet$Relatives();
                p2<Relative> unmanagedList = new p2<>();
                unmanagedObject.realmSet$Relatives(unmanagedList);
                int nextDepth = currentDepth + 1;
                int size = managedList.size();
                for (int i = 0; i < size; i++) {
                    unmanagedList.add(d3.v(managedList.get(i), nextDepth, maxDepth, cache));
                }
            }

            if (currentDepth == maxDepth) {
                unmanagedObject.realmSet$GrantedServices(null);
            } else {
                p2<ServiceId> managedList = realmObject.realmGet$GrantedServices();
                p2<ServiceId> unmanagedList = new p2<>();
                unmanagedObject.realmSet$GrantedServices(unmanagedList);
                int nextDepth = currentDepth + 1;
                int size = managedList.size();
                for (int i = 0; i < size; i++) {
                    unmanagedList.add(k3.v(managedList.get(i), nextDepth, maxDepth, cache));
                }
            }

            if (currentDepth == maxDepth) {
                unmanagedObject.realmSet$LssSchedule(null);
            } else {
                p2<LssPlannedShift> managedList = realmObject.realmGet$LssSchedule();
                p2<LssPlannedShift> unmanagedList = new p2<>();
                unmanagedObject.realmSet$LssSchedule(unmanagedList);
                int nextDepth = currentDepth + 1;
                int size = managedList.size();
                for (int i = 0; i < size; i++) {
                    unmanagedList.add(b1.v(managedList.get(i), nextDepth, maxDepth, cache));
                }
            }

            // RFIDSecond is copied last, after the four lists, in schema order.
            unmanagedObject.realmSet$RFIDSecond(realmObject.realmGet$RFIDSecond());
            return unmanagedObject;
        }
        // Reached for a null object or when currentDepth exceeds maxDepth, so a caller must handle
        // a null element in the copied lists.
        return null;
    }

    /**
     * Returns the same object r() created; t() and the list setters read m().e and m().c from it.
     */
    @Override
    public i2<?> m() {
        return b;
    }

    /**
     * Built from the same three values equals compares, so equal proxies always get equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        String realmName = b.e.f.c;
        String tableName = b.c.c().k();
        long rowIndex = b.c.getIndex();

        // Standard 17/31 combination; a null name or table name adds 0 instead of failing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the high and low 32-bit halves folds the long index into an int; for example an
        // index of 5 contributes 5, as its high half is zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared instead of instanceof, so only two a2 instances can be equal, never
        // an a2 and a plain Person.
        if (o == null || a2.class != o.getClass()) return false;

        a2 aPerson = (a2) o;

        String realmName = b.e.f.c;
        String otherRealmName = aPerson.b.e.f.c;
        // Names are compared null-safely: two nulls count as equal, and one null against a
        // non-null gives false.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null)
            return false;

        String tableName = b.c.c().k();
        String otherTableName = aPerson.b.c.c().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        // Row index is checked last, after both names match, because an index by itself is
        // meaningful only within one f.c and one table.
        if (b.c.getIndex() != aPerson.b.c.getIndex())
            return false;

        return true;
    }
}
