/*
 * Backs a persisted LssWorkShift with a Realm table row. The static block declares the ten-column
 * schema, LssWorkShiftColumnInfo maps each field name to its column index, and each
 * realmGet$/realmSet$ override reads or writes the row through proxyState after checking that the
 * realm is still valid. copyOrUpdate moves an object into a Realm, either inserting a row keyed by
 * id or overwriting the row that already holds that id, and recurses into the linked Person and
 * LssShift list. createDetachedCopy goes the other way, building unmanaged objects down to a
 * chosen depth. Both carry a map of handled objects, so shared or cyclic links are copied once.
 */
package app.data.realm;

import helper.RealmHelpers;
import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.RealmFieldType;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import se.dravavia.utforarapp.data.models.LssShift;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.realm.LssWorkShift;

/*RealmProxy class for LssWorkShift*/
public class LssWorkShiftProxy extends LssWorkShift implements RealmObjectProxy, WorkShiftFields {
    /**
     * Schema description built once in the static block; its name "LssWorkShift" matches
     * getClassName and the lookup in LssWorkShiftColumnInfo.
     */
    public static final OsObjectSchemaInfo objectSchemaInfo;
    /**
     * Column indices for this class's table, taken from the object context in
     * realm$injectObjectContext; every getter and setter indexes the row with it.
     */
    public LssWorkShiftColumnInfo columnInfo;
    /**
     * Holds the realm, row and construction flags; null until realm$injectObjectContext runs, and
     * the setters branch on its underConstruction flag.
     */
    public ProxyState<LssWorkShift> proxyState;
    /**
     * Lazily created view of the shifts link list, built on the first realmGet$shifts call and
     * then returned as is, so later reads share one RealmList.
     */
    public RealmList<LssShift> shiftsCache;

