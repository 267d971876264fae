/*
 * Schedules transitions that animate a view group from its current state to the state after the
 * caller's next changes. beginDelayedTransition pauses the root's running transitions, captures
 * start values on a clone and registers a DelayedTransitionListener. That listener finishes the
 * work on the next pre-draw, or on detach. pendingSceneRoots and the per-thread map of running
 * transitions are shared with the listener, which removes roots from the list and adds transitions
 * to the map.
 */
package androidx.transition;

import android.view.ViewGroup;

import com.fenritro.finddiff.R;

import androidx.collection.ArrayMap;
import androidx.core.view.ViewCompat;
import scene.SceneSupport;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class DelayedTransitions {

    public static final AutoTransition defaultTransition = new AutoTransition();

    /**
     * Each thread holds its map only weakly; getRunningTransitions() makes a new one when it has been collected.
     */
    public static final ThreadLocal runningTransitions = new ThreadLocal<>();

    /**
     * Roots that have a transition registered but not yet drawn. It is a plain list, so membership
     * is checked with equals by a linear scan.
     */
    public static final ArrayList pendingSceneRoots = new ArrayList<>();

    public static void beginDelayedTransition(final ViewGroup sceneRoot, final Transition transition) {
        // A root already pending or not yet laid out is ignored, so each root has at most one
        // pending change.
        if (!pendingSceneRoots.contains(sceneRoot) && ViewCompat.isLaidOut(sceneRoot)) {
            pendingSceneRoots.add(sceneRoot);
            // A null transition falls back to the shared default. Cloning keeps the shared
            // instance unchanged.
            Transition clone = (transition == null ? defaultTransition : transition).clone();
            ArrayList orDefault = (ArrayList) getRunningTransitions().getOrDefault(sceneRoot, null);
            if (orDefault != null && orDefault.size() > 0) {
                Iterator<Transition> it = orDefault.iterator();
                while (it.hasNext()) {
                    // Running transitions are paused here and resumed by DelayedTransitionListener when the change
                    // draws or the root detaches.
                    it.next().pause(sceneRoot);
                }
            }
            if (clone != null) {
                // Start values must be captured before the caller changes the views.
                clone.captureValues(sceneRoot, true);
            }
            // The root's current-scene tag is passed to SceneSupport.handleTag and then cleared,
            // so the root no longer names a current scene.
            SceneSupport.handleTag(sceneRoot.getTag(R.id.transition_current_scene));
            sceneRoot.setTag(R.id.transition_current_scene, null);
            if (clone != null) {
                DelayedTransitionListener listener = new DelayedTransitionListener(sceneRoot, clone);
                sceneRoot.addOnAttachStateChangeListener(listener);
                sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
            }
        }
    }

    /**
     * Returns this thread's map from scene root to its running transitions. The map stays alive
     * only while some caller holds a strong reference to it.
     */
    public static ArrayMap getRunningTransitions() {
        WeakReference weakReference = (WeakReference) runningTransitions.get();
        if (weakReference != null) {
            ArrayMap map = (ArrayMap) weakReference.get();
            if (map != null) {
                return map;
            }
        }
        ArrayMap newMap = new ArrayMap();
        runningTransitions.set(new WeakReference<>(newMap));
        return newMap;
    }
}
