/*
 * Maps AlarmSound objects onto rows of a Realm table named "AlarmSound" with ten columns. A static
 * block builds the table schema, and the nested ColumnInfo resolves each column's index once so
 * the accessors can read and write the row directly. Each proxy is tied to a realm and a row
 * through its ProxyState, which injectObjectContext fills from the thread-local object context
 * that copyOrUpdate prepares. copyOrUpdate turns a plain object into a managed one, looking up an
 * existing row by priority when updating. createDetachedCopy builds plain copies from managed
 * ones.
 */
package app.data.realm;

import app.data.internal.RealmObjectProxy;
import app.data.internal.Row;
import helper.RealmHelpers;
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

import se.dravavia.utforarapp.data.models.AlarmSound;

public class AlarmSoundRealmProxy extends AlarmSound
  implements NotificationSettingsRealmInterface, RealmObjectProxy
{
  /**
   * Schema for the AlarmSound table, built once in the static block and shared by every instance.
   */
  public static final OsObjectSchemaInfo schemaInfo;
  /**
   * Column indices for this class's table; set by injectObjectContext and read by every getter and
   * setter.
   */
  public ColumnInfo columnInfo;
  /**
   * Links this proxy to its realm and row and holds the construction flags; stays null until
   * injectObjectContext runs.
   */
  public ProxyState<AlarmSound> proxyState;

  static
  {
    // The count of 10 matches the ten properties added below. The primitive fields (int and
    // boolean) pass true as the last flag, while the String and Date fields pass false, and their
    // accessors handle null.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AlarmSound", 10, 0);
    builder.addPersistedProperty("priority", RealmFieldType.INTEGER, true, true, true);
    builder.addPersistedProperty("whichSound", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("startOff", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("endOff", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("sound", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("vibration", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("uri", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("soundName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("volume", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("silentHoursEnabled", RealmFieldType.BOOLEAN, false, false, true);
    schemaInfo = builder.build();
    // List of field names; the result is not kept
    ArrayList fieldNames = RealmHelpers.newList(10, "priority", "whichSound", "startOff", "endOff");
    RealmHelpers.addAll(fieldNames, "sound", "vibration", "uri", "soundName");
    fieldNames.add("volume");
    fieldNames.add("silentHoursEnabled");
    Collections.unmodifiableList(fieldNames);
  }

  public AlarmSoundRealmProxy()
  {
    // After this call, setters write through the row with a validity check instead of taking the
    // under-construction path.
    this.proxyState.setConstructionFinished();
  }

  /**
   * Returns a managed AlarmSound for paramAlarmSound. paramBoolean selects update mode, and
   * paramMap records which managed object each source object has already become, so a source
   * reached twice maps to one row.
   */
  public static AlarmSound copyOrUpdate(Realm paramRealm, AlarmSound paramAlarmSound, boolean paramBoolean, Map<RealmModel, RealmObjectProxy> paramMap)
  {
    // A source that is already a proxy may need no copy: if it belongs to a realm on this thread
    // with the same file path, it is returned as it is.
    if (paramAlarmSound instanceof RealmObjectProxy)
    {
      RealmObjectProxy localProxy = (RealmObjectProxy)paramAlarmSound;
      if (localProxy.getProxyState().realm != null)
      {
        BaseRealm localBaseRealm = localProxy.getProxyState().realm;
        // Mixing realms across threads is rejected before anything is written.
        if (localBaseRealm.threadId != paramRealm.threadId)
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        // Already managed by this Realm
        if (localBaseRealm.configuration.path.equals(paramRealm.configuration.path))
          return paramAlarmSound;
      }
    }
    BaseRealm.ObjectContext localObjectContext = (BaseRealm.ObjectContext)BaseRealm.objectContext.get();
    // A source already copied earlier in this operation is returned from the map, so it is not
    // written twice.
    RealmObjectProxy localCached = paramMap.get(paramAlarmSound);
    if (localCached != null)
      return (AlarmSound)localCached;
    AlarmSound localAlarmSound = null;
    if (paramBoolean)
    {
      Table localTable = paramRealm.schema.getTable(AlarmSound.class);
      paramRealm.schema.checkColumnIndices();
      // Update mode finds the existing row whose priority column equals the source's priority. For
      // example, a source with priority 3 and a stored row with priority 3 gives that row's index;
      // no match gives -1.
      long rowIndex = localTable.findFirstLong(((ColumnInfo)paramRealm.schema.columnIndices.getColumnInfo(AlarmSound.class)).priorityIndex, paramAlarmSound.realmGet$priority());
      if (rowIndex == -1L)
      {
        // With no matching row, update mode falls back to the create path below.
        paramBoolean = false;
      }
      else
      {
        try
        {
          UncheckedRow localRow = localTable.getUncheckedRow(rowIndex);
          paramRealm.schema.checkColumnIndices();
          app.data.internal.ColumnInfo localColumnInfo = paramRealm.schema.columnIndices.getColumnInfo(AlarmSound.class);
          List<String> localExcludeFields = Collections.emptyList();
          // injectObjectContext reads exactly these fields from the thread-local context. That is
          // why they are set before the proxy is constructed, with acceptDefaultValue false and no
          // excluded fields.
          localObjectContext.realm = paramRealm;
          localObjectContext.row = localRow;
          localObjectContext.columnInfo = localColumnInfo;
          localObjectContext.acceptDefaultValue = false;
          localObjectContext.excludeFields = localExcludeFields;
          // The new proxy is put into paramMap straight away, so a later lookup of the same source
          // returns this proxy instead of creating another.
          localAlarmSound = new AlarmSoundRealmProxy();
          ((Map)paramMap).put(paramAlarmSound, localAlarmSound);
        }
        finally
        {
          // The thread-local context is cleared even if construction throws, so a later object
          // cannot pick up this row by accident.
          localObjectContext.clear();
        }
      }
    }
    if (paramBoolean)
    {
      // Copies every field except priority onto the found row. The row already holds the matching
      // key, and realmSet$priority would throw outside construction.
      localAlarmSound.realmSet$whichSound(paramAlarmSound.realmGet$whichSound());
      localAlarmSound.realmSet$startOff(paramAlarmSound.realmGet$startOff());
      localAlarmSound.realmSet$endOff(paramAlarmSound.realmGet$endOff());
      localAlarmSound.realmSet$sound(paramAlarmSound.realmGet$sound());
      localAlarmSound.realmSet$vibration(paramAlarmSound.realmGet$vibration());
      localAlarmSound.realmSet$uri(paramAlarmSound.realmGet$uri());
      localAlarmSound.realmSet$soundName(paramAlarmSound.realmGet$soundName());
      localAlarmSound.realmSet$volume(paramAlarmSound.realmGet$volume());
      localAlarmSound.realmSet$silentHoursEnabled(paramAlarmSound.realmGet$silentHoursEnabled());
    }
    else
    {
      RealmObjectProxy localExisting = paramMap.get(paramAlarmSound);
      if (localExisting != null)
      {
        localAlarmSound = (AlarmSound)localExisting;
      }
      else
      {
        // priority is handed to createObjectInternal as the row's key at creation. That is why
        // none of the setter calls that follow touch it.
        localAlarmSound = paramRealm.createObjectInternal(AlarmSound.class, paramAlarmSound.realmGet$priority(), false, Collections.emptyList());
        // The mapping is recorded before the fields are copied, matching the update path.
        paramMap.put(paramAlarmSound, (RealmObjectProxy)localAlarmSound);
        localAlarmSound.realmSet$whichSound(paramAlarmSound.realmGet$whichSound());
        localAlarmSound.realmSet$startOff(paramAlarmSound.realmGet$startOff());
        localAlarmSound.realmSet$endOff(paramAlarmSound.realmGet$endOff());
        localAlarmSound.realmSet$sound(paramAlarmSound.realmGet$sound());
        localAlarmSound.realmSet$vibration(paramAlarmSound.realmGet$vibration());
        localAlarmSound.realmSet$uri(paramAlarmSound.realmGet$uri());
        localAlarmSound.realmSet$soundName(paramAlarmSound.realmGet$soundName());
        localAlarmSound.realmSet$volume(paramAlarmSound.realmGet$volume());
        localAlarmSound.realmSet$silentHoursEnabled(paramAlarmSound.realmGet$silentHoursEnabled());
      }
    }
    return localAlarmSound;
  }

  public static ColumnInfo createColumnInfo(OsSchemaInfo paramOsSchemaInfo)
  {
    return new ColumnInfo(paramOsSchemaInfo);
  }

  /**
   * Builds an unmanaged AlarmSound copying all ten fields. paramInt1 is the current depth and
   * paramInt2 the maximum depth. For example, current 0 and maximum 0 copies, while current 1 and
   * maximum 0 returns null.
   */
  public static AlarmSound createDetachedCopy(AlarmSound paramAlarmSound, int paramInt1, int paramInt2, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> paramMap)
  {
    if (paramInt1 <= paramInt2)
    {
      // paramMap caches copies by source, each with the smallest depth at which it was reached.
      RealmObjectProxy.CacheData localCacheData = paramMap.get(paramAlarmSound);
      AlarmSound localAlarmSound;
      if (localCacheData == null)
      {
        localAlarmSound = new AlarmSound();
        paramMap.put(paramAlarmSound, new RealmObjectProxy.CacheData<>(paramInt1, localAlarmSound));
      }
      else
      {
        // A cached copy reached at the same depth or deeper is returned unchanged. If it was
        // cached at depth 2 and is reached at depth 1, its fields are copied again and minDepth
        // drops to 1.
        if (paramInt1 >= localCacheData.minDepth)
          return (AlarmSound)localCacheData.object;
        localAlarmSound = (AlarmSound)localCacheData.object;
        localCacheData.minDepth = paramInt1;
      }
      // Unlike copyOrUpdate, the detached copy does set priority, because the plain AlarmSound has
      // no construction-time key.
      localAlarmSound.realmSet$priority(paramAlarmSound.realmGet$priority());
      localAlarmSound.realmSet$whichSound(paramAlarmSound.realmGet$whichSound());
      localAlarmSound.realmSet$startOff(paramAlarmSound.realmGet$startOff());
      localAlarmSound.realmSet$endOff(paramAlarmSound.realmGet$endOff());
      localAlarmSound.realmSet$sound(paramAlarmSound.realmGet$sound());
      localAlarmSound.realmSet$vibration(paramAlarmSound.realmGet$vibration());
      localAlarmSound.realmSet$uri(paramAlarmSound.realmGet$uri());
      localAlarmSound.realmSet$soundName(paramAlarmSound.realmGet$soundName());
      localAlarmSound.realmSet$volume(paramAlarmSound.realmGet$volume());
      localAlarmSound.realmSet$silentHoursEnabled(paramAlarmSound.realmGet$silentHoursEnabled());
      return localAlarmSound;
    }
    return null;
  }

  @Override
  public boolean equals(Object paramObject)
  {
    if (this == paramObject)
      return true;
    if (paramObject == null)
      return false;
    Class localClass = paramObject.getClass();
    // Only an exact AlarmSoundRealmProxy can match; a plain AlarmSound or any other class is never
    // equal to a proxy.
    if (AlarmSoundRealmProxy.class != localClass)
      return false;
    AlarmSoundRealmProxy localOther = (AlarmSoundRealmProxy)paramObject;
    String str1 = this.proxyState.realm.configuration.path;
    String str2 = localOther.proxyState.realm.configuration.path;
    // Null paths compare equal to each other; a null path never equals a non-null one. The table
    // name check below follows the same rule.
    if (str1 == null)
    {
      if (str2 != null)
        return false;
    }
    else if (!str1.equals(str2))
      return false;
    str1 = this.proxyState.row.getTable().getName();
    str2 = localOther.proxyState.row.getTable().getName();
    if (str1 == null)
    {
      if (str2 != null)
        return false;
    }
    else if (!str1.equals(str2))
      return false;
    return this.proxyState.row.getIndex() == localOther.proxyState.row.getIndex();
  }

  @Override
  public int hashCode()
  {
    String str1 = this.proxyState.realm.configuration.path;
    String str2 = this.proxyState.row.getTable().getName();
    long index = this.proxyState.row.getIndex();
    // The row index is folded to an int by XOR-ing its high 32 bits into its low bits.
    return ((527 + (str1 != null ? str1.hashCode() : 0)) * 31 + (str2 != null ? str2.hashCode() : 0)) * 31
        + (int)(index >>> 32 ^ index);
  }

  @Override
  public ProxyState<?> getProxyState()
  {
    return this.proxyState;
  }

  @Override
  public void injectObjectContext()
  {
    // A proxy whose state is already set keeps it; a second call does not rebind it to another
    // row.
    if (this.proxyState != null)
      return;
    BaseRealm.ObjectContext localObjectContext = (BaseRealm.ObjectContext)BaseRealm.objectContext.get();
    this.columnInfo = ((ColumnInfo)localObjectContext.columnInfo);
    ProxyState localProxyState = new ProxyState<>(this);
    this.proxyState = localProxyState;
    localProxyState.realm = localObjectContext.realm;
    localProxyState.row = localObjectContext.row;
    localProxyState.acceptDefaultValue = localObjectContext.acceptDefaultValue;
    localProxyState.excludeFields = localObjectContext.excludeFields;
  }

  @Override
  public Date realmGet$endOff()
  {
    // Every getter first checks that the realm is still valid before touching the row.
    this.proxyState.realm.checkIfValid();
    // Reads null for a null column first, so a missing date comes back as null instead of being
    // read from the row.
    if (this.proxyState.row.isNull(this.columnInfo.endOffIndex))
      return null;
    return this.proxyState.row.getDate(this.columnInfo.endOffIndex);
  }

  @Override
  public int realmGet$priority()
  {
    this.proxyState.realm.checkIfValid();
    // The stored long is narrowed to int. Values written through realmSet$volume or at creation
    // come from an int, so they fit.
    return (int)this.proxyState.row.getLong(this.columnInfo.priorityIndex);
  }

  @Override
  public boolean realmGet$silentHoursEnabled()
  {
    this.proxyState.realm.checkIfValid();
    return this.proxyState.row.getBoolean(this.columnInfo.silentHoursEnabledIndex);
  }

  @Override
  public boolean realmGet$sound()
  {
    this.proxyState.realm.checkIfValid();
    return this.proxyState.row.getBoolean(this.columnInfo.soundIndex);
  }

  @Override
  public String realmGet$soundName()
  {
    this.proxyState.realm.checkIfValid();
    // Returned as the row gives it; soundName is a nullable string column.
    return this.proxyState.row.getString(this.columnInfo.soundNameIndex);
  }

  @Override
  public Date realmGet$startOff()
  {
    this.proxyState.realm.checkIfValid();
    // Same null handling as realmGet$endOff.
    if (this.proxyState.row.isNull(this.columnInfo.startOffIndex))
      return null;
    return this.proxyState.row.getDate(this.columnInfo.startOffIndex);
  }

  @Override
  public String realmGet$uri()
  {
    this.proxyState.realm.checkIfValid();
    return this.proxyState.row.getString(this.columnInfo.uriIndex);
  }

  @Override
  public boolean realmGet$vibration()
  {
    this.proxyState.realm.checkIfValid();
    return this.proxyState.row.getBoolean(this.columnInfo.vibrationIndex);
  }

  @Override
  public int realmGet$volume()
  {
    this.proxyState.realm.checkIfValid();
    // Same narrowing as realmGet$priority.
    return (int)this.proxyState.row.getLong(this.columnInfo.volumeIndex);
  }

  @Override
  public String realmGet$whichSound()
  {
    this.proxyState.realm.checkIfValid();
    return this.proxyState.row.getString(this.columnInfo.whichSoundIndex);
  }

  @Override
  public void realmSet$endOff(Date paramDate)
  {
    if (this.proxyState.underConstruction)
    {
      // Inside copyOrUpdate, acceptDefaultValue is false, so any writes made while the proxy is
      // being built are ignored.
      if (!this.proxyState.acceptDefaultValue)
        return;
      Row localRow = this.proxyState.row;
      // A null date clears the column rather than storing a date.
      if (paramDate == null)
      {
        Table localTable = localRow.getTable();
        long columnIndex = this.columnInfo.endOffIndex;
        long rowIndex = localRow.getIndex();
        localTable.setNull(columnIndex, rowIndex, true);
        return;
      }
      Table localTable = localRow.getTable();
      long columnIndex = this.columnInfo.endOffIndex;
      long rowIndex = localRow.getIndex();
      localTable.setDate(columnIndex, rowIndex, paramDate, true);
      return;
    }
    this.proxyState.realm.checkIfValid();
    // Outside construction, null likewise becomes setNull on the row.
    if (paramDate == null)
    {
      this.proxyState.row.setNull(this.columnInfo.endOffIndex);
      return;
    }
    this.proxyState.row.setDate(this.columnInfo.endOffIndex, paramDate);
  }

  @Override
  public void realmSet$priority(int paramInt)
  {
    // The priority column cannot change once the object exists. During construction this setter
    // does nothing, because the key is set when the row is created.
    if (!this.proxyState.underConstruction)
      throw RealmHelpers.createRealmException(this.proxyState.realm, "Primary key field 'priority' cannot be changed after object was created.");
  }

  @Override
  public void realmSet$silentHoursEnabled(boolean paramBoolean)
  {
    if (this.proxyState.underConstruction)
    {
      if (!this.proxyState.acceptDefaultValue)
        return;
      Row localRow = this.proxyState.row;
      Table localTable = localRow.getTable();
      long columnIndex = this.columnInfo.silentHoursEnabledIndex;
      long rowIndex = localRow.getIndex();
      localTable.setBoolean(columnIndex, rowIndex, paramBoolean, true);
      return;
    }
    this.proxyState.realm.checkIfValid();
    this.proxyState.row.setBoolean(this.columnInfo.silentHoursEnabledIndex, paramBoolean);
  }

  @Override
  public void realmSet$sound(boolean paramBoolean)
  {
    if (this.proxyState.underConstruction)
    {
      if (!this.proxyState.acceptDefaultValue)
        return;
      Row localRow = this.proxyState.row;
      Table localTable = localRow.getTable();
      long columnIndex = this.columnInfo.soundIndex;
      long rowIndex = localRow.getIndex();
      localTable.setBoolean(columnIndex, rowIndex, paramBoolean, true);
      return;
    }
    this.proxyState.realm.checkIfValid();
    this.proxyState.row.setBoolean(this.columnInfo.soundIndex, paramBoolean);
  }

  @Override
  public void realmSet$soundName(String paramString)
  {
    if (this.proxyState.underConstruction)
    {
      if (!this.proxyState.acceptDefaultValue)
        return;
      Row localRow = this.proxyState.row;
      if (paramString == null)
      {
        Table localTable = localRow.getTable();
        long columnIndex = this.columnInfo.soundNameIndex;
        long rowIndex = localRow.getIndex();
        localTable.setNull(columnIndex, rowIndex, true);
        return;
      }
      Table localTable = localRow.getTable();
      long columnIndex = this.columnInfo.soundNameIndex;
      long rowIndex = localRow.getIndex();
      localTable.setString(columnIndex, rowIndex, paramString, true);
      return;
    }
    this.proxyState.realm.checkIfValid();
    if (paramString == null)
    {
      this.proxyState.row.setNull(this.columnInfo.soundNameIndex);
      return;
    }
    this.proxyState.row.setString(this.columnInfo.soundNameIndex, paramString);
  }

  @Override
  public void realmSet$startOff(Date paramDate)
  {
    if (this.proxyState.underConstruction)
    {
      if (!this.proxyState.acceptDefaultValue)
        return;
      Row localRow = this.proxyState.row;
      if (paramDate == null)
      {
        Table localTable = localRow.getTable();
        long columnIndex = this.columnInfo.startOffIndex;
        long rowIndex = localRow.getIndex();
        localTable.setNull(columnIndex, rowIndex, true);
        return;
      }
      Table localTable = localRow.getTable();
      long columnIndex = this.columnInfo.startOffIndex;
      long rowIndex = localRow.getIndex();
      localTable.setDate(columnIndex, rowIndex, paramDate, true);
      return;
    }
    this.proxyState.realm.checkIfValid();
    if (paramDate == null)
    {
      this.proxyState.row.setNull(this.columnInfo.startOffIndex);
      return;
    }
    this.proxyState.row.setDate(this.columnInfo.startOffIndex, paramDate);
  }

  @Override
  public void realmSet$uri(String paramString)
  {
    if (this.proxyState.underConstruction)
    {
      if (!this.proxyState.acceptDefaultValue)
        return;
      Row localRow = this.proxyState.row;
      if (paramString == null)
      {
        Table localTable = localRow.getTable();
        long columnIndex = this.columnInfo.uriIndex;
        long rowIndex = localRow.getIndex();
        localTable.setNull(columnIndex, rowIndex, true);
        return;
      }
      Table localTable = localRow.getTable();
      long columnIndex = this.columnInfo.uriIndex;
      long rowIndex = localRow.getIndex();
      localTable.setString(columnIndex, rowIndex, paramString, true);
      return;
    }
    this.proxyState.realm.checkIfValid();
    if (paramString == null)
    {
      this.proxyState.row.setNull(this.columnInfo.uriIndex);
      return;
    }
    this.proxyState.row.setString(this.columnInfo.uriIndex, paramString);
  }

  @Override
  public void realmSet$vibration(boolean paramBoolean)
  {
    if (this.proxyState.underConstruction)
    {
      if (!this.proxyState.acceptDefaultValue)
        return;
      Row localRow = this.proxyState.row;
      Table localTable = localRow.getTable();
      long columnIndex = this.columnInfo.vibrationIndex;
      long rowIndex = localRow.getIndex();
      localTable.setBoolean(columnIndex, rowIndex, paramBoolean, true);
      return;
    }
    this.proxyState.realm.checkIfValid();
    this.proxyState.row.setBoolean(this.columnInfo.vibrationIndex, paramBoolean);
  }

  @Override
  public void realmSet$volume(int paramInt)
  {
    if (this.proxyState.underConstruction)
    {
      if (!this.proxyState.acceptDefaultValue)
        return;
      Row localRow = this.proxyState.row;
      Table localTable = localRow.getTable();
      long columnIndex = this.columnInfo.volumeIndex;
      long rowIndex = localRow.getIndex();
      localTable.setLong(columnIndex, rowIndex, paramInt, true);
      return;
    }
    this.proxyState.realm.checkIfValid();
    this.proxyState.row.setLong(this.columnInfo.volumeIndex, paramInt);
  }

  @Override
  public void realmSet$whichSound(String paramString)
  {
    if (this.proxyState.underConstruction)
    {
      if (!this.proxyState.acceptDefaultValue)
        return;
      Row localRow = this.proxyState.row;
      if (paramString == null)
      {
        Table localTable = localRow.getTable();
        long columnIndex = this.columnInfo.whichSoundIndex;
        long rowIndex = localRow.getIndex();
        localTable.setNull(columnIndex, rowIndex, true);
        return;
      }
      Table localTable = localRow.getTable();
      long columnIndex = this.columnInfo.whichSoundIndex;
      long rowIndex = localRow.getIndex();
      localTable.setString(columnIndex, rowIndex, paramString, true);
      return;
    }
    this.proxyState.realm.checkIfValid();
    if (paramString == null)
    {
      this.proxyState.row.setNull(this.columnInfo.whichSoundIndex);
      return;
    }
    this.proxyState.row.setString(this.columnInfo.whichSoundIndex, paramString);
  }

  public static String getTableName()
  {
    // Matches the class name given to the schema builder and the name ColumnInfo looks up.
    return "AlarmSound";
  }

  /**
   * Holds one column index per field, resolved by name from the realm's schema, so accessors never
   * search for columns by name.
   */
  public static final class ColumnInfo extends app.data.internal.ColumnInfo
  {
    public long endOffIndex;
    public long priorityIndex;
    public long silentHoursEnabledIndex;
    public long soundIndex;
    public long soundNameIndex;
    public long startOffIndex;
    public long uriIndex;
    public long vibrationIndex;
    public long volumeIndex;
    public long whichSoundIndex;

    public ColumnInfo(OsSchemaInfo paramOsSchemaInfo)
    {
      // The capacity of 10 matches the ten columns resolved below.
      super(10);
      // Looks up the AlarmSound object schema; the names below must match those added in the
      // static block.
      OsObjectSchemaInfo localOsObjectSchemaInfo = paramOsSchemaInfo.getObjectSchemaInfo("AlarmSound");
      this.priorityIndex = addColumnDetails("priority", localOsObjectSchemaInfo);
      this.whichSoundIndex = addColumnDetails("whichSound", localOsObjectSchemaInfo);
      this.startOffIndex = addColumnDetails("startOff", localOsObjectSchemaInfo);
      this.endOffIndex = addColumnDetails("endOff", localOsObjectSchemaInfo);
      this.soundIndex = addColumnDetails("sound", localOsObjectSchemaInfo);
      this.vibrationIndex = addColumnDetails("vibration", localOsObjectSchemaInfo);
      this.uriIndex = addColumnDetails("uri", localOsObjectSchemaInfo);
      this.soundNameIndex = addColumnDetails("soundName", localOsObjectSchemaInfo);
      this.volumeIndex = addColumnDetails("volume", localOsObjectSchemaInfo);
      this.silentHoursEnabledIndex = addColumnDetails("silentHoursEnabled", localOsObjectSchemaInfo);
    }

    @Override
    public final void copyColumnInfo(app.data.internal.ColumnInfo paramColumnInfo1, app.data.internal.ColumnInfo paramColumnInfo2)
    {
      ColumnInfo localSource = (ColumnInfo)paramColumnInfo1;
      ColumnInfo localTarget = (ColumnInfo)paramColumnInfo2;
      localTarget.priorityIndex = localSource.priorityIndex;
      localTarget.whichSoundIndex = localSource.whichSoundIndex;
      localTarget.startOffIndex = localSource.startOffIndex;
      localTarget.endOffIndex = localSource.endOffIndex;
      localTarget.soundIndex = localSource.soundIndex;
      localTarget.vibrationIndex = localSource.vibrationIndex;
      localTarget.uriIndex = localSource.uriIndex;
      localTarget.soundNameIndex = localSource.soundNameIndex;
      localTarget.volumeIndex = localSource.volumeIndex;
      localTarget.silentHoursEnabledIndex = localSource.silentHoursEnabledIndex;
    }
  }
}
