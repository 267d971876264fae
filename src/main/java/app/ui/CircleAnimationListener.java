/*
 * Runs when the find circles' animation ends. The found difference gets its lasting mark and touch
 * input is turned back on. Removal of both circle views is posted to the fragment's handler.
 */
package app.ui;

import android.view.animation.Animation;

import app.finddiff.ui.PlayViewRemover;

import com.fenritro.finddiff.fragment.PlayFragment;

/**
 * End of the find circles' animation on both pictures: the found difference keeps its ring on both
 * pictures, the two circle views go, and taps count again. Both circles share this listener, so the
 * end may come twice.
 */
public final class CircleAnimationListener implements Animation.AnimationListener {
    public final int positiveIndex;
    public final int kind;
    public final PlayFragment fragment;

    public CircleAnimationListener(int positiveIndex, int kind, PlayFragment fragment) {
        this.positiveIndex = positiveIndex;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // With the fragment's view destroyed, the binding's views are gone, so nothing is touched.
        if (fragment.getView() == null) {
            return;
        }
        fragment.binding.touchView.setDiffMark(positiveIndex, true);
        // Touch stays blocked from the find until here, so a second tap cannot land while the
        // circles play.
        fragment.binding.touchView.allowTouch = true;
        PlayController controller = new PlayController(fragment);
        // Posted instead of done at once, probably because a view is not removed while its
        // animation is still ending. The 0 and 1 pick the two circles.
        fragment.handler.post(new PlayViewRemover(controller, 0));
        fragment.handler.post(new PlayViewRemover(controller, 1));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
