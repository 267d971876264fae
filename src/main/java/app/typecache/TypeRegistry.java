package app.typecache;

import c3.k_2;
import c3.z_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class TypeRegistry {
    /**
     * Shared placeholder stored whenever register is given a null value.
     */
    public static final z_2 EMPTY = new z_2(Object.class, Object.class, Object.class, Collections.singletonList(new k_2(Object.class, Object.class, Object.class, Collections.emptyList(), new o3.c_2(0), null)), null);
    public final n.b_2 map = new n.b_2();
    public final AtomicReference ref = new AtomicReference();

    public final void register(Class first, Class second, Class third, z_2 value) {
        // Writes lock on map itself, and a null value is stored as EMPTY, never as null.
        synchronized (this.map) {
            n.b_2 cache = this.map;
            w3.k_2 key = new w3.k_2(first, second, third);
            if (value == null) {
                value = EMPTY;
            }
            cache.put(key, value);
        }
    }
}
