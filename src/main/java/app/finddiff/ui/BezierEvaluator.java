/*
 * Moves a point along a quadratic Bézier curve for an animator, taking start, bend and end from
 * the fragment's layout instead of from the animator's start and end values.
 */
package app.finddiff.ui;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

import app.game.AppUtils;

import com.fenritro.finddiff.fragment.PlayFragment;

/**
 * Path of the green light from a found difference at (x, y) to its tick on the tick bar: a
 * quadratic curve bent towards targetX (left, middle or right of the screen) at the start height.
 */
public final class BezierEvaluator implements TypeEvaluator<PointF> {
    public final PlayFragment fragment;
    public final int x;
    public final int y;
    public final float targetX;
    public final int selectedCount;

    public BezierEvaluator(PlayFragment fragment, int x, int y, float targetX, int selectedCount) {
        this.fragment = fragment;
        this.x = x;
        this.y = y;
        this.targetX = targetX;
        this.selectedCount = selectedCount;
    }

    @Override
    public final PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        // The tick bar lays out maxDiff ticks of 22dp with 3dp gaps, centred on the screen, as
        // TickAnimationListener places the tick animation.
        int maxDiff = fragment.missionData != null ? fragment.missionData.maxDiff : selectedCount;
        // Example: 1080 px wide, 3 px per dp and maxDiff 5 give (1080 - 66×5 - 9×4) / 2 = 357 px,
        // the left edge of the first tick.
        float startX = (AppUtils.getScreenWidth() - AppUtils.dpToPxFloat(22.0f) * maxDiff - AppUtils.dpToPxFloat(3.0f) * (maxDiff - 1)) / 2.0f;
        // Ticks sit 25 dp apart (a 22 dp tick plus a 3 dp gap), so with selectedCount 3 the end is
        // 357 + 75×2 = 507 px.
        float endX = startX + AppUtils.dpToPxFloat(25.0f) * (selectedCount - 1);
        float endY = fragment.binding.tickView.getY();
        float rest = 1.0f - fraction;
        float pointX = rest * rest * x + 2 * fraction * rest * targetX + fraction * fraction * endX;
        // The control point's y equals the start y, so the point keeps near its height early and
        // reaches endY mostly near the end; fraction 0 gives (x, y) and fraction 1 gives (endX,
        // endY).
        float pointY = rest * rest * y + 2 * fraction * rest * y + fraction * fraction * endY;
        return new PointF(pointX, pointY);
    }
}
