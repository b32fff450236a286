/*
 * Lays fields out in a Parcel as sections of size int, id int and payload. Writing calls l per
 * field, which patches the previous section's size through a() before reserving the next; reading
 * calls h, which skips whole sections by their sizes until the id matches.
 */
package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public class ParcelVersionedParcel extends VersionedParcel {

    public final Parcel parcel;

    public final int parcelDataStart;

    public final int parcelDataEnd;

    public final SparseIntArray sizeOffsets = new SparseIntArray();

    public final String parcelPrefix;

    public int pendingField = -1;

    public int parcelReadPosition = 0;
    public int parcelFieldId = -1;

    public ParcelVersionedParcel(Parcel p) {
        this(p, p.dataPosition(), p.dataSize(), "", new d.e.a<String, Method>(), new d.e.a<String, Method>(),
                new d.e.a<String, Class>());
    }

    public ParcelVersionedParcel(final Parcel p, final int dataStart, final int dataEnd,
                                  final String prefix, final d.e.a<String, Method> readCache,
                                  final d.e.a<String, Method> writeCache, final d.e.a<String, Class> cache) {
        super(readCache, writeCache, cache);
        parcel = p;
        parcelDataStart = dataStart;
        parcelDataEnd = dataEnd;
        parcelReadPosition = parcelDataStart;
        parcelPrefix = prefix;
    }

    @Override
    public void a() {
        // Closing the parcel, write the skippable section's size if necessary
        if (pendingField >= 0) {
            final int position = sizeOffsets.get(pendingField);
            final int dataSize = parcel.dataPosition();
            parcel.setDataPosition(position);
            // The size counts from the size slot itself, so a field with 8 payload bytes stores 4
            // + 4 + 8 = 16.
            parcel.writeInt(dataSize - position);
            parcel.setDataPosition(dataSize);
        }
    }

    @Override
    public VersionedParcel b() {
        return new ParcelVersionedParcel(parcel, parcel.dataPosition(),
                parcelReadPosition == parcelDataStart ? parcelDataEnd : parcelReadPosition,
                parcelPrefix + "  ", mReadCache, mWriteCache, mParcelizerCache);
    }

    @Override
    public boolean h(final int fieldId) {
        // The search is bounded by parcelDataEnd, so a nested parcel never reads past its own
        // range.
        while (parcelReadPosition < parcelDataEnd) {
            if (parcelFieldId == fieldId) {
                return true;
            }

            // Already past the requested id in string order
            if (String.valueOf(parcelFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }

            // parcelReadPosition points at the next section's size int; parcelFieldId starts at
            // -1, meaning no section has been read.
            parcel.setDataPosition(parcelReadPosition);

            int size = parcel.readInt();
            parcelFieldId = parcel.readInt();
            parcelReadPosition += size;
        }

        // Reached the end of the data
        return parcelFieldId == fieldId;
    }

    @Override
    public void l(final int fieldId) {
        a();
        // Recorded so the next l or a() knows which reserved size slot to patch.
        pendingField = fieldId;
        // Reserve size for skippable fields
        sizeOffsets.put(fieldId, parcel.dataPosition());
        // The size
        parcel.writeInt(0);
        // And the field id
        parcel.writeInt(fieldId);
    }
}
