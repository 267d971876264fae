package app.functions;

import java.util.ArrayDeque;

import pools.BackingPool;

/** Stand-in for the pool behind a factory pool: keeps up to size released objects for reuse. */
public final class IndexedMapper implements BackingPool {
    private final int size;
    private final ArrayDeque<Object> free = new ArrayDeque<>();

    public IndexedMapper(int size) {
        this.size = size;
    }

    @Override
    public synchronized Object acquire() {
        return free.poll();
    }

    @Override
    public synchronized boolean release(Object instance) {
        if (free.size() >= size) {
            return false;
        }
        // An object that is already held is added again here, whereas AndroidX SimplePool throws
        // IllegalStateException.
        free.push(instance);
        return true;
    }
}
