package loader;

/** Stand-in for Glide's HttpGlideUrlLoader with its model cache. */
public final class CachedModelLoader implements ModelLoader {
    public final LoaderCache cache;
    public final int kind;

    public CachedModelLoader(LoaderCache cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }
}
