package loader;

import androidx.collection.LruCache;

/** Stand-in for Glide's ModelCache: the last models a loader saw. */
public final class LoaderCache extends LruCache<Object, Object> {
    public LoaderCache(int size) {
        super(size);
    }
}
