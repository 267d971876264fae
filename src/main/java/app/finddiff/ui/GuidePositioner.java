/*
 * Places the tutorial guide's arrow and caption next to a target region inside touchView. When
 * more than 21dp remains below the target, an upward arrow goes below it; otherwise a downward
 * arrow goes above it. The target's horizontal position is touchView's x plus offsetX, and its
 * vertical extent comes from anchorTop and anchorHeight, measured from touchView's top. Both
 * branches clamp the caption horizontally by the same rules, then show the caption and the whole
 * guideView.
 */
package app.finddiff.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.game.AppUtils;
import com.fenritro.finddiff.fragment.PlayFragment;
import com.fenritro.finddiff.view.GuideView;

/**
 * Reads touchView's measured height, x and y, so it only gives sensible positions once touchView
 * has been laid out.
 */
public final class GuidePositioner implements Runnable {
    public final PlayFragment fragment;
    /**
     * Horizontal offset of the target from touchView's left edge. The arrow spans 12dp either side
     * of touchView.x + offsetX, and the caption clamping uses that span as the arrow's edges.
     */
    public final float offsetX;
    public final float anchorTop;
    public final float anchorHeight;

    public GuidePositioner(PlayFragment fragment, float offsetX, float anchorTop, float anchorHeight, int unused) {
        this.fragment = fragment;
        this.offsetX = offsetX;
        this.anchorTop = anchorTop;
        this.anchorHeight = anchorHeight;
    }

    @Override
    public final void run() {
        PlayFragment fragment = this.fragment;
        int measuredHeight = fragment.binding.touchView.getMeasuredHeight();
        float y = fragment.binding.touchView.getY();
        float anchorLeft = fragment.binding.touchView.getX() + offsetX;
        GuideView guideView = fragment.binding.guideView;

        // 目标下方空间足够：在目标下方显示向上箭头
        if (measuredHeight - anchorTop - anchorHeight > AppUtils.dpToPxFloat(21.0f)) {
            ConstraintLayout.LayoutParams upParams = (ConstraintLayout.LayoutParams) guideView.upImage.getLayoutParams();
            // The arrow's top sits 10dp below the target's bottom edge, which is touchView y plus
            // anchorTop plus anchorHeight.
            upParams.topMargin = (int) (AppUtils.dpToPxFloat(10.0f) + (y + anchorTop + anchorHeight));
            upParams.leftMargin = (int) (anchorLeft - AppUtils.dpToPxFloat(12.0f));
            guideView.upImage.setLayoutParams(upParams);
            // Starts with the caption centered: a 246dp-wide caption has its left edge at
            // (screenWidth - 246dp) / 2.
            float textLeft = (AppUtils.getScreenWidth() - AppUtils.dpToPxFloat(246.0f)) / 2.0f;
            // If the arrow's left edge comes within 14dp of the caption's left edge, the caption
            // moves to 30dp from the screen's left. If the arrow is still left of 44dp (30dp plus
            // that 14dp), the caption follows it to 26dp left of anchorLeft, never below 0. E.g.
            // at 1 px per dp on a 360 px screen with anchorLeft 40: the centered left is 57, the
            // arrow's left edge 28 is under 71 and under 44, so textLeft becomes 14.
            if (anchorLeft - AppUtils.dpToPxFloat(12.0f) < AppUtils.dpToPxFloat(14.0f) + textLeft) {
                textLeft = AppUtils.dpToPxFloat(30.0f);
                if (anchorLeft - AppUtils.dpToPxFloat(12.0f) < AppUtils.dpToPxFloat(44.0f)) {
                    textLeft = Math.max(0.0f, anchorLeft - AppUtils.dpToPxFloat(26.0f));
                }
            } else if (AppUtils.dpToPxFloat(12.0f) + anchorLeft > AppUtils.dpToPxFloat(232.0f) + textLeft) {
                textLeft = AppUtils.getScreenWidth() - AppUtils.dpToPxFloat(276.0f);
                if (AppUtils.dpToPxFloat(12.0f) + anchorLeft > AppUtils.dpToPxFloat(232.0f) + textLeft) {
                    textLeft = Math.min(AppUtils.getScreenWidth() - AppUtils.dpToPxFloat(246.0f), AppUtils.dpToPxFloat(26.0f) + anchorLeft - AppUtils.dpToPxFloat(246.0f));
                }
            }
            ConstraintLayout.LayoutParams textParams = (ConstraintLayout.LayoutParams) guideView.guideText.getLayoutParams();
            // The caption starts 16dp below the arrow's top margin.
            textParams.topMargin = (int) (AppUtils.dpToPxFloat(16.0f) + upParams.topMargin);
            textParams.leftMargin = (int) textLeft;
            guideView.guideText.setLayoutParams(textParams);
            guideView.upImage.setVisibility(View.VISIBLE);
            guideView.downImage.setVisibility(View.GONE);
        } else {
            // 否则在目标上方显示向下箭头
            ConstraintLayout.LayoutParams downParams = (ConstraintLayout.LayoutParams) guideView.downImage.getLayoutParams();
            // The down arrow's top is 30dp above y + anchorTop - anchorHeight; the caption is
            // placed 75dp above the arrow's top.
            downParams.topMargin = (int) (((y + anchorTop) - anchorHeight) - AppUtils.dpToPxFloat(30.0f));
            downParams.leftMargin = (int) (anchorLeft - AppUtils.dpToPxFloat(12.0f));
            guideView.downImage.setLayoutParams(downParams);
            // Same horizontal caption clamping as the below-target branch.
            float textLeft = (AppUtils.getScreenWidth() - AppUtils.dpToPxFloat(246.0f)) / 2.0f;
            if (anchorLeft - AppUtils.dpToPxFloat(12.0f) < AppUtils.dpToPxFloat(14.0f) + textLeft) {
                textLeft = AppUtils.dpToPxFloat(30.0f);
                if (anchorLeft - AppUtils.dpToPxFloat(12.0f) < AppUtils.dpToPxFloat(44.0f)) {
                    textLeft = Math.max(0.0f, anchorLeft - AppUtils.dpToPxFloat(26.0f));
                }
            } else if (AppUtils.dpToPxFloat(12.0f) + anchorLeft > AppUtils.dpToPxFloat(232.0f) + textLeft) {
                textLeft = AppUtils.getScreenWidth() - AppUtils.dpToPxFloat(276.0f);
                if (AppUtils.dpToPxFloat(12.0f) + anchorLeft > AppUtils.dpToPxFloat(232.0f) + textLeft) {
                    textLeft = Math.min(AppUtils.getScreenWidth() - AppUtils.dpToPxFloat(246.0f), AppUtils.dpToPxFloat(26.0f) + anchorLeft - AppUtils.dpToPxFloat(246.0f));
                }
            }
            ConstraintLayout.LayoutParams textParams = (ConstraintLayout.LayoutParams) guideView.guideText.getLayoutParams();
            textParams.topMargin = (int) (downParams.topMargin - AppUtils.dpToPxFloat(75.0f));
            textParams.leftMargin = (int) textLeft;
            guideView.guideText.setLayoutParams(textParams);
            guideView.upImage.setVisibility(View.GONE);
            guideView.downImage.setVisibility(View.VISIBLE);
        }
        // The caption and guideView are shown in both branches; only the arrow choice differs.
        guideView.guideText.setVisibility(View.VISIBLE);
        guideView.setVisibility(View.VISIBLE);
    }
}
