package loader;

/** Stand-in for androidx.loader's abstract LoaderManager, which the copy extends without using any member. */
public abstract class BaseLoaderManager {
}
