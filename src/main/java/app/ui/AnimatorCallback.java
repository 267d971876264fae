/*
 * Routes Animator callbacks by an integer type and casts the stored target for each type. At
 * start, type 1 hides the main activity's overlay and effect Lottie views. At start, type 2 shows
 * the splash loading text and starts the progress bar animation. Type 3 hides the theme top layout
 * and disables scrolling when the animation ends or is cancelled. Type 0 counts repeats on a
 * preview, and any other type stops and hides a win screen's star Lottie at start. A type that is
 * not handled in a given callback does nothing there.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.fenritro.finddiff.activity.MainActivity;
import com.fenritro.finddiff.fragment.SplashFragment;
import com.fenritro.finddiff.fragment.ThemeFragment;
import com.fenritro.finddiff.view.PreView;
import com.fenritro.finddiff.view.ProgressView;
import com.fenritro.finddiff.view.StrokeView;

import app.finddiff.ui.WinAnimatorListener;
import app.game.AppUtils;
import app.game.GameConstants;
import app.util.LogUtil;

public final class AnimatorCallback implements Animator.AnimatorListener{
    public final int type;
    public final Object target;

    public AnimatorCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        Object target = this.target;
        switch (type){
            case 0:
                break;
            case 1:
                MainActivity activity = ((MainActivity) target);
                activity.binding.overlayAnimation.cancelAnimation();
                activity.binding.overlayAnimation.setVisibility(View.GONE);
                activity.binding.effectAnimation.cancelAnimation();
                activity.binding.effectAnimation.setVisibility(View.GONE);
                break;
            case 2:
                SplashFragment fragment = (SplashFragment) target;
                fragment.binding.mLoadingImage.setVisibility(View.VISIBLE);
                fragment.binding.mLoadingText.setTextMetrics("",AppUtils.dpToPxFloat(18),LogUtil.scale(18, 7, 54),LogUtil.scale(18,6,54),LogUtil.scale(18,3,54));
                fragment.binding.mLoadingText.setTextAlign(Paint.Align.LEFT);
                fragment.binding.mLoadingText.setVisibility(View.VISIBLE);
                StrokeView strokeView = fragment.binding.mLoadingText;
                // lines and tickCount are assigned before the handler is messaged, so it sees the
                // new values when message 0 arrives.
                strokeView.lines = GameConstants.loadingDots;
                strokeView.tickCount = 0;
                strokeView.handler.sendEmptyMessage(0);
                fragment.binding.mProgressView.setVisibility(View.VISIBLE);
                ProgressView progressView = fragment.binding.mProgressView;
                // The bar runs 500 ms shorter than the splash delay, so a delayMillis of 3000
                // gives a 2500 ms fill. delayMillis must be at least 500, because
                // ValueAnimator.setDuration throws on a negative duration.
                long duration = fragment.delayMillis - 500L;
                // A single value is the end value, so progress animates up to 1.0, and
                // ProgressUpdateListener type 0 pushes each frame into the view.
                progressView.animator = ValueAnimator.ofFloat(1.0F);
                progressView.animator.setDuration(duration);
                progressView.animator.setInterpolator(new LinearInterpolator());
                progressView.animator.addUpdateListener(new ProgressUpdateListener(progressView, 0));
                progressView.animator.start();
                break;
            case 3:
                break;
            default:
                ((WinAnimatorListener)target).fragment.binding.starLottie.removeAllAnimatorListeners();
                ((WinAnimatorListener)target).fragment.binding.starLottie.cancelAnimation();
                ((WinAnimatorListener)target).fragment.binding.starLottie.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        Object target = this.target;
        switch (type){
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                ThemeFragment fragment = (ThemeFragment) target;
                fragment.binding.mTopLayout.setVisibility(View.GONE);
                fragment.scrollEnabled = false;
                // onAnimationEnd also runs after a cancel, so the position button is clicked whether
                // the animation finishes or is cancelled.
                fragment.binding.mCloudCenter.callOnClick();
                break;
            default:
        }
    }

    @Override
    public void onAnimationCancel(final Animator animation) {
        Object target = this.target;
        switch (type){
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                ThemeFragment fragment = (ThemeFragment) target;
                fragment.binding.mTopLayout.setVisibility(View.GONE);
                fragment.scrollEnabled = false;
                break;
            default:
        }
    }

    @Override
    public void onAnimationRepeat(final Animator animation) {
        switch (type){
            case 0:
                ((PreView)target).revealCount ++;
                break;
            default:
        }
    }
}
