package app.collection;

/** Stand-in for SparseArrayCompat, with the fields its callers reach into. */
public class IntMap {
    public int[] keys = new int[10];
    public Object[] values = new Object[10];
    public int count;
    public boolean garbage;

    public int size() {
        return count;
    }

    public Object valueAt(int index) {
        // This stub does no compaction first, whereas SparseArrayCompat runs gc when garbage is
        // set.
        return values[index];
    }
}
