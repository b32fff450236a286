// Stand-in for androidx.versionedparcelable.VersionedParcel (R8-shortened members): the base of a field-by-id parcel,
// holding the reflection caches that sub-parcels share.
package androidx.versionedparcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public abstract class VersionedParcel {
    protected final ArrayMap<String, Method> mReadCache;
    protected final ArrayMap<String, Method> mWriteCache;
    protected final ArrayMap<String, Class> mParcelizerCache;

    public VersionedParcel(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache,
                           ArrayMap<String, Class> parcelizerCache) {
        mReadCache = readCache;
        mWriteCache = writeCache;
        mParcelizerCache = parcelizerCache;
    }

    /** closeField */
    public abstract void a();

    /** createSubParcel */
    public abstract VersionedParcel b();

    /** readField */
    public abstract boolean h(int fieldId);

    /** setOutputField */
    public abstract void l(int fieldId);
}
