/*
 * Animation listener that sets a tick's background slot in the TickView to fi_bg1 when its
 * animation ends. Start and repeat do nothing.
 */
package ui;

import android.view.animation.Animation;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.view.TickView;

/**
 * End of a tick's tick-in animation: its slot shows the filled background.
 */
public final class TickAnimationListener implements Animation.AnimationListener {
    public final int tick;
    public final int kind;
    public final TickView tickView;

    public TickAnimationListener(int tick, int kind, TickView tickView) {
        this.tick = tick;
        this.kind = kind;
        this.tickView = tickView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // tick counts from 1, so tick 1 uses index 0 of tickBgViews.
        tickView.tickBgViews.get(tick - 1).setImageResource(R.drawable.fi_bg1);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
