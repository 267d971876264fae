/*
 * Only keeps its arguments; Glide's AssetUriLoader also checks and loads asset URIs.
 */
package loader;

import android.content.res.AssetManager;

/** Stand-in for Glide's AssetUriLoader. */
public final class AssetUriLoader implements ModelLoader {
    public final AssetManager assets;
    public final AssetFetcherFactory factory;
    public final int kind;

    public AssetUriLoader(AssetManager assets, AssetFetcherFactory factory, int kind) {
        this.assets = assets;
        this.factory = factory;
        this.kind = kind;
    }
}
