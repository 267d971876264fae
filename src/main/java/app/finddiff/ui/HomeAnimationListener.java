/*
 * Lets one listener class serve three home-screen animations, chosen by the index HomeFragment
 * passes in. Index 0 is attached to the theme-lock tip's scale-out and hides the tip when it ends.
 * Index 1 is attached to the tip's scale-in and queues a delayed action two seconds after it ends.
 * Any other index, used for the play button's delayed scale-in, restarts the button pulse and the
 * looping shine. Only onAnimationEnd does any work; start and repeat return at once.
 */
package app.finddiff.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.game.AppUtils;

import com.airbnb.lottie.LottieDrawable;

import com.fenritro.finddiff.R;

public final class HomeAnimationListener implements Animation.AnimationListener {
    public final int index;
    public final HomeFragment home;

    public HomeAnimationListener(HomeFragment homeFragment, int index) {
        this.index = index;
        this.home = homeFragment;
    }

    private final void reservedA(Animation animation) {
    }

    private final void reservedB(Animation animation) {
    }

    private final void reservedC(Animation animation) {
    }

    private final void reservedD(Animation animation) {
    }

    private final void reservedE(Animation animation) {
    }

    private final void reservedF(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.index) {
            case 0:
                HomeFragment homeFragment = this.home;
                homeFragment.binding.themeLockTip.clearAnimation();
                homeFragment.binding.themeLockTip.setVisibility(View.GONE);
                return;
            case 1:
                // Clearing the handler first drops any action still queued from an earlier tip, so
                // at most one follow-up is pending, set for two seconds after this scale-in ends.
                this.home.handler.removeCallbacksAndMessages(null);
                this.home.handler.postDelayed(new DelayedAction(this, 2), 2000L);
                return;
            default:
                this.home.binding.btnPlay.startAnimation(AnimationUtils.loadAnimation(this.home.getContext(), R.anim.anim_btn_play));
                // Devices flagged as low-memory get only the button pulse, and the shine Lottie
                // view is left as it was. The same rule is applied in HomeFragment's first-visit
                // path.
                if (AppUtils.isLowMemoryDevice()) {
                    return;
                }
                this.home.binding.shineLottie.cancelAnimation();
                this.home.binding.shineLottie.setRepeatCount(LottieDrawable.INFINITE);
                this.home.binding.shineLottie.setAnimation("lottie/btn_shine_loop.zip");
                this.home.binding.shineLottie.setVisibility(View.VISIBLE);
                this.home.binding.shineLottie.playAnimation();
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.index) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.index) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
