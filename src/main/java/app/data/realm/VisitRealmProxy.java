/*
 * Maps a Visit onto one row of the Realm table "Visit" and reads and writes each field through
 * that row instead of through Java fields. The static block declares the twenty properties the
 * table must have, and VisitColumnInfo resolves each property name to its column index in the
 * opened schema. realm$injectObjectContext must fill columnInfo and proxyState from the shared
 * object context before any getter or setter runs, and every accessor then works on proxyState.row
 * at those indexes. createDetachedCopy turns a row into a plain Visit down to a depth limit, and
 * copyOrUpdate writes a plain Visit into a realm, updating the row with the same ID or creating
 * one, recursing into Person, Action and ScheduleVisit. Equality and hashing go by realm path,
 * table name and row index.
 */
package app.data.realm;

import helper.RealmHelpers;

import io.realm.RealmFieldType;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import se.dravavia.utforarapp.data.models.Action;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.ScheduleVisit;
import se.dravavia.utforarapp.data.models.Visit;

/**
 * Every accessor overrides the Visit getter or setter of the same name, so callers see an ordinary
 * Visit while the values live in the row held by proxyState.
 */
public class VisitRealmProxy extends Visit
    implements RealmObjectProxy, VisitRealmInterface3 {

    /**
     * Built once in the static block below; it lists each property's name, type, link target and
     * flags, and is the schema the "Visit" table is expected to match.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // Schema the "Visit" table is expected to have
    static {
        // Capacity 20 matches the twenty persisted properties added below; the second count is
        // zero because no computed properties are declared.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Visit", 20, 0);
        // The three flags after the type are primary key, indexed and required; SoftDeleted is
        // required, which suits its primitive boolean getter and setter that never see null.
        builder.addPersistedProperty("SoftDeleted", RealmFieldType.BOOLEAN, false, false, true);
        // StartDate is not required, so the column can hold null, and the getter checks isNull
        // before reading a date.
        builder.addPersistedProperty("StartDate", RealmFieldType.DATE, false, false, false);
        // ID is the primary key and indexed but not required, so one row may have a null ID;
        // copyOrUpdate matches that case with findFirstNull.
        builder.addPersistedProperty("ID", RealmFieldType.STRING, true, true, false);
        // A list of links to rows of the "Person" table; it has no flags, and an absent list is
        // stored as an empty list.
        builder.addPersistedLinkProperty("Persons", RealmFieldType.LIST, "Person");
        builder.addPersistedProperty("Name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("EndDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedLinkProperty("Actions", RealmFieldType.LIST, "Action");
        builder.addPersistedProperty("Done", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("ExceptionId", RealmFieldType.STRING, false, false, false);
        // A single nullable link to one "ScheduleVisit" row, unlike the two list properties above.
        builder.addPersistedLinkProperty("scheduleVisit", RealmFieldType.OBJECT, "ScheduleVisit");
        builder.addPersistedProperty("GroupedVisit", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isPlanned", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("timeChanged", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("exceptionReason", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("department", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("startVerification", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("endVerification", RealmFieldType.STRING, false, false, false);
        // status is a required INTEGER column; it is stored as a long and the getter narrows it to
        // int.
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("approved", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("attested", RealmFieldType.BOOLEAN, false, false, true);
        expectedObjectSchemaInfo = builder.build();
        // The same twenty names in the same order as the schema above, collected four at a time.
        ArrayList<String> fieldNames = RealmHelpers.newList(20, "SoftDeleted", "StartDate", "ID", "Persons");
        RealmHelpers.addStrings(fieldNames, "Name", "EndDate", "Actions", "Done");
        RealmHelpers.addStrings(fieldNames, "ExceptionId", "scheduleVisit", "GroupedVisit", "isPlanned");
        RealmHelpers.addStrings(fieldNames, "timeChanged", "exceptionReason", "department", "startVerification");
        RealmHelpers.addStrings(fieldNames, "endVerification", "status", "approved", "attested");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Holds the column index of each of the twenty properties as found in the opened file, so that
     * accessors look columns up by resolved index rather than by a fixed position.
     */
    public static final class VisitColumnInfo extends ColumnInfo {
        public long softDeletedIndex;
        public long startDateIndex;
        public long idIndex;
        public long personsIndex;
        public long nameIndex;
        public long endDateIndex;
        public long actionsIndex;
        public long doneIndex;
        public long exceptionIdIndex;
        public long scheduleVisitIndex;
        public long groupedVisitIndex;
        public long isPlannedIndex;
        public long timeChangedIndex;
        public long exceptionReasonIndex;
        public long departmentIndex;
        public long startVerificationIndex;
        public long endVerificationIndex;
        public long statusIndex;
        public long approvedIndex;
        public long attestedIndex;

        /**
         * super(20) sizes the base for twenty columns; each addColumnDetails call looks the
         * property up by name in the "Visit" object schema and returns its column index for the
         * matching field.
         */
        public VisitColumnInfo(OsSchemaInfo schemaInfo) {
            super(20);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Visit");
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
         * Overwrites all twenty indexes of dst with those of src; both arguments are cast to
         * VisitColumnInfo, so passing any other ColumnInfo subclass throws ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VisitColumnInfo src = (VisitColumnInfo) rawSrc;
            final VisitColumnInfo dst = (VisitColumnInfo) rawDst;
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

    /**
     * Set only by realm$injectObjectContext; every accessor takes its column index from here, so
     * it must be non-null before the first get or set.
     */
    public VisitColumnInfo columnInfo;
    /**
     * Carries the realm, the row, the under-construction flag, acceptDefaultValue and the excluded
     * field names; it stays null until realm$injectObjectContext runs.
     */
    public ProxyState<Visit> proxyState;
    /**
     * Filled lazily by realmGet$Persons and then returned on every later call; actionsList below
     * works the same way for Actions.
     */
    public RealmList<Person> personsList;
    public RealmList<Action> actionsList;

    /**
     * After this call underConstruction is false, so every later setter takes the checked write
     * path; proxyState must already be set when this body runs or the call throws
     * NullPointerException.
     */
    public VisitRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, the default-value flag and the excluded fields out of the
     * shared object context; copyOrUpdate fills that context just before it constructs a proxy, so
     * the order is fill, construct, clear.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first context, so a proxy is never moved onto another row or
        // realm.
        if (proxyState != null) return;
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        columnInfo = (VisitColumnInfo) objectContext.columnInfo;
        proxyState = new ProxyState<Visit>(this);
        proxyState.realm = objectContext.realm;
        proxyState.row = objectContext.row;
        proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        proxyState.excludeFields = objectContext.excludedFields;
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$SoftDeleted() {
        // checkIfValid runs before every read and checked write, so a proxy whose realm is closed
        // or used on the wrong thread fails here instead of reading a stale row.
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.softDeletedIndex);
    }

    /**
     * Shared pattern for all scalar setters: during construction the value is written only if
     * acceptDefaultValue is true, through the table with the last argument marking it as a
     * default; after construction the realm is checked and the row is written directly.
     */
    @Override
    public void realmSet$SoftDeleted(boolean value) {
        if (proxyState.underConstruction) {
            // When copyOrUpdate wraps an existing row it sets acceptDefaultValue to false, so
            // values set while the proxy is constructed are dropped and the stored values survive.
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.softDeletedIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.softDeletedIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$StartDate() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.startDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(columnInfo.startDateIndex);
    }

    /**
     * Nullable setter: null clears the cell with setNull and any other value is stored with
     * setDate, in both the construction branch and the checked branch.
     */
    @Override
    public void realmSet$StartDate(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.startDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.startDateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.startDateIndex);
            } else {
                proxyState.row.setDate(columnInfo.startDateIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ID() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.idIndex);
    }

    /**
     * During construction a new ID is ignored, because the primary key is fixed when the row is
     * created, as createObjectInternal does with the source ID; after construction any call
     * throws, even with the current value.
     */
    @Override
    public void realmSet$ID(String value) {
        if (proxyState.underConstruction) {
            // Primary Key cannot be changed after object was created.
        } else {
            throw RealmHelpers.createRealmException(proxyState.realm, "Primary key field 'ID' cannot be changed after object was created.");
        }
    }

    /**
     * Wraps the row's native link list once and keeps the wrapper, so later calls return the same
     * RealmList, which reads the stored links rather than a snapshot.
     */
    @Override
    public RealmList<Person> realmGet$Persons() {
        proxyState.realm.checkIfValid();
        if (personsList != null) {
            return personsList;
        } else {
            OsList osList = proxyState.row.getModelList(columnInfo.personsIndex);
            personsList = new RealmList<Person>(Person.class, osList, proxyState.realm);
            return personsList;
        }
    }

    /**
     * During construction the write is skipped if defaults are not accepted or "Persons" is
     * excluded, and an unmanaged list is rebuilt with each unmanaged Person copied in by
     * copyToRealm; both branches then reach the same native write below.
     */
    @Override
    public void realmSet$Persons(RealmList<Person> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            if (proxyState.excludeFields.contains("Persons")) return;
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.realm;
                RealmList<Person> original = value;
                value = new RealmList<Person>();
                for (Person item : original) {
                    // Null entries and Persons already managed are kept as they are; only
                    // unmanaged ones are copied into this realm.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm((Person) item));
                    }
                }
            }
        }

        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.personsIndex);
        // A null list counts as zero objects, so it always takes the clear branch below.
        int objects = (value == null) ? 0 : value.size();
        // Equal sizes are rewritten slot by slot with setRow; any other size clears the list and
        // appends. For example, 3 stored links and 3 new Persons give three setRow calls, while 2
        // new Persons on 3 stored links give one clear and two appends.
        if (value != null && objects == osList.size()) {
            // For lists of equal lengths, each element is set directly
            for (int i = 0; i < objects; i++) {
                RealmModel child = (RealmModel) value.get(i);
                // checkValidObject rejects a child that is not a managed object of this realm,
                // since only such a child has a row index that can be stored as a link.
                proxyState.checkValidObject((Person) child);
                osList.setRow(i, ((RealmObjectProxy) child).realmGet$proxyState().row.getIndex());
            }
        } else {
            // The list is emptied before appending; for a null value nothing is appended, so the
            // row ends up with an empty Persons list, not a null one.
            OsList.nativeRemoveAll(osList.nativePtr);
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject((Person) linkedObject);
                OsList.nativeAddRow(osList.nativePtr, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Name() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.nameIndex);
    }

    /**
     * Same nullable pattern as realmSet$StartDate, with setString for non-null values.
     */
    @Override
    public void realmSet$Name(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.nameIndex);
            } else {
                proxyState.row.setString(columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$EndDate() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.endDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(columnInfo.endDateIndex);
    }

    /**
     * Same nullable date write as realmSet$StartDate, at endDateIndex.
     */
    @Override
    public void realmSet$EndDate(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.endDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.endDateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.endDateIndex);
            } else {
                proxyState.row.setDate(columnInfo.endDateIndex, value);
            }
        }
    }

    /**
     * Lazily wraps and caches the Action link list, as realmGet$Persons does for Persons.
     */
    @Override
    public RealmList<Action> realmGet$Actions() {
        proxyState.realm.checkIfValid();
        if (actionsList != null) {
            return actionsList;
        } else {
            OsList osList = proxyState.row.getModelList(columnInfo.actionsIndex);
            actionsList = new RealmList<Action>(Action.class, osList, proxyState.realm);
            return actionsList;
        }
    }

    /**
     * Same steps as realmSet$Persons for the Action list: construction-time guards and copying of
     * unmanaged items, then slot-by-slot rewrite for equal sizes or clear and append otherwise.
     */
    @Override
    public void realmSet$Actions(RealmList<Action> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            if (proxyState.excludeFields.contains("Actions")) return;
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.realm;
                RealmList<Action> original = value;
                value = new RealmList<Action>();
                for (Action item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm((Action) item));
                    }
                }
            }
        }

        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.actionsIndex);
        int objects = (value == null) ? 0 : value.size();
        // Same size example as for Persons: 4 stored and 4 new Actions give four setRow calls; 4
        // stored and 0 new give one clear and no appends.
        if (value != null && objects == osList.size()) {
            // For lists of equal lengths, each element is set directly
            for (int i = 0; i < objects; i++) {
                RealmModel child = (RealmModel) value.get(i);
                proxyState.checkValidObject((Action) child);
                osList.setRow(i, ((RealmObjectProxy) child).realmGet$proxyState().row.getIndex());
            }
        } else {
            // Empties the native Action list; with a null value the method returns with the list
            // left empty.
            OsList.nativeRemoveAll(osList.nativePtr);
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject((Action) linkedObject);
                OsList.nativeAddRow(osList.nativePtr, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$Done() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.doneIndex);
    }

    /**
     * Same construction and checked write split as realmSet$SoftDeleted.
     */
    @Override
    public void realmSet$Done(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.doneIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.doneIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ExceptionId() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.exceptionIdIndex);
    }

    /**
     * Nullable string setter following the realmSet$Name pattern at exceptionIdIndex.
     */
    @Override
    public void realmSet$ExceptionId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.exceptionIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.exceptionIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.exceptionIdIndex);
            } else {
                proxyState.row.setString(columnInfo.exceptionIdIndex, value);
            }
        }
    }

    /**
     * A null link gives null; otherwise the linked ScheduleVisit is fetched through realm.get from
     * the stored row index on each call, without a cached field as the list getters have.
     */
    @Override
    public ScheduleVisit realmGet$scheduleVisit() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.scheduleVisitIndex)) {
            return null;
        }
        return proxyState.realm.get(ScheduleVisit.class, proxyState.row.getLink(columnInfo.scheduleVisitIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction, after the default and exclusion guards, an unmanaged ScheduleVisit is
     * copied in by copyToRealm before linking; after construction no copy is made, so the value
     * must already be managed or checkValidObject rejects it.
     */
    @Override
    public void realmSet$scheduleVisit(ScheduleVisit value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            if (proxyState.excludeFields.contains("scheduleVisit")) return;
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.realm).copyToRealm(value);
            }

            final Row row = proxyState.row;
            if (value == null) {
                // A null value clears the link instead of pointing it at a row.
                row.nullifyLink(columnInfo.scheduleVisitIndex);
            } else {
                proxyState.checkValidObject(value);
                // Stores the target's row index as the link, with the last argument marking it as
                // a default value.
                row.getTable().setLink(columnInfo.scheduleVisitIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().row.getIndex(), true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.scheduleVisitIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.row.setLink(columnInfo.scheduleVisitIndex, ((RealmObjectProxy)value).realmGet$proxyState().row.getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$GroupedVisit() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.groupedVisitIndex);
    }

    /**
     * Boolean setter following the realmSet$SoftDeleted pattern.
     */
    @Override
    public void realmSet$GroupedVisit(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.groupedVisitIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.groupedVisitIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isPlanned() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.isPlannedIndex);
    }

    /**
     * Boolean setter following the realmSet$SoftDeleted pattern.
     */
    @Override
    public void realmSet$isPlanned(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.isPlannedIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.isPlannedIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$timeChanged() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.timeChangedIndex);
    }

    /**
     * Boolean setter following the realmSet$SoftDeleted pattern.
     */
    @Override
    public void realmSet$timeChanged(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.timeChangedIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.timeChangedIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$exceptionReason() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.exceptionReasonIndex);
    }

    /**
     * Nullable string setter following the realmSet$Name pattern.
     */
    @Override
    public void realmSet$exceptionReason(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.exceptionReasonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.exceptionReasonIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.exceptionReasonIndex);
            } else {
                proxyState.row.setString(columnInfo.exceptionReasonIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$department() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.departmentIndex);
    }

    /**
     * Nullable string setter following the realmSet$Name pattern.
     */
    @Override
    public void realmSet$department(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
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
    @SuppressWarnings("cast")
    public String realmGet$startVerification() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.startVerificationIndex);
    }

    /**
     * Nullable string setter following the realmSet$Name pattern.
     */
    @Override
    public void realmSet$startVerification(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.startVerificationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.startVerificationIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.startVerificationIndex);
            } else {
                proxyState.row.setString(columnInfo.startVerificationIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$endVerification() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.endVerificationIndex);
    }

    /**
     * Nullable string setter following the realmSet$Name pattern.
     */
    @Override
    public void realmSet$endVerification(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.endVerificationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.endVerificationIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.endVerificationIndex);
            } else {
                proxyState.row.setString(columnInfo.endVerificationIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.statusIndex);
    }

    /**
     * The int argument is widened to long for setLong in both branches.
     */
    @Override
    public void realmSet$status(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.statusIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$approved() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.approvedIndex);
    }

    /**
     * Boolean setter following the realmSet$SoftDeleted pattern.
     */
    @Override
    public void realmSet$approved(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.approvedIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.approvedIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$attested() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.attestedIndex);
    }

    /**
     * Boolean setter following the realmSet$SoftDeleted pattern.
     */
    @Override
    public void realmSet$attested(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.attestedIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.attestedIndex, value);
        }
    }

    /**
     * Builds a fresh VisitColumnInfo for the given schema on each call; nothing is cached here.
     */
    public static VisitColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VisitColumnInfo(schemaInfo);
    }

    /**
     * Copies a managed Visit into a plain Visit. cu is the nesting level of this call and mi its
     * limit, and cl maps each source already copied to its copy and the smallest level it was
     * copied at, so shared or cyclic links reuse one copy.
     */
    @SuppressWarnings("cast")
    public static Visit createDetachedCopy(Visit realmObject, int cu, int mi,
                                           Map<RealmModel, CacheData<RealmModel>> cl) {
        // Beyond the limit nothing is copied and null is returned, which is how links past the
        // limit end up null.
        if (cu > mi) {
            return null;
        }
        Visit standaloneObject;
        // The first visit of a source creates the plain object and records it at level cu before
        // any field is copied, so a link back to this Visit finds the entry.
        CacheData<RealmModel> cacheData = cl.get(realmObject);
        if (cacheData == null) {
            standaloneObject = new Visit();
            cl.put(realmObject, new CacheData<RealmModel>(cu, standaloneObject));
        } else {
            // A copy made at the same or a shallower level already has at least as many levels
            // below it, so it is returned as is; a copy made deeper is reused but refilled with
            // the smaller level so its links go further.
            if (cu >= cacheData.minDepth) {
                return (Visit) cacheData.object;
            } else {
                standaloneObject = (Visit) cacheData.object;
                cacheData.minDepth = cu;
            }
        }
        standaloneObject.realmSet$SoftDeleted(realmObject.realmGet$SoftDeleted());
        standaloneObject.realmSet$StartDate(realmObject.realmGet$StartDate());
        standaloneObject.realmSet$ID(realmObject.realmGet$ID());
        // At the limit the lists are set to null instead of copied. For example, with mi 1, a
        // Visit at cu 0 gets its Persons copied at level 1, while a Visit reached at cu 1 gets
        // null Persons and Actions.
        if (cu == mi) {
            standaloneObject.realmSet$Persons(null);
        } else {
            RealmList<Person> managedPersonsList = realmObject.realmGet$Persons();
            RealmList<Person> standalonePersonsList = new RealmList<Person>();
            standaloneObject.realmSet$Persons(standalonePersonsList);
            // List elements are copied one level deeper than this Visit.
            int nextDepth = cu + 1;
            int size = managedPersonsList.size();
            for (int i = 0; i < size; i++) {
                Person item = PersonRealmProxy.createDetachedCopy(managedPersonsList.get(i), nextDepth, mi, cl);
                standalonePersonsList.add(item);
            }
        }
        standaloneObject.realmSet$Name(realmObject.realmGet$Name());
        standaloneObject.realmSet$EndDate(realmObject.realmGet$EndDate());
        // Same rule for Actions: null at the limit, otherwise each element copied at cu + 1.
        if (cu == mi) {
            standaloneObject.realmSet$Actions(null);
        } else {
            RealmList<Action> managedActionsList = realmObject.realmGet$Actions();
            RealmList<Action> standaloneActionsList = new RealmList<Action>();
            standaloneObject.realmSet$Actions(standaloneActionsList);
            int nextDepth = cu + 1;
            int size = managedActionsList.size();
            for (int i = 0; i < size; i++) {
                Action item = ActionRealmProxy.createDetachedCopy(managedActionsList.get(i), nextDepth, mi, cl);
                standaloneActionsList.add(item);
            }
        }
        standaloneObject.realmSet$Done(realmObject.realmGet$Done());
        standaloneObject.realmSet$ExceptionId(realmObject.realmGet$ExceptionId());

        // Deep copy of scheduleVisit
        standaloneObject.realmSet$scheduleVisit(ScheduleVisitRealmProxy.createDetachedCopy(realmObject.realmGet$scheduleVisit(), cu + 1, mi, cl));
        // The remaining scalar fields are copied by value through the plain Visit setters.
        standaloneObject.realmSet$GroupedVisit(realmObject.realmGet$GroupedVisit());
        standaloneObject.realmSet$isPlanned(realmObject.realmGet$isPlanned());
        standaloneObject.realmSet$timeChanged(realmObject.realmGet$timeChanged());
        standaloneObject.realmSet$exceptionReason(realmObject.realmGet$exceptionReason());
        standaloneObject.realmSet$department(realmObject.realmGet$department());
        standaloneObject.realmSet$startVerification(realmObject.realmGet$startVerification());
        standaloneObject.realmSet$endVerification(realmObject.realmGet$endVerification());
        standaloneObject.realmSet$status(realmObject.realmGet$status());
        standaloneObject.realmSet$approved(realmObject.realmGet$approved());
        standaloneObject.realmSet$attested(realmObject.realmGet$attested());
        return standaloneObject;
    }

    /**
     * Returns a managed Visit for object in realm. update selects whether an existing row with the
     * same ID is overwritten; cache maps source objects to the managed results already produced in
     * this operation, and it is shared with the nested Person, Action and ScheduleVisit calls.
     */
    public static Visit copyOrUpdate(Realm realm, Visit object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy from a realm on another thread is refused; one from a realm with the same
        // canonical path is already stored here and is returned unchanged, while one from a
        // different file falls through and is copied.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this operation maps to its existing result, so a Visit
        // reached twice through links yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Visit) cachedRealmObject;
        }
        Visit realmObject;
        boolean canUpdate;
        // With update, the row is found by primary key; a null ID is matched with findFirstNull
        // and any other ID with findFirstString, and -1 means no row exists, which leads to the
        // create branch.
        if (update) {
            Table table = realm.schema.getTable(Visit.class);
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            long pkColumnIndex = ((VisitColumnInfo) schema.columnIndices.getColumnInfo(Visit.class)).idIndex;
            String value = object.realmGet$ID();
            long rowIndex;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                realmObject = null;
                canUpdate = false;
            } else {
                try {
                    // The object context is filled before constructing the proxy because
                    // realm$injectObjectContext reads it; acceptDefaultValue is false so no stored
                    // value is replaced during construction, and clear in finally empties the
                    // context even if construction throws.
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    RealmSchema rowSchema = realm.schema;
                    rowSchema.checkIndices();
                    ColumnInfo rowColumnInfo = rowSchema.columnIndices.getColumnInfo(Visit.class);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = rowColumnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludedFields = excludeFields;
                    realmObject = new VisitRealmProxy();
                    // Cached before any field is copied, so nested copies that link back to this
                    // Visit reuse this proxy instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
            realmObject = null;
        }

        // Overwrites every field of the found row from object. Linked objects are taken from the
        // cache when present, otherwise copied or updated recursively with update true.
        if (canUpdate) {
            realmObject.realmSet$SoftDeleted(object.realmGet$SoftDeleted());
            realmObject.realmSet$StartDate(object.realmGet$StartDate());
            RealmList<Person> personsList = object.realmGet$Persons();
            RealmList<Person> personsRealmList = realmObject.realmGet$Persons();
            // Equal sizes keep the list length and replace each slot by position; otherwise the
            // list is rebuilt. For example, 2 source Persons over 2 stored links give two set
            // calls, while 3 over 2 give a clear and three adds.
            if (personsList != null && personsList.size() == personsRealmList.size()) {
                int objects = personsList.size();
                for (int i = 0; i < objects; i++) {
                    Person personsItem = personsList.get(i);
                    Person cachePerson = (Person) cache.get(personsItem);
                    if (cachePerson != null) {
                        personsRealmList.set(i, cachePerson);
                    } else {
                        personsRealmList.set(i, PersonRealmProxy.copyOrUpdate(realm, personsItem, true, cache));
                    }
                }
            } else {
                // A null source list leaves the stored Persons list empty.
                personsRealmList.clear();
                if (personsList != null) {
                    for (int i = 0; i < personsList.size(); i++) {
                        Person personsItem = personsList.get(i);
                        Person cachePerson = (Person) cache.get(personsItem);
                        if (cachePerson != null) {
                            personsRealmList.add(cachePerson);
                        } else {
                            personsRealmList.add(PersonRealmProxy.copyOrUpdate(realm, personsItem, true, cache));
                        }
                    }
                }
            }
            realmObject.realmSet$Name(object.realmGet$Name());
            realmObject.realmSet$EndDate(object.realmGet$EndDate());
            RealmList<Action> actionsList = object.realmGet$Actions();
            RealmList<Action> actionsRealmList = realmObject.realmGet$Actions();
            // Same size rule for Actions as for Persons above.
            if (actionsList != null && actionsList.size() == actionsRealmList.size()) {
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
                // A null source list leaves the stored Actions list empty.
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
            realmObject.realmSet$Done(object.realmGet$Done());
            realmObject.realmSet$ExceptionId(object.realmGet$ExceptionId());
            // A null source link clears the stored link; otherwise the target comes from the cache
            // or from a recursive copyOrUpdate.
            ScheduleVisit scheduleVisitObj = object.realmGet$scheduleVisit();
            if (scheduleVisitObj == null) {
                realmObject.realmSet$scheduleVisit(null);
            } else {
                ScheduleVisit cachescheduleVisit = (ScheduleVisit) cache.get(scheduleVisitObj);
                if (cachescheduleVisit != null) {
                    realmObject.realmSet$scheduleVisit(cachescheduleVisit);
                } else {
                    realmObject.realmSet$scheduleVisit(ScheduleVisitRealmProxy.copyOrUpdate(realm, scheduleVisitObj, true, cache));
                }
            }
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
            // Creates a new row carrying the source ID as its primary key. update can still be
            // true here when no row had the ID, and it is passed on, so linked objects are then
            // updated or created by ID.
            RealmObjectProxy cachedVisit = cache.get(object);
            if (cachedVisit != null) {
                realmObject = (Visit) cachedVisit;
            } else {
                realmObject = realm.createObjectInternal(Visit.class, object.realmGet$ID(), false, Collections.<String>emptyList());
                // Cached right after the row exists and before links are copied, so links back to
                // this Visit resolve to the new row.
                cache.put(object, (RealmObjectProxy) realmObject);
                realmObject.realmSet$SoftDeleted(object.realmGet$SoftDeleted());
                realmObject.realmSet$StartDate(object.realmGet$StartDate());
                RealmList<Person> personsList = object.realmGet$Persons();
                // A null source list leaves the new row's Persons list as created; otherwise the
                // list is cleared and each Person is appended from the cache or copied.
                if (personsList != null) {
                    RealmList<Person> personsRealmList = realmObject.realmGet$Persons();
                    personsRealmList.clear();
                    for (int i = 0; i < personsList.size(); i++) {
                        Person personsItem = personsList.get(i);
                        Person cachePerson = (Person) cache.get(personsItem);
                        if (cachePerson != null) {
                            personsRealmList.add(cachePerson);
                        } else {
                            personsRealmList.add(PersonRealmProxy.copyOrUpdate(realm, personsItem, update, cache));
                        }
                    }
                }
                realmObject.realmSet$Name(object.realmGet$Name());
                realmObject.realmSet$EndDate(object.realmGet$EndDate());
                RealmList<Action> actionsList = object.realmGet$Actions();
                // Same handling for Actions: a null source list is left alone, otherwise the list
                // is cleared and refilled.
                if (actionsList != null) {
                    RealmList<Action> actionsRealmList = realmObject.realmGet$Actions();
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
                // A null source link stays null; otherwise the ScheduleVisit comes from the cache
                // or a recursive copyOrUpdate with the caller's update flag.
                ScheduleVisit scheduleVisitObj = object.realmGet$scheduleVisit();
                if (scheduleVisitObj == null) {
                    realmObject.realmSet$scheduleVisit(null);
                } else {
                    ScheduleVisit cachescheduleVisit = (ScheduleVisit) cache.get(scheduleVisitObj);
                    if (cachescheduleVisit != null) {
                        realmObject.realmSet$scheduleVisit(cachescheduleVisit);
                    } else {
                        realmObject.realmSet$scheduleVisit(ScheduleVisitRealmProxy.copyOrUpdate(realm, scheduleVisitObj, update, cache));
                    }
                }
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
        // Either the unchanged proxy, the cached result, the updated existing row or the new row.
        return realmObject;
    }

    /**
     * An invalid object prints "Invalid object" without reading any field. Otherwise each property
     * appears in schema order as a brace-wrapped label and value, with null values printed as
     * "null", lists as their type and size such as RealmList<Person>[3], and the scheduleVisit
     * link as "ScheduleVisit" or "null".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = RealmHelpers.newBuilderWith("Visit = proxy[", "{SoftDeleted:");
        stringBuilder.append(realmGet$SoftDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StartDate:");
        // Each helper call receives the current value followed by the closing brace, the comma and
        // the label of the next entry, so one call finishes one entry and opens the next.
        RealmHelpers.appendObjectAndStrings(stringBuilder, realmGet$StartDate() != null ? realmGet$StartDate() : "null", "}", ",", "{ID:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$ID() != null ? realmGet$ID() : "null", "}", ",", "{Persons:");
        stringBuilder.append("RealmList<Person>[");
        // Only the list size is shown, not its elements, so printing never walks into linked
        // Person rows.
        stringBuilder.append(realmGet$Persons().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Name:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$Name() != null ? realmGet$Name() : "null", "}", ",", "{EndDate:");
        RealmHelpers.appendObjectAndStrings(stringBuilder, realmGet$EndDate() != null ? realmGet$EndDate() : "null", "}", ",", "{Actions:");
        stringBuilder.append("RealmList<Action>[");
        stringBuilder.append(realmGet$Actions().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Done:");
        stringBuilder.append(realmGet$Done());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ExceptionId:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$ExceptionId() != null ? realmGet$ExceptionId() : "null", "}", ",", "{scheduleVisit:");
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
        // The last entries are appended directly, and the final helper call gets the closing brace
        // of attested and the closing bracket of the whole string.
        return RealmHelpers.appendTwo(stringBuilder.append(realmGet$status()).append("}").append(",").append("{approved:")
                .append(realmGet$approved()).append("}").append(",").append("{attested:").append(realmGet$attested()),
                "}", "]");
    }

    /**
     * Other proxies and setters read this to get the row index of this Visit when storing a link
     * to it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the same three values equals compares, so two proxies over one row of one file
     * always hash alike. The long row index is folded into an int by xor-ing its halves; index 5
     * contributes 5 ^ 0 = 5.
     */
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

    /**
     * Two proxies are equal when they sit on the same row index of the same table in the same
     * realm file, whatever their field values; instances of any other class, including a plain
     * Visit, are never equal to a proxy.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;

        VisitRealmProxy objectObject = (VisitRealmProxy) obj;

        String realmName = proxyState.realm.configuration.canonicalPath;
        String otherRealmName = objectObject.proxyState.realm.configuration.canonicalPath;
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = objectObject.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getIndex() != objectObject.proxyState.row.getIndex()) return false;

        return true;
    }

    /**
     * Matches the class name given to the schema builder in the static block.
     */
    public static String getTableName() {
        return "Visit";
    }


}
