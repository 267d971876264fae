package pools;

/** Stand-in for the pool that backs a factory pool (Glide FactoryPools). */
public interface BackingPool extends ObjectPool {
}
