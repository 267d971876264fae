/*
 * Carries out one delayed transition for a scene root once the changed views have been laid out.
 * DelayedTransitions registers it as both a pre-draw and an attach-state listener, after pausing
 * the root's running transitions and capturing start values. On the next pre-draw, it records the
 * transition as running for the root, captures end values, resumes the older transitions and
 * plays. If the root detaches first, it instead resumes the paused transitions and drops the
 * captured values. Whichever callback fires first removes both registrations.
 */
package androidx.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Iterator;

public final class DelayedTransitionListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    public final Transition transition;

    public final ViewGroup sceneRoot;

    public DelayedTransitionListener(ViewGroup sceneRoot, Transition transition) {
        this.transition = transition;
        this.sceneRoot = sceneRoot;
    }

    @Override
    public final boolean onPreDraw() {
        // Both listeners are removed first, so this runs at most once per change.
        this.sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        this.sceneRoot.removeOnAttachStateChangeListener(this);
        // A root no longer pending was already handled or detached. Returning true lets the frame
        // draw.
        if (!DelayedTransitions.pendingSceneRoots.remove(this.sceneRoot)) {
            return true;
        }
        final ArrayMap runningTransitions = DelayedTransitions.getRunningTransitions();
        // The running list is kept per thread and per root. A missing list is created and stored
        // so that the new transition is kept in it.
        ArrayList orDefault = (ArrayList) runningTransitions.getOrDefault(this.sceneRoot, null);
        ArrayList previousRunning = null;
        if (orDefault == null) {
            orDefault = new ArrayList();
            runningTransitions.put(this.sceneRoot, orDefault);
        } else if (orDefault.size() > 0) {
            // Copied before this transition is added, so only the older ones are resumed below.
            previousRunning = new ArrayList(orDefault);
        }
        orDefault.add(this.transition);
        // The remover is given this listener and the same map it updated.
        this.transition.addListener(new RunningTransitionRemover(this, runningTransitions));
        // End values, captured after layout; start values were captured earlier with true.
        this.transition.captureValues(this.sceneRoot, false);
        if (previousRunning != null) {
            Iterator<Transition> it = previousRunning.iterator();
            while (it.hasNext()) {
                it.next().resume(this.sceneRoot);
            }
        }
        // Playing comes last, after end values are captured and the older transitions have been
        // resumed.
        this.transition.playTransition(this.sceneRoot);
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Undoes the pending state as onPreDraw does, so a root detached before drawing is no
        // longer pending, and a later beginDelayedTransition on it can register again.
        this.sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        this.sceneRoot.removeOnAttachStateChangeListener(this);
        DelayedTransitions.pendingSceneRoots.remove(this.sceneRoot);
        ArrayList orDefault = (ArrayList) DelayedTransitions.getRunningTransitions().getOrDefault(this.sceneRoot, null);
        if (orDefault != null && orDefault.size() > 0) {
            Iterator<Transition> it = orDefault.iterator();
            while (it.hasNext()) {
                it.next().resume(this.sceneRoot);
            }
        }
        // Detached before drawing, so the captured values are discarded and the paused transitions
        // resume.
        this.transition.clearValues(true);
    }
}
