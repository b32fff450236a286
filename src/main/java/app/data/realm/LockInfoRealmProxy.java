/*
 * Backs the LockInfo model with a row in a Realm table, so each getter and setter reads or writes
 * a column of that row instead of a Java field. The static schema info declares the eighteen
 * persisted properties and the column types the realm must have. LockInfoColumnInfo resolves each
 * property name to a column index, and realm$injectObjectContext copies the realm, row and column
 * info from the shared object context into proxyState before any accessor is used. Every setter
 * has two branches: one while the object is still under construction, which honors
 * acceptDefaultValue and excludeFields, and one for a finished managed object. copyOrUpdate writes
 * an object graph into a realm, matching existing rows by the DeviceAddress primary key, and
 * createDetachedCopy builds unmanaged copies back out of the realm down to a depth limit.
 */
package app.data.realm;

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
import java.util.List;
import java.util.Map;

import se.dravavia.utforarapp.data.models.Department;
import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.TBDN;
import helper.RealmHelpers;

/**
 * The Proxy class for the model class {@link LockInfo},
 * <p>which redirects the field getter/setter to the Realm's internal storage.
 */
public class LockInfoRealmProxy extends LockInfo implements RealmObjectProxy, LockInfoRealmModel {
    /**
     * Built once when the class loads; it is the table layout this model expects, and it must stay
     * in step with LockInfoColumnInfo and the field-name list below.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is sized for 18 persisted properties and 0 computed ones, so adding or
        // removing a column means changing this count, the super(18) in LockInfoColumnInfo, its
        // index fields and its copy method together.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LockInfo", 18, 0);
        // The three flags are primary key, indexed and required, so DeviceAddress is the indexed
        // primary key and may be null, which is why copyOrUpdate searches for it with
        // findFirstNull when the key is null.
        builder.addPersistedProperty("DeviceAddress", RealmFieldType.STRING, true, true, false);
        // Required string: both branches of realmSet$SerialNumber reject null with
        // IllegalArgumentException rather than store it.
        builder.addPersistedProperty("SerialNumber", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("DeviceName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("DeviceType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("Description", RealmFieldType.STRING, false, false, true);
        // Not required, so realmSet$Location stores null with setNull instead of throwing; the
        // same holds for BattStatus and the two firmware-version strings.
        builder.addPersistedProperty("Location", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("BattStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("BattLevel", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("BattLowLevel", RealmFieldType.INTEGER, false, false, true);
        // A single optional link to the TBDN table; an empty link reads back as null through
        // realmGet$TBDN.
        builder.addPersistedLinkProperty("TBDN", RealmFieldType.OBJECT, "TBDN");
        builder.addPersistedProperty("InstallationType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("InstalledFirmwareVersion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("RecommendedFirmwareVersion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("HoldTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("onGoingInstallation", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("productId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("department", RealmFieldType.OBJECT, "Department");
        // A list of links to Person rows, read through an OsList; it is never null when read from
        // a managed object, only empty.
        builder.addPersistedLinkProperty("persons", RealmFieldType.LIST, "Person");
        return builder.build();
    }

    /**
     * Column indices for the realm this object belongs to, set by realm$injectObjectContext; every
     * accessor looks its column up here.
     */
    public LockInfoColumnInfo columnInfo;
    /**
     * Holds the realm, row and construction flags; it is null until realm$injectObjectContext
     * runs, and every accessor dereferences it.
     */
    public ProxyState<LockInfo> proxyState;
    /**
     * Lazily created wrapper for the persons link list, kept so repeated reads return the same
     * RealmList instance.
     */
    public RealmList<Person> personsList;

    /**
     * Maps each LockInfo property to the column index of the open realm, so accessors index the
     * row directly instead of searching by name on every call.
     */
    public static final class LockInfoColumnInfo extends ColumnInfo {
        public long deviceAddressIndex;
        public long serialNumberIndex;
        public long deviceNameIndex;
        public long deviceTypeIndex;
        public long descriptionIndex;
        public long locationIndex;
        public long battStatusIndex;
        public long battLevelIndex;
        public long battLowLevelIndex;
        public long tbdnIndex;
        public long installationTypeIndex;
        public long installedFirmwareVersionIndex;
        public long recommendedFirmwareVersionIndex;
        public long holdTimeIndex;
        public long onGoingInstallationIndex;
        public long productIdIndex;
        public long departmentIndex;
        public long personsIndex;

