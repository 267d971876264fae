package view.parcel;

import androidx.collection.ArrayMap;

/** Stand-in for androidx.versionedparcelable's VersionedParcel base: the three caches and the field steps a parcel implements. */
public abstract class AbstractVersionedParcel {
    public final ArrayMap readCache;
    public final ArrayMap writeCache;
    public final ArrayMap parcelizerCache;

    public AbstractVersionedParcel(ArrayMap readCache, ArrayMap writeCache, ArrayMap parcelizerCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.parcelizerCache = parcelizerCache;
    }

    public abstract AbstractVersionedParcel createChild();

    public abstract boolean hasField(int fieldId);

    public abstract void writeField(int fieldId);
}
