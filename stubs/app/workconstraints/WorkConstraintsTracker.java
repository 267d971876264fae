package app.workconstraints;

import java.util.List;

import constraints.ConstraintController;
import constraints.ConstraintListener;

/** Stand-in for WorkManager's WorkConstraintsTracker: a work id is met when no controller that holds it is in a constrained state. */
public final class WorkConstraintsTracker implements ConstraintListener {
    public static final String TAG = "WorkConstraintsTracker";

    public final Object lock = new Object();
    public final ConstraintsCallback callback;
    private final ConstraintController[] controllers;

    public WorkConstraintsTracker(ConstraintsCallback callback, ConstraintController... controllers) {
        this.callback = callback;
        this.controllers = controllers;
    }

    public boolean areAllConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                Object data = controller.data;
                // A controller without data counts as unmet here; in WorkManager a null current
                // value holds no work back.
                if (controller.matchedIds.contains(workSpecId) && (data == null || controller.isConstrainedState(data))) {
                    return false;
                }
            }
            return true;
        }
    }

    public void onAllConstraintsNotMet(List workSpecIds) {
        synchronized (lock) {
            if (callback != null) {
                callback.onAllConstraintsNotMet(workSpecIds);
            }
        }
    }
}
