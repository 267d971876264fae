package loader;

/** Stand-in for Glide's UnitModelLoader: a loader that hands a model back as its own data. */
public final class EmptyModel implements ModelLoader {
}
