/*
 * Moves a hint image along an animated PointF path toward the tick row by setting its layout
 * margins each frame, and shrinks it as it rises.
 */
package app.finddiff.ui;

import android.animation.ValueAnimator;
import android.graphics.PointF;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.game.AppUtils;
import com.fenritro.finddiff.fragment.PlayFragment;

public final class HintMoveUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final PlayFragment fragment;
    public final int startY;
    public final ConstraintLayout.LayoutParams layoutParams;
    public final AppCompatImageView view;

    public HintMoveUpdateListener(PlayFragment playFragment, int startY, ConstraintLayout.LayoutParams layoutParams, AppCompatImageView appCompatImageView) {
        this.fragment = playFragment;
        this.startY = startY;
        this.layoutParams = layoutParams;
        this.view = appCompatImageView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        PlayFragment playFragment = this.fragment;
        playFragment.getClass();
        PointF pointF = (PointF) valueAnimator.getAnimatedValue();
        float f = this.startY;
        // fraction is the share of the vertical distance from startY to tickView's y already
        // covered: 0 at startY and 1 when the point reaches tickView's y.
        float fraction = (f - pointF.y) / (f - playFragment.binding.tickView.getY());
        ConstraintLayout.LayoutParams params = this.layoutParams;
        params.leftMargin = (int) pointF.x;
        params.topMargin = (int) pointF.y;
        // Width and height shrink linearly from 88dp to 22dp; at fraction 0.5 the size is 88dp -
        // 33dp = 55dp. The same LayoutParams object is changed and reapplied on every frame.
        params.height = params.width = (int) (AppUtils.dpToPxFloat(88.0f) - AppUtils.dpToPxFloat(fraction * 66.0f));
        this.view.setLayoutParams(params);
    }
}
