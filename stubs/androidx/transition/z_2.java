package androidx.transition;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

/** Stand-in for TransitionManager's listener that drops an ended transition from its root's running list. */
public final class z_2 extends TransitionListenerAdapter {
    private final a0_2 change;
    private final ArrayMap runningTransitions;

    public z_2(a0_2 change, ArrayMap runningTransitions) {
        this.change = change;
        this.runningTransitions = runningTransitions;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        ArrayList running = (ArrayList) runningTransitions.get(change.b);
        if (running != null) {
            running.remove(transition);
        }
        transition.removeListener(this);
    }
}
