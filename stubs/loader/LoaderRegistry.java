package loader;

/** Stand-in for Glide's ModelLoaderRegistry as the program's copy names it. */
public interface LoaderRegistry {
}
