/*
 * Caches a LoadPath per data, resource and transcode class triple, keyed by a MultiClassKey in an
 * ArrayMap. Writes are made while holding the map's own lock. A null value is stored as the shared
 * EMPTY path, so no entry is ever null.
 */
package app.typecache;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class TypeRegistry {
    /**
     * Object types throughout, with one DecodePath that has no decoders and a UnitTranscoder.
     */
    public static final LoadPath EMPTY = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null)), null);
    public final ArrayMap map = new ArrayMap();
    public final AtomicReference ref = new AtomicReference();

    public final void register(Class dataClass, Class resourceClass, Class transcodeClass, LoadPath value) {
        // ArrayMap is not thread-safe, so every writer must lock on this same map instance.
        synchronized (this.map) {
            ArrayMap cache = this.map;
            MultiClassKey key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
            if (value == null) {
                value = EMPTY;
            }
            cache.put(key, value);
        }
    }
}
