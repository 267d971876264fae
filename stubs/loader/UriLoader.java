/*
 * Only keeps its factory; Glide's UriLoader also checks schemes and loads.
 */
package loader;

/** Stand-in for Glide's UriLoader. */
public final class UriLoader implements ModelLoader {
    public final UriFetcherFactory factory;

    public UriLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