        public LockInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity 18 matches the number of addColumnDetails calls below; each call looks the
            // property up by name in the LockInfo object schema.
            super(18);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LockInfo");
            this.deviceAddressIndex = addColumnDetails("DeviceAddress", objectSchemaInfo);
            this.serialNumberIndex = addColumnDetails("SerialNumber", objectSchemaInfo);
            this.deviceNameIndex = addColumnDetails("DeviceName", objectSchemaInfo);
            this.deviceTypeIndex = addColumnDetails("DeviceType", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("Description", objectSchemaInfo);
            this.locationIndex = addColumnDetails("Location", objectSchemaInfo);
            this.battStatusIndex = addColumnDetails("BattStatus", objectSchemaInfo);
            this.battLevelIndex = addColumnDetails("BattLevel", objectSchemaInfo);
            this.battLowLevelIndex = addColumnDetails("BattLowLevel", objectSchemaInfo);
            this.tbdnIndex = addColumnDetails("TBDN", objectSchemaInfo);
            this.installationTypeIndex = addColumnDetails("InstallationType", objectSchemaInfo);
            this.installedFirmwareVersionIndex = addColumnDetails("InstalledFirmwareVersion", objectSchemaInfo);
            this.recommendedFirmwareVersionIndex = addColumnDetails("RecommendedFirmwareVersion", objectSchemaInfo);
            this.holdTimeIndex = addColumnDetails("HoldTime", objectSchemaInfo);
            this.onGoingInstallationIndex = addColumnDetails("onGoingInstallation", objectSchemaInfo);
            this.productIdIndex = addColumnDetails("productId", objectSchemaInfo);
            this.departmentIndex = addColumnDetails("department", objectSchemaInfo);
            this.personsIndex = addColumnDetails("persons", objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the one in src; both arguments must be
         * LockInfoColumnInfo instances or the casts throw ClassCastException, and a new column
         * needs its own line here.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst){
            final LockInfoColumnInfo src = (LockInfoColumnInfo) rawSrc;
            final LockInfoColumnInfo dst = (LockInfoColumnInfo) rawDst;
            dst.deviceAddressIndex = src.deviceAddressIndex;
            dst.serialNumberIndex = src.serialNumberIndex;
            dst.deviceNameIndex = src.deviceNameIndex;
            dst.deviceTypeIndex = src.deviceTypeIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.locationIndex = src.locationIndex;
            dst.battStatusIndex = src.battStatusIndex;
            dst.battLevelIndex = src.battLevelIndex;
            dst.battLowLevelIndex = src.battLowLevelIndex;
            dst.tbdnIndex = src.tbdnIndex;
            dst.installationTypeIndex = src.installationTypeIndex;
            dst.installedFirmwareVersionIndex = src.installedFirmwareVersionIndex;
            dst.recommendedFirmwareVersionIndex = src.recommendedFirmwareVersionIndex;
            dst.holdTimeIndex = src.holdTimeIndex;
            dst.onGoingInstallationIndex = src.onGoingInstallationIndex;
            dst.productIdIndex = src.productIdIndex;
            dst.departmentIndex = src.departmentIndex;
            dst.personsIndex = src.personsIndex;
        }
    }

    static {
        // The names here follow the same order as the properties declared in
        // createExpectedObjectSchemaInfo, from DeviceAddress through persons, eighteen in all.
        ArrayList<String> fieldNames = RealmHelpers.arrayListOfFour(18
                , "DeviceAddress", "SerialNumber", "DeviceName", "DeviceType");
        RealmHelpers.addFourStrings(fieldNames, "Description", "Location", "BattStatus", "BattLevel");
        RealmHelpers.addFourStrings(fieldNames, "BattLowLevel", "TBDN", "InstallationType", "InstalledFirmwareVersion");
        RealmHelpers.addFourStrings(fieldNames, "RecommendedFirmwareVersion", "HoldTime", "onGoingInstallation", "productId");
        fieldNames.add("department");
        fieldNames.add("persons");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marks construction as done; from here each setter takes its managed branch, checking the
     * realm and writing straight to the row, and proxyState must already be set when this runs.
     */
    public LockInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the context a caller such as copyOrUpdate filled in just before constructing the
     * proxy. The early return keeps the first injected state if this runs more than once, so a
     * later context cannot re-point an existing proxy at another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (LockInfoColumnInfo) objectContext.columnInfo;
        this.proxyState = new ProxyState<>(this);
        proxyState.realm = objectContext.realm;
        proxyState.row = objectContext.row;
        // acceptDefaultValue decides whether setter calls made during construction reach the row;
        // copyOrUpdate passes false, so such calls are dropped.
        proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        proxyState.excludeFields = objectContext.excludeFields;
    }

