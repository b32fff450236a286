/*
 * Maps ChatMessage objects onto a Realm table named "ChatMessage" with seven columns, so that each
 * proxy instance reads and writes one database row instead of plain fields. The static block
 * builds the table schema. ChatMessageColumnInfo resolves each property name to a column index,
 * and injectContext binds a proxy to a realm, row and column info taken from the thread-local
 * BaseRealm.objectContext. Every getter and setter then goes through proxyState.row at those
 * indices, after checking that the realm is still valid. copyOrUpdate writes an unmanaged
 * ChatMessage into a realm, reusing the row with the same Id when asked to update, and
 * createDetachedCopy turns a managed object back into a plain ChatMessage. equals and hashCode
 * identify an object by its realm path, table name and row index.
 */
package app.data.realm;

import app.data.realm.internal.ColumnInfo;
import app.data.realm.internal.RealmObjectProxy;
import app.data.realm.internal.Row;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import se.dravavia.utforarapp.data.models.ChatMessage;

/**
 * An instance is a view of a single stored row: the accessors below never touch the inherited
 * ChatMessage fields, only the row in proxyState at the indices in columnInfo.
 */
public class ChatMessageRealmProxy extends ChatMessage
    implements RealmObjectProxy, MessageRealmInterface3 {

    /**
     * Holds, for one realm's schema, the column index of each of the seven properties, looked up
     * by property name in the "ChatMessage" object schema; accessors pass these indices to Row and
     * Table calls.
     */
    public static final class ChatMessageColumnInfo extends ColumnInfo {

        public long idIndex;
        public long sequenceNumberIndex;
        public long fromPersonnelIdIndex;
        public long toPersonnelIdIndex;
        public long timeIndex;
        public long messageBodyIndex;
        public long seenIndex;

        public ChatMessageColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for seven columns, one per addColumnDetails call below.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ChatMessage");
            this.idIndex = addColumnDetails("Id", objectSchemaInfo);
            this.sequenceNumberIndex = addColumnDetails("SequenceNumber", objectSchemaInfo);
            this.fromPersonnelIdIndex = addColumnDetails("FromPersonnelId", objectSchemaInfo);
            this.toPersonnelIdIndex = addColumnDetails("ToPersonnelId", objectSchemaInfo);
            this.timeIndex = addColumnDetails("Time", objectSchemaInfo);
            this.messageBodyIndex = addColumnDetails("MessageBody", objectSchemaInfo);
            this.seenIndex = addColumnDetails("Seen", objectSchemaInfo);
        }

        @Override
        public final void copyColumnInfo(ColumnInfo rawSrc, ColumnInfo rawDst) {
            ChatMessageColumnInfo src = (ChatMessageColumnInfo) rawSrc;
            ChatMessageColumnInfo dst = (ChatMessageColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.sequenceNumberIndex = src.sequenceNumberIndex;
            dst.fromPersonnelIdIndex = src.fromPersonnelIdIndex;
            dst.toPersonnelIdIndex = src.toPersonnelIdIndex;
            dst.timeIndex = src.timeIndex;
            dst.messageBodyIndex = src.messageBodyIndex;
            dst.seenIndex = src.seenIndex;
        }
    }

    public static final OsObjectSchemaInfo schema;

    static {
        // Declares the table's properties; the builder is sized for the seven added below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ChatMessage", 7, 0);
        // The flags after the type are primary key, indexed and required: Id is the required,
        // indexed primary key; SequenceNumber and Seen are required; the three strings and Time
        // accept null.
        builder.addPersistedProperty("Id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("SequenceNumber", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("FromPersonnelId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ToPersonnelId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Time", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("MessageBody", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Seen", RealmFieldType.BOOLEAN, false, false, true);
        schema = builder.build();
        // Field names in the same order as the schema properties above.
        List<String> fieldNames = new ArrayList<>(7);
        fieldNames.add("Id");
        fieldNames.add("SequenceNumber");
        fieldNames.add("FromPersonnelId");
        fieldNames.add("ToPersonnelId");
        fieldNames.add("Time");
        fieldNames.add("MessageBody");
        fieldNames.add("Seen");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Both fields stay null until injectContext runs, and every accessor dereferences both.
     */
    public ChatMessageColumnInfo columnInfo;
    public ProxyState<ChatMessage> proxyState;

    /**
     * Marks construction as finished: from then on setters write through to the row, and
     * realmSet$Id throws.
     */
    public ChatMessageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void injectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.ObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ChatMessageColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<ChatMessage>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    @SuppressWarnings("cast")
    public int realmGet$Id() {
        // Each read first checks that the realm is still valid.
        proxyState.realm.checkIfValid();
        // The column stores a 64-bit integer, and the cast keeps only its low 32 bits, so a stored
        // 4294967301 (2^32 + 5) reads back as 5.
        return (int) proxyState.row.getLong(columnInfo.idIndex);
    }

    @SuppressWarnings("cast")
    public int realmGet$SequenceNumber() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.sequenceNumberIndex);
    }

    @SuppressWarnings("cast")
    public String realmGet$FromPersonnelId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.fromPersonnelIdIndex);
    }

    @SuppressWarnings("cast")
    public String realmGet$ToPersonnelId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.toPersonnelIdIndex);
    }

    @SuppressWarnings("cast")
    public Date realmGet$Time() {
        proxyState.realm.checkIfValid();
        // Time is a nullable column, so a null cell is returned as null instead of being read as a
        // date.
        if (proxyState.row.isNull(columnInfo.timeIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.timeIndex);
    }

    @SuppressWarnings("cast")
    public String realmGet$MessageBody() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.messageBodyIndex);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$Seen() {
        proxyState.realm.checkIfValid();
        // Seen is required in the schema, so no null check is made.
        return proxyState.row.getBoolean(columnInfo.seenIndex);
    }

    public void realmSet$Id(int value) {
        // While under construction, the value is silently ignored. Afterwards the primary key can
        // never be changed: this always throws once the realm check passes.
        if (proxyState.underConstruction) {
            return;
        }
        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'Id' cannot be changed after object was created.");
    }

    public void realmSet$SequenceNumber(int value) {
        // During construction, a value is written only when the context accepted default values,
        // and it goes through the table with the trailing true flag rather than through the row.
        if (proxyState.underConstruction) {

            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                row.getTable().setLong(columnInfo.sequenceNumberIndex, row.getIndex(), value, true);
            }
        } else {

            // After construction, every write validates the realm and then goes straight to the
            // bound row.
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.sequenceNumberIndex, value);

        }
    }

    public void realmSet$FromPersonnelId(String value) {
        if (proxyState.underConstruction) {

            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                // The column is nullable, so null becomes an explicit null cell rather than a
                // string.
                if (value == null) {
                    row.getTable().setNull(columnInfo.fromPersonnelIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.fromPersonnelIdIndex, row.getIndex(), value, true);
                }
            }
        } else {

            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.fromPersonnelIdIndex);
            } else {
                proxyState.row.setString(columnInfo.fromPersonnelIdIndex, value);
            }

        }
    }

    /**
     * Follows the same construction and null rules as realmSet$FromPersonnelId.
     */
    public void realmSet$ToPersonnelId(String value) {
        if (proxyState.underConstruction) {

            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                if (value == null) {
                    row.getTable().setNull(columnInfo.toPersonnelIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.toPersonnelIdIndex, row.getIndex(), value, true);
                }
            }
        } else {

            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.toPersonnelIdIndex);
            } else {
                proxyState.row.setString(columnInfo.toPersonnelIdIndex, value);
            }

        }
    }

    /**
     * Same pattern for the nullable date column: null is stored as a null cell, otherwise as a
     * date.
     */
    public void realmSet$Time(Date value) {
        if (proxyState.underConstruction) {

            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                if (value == null) {
                    row.getTable().setNull(columnInfo.timeIndex, row.getIndex(), true);
                } else {
                    row.getTable().setDate(columnInfo.timeIndex, row.getIndex(), value, true);
                }
            }
        } else {

            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.timeIndex);
            } else {
                proxyState.row.setDate(columnInfo.timeIndex, value);
            }

        }
    }

    /**
     * Same construction and null rules as the other nullable string setters.
     */
    public void realmSet$MessageBody(String value) {
        if (proxyState.underConstruction) {

            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                if (value == null) {
                    row.getTable().setNull(columnInfo.messageBodyIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.messageBodyIndex, row.getIndex(), value, true);
                }
            }
        } else {

            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.messageBodyIndex);
            } else {
                proxyState.row.setString(columnInfo.messageBodyIndex, value);
            }

        }
    }

    /**
     * Like realmSet$SequenceNumber, there is no null case, because Seen is a required primitive
     * column.
     */
    public void realmSet$Seen(boolean value) {
        if (proxyState.underConstruction) {

            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                row.getTable().setBoolean(columnInfo.seenIndex, row.getIndex(), value, true);
            }
        } else {

            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.seenIndex, value);

        }
    }

    /**
     * Builds the index lookup for whatever schema is passed in, so the indices follow that realm's
     * actual column layout.
     */
    public static ChatMessageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ChatMessageColumnInfo(schemaInfo);
    }

    /**
     * Must match the class name given to the schema builder and to getObjectSchemaInfo.
     */
    public static String getTableName() {
        return "ChatMessage";
    }

    @SuppressWarnings("cast")
    public static ChatMessage copyOrUpdate(Realm realm, ChatMessage object, boolean update, Map<RealmModel3, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.getProxyState().realm != null) {
                final BaseRealm otherRealm = cachedRealmObject.getProxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.path.equals(realm.configuration.path)) {
                    return object;
                }
            }
        }
        final BaseRealm.ObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result, so an object met twice within
        // one copy operation yields the same managed instance.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ChatMessage) cachedRealmObject;
        }

        ChatMessage realmObject = null;
        boolean canUpdate = update;
        // With update requested, the existing row is found by the source's Id; if none is found,
        // the method falls back to creating a new object.
        if (canUpdate) {
            Table table = realm.schema.getTable(ChatMessage.class);
            realm.schema.checkColumnIndices();
            long pkColumnIndex = ((ChatMessageColumnInfo) realm.schema.columnIndices.getColumnInfo(ChatMessage.class)).idIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$Id());
            // -1 means no row has this primary key
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // Fills the thread-local context just before constructing the proxy, with
                // acceptDefaultValue false, so that the proxy binds to the found row. The finally
                // block clears the context even if construction throws, so a later construction
                // does not pick up this row.
                try {
                    objectContext.realm = realm;
                    objectContext.row = table.getUncheckedRow(rowIndex);
                    realm.schema.checkColumnIndices();
                    objectContext.columnInfo = realm.schema.columnIndices.getColumnInfo(ChatMessage.class);
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludedFields = Collections.emptyList();
                    realmObject = new ChatMessageRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            // Overwrites every non-key column of the existing row with the source's values; Id is
            // left as is, because it already matches.
            realmObject.realmSet$SequenceNumber(object.realmGet$SequenceNumber());
            realmObject.realmSet$FromPersonnelId(object.realmGet$FromPersonnelId());
            realmObject.realmSet$ToPersonnelId(object.realmGet$ToPersonnelId());
            realmObject.realmSet$Time(object.realmGet$Time());
            realmObject.realmSet$MessageBody(object.realmGet$MessageBody());
            realmObject.realmSet$Seen(object.realmGet$Seen());
            return realmObject;
        } else {

            // Checked again because the update branch may have been skipped after the first cache
            // lookup missed.
            Object realmObjectCopy = cache.get(object);
            if (realmObjectCopy != null) {
                return (ChatMessage) realmObjectCopy;
            } else {

                // Creates the row keyed by the source's Id and caches the result before the other
                // fields are set.
                realmObject = realm.createObjectInternal(ChatMessage.class, object.realmGet$Id(), false, Collections.emptyList());
                cache.put(object, (RealmObjectProxy) realmObject);

                // Next set the rest of the fields.
                realmObject.realmSet$SequenceNumber(object.realmGet$SequenceNumber());
                realmObject.realmSet$FromPersonnelId(object.realmGet$FromPersonnelId());
                realmObject.realmSet$ToPersonnelId(object.realmGet$ToPersonnelId());
                realmObject.realmSet$Time(object.realmGet$Time());
                realmObject.realmSet$MessageBody(object.realmGet$MessageBody());
                realmObject.realmSet$Seen(object.realmGet$Seen());
                return realmObject;
            }
        }
    }

    /**
     * Returns null when currentDepth exceeds maxDepth, so with maxDepth 0 a call at depth 1 yields
     * null. The cache maps each managed source to its copy and the shallowest depth at which it
     * was filled.
     */
    public static ChatMessage createDetachedCopy(ChatMessage realmObject, int currentDepth, int maxDepth, Map<RealmModel3, RealmObjectProxy.CacheData<RealmModel3>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel3> cachedObject = cache.get(realmObject);
        ChatMessage unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ChatMessage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel3>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ChatMessage) cachedObject.object;
            } else {
                unmanagedObject = (ChatMessage) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        // Primary key and other properties
        unmanagedObject.realmSet$Id(realmObject.realmGet$Id());
        unmanagedObject.realmSet$SequenceNumber(realmObject.realmGet$SequenceNumber());
        unmanagedObject.realmSet$FromPersonnelId(realmObject.realmGet$FromPersonnelId());
        unmanagedObject.realmSet$ToPersonnelId(realmObject.realmGet$ToPersonnelId());
        unmanagedObject.realmSet$Time(realmObject.realmGet$Time());
        unmanagedObject.realmSet$MessageBody(realmObject.realmGet$MessageBody());
        unmanagedObject.realmSet$Seen(realmObject.realmGet$Seen());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ChatMessage = proxy[").append("{Id:");
        stringBuilder.append(realmGet$Id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SequenceNumber:");
        stringBuilder.append(realmGet$SequenceNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FromPersonnelId:");
        stringBuilder.append(realmGet$FromPersonnelId() != null ? realmGet$FromPersonnelId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ToPersonnelId:");
        stringBuilder.append(realmGet$ToPersonnelId() != null ? realmGet$ToPersonnelId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Time:");
        stringBuilder.append(realmGet$Time() != null ? realmGet$Time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MessageBody:");
        stringBuilder.append(realmGet$MessageBody() != null ? realmGet$MessageBody() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Seen:");
        stringBuilder.append(realmGet$Seen());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high and low halves; for index 5 the
        // high half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (this.getClass() != o.getClass()) return false;

        ChatMessageRealmProxy aChatMessage = (ChatMessageRealmProxy)o;

        String path = proxyState.realm.configuration.path;
        String otherPath = aChatMessage.proxyState.realm.configuration.path;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aChatMessage.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getIndex() != aChatMessage.proxyState.row.getIndex()) return false;

        return true;
    }

}
