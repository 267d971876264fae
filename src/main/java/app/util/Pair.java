/*
 * Pair of writable values whose kind chooses its behaviour. Kind 0 has value-based equals and
 * hashCode, accepts an androidx.core.util.Pair in equals, and prints as "Pair{first second}".
 * Every other kind keeps Object's identity behaviour.
 */
package app.util;

public final class Pair {
    public Object first;
    public Object second;
    public final int kind;

    public Pair(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean equals(Object o) {
        // Kind 0 is equal to an androidx Pair or another kind-0 pair whose first and second both
        // match this pair's, with null matching null. Other kinds use identity.
        switch (this.kind) {
            case 0:
                boolean result = false;
                // same is true only for another kind-0 Pair, so a Pair of any other kind fails
                // both tests and compares unequal.
                boolean same = o instanceof Pair && ((Pair) o).kind == 0;
                if (o instanceof androidx.core.util.Pair || same) {
                    Object obj = same ? ((Pair) o).first : ((androidx.core.util.Pair) o).first;
                    Object value = this.first;
                    boolean first = obj == value || (obj != null && obj.equals(value));
                    if (first) {
                        Object value1 = this.second;
                        Object obj1 = same ? ((Pair) o).second : ((androidx.core.util.Pair) o).second;
                        if (obj1 == value1 || (obj1 != null && obj1.equals(value1))) {
                            result = true;
                        }
                    }
                }
                return result;
            default:
                return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 0:
                Object value = this.first;
                // XOR of the two hashes with null counted as 0, so hashes 6 and 3 give 5; swapping
                // first and second keeps the hash, but equals still tells the pairs apart.
                int hash = value == null ? 0 : value.hashCode();
                Object value1 = this.second;
                return hash ^ (value1 != null ? value1.hashCode() : 0);
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "Pair{" + this.first + " " + this.second + "}";
            default:
                return super.toString();
        }
    }
}
