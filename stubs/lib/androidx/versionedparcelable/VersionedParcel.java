// Stand-in for androidx.versionedparcelable.VersionedParcel (R8-shortened members; its ArrayMaps are d.e.a as in the app): the base of a field-by-id parcel,
// holding the reflection caches that sub-parcels share.
package androidx.versionedparcelable;

import java.lang.reflect.Method;

public abstract class VersionedParcel {
    protected final d.e.a<String, Method> mReadCache;
    protected final d.e.a<String, Method> mWriteCache;
    protected final d.e.a<String, Class> mParcelizerCache;

    public VersionedParcel(d.e.a<String, Method> readCache, d.e.a<String, Method> writeCache,
                           d.e.a<String, Class> parcelizerCache) {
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
