/*
 * Animator listener that removes a finished tick animation view from the play screen. Only the end
 * callback does anything.
 */
package app.finddiff.ui;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;
import com.fenritro.finddiff.fragment.PlayFragment;

/**
 * End of the tick animation on the tick bar: its view goes.
 */
public final class TickEndListener implements Animator.AnimatorListener {
    public final PlayFragment fragment;
    /**
     * The removal targets containerLayout, so this view must be a child of it for removeView to
     * take it out.
     */
    public final LottieAnimationView view;

    public TickEndListener(PlayFragment fragment, LottieAnimationView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // After the fragment's view is destroyed, binding is not touched and the removal is
        // skipped.
        if (fragment.getView() != null) {
            fragment.binding.containerLayout.removeView(view);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
