package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

/** Stand-in for Glide's AssetPathFetcher: an asset path and the manager that opens it. */
public final class k_2 extends e_2 {
    public final AssetManager assets;
    public final String path;
    public final int kind;

    public k_2(AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
        this.kind = kind;
    }
}
