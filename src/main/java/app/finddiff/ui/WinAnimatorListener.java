/*
 * Animator listener for the win screen that starts the next step of its sequence when an animation
 * ends, with kind choosing the step. An end that arrives after the fragment's view is gone is
 * ignored, and the start, cancel and repeat callbacks do nothing.
 */
package app.finddiff.ui;

import android.animation.Animator;
import android.view.View;

import com.fenritro.finddiff.fragment.WinFragment;

/**
 * Ends of the win screen's animations: 0 the milestone bar (the gift opens, then the hints come
 * in), 2 hint_in (the reward panel waits), 3 hint_out (back to the buttons), 4 confetti, 5 coins.
 */
public final class WinAnimatorListener implements Animator.AnimatorListener {
    public final WinFragment fragment;
    /**
     * Kind 1 has no branch of its own and, like any other unlisted value, hides the coin
     * animation.
     */
    public final int kind;

    public WinAnimatorListener(WinFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        WinFragment fragment = this.fragment;
        if (fragment.getView() == null) {
            return;
        }
        switch (kind) {
            case 0:
                fragment.binding.starLottie.playAnimation();
                fragment.showHintIn(fragment.mission);
                return;
            case 2:
                fragment.binding.ribbonLottie.setVisibility(View.VISIBLE);
                fragment.binding.ribbonLottie.playAnimation();
                // Setting animEnabled lets the avatar and header animate only once the reward
                // panel's intro has finished.
                fragment.binding.avatarImage.animEnabled = true;
                fragment.binding.headerLayout.animEnabled = true;
                return;
            case 3:
                fragment.binding.burstLottie.setVisibility(View.GONE);
                fragment.binding.actionLayout.setVisibility(View.GONE);
                fragment.binding.linearLayout.setVisibility(View.VISIBLE);
                // The buttons are re-enabled only after hint_out ends, when the reward views are
                // hidden and the button row is back.
                fragment.setButtonsEnabled(true);
                return;
            case 4:
                fragment.binding.confettiLottie.setVisibility(View.GONE);
                return;
            default:
                fragment.binding.coinLottie.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
