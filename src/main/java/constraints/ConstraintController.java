/*
 * Base for controllers that watch one ConstraintTracker on behalf of a set of work specs.
 * replace() keeps the ids of the specs accepted by the subclass's matches() and registers or
 * unregisters with the tracker. notifyCallback() uses isConstrainedState() to turn the latest
 * tracker state into met or not-met reports to the callback, which must be a
 * WorkConstraintsTracker.
 */
package constraints;

import app.workstate.WorkSpec;

import androidx.work.Logger;

import java.util.ArrayList;

import app.workconstraints.ConstraintsCallback;
import app.workconstraints.WorkConstraintsTracker;

import app.trackers.ConstraintTracker;

public abstract class ConstraintController {

    /**
     * Ids of the specs that matched on the last replace(); an empty list turns notifications off.
     */
    public final ArrayList matchedIds = new ArrayList();
    public final ConstraintTracker tracker;
    /**
     * Last tracker state seen by this controller; notifyCallback treats null as a constrained
     * state.
     */
    public Object data;

    public ConstraintListener callback;

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean matches(WorkSpec workSpec);

    public abstract boolean isConstrainedState(Object data);

    public final void replace(Iterable workSpecs) {
        matchedIds.clear();

        for (WorkSpec workSpec : (Iterable<WorkSpec>) workSpecs) {
            if (matches(workSpec)) {
                matchedIds.add(workSpec.id);
            }
        }
        if (matchedIds.isEmpty()) {
            tracker.untrack(this);
        } else {
            // register with the tracker; the first listener starts tracking
            ConstraintTracker currentTracker = tracker;
            synchronized (currentTracker.lock) {
                if (currentTracker.listeners.add(this)) {
                    if (currentTracker.listeners.size() == 1) {
                        currentTracker.currentState = currentTracker.getInitialState();
                        Logger.get().debug(ConstraintTracker.TAG,
                                String.format("%s: initial state = %s", currentTracker.getClass().getSimpleName(),
                                        currentTracker.currentState));
                        currentTracker.startTracking();
                    }
                    // Only a newly added listener copies the tracker's state and notifies here.
                    // The call after the block notifies again with data, so a first registration
                    // reports twice and an existing one reports once.
                    Object state = data = currentTracker.currentState;
                    notifyCallback(callback, state);
                }
            }
        }
        notifyCallback(callback, data);
    }

    public final void notifyCallback(ConstraintListener callback, Object data) {
        if (!matchedIds.isEmpty() && callback != null) {
            // If data is null or constrained, every matched id goes to onAllConstraintsNotMet.
            // Otherwise only the ids for which areAllConstraintsMet is true, checked under the
            // tracker's lock, go to onAllConstraintsMet, which may receive an empty list.
            if (data != null && !isConstrainedState(data)) {
                WorkConstraintsTracker constraintsTracker = (WorkConstraintsTracker) callback;
                synchronized (constraintsTracker.lock) {
                    ArrayList metIds = new ArrayList<>();
                    for (String id : (ArrayList<String>) matchedIds) {
                        if (constraintsTracker.areAllConstraintsMet(id)) {
                            Logger.get().debug(WorkConstraintsTracker.TAG, "Constraints met for " + id);
                            metIds.add(id);
                        }
                    }
                    ConstraintsCallback constraintsCallback = constraintsTracker.callback;
                    if (constraintsCallback != null) {
                        constraintsCallback.onAllConstraintsMet(metIds);
                    }
                }
            } else {
                ((WorkConstraintsTracker) callback).onAllConstraintsNotMet(matchedIds);
            }
        }
    }
}
