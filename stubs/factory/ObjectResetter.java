package factory;

/** Stand-in for Glide FactoryPools.Resetter: clears an object going back to its pool. */
public interface ObjectResetter {
    void reset(Object object);
}
