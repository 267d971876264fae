/*
 * Immutable pairing of a work spec id with its WorkManager state.
 */
package app.workstate;

public final class WorkIdPair {

    public final String workSpecId;
    public final androidx.work.WorkInfo.State workState;

    public WorkIdPair(String workSpecId, androidx.work.WorkInfo.State workState) {
        this.workSpecId = workSpecId;
        this.workState = workState;
    }
}
