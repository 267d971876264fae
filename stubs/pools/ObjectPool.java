package pools;

/** Stand-in for androidx.core Pools.Pool as the program's copy names it. */
public interface ObjectPool {
    Object acquire();

    boolean release(Object instance);
}
