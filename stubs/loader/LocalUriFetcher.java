package loader;

import android.content.ContentResolver;
import android.net.Uri;

/** Stand-in for Glide's local URI fetcher (LocalUriFetcher): a content URI and the resolver that opens it. */
public final class LocalUriFetcher extends DataFetcher {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int kind;

    public LocalUriFetcher(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }
}
