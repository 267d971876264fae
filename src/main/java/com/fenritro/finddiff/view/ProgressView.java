/*
 * Draws a horizontal progress bar with rounded ends. A full-width track is drawn in trackColor and
 * a fill from the left edge to progress times the width in fillColor. When showGloss is set, a
 * square-cornered block is added over roughly the right half of the fill. animateProgress moves
 * progress toward a target with a ValueAnimator, or sets it at once on low-memory devices.
 */
package com.fenritro.finddiff.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.game.AppUtils;

import com.fenritro.finddiff.R;

import app.ui.ProgressUpdateListener;

import android.animation.Animator;

public class ProgressView extends View {
    public final Context context;

    /** 未渐变部分的颜色 */
    public int trackColor;

    /** 渐变部分的颜色 */
    public int fillColor;

    /** 是否显示渐变效果 */
    public boolean showGloss;

    // 进度、圆角半径
    public float progress;
    public static final int INITIAL_PROGRESS = 0;
    public float cornerRadius; // 圆角半径

    public final Paint paint; // 画笔对象
    public int viewWidth, viewHeight;

    public final RectF barRect;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        cornerRadius = AppUtils.dpToPxFloat(3);
        barRect = new RectF();

        // 初始化画笔
        paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);

        cornerRadius = AppUtils.dpToPxFloat(6);
        trackColor = getResources().getColor(R.color.colorProgressBG);
        fillColor = getResources().getColor(R.color.colorProgress);
        showGloss = true;
    }


    public final void animateProgress(float target, int duration, Animator.AnimatorListener listener) {
        // Only the upper end is clamped: a target of 1.3 becomes 1, while a negative one passes
        // through.
        float end = Math.min(1f, target); // 确保目标不超过 1
        // No animator is created on this path, so the listener is never attached or called.
        if (AppUtils.isLowMemoryDevice()) {
            setProgress(end);
            return;
        }

        // Starts from the current progress, so a new call continues from where the bar is now.
        ValueAnimator animator = ValueAnimator.ofFloat(progress, end);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ProgressUpdateListener(this, 1));

        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(trackColor);
        barRect.set(0, 0, viewWidth, viewHeight);
        canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, paint);

        paint.setColor(fillColor);
        // With progress 0.4 on a 500 px bar, the fill ends at 200.
        barRect.right = viewWidth * progress;
        canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, paint);

        // 渐变光泽
        if (showGloss) {
            // Skipped when the end of the fill lies within cornerRadius of either end of the bar.
            if (barRect.right >= viewWidth - cornerRadius || barRect.right <= cornerRadius) return;
            // With the fill ending at 200 and an 18 px radius, the block spans 100 to 200, which
            // squares off the right end of the fill.
            barRect.left = Math.max(barRect.right / 2f, cornerRadius);
            if (barRect.right > barRect.left) {
                canvas.drawRect(barRect, paint);
            }
        }
    }


    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /** 设置圆角半径 */
    public void setRadius(float radius) {
        this.cornerRadius = radius;
        invalidate();
    }

    /** 当前动画 */
    public ValueAnimator animator;
}
