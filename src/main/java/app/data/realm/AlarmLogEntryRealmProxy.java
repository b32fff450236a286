/*
 * Backs AlarmLogEntry objects with rows of the AlarmLogEntry table. The static block registers the
 * eight-column schema, AlarmLogEntryColumnInfo resolves each column's index by name, and every
 * accessor reads or writes the current row through proxyState and columnInfo. copyOrUpdate turns a
 * plain object into a managed one, either by reusing the row found by its primary key or by
 * creating a row, and fills a shared BaseRealm context that injectObjectContext later copies into
 * proxyState. realmGet$proxy goes the other way, building a detached AlarmLogEntry from a managed
 * one with a depth-limited cache. Setters behave differently while proxyState is under
 * construction, when they either ignore the value or write it as a default.
 */
package app.data.realm;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.data.realm.internal.ColumnInfo;
import app.data.realm.internal.RealmObjectProxy;
import app.data.realm.internal.Row;
import helper.RealmHelpers;
import se.dravavia.utforarapp.data.models.AlarmLogEntry;

public class AlarmLogEntryRealmProxy extends AlarmLogEntry
		implements RealmObjectProxy, AlarmLogEntryRealmInterface {

	/**
	 * Column names used by the schema builder and the field-name list; the column info constructor
	 * repeats the same strings as literals, so a rename must change both places.
	 */
	private static final String AlarmSerialNumber = "AlarmSerialNumber";
	private static final String AlarmCode = "AlarmCode";
	private static final String CareTaker = "CareTaker";
	private static final String AlarmReceivedTime = "AlarmReceivedTime";
	private static final String AlarmHandled = "AlarmHandled";
	private static final String AlarmRespondedTime = "AlarmRespondedTime";
	private static final String AlarmRespondedName = "AlarmRespondedName";
	private static final String AlarmType = "AlarmType";
	public static final OsObjectSchemaInfo schemaInfo;

	static {
		// Eight persisted properties and no computed ones. The three flags after each type are
		// primary key, indexed and required: AlarmSerialNumber is the only primary key and is
		// indexed but nullable, AlarmHandled is the only required column, and the other six are
		// optional.
		final OsObjectSchemaInfo.Builder objectSchemaInfo = new OsObjectSchemaInfo.Builder("AlarmLogEntry", 8, 0);
		objectSchemaInfo.addPersistedProperty(AlarmSerialNumber, RealmFieldType.STRING, true, true, false);
		objectSchemaInfo.addPersistedProperty(AlarmCode, RealmFieldType.STRING, false, false, false);
		objectSchemaInfo.addPersistedProperty(CareTaker, RealmFieldType.STRING, false, false, false);
		objectSchemaInfo.addPersistedProperty(AlarmReceivedTime, RealmFieldType.DATE, false, false, false);
		objectSchemaInfo.addPersistedProperty(AlarmHandled, RealmFieldType.BOOLEAN, false, false, true);
		objectSchemaInfo.addPersistedProperty(AlarmRespondedTime, RealmFieldType.DATE, false, false, false);
		objectSchemaInfo.addPersistedProperty(AlarmRespondedName, RealmFieldType.STRING, false, false, false);
		objectSchemaInfo.addPersistedProperty(AlarmType, RealmFieldType.STRING, false, false, false);
		schemaInfo = objectSchemaInfo.build();
		// Builds an eight-element list of the field names through RealmHelpers, in the same order
		// as the schema properties above.
		ArrayList fieldNames = RealmHelpers.listOfFour(8, AlarmSerialNumber, AlarmCode, CareTaker, AlarmReceivedTime);
		RealmHelpers.addFourStrings(fieldNames, AlarmHandled, AlarmRespondedTime, AlarmRespondedName, AlarmType);
		Collections.unmodifiableList(fieldNames);
	}

	/**
	 * Both fields are filled by injectObjectContext, and every accessor depends on them;
	 * columnInfo's indices must belong to the table of proxyState's row.
	 */
	public AlarmLogEntryColumnInfo columnInfo;
	public ProxyState<AlarmLogEntry> proxyState;

	public AlarmLogEntryRealmProxy() {
		proxyState.setConstructionFinished();
	}

	public static String getTableName() {
		return "AlarmLogEntry";
	}

	/**
	 * Returns a managed AlarmLogEntry for object in realm. An object already managed on the same
	 * thread by a Realm with the same file path comes back unchanged, and one from another thread
	 * throws. Otherwise cache, keyed by the source object, makes each source map to one managed
	 * object. With update true the primary key selects an existing row to overwrite; with update
	 * false, or when no row has that key, a new row is created.
	 */
	public static AlarmLogEntry copyOrUpdate(Realm realm, AlarmLogEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
		if (object instanceof RealmObjectProxy) {
			RealmObjectProxy existingProxy = (RealmObjectProxy)object;
			BaseRealm otherRealm = existingProxy.getProxyState().realm;
			if (otherRealm != null) {
				// Managed objects are bound to the thread of their Realm, so a cross-thread copy
				// is refused before anything is written.
				if (otherRealm.threadId != realm.threadId) {
					throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
				}
				String name1 = otherRealm.configuration.path;
				String name2 = realm.configuration.path;
				// Same path means the same Realm file, so no copy is needed; a managed object from
				// a different path falls through and is copied like a plain one.
				if (name1.equals(name2)) {
					return object;
				}
			}
		}
		// This context is filled only while the proxy is being built and is cleared in the finally
		// block below.
		BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.localContext.get();
		RealmObjectProxy cachedProxy = cache.get(object);
		if (cachedProxy != null) {
			return (AlarmLogEntry)cachedProxy;
		} else {
			AlarmLogEntry realmObject = null;
			if (update) {
				Table table = realm.schema.getTable(AlarmLogEntry.class);
				RealmSchema schema = realm.schema;
				schema.checkIndices();
				long primaryKeyColumnIndex = ((AlarmLogEntryColumnInfo) schema.columnIndices.getColumnInfo(AlarmLogEntry.class)).alarmSerialNumberIndex;
				String value = object.realmGet$AlarmSerialNumber();
				long rowIndex;
				// A null primary key is allowed because the column is nullable, and it is found
				// with findFirstNull instead of a string search.
				if (value == null) {
					rowIndex = table.findFirstNull(primaryKeyColumnIndex);
				} else {
					rowIndex = table.findFirstString(primaryKeyColumnIndex, value);
				}
				// -1 means no row has this key; update is then turned off so the create branch
				// below makes a new row, with realmObject still null.
				if (rowIndex != -1L) {
					try {
						UncheckedRow row = table.getUncheckedRow(rowIndex);
						RealmSchema rowSchema = realm.schema;
						rowSchema.checkIndices();
						ColumnInfo columnInfo = rowSchema.columnIndices.getColumnInfo(AlarmLogEntry.class);
						List<String> excludeFields = Collections.emptyList();
						objectContext.realm = realm;
						objectContext.row = row;
						objectContext.columnInfo = columnInfo;
						// With acceptDefaultValue false, setters called during construction drop
						// their values, so the existing row is left alone until the explicit copy
						// below.
						objectContext.acceptDefaultValue = false;
						objectContext.excludeFields = excludeFields;
						realmObject = new AlarmLogEntryRealmProxy();
						// Cached before the fields are copied, so a later lookup of the same
						// source object within this call returns this proxy.
						cache.put(object, (RealmObjectProxy) realmObject);
					} finally {
						// Clearing in finally keeps this realm, row and column info from leaking
						// into the next object built on the context, even if construction throws.
						objectContext.clear();
					}
				} else {
					update = false;
				}
			}

			// The primary key is not copied: it already matches the row, and its setter throws
			// once construction is finished.
			if (update) {
				realmObject.realmSet$AlarmCode(object.realmGet$AlarmCode());
				realmObject.realmSet$CareTaker(object.realmGet$CareTaker());
				realmObject.realmSet$AlarmReceivedTime(object.realmGet$AlarmReceivedTime());
				realmObject.realmSet$AlarmHandled(object.realmGet$AlarmHandled());
				realmObject.realmSet$AlarmRespondedTime(object.realmGet$AlarmRespondedTime());
				realmObject.realmSet$AlarmRespondedName(object.realmGet$AlarmRespondedName());
				realmObject.realmSet$AlarmType(object.realmGet$AlarmType());
			} else {
				RealmObjectProxy cachedRealmObject = cache.get(object);
				if (cachedRealmObject != null) {
					realmObject = (AlarmLogEntry) cachedRealmObject;
				} else {
					// The row is created with its primary key already given and default values not
					// accepted, since realmSet$AlarmSerialNumber cannot assign the key afterwards.
					realmObject = realm.createObjectInternal(AlarmLogEntry.class, object.realmGet$AlarmSerialNumber(), false, Collections.<String>emptyList());
					cache.put(object, (RealmObjectProxy) realmObject);
					realmObject.realmSet$AlarmCode(object.realmGet$AlarmCode());
					realmObject.realmSet$CareTaker(object.realmGet$CareTaker());
					realmObject.realmSet$AlarmReceivedTime(object.realmGet$AlarmReceivedTime());
					realmObject.realmSet$AlarmHandled(object.realmGet$AlarmHandled());
					realmObject.realmSet$AlarmRespondedTime(object.realmGet$AlarmRespondedTime());
					realmObject.realmSet$AlarmRespondedName(object.realmGet$AlarmRespondedName());
					realmObject.realmSet$AlarmType(object.realmGet$AlarmType());
				}
			}
			return realmObject;
		}
	}

	/**
	 * Builds an unmanaged AlarmLogEntry holding the same eight values. cache maps each source to
	 * its copy and the smallest depth at which that copy was filled, and any depth beyond maxDepth
	 * yields null. For example, with maxDepth 1 a call at depth 2 returns null; an object cached
	 * at minDepth 1 and met again at depth 2 is returned as is, while one cached at minDepth 3 and
	 * met at depth 1 is refilled and its minDepth becomes 1.
	 */
	public static AlarmLogEntry realmGet$proxy(final AlarmLogEntry object, final int currentDepth, final int maxDepth, final Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
		if (currentDepth > maxDepth) {
			return null;
		}
		final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(object);
		final AlarmLogEntry standaloneObject;
		if (cachedObject == null) {
			standaloneObject = new AlarmLogEntry();
			cache.put(object, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
		} else {
			// Already filled at this depth or a shallower one, so refilling would change nothing.
			if (currentDepth >= cachedObject.minDepth) {
				return (AlarmLogEntry)cachedObject.object;
			}
			standaloneObject = (AlarmLogEntry)cachedObject.object;
			cachedObject.minDepth = currentDepth;
		}
		// Copies all eight values, the primary key included, into the standalone object, which is
		// a new AlarmLogEntry and not a proxy bound to a row.
		standaloneObject.realmSet$AlarmSerialNumber(object.realmGet$AlarmSerialNumber());
		standaloneObject.realmSet$AlarmCode(object.realmGet$AlarmCode());
		standaloneObject.realmSet$CareTaker(object.realmGet$CareTaker());
		standaloneObject.realmSet$AlarmReceivedTime(object.realmGet$AlarmReceivedTime());
		standaloneObject.realmSet$AlarmHandled(object.realmGet$AlarmHandled());
		standaloneObject.realmSet$AlarmRespondedTime(object.realmGet$AlarmRespondedTime());
		standaloneObject.realmSet$AlarmRespondedName(object.realmGet$AlarmRespondedName());
		standaloneObject.realmSet$AlarmType(object.realmGet$AlarmType());
		return standaloneObject;
	}

	/**
	 * Resolves the column indices against the schema info passed in by the caller.
	 */
	public static AlarmLogEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
		return new AlarmLogEntryColumnInfo(schemaInfo);
	}

	@SuppressWarnings("all")
	public static final class AlarmLogEntryColumnInfo extends ColumnInfo {
		public long alarmSerialNumberIndex;
		public long alarmCodeIndex;
		public long careTakerIndex;
		public long alarmReceivedTimeIndex;
		public long alarmHandledIndex;
		public long alarmRespondedTimeIndex;
		public long alarmRespondedNameIndex;
		public long alarmTypeIndex;

		@Override
		public final void copy(ColumnInfo src, ColumnInfo dst) {
			final AlarmLogEntryColumnInfo srcInfo = (AlarmLogEntryColumnInfo)src;
			final AlarmLogEntryColumnInfo dstInfo = (AlarmLogEntryColumnInfo)dst;
			dstInfo.alarmSerialNumberIndex = srcInfo.alarmSerialNumberIndex;
			dstInfo.alarmCodeIndex = srcInfo.alarmCodeIndex;
			dstInfo.careTakerIndex = srcInfo.careTakerIndex;
			dstInfo.alarmReceivedTimeIndex = srcInfo.alarmReceivedTimeIndex;
			dstInfo.alarmHandledIndex = srcInfo.alarmHandledIndex;
			dstInfo.alarmRespondedTimeIndex = srcInfo.alarmRespondedTimeIndex;
			dstInfo.alarmRespondedNameIndex = srcInfo.alarmRespondedNameIndex;
			dstInfo.alarmTypeIndex = srcInfo.alarmTypeIndex;
		}

		public AlarmLogEntryColumnInfo(OsSchemaInfo schemaInfo) {
			// Sized for eight columns; each index is looked up by the same names that the static
			// schema registers.
			super(8);
			final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AlarmLogEntry");
			this.alarmSerialNumberIndex = getValidColumnIndex("AlarmSerialNumber", objectSchemaInfo);
			this.alarmCodeIndex = getValidColumnIndex("AlarmCode", objectSchemaInfo);
			this.careTakerIndex = getValidColumnIndex("CareTaker", objectSchemaInfo);
			this.alarmReceivedTimeIndex = getValidColumnIndex("AlarmReceivedTime", objectSchemaInfo);
			this.alarmHandledIndex = getValidColumnIndex("AlarmHandled", objectSchemaInfo);
			this.alarmRespondedTimeIndex = getValidColumnIndex("AlarmRespondedTime", objectSchemaInfo);
			this.alarmRespondedNameIndex = getValidColumnIndex("AlarmRespondedName", objectSchemaInfo);
			this.alarmTypeIndex = getValidColumnIndex("AlarmType", objectSchemaInfo);
		}

	}

	@Override
	public String realmGet$AlarmSerialNumber() {
		proxyState.realm.checkIfValid();
		return (String) proxyState.row.getString(columnInfo.alarmSerialNumberIndex);
	}

	@Override
	public void realmSet$AlarmSerialNumber(String value) {
		if (proxyState.underConstruction) {
			return;
		}
		throw RealmHelpers.createRealmException(proxyState.realm, "Primary key field 'AlarmSerialNumber' cannot be changed after object was created.");
	}

	@Override
	public String realmGet$AlarmCode() {
		proxyState.realm.checkIfValid();
		return (String) proxyState.row.getString(columnInfo.alarmCodeIndex);
	}

	@Override
	public void realmSet$AlarmCode(String value) {
		if (proxyState.underConstruction) {
			if (!proxyState.acceptDefaultValue) {
				return;
			}
			Row row = proxyState.row;
			if (value == null) {
				row.getTable().setNull(columnInfo.alarmCodeIndex, row.getIndex(), true);
			} else {
				row.getTable().setString(columnInfo.alarmCodeIndex, row.getIndex(), value, true);
			}
			return;
		}
		proxyState.realm.checkIfValid();
		if (value == null) {
			proxyState.row.setNull(columnInfo.alarmCodeIndex);
		} else {
			proxyState.row.setString(columnInfo.alarmCodeIndex, value);
		}
	}

	@Override
	public String realmGet$CareTaker() {
		proxyState.realm.checkIfValid();
		return (String) proxyState.row.getString(columnInfo.careTakerIndex);
	}

	@Override
	public void realmSet$CareTaker(String value) {
		if (proxyState.underConstruction) {
			if (!proxyState.acceptDefaultValue) {
				return;
			}
			Row row = proxyState.row;
			if (value == null) {
				row.getTable().setNull(columnInfo.careTakerIndex, row.getIndex(), true);
			} else {
				row.getTable().setString(columnInfo.careTakerIndex, row.getIndex(), value, true);
			}
			return;
		}
		proxyState.realm.checkIfValid();
		if (value == null) {
			proxyState.row.setNull(columnInfo.careTakerIndex);
		} else {
			proxyState.row.setString(columnInfo.careTakerIndex, value);
		}
	}

	@Override
	public Date realmGet$AlarmReceivedTime() {
		proxyState.realm.checkIfValid();
		// Date columns are optional, so a null cell is tested for first and returned as null
		// instead of being read with getDate.
		if (proxyState.row.isNull(columnInfo.alarmReceivedTimeIndex)) {
			return null;
		}
		return (Date) proxyState.row.getDate(columnInfo.alarmReceivedTimeIndex);
	}

	@Override
	public void realmSet$AlarmReceivedTime(Date value) {
		if (proxyState.underConstruction) {
			if (!proxyState.acceptDefaultValue) {
				return;
			}
			Row row = proxyState.row;
			if (value == null) {
				row.getTable().setNull(columnInfo.alarmReceivedTimeIndex, row.getIndex(), true);
			} else {
				row.getTable().setDate(columnInfo.alarmReceivedTimeIndex, row.getIndex(), value, true);
			}
			return;
		}
		proxyState.realm.checkIfValid();
		if (value == null) {
			proxyState.row.setNull(columnInfo.alarmReceivedTimeIndex);
		} else {
			proxyState.row.setDate(columnInfo.alarmReceivedTimeIndex, value);
		}
	}

	@Override
	public boolean realmGet$AlarmHandled() {
		proxyState.realm.checkIfValid();
		// AlarmHandled is a required column, so it is read without a null check.
		return (boolean) proxyState.row.getBoolean(columnInfo.alarmHandledIndex);
	}

	@Override
	public void realmSet$AlarmHandled(boolean value) {
		if (proxyState.underConstruction) {
			if (!proxyState.acceptDefaultValue) {
				return;
			}
			Row row = proxyState.row;
			row.getTable().setBoolean(columnInfo.alarmHandledIndex, row.getIndex(), value, true);
			return;
		}
		proxyState.realm.checkIfValid();
		proxyState.row.setBoolean(columnInfo.alarmHandledIndex, value);
	}

	@Override
	public Date realmGet$AlarmRespondedTime() {
		proxyState.realm.checkIfValid();
		if (proxyState.row.isNull(columnInfo.alarmRespondedTimeIndex)) {
			return null;
		}
		return (Date) proxyState.row.getDate(columnInfo.alarmRespondedTimeIndex);
	}

	@Override
	public void realmSet$AlarmRespondedTime(Date value) {
		if (proxyState.underConstruction) {
			if (!proxyState.acceptDefaultValue) {
				return;
			}
			Row row = proxyState.row;
			if (value == null) {
				row.getTable().setNull(columnInfo.alarmRespondedTimeIndex, row.getIndex(), true);
			} else {
				row.getTable().setDate(columnInfo.alarmRespondedTimeIndex, row.getIndex(), value, true);
			}
			return;
		}
		proxyState.realm.checkIfValid();
		if (value == null) {
			proxyState.row.setNull(columnInfo.alarmRespondedTimeIndex);
		} else {
			proxyState.row.setDate(columnInfo.alarmRespondedTimeIndex, value);
		}
	}

	@Override
	public String realmGet$AlarmRespondedName() {
		proxyState.realm.checkIfValid();
		return (String) proxyState.row.getString(columnInfo.alarmRespondedNameIndex);
	}

	@Override
	public void realmSet$AlarmRespondedName(String value) {
		if (proxyState.underConstruction) {
			if (!proxyState.acceptDefaultValue) {
				return;
			}
			Row row = proxyState.row;
			if (value == null) {
				row.getTable().setNull(columnInfo.alarmRespondedNameIndex, row.getIndex(), true);
			} else {
				row.getTable().setString(columnInfo.alarmRespondedNameIndex, row.getIndex(), value, true);
			}
			return;
		}
		proxyState.realm.checkIfValid();
		if (value == null) {
			proxyState.row.setNull(columnInfo.alarmRespondedNameIndex);
		} else {
			proxyState.row.setString(columnInfo.alarmRespondedNameIndex, value);
		}
	}

	@Override
	public String realmGet$AlarmType() {
		proxyState.realm.checkIfValid();
		return (String) proxyState.row.getString(columnInfo.alarmTypeIndex);
	}

	@Override
	public void realmSet$AlarmType(String value) {
		if (proxyState.underConstruction) {
			if (!proxyState.acceptDefaultValue) {
				return;
			}
			Row row = proxyState.row;
			if (value == null) {
				row.getTable().setNull(columnInfo.alarmTypeIndex, row.getIndex(), true);
			} else {
				row.getTable().setString(columnInfo.alarmTypeIndex, row.getIndex(), value, true);
			}
			return;
		}
		proxyState.realm.checkIfValid();
		if (value == null) {
			proxyState.row.setNull(columnInfo.alarmTypeIndex);
		} else {
			proxyState.row.setString(columnInfo.alarmTypeIndex, value);
		}
	}

	@Override
	public ProxyState<?> getProxyState() {
		return proxyState;
	}

	@Override
	public void injectObjectContext() {
		if (this.proxyState != null) {
			return;
		}
		final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.localContext.get();
		this.columnInfo = (AlarmLogEntryColumnInfo)context.columnInfo;
		this.proxyState = new ProxyState<AlarmLogEntry>(this);
		proxyState.realm = context.realm;
		proxyState.row = context.row;
		proxyState.acceptDefaultValue = context.acceptDefaultValue;
		proxyState.excludeFields = context.excludeFields;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || AlarmLogEntryRealmProxy.class != o.getClass()) {
			return false;
		}
		AlarmLogEntryRealmProxy aAlarmLogEntry = (AlarmLogEntryRealmProxy)o;
		final String path = proxyState.realm.configuration.path;
		final String otherPath = aAlarmLogEntry.proxyState.realm.configuration.path;
		if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
		final String tableName = proxyState.row.getTable().getName();
		final String otherTableName = aAlarmLogEntry.proxyState.row.getTable().getName();
		if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
		if (proxyState.row.getIndex() != aAlarmLogEntry.proxyState.row.getIndex()) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		final String realmName = proxyState.realm.configuration.path;
		final String tableName = proxyState.row.getTable().getName();
		final long rowIndex = proxyState.row.getIndex();

		int result = 17;
		result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
		result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
		result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
		return result;
	}

	@Override
	public String toString() {
		if (!RealmObjectUtils.isValid(this)) {
			return "Invalid object";
		}
		final StringBuilder stringBuilder = RealmHelpers.newBuilderWith("AlarmLogEntry = proxy[", "{AlarmSerialNumber:");
		RealmHelpers.appendFourStrings(stringBuilder, realmGet$AlarmSerialNumber() != null ? realmGet$AlarmSerialNumber() : "null", "}", ",", "{AlarmCode:");
		RealmHelpers.appendFourStrings(stringBuilder, realmGet$AlarmCode() != null ? realmGet$AlarmCode() : "null", "}", ",", "{CareTaker:");
		RealmHelpers.appendFourStrings(stringBuilder, realmGet$CareTaker() != null ? realmGet$CareTaker() : "null", "}", ",", "{AlarmReceivedTime:");
		RealmHelpers.appendObjectAndStrings(stringBuilder, realmGet$AlarmReceivedTime() != null ? realmGet$AlarmReceivedTime() : "null", "}", ",", "{AlarmHandled:");
		// AlarmHandled is a primitive and never null, so it is appended directly.
		stringBuilder.append(realmGet$AlarmHandled());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{AlarmRespondedTime:");
		RealmHelpers.appendObjectAndStrings(stringBuilder, realmGet$AlarmRespondedTime() != null ? realmGet$AlarmRespondedTime() : "null", "}", ",", "{AlarmRespondedName:");
		RealmHelpers.appendFourStrings(stringBuilder, realmGet$AlarmRespondedName() != null ? realmGet$AlarmRespondedName() : "null", "}", ",", "{AlarmType:");
		return RealmHelpers.appendThree(stringBuilder, realmGet$AlarmType() != null ? realmGet$AlarmType() : "null", "}", "]");
	}

}
