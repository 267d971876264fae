package app.util;

import collection.BoundedCache;

public final class CacheHolder {
    /**
     * One shared instance for the process, and its cache holds 20 entries.
     */
    public static final CacheHolder instance = new CacheHolder();
    public final BoundedCache cache = new BoundedCache(20);
}
