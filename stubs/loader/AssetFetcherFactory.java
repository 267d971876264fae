package loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.e_2;

/** Stand-in for Glide's AssetUriLoader.AssetFetcherFactory. */
public interface AssetFetcherFactory {
    e_2 openAsset(AssetManager manager, String path);
}
