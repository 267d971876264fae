/*
 * An Animator listener for PlayFragment that acts only when an animation ends. Mode 0 hides
 * startMask and enables touch on touchView, while other modes hide endMask.
 */
package app.finddiff.ui;

import android.animation.Animator;
import android.view.View;

import com.fenritro.finddiff.fragment.PlayFragment;

public final class PlayAnimatorListener implements Animator.AnimatorListener {

    public final int mode;
    public final PlayFragment fragment;

    public PlayAnimatorListener(PlayFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    private void prepareAnimator(Animator animator) {
    }

    private void releaseAnimator(Animator animator) {
    }

    private void finishAnimator(Animator animator) {
    }

    private void resetAnimator(Animator animator) {
    }

    private void startAnimator(Animator animator) {
    }

    private void stopAnimator(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Animator also calls onAnimationEnd after a cancel, so a cancelled animation still hides
        // its mask.
        switch (this.mode) {
            default:
                this.fragment.binding.endMask.setVisibility(View.GONE);
                return;
            // Case 0 leaves the switch with no statement and falls through to the code below.
            case 0:
        }
        this.fragment.binding.startMask.setVisibility(View.GONE);
        // Touch is enabled only in mode 0, after the start mask is hidden.
        this.fragment.binding.touchView.allowTouch = true;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            default:
                return;
        }
    }
}
