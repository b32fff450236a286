/*
 * Maps the DetachedVisit model onto one row of a Realm table, so that reading or writing a field
 * goes straight to the database. The realmGet$/realmSet$ accessors read and write single columns
 * through proxyState. They find each column through the indices held in a DetachedVisitColumnInfo,
 * which is resolved by name from the schema that createExpectedObjectSchemaInfo declares.
 * injectContext has to fill columnInfo and proxyState before any accessor runs, because every
 * accessor dereferences both. copyOrUpdate moves an unmanaged or foreign object into a Realm,
 * either overwriting the row that has the same ID or creating a new one. createDetachedCopy goes
 * the other way and builds unmanaged copies down to a depth limit.
 */
package app.data.realm;

import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.realm.internal.ColumnInfo;
import app.realm.internal.RealmObjectProxy;
import app.realm.internal.Row;
import helper.RealmHelpers;
import se.dravavia.utforarapp.data.models.Action;
import se.dravavia.utforarapp.data.models.DetachedVisit;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.ScheduleVisit;

/**
 * Proxy subclass of DetachedVisit whose accessors are backed by a table row instead of Java
 * fields. Setters follow two paths: while proxyState.underConstruction is set they write through
 * the table with the default flag, and afterwards they check the realm and write to the row
 * directly.
 */
