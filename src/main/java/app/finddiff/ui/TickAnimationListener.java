/*
 * When a tick image's animator ends, the image is hidden and a Lottie tick animation plays over
 * the matching slot in the tick row. The overlay is a square as tall as containerLayout,
 * vertically centered on real_top, and TickEndListener receives its end. Nothing is added if the
 * fragment has no mission, context or resources.
 */
package app.finddiff.ui;

import android.animation.Animator;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.game.AppUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.fragment.PlayFragment;

public final class TickAnimationListener implements Animator.AnimatorListener {
    public final PlayFragment fragment;
    public final AppCompatImageView view;
    /**
     * 1-based slot in the tick row for the difference just found.
     */
    public final int index;

    public TickAnimationListener(PlayFragment playFragment, AppCompatImageView appCompatImageView, int index) {
        this.fragment = playFragment;
        this.view = appCompatImageView;
        this.index = index;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.view.setVisibility(View.GONE);
        // Posts ScreenRunnable kind 10 for the hidden image, so it runs after this callback.
        this.view.post(new ScreenRunnable(this, this.view, 10));
        PlayFragment playFragment = this.fragment;
        if (playFragment.missionData != null && playFragment.getContext() != null && playFragment.getResources() != null) {
            LottieAnimationView lottieAnimationView = new LottieAnimationView(playFragment.getContext());
            float height = playFragment.binding.containerLayout.getHeight();
            float screenWidth = AppUtils.getScreenWidth();
            float maxDiff = playFragment.missionData.maxDiff;
            // The row math treats ticks as 22dp wide with 3dp gaps, so a row of maxDiff ticks
            // starts at startX and slot i starts at startX + 25dp * (i - 1). E.g. at 1 px per dp,
            // a 360 px screen and maxDiff 5: startX = (360 - 110 - 12) / 2 = 119, slot 3 starts at
            // 169, and a 40 px-high overlay shifts back (40 - 22) / 2 = 9 to 160.
            float freeWidth = screenWidth - AppUtils.dpToPxFloat(22.0f) * maxDiff;
            float gapCount = playFragment.missionData.maxDiff - 1;
            float startX = (freeWidth - AppUtils.dpToPxFloat(3.0f) * gapCount) / 2.0f;
            float position = this.index - 1;
            // 动画居中覆盖第 index 个勾
            float dpToPxFloat = AppUtils.dpToPxFloat(25.0f) * position + startX - (height - AppUtils.dpToPxFloat(22.0f)) / 2.0f;
            int iHeight = (int) height;
            ConstraintLayout.LayoutParams tickParams = new ConstraintLayout.LayoutParams(iHeight, iHeight);
            tickParams.leftToLeft = R.id.real_top;
            tickParams.topToTop = R.id.real_top;
            tickParams.bottomToBottom = R.id.real_top;
            tickParams.leftMargin = (int) dpToPxFloat;
            lottieAnimationView.setLayoutParams(tickParams);
            playFragment.binding.containerLayout.addView(lottieAnimationView);
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.setAnimation("lottie/tick.zip");
            lottieAnimationView.addAnimatorListener(new TickEndListener(playFragment, lottieAnimationView));
            lottieAnimationView.playAnimation();
        }
    }
}
