/*
 * Posted as a Runnable, it swaps one tick image to the filled drawable and starts the given
 * animation on it.
 */
package common;

import android.view.animation.Animation;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.view.TickView;

/**
 * Fills the newest tick of a TickView with its tick-in animation (tick counts from 1).
 */
public final class TickRunnable implements Runnable {
    public final TickView tickView;
    public final int tick;
    public final Animation animation;
    public final int kind;

    public TickRunnable(TickView tickView, int tick, Animation animation, int kind) {
        this.tickView = tickView;
        this.tick = tick;
        this.animation = animation;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // tick is 1-based, so tick 3 fills index 2; it must lie between 1 and the number of tick
        // views.
        tickView.tickViews.get(tick - 1).setImageResource(R.drawable.fi);
        tickView.tickViews.get(tick - 1).startAnimation(animation);
    }
}