    static {
        // Ten persisted properties and no computed ones. The three flags are primary key, indexed
        // and required: id is the indexed primary key and may be null, done and timeChanged are
        // required booleans, and the other plain values may be null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LssWorkShift", 10, 0);
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("start", RealmFieldType.DATE, false, false, false);
        // person is a single link to a Person row and shifts a list of links to LssShift rows, so
        // both hold row references rather than values.
        builder.addPersistedLinkProperty("person", RealmFieldType.OBJECT, "Person");
        builder.addPersistedProperty("done", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("stop", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("startVerification", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("stopVerification", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("shifts", RealmFieldType.LIST, "LssShift");
        builder.addPersistedProperty("department", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("timeChanged", RealmFieldType.BOOLEAN, false, false, true);
        objectSchemaInfo = builder.build();
        // Collects the ten field names in the same order as the schema.
        ArrayList fieldNames = RealmHelpers.listOfFour(10, "id", "start", "person", "done");
        RealmHelpers.addFourStrings(fieldNames, "stop", "startVerification", "stopVerification", "shifts");
        fieldNames.add("department");
        fieldNames.add("timeChanged");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marks construction finished, so from here the setters leave their underConstruction branch
     * and write straight to the row after a validity check; proxyState has to be set by
     * realm$injectObjectContext before this point.
     */
    public LssWorkShiftProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed LssWorkShift for the given object. A proxy already in this Realm file on
     * the same thread comes back unchanged, and one from another thread is rejected. Otherwise the
     * map of copied objects is consulted, then with update set the row holding the same id is
     * overwritten; if no such row exists or update is off, a new row is created. Linked Person and
     * LssShift values go through their own proxies' copyOrUpdate with the same map.
     */
    public static LssWorkShift copyOrUpdate(Realm realm, LssWorkShift lssWorkShift, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        if (lssWorkShift instanceof RealmObjectProxy) {
            BaseRealm otherRealm = ((RealmObjectProxy)lssWorkShift).realmGet$proxyState().realm;
            if (otherRealm != null) {
                // Managed objects are bound to the thread of their Realm instance, so an object
                // from another thread is refused instead of copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching canonical path means the object already lives in this Realm, so no
                // copy is made; a proxy from a different file falls through and is copied like an
                // unmanaged object.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return lssWorkShift;
                }
            }
        }

        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // An object already handled in this call tree, for example reached again through a link,
        // is returned from the map instead of being copied twice.
        RealmModel realmModel = (RealmObjectProxy) map.get(lssWorkShift);
        if (realmModel != null) {
            return (LssWorkShift)realmModel;
        } else {
            LssWorkShift lssWorkShiftRealm = null;
            boolean canUpdate = update;
            LssWorkShift realmObject;
            if (update) {
                Table table = realm.schema.getTable(LssWorkShift.class);
                RealmSchema schema = realm.schema;
                schema.checkColumnInfo();
                long pkColumnIndex = ((LssWorkShiftColumnInfo)schema.columnIndices.getColumnInfo(LssWorkShift.class)).idIndex;
                String primaryKey = lssWorkShift.realmGet$id();
                long rowIndex;
                // A null id is a valid key, so it is looked up with findFirstNull; either search
                // yields -1 when no row holds the key.
                if (primaryKey == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, primaryKey);
                }

                // No stored row for this id: canUpdate drops to false and the insert path below
                // runs even though update was requested.
                if (rowIndex == -1L) {
                    realmObject = null;
                    canUpdate = false;
                } else {
                    try {
                        UncheckedRow row = table.getUncheckedRow(rowIndex);
                        RealmSchema rowSchema = realm.schema;
                        rowSchema.checkColumnInfo();
                        ColumnInfo rowColumnInfo = rowSchema.columnIndices.getColumnInfo(LssWorkShift.class);
                        List excludeFields = Collections.emptyList();
                        // The proxy constructor reads these values from the thread-local context
                        // through realm$injectObjectContext, so they are filled before new
                        // LssWorkShiftProxy() runs. With acceptDefaultValue false, setter calls
                        // made while the object is still under construction are ignored.
                        objectContext.realm = realm;
                        objectContext.row = row;
                        objectContext.columnInfo = rowColumnInfo;
                        objectContext.acceptDefaultValue = false;
                        objectContext.excludeFields = excludeFields;
                        realmObject = new LssWorkShiftProxy();
                        // Recorded in the map at once, so a link that leads back to this shift
                        // resolves to this proxy.
                        map.put(lssWorkShift, (LssWorkShiftProxy) realmObject);
                    } finally {
                        // Cleared in finally so that a failed construction leaves no stale realm,
                        // row or column info in this thread's context for the next proxy built
                        // here.
                        objectContext.clear();
                    }
                }
            } else {
                realmObject = null;
            }

            // Overwrites every field except id, the key that located the row, which cannot be
            // changed.
            if (canUpdate) {
                realmObject.realmSet$start(lssWorkShift.realmGet$start());
                Person person = lssWorkShift.realmGet$person();
                if (person == null) {
                    realmObject.realmSet$person(null);
                } else {
                    Person cachedPerson = (Person) map.get(person);
                    if (cachedPerson != null) {
                        realmObject.realmSet$person(cachedPerson);
                    } else {
                        // A Person not seen yet in this call tree is copied with update set,
                        // matching the path taken for the shift itself.
                        realmObject.realmSet$person(PersonRealmProxy.copyOrUpdate(realm, person, true, map));
                    }
                }

                realmObject.realmSet$done(lssWorkShift.realmGet$done());
                realmObject.realmSet$stop(lssWorkShift.realmGet$stop());
                realmObject.realmSet$startVerification(lssWorkShift.realmGet$startVerification());
                realmObject.realmSet$stopVerification(lssWorkShift.realmGet$stopVerification());
                RealmList<LssShift> lssShift = lssWorkShift.realmGet$shifts();
                RealmList<LssShift> realmShifts = realmObject.realmGet$shifts();
                // With equal lengths the stored list is rewritten slot by slot; e.g. 3 incoming
                // against 3 stored replaces indices 0 to 2, while 2 incoming against 3 stored, or
                // a null incoming list, takes the clear-and-append path below.
                if (lssShift != null && lssShift.size() == realmShifts.size()) {
                    int i = 0;

                    for (int l = lssShift.size(); i < l; ++i) {
                        LssShift shifts = lssShift.get(i);
                        LssShift cachedShift = (LssShift) map.get(shifts);
                        if (cachedShift != null) {
                            realmShifts.set(i, cachedShift);
                        } else {
                            realmShifts.set(i, LssShiftRealmProxy.copyOrUpdate(realm, shifts, true, map));
                        }
                    }
                } else {
                    // Cleared before the null check, so a null incoming list leaves the stored
                    // list empty.
                    realmShifts.clear();
                    if (lssShift != null) {
                        int index = 0;

                        for (int size = lssShift.size(); index < size; ++index) {
                            LssShift lssShift1 = (LssShift) lssShift.get(index);
                            LssShift cachedShift = (LssShift) map.get(lssShift1);
                            if (cachedShift != null) {
                                realmShifts.add(cachedShift);
                            } else {
                                realmShifts.add(LssShiftRealmProxy.copyOrUpdate(realm, lssShift1, true, map));
                            }
                        }
                    }
                }

                realmObject.realmSet$department(lssWorkShift.realmGet$department());
                realmObject.realmSet$timeChanged(lssWorkShift.realmGet$timeChanged());
                lssWorkShiftRealm = realmObject;
            } else {
                // The map is checked once more for this object before a new row is made.
                RealmModel realmModel1 = map.get(lssWorkShift);
                if (realmModel1 != null) {
                    lssWorkShiftRealm = (LssWorkShift)realmModel1;
                } else {
                    // Creates the row with its primary key already set, since id cannot be written
                    // once the object exists (see realmSet$id).
                    lssWorkShiftRealm = realm.createObjectInternal(LssWorkShift.class, lssWorkShift.realmGet$id(), false, Collections.emptyList());
                    // Mapped before any link is followed, so a Person or LssShift that links back
                    // to this shift reuses this new row instead of creating another.
                    map.put(lssWorkShift, (RealmObjectProxy) lssWorkShiftRealm);
                    lssWorkShiftRealm.realmSet$start(lssWorkShift.realmGet$start());
                    Person person = lssWorkShift.realmGet$person();
                    if (person == null) {
                        lssWorkShiftRealm.realmSet$person(null);
                    } else {
                        Person cachedPerson = (Person) map.get(person);
                        if (cachedPerson != null) {
                            lssWorkShiftRealm.realmSet$person(cachedPerson);
                        } else {
                            // Here update is passed through as given; it can still be true when
                            // the update path found no row for this id.
                            lssWorkShiftRealm.realmSet$person(PersonRealmProxy.copyOrUpdate(realm, person, update, map));
                        }
                    }

                    lssWorkShiftRealm.realmSet$done(lssWorkShift.realmGet$done());
                    lssWorkShiftRealm.realmSet$stop(lssWorkShift.realmGet$stop());
                    lssWorkShiftRealm.realmSet$startVerification(lssWorkShift.realmGet$startVerification());
                    lssWorkShiftRealm.realmSet$stopVerification(lssWorkShift.realmGet$stopVerification());
                    RealmList<LssShift> sourceShifts = lssWorkShift.realmGet$shifts();
                    // A null source list leaves the new row's list untouched; otherwise it is
                    // cleared and refilled in source order.
                    if (sourceShifts != null) {
                        RealmList<LssShift> targetShifts = lssWorkShiftRealm.realmGet$shifts();
                        targetShifts.clear();
                        int index = 0;

                        for (int size = sourceShifts.size(); index < size; ++index) {
                            LssShift lssShift2 = (LssShift) sourceShifts.get(index);
                            LssShift cachedShift = (LssShift) map.get(lssShift2);
                            if (cachedShift != null) {
                                targetShifts.add(cachedShift);
                            } else {
                                targetShifts.add(LssShiftRealmProxy.copyOrUpdate(realm, lssShift2, update, map));
                            }
                        }
                    }

                    lssWorkShiftRealm.realmSet$department(lssWorkShift.realmGet$department());
                    lssWorkShiftRealm.realmSet$timeChanged(lssWorkShift.realmGet$timeChanged());
                    return lssWorkShiftRealm;
                }
            }

            return lssWorkShiftRealm;
        }
    }

    /**
     * Builds the column index table for this class from the realm's schema, resolving each field
     * name to its index.
     */
    public static LssWorkShiftColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LssWorkShiftColumnInfo(schemaInfo);
    }

    /**
     * Builds an unmanaged copy of a managed shift, following links down to maxDepth; a
     * currentDepth past maxDepth returns null. The map holds one copy per source object plus the
     * shallowest depth it was filled at: a cached copy is returned as is when reached at the same
     * or a deeper level, and refilled when reached at a shallower one, since it may then need
     * links that were cut before.
     */
    public static LssWorkShift createDetachedCopy(LssWorkShift lssWorkShift, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        if (currentDepth <= maxDepth) {
            RealmObjectProxy.CacheData cachedObject = map.get(lssWorkShift);
            LssWorkShift unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new LssWorkShift();
                map.put(lssWorkShift, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // Example: a shift first copied at depth 2 and later reached at depth 1 is
                // refilled with minDepth set to 1; reached again at depth 3 it is returned
                // unchanged.
                if (currentDepth >= cachedObject.minDepth) {
                    return (LssWorkShift) cachedObject.object;
                }

                unmanagedObject = (LssWorkShift) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }

            unmanagedObject.realmSet$id(lssWorkShift.realmGet$id());
            unmanagedObject.realmSet$start(lssWorkShift.realmGet$start());
            Person person = lssWorkShift.realmGet$person();
            int nextDepth = currentDepth + 1;
            unmanagedObject.realmSet$person(PersonRealmProxy.createDetachedCopy(person, nextDepth, maxDepth, map));
            unmanagedObject.realmSet$done(lssWorkShift.realmGet$done());
            unmanagedObject.realmSet$stop(lssWorkShift.realmGet$stop());
            unmanagedObject.realmSet$startVerification(lssWorkShift.realmGet$startVerification());
            unmanagedObject.realmSet$stopVerification(lssWorkShift.realmGet$stopVerification());
            // At the depth limit the list is set to null rather than an empty list; e.g. with
            // maxDepth 0 the root copy gets null shifts, and its person is requested at depth 1,
            // past the limit.
            if (currentDepth == maxDepth) {
                unmanagedObject.realmSet$shifts(null);
            } else {
                RealmList managedShifts = lssWorkShift.realmGet$shifts();
                // The new unmanaged list is attached first and then filled, each LssShift copied
                // one level deeper with the same map.
                RealmList<LssShift> unmanagedShifts = new RealmList<>();
                unmanagedObject.realmSet$shifts(unmanagedShifts);
                int index = 0;
                int size = managedShifts.size();

                while (index < size) {
                    unmanagedShifts.add(LssShiftRealmProxy.createDetachedCopy((LssShift) managedShifts.get(index), nextDepth, maxDepth, map));
                    ++index;
                }
            }

            unmanagedObject.realmSet$department(lssWorkShift.realmGet$department());
            unmanagedObject.realmSet$timeChanged(lssWorkShift.realmGet$timeChanged());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    /**
     * Two proxies are equal when they share realm file path, table name and row index, so equality
     * follows the stored row, not the field values.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            LssWorkShiftProxy otherProxy = (LssWorkShiftProxy) other;
            String value = this.proxyState.realm.configuration.canonicalPath;
            String otherValue = otherProxy.proxyState.realm.configuration.canonicalPath;
            if (value != null) {
                if (!value.equals(otherValue)) {
                    return false;
                }
            } else if (otherValue != null) {
                return false;
            }

            value = this.proxyState.row.getTable().getName();
            otherValue = otherProxy.proxyState.row.getTable().getName();
            if (value != null) {
                if (!value.equals(otherValue)) {
                    return false;
                }
            } else if (otherValue != null) {
                return false;
            }

            return this.proxyState.row.getIndex() == otherProxy.proxyState.row.getIndex();
        } else {
            return false;
        }
    }

    /**
     * Combines the same three parts as equals, starting from 17 (17 * 31 = 527) with 31 as the
     * multiplier; the long row index is folded to an int by xoring its high half into its low
     * half. For a null path and table name at row 0 the result is 527 * 31 * 31 = 506447.
     */
    @Override
    public int hashCode() {
        String realmPath = this.proxyState.realm.configuration.canonicalPath;
        String tableName = this.proxyState.row.getTable().getName();
        long rowIndex = this.proxyState.row.getIndex();
        int tableHash = 0;
        int pathHash;
        if (realmPath != null) {
            pathHash = realmPath.hashCode();
        } else {
            pathHash = 0;
        }

        if (tableName != null) {
            tableHash = tableName.hashCode();
        }

        return ((pathHash + 527) * 31 + tableHash) * 31 + (int)(rowIndex ^ rowIndex >>> 32);
    }

    /**
     * Exposes the proxy state so other code can reach this object's realm and row, as copyOrUpdate
     * and the link setters do.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Fills columnInfo and proxyState from the thread-local object context that copyOrUpdate fills
     * just before constructing a proxy; it acts only while proxyState is still null, so a later
     * call changes nothing.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (LssWorkShiftColumnInfo)context.columnInfo;
            this.proxyState = new ProxyState<>(this);
            this.proxyState.realm = context.realm;
            this.proxyState.row = context.row;
            this.proxyState.acceptDefaultValue = context.acceptDefaultValue;
            this.proxyState.excludeFields = context.excludeFields;
        }
    }

    /**
     * Like every getter here, checks that the realm is still valid and then reads the column at
     * the index held in columnInfo.
     */
    @Override
    public String realmGet$department() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.departmentIndex);
    }

    @Override
    public boolean realmGet$done() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.doneIndex);
    }

    @Override
    public String realmGet$id() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.idIndex);
    }

    /**
     * A null link reads as null; otherwise the linked row index is turned into a managed Person
     * from the same realm.
     */
    @Override
    public Person realmGet$person() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNullLink(this.columnInfo.personIndex)) {
            return null;
        } else {
            ProxyState<LssWorkShift> state = this.proxyState;
            return state.realm.get(Person.class, state.row.getLink(this.columnInfo.personIndex), false, Collections.emptyList());
        }
    }

    /**
     * The first call wraps the row's link list in a RealmList and caches it; later calls return
     * that same list, which wraps the stored list rather than copying it.
     */
    @Override
    public RealmList<LssShift> realmGet$shifts() {
        this.proxyState.realm.checkIfValid();
        RealmList<LssShift> cached = this.shiftsCache;
        if (cached != null) {
            return cached;
        } else {
            Class<LssShift> shiftClass = LssShift.class;
            OsList osList = this.proxyState.row.getModelList(this.columnInfo.shiftsIndex);
            this.shiftsCache = new RealmList<>(shiftClass, osList, this.proxyState.realm);
            return this.shiftsCache;
        }
    }

    /**
     * Dates can be absent, so the null check comes before getDate; stop below reads the same way.
     */
    @Override
    public Date realmGet$start() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.isNull(this.columnInfo.startIndex) ? null : this.proxyState.row.getDate(this.columnInfo.startIndex);
    }

    @Override
    public String realmGet$startVerification() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.startVerificationIndex);
    }

    @Override
    public Date realmGet$stop() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.isNull(this.columnInfo.stopIndex) ? null : this.proxyState.row.getDate(this.columnInfo.stopIndex);
    }

    @Override
    public String realmGet$stopVerification() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.stopVerificationIndex);
    }

    @Override
    public boolean realmGet$timeChanged() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.timeChangedIndex);
    }

    /**
     * While under construction, writes are dropped unless acceptDefaultValue is set, and accepted
     * ones go through the table with the default flag true; after construction the realm's
     * validity is checked and the row is written directly. A null value clears the column.
     */
    @Override
    public void realmSet$department(String value) {
        ProxyState<LssWorkShift> state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }

            Row row = state.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.departmentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.departmentIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.departmentIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.departmentIndex, value);
            }
        }
    }

    /**
     * Same two-branch pattern as realmSet$department; done is a required boolean, so there is no
     * null case.
     */
    @Override
    public void realmSet$done(boolean value) {
        ProxyState<LssWorkShift> state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }

            Row row = state.row;
            row.getTable().setBoolean(this.columnInfo.doneIndex, row.getIndex(), value, true);
        } else {
            state.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.doneIndex, value);
        }
    }

    /**
     * id is the primary key: a call during construction is ignored, and any later call throws the
     * exception built by RealmHelpers.createRealmException.
     */
    @Override
    public void realmSet$id(String value) {
        ProxyState<LssWorkShift> state = this.proxyState;
        if (state.underConstruction) {
            return;
        } else {
            throw RealmHelpers.createRealmException(state.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * After construction, null clears the link, and any other Person must pass checkValidObject
     * and is linked by its row index. During construction the call does nothing unless
     * acceptDefaultValue is set and person is not in excludeFields; an unmanaged Person is then
     * copied into the realm first so there is a row to link.
     */
    @Override
    public void realmSet$person(Person value) {
        ProxyState<LssWorkShift> state = this.proxyState;
        if (!state.underConstruction) {
            state.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.nullifyLink(this.columnInfo.personIndex);
            } else {
                this.proxyState.checkValidObject(value);
                this.proxyState.row.setLink(this.columnInfo.personIndex, ((RealmObjectProxy)value).realmGet$proxyState().row.getIndex());
            }
        } else if (state.acceptDefaultValue) {
            if (state.excludeFields.contains("person")) {
                return;
            }

            Person managedPerson;
            if (value != null && !RealmObject.isManaged(value)) {
                managedPerson = ((Realm)this.proxyState.realm).copyToRealm(value);
            } else {
                managedPerson = value;
            }

            state = this.proxyState;
            Row row = state.row;
            if (managedPerson == null) {
                row.nullifyLink(this.columnInfo.personIndex);
            } else {
                state.checkValidObject(managedPerson);
                row.getTable().setLink(this.columnInfo.personIndex, row.getIndex(), ((RealmObjectProxy)managedPerson).realmGet$proxyState().row.getIndex(), true);
            }
        }

    }

    /**
     * During construction with accepted defaults, an unmanaged list is first turned into a list of
     * managed shifts: null or managed elements are kept as they are and unmanaged ones are copied
     * into the realm. The stored link list is then written the same way in both phases, and every
     * element must pass checkValidObject.
     */
    @Override
    public void realmSet$shifts(RealmList<LssShift> value) {
        ProxyState<LssWorkShift> state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }

            if (state.excludeFields.contains("shifts")) {
                return;
            }

            if (value != null && !value.isManaged()) {
                Realm realm = (Realm)this.proxyState.realm;
                RealmList managedShifts = new RealmList();
                Iterator iterator = value.iterator();

                while (iterator.hasNext()) {
                    LssShift shift = (LssShift)iterator.next();
                    if (shift == null || RealmObject.isManaged(shift)) {
                        managedShifts.add(shift);
                    } else {
                        managedShifts.add(realm.copyToRealm(shift));
                    }
                }

                value = managedShifts;
            }
        }

        this.proxyState.realm.checkIfValid();
        OsList osList = this.proxyState.row.getModelList(this.columnInfo.shiftsIndex);
        int index = 0;
        int size;
        // Equal sizes: overwrite the rows in place instead of clearing the list
        if (value != null && value.size() == osList.size()) {
            size = value.size();

            for (index = 0; index < size; ++index) {
                RealmModel shift = (RealmModel)value.get(index);
                this.proxyState.checkValidObject(shift);
                osList.setRow(index, ((RealmObjectProxy)shift).realmGet$proxyState().row.getIndex());
            }
        } else {
            // removeAll runs before the null check, so passing null leaves the stored list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }

            for (size = value.size(); index < size; ++index) {
                RealmModel shift = (RealmModel)value.get(index);
                this.proxyState.checkValidObject(shift);
                osList.addRow(((RealmObjectProxy)shift).realmGet$proxyState().row.getIndex());
            }
        }

    }

    /**
     * Same pattern as realmSet$department, for the nullable start date column.
     */
    @Override
    public void realmSet$start(Date value) {
        ProxyState<LssWorkShift> state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }

            Row row = state.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.startIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(this.columnInfo.startIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.startIndex);
            } else {
                this.proxyState.row.setDate(this.columnInfo.startIndex, value);
            }
        }
    }

    /**
     * Same pattern as realmSet$department, for the nullable startVerification text.
     */
    @Override
    public void realmSet$startVerification(String value) {
        ProxyState<LssWorkShift> state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }

            Row row = state.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.startVerificationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.startVerificationIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.startVerificationIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.startVerificationIndex, value);
            }
        }
    }

    /**
     * Same pattern as realmSet$start, for the nullable stop date column.
     */
    @Override
    public void realmSet$stop(Date value) {
        ProxyState<LssWorkShift> state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }

            Row row = state.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.stopIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(this.columnInfo.stopIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.stopIndex);
            } else {
                this.proxyState.row.setDate(this.columnInfo.stopIndex, value);
            }
        }
    }

    /**
     * Same pattern as realmSet$department, for the nullable stopVerification text.
     */
    @Override
    public void realmSet$stopVerification(String value) {
        ProxyState<LssWorkShift> state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }

            Row row = state.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.stopVerificationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.stopVerificationIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.stopVerificationIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.stopVerificationIndex, value);
            }
        }
    }

    /**
     * Same pattern as realmSet$done, for the required timeChanged boolean.
     */
    @Override
    public void realmSet$timeChanged(boolean value) {
        ProxyState<LssWorkShift> state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }

            Row row = state.row;
            row.getTable().setBoolean(this.columnInfo.timeChangedIndex, row.getIndex(), value, true);
        } else {
            state.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.timeChangedIndex, value);
        }
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid fails; otherwise builds text that starts
     * with "LssWorkShift = proxy[" and ends with "]", taking the fields in schema order and
     * showing absent values as "null".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder builder = RealmHelpers.newBuilderWith("LssWorkShift = proxy[", "{id:");
            String text;
            if (this.realmGet$id() != null) {
                text = this.realmGet$id();
            } else {
                text = "null";
            }

            RealmHelpers.appendFourStrings(builder, text, "}", ",", "{start:");
            Date date = this.realmGet$start();
            Object dateValue;
            if (date != null) {
                dateValue = this.realmGet$start();
            } else {
                dateValue = "null";
            }

            RealmHelpers.appendObjectAndStrings(builder, dateValue, "}", ",", "{person:");
            // The linked person appears only as the word Person and shifts only by its size, so
            // printing never reads into linked objects.
            if (this.realmGet$person() != null) {
                text = "Person";
            } else {
                text = "null";
            }

            RealmHelpers.appendFourStrings(builder, text, "}", ",", "{done:");
            builder.append(this.realmGet$done());
            builder.append("}");
            builder.append(",");
            builder.append("{stop:");
            date = this.realmGet$stop();
            if (date != null) {
                dateValue = this.realmGet$stop();
            } else {
                dateValue = "null";
            }

            RealmHelpers.appendObjectAndStrings(builder, dateValue, "}", ",", "{startVerification:");
            if (this.realmGet$startVerification() != null) {
                text = this.realmGet$startVerification();
            } else {
                text = "null";
            }

            RealmHelpers.appendFourStrings(builder, text, "}", ",", "{stopVerification:");
            if (this.realmGet$stopVerification() != null) {
                text = this.realmGet$stopVerification();
            } else {
                text = "null";
            }

            RealmHelpers.appendFourStrings(builder, text, "}", ",", "{shifts:");
            builder.append("RealmList<LssShift>[");
            builder.append(this.realmGet$shifts().size());
            builder.append("]");
            builder.append("}");
            builder.append(",");
            builder.append("{department:");
            if (this.realmGet$department() != null) {
                text = this.realmGet$department();
            } else {
                text = "null";
            }

            RealmHelpers.appendFourStrings(builder, text, "}", ",", "{timeChanged:");
            builder.append(this.realmGet$timeChanged());
            builder.append("}");
            builder.append("]");
            return builder.toString();
        }
    }

    /**
     * Schema class name, the same "LssWorkShift" used when building objectSchemaInfo and when
     * looking up column indices.
     */
    public static String getClassName() {
        return "LssWorkShift";
    }

    /**
     * Holds the column index of each of the ten fields, resolved by name from the schema so that
     * getters and setters never rely on fixed positions.
     */
    public static final class LssWorkShiftColumnInfo extends ColumnInfo {
        public long idIndex;
        public long startIndex;
        public long personIndex;
        public long doneIndex;
        public long stopIndex;
        public long startVerificationIndex;
        public long stopVerificationIndex;
        public long shiftsIndex;
        public long departmentIndex;
        public long timeChangedIndex;

        public LssWorkShiftColumnInfo(OsSchemaInfo schemaInfo) {
            // super(10) sizes the details for ten columns; each addColumnDetails call returns the
            // index for that name in the LssWorkShift schema.
            super(10);
            OsObjectSchemaInfo objectInfo = schemaInfo.getObjectSchemaInfo("LssWorkShift");
            this.idIndex = this.addColumnDetails("id", objectInfo);
            this.startIndex = this.addColumnDetails("start", objectInfo);
            this.personIndex = this.addColumnDetails("person", objectInfo);
            this.doneIndex = this.addColumnDetails("done", objectInfo);
            this.stopIndex = this.addColumnDetails("stop", objectInfo);
            this.startVerificationIndex = this.addColumnDetails("startVerification", objectInfo);
            this.stopVerificationIndex = this.addColumnDetails("stopVerification", objectInfo);
            this.shiftsIndex = this.addColumnDetails("shifts", objectInfo);
            this.departmentIndex = this.addColumnDetails("department", objectInfo);
            this.timeChangedIndex = this.addColumnDetails("timeChanged", objectInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class takes the shared details from
         * source, then copy(source, this) takes the ten indices.
         */
        LssWorkShiftColumnInfo(ColumnInfo source, boolean mutable) {
            super(source, mutable);
            this.copy(source, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LssWorkShiftColumnInfo(this, mutable);
        }

        /**
         * Copies all ten indices; both arguments must be LssWorkShiftColumnInfo instances or the
         * casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo source, ColumnInfo target) {
            LssWorkShiftColumnInfo sourceInfo = (LssWorkShiftColumnInfo) source;
            LssWorkShiftColumnInfo targetInfo = (LssWorkShiftColumnInfo) target;
            targetInfo.idIndex = sourceInfo.idIndex;
            targetInfo.startIndex = sourceInfo.startIndex;
            targetInfo.personIndex = sourceInfo.personIndex;
            targetInfo.doneIndex = sourceInfo.doneIndex;
            targetInfo.stopIndex = sourceInfo.stopIndex;
            targetInfo.startVerificationIndex = sourceInfo.startVerificationIndex;
            targetInfo.stopVerificationIndex = sourceInfo.stopVerificationIndex;
            targetInfo.shiftsIndex = sourceInfo.shiftsIndex;
            targetInfo.departmentIndex = sourceInfo.departmentIndex;
            targetInfo.timeChangedIndex = sourceInfo.timeChangedIndex;
        }
    }
}
