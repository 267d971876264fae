package factory;

/** Stand-in for Glide FactoryPools.Factory: makes a new pooled object. */
public interface Creator {
    Object create();
}
