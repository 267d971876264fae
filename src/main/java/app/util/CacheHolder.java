/*
 * Process-wide singleton holding an androidx LruCache capped at 20 entries.
 */
package app.util;

import androidx.collection.LruCache;

public final class CacheHolder {
    public static final CacheHolder instance = new CacheHolder();
    public final LruCache cache = new LruCache(20);
}