public class DetachedVisitRealmProxy extends DetachedVisit
        implements RealmObjectProxy, DetachedVisitRealmInterface {

    /**
     * Schema the DetachedVisit table is expected to have, built once when the class is
     * initialised.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Declares the 20 persisted properties in a fixed order; DetachedVisitColumnInfo and the
     * static field-name list use the same order. The three link properties name their target
     * tables, Person, Action and ScheduleVisit.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 20 is the count of persisted properties added below, and the 0 is for computed
        // properties, of which this class declares none.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DetachedVisit", 20, 0);
        // The flags are primary key, indexed and required. Every boolean and the int status are
        // declared required, so those columns cannot hold null.
        builder.addPersistedProperty("SoftDeleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("StartDate", RealmFieldType.DATE, false, false, false);
        // ID is the only primary key and is also indexed, which copyOrUpdate relies on for its
        // findFirstString and findFirstNull lookups. It is not required, so a null ID is a legal
        // key.
        builder.addPersistedProperty("ID", RealmFieldType.STRING, true, true, false);
        // A list of links into the Person table. It has no nullability flags because the list
        // column itself is never null, only empty.
        builder.addPersistedLinkProperty("Persons", RealmFieldType.LIST, "Person");
        builder.addPersistedProperty("Name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("EndDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedLinkProperty("Actions", RealmFieldType.LIST, "Action");
        builder.addPersistedProperty("Done", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("ExceptionId", RealmFieldType.STRING, false, false, false);
        // A single link to a ScheduleVisit row. Unlike the two lists it can be null, which the
        // getter detects with isNullLink.
        builder.addPersistedLinkProperty("scheduleVisit", RealmFieldType.OBJECT, "ScheduleVisit");
        builder.addPersistedProperty("GroupedVisit", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isPlanned", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("timeChanged", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("exceptionReason", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("department", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("startVerification", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("endVerification", RealmFieldType.STRING, false, false, false);
        // The integer column is stored as a long, and the int accessors narrow or widen it.
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("approved", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("attested", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Column indices for this table, cast from the context in injectContext. Every accessor needs
     * them to address a column.
     */
    public DetachedVisitColumnInfo columnInfo;
    /**
     * Holds the realm, row and construction flags for this proxy. It stays null until
     * injectContext runs.
     */
    public ProxyState<DetachedVisit> proxyState;
    /**
     * Lazily built wrapper around the Persons link list. Once realmGet$Persons creates it, later
     * calls reuse it rather than wrapping the OsList again.
     */
    public RealmList<Person> personsRealmList;
    /**
     * Lazily built wrapper around the Actions link list, cached the same way as personsRealmList.
     */
    public RealmList<Action> actionsRealmList;

    /**
     * Marks construction as finished on proxyState, so setter calls from here on take the managed
     * path instead of the default-value path.
     */
    public DetachedVisitRealmProxy() {
        proxyState.finishConstruction();
    }

    /**
     * Copies the thread-local ObjectContext (realm, row, column info, default-value flag, excluded
     * fields) into this proxy. copyOrUpdate fills that context just before it calls the
     * constructor.
     */
    @SuppressWarnings("cast")
    @Override
    public void injectContext() {
        // Makes the call idempotent, so a second call cannot replace a proxyState that is already
        // bound to a row.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so it only holds the values the caller set on this same
        // thread.
        final BaseRealm.ObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DetachedVisitColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // When false, values written by the model's own field initialisers during construction are
        // dropped, so the row keeps what it already stores.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        // Names of link fields whose setters should be skipped during construction; see
        // realmSet$Persons, realmSet$Actions and realmSet$scheduleVisit.
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * Reads the SoftDeleted column. checkIfValid runs first so that a closed realm, or a call from
     * the wrong thread, fails before the native row is touched.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$SoftDeleted() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.softDeletedIndex);
    }

    /**
     * Writes SoftDeleted. During construction the write goes through the table with the default
     * flag set, or is dropped when defaults are not accepted. Otherwise it goes to the row after
     * the realm check.
     */
    public void realmSet$SoftDeleted(boolean value) {
        // default value of the field 'SoftDeleted' is needed
        if (proxyState.underConstruction) {
            // When defaults are not accepted, for example on rows that copyOrUpdate finds by
            // primary key, the initialiser's value is ignored and the stored value survives.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            // The trailing true marks this write as a default value rather than an ordinary
            // assignment.
            row.getTable().setBoolean(columnInfo.softDeletedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.softDeletedIndex, value);
    }

    /**
     * Returns null for a null cell instead of calling getDate on it, because the StartDate column
     * is nullable in the schema.
     */
    @SuppressWarnings("cast")
    public Date realmGet$StartDate() {
        proxyState.realm.checkIfValid();
        // Checks for null before reading, so an unset date comes back as null rather than as a
        // date value.
        if (proxyState.row.isNull(columnInfo.startDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(columnInfo.startDateIndex);
    }

    /**
     * Same two-path write as the boolean setters, plus a null branch, because the date column may
     * hold null.
     */
    public void realmSet$StartDate(Date value) {
        // default value of the field 'StartDate' is needed
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            // A null argument clears the cell instead of being passed to setDate.
            if (value == null) {
                row.getTable().setNull(columnInfo.startDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.startDateIndex, row.getIndex(), value, true);
            return;
        }
        // Outside construction the realm check comes first, then the null check and then the
        // write.
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.startDateIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.startDateIndex, value);
    }

    /**
     * Reads the primary key. The column is nullable, so the result can be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$ID() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.idIndex);
    }

    /**
     * Refuses to change the primary key once construction is over. During construction it writes
     * nothing, because the key is already fixed when the row is created; copyOrUpdate passes it to
     * createObjectInternal.
     */
    public void realmSet$ID(String value) {
        // The primary key can only be set while the object is being created
        if (!proxyState.underConstruction) {
            // Throws instead of ignoring the change, so a caller cannot silently believe a row's
            // ID was changed.
            throw RealmHelpers.createRealmException(proxyState.realm,
                    "Primary key field 'ID' cannot be changed after object was created.");
        }
    }

    /**
     * Returns the same cached RealmList on every call after the first, so changes made through it
     * go straight to the link list in the row.
     */
    public RealmList<Person> realmGet$Persons() {
        proxyState.realm.checkIfValid();
        // The wrapper is built once per proxy; later calls skip getLinkList.
        if (personsRealmList != null) {
            return personsRealmList;
        } else {
            // Gets the native link list that belongs to the Persons column of this row.
            OsList osList = proxyState.row.getLinkList(columnInfo.personsIndex);
            personsRealmList = new RealmList<Person>(Person.class, osList, proxyState.realm);
            return personsRealmList;
        }
    }

    /**
     * Replaces the contents of the Persons link list. During construction an unmanaged list is
     * first rebuilt with managed elements, and then control falls through to the managed write
     * below instead of returning.
     */
    public void realmSet$Persons(RealmList<Person> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // Excluded fields are left untouched during construction, so their stored links stay
            // as they are.
            if(proxyState.excludeFields.contains("Persons")) {
                return;
            }
            // Unmanaged Person elements are copied into the realm with copyToRealm. Elements that
            // are null or already managed are kept as given.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.realm;
                final RealmList<Person> original = value;
                value = new RealmList<Person>();
                for (Person item : original) {
                    // Null elements are added unchanged, and checkValidObject below then decides
                    // whether they may be linked.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths reach this point, so the realm is checked even after a construction-time
        // rebuild.
        proxyState.realm.checkIfValid();
        OsList links = proxyState.row.getLinkList(columnInfo.personsIndex);
        // When the sizes match, each slot is overwritten in place. For example, 3 stored links and
        // a new list of 3 give three setRow calls with no removal.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Person linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Links store row indices, so each element must be a proxy that belongs to this
                // realm; checkValidObject rejects the rest.
                links.setRow(i, ((RealmObjectProxy) linkedObject).getProxyState().row.getIndex());
            }
        } else {
            // Sizes differ or the value is null: all links are removed first. For example, 3
            // stored links and a new list of 2 give one removeAll and then two adds.
            OsList.nativeRemoveAll(links.nativePtr);
            // A null value leaves the list empty rather than failing.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Person linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                OsList.nativeAddRow(links.nativePtr, ((RealmObjectProxy) linkedObject).getProxyState().row.getIndex());
            }
        }
    }

    /**
     * Reads Name. The column is nullable, so null comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$Name() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.nameIndex);
    }

    /**
     * Two-path setter for Name, and null clears the cell on both paths.
     */
    public void realmSet$Name(String value) {
        // default value of the field 'Name' is needed
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.row.setString(columnInfo.nameIndex, value);
    }

    /**
     * Same null-aware read as StartDate, applied to the EndDate column.
     */
    @SuppressWarnings("cast")
    public Date realmGet$EndDate() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.endDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(columnInfo.endDateIndex);
    }

    /**
     * Writes EndDate. Null clears the cell and any other value is stored as a date, with the
     * default flag set during construction.
     */
    public void realmSet$EndDate(Date value) {
        // default value of the field 'EndDate' is needed
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.endDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.endDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.endDateIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.endDateIndex, value);
    }

    /**
     * Lazily wraps the Actions link list and caches the wrapper in actionsRealmList for later
     * calls.
     */
    public RealmList<Action> realmGet$Actions() {
        proxyState.realm.checkIfValid();
        if (actionsRealmList != null) {
            return actionsRealmList;
        } else {
            OsList osList = proxyState.row.getLinkList(columnInfo.actionsIndex);
            actionsRealmList = new RealmList<Action>(Action.class, osList, proxyState.realm);
            return actionsRealmList;
        }
    }

    /**
     * Mirrors realmSet$Persons for Action elements: an unmanaged list is first made managed, then
     * written in place when the sizes match, or cleared and refilled when they differ.
     */
    public void realmSet$Actions(RealmList<Action> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // An excluded Actions field keeps its stored links during construction.
            if(proxyState.excludeFields.contains("Actions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.realm;
                final RealmList<Action> original = value;
                value = new RealmList<Action>();
                for (Action item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached by both paths, so this check also covers lists rebuilt during construction.
        proxyState.realm.checkIfValid();
        OsList links = proxyState.row.getLinkList(columnInfo.actionsIndex);
        // Equal sizes mean each slot is overwritten with setRow; a null value never takes this
        // branch.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Action linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).getProxyState().row.getIndex());
            }
        } else {
            // Unequal sizes or a null value first empty the list, and then null returns with the
            // list left empty.
            OsList.nativeRemoveAll(links.nativePtr);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Action linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                OsList.nativeAddRow(links.nativePtr, ((RealmObjectProxy) linkedObject).getProxyState().row.getIndex());
            }
        }
    }

    /**
     * Reads the required Done column, which never holds null.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$Done() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.doneIndex);
    }

    /**
     * Two-path boolean setter for Done; it has no null case because the parameter is a primitive.
     */
    public void realmSet$Done(boolean value) {
        // default value of the field 'Done' is needed
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.doneIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.doneIndex, value);
    }

    /**
     * Reads ExceptionId, which is null when the cell is null.
     */
    @SuppressWarnings("cast")
    public String realmGet$ExceptionId() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.exceptionIdIndex);
    }

    /**
     * Writes ExceptionId. A null value clears the cell on both the construction path and the
     * managed path.
     */
    public void realmSet$ExceptionId(String value) {
        // default value of the field 'ExceptionId' is needed
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.exceptionIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.exceptionIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.exceptionIdIndex);
            return;
        }
        proxyState.row.setString(columnInfo.exceptionIdIndex, value);
    }

    /**
     * Resolves the link into a ScheduleVisit object through the realm by target row index, or
     * returns null when the link is empty.
     */
    @SuppressWarnings("cast")
    public ScheduleVisit realmGet$scheduleVisit() {
        proxyState.realm.checkIfValid();
        // Checks for an empty link first, so realm.get is only called with a real row index.
        if (proxyState.row.isNullLink(columnInfo.scheduleVisitIndex)) {
            return null;
        }
        // The empty exclude list and false passed here mean the returned object is built without
        // the context options that copyOrUpdate uses.
        return (ScheduleVisit) proxyState.realm.get(ScheduleVisit.class, proxyState.row.getLink(columnInfo.scheduleVisitIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the scheduleVisit link. During construction it copies an unmanaged value in
     * first, writes through the table and returns; otherwise it writes to the row after the realm
     * check.
     */
    public void realmSet$scheduleVisit(ScheduleVisit value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if(proxyState.excludeFields.contains("scheduleVisit")) {
                return;
            }
            // An unmanaged ScheduleVisit becomes a new managed row before linking, because a link
            // can only store a row index.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) this.proxyState.realm).copyToRealm(value);
            }

            final Row row = this.proxyState.row;
            if (value == null) {
                // Clears the link during construction without marking it as a default write.
                row.nullifyLink(columnInfo.scheduleVisitIndex);
            } else {
                proxyState.checkValidObject(value);
                // The trailing true marks this link as a default value, as the other
                // construction-time table writes do.
                row.getTable().setLink(columnInfo.scheduleVisitIndex, row.getIndex(), ((RealmObjectProxy) value).getProxyState().row.getIndex(), true);
            }
            return;
        }

        // The realm is checked before the row is touched on the managed path.
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.nullifyLink(columnInfo.scheduleVisitIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Stores the target's row index in the link column, so the target must belong to this
        // realm, as checkValidObject has just confirmed.
        this.proxyState.row.setLink(columnInfo.scheduleVisitIndex, ((RealmObjectProxy) value).getProxyState().row.getIndex());
    }

    /**
     * Reads the required GroupedVisit boolean.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$GroupedVisit() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.groupedVisitIndex);
    }

    /**
     * Two-path setter for GroupedVisit with the default flag on the construction path.
     */
    public void realmSet$GroupedVisit(boolean value) {
        // default value of the field 'GroupedVisit' is needed
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.groupedVisitIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.groupedVisitIndex, value);
    }

    /**
     * Reads the required isPlanned boolean.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isPlanned() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.isPlannedIndex);
    }

    /**
     * Two-path setter for isPlanned, the same as the other boolean setters.
     */
    public void realmSet$isPlanned(boolean value) {
        // default value of the field 'isPlanned' is needed
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.isPlannedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.isPlannedIndex, value);
    }

    /**
     * Reads the required timeChanged boolean.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$timeChanged() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.timeChangedIndex);
    }

    /**
     * Two-path setter for timeChanged, dropped during construction when defaults are not accepted.
     */
    public void realmSet$timeChanged(boolean value) {
        // default value of the field 'timeChanged' is needed
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.timeChangedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.timeChangedIndex, value);
    }

    /**
     * Reads exceptionReason, a nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$exceptionReason() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.exceptionReasonIndex);
    }

    /**
     * Writes exceptionReason, clearing the cell for null on both paths.
     */
    public void realmSet$exceptionReason(String value) {
        // default value of the field 'exceptionReason' is needed
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.exceptionReasonIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.exceptionReasonIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.exceptionReasonIndex);
            return;
        }
        proxyState.row.setString(columnInfo.exceptionReasonIndex, value);
    }

    /**
     * Reads department, a nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$department() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.departmentIndex);
    }

    /**
     * Writes department. Null clears the cell, and other values are stored as strings.
     */
    public void realmSet$department(String value) {
        // default value of the field 'department' is needed
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.departmentIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.departmentIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.departmentIndex);
            return;
        }
        proxyState.row.setString(columnInfo.departmentIndex, value);
    }

    /**
     * Reads startVerification, a nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$startVerification() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.startVerificationIndex);
    }

    /**
     * Writes startVerification with the same null handling as the other string setters.
     */
    public void realmSet$startVerification(String value) {
        // default value of the field 'startVerification' is needed
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.startVerificationIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.startVerificationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.startVerificationIndex);
            return;
        }
        proxyState.row.setString(columnInfo.startVerificationIndex, value);
    }

    /**
     * Reads endVerification, a nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$endVerification() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.endVerificationIndex);
    }

    /**
     * Writes endVerification. Construction writes carry the default flag and managed writes go to
     * the row.
     */
    public void realmSet$endVerification(String value) {
        // default value of the field 'endVerification' is needed
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.endVerificationIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.endVerificationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.endVerificationIndex);
            return;
        }
        proxyState.row.setString(columnInfo.endVerificationIndex, value);
    }

    /**
     * The stored value is a long, and the cast keeps only its low 32 bits. For example, a stored
     * value of 4294967297 reads as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.statusIndex);
    }

    /**
     * The int is widened to long for storage, so every value written here reads back unchanged.
     */
    public void realmSet$status(int value) {
        // default value of the field 'status' is needed
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            // Widens the int to long and marks the write as a default one.
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.statusIndex, value);
    }

    /**
     * Reads the required approved boolean.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$approved() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.approvedIndex);
    }

    /**
     * Two-path setter for approved.
     */
    public void realmSet$approved(boolean value) {
        // default value of the field 'approved' is needed
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.approvedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.approvedIndex, value);
    }

    /**
     * Reads the required attested boolean.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$attested() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.attestedIndex);
    }

    /**
     * Two-path setter for attested, the last column in schema order.
     */
    public void realmSet$attested(boolean value) {
        // default value of the field 'attested' is needed
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.attestedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.attestedIndex, value);
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Table name used by the schema and the column info lookup.
     */
    public static String getTableName() {
        return "DetachedVisit";
    }

    /**
     * Resolves this table's column indices from a schema; see DetachedVisitColumnInfo.
     */
    public static DetachedVisitColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DetachedVisitColumnInfo(schemaInfo);
    }

    /**
     * Hashes the realm file path, the table name and the row index, so two proxies for the same
     * row hash alike. It agrees with equals below.
     */
    @Override
    public int hashCode() {
        final String realmName = this.proxyState.realm.configuration.path;
        final String tableName = this.proxyState.row.getTable().getName();
        // The row index depends on where the row sits in its table, so the hash describes a
        // location, not the field values.
        final long rowIndex = (long) this.proxyState.row.getIndex();

        // Standard 17/31 accumulation, with null strings contributing 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits into the low ones. For example, row index 5 gives 5, and index
        // 4294967299 (high word 1, low word 3) gives 1 XOR 3 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));

        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * realm file, whatever their field values are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires exactly this class, so an unmanaged DetachedVisit or a subclass instance never
        // equals a proxy.
        if (DetachedVisitRealmProxy.class != o.getClass()) {
            return false;
        }

        DetachedVisitRealmProxy aDetachedVisit = (DetachedVisitRealmProxy) o;

        final String path = this.proxyState.realm.configuration.path;
        final String otherPath = aDetachedVisit.proxyState.realm.configuration.path;
        // Null-safe path comparison: two null paths count as equal, and one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null)  {
            return false;
        }

        final String tableName = this.proxyState.row.getTable().getName();
        final String otherTableName = aDetachedVisit.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // Compares row positions, so two distinct proxies for one row are equal.
        return this.proxyState.row.getIndex() == aDetachedVisit.proxyState
                .row.getIndex();
    }

    /**
     * Builds a one-line dump of all twenty fields in schema order, or returns "Invalid object" for
     * a deleted or closed object.
     */
    @SuppressWarnings("cast")
    @Override
    public String toString() {
        // Checks validity first, because every getter below calls checkIfValid and would otherwise
        // throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = RealmHelpers.newBuilderWith("DetachedVisit = proxy[", "{SoftDeleted:");
        stringBuilder.append(realmGet$SoftDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StartDate:");
        RealmHelpers.appendObjectAndStrings(stringBuilder, realmGet$StartDate() != null ? realmGet$StartDate() : "null", "}", ",", "{ID:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$ID() != null ? realmGet$ID() : "null", "}", ",", "{Persons:");
        // Lists are printed by size only, for example RealmList<Person>[3], without their
        // elements.
        stringBuilder.append("RealmList<Person>[").append(realmGet$Persons().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Name:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$Name() != null ? realmGet$Name() : "null", "}", ",", "{EndDate:");
        RealmHelpers.appendObjectAndStrings(stringBuilder, realmGet$EndDate() != null ? realmGet$EndDate() : "null", "}", ",", "{Actions:");
        stringBuilder.append("RealmList<Action>[").append(realmGet$Actions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Done:");
        stringBuilder.append(realmGet$Done());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ExceptionId:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$ExceptionId() != null ? realmGet$ExceptionId() : "null", "}", ",", "{scheduleVisit:");
        // Only prints whether a ScheduleVisit link exists, yet still resolves the linked object to
        // test it for null.
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$scheduleVisit() != null ? "ScheduleVisit" : "null", "}", ",", "{GroupedVisit:");
        stringBuilder.append(realmGet$GroupedVisit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPlanned:");
        stringBuilder.append(realmGet$isPlanned());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeChanged:");
        stringBuilder.append(realmGet$timeChanged());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exceptionReason:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$exceptionReason() != null ? realmGet$exceptionReason() : "null", "}", ",", "{department:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$department() != null ? realmGet$department() : "null", "}", ",", "{startVerification:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$startVerification() != null ? realmGet$startVerification() : "null", "}", ",", "{endVerification:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$endVerification() != null ? realmGet$endVerification() : "null", "}", ",", "{status:");
        // Appends the last three fields and closes the attested entry with "}" and the whole dump
        // with "]".
        return RealmHelpers.appendTwo(stringBuilder.append(realmGet$status()).append("}").append(",").append("{approved:").append(realmGet$approved()).append("}").append(",").append("{attested:").append(realmGet$attested()), "}", "]");
    }

    /**
     * Holds the table column index of each of the twenty properties, resolved by name so that the
     * accessors do not depend on physical column order.
     */
    public static final class DetachedVisitColumnInfo extends ColumnInfo {

        /**
         * Each index field is set once in the constructor and can be overwritten by copy.
         */
        public  long softDeletedIndex;
        public  long startDateIndex;
        public  long idIndex;
        public  long personsIndex;
        public  long nameIndex;
        public  long endDateIndex;
        public  long actionsIndex;
        public  long doneIndex;
        public  long exceptionIdIndex;
        public  long scheduleVisitIndex;
        public  long groupedVisitIndex;
        public  long isPlannedIndex;
        public  long timeChangedIndex;
        public  long exceptionReasonIndex;
        public  long departmentIndex;
        public  long startVerificationIndex;
        public  long endVerificationIndex;
        public  long statusIndex;
        public  long approvedIndex;
        public  long attestedIndex;

        /**
         * Looks up every property by its schema name. A property that is missing from the schema
         * fails during this lookup rather than later in an accessor.
         */
        public DetachedVisitColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity matches the twenty addColumnDetails calls below.
            super(20);
            // The table is fetched by the same name that getTableName returns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DetachedVisit");
            this.softDeletedIndex = addColumnDetails("SoftDeleted", objectSchemaInfo);
            this.startDateIndex = addColumnDetails("StartDate", objectSchemaInfo);
            this.idIndex = addColumnDetails("ID", objectSchemaInfo);
            this.personsIndex = addColumnDetails("Persons", objectSchemaInfo);
            this.nameIndex = addColumnDetails("Name", objectSchemaInfo);
            this.endDateIndex = addColumnDetails("EndDate", objectSchemaInfo);
            this.actionsIndex = addColumnDetails("Actions", objectSchemaInfo);
            this.doneIndex = addColumnDetails("Done", objectSchemaInfo);
            this.exceptionIdIndex = addColumnDetails("ExceptionId", objectSchemaInfo);
            this.scheduleVisitIndex = addColumnDetails("scheduleVisit", objectSchemaInfo);
            this.groupedVisitIndex = addColumnDetails("GroupedVisit", objectSchemaInfo);
            this.isPlannedIndex = addColumnDetails("isPlanned", objectSchemaInfo);
            this.timeChangedIndex = addColumnDetails("timeChanged", objectSchemaInfo);
            this.exceptionReasonIndex = addColumnDetails("exceptionReason", objectSchemaInfo);
            this.departmentIndex = addColumnDetails("department", objectSchemaInfo);
            this.startVerificationIndex = addColumnDetails("startVerification", objectSchemaInfo);
            this.endVerificationIndex = addColumnDetails("endVerification", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", objectSchemaInfo);
            this.approvedIndex = addColumnDetails("approved", objectSchemaInfo);
            this.attestedIndex = addColumnDetails("attested", objectSchemaInfo);
        }

        /**
         * Overwrites all twenty indices in dst with those from src. Both arguments must be
         * DetachedVisitColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Copies field by field rather than replacing the object, so code that already holds
            // dst sees the new indices.
            final DetachedVisitColumnInfo src = (DetachedVisitColumnInfo) rawSrc;
            final DetachedVisitColumnInfo dst = (DetachedVisitColumnInfo) rawDst;
            dst.softDeletedIndex = src.softDeletedIndex;
            dst.startDateIndex = src.startDateIndex;
            dst.idIndex = src.idIndex;
            dst.personsIndex = src.personsIndex;
            dst.nameIndex = src.nameIndex;
            dst.endDateIndex = src.endDateIndex;
            dst.actionsIndex = src.actionsIndex;
            dst.doneIndex = src.doneIndex;
            dst.exceptionIdIndex = src.exceptionIdIndex;
            dst.scheduleVisitIndex = src.scheduleVisitIndex;
            dst.groupedVisitIndex = src.groupedVisitIndex;
            dst.isPlannedIndex = src.isPlannedIndex;
            dst.timeChangedIndex = src.timeChangedIndex;
            dst.exceptionReasonIndex = src.exceptionReasonIndex;
            dst.departmentIndex = src.departmentIndex;
            dst.startVerificationIndex = src.startVerificationIndex;
            dst.endVerificationIndex = src.endVerificationIndex;
            dst.statusIndex = src.statusIndex;
            dst.approvedIndex = src.approvedIndex;
            dst.attestedIndex = src.attestedIndex;
        }
    }

    static {
        ArrayList<String> fieldNames = RealmHelpers.newListWithFour(20, "SoftDeleted", "StartDate", "ID", "Persons");
        RealmHelpers.addFour(fieldNames, "Name", "EndDate", "Actions", "Done");
        RealmHelpers.addFour(fieldNames, "ExceptionId", "scheduleVisit", "GroupedVisit", "isPlanned");
        RealmHelpers.addFour(fieldNames, "timeChanged", "exceptionReason", "department", "startVerification");
        RealmHelpers.addFour(fieldNames, "endVerification", "status", "approved", "attested");
        // The read-only field name list is built but not kept
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Writes object into realm and returns the managed result. With update set, an existing row
     * with the same ID is overwritten in place; otherwise a new row is created. Linked objects are
     * copied recursively through the shared cache.
     */
    @SuppressWarnings("cast")
    public static DetachedVisit copyOrUpdate(Realm realm, DetachedVisit object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object from the same realm file is returned as is. A managed object from
        // another thread is rejected before any write.
        if (object instanceof RealmObjectProxy) {
            if (((RealmObjectProxy) object).getProxyState().realm != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).getProxyState().realm;
                // Realm objects are bound to the thread that opened their realm, so a cross-thread
                // copy throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file on the same thread means the object is already in this realm, so
                // nothing is copied.
                if (otherRealm.configuration.path.equals(realm.configuration.path)) {
                    return object;
                }
            }
        }
        // This thread's ObjectContext is used to hand the row and column info to the proxy
        // constructor below.
        final BaseRealm.ObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies within one copy operation, so a
        // source reached twice, for example through both Persons and a nested link, maps to one
        // row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DetachedVisit) cachedRealmObject;
        }

        DetachedVisit realmObject = null;
        boolean canUpdate = update;
        // Looks the primary key up only when the caller asked for an update.
        if (canUpdate) {
            Table table = realm.schema.getTable(DetachedVisit.class);
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            // The ID index comes from the realm's current column info, not from a cached proxy.
            final long pkColumnIndex = ((DetachedVisitColumnInfo) schema.columnIndices.getColumnInfo(DetachedVisit.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            final String value = object.realmGet$ID();
            // A null ID is a legal key, so null is matched with findFirstNull rather than a string
            // search.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // A match wraps the existing row in a proxy. No match turns the call into a plain
            // create.
            if (rowIndex != Table.NO_MATCH) {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    RealmSchema rowSchema = realm.schema;
                    rowSchema.checkIndices();
                    ColumnInfo rowColumnInfo = rowSchema.columnIndices.getColumnInfo(DetachedVisit.class);
                    List<String> excludeFields = Collections.<String>emptyList();
                    // The constructor takes these values from the thread-local context, so they
                    // have to be set before new DetachedVisitRealmProxy() runs.
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = rowColumnInfo;
                    // Defaults are refused so that field initialisers cannot overwrite the stored
                    // row before the copy below sets each field.
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    // Builds the proxy for the matched row from the context filled just above.
                    realmObject = new DetachedVisitRealmProxy();
                    // Cached before the fields are copied, so nested copies that look this source
                    // up in the cache get this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clears the context even if construction throws, so stale values do not reach
                    // the next proxy built on this thread.
                    objectContext.clear();
                }
            } else {
                // No row has this ID, so the create branch below runs even though update was
                // requested.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // An object with this primary key exists: overwrite its fields
            realmObject.realmSet$SoftDeleted(object.realmGet$SoftDeleted());
            realmObject.realmSet$StartDate(object.realmGet$StartDate());
            // Source and target lists are read up front. The target is this row's live link list,
            // so edits to it are written at once.
            final RealmList<Person> personsList = object.realmGet$Persons();
            final RealmList<Person> personsRealmList = realmObject.realmGet$Persons();
            if (personsList != null && personsList.size() == personsRealmList.size()) {
                // Equal lengths: set each element in place
                int objects = personsList.size();
                for (int i = 0; i < objects; i++) {
                    Person personsItem = personsList.get(i);
                    // A Person already copied in this operation is reused instead of copied again.
                    Person cachePerson = (Person) cache.get(personsItem);
                    if (cachePerson != null) {
                        personsRealmList.set(i, cachePerson);
                    } else {
                        // Nested copies pass true, so Persons with existing IDs are updated as
                        // well, whatever the flag they inherit elsewhere.
                        personsRealmList.set(i, PersonRealmProxy.copyOrUpdate(realm, personsItem, true, cache));
                    }
                }
            } else {
                // Otherwise clear and refill
                personsRealmList.clear();
                // A null source list leaves the stored Persons list empty after the clear.
                if (personsList != null) {
                    for (int i = 0; i < personsList.size(); i++) {
                        Person personsItem = personsList.get(i);
                        Person cachePerson = (Person) cache.get(personsItem);
                        if (cachePerson != null) {
                            personsRealmList.add(cachePerson);
                        } else {
                            // Same cache-then-copy rule as the in-place branch, appending instead
                            // of setting.
                            personsRealmList.add(PersonRealmProxy.copyOrUpdate(realm, personsItem, true, cache));
                        }
                    }
                }
            }
            realmObject.realmSet$Name(object.realmGet$Name());
            realmObject.realmSet$EndDate(object.realmGet$EndDate());
            // The Actions list follows the same in-place or clear-and-refill rule as Persons.
            final RealmList<Action> actionsList = object.realmGet$Actions();
            final RealmList<Action> actionsRealmList = realmObject.realmGet$Actions();
            if (actionsList != null && actionsList.size() == actionsRealmList.size()) {
                // Equal lengths: set each element in place
                int objects = actionsList.size();
                for (int i = 0; i < objects; i++) {
                    Action actionsItem = actionsList.get(i);
                    Action cacheAction = (Action) cache.get(actionsItem);
                    if (cacheAction != null) {
                        actionsRealmList.set(i, cacheAction);
                    } else {
                        actionsRealmList.set(i, ActionRealmProxy.copyOrUpdate(realm, actionsItem, true, cache));
                    }
                }
            } else {
                // Otherwise clear and refill
                actionsRealmList.clear();
                if (actionsList != null) {
                    for (int i = 0; i < actionsList.size(); i++) {
                        Action actionsItem = actionsList.get(i);
                        Action cacheAction = (Action) cache.get(actionsItem);
                        if (cacheAction != null) {
                            actionsRealmList.add(cacheAction);
                        } else {
                            actionsRealmList.add(ActionRealmProxy.copyOrUpdate(realm, actionsItem, true, cache));
                        }
                    }
                }
            }
            // Scalar fields are copied one by one through the managed setters, which write
            // straight to the row.
            realmObject.realmSet$Done(object.realmGet$Done());
            realmObject.realmSet$ExceptionId(object.realmGet$ExceptionId());
            // cacheScheduleVisit holds the source object's link, not a cached copy.
            ScheduleVisit cacheScheduleVisit = object.realmGet$scheduleVisit();
            if (cacheScheduleVisit == null) {
                realmObject.realmSet$scheduleVisit(null);
            } else {
                // A ScheduleVisit already copied in this operation is linked directly.
                ScheduleVisit cachessscheduleVisit = (ScheduleVisit) cache.get(cacheScheduleVisit);
                if (cachessscheduleVisit != null) {
                    realmObject.realmSet$scheduleVisit(cachessscheduleVisit);
                } else {
                    // An unseen ScheduleVisit is copied or updated with update forced to true,
                    // like the list items.
                    realmObject.realmSet$scheduleVisit(ScheduleVisitRealmProxy.copyOrUpdate(realm, cacheScheduleVisit, true, cache));
                }
            }
            // The remaining scalars are copied in schema order.
            realmObject.realmSet$GroupedVisit(object.realmGet$GroupedVisit());
            realmObject.realmSet$isPlanned(object.realmGet$isPlanned());
            realmObject.realmSet$timeChanged(object.realmGet$timeChanged());
            realmObject.realmSet$exceptionReason(object.realmGet$exceptionReason());
            realmObject.realmSet$department(object.realmGet$department());
            realmObject.realmSet$startVerification(object.realmGet$startVerification());
            realmObject.realmSet$endVerification(object.realmGet$endVerification());
            realmObject.realmSet$status(object.realmGet$status());
            realmObject.realmSet$approved(object.realmGet$approved());
            realmObject.realmSet$attested(object.realmGet$attested());
        } else {

            // Create path: a source that is already mapped in the cache is returned without
            // creating a second row.
            RealmObjectProxy cachedResult = cache.get(object);
            if (cachedResult != null) {
                realmObject = (DetachedVisit) cachedResult;
            } else {
                // Creates the row with its primary key set at creation, which is why realmSet$ID
                // does nothing during construction.
                realmObject = realm.createObjectInternal(DetachedVisit.class, object.realmGet$ID(), false, Collections.<String>emptyList());
                // Registered before the links are copied, so nested copies that look this source
                // up in the cache link to this row.
                cache.put(object, (RealmObjectProxy) realmObject);

                realmObject.realmSet$SoftDeleted(object.realmGet$SoftDeleted());
                realmObject.realmSet$StartDate(object.realmGet$StartDate());
                // A null source list is skipped, so the new row keeps its initial Persons list.
                final RealmList<Person> personsList = object.realmGet$Persons();
                if (personsList != null) {
                    final RealmList<Person> personsRealmList = realmObject.realmGet$Persons();
                    // Cleared before filling, so links already present on the new row are not kept
                    // alongside the copied ones.
                    personsRealmList.clear();
                    for (int i = 0; i < personsList.size(); i++) {
                        Person personsItem = personsList.get(i);
                        Person cachePerson = (Person) cache.get(personsItem);
                        if (cachePerson != null) {
                            personsRealmList.add(cachePerson);
                        } else {
                            // On the create path nested copies inherit the caller's update flag
                            // rather than forcing true.
                            personsRealmList.add(PersonRealmProxy.copyOrUpdate(realm, personsItem, update, cache));
                        }
                    }
                }
                realmObject.realmSet$Name(object.realmGet$Name());
                realmObject.realmSet$EndDate(object.realmGet$EndDate());
                final RealmList<Action> actionsList = object.realmGet$Actions();
                // Actions are copied with the same null skip and clear-then-fill as Persons.
                if (actionsList != null) {
                    final RealmList<Action> actionsRealmList = realmObject.realmGet$Actions();
                    actionsRealmList.clear();
                    for (int i = 0; i < actionsList.size(); i++) {
                        Action actionsItem = actionsList.get(i);
                        Action cacheAction = (Action) cache.get(actionsItem);
                        if (cacheAction != null) {
                            actionsRealmList.add(cacheAction);
                        } else {
                            actionsRealmList.add(ActionRealmProxy.copyOrUpdate(realm, actionsItem, update, cache));
                        }
                    }
                }
                realmObject.realmSet$Done(object.realmGet$Done());
                realmObject.realmSet$ExceptionId(object.realmGet$ExceptionId());
                // The source link is resolved through the cache first, then copied with the
                // caller's update flag.
                ScheduleVisit cacheScheduleVisit = object.realmGet$scheduleVisit();
                if (cacheScheduleVisit == null) {
                    realmObject.realmSet$scheduleVisit(null);
                } else {
                    ScheduleVisit cachessscheduleVisit = (ScheduleVisit) cache.get(cacheScheduleVisit);
                    if (cachessscheduleVisit != null) {
                        realmObject.realmSet$scheduleVisit(cachessscheduleVisit);
                    } else {
                        // An unseen ScheduleVisit is copied with the caller's update flag.
                        realmObject.realmSet$scheduleVisit(ScheduleVisitRealmProxy.copyOrUpdate(realm, cacheScheduleVisit, update, cache));
                    }
                }
                // The remaining scalar fields are copied through the managed setters.
                realmObject.realmSet$GroupedVisit(object.realmGet$GroupedVisit());
                realmObject.realmSet$isPlanned(object.realmGet$isPlanned());
                realmObject.realmSet$timeChanged(object.realmGet$timeChanged());
                realmObject.realmSet$exceptionReason(object.realmGet$exceptionReason());
                realmObject.realmSet$department(object.realmGet$department());
                realmObject.realmSet$startVerification(object.realmGet$startVerification());
                realmObject.realmSet$endVerification(object.realmGet$endVerification());
                realmObject.realmSet$status(object.realmGet$status());
                realmObject.realmSet$approved(object.realmGet$approved());
                realmObject.realmSet$attested(object.realmGet$attested());
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged DetachedVisit from a managed one, copying links at most maxDepth levels
     * down. The cache records each copy with the shallowest depth at which it was made.
     */
    public static DetachedVisit createDetachedCopy(DetachedVisit realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond the limit the caller receives null. For example, with maxDepth 0 the
        // scheduleVisit copy below is requested at depth 1.
        if (currentDepth > maxDepth) {
            return null;
        }
        DetachedVisit unmanagedObject;
        // Looks up whether this managed object was already copied in this operation.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth
            if (currentDepth >= cachedObject.minDepth) {
                return (DetachedVisit) cachedObject.object;
            }
            unmanagedObject = (DetachedVisit) cachedObject.object;
            // Records the shallower depth before the fields are rewritten into the same unmanaged
            // object. For example, a copy first made at depth 2 with maxDepth 2 had null lists;
            // reached again at depth 1, its lists are filled.
            cachedObject.minDepth = currentDepth;
        } else {
            // First visit: a new unmanaged object is created and cached with its depth before its
            // links are followed, so a cycle back to it finds the cache entry.
            unmanagedObject = new DetachedVisit();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }

        unmanagedObject.realmSet$SoftDeleted(realmObject.realmGet$SoftDeleted());
        unmanagedObject.realmSet$StartDate(realmObject.realmGet$StartDate());
        // The ID is copied like any other field, since the target object is unmanaged.
        unmanagedObject.realmSet$ID(realmObject.realmGet$ID());

        // Deep copy of Persons
        if (currentDepth == maxDepth) {
            // At the depth limit the lists are set to null rather than copied. For example, with
            // maxDepth 0 the top object has null Persons and Actions.
            unmanagedObject.realmSet$Persons(null);
        } else {
            RealmList<Person> managedListPersons = realmObject.realmGet$Persons();
            // A new unmanaged list receives the copies, so the result shares no list with the
            // managed object.
            RealmList<Person> unmanagedListPersons = new RealmList<Person>();
            // The list is attached before it is filled; items added afterwards appear through the
            // same reference.
            unmanagedObject.realmSet$Persons(unmanagedListPersons);
            // List items sit one level deeper. For example, at depth 0 with maxDepth 1 each Person
            // is copied at depth 1 and gets null lists itself.
            int nextDepth = currentDepth + 1;
            int size = managedListPersons.size();
            for (int i = 0 ; i < size ; i++) {
                // Persons already copied in this operation come back from the shared cache rather
                // than being copied again.
                Person item = PersonRealmProxy.createDetachedCopy(managedListPersons.get(i), nextDepth, maxDepth, cache);
                unmanagedListPersons.add(item);
            }
        }

        unmanagedObject.realmSet$Name(realmObject.realmGet$Name());
        unmanagedObject.realmSet$EndDate(realmObject.realmGet$EndDate());

        // Deep copy of Actions
        if (currentDepth == maxDepth) {
            // At the depth limit Actions is set to null, the same as Persons.
            unmanagedObject.realmSet$Actions(null);
        } else {
            RealmList<Action> managedListActions = realmObject.realmGet$Actions();
            RealmList<Action> unmanagedListActions = new RealmList<Action>();
            unmanagedObject.realmSet$Actions(unmanagedListActions);
            int nextDepth = currentDepth + 1;
            int size = managedListActions.size();
            for (int i = 0 ; i < size ; i++) {
                // Each Action is copied one level deeper through the same cache.
                Action item = ActionRealmProxy.createDetachedCopy(managedListActions.get(i), nextDepth, maxDepth, cache);
                unmanagedListActions.add(item);
            }
        }

        unmanagedObject.realmSet$Done(realmObject.realmGet$Done());
        unmanagedObject.realmSet$ExceptionId(realmObject.realmGet$ExceptionId());

        // Deep copy of scheduleVisit
        unmanagedObject.realmSet$scheduleVisit(ScheduleVisitRealmProxy.createDetachedCopy(realmObject.realmGet$scheduleVisit(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$GroupedVisit(realmObject.realmGet$GroupedVisit());
        unmanagedObject.realmSet$isPlanned(realmObject.realmGet$isPlanned());
        unmanagedObject.realmSet$timeChanged(realmObject.realmGet$timeChanged());
        unmanagedObject.realmSet$exceptionReason(realmObject.realmGet$exceptionReason());
        unmanagedObject.realmSet$department(realmObject.realmGet$department());
        unmanagedObject.realmSet$startVerification(realmObject.realmGet$startVerification());
        unmanagedObject.realmSet$endVerification(realmObject.realmGet$endVerification());
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        unmanagedObject.realmSet$approved(realmObject.realmGet$approved());
        unmanagedObject.realmSet$attested(realmObject.realmGet$attested());

        // Returns the filled copy; it is the same instance as the one stored in the cache entry.
        return unmanagedObject;
    }

}
