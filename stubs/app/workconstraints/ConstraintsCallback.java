package app.workconstraints;

import java.util.List;

/** Stand-in for WorkManager's WorkConstraintsCallback. */
public interface ConstraintsCallback {
    void onAllConstraintsMet(List workSpecIds);

    void onAllConstraintsNotMet(List workSpecIds);
}