    @Override
    public String realmGet$DeviceAddress() {
        // Throws if the realm can no longer be used from here, before the row is touched; every
        // getter starts with this check.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.deviceAddressIndex);
    }

    /**
     * During construction the call is silently ignored, because the key value is supplied when the
     * row is created, as copyOrUpdate does through createObjectInternal; on a finished object any
     * call throws, even with the current value.
     */
    @Override
    public void realmSet$DeviceAddress(String value) {
        if (proxyState.underConstruction) {
            // Primary Key
            return;
        }
        throw RealmHelpers.createRealmException(proxyState.realm, "Primary key field 'DeviceAddress' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$SerialNumber() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.serialNumberIndex);
    }

    /**
     * While under construction the value is dropped unless acceptDefaultValue is set; if kept, it
     * is written through the table with the trailing flag marking it as a default value. After
     * construction the realm is checked first, then the row is updated. Null is refused in both
     * branches because the column is required.
     */
    @Override
    public void realmSet$SerialNumber(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'SerialNumber' to null.");
            }
            // Writes through the table with the row's index rather than through the row, so the
            // write can carry the default-value flag.
            row.getTable().setString(columnInfo.serialNumberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'SerialNumber' to null.");
        }
        proxyState.row.setString(columnInfo.serialNumberIndex, value);
    }

