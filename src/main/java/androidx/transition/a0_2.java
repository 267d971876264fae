package androidx.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Iterator;

public final class a0_2 implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    public final Transition a;

    public final ViewGroup b;

    public a0_2(ViewGroup sceneRoot, Transition transition) {
        this.a = transition;
        this.b = sceneRoot;
    }

    @Override
    public final boolean onPreDraw() {
        // Both listeners are removed first, so this runs at most once per change.
        this.b.getViewTreeObserver().removeOnPreDrawListener(this);
        this.b.removeOnAttachStateChangeListener(this);
        // A root no longer pending was already handled or detached. Returning true lets the frame
        // draw.
        if (!b0.c.remove(this.b)) {
            return true;
        }
        final ArrayMap runningTransitions = b0.b();
        ArrayList orDefault = (ArrayList) runningTransitions.getOrDefault(this.b, null);
        ArrayList previousRunning = null;
        if (orDefault == null) {
            orDefault = new ArrayList();
            runningTransitions.put(this.b, orDefault);
        } else if (orDefault.size() > 0) {
            // Copied before this transition is added, so only the older ones are resumed below.
            previousRunning = new ArrayList(orDefault);
        }
        orDefault.add(this.a);
        this.a.addListener(new z_2(this, runningTransitions));
        // End values, captured after layout; start values were captured earlier with true.
        this.a.captureValues(this.b, false);
        if (previousRunning != null) {
            Iterator<Transition> it = previousRunning.iterator();
            while (it.hasNext()) {
                it.next().resume(this.b);
            }
        }
        this.a.playTransition(this.b);
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.b.getViewTreeObserver().removeOnPreDrawListener(this);
        this.b.removeOnAttachStateChangeListener(this);
        b0.c.remove(this.b);
        ArrayList orDefault = (ArrayList) b0.b().getOrDefault(this.b, null);
        if (orDefault != null && orDefault.size() > 0) {
            Iterator<Transition> it = orDefault.iterator();
            while (it.hasNext()) {
                it.next().resume(this.b);
            }
        }
        // Detached before drawing, so the captured values are discarded and the paused transitions
        // resume.
        this.a.clearValues(true);
    }
}
