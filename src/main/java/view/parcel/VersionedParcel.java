/*
 * Reads and writes fields in an Android Parcel as length-prefixed records, each made of a size
 * int, a field id int and then the field's data. start and end bound the region this instance
 * reads. position tracks the next record during a scan, and nextField holds the id of the record
 * read last. writeField backfills the size of the previous record, so fields are written one after
 * another, and a record's size is patched only when the next field is written.
 */
package view.parcel;

import app.holder.StringUtils;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

public final class VersionedParcel extends AbstractVersionedParcel {
    public final int end;
    public final Parcel parcel;
    public int position;
    public final String prefix;
    public final int start;
    public final SparseIntArray offsets = new SparseIntArray();
    public int currentField = -1;
    public int nextField = -1;

    public VersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(), new ArrayMap(), new ArrayMap());
    }

    @Override
    public final VersionedParcel createChild() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int childEnd = this.position;
        // If nothing has been scanned yet, the child reads up to this parcel's end; otherwise it
        // stops at the current scan position.
        if (childEnd == this.start) {
            childEnd = this.end;
        }
        // The child shares the parcel and the three caches, and gets the prefix extended by two
        // spaces.
        return new VersionedParcel(parcel, dataPosition, childEnd, StringUtils.concat(new StringBuilder(), this.prefix, "  "), this.readCache, this.writeCache, this.parcelizerCache);
    }

    @Override
    public final boolean hasField(int fieldId) {
        while (this.position < this.end) {
            int next = this.nextField;
            if (next == fieldId) {
                return true;
            }
            // Ids are compared as decimal strings, and the scan stops early once the current id
            // compares greater: looking for 3 with nextField 5 returns false without reading
            // further records.
            if (String.valueOf(next).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            Parcel parcel = this.parcel;
            // Jumps to the current record, reads its size and id, and advances position by size.
            // The size includes the two header ints, because writeField stores the distance from
            // the start of the record.
            parcel.setDataPosition(this.position);
            int size = parcel.readInt();
            this.nextField = parcel.readInt();
            this.position += size;
        }
        // When the region is exhausted, the record read last can still be the match.
        if (this.nextField == fieldId) {
            return true;
        }
        return false;
    }

    @Override
    public final void writeField(int fieldId) {
        int previous = this.currentField;
        SparseIntArray offsets = this.offsets;
        Parcel parcel = this.parcel;
        // No size is patched for the first field, since currentField starts at -1.
        if (previous >= 0) {
            int fieldStart = offsets.get(previous);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(fieldStart);
            // The size is the byte distance from the previous record's start to the current write
            // position: a record started at 100, with writing now at 140, gets 40.
            parcel.writeInt(dataPosition - fieldStart);
            // Restoring the position lets later writes continue after the data instead of
            // overwriting it.
            parcel.setDataPosition(dataPosition);
        }
        this.currentField = fieldId;
        offsets.put(fieldId, parcel.dataPosition());
        // 0 is a placeholder size, replaced when the next field is written.
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }

    public VersionedParcel(Parcel parcel, int start, int end, String prefix, ArrayMap readCache, ArrayMap writeCache, ArrayMap parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.prefix = prefix;
    }
}
