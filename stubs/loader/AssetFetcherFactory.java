package loader;

import android.content.res.AssetManager;

/** Stand-in for Glide's AssetUriLoader.AssetFetcherFactory. */
public interface AssetFetcherFactory {
    DataFetcher openAsset(AssetManager manager, String path);
}
