/*
 * An Animation listener for PlayFragment whose only work happens when the animation ends. After a
 * 2000 ms delay on the fragment's handler, it runs a ScreenRunnable built from this listener and
 * the stored animation. The code is 11 for mode 0 and 12 for every other mode. The start and
 * repeat callbacks do nothing.
 */
package app.finddiff.ui;

import android.view.animation.Animation;

import com.fenritro.finddiff.fragment.PlayFragment;

public final class PlayAnimationListener implements Animation.AnimationListener {

    public final int mode;
    public final Animation animation;
    public final PlayFragment fragment;

    public PlayAnimationListener(PlayFragment fragment, Animation animation, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.animation = animation;
    }

    private void prepareAnimation(Animation animation) {
    }

    private void releaseAnimation(Animation animation) {
    }

    private void finishAnimation(Animation animation) {
    }

    private void resetAnimation(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            default: {
                // Passes the animation held from the constructor, not the callback argument.
                this.fragment.handler.postDelayed(new ScreenRunnable(this, this.animation, 12), 2000L);
                break;
            }
            case 0: {
                this.fragment.handler.postDelayed(new ScreenRunnable(this, this.animation, 11), 2000L);
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.mode) {
            default:
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.mode) {
            default:
                break;
        }
    }
}
