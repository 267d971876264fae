package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

/** Stand-in for Glide's UriLoader.LocalUriFetcherFactory. */
public interface UriFetcherFactory {
    e_2 openContentUri(Uri uri);
}
