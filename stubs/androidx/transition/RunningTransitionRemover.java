package androidx.transition;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

/** Stand-in for TransitionManager's listener that drops an ended transition from its root's running list. */
public final class RunningTransitionRemover extends TransitionListenerAdapter {
    private final DelayedTransitionListener change;
    private final ArrayMap runningTransitions;

    public RunningTransitionRemover(DelayedTransitionListener change, ArrayMap runningTransitions) {
        this.change = change;
        this.runningTransitions = runningTransitions;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        ArrayList running = (ArrayList) runningTransitions.get(change.sceneRoot);
        if (running != null) {
            running.remove(transition);
        }
        transition.removeListener(this);
    }
}
