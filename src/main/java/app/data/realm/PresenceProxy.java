/*
 * Binds the Presence model to a stored table: each realmGet$ and realmSet$ method reads or writes
 * one column of the row held in proxyState. Column positions come from PresenceColumnInfo, which
 * looks each one up by name in the "Presence" object schema. Before any accessor runs, injectState
 * must fill proxyState and columnInfo from BaseRealm.objectContext. The constructor then marks
 * construction finished, which moves the setters from the default-value path to direct row writes.
 * The static block builds the expected 13-property schema once at class load. copyOrUpdate turns a
 * source object into a stored row, and createDetachedCopy reads a stored row back into a plain
 * Presence; both use caches supplied by the caller.
 */
package app.data.realm;

import app.data.realm.internal.ColumnInfo;
import app.data.realm.internal.RealmObjectProxy;
import app.data.realm.internal.Row;
import helper.RealmHelpers;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import se.dravavia.utforarapp.data.models.Presence;

/**
 * Overrides Presence's accessors so that they go through the stored row instead of plain fields.
 * Equality and hashing follow where the row lives (realm path, table name, row index), not the
 * values it holds.
 */
public class PresenceProxy extends Presence
        implements RealmObjectProxy, AlarmRealmInterface {

    /**
     * Holds one column index for each persisted property. Each name passed to addColumnDetails
     * must match, letter for letter, a name declared in createExpectedObjectSchemaInfo.
     */
    public static final class PresenceColumnInfo extends ColumnInfo {
        public long tagIdIndex;
        public long startPresenceTimeIndex;
        public long stopPresenceTimeIndex;
        public long presenceTimeIndex;
        public long startVerificationIndex;
        public long stopVerificationIndex;
        public long presenceIndex;
        public long presenceStateIndex;
        public long personIdIndex;
        public long alarmCodeIndex;
        public long reasonIndex;
        public long mGuidIndex;
        public long personSsnIndex;

        public PresenceColumnInfo(OsSchemaInfo schemaInfo) {
            // The 13 matches the number of addColumnDetails calls below, so adding a property
            // means changing both.
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Presence");
            this.tagIdIndex = this.addColumnDetails("TagId", objectSchemaInfo);
            this.startPresenceTimeIndex = this.addColumnDetails("StartPresenceTime", objectSchemaInfo);
            this.stopPresenceTimeIndex = this.addColumnDetails("StopPresenceTime", objectSchemaInfo);
            this.presenceTimeIndex = this.addColumnDetails("PresenceTime", objectSchemaInfo);
            this.startVerificationIndex = this.addColumnDetails("StartVerification", objectSchemaInfo);
            // The Java field is spelled stopVerificationIndex, but the column name is
            // "StopVerfication". The schema builder, the static name list, the accessors and
            // toString all use the column spelling, so a rename has to change every one of them
            // together.
            this.stopVerificationIndex = this.addColumnDetails("StopVerfication", objectSchemaInfo);
            this.presenceIndex = this.addColumnDetails("Presence", objectSchemaInfo);
            this.presenceStateIndex = this.addColumnDetails("PresenceState", objectSchemaInfo);
            this.personIdIndex = this.addColumnDetails("PersonId", objectSchemaInfo);
            this.alarmCodeIndex = this.addColumnDetails("AlarmCode", objectSchemaInfo);
            this.reasonIndex = this.addColumnDetails("Reason", objectSchemaInfo);
            this.mGuidIndex = this.addColumnDetails("mGuid", objectSchemaInfo);
            this.personSsnIndex = this.addColumnDetails("personSsn", objectSchemaInfo);
        }

        @Override
        public final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
            PresenceColumnInfo srcInfo = (PresenceColumnInfo)src;
            PresenceColumnInfo dstInfo = (PresenceColumnInfo)dst;
            dstInfo.tagIdIndex = srcInfo.tagIdIndex;
            dstInfo.startPresenceTimeIndex = srcInfo.startPresenceTimeIndex;
            dstInfo.stopPresenceTimeIndex = srcInfo.stopPresenceTimeIndex;
            dstInfo.presenceTimeIndex = srcInfo.presenceTimeIndex;
            dstInfo.startVerificationIndex = srcInfo.startVerificationIndex;
            dstInfo.stopVerificationIndex = srcInfo.stopVerificationIndex;
            dstInfo.presenceIndex = srcInfo.presenceIndex;
            dstInfo.presenceStateIndex = srcInfo.presenceStateIndex;
            dstInfo.personIdIndex = srcInfo.personIdIndex;
            dstInfo.alarmCodeIndex = srcInfo.alarmCodeIndex;
            dstInfo.reasonIndex = srcInfo.reasonIndex;
            dstInfo.mGuidIndex = srcInfo.mGuidIndex;
            dstInfo.personSsnIndex = srcInfo.personSsnIndex;
        }
    }

    /**
     * Expected schema for the "Presence" table, built once by the static block.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Set only by injectState. Every accessor dereferences it, so it must be set before any getter
     * or setter is called.
     */
    public PresenceProxy.PresenceColumnInfo columnInfo;
    /**
     * Carries the realm, row, default-value flag and construction state. It is null until
     * injectState runs, and hashCode, equals and every accessor assume it is present.
     */
    public ProxyState<Presence> proxyState;

    public PresenceProxy() {
        // proxyState has no initializer, and this class has no instance initializer, so it must
        // already have been set while the superclass constructor ran; otherwise this line throws
        // NullPointerException. After this call, the setters write straight to the row instead of
        // taking the construction-time branch.
        this.proxyState.setConstructionFinished();
    }

    public String realmGet$TagId() {
        // Checks the owning realm first, so a closed or otherwise unusable realm fails here before
        // the row is read.
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.tagIdIndex);
    }

    /**
     * Three cases. Once construction is finished, the realm is checked and the row is written,
     * with null going through setNull. While construction is under way and acceptDefaultValue is
     * set, the value is written through the row's table with a trailing true flag. While
     * construction is under way without acceptDefaultValue, the value is dropped. Every String and
     * Date setter below follows this same shape for its own column.
     */
    public void realmSet$TagId(String value) {
        ProxyState<Presence> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.tagIdIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.tagIdIndex, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.tagIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.tagIdIndex, row.getIndex(), value, true);
            }

        }
    }

    public Date realmGet$StartPresenceTime() {
        this.proxyState.realm.checkIfValid();
        // The null test comes before getDate, so an empty column returns null instead of being
        // read as a date. The other two Date getters do the same.
        return this.proxyState.row.isNull(this.columnInfo.startPresenceTimeIndex) ? null : this.proxyState.row.getDate(this.columnInfo.startPresenceTimeIndex);
    }

    public void realmSet$StartPresenceTime(Date value) {
        ProxyState<Presence> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.startPresenceTimeIndex);
            } else {
                this.proxyState.row.setDate(this.columnInfo.startPresenceTimeIndex, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.startPresenceTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(this.columnInfo.startPresenceTimeIndex, row.getIndex(), value, true);
            }

        }
    }

    public Date realmGet$StopPresenceTime() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.isNull(this.columnInfo.stopPresenceTimeIndex) ? null : this.proxyState.row.getDate(this.columnInfo.stopPresenceTimeIndex);
    }

    public void realmSet$StopPresenceTime(Date value) {
        ProxyState<Presence> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.stopPresenceTimeIndex);
            } else {
                this.proxyState.row.setDate(this.columnInfo.stopPresenceTimeIndex, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.stopPresenceTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(this.columnInfo.stopPresenceTimeIndex, row.getIndex(), value, true);
            }

        }
    }

    public Date realmGet$PresenceTime() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.isNull(this.columnInfo.presenceTimeIndex) ? null : this.proxyState.row.getDate(this.columnInfo.presenceTimeIndex);
    }

    public void realmSet$PresenceTime(Date value) {
        ProxyState<Presence> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.presenceTimeIndex);
            } else {
                this.proxyState.row.setDate(this.columnInfo.presenceTimeIndex, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.presenceTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(this.columnInfo.presenceTimeIndex, row.getIndex(), value, true);
            }

        }
    }

    public String realmGet$StartVerification() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.startVerificationIndex);
    }

    public void realmSet$StartVerification(String value) {
        ProxyState<Presence> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.startVerificationIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.startVerificationIndex, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.startVerificationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.startVerificationIndex, row.getIndex(), value, true);
            }

        }
    }

    /**
     * Uses the column spelling "StopVerfication"; the backing index is stopVerificationIndex.
     */
    public String realmGet$StopVerfication() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.stopVerificationIndex);
    }

    public void realmSet$StopVerfication(String value) {
        ProxyState<Presence> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.stopVerificationIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.stopVerificationIndex, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.stopVerificationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.stopVerificationIndex, row.getIndex(), value, true);
            }

        }
    }

    public String realmGet$Presence() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.presenceIndex);
    }

    public void realmSet$Presence(String value) {
        ProxyState<Presence> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.presenceIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.presenceIndex, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.presenceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.presenceIndex, row.getIndex(), value, true);
            }

        }
    }

    public int realmGet$PresenceState() {
        this.proxyState.realm.checkIfValid();
        // The column is read as a long and narrowed to int. A stored value outside the int range
        // wraps; for example, 4294967297 (2^32 + 1) comes back as 1.
        return (int)this.proxyState.row.getLong(this.columnInfo.presenceStateIndex);
    }

    /**
     * There is no null branch here, because the parameter is a primitive int. This matches the
     * column being declared required in createExpectedObjectSchemaInfo.
     */
    public void realmSet$PresenceState(int value) {
        ProxyState<Presence> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            // The int widens to long without loss, so any int value is stored exactly.
            this.proxyState.row.setLong(this.columnInfo.presenceStateIndex, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.presenceStateIndex, row.getIndex(), value,
                    true);
        }
    }

    public String realmGet$PersonId() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.personIdIndex);
    }

    public void realmSet$PersonId(String value) {
        ProxyState<Presence> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.personIdIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.personIdIndex, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.personIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.personIdIndex, row.getIndex(), value, true);
            }

        }
    }

    public String realmGet$AlarmCode() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.alarmCodeIndex);
    }

    public void realmSet$AlarmCode(String value) {
        ProxyState<Presence> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.alarmCodeIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.alarmCodeIndex, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.alarmCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.alarmCodeIndex, row.getIndex(), value, true);
            }

        }
    }

    public String realmGet$Reason() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.reasonIndex);
    }

    public void realmSet$Reason(String value) {
        ProxyState<Presence> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.reasonIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.reasonIndex, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.reasonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.reasonIndex, row.getIndex(), value, true);
            }

        }
    }

    /**
     * Read and written as a plain string column like the others; createExpectedObjectSchemaInfo
     * declares no primary key and no index for it.
     */
    public String realmGet$mGuid() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.mGuidIndex);
    }

    public void realmSet$mGuid(String value) {
        ProxyState<Presence> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.mGuidIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.mGuidIndex, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.mGuidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.mGuidIndex, row.getIndex(), value, true);
            }

        }
    }

    public String realmGet$personSsn() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.personSsnIndex);
    }

    public void realmSet$personSsn(String value) {
        ProxyState<Presence> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.personSsnIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.personSsnIndex, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.personSsnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.personSsnIndex, row.getIndex(), value, true);
            }

        }
    }

    /**
     * Returns the same name that the schema builder and PresenceColumnInfo look up.
     */
    public static String getTableName() {
        return "Presence";
    }

    /**
     * Acts only while proxyState is null, so a second call keeps the state from the first. It
     * copies the realm, row, acceptDefaultValue and excludeFields from the current object context.
     * The context's columnInfo is cast to PresenceColumnInfo, which throws ClassCastException if
     * the context was prepared for another table.
     */
    public void injectState() {
        if (this.proxyState == null) {
            BaseRealm.ObjectContext context = BaseRealm.objectContext.get();
            this.columnInfo = (PresenceProxy.PresenceColumnInfo)context.columnInfo;
            this.proxyState = new ProxyState<>(this);
            this.proxyState.realm = context.realm;
            this.proxyState.row = context.row;
            this.proxyState.acceptDefaultValue = context.acceptDefaultValue;
            this.proxyState.excludeFields = context.excludeFields;
        }

    }

    /**
     * Exposed for code that works only through RealmObjectProxy, such as the realm and thread
     * checks in copyOrUpdate.
     */
    public ProxyState<?> getProxyState() {
        return this.proxyState;
    }

    /**
     * Two proxies are equal when they point at the same row: same realm path, same table name and
     * same row index. Field values are never compared, so two rows holding identical data are
     * still unequal. The exact class test excludes subclasses and plain Presence objects.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (PresenceProxy.class != o.getClass()) {
            return false;
        } else {
            PresenceProxy aPresence = (PresenceProxy) o;
            // Paths are compared null-safely: two null paths count as equal, and one null path
            // does not.
            String path = this.proxyState.realm.configuration.path;
            String otherPath = aPresence.proxyState.realm.configuration.path;
            if (path != null) {
                if (!path.equals(otherPath)) {
                    return false;
                }
            } else if (otherPath != null) {
                return false;
            }

            // The table name gets the same null-safe comparison as the path.
            String tableName = this.proxyState.row.getTable().getName();
            String otherTableName = aPresence.proxyState.row.getTable().getName();
            if (tableName != null) {
                if (!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if (otherTableName != null) {
                return false;
            }

            return this.proxyState.row.getIndex() == aPresence.proxyState.row.getIndex();
        }
    }

    /**
     * Hashes the same three parts that equals compares, so equal proxies always get equal hashes.
     */
    public int hashCode() {
        ProxyState<Presence> proxyState = this.proxyState;
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = this.proxyState.row.getIndex();
        // 527 is 17 × 31, a fixed seed for the usual multiply-by-31 combination.
        int result = 527 + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high half into its low half. Row
        // 5 gives 5, while row 4294967297 (high 1, low 1) gives 0.
        result = 31 * result + (int) (rowIndex ^ rowIndex >>> 32);
        return result;
    }

    static {
        // Runs once when the class is loaded, so every proxy shares the same schemaInfo instance.
        schemaInfo = createExpectedObjectSchemaInfo();
        // The list of field names is built, but the result is not kept.
        ArrayList fieldNames = RealmHelpers.listOfFour
                (13, "TagId", "StartPresenceTime", "StopPresenceTime", "PresenceTime");
        // The names follow the same order as the properties in createExpectedObjectSchemaInfo,
        // ending with personSsn on its own for 13 in all.
        RealmHelpers.addFourStrings(fieldNames, "StartVerification", "StopVerfication", "Presence", "PresenceState");
        RealmHelpers.addFourStrings(fieldNames, "PersonId", "AlarmCode", "Reason", "mGuid");
        fieldNames.add("personSsn");
        Collections.unmodifiableList(fieldNames);
    }

    public static PresenceProxy.PresenceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PresenceColumnInfo(schemaInfo);
    }

    public String toString() {
        // Invalid objects return a fixed text and never reach the getters, whose checkIfValid
        // calls could throw.
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        } else {
            // Produces text such as Presence =
            // proxy[{TagId:null},{StartPresenceTime:...},...,{personSsn:null}]. Nullable values
            // are fetched twice, once for the null test and once to append.
            StringBuilder stringBuilder = new StringBuilder("Presence = proxy[");
            stringBuilder.append("{TagId:");
            stringBuilder.append(this.realmGet$TagId()!= null ? this.realmGet$TagId() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{StartPresenceTime:");
            stringBuilder.append(this.realmGet$StartPresenceTime() != null ? this.realmGet$StartPresenceTime() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{StopPresenceTime:");
            stringBuilder.append(this.realmGet$StopPresenceTime() != null ? this.realmGet$StopPresenceTime() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{PresenceTime:");
            stringBuilder.append(this.realmGet$PresenceTime() != null ? this.realmGet$PresenceTime() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{StartVerification:");
            stringBuilder.append(this.realmGet$StartVerification() != null ? this.realmGet$StartVerification() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{StopVerfication:");
            stringBuilder.append(this.realmGet$StopVerfication() != null ? this.realmGet$StopVerfication() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{Presence:");
            stringBuilder.append(this.realmGet$Presence() != null ? this.realmGet$Presence() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{PresenceState:");
            // The value is appended as a number with no null test, since the getter returns a
            // primitive.
            stringBuilder.append(this.realmGet$PresenceState());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{PersonId:");
            stringBuilder.append(this.realmGet$PersonId() != null ? this.realmGet$PersonId() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{AlarmCode:");
            stringBuilder.append(this.realmGet$AlarmCode() != null ? this.realmGet$AlarmCode() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{Reason:");
            stringBuilder.append(this.realmGet$Reason() != null ? this.realmGet$Reason() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{mGuid:");
            stringBuilder.append(this.realmGet$mGuid() != null ? this.realmGet$mGuid() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{personSsn:");
            stringBuilder.append(this.realmGet$personSsn() != null ? this.realmGet$personSsn() : "null");
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    /**
     * Declares what this class expects the stored "Presence" table to look like. That description
     * is used by the static block and should stay in step with PresenceColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 13 is the number of persisted properties added below, and the 0 is the number of
        // computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Presence", 13, 0);
        // The three flags are, in Realm's order, primary key, indexed and required. Every property
        // here has all three false, except PresenceState.
        builder.addPersistedProperty("TagId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("StartPresenceTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("StopPresenceTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("PresenceTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("StartVerification", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("StopVerfication", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Presence", RealmFieldType.STRING, false, false, false);
        // PresenceState is the only required property, which matches its int accessors having no
        // null path.
        builder.addPersistedProperty("PresenceState", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("PersonId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("AlarmCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Reason", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("personSsn", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Takes a source Presence and returns an object stored in targetRealm. The update flag is not
     * read anywhere in this method.
     */
    public static Presence copyOrUpdate(Realm targetRealm, Presence object, boolean update, Map<RealmObjectMarker, RealmObjectProxy> cache) {
        Object presence;
        // Only a proxy that is already tied to a realm gets the thread and path checks. Unmanaged
        // objects, and proxies whose realm is null, go straight to copying.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy aPresence = (RealmObjectProxy)object;
            if (aPresence.getProxyState().realm != null) {
                BaseRealm realm = aPresence.getProxyState().realm;
                // Proxies that belong to a realm on another thread are refused with
                // IllegalArgumentException before anything is written.
                if (realm.threadId!=targetRealm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A source already stored in a realm with the same path is returned as it is, with
                // no copy made. A source from a different path on the same thread falls through
                // and is copied.
                if (realm.configuration.path.equals(targetRealm.configuration.path)){
                    return object;
                }
            }
        }
        BaseRealm.ObjectContext ctx = BaseRealm.objectContext.get();
        // The cache maps each source object to the stored object already made for it, so a source
        // seen earlier in the same operation returns that object instead of a new row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            presence = (Presence)cachedRealmObject;
        } else {
            RealmObjectProxy realmObject= cache.get(object);
            if (realmObject != null){
                presence = (Presence)realmObject;
            } else {
                // Creates an empty row through targetRealm with no excluded columns; its fields
                // are filled from the source just below.
                presence = targetRealm.createObjectInternal(
                        Presence.class, false, Collections.emptyList());
                // The new object is registered before its fields are copied, so any lookup of the
                // same source from here on finds it. The cast throws ClassCastException if
                // createObjectInternal returns something that is not a RealmObjectProxy.
                cache.put(object,(RealmObjectProxy) presence);
                // All 13 properties are copied one by one from the source's getters. Null strings
                // and dates reach the target's setters as null and are stored through their
                // setNull branch.
                Presence presenceSource = (Presence)object;
                ((Presence) presence).realmSet$TagId(presenceSource.realmGet$TagId());
                ((Presence) presence).realmSet$StartPresenceTime(presenceSource.realmGet$StartPresenceTime());
                ((Presence) presence).realmSet$StopPresenceTime(presenceSource.realmGet$StopPresenceTime());
                ((Presence) presence).realmSet$PresenceTime(presenceSource.realmGet$PresenceTime());
                ((Presence) presence).realmSet$StartVerification(presenceSource.realmGet$StartVerification());
                ((Presence) presence).realmSet$StopVerfication(presenceSource.realmGet$StopVerfication());
                ((Presence) presence).realmSet$Presence(presenceSource.realmGet$Presence());
                ((Presence) presence).realmSet$PresenceState(presenceSource.realmGet$PresenceState());
                ((Presence) presence).realmSet$PersonId(presenceSource.realmGet$PersonId());
                ((Presence) presence).realmSet$AlarmCode(presenceSource.realmGet$AlarmCode());
                ((Presence) presence).realmSet$Reason(presenceSource.realmGet$Reason());
                ((Presence) presence).realmSet$mGuid(presenceSource.realmGet$mGuid());
                ((Presence) presence).realmSet$personSsn(presenceSource.realmGet$personSsn());
            }
        }
        // Returns the stored object: either the one found in the cache or the one just filled.
        return (Presence)presence;
    }

    /**
     * Builds an unmanaged Presence holding the row's current values. currentDepth and maxDepth
     * bound the copy, and the cache records the shallowest depth at which each source has been
     * copied.
     */
    public static Presence createDetachedCopy(Presence realmObject, int currentDepth, int maxDepth, Map<RealmObjectMarker, RealmObjectProxy.CacheData<RealmObjectMarker>> cache) {
        // Past the depth limit, the result is null rather than a partial object. For example,
        // depth 2 with a limit of 1 returns null.
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
        Presence unmanagedObject;
        // The first time a source is seen, a new Presence is recorded in the cache with the
        // current depth as its minDepth.
        if (cachedObject == null) {
            unmanagedObject = new Presence();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // A source already copied at this depth or shallower is returned from the cache
            // unchanged. For example, an entry with minDepth 1 reached again at depth 3 is
            // returned as it is.
            if (currentDepth >= cachedObject.minDepth) {
                return (Presence) cachedObject.object;
            }
            unmanagedObject = (Presence) cachedObject.object;
            // Reached at a shallower depth than before, the cached object is reused: its minDepth
            // is lowered and its fields are copied again below. For example, minDepth 3 reached at
            // depth 1 becomes minDepth 1.
            cachedObject.minDepth = currentDepth;
        }
        // Each value is read from the source's getters. For a stored source that means reading its
        // row, so the source's realm must still be valid while the copy runs.
        unmanagedObject.realmSet$TagId(realmObject.realmGet$TagId());
        unmanagedObject.realmSet$StartPresenceTime(realmObject.realmGet$StartPresenceTime());
        unmanagedObject.realmSet$StopPresenceTime(realmObject.realmGet$StopPresenceTime());
        unmanagedObject.realmSet$PresenceTime(realmObject.realmGet$PresenceTime());
        unmanagedObject.realmSet$StartVerification(realmObject.realmGet$StartVerification());
        unmanagedObject.realmSet$StopVerfication(realmObject.realmGet$StopVerfication());
        unmanagedObject.realmSet$Presence(realmObject.realmGet$Presence());
        unmanagedObject.realmSet$PresenceState(realmObject.realmGet$PresenceState());
        unmanagedObject.realmSet$PersonId(realmObject.realmGet$PersonId());
        unmanagedObject.realmSet$AlarmCode(realmObject.realmGet$AlarmCode());
        unmanagedObject.realmSet$Reason(realmObject.realmGet$Reason());
        unmanagedObject.realmSet$mGuid(realmObject.realmGet$mGuid());
        unmanagedObject.realmSet$personSsn(realmObject.realmGet$personSsn());
        return unmanagedObject;
    }
}
