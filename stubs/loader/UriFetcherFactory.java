package loader;

import android.net.Uri;

/** Stand-in for Glide's UriLoader.LocalUriFetcherFactory. */
public interface UriFetcherFactory {
    DataFetcher openContentUri(Uri uri);
}
