/*
 * Dispatches view-animation callbacks on an integer kind and casts the stored target to the class
 * that kind expects. On end, kind 0 restarts a layout's loop animation and its shine Lottie, 1
 * hides a dialog's shadow and 3 plays the rank crown shine. Kind 2 does nothing on end, and any
 * other kind resets the trophy reward views. Kind 2 acts only at start, posting a delayed message
 * to the daily fragment's handler. A kind paired with the wrong target makes the cast throw
 * ClassCastException.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import com.airbnb.lottie.LottieDrawable;
import com.fenritro.finddiff.fragment.RankFragment;
import com.fenritro.finddiff.fragment.TrophyFragment;
import com.fenritro.finddiff.view.CustomConstraintLayout;

import app.dialogs.TipsDialog;
import app.finddiff.ui.DailyFragment;
import app.game.AppUtils;

public final class AnimationEndListener implements Animation.AnimationListener{
    public final int kind;
    public final Object target;

    public AnimationEndListener(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        Object target = this.target;
        switch(kind){
            case 0:
                CustomConstraintLayout layout = (CustomConstraintLayout) target;
                if(layout.loopAnimation !=null) {
                    layout.startAnimation(layout.loopAnimation);
                }
                // Low-memory devices skip the Lottie shine, but the loop animation above still
                // starts.
                if(!AppUtils.isLowMemoryDevice()) {
                    if (layout.lottieView != null) {
                        // Cancelling first stops the current composition before the asset is
                        // swapped and replayed as an infinite loop.
                        layout.lottieView.cancelAnimation();
                        layout.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                        layout.lottieView.setAnimation("lottie/btn_shine_loop.zip");
                        layout.lottieView.setVisibility(View.VISIBLE);
                        layout.lottieView.playAnimation();
                    }
                }
                break;
            case 1:
                ((TipsDialog)target).binding.shadow.setVisibility(View.GONE);
                break;
            case 2:
                break;
            case 3: {
                if(!AppUtils.isLowMemoryDevice()) {
                    RankFragment fragment = (RankFragment)target;
                    fragment.binding.crownShineView.setAnimation("lottie/crown_shine.json");
                    fragment.binding.crownShineView.setVisibility(View.VISIBLE);
                    fragment.binding.crownShineView.playAnimation();
                }
                break;
            }
            // Any unlisted kind, such as 4, lands here and treats target as a TrophyFragment.
            default: {
                TrophyFragment fragment = (TrophyFragment) target;
                fragment.binding.hintIcon.clearAnimation();
                fragment.binding.lightView.clearAnimation();
                fragment.binding.rewardLayout.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {

    }

    @Override
    public void onAnimationStart(final Animation animation) {
        switch (kind){
            case 2:
                DailyFragment fragment = (DailyFragment) target;
                if(fragment.delayHandler != null){
                    if(!AppUtils.isLowMemoryDevice()) {
                        // Posts message 1 four seconds after the animation starts; skipped when
                        // the handler is null or the device is low-memory.
                        fragment.delayHandler.sendEmptyMessageDelayed(1, 4000);
                    }
                }
                break;
            default:
                break;
        }
    }
}
