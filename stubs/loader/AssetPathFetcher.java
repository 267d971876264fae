package loader;

import android.content.res.AssetManager;

/** Stand-in for Glide's AssetPathFetcher: an asset path and the manager that opens it. */
public final class AssetPathFetcher extends DataFetcher {
    public final AssetManager assets;
    public final String path;
    public final int kind;

    public AssetPathFetcher(AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
        this.kind = kind;
    }
}
