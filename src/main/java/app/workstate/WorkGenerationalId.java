/*
 * Identifies a work spec generation. workSpecId must be non-null for equals and hashCode. For
 * example, "a" with generation 2 hashes to 2 + 97*31 = 3009.
 */
package app.workstate;

public final class WorkGenerationalId {
    public String workSpecId;
    public int generation;

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkGenerationalId)) {
            return false;
        }
        final WorkGenerationalId id = (WorkGenerationalId)obj;
        // Both fields must match; the cheaper int comparison runs first.
        return this.generation == id.generation && this.workSpecId.equals(id.workSpecId);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.generation) + this.workSpecId.hashCode() * 31;
    }
}