    @Override
    public String realmGet$DeviceName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.deviceNameIndex);
    }

    /**
     * Same two-branch pattern as realmSet$SerialNumber; DeviceName is also required, so null
     * throws whether or not the object is still being built.
     */
    @Override
    public void realmSet$DeviceName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'DeviceName' to null.");
            }
            row.getTable().setString(columnInfo.deviceNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'DeviceName' to null.");
        }
        proxyState.row.setString(columnInfo.deviceNameIndex, value);
    }

    @Override
    public int realmGet$DeviceType() {
        proxyState.realm.checkIfValid();
        // Stored as a long and narrowed to int on read; a stored value above int range keeps only
        // its low 32 bits, so 4294967297 would read back as 1.
        return (int) proxyState.row.getLong(columnInfo.deviceTypeIndex);
    }

    /**
     * Primitive setter, so there is no null case: the value is widened to long and written, with
     * the same construction-time rule as the string setters.
     */
    @Override
    public void realmSet$DeviceType(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.deviceTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.deviceTypeIndex, value);
    }

    @Override
    public String realmGet$Description() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.descriptionIndex);
    }

    /**
     * Description is required, so null throws here just as in the SerialNumber and DeviceName
     * setters.
     */
    @Override
    public void realmSet$Description(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Description' to null.");
            }
            row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'Description' to null.");
        }
        proxyState.row.setString(columnInfo.descriptionIndex, value);
    }

    @Override
    public String realmGet$Location() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.locationIndex);
    }

    /**
     * Nullable string: null clears the column with setNull in both branches instead of throwing,
     * and a non-null value is written as usual.
     */
    @Override
    public void realmSet$Location(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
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

    @Override
    public String realmGet$BattStatus() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.battStatusIndex);
    }

    /**
     * Same nullable pattern as realmSet$Location; null is stored as null, not as an empty string.
     */
    @Override
    public void realmSet$BattStatus(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.battStatusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.battStatusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.battStatusIndex);
            return;
        }
        proxyState.row.setString(columnInfo.battStatusIndex, value);
    }

    @Override
    public int realmGet$BattLevel() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.battLevelIndex);
    }

    /**
     * Integer column with the usual two branches; under construction the write is dropped when
     * acceptDefaultValue is false.
     */
    @Override
    public void realmSet$BattLevel(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.battLevelIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.battLevelIndex, value);
    }

    @Override
    public int realmGet$BattLowLevel() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.battLowLevelIndex);
    }

    /**
     * Same pattern as realmSet$BattLevel, writing the BattLowLevel column.
     */
    @Override
    public void realmSet$BattLowLevel(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.battLowLevelIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.battLowLevelIndex, value);
    }

    /**
     * Returns null when the link is empty; otherwise realm.get builds a managed TBDN for the
     * linked row index, with no excluded fields.
     */
    @Override
    public TBDN realmGet$TBDN() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.tbdnIndex)) {
            return null;
        }
        return proxyState.realm.get(TBDN.class, proxyState.row.getLink(columnInfo.tbdnIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction the call is skipped when acceptDefaultValue is false or when "TBDN" is
     * in excludeFields. An unmanaged value is first copied into this realm, so the link can point
     * at a real row. checkValidObject then makes sure the value can be linked from this object's
     * realm before its row index is stored.
     */
    @Override
    public void realmSet$TBDN(TBDN value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final List<String> excludeFields = proxyState.excludeFields;
            if (excludeFields.contains("TBDN")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                // The cast requires proxyState.realm to be a Realm instance; copyToRealm returns
                // the managed copy, which replaces value for the rest of the method.
                value = ((Realm) proxyState.realm).copyToRealm(value);
            }

            final Row row = proxyState.row;
            if (value == null) {
                // Null clears the link rather than deleting the TBDN row it pointed to.
                row.nullifyLink(columnInfo.tbdnIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.tbdnIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
            }
            return;
        }

        // On a finished object an unmanaged value is not copied; it goes straight to
        // checkValidObject, which decides whether it can be linked.
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.tbdnIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.row.setLink(columnInfo.tbdnIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
        }
    }

    @Override
    public int realmGet$InstallationType() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.installationTypeIndex);
    }

    /**
     * Same integer pattern, for the InstallationType column.
     */
    @Override
    public void realmSet$InstallationType(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.installationTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.installationTypeIndex, value);
    }

    @Override
    public String realmGet$InstalledFirmwareVersion() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.installedFirmwareVersionIndex);
    }

    /**
     * Nullable like Location: null becomes setNull in either branch.
     */
    @Override
    public void realmSet$InstalledFirmwareVersion(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.installedFirmwareVersionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.installedFirmwareVersionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.installedFirmwareVersionIndex);
            return;
        }
        proxyState.row.setString(columnInfo.installedFirmwareVersionIndex, value);
    }

    @Override
    public String realmGet$RecommendedFirmwareVersion() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.recommendedFirmwareVersionIndex);
    }

    /**
     * Same nullable-string pattern, for the RecommendedFirmwareVersion column.
     */
    @Override
    public void realmSet$RecommendedFirmwareVersion(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.recommendedFirmwareVersionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.recommendedFirmwareVersionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.recommendedFirmwareVersionIndex);
            return;
        }
        proxyState.row.setString(columnInfo.recommendedFirmwareVersionIndex, value);
    }

    @Override
    public int realmGet$HoldTime() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.holdTimeIndex);
    }

    /**
     * Same integer pattern, for the HoldTime column.
     */
    @Override
    public void realmSet$HoldTime(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.holdTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.holdTimeIndex, value);
    }

    @Override
    public boolean realmGet$onGoingInstallation() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.onGoingInstallationIndex);
    }

    /**
     * Boolean column; the construction branch writes through the table with the default-value
     * flag, as the integer setters do.
     */
    @Override
    public void realmSet$onGoingInstallation(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.onGoingInstallationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.onGoingInstallationIndex, value);
    }

    @Override
    public int realmGet$productId() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.productIdIndex);
    }

    /**
     * Same integer pattern, for the productId column.
     */
    @Override
    public void realmSet$productId(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.productIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.productIdIndex, value);
    }

    /**
     * Works like realmGet$TBDN: an empty link yields null, otherwise a managed Department is built
     * for the linked row.
     */
    @Override
    public Department realmGet$department() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.departmentIndex)) {
            return null;
        }
        return proxyState.realm.get(Department.class, proxyState.row.getLink(columnInfo.departmentIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same steps as realmSet$TBDN: skipped under construction when defaults are refused or
     * "department" is excluded, unmanaged values copied in first, and null clears only the link.
     */
    @Override
    public void realmSet$department(Department value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final List<String> excludeFields = proxyState.excludeFields;
            if (excludeFields.contains("department")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.realm).copyToRealm(value);
            }

            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.departmentIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.departmentIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.departmentIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.row.setLink(columnInfo.departmentIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
        }
    }

    /**
     * The first call wraps the row's link list in a RealmList and caches it; later calls return
     * that same instance, which stays a live view of the stored list.
     */
    @Override
    public RealmList<Person> realmGet$persons() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (personsList != null) {
            return personsList;
        } else {
            OsList osList = proxyState.row.getModelList(columnInfo.personsIndex);
            personsList = new RealmList<>(Person.class, osList, proxyState.realm);
            return personsList;
        }
    }

    /**
     * Under construction the call is skipped when defaults are refused or "persons" is excluded.
     * An unmanaged list is rebuilt with null items and managed items kept as they are, and every
     * other item copied into this realm. Unlike the scalar setters, this branch does not return,
     * so the prepared list is written by the code that follows.
     */
    @Override
    public void realmSet$persons(RealmList<Person> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final List<String> excludeFields = proxyState.excludeFields;
            if (excludeFields.contains("persons")) {
                return;
            }

            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList<Person> original = value;
                value = new RealmList<>();
                for (Person item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.personsIndex);
        // When the sizes match, each slot is overwritten in place; for example 3 new items over 3
        // stored ones gives setRow for indices 0, 1 and 2. Otherwise the stored list is emptied
        // and refilled, so 3 new items over 5 stored ones leaves 3. A null value just empties the
        // list.
        if (value != null && value.size() == osList.size()) {
            // Same length: replace each element in place.
            for (int i = 0, objects = value.size(); i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Every item must pass checkValidObject, and its row index is what the link list
                // stores, so an unmanaged item on a finished object is not copied here.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0, objects = value.size(); i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex());
            }
        }
    }

    /**
     * Copies {@code object} into {@code realm}. When {@code update} is set and a row with the same primary key
     * exists, that row is updated instead; otherwise a new object is created.
     */
    public static LockInfo copyOrUpdate(Realm realm, LockInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already managed by a realm on another thread is refused. One managed by a
        // realm with the same path is returned as it is, with nothing copied. A managed object
        // from a different realm file on this thread falls through and is copied.
        if (object instanceof RealmObjectProxy) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart across the whole graph, so
        // an object reached twice, or through a cycle, is written once and later links reuse that
        // row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LockInfo) cachedRealmObject;
        }

        LockInfo realmObject = null;
        boolean canUpdate = update;
        // Update mode looks up an existing row by primary key; the key column allows null, so a
        // null key is matched with findFirstNull rather than findFirstString.
        if (canUpdate) {
            Table table = realm.schema.getTable(LockInfo.class);
            final RealmSchema schema = realm.schema;
            schema.a();
            long pkColumnIndex = ((LockInfoColumnInfo) schema.columnIndices.getColumnInfo(LockInfo.class)).deviceAddressIndex;
            String primaryKeyValue = object.realmGet$DeviceAddress();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
            }
            // No row with this key exists, so the code falls through to the create path even
            // though update was requested.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    schema.a();
                    ColumnInfo columnInfo = schema.columnIndices.getColumnInfo(LockInfo.class);
                    List<String> excludeFields = Collections.emptyList();
                    // The proxy constructor reads this context through realm$injectObjectContext,
                    // so it must be filled before the new LockInfoRealmProxy is constructed;
                    // acceptDefaultValue false drops construction-time setter calls.
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmObject = new LockInfoRealmProxy();
                    // Cached before any field is copied, so a link from the graph back to this
                    // object resolves to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally so a failed construction cannot leave this row in the
                    // context for the next object built on the thread.
                    objectContext.clear();
                }
            }
        }

        // Every field except the DeviceAddress primary key is overwritten from the source. Linked
        // objects reuse a cached copy when one exists, and otherwise go through their own
        // copyOrUpdate with update true, since this branch runs only in update mode.
        if (canUpdate) {
            realmObject.realmSet$SerialNumber(object.realmGet$SerialNumber());
            realmObject.realmSet$DeviceName(object.realmGet$DeviceName());
            realmObject.realmSet$DeviceType(object.realmGet$DeviceType());
            realmObject.realmSet$Description(object.realmGet$Description());
            realmObject.realmSet$Location(object.realmGet$Location());
            realmObject.realmSet$BattStatus(object.realmGet$BattStatus());
            realmObject.realmSet$BattLevel(object.realmGet$BattLevel());
            realmObject.realmSet$BattLowLevel(object.realmGet$BattLowLevel());

            TBDN tBDNObj = object.realmGet$TBDN();
            if (tBDNObj == null) {
                realmObject.realmSet$TBDN(null);
            } else {
                TBDN cachetBDN = (TBDN) cache.get(tBDNObj);
                if (cachetBDN != null) {
                    realmObject.realmSet$TBDN(cachetBDN);
                } else {
                    realmObject.realmSet$TBDN(TbdnRealmProxy.copyOrUpdate(realm, tBDNObj, true, cache));
                }
            }

            realmObject.realmSet$InstallationType(object.realmGet$InstallationType());
            realmObject.realmSet$InstalledFirmwareVersion(object.realmGet$InstalledFirmwareVersion());
            realmObject.realmSet$RecommendedFirmwareVersion(object.realmGet$RecommendedFirmwareVersion());
            realmObject.realmSet$HoldTime(object.realmGet$HoldTime());
            realmObject.realmSet$onGoingInstallation(object.realmGet$onGoingInstallation());
            realmObject.realmSet$productId(object.realmGet$productId());

            Department departmentObj = object.realmGet$department();
            if (departmentObj == null) {
                realmObject.realmSet$department(null);
            } else {
                Department cachedepartment = (Department) cache.get(departmentObj);
                if (cachedepartment != null) {
                    realmObject.realmSet$department(cachedepartment);
                } else {
                    realmObject.realmSet$department(DepartmentRealmProxy.copyOrUpdate(realm, departmentObj, true, cache));
                }
            }

            // The source list replaces the stored one: same size means slot-by-slot set, otherwise
            // clear and re-add. A null source list fails the size test and only clears, so in
            // update mode null empties the stored persons.
            RealmList<Person> personsList = object.realmGet$persons();
            RealmList<Person> personsRealmList = realmObject.realmGet$persons();
            if (personsList != null && personsList.size() == personsRealmList.size()) {
                // Same length: replace each element in place.
                int objects = personsList.size();
                for (int i = 0; i < objects; i++) {
                    Person personsItem = personsList.get(i);
                    Person cachepersons = (Person) cache.get(personsItem);
                    if (cachepersons != null) {
                        personsRealmList.set(i, cachepersons);
                    } else {
                        personsRealmList.set(i, PersonRealmProxy.copyOrUpdate(realm, personsItem, true, cache));
                    }
                }
            } else {
                personsRealmList.clear();
                if (personsList != null) {
                    for (int i = 0; i < personsList.size(); i++) {
                        Person personsItem = personsList.get(i);
                        Person cachepersons = (Person) cache.get(personsItem);
                        if (cachepersons != null) {
                            personsRealmList.add(cachepersons);
                        } else {
                            personsRealmList.add(PersonRealmProxy.copyOrUpdate(realm, personsItem, true, cache));
                        }
                    }
                }
            }
        } else {
            // Create path; the cache is checked again, and a hit is returned unchanged without
            // copying any fields onto it.
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (LockInfo) cachedCopy;
            } else {
                // The row is created with the source's primary key value, refusing defaults and
                // excluding no fields, and cached at once so links back to this object find it.
                realmObject = realm.createObjectInternal(LockInfo.class, object.realmGet$DeviceAddress(), false, Collections.<String>emptyList());
                cache.put(object, (RealmObjectProxy) realmObject);

                realmObject.realmSet$SerialNumber(object.realmGet$SerialNumber());
                realmObject.realmSet$DeviceName(object.realmGet$DeviceName());
                realmObject.realmSet$DeviceType(object.realmGet$DeviceType());
                realmObject.realmSet$Description(object.realmGet$Description());
                realmObject.realmSet$Location(object.realmGet$Location());
                realmObject.realmSet$BattStatus(object.realmGet$BattStatus());
                realmObject.realmSet$BattLevel(object.realmGet$BattLevel());
                realmObject.realmSet$BattLowLevel(object.realmGet$BattLowLevel());

                TBDN tBDNObj = object.realmGet$TBDN();
                if (tBDNObj == null) {
                    realmObject.realmSet$TBDN(null);
                } else {
                    TBDN cachetBDN = (TBDN) cache.get(tBDNObj);
                    if (cachetBDN != null) {
                        realmObject.realmSet$TBDN(cachetBDN);
                    } else {
                        // Linked objects in the create path pass on the caller's update flag, so
                        // an existing TBDN row with the same key is updated only when update was
                        // requested.
                        realmObject.realmSet$TBDN(TbdnRealmProxy.copyOrUpdate(realm, tBDNObj, update, cache));
                    }
                }

                realmObject.realmSet$InstallationType(object.realmGet$InstallationType());
                realmObject.realmSet$InstalledFirmwareVersion(object.realmGet$InstalledFirmwareVersion());
                realmObject.realmSet$RecommendedFirmwareVersion(object.realmGet$RecommendedFirmwareVersion());
                realmObject.realmSet$HoldTime(object.realmGet$HoldTime());
                realmObject.realmSet$onGoingInstallation(object.realmGet$onGoingInstallation());
                realmObject.realmSet$productId(object.realmGet$productId());

                Department departmentObj = object.realmGet$department();
                if (departmentObj == null) {
                    realmObject.realmSet$department(null);
                } else {
                    Department cachedepartment = (Department) cache.get(departmentObj);
                    if (cachedepartment != null) {
                        realmObject.realmSet$department(cachedepartment);
                    } else {
                        realmObject.realmSet$department(DepartmentRealmProxy.copyOrUpdate(realm, departmentObj, update, cache));
                    }
                }

                RealmList<Person> personsList = object.realmGet$persons();
                // A null source list leaves the new row's persons list as created; otherwise it is
                // cleared and each item added, reusing cached copies first.
                if (personsList != null) {
                    RealmList<Person> personsRealmList = realmObject.realmGet$persons();
                    personsRealmList.clear();
                    for (int i = 0; i < personsList.size(); i++) {
                        Person personsItem = personsList.get(i);
                        Person cachepersons = (Person) cache.get(personsItem);
                        if (cachepersons != null) {
                            personsRealmList.add(cachepersons);
                        } else {
                            personsRealmList.add(PersonRealmProxy.copyOrUpdate(realm, personsItem, update, cache));
                        }
                    }
                }
            }
        }

        return realmObject;
    }

    /**
     * Builds the column info for this model from the realm's schema; the LockInfo object schema
     * must be present in schemaInfo.
     */
    public static LockInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LockInfoColumnInfo(schemaInfo);
    }

    /**
     * Returns null for a null input or once currentDepth passes maxDepth. The cache holds each
     * managed object's unmanaged copy and the smallest depth at which it was filled. For example,
     * an object first met at depth 2 and later at depth 1 is refilled and its minDepth set to 1,
     * letting its links go one level deeper; met again at depth 3 it is returned as already
     * filled.
     */
    public static LockInfo createDetachedCopy(LockInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LockInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LockInfo();
            // A new unmanaged entry is created, no matter at what depth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (LockInfo) cachedObject.object;
            }
            unmanagedObject = (LockInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        // The primary key is copied like any other field, since the target is a plain unmanaged
        // LockInfo.
        unmanagedObject.realmSet$DeviceAddress(realmObject.realmGet$DeviceAddress());
        unmanagedObject.realmSet$SerialNumber(realmObject.realmGet$SerialNumber());
        unmanagedObject.realmSet$DeviceName(realmObject.realmGet$DeviceName());
        unmanagedObject.realmSet$DeviceType(realmObject.realmGet$DeviceType());
        unmanagedObject.realmSet$Description(realmObject.realmGet$Description());
        unmanagedObject.realmSet$Location(realmObject.realmGet$Location());
        unmanagedObject.realmSet$BattStatus(realmObject.realmGet$BattStatus());
        unmanagedObject.realmSet$BattLevel(realmObject.realmGet$BattLevel());
        unmanagedObject.realmSet$BattLowLevel(realmObject.realmGet$BattLowLevel());

        // Deep copy of TBDN
        unmanagedObject.realmSet$TBDN(TbdnRealmProxy.createDetachedCopy(realmObject.realmGet$TBDN(), currentDepth + 1, maxDepth, cache));

        unmanagedObject.realmSet$InstallationType(realmObject.realmGet$InstallationType());
        unmanagedObject.realmSet$InstalledFirmwareVersion(realmObject.realmGet$InstalledFirmwareVersion());
        unmanagedObject.realmSet$RecommendedFirmwareVersion(realmObject.realmGet$RecommendedFirmwareVersion());
        unmanagedObject.realmSet$HoldTime(realmObject.realmGet$HoldTime());
        unmanagedObject.realmSet$onGoingInstallation(realmObject.realmGet$onGoingInstallation());
        unmanagedObject.realmSet$productId(realmObject.realmGet$productId());

        // Deep copy of department
        unmanagedObject.realmSet$department(DepartmentRealmProxy.createDetachedCopy(realmObject.realmGet$department(), currentDepth + 1, maxDepth, cache));

        // Deep copy of persons
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$persons(null);
        } else {
            RealmList<Person> managedpersonsList = realmObject.realmGet$persons();
            RealmList<Person> unmanagedpersonsList = new RealmList<Person>();
            // The empty list is attached before it is filled, and each item is copied at nextDepth
            // with the same cache, so shared Person objects become one unmanaged instance.
            unmanagedObject.realmSet$persons(unmanagedpersonsList);
            int nextDepth = currentDepth + 1;
            int size = managedpersonsList.size();
            for (int i = 0; i < size; i++) {
                Person item = PersonRealmProxy.createDetachedCopy(managedpersonsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpersonsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * An invalid object prints "Invalid object" without touching its row. Otherwise each field is
     * written as {Name:value} with a comma between fields; linked objects show only their type
     * name or null, and persons shows its size, for example RealmList<Person>[3].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = RealmHelpers.newBuilderWith("LockInfo = proxy[", "{DeviceAddress:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$DeviceAddress() != null ? realmGet$DeviceAddress() : "null", "}", ",", "{SerialNumber:");
        stringBuilder.append(realmGet$SerialNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DeviceName:");
        stringBuilder.append(realmGet$DeviceName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DeviceType:");
        stringBuilder.append(realmGet$DeviceType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Description:");
        stringBuilder.append(realmGet$Description());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Location:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$Location() != null ? realmGet$Location() : "null", "}", ",", "{BattStatus:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$BattStatus() != null ? realmGet$BattStatus() : "null", "}", ",", "{BattLevel:");
        stringBuilder.append(realmGet$BattLevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BattLowLevel:");
        stringBuilder.append(realmGet$BattLowLevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TBDN:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$TBDN() != null ? "TBDN" : "null", "}", ",", "{InstallationType:");
        stringBuilder.append(realmGet$InstallationType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{InstalledFirmwareVersion:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$InstalledFirmwareVersion() != null ? realmGet$InstalledFirmwareVersion() : "null", "}", ",", "{RecommendedFirmwareVersion:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$RecommendedFirmwareVersion() != null ? realmGet$RecommendedFirmwareVersion() : "null", "}", ",", "{HoldTime:");
        stringBuilder.append(realmGet$HoldTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onGoingInstallation:");
        stringBuilder.append(realmGet$onGoingInstallation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productId:");
        stringBuilder.append(realmGet$productId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{department:");
        RealmHelpers.appendFourStrings(stringBuilder, realmGet$department() != null ? "Department" : "null", "}", ",", "{persons:");
        stringBuilder.append("RealmList<Person>[").append(realmGet$persons().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from the realm path, a name string taken from the row's table and the row
     * index, so two proxies over the same row of the same realm file hash alike, matching equals;
     * field values play no part. The long index is folded into an int by xoring its high and low
     * halves, so index 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another LockInfoRealmProxy can be equal; a plain unmanaged LockInfo never equals a
        // proxy, even with identical fields.
        if (o == null || LockInfoRealmProxy.class != o.getClass()) return false;

        LockInfoRealmProxy aLockInfo = (LockInfoRealmProxy)o;

        // Equality is row identity: same realm path, same table name string and same row index.
        // Two proxies over different rows with equal field values are unequal.
        String path = proxyState.realm.getPath();
        String otherPath = aLockInfo.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().k();
        String otherTableName = aLockInfo.proxyState.row.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getIndex() != aLockInfo.proxyState.row.getIndex()) {
            return false;
        }

        return true;
    }

    /**
     * The model name used by this proxy; it matches the "LockInfo" table name given to the schema
     * builder.
     */
    public static String getSimpleClassName() {
        return "LockInfo";
    }
}
