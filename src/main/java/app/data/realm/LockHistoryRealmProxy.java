/*
 * Maps the LockHistory model onto a Realm table row. A static block declares the nine-column
 * schema, LockHistoryColumnInfo looks up each column's index in the live schema, and every
 * realmGet$/realmSet$ accessor reads or writes the managed row at that index. A proxy gets its
 * realm, row, column info and flags from injectContext, which reads the per-thread object context;
 * copyOrUpdate fills that context just before constructing a proxy and clears it right after.
 * Setters take a separate path while the object is under construction, writing directly to the
 * table and only when acceptDefaultValue is set. copyOrUpdate copies an object into a Realm,
 * reusing the row with the same Id when updating, and createDetachedCopy builds unmanaged copies
 * up to a depth limit; both keep an identity cache so a linked Person reached twice is copied
 * once.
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

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import se.dravavia.utforarapp.data.models.LockHistory;
import se.dravavia.utforarapp.data.models.Person;

/**
 * Realm proxy for LockHistory: reads and writes the fields through the managed row.
 */
public class LockHistoryRealmProxy extends LockHistory implements RealmObjectProxy, LockHistoryRealmInterface {

    /**
     * Built once in the static block, with nine persisted properties in the order they are added
     * there.
     */
    public static final OsObjectSchemaInfo schema;

    /**
     * Each field's column index is looked up by property name rather than assumed from declaration
     * order, so the accessors stay correct whatever order the columns have in the file.
     */
    public static final class LockHistoryColumnInfo extends ColumnInfo {
        public long idIndex;
        public long lockDescIndex;
        public long personIndex;
        public long eventIndex;
        public long resultIndex;
        public long lockResultCodeIndex;
        public long lockActionFailCodeIndex;
        public long dateIndex;
        public long locationIndex;

        public LockHistoryColumnInfo(OsSchemaInfo schemaInfo) {
            // Nine is the column count, matching the nine index fields below.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LockHistory");
            // Each name must match, case included, the name used in the static schema block (Id,
            // Event, Result, LockResultCode, LockActionFailCode and Date are capitalised;
            // lockDesc, person and location are not), so a renamed property has to be renamed in
            // both places.
            this.idIndex = getValidColumnIndex("Id", objectSchemaInfo);
            this.lockDescIndex = getValidColumnIndex("lockDesc", objectSchemaInfo);
            this.personIndex = getValidColumnIndex("person", objectSchemaInfo);
            this.eventIndex = getValidColumnIndex("Event", objectSchemaInfo);
            this.resultIndex = getValidColumnIndex("Result", objectSchemaInfo);
            this.lockResultCodeIndex = getValidColumnIndex("LockResultCode", objectSchemaInfo);
            this.lockActionFailCodeIndex = getValidColumnIndex("LockActionFailCode", objectSchemaInfo);
            this.dateIndex = getValidColumnIndex("Date", objectSchemaInfo);
            this.locationIndex = getValidColumnIndex("location", objectSchemaInfo);
        }

        /**
         * Copies all nine indexes from source to destination. Both arguments must be
         * LockHistoryColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void copyColumnInfo(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LockHistoryColumnInfo src = (LockHistoryColumnInfo) rawSrc;
            final LockHistoryColumnInfo dst = (LockHistoryColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.lockDescIndex = src.lockDescIndex;
            dst.personIndex = src.personIndex;
            dst.eventIndex = src.eventIndex;
            dst.resultIndex = src.resultIndex;
            dst.lockResultCodeIndex = src.lockResultCodeIndex;
            dst.lockActionFailCodeIndex = src.lockActionFailCodeIndex;
            dst.dateIndex = src.dateIndex;
            dst.locationIndex = src.locationIndex;
        }
    }

    /**
     * Set only by injectContext and null before it runs; every accessor dereferences it.
     */
    public LockHistoryRealmProxy.LockHistoryColumnInfo columnInfo;
    /**
     * Null until injectContext runs; it holds the realm, row, construction flag, default-value
     * flag and excluded field names that the setters branch on.
     */
    public ProxyState<LockHistory> proxyState;

