package app.workstate;

/**
 * Immutable pair of a work spec id and its state value.
 */
public final class WorkIdPair {

    public final String workSpecId;
    public final androidx.work.j_2 workState;

    public WorkIdPair(String workSpecId, androidx.work.j_2 workState) {
        this.workSpecId = workSpecId;
        this.workState = workState;
    }
}