    static {
        // The three flags after each type are primary key, indexed and required. Id is the only
        // primary key and is indexed but not required, so a null Id is allowed, which is why
        // copyOrUpdate searches with findFirstNull. The four integer columns back primitive fields
        // and are required, while the strings and Date may hold null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LockHistory", 9, 0);
        builder.addPersistedProperty("Id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("lockDesc", RealmFieldType.STRING, false, false, false);
        // A link column pointing at the Person table; a link is nullable without any required
        // flag.
        builder.addPersistedLinkProperty("person", RealmFieldType.OBJECT, "Person");
        builder.addPersistedProperty("Event", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("Result", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("LockResultCode", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("LockActionFailCode", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("Date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("location", RealmFieldType.STRING, false, false, false);
        schema = builder.build();
        List<String> fieldNames = RealmHelpers.listOfFour(9, "Id", "lockDesc", "person", "Event");
        RealmHelpers.addFourStrings(fieldNames, "Result", "LockResultCode", "LockActionFailCode", "Date");
        fieldNames.add("location");
        // the field name list is built but not kept
        Collections.unmodifiableList(fieldNames);
    }

    public LockHistoryRealmProxy() {
        // proxyState must already be set when this runs, because it is dereferenced here. Once
        // construction is finished, the setters stop taking their underConstruction branch.
        proxyState.setConstructionFinished();
    }

    /**
     * Returns at once if state already exists, so a second call cannot rebind the proxy to another
     * row. Otherwise it copies everything from the current thread's object context, which the
     * caller must fill beforehand; copyOrUpdate sets it just before new LockHistoryRealmProxy().
     */
    @Override
    public void injectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.ObjectContext context = BaseRealm.objectContexts.get();
        this.columnInfo = (LockHistoryRealmProxy.LockHistoryColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<LockHistory>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Id() {
        // Every getter checks that the Realm is still valid before it touches the row.
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$Id(String value) {
        // During construction the primary key is already set by createObjectInternal, so a model
        // initialiser writing Id is dropped. After construction any change to Id throws.
        if (proxyState.underConstruction) {
            // default value of the primary key is always ignored.
            return;
        }

        throw RealmHelpers.createRealmException(proxyState.realm, "Primary key field 'Id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lockDesc() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.lockDescIndex);
    }

    @Override
    public void realmSet$lockDesc(String value) {
        // While under construction, writes go straight to the Table, skip the validity check and
        // pass true to mark them as default values. When acceptDefaultValue is false, as
        // copyOrUpdate sets it for an existing row, the model's field initialisers are discarded
        // and cannot overwrite stored data.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.lockDescIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.lockDescIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        // A null value is stored as a column null, which is allowed because lockDesc is not
        // required.
        if (value == null) {
            proxyState.row.setNull(columnInfo.lockDescIndex);
            return;
        }
        proxyState.row.setString(columnInfo.lockDescIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Person realmGet$person() {
        proxyState.realm.checkIfValid();
        // A null link returns null without a lookup in the Person table.
        if (proxyState.row.isNullLink(columnInfo.personIndex)) {
            return null;
        }
        // Wraps the linked row index as a Person object from the same Realm, with no excluded
        // fields.
        return (Person) proxyState.realm.get(Person.class, proxyState.row.getLink(columnInfo.personIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$person(Person value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // The excluded-field list is checked only in this construction branch and only for the
            // link.
            if (proxyState.excludeFields.contains("person")) {
                return;
            }
            // An unmanaged Person is first copied into this Realm so the link can target a real
            // row. The cast means proxyState.realm must be a Realm here.
            if (value != null && !RealmObjectUtils.isManaged(value)) {
                value = ((Realm) proxyState.realm).copyToRealm(value);
            }

            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.personIndex);
                return;
            }
            // At this point value is managed, so its proxy's row index is the link target.
            proxyState.addDependency(value);
            row.getTable().setLink(columnInfo.personIndex, row.getIndex(), ((RealmObjectProxy) value).getProxyState().row.getIndex(), true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.personIndex);
            return;
        }
        proxyState.addDependency(value);
        // Outside construction no copy is made, so value must already be a managed proxy; a plain
        // Person fails the cast to RealmObjectProxy.
        proxyState.row.setLink(columnInfo.personIndex, ((RealmObjectProxy) value).getProxyState().row.getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public short realmGet$Event() {
        proxyState.realm.checkIfValid();
        // The column stores a long and the cast keeps only the low 16 bits, so a stored 65537
        // reads back as 1. Values written through the short setter always round-trip.
        return (short) proxyState.row.getLong(columnInfo.eventIndex);
    }

    @Override
    public void realmSet$Event(short value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // The short widens to long losslessly. There is no null branch because Event is a
            // required column.
            row.getTable().setLong(columnInfo.eventIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.eventIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public short realmGet$Result() {
        proxyState.realm.checkIfValid();
        // Narrowed to short exactly as in realmGet$Event.
        return (short) proxyState.row.getLong(columnInfo.resultIndex);
    }

    @Override
    public void realmSet$Result(short value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().setLong(columnInfo.resultIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.resultIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public short realmGet$LockResultCode() {
        proxyState.realm.checkIfValid();
        // Narrowed to short; only values in the short range, such as those written by the setter,
        // read back unchanged.
        return (short) proxyState.row.getLong(columnInfo.lockResultCodeIndex);
    }

    @Override
    public void realmSet$LockResultCode(short value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().setLong(columnInfo.lockResultCodeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.lockResultCodeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$LockActionFailCode() {
        proxyState.realm.checkIfValid();
        // Narrowed to int, so the whole int range written by the setter round-trips.
        return (int) proxyState.row.getLong(columnInfo.lockActionFailCodeIndex);
    }

    @Override
    public void realmSet$LockActionFailCode(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().setLong(columnInfo.lockActionFailCodeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.lockActionFailCodeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$Date() {
        proxyState.realm.checkIfValid();
        // Date is nullable, so null is tested first and reported as a Java null instead of being
        // read as a date.
        if (proxyState.row.isNull(columnInfo.dateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(columnInfo.dateIndex);
    }

    @Override
    public void realmSet$Date(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.dateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.dateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.dateIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.dateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$location() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.locationIndex);
    }

    @Override
    public void realmSet$location(String value) {
        // Same rules as lockDesc: a default write during construction only when accepted, and null
        // stored as a column null.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.locationIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.locationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.locationIndex);
            return;
        }
        proxyState.row.setString(columnInfo.locationIndex, value);
    }

    /**
     * Column indexes for the given schema, resolved by name through the LockHistoryColumnInfo
     * constructor.
     */
    public static LockHistoryRealmProxy.LockHistoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LockHistoryRealmProxy.LockHistoryColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        // Must equal the class name given to the schema builder and used in LockHistoryColumnInfo.
        return "LockHistory";
    }

    /**
     * Returns a managed LockHistory in realm holding object's values. With update true, an
     * existing row with the same Id is overwritten; otherwise, or when none matches, a new row is
     * created. cache maps source objects to their copies and is shared with the Person copies.
     */
    @SuppressWarnings("cast")
    public static LockHistory copyOrUpdate(Realm realm, LockHistory object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already managed by a Realm on another thread is rejected. One managed by the
        // same file is returned as is, and one from a different file falls through and is copied.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.getProxyState().realm != null) {
                final BaseRealm otherRealm = objectProxy.getProxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.path.equals(realm.configuration.path)) {
                    return object;
                }
            }
        }
        final BaseRealm.ObjectContext objectContext = BaseRealm.objectContexts.get();
        // A source already copied in this call tree returns its earlier copy, so shared or cyclic
        // references do not make duplicate rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LockHistory) cachedRealmObject;
        }
        LockHistory realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(LockHistory.class);
            RealmSchema realmSchema = realm.schema;
            realmSchema.checkColumnInfo();
            long pkColumnIndex = ((LockHistoryRealmProxy.LockHistoryColumnInfo) realmSchema.columnIndices.getColumnInfo(LockHistory.class)).idIndex;
            // Find the existing row by primary key; a null Id matches the row whose Id column is
            // null.
            long rowIndex = Table.NO_MATCH;
            String value = object.realmGet$Id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // Builds a proxy over the found row with acceptDefaultValue false, so its initialisers
            // cannot clobber stored fields before they are copied. The finally block clears the
            // shared context even if construction throws, so the next proxy cannot pick up this
            // row.
            if (rowIndex != Table.NO_MATCH) {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    RealmSchema rowSchema = realm.schema;
                    rowSchema.checkColumnInfo();
                    ColumnInfo rowColumnInfo = rowSchema.columnIndices.getColumnInfo(LockHistory.class);
                    List<String> excludedFields = Collections.emptyList();
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = rowColumnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludedFields = excludedFields;
                    realmObject = new LockHistoryRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this Id, so the object is created instead, although update keeps its
                // value for the Person copy below.
                canUpdate = false;
            }
        }

        // Overwrites every field but the primary key. The linked Person is always copied with
        // update true in this branch.
        if (canUpdate) {
            realmObject.realmSet$lockDesc(object.realmGet$lockDesc());

            Person personObj = object.realmGet$person();
            if (personObj == null) {
                realmObject.realmSet$person(null);
            } else {
                Person cachepersonrealmCopy = (Person) cache.get(personObj);
                if (cachepersonrealmCopy != null) {
                    realmObject.realmSet$person(cachepersonrealmCopy);
                } else {
                    realmObject.realmSet$person(PersonRealmProxy.copyOrUpdate(realm, personObj, true, cache));
                }
            }
            realmObject.realmSet$Event(object.realmGet$Event());
            realmObject.realmSet$Result(object.realmGet$Result());
            realmObject.realmSet$LockResultCode(object.realmGet$LockResultCode());
            realmObject.realmSet$LockActionFailCode(object.realmGet$LockActionFailCode());
            realmObject.realmSet$Date(object.realmGet$Date());
            realmObject.realmSet$location(object.realmGet$location());
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (LockHistory) cachedCopy;
            } else {
                // Creates the row with its primary key at creation time, which is why realmSet$Id
                // ignores writes during construction. The copy is cached before the Person link is
                // copied, so any chain of links that leads back to this object reuses this row.
                realmObject = realm.createObjectInternal(LockHistory.class, object.realmGet$Id(), false, Collections.<String>emptyList());
                cache.put(object, (RealmObjectProxy) realmObject);

                realmObject.realmSet$lockDesc(object.realmGet$lockDesc());

                Person personObj = object.realmGet$person();
                if (personObj == null) {
                    realmObject.realmSet$person(null);
                } else {
                    Person cacheperson = (Person) cache.get(personObj);
                    if (cacheperson != null) {
                        realmObject.realmSet$person(cacheperson);
                    } else {
                        // Passes on the caller's update flag, which is still true when the update
                        // branch found no matching row.
                        realmObject.realmSet$person(PersonRealmProxy.copyOrUpdate(realm, personObj, update, cache));
                    }
                }

                realmObject.realmSet$Event(object.realmGet$Event());
                realmObject.realmSet$Result(object.realmGet$Result());
                realmObject.realmSet$LockResultCode(object.realmGet$LockResultCode());
                realmObject.realmSet$LockActionFailCode(object.realmGet$LockActionFailCode());
                realmObject.realmSet$Date(object.realmGet$Date());
                realmObject.realmSet$location(object.realmGet$location());
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged copy whose links are followed to at most maxDepth. For example, with
     * maxDepth 0 this object is copied at depth 0, and person, requested at depth 1, becomes null.
     */
    public static LockHistory createDetachedCopy(LockHistory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LockHistory unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LockHistory();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy; refill it when reached again at a smaller depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object first copied at depth 2 and reached again at depth 1 gets
                // minDepth 1 and is refilled, so its person is copied with one more level to
                // spare. Reached again at depth 2 or deeper, it is returned unchanged.
                return (LockHistory) cachedObject.object;
            }
            unmanagedObject = (LockHistory) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The unmanaged copy is a plain LockHistory, so setting Id here does not hit the proxy's
        // primary-key guard.
        unmanagedObject.realmSet$Id(realmObject.realmGet$Id());
        unmanagedObject.realmSet$lockDesc(realmObject.realmGet$lockDesc());

        // Deep copy of person
        unmanagedObject.realmSet$person(PersonRealmProxy.createDetachedCopy(realmObject.realmGet$person(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$Event(realmObject.realmGet$Event());
        unmanagedObject.realmSet$Result(realmObject.realmGet$Result());
        unmanagedObject.realmSet$LockResultCode(realmObject.realmGet$LockResultCode());
        unmanagedObject.realmSet$LockActionFailCode(realmObject.realmGet$LockActionFailCode());
        unmanagedObject.realmSet$Date(realmObject.realmGet$Date());
        unmanagedObject.realmSet$location(realmObject.realmGet$location());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints this fixed text rather than reading its row, because a getter
        // would fail its validity check.
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = RealmHelpers.newBuilderWith("LockHistory = proxy[", "{Id:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$Id() != null ? realmGet$Id() : "null", "}", ",", "{lockDesc:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$lockDesc() != null ? realmGet$lockDesc() : "null", "}", ",", "{person:");
        // The link is shown only as the word Person or null, so printing never walks into the
        // linked object.
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$person() != null ? "Person" : "null", "}", ",", "{Event:");
        stringBuilder.append(realmGet$Event());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Result:");
        stringBuilder.append(realmGet$Result());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LockResultCode:");
        stringBuilder.append(realmGet$LockResultCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LockActionFailCode:");
        stringBuilder.append(realmGet$LockActionFailCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Date:");
        // Date is appended as an object, through its own toString.
        RealmHelpers.appendObjectAndThree(stringBuilder, realmGet$Date() != null ? realmGet$Date() : "null", "}", ",", "{location:");
        return RealmHelpers.appendThree(stringBuilder, realmGet$location() != null ? realmGet$location() : "null", "}", "]");
    }

    @Override
    public ProxyState<?> getProxyState() {
        // Null before injectContext has run.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares: Realm file path, table name and row
        // index. Proxies that are equal therefore hash equally, even though field values play no
        // part.
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves; for row 5 this
        // gives 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Identity is the row's location, not its field values, so two separate proxies over the
        // same row are equal.
        if (this == o) return true;
        // An exact class match is required, so an unmanaged LockHistory never equals a proxy.
        if (o == null || LockHistoryRealmProxy.class != o.getClass()) return false;
        LockHistoryRealmProxy aLockHistory = (LockHistoryRealmProxy)o;

        String path = proxyState.realm.configuration.path;
        String otherPath = aLockHistory.proxyState.realm.configuration.path;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aLockHistory.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After file path and table name match, the row index alone decides.
        if (proxyState.row.getIndex() != aLockHistory.proxyState.row.getIndex()) return false;

        return true;
    }
}
