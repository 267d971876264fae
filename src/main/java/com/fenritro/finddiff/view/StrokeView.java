/*
 * Draws one line of text in a bundled font, centered by default, either in an outlined, offset
 * style or as plain filled text. setTextMetrics, reached through several alias setters, sets the
 * text, size, stroke width and offsets, and computes the baseline shift. onDraw stacks outline and
 * fill passes at that baseline. A LoadingTextHandler is bound to the view, and stop clears its
 * queue and the tick counter.
 */
package com.fenritro.finddiff.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.fenritro.finddiff.R;

import handler.LoadingTextHandler;

import androidx.core.content.res.ResourcesCompat;

public class StrokeView extends View {
    public String text;
    public String[] lines;
    public int viewWidth, viewHeight;
    public boolean outlined;
    public int textColor;
    public final int outlineColor;
    public float verticalOffset;     // 整体上移的偏移量
    public float strokeOffset;     // 轮廓描边上下偏移量
    public float baselineShift;
    /**
     * Distance from the left edge for left-aligned text, or from the right edge for right-aligned
     * text.
     */
    public float leftInset;

    public final TextPaint outlinePaint;
    public final TextPaint fillPaint;

    public final LoadingTextHandler handler;

    /**
     * Reset to 0 by stop.
     */
    public int tickCount;

    public final int delayMillis;

    public StrokeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        text = "";
        verticalOffset = 0f;
        strokeOffset = 0f;
        tickCount = 0;
        delayMillis = 500;
        outlined = true;
        leftInset = 0f;
        textColor = 0xFFFFFFFF;
        outlineColor = 0xFF000000;

        outlinePaint = new TextPaint();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setDither(true);
        outlinePaint.setFilterBitmap(true);
        outlinePaint.setColor(outlineColor);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        outlinePaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.walibi_holland));

        // 设置居中对齐
        outlinePaint.setTextAlign(Paint.Align.CENTER);

        fillPaint = new TextPaint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setFilterBitmap(true);
        fillPaint.setColor(textColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.walibi_holland));

        fillPaint.setTextAlign(Paint.Align.CENTER);

        handler = new LoadingTextHandler(this);
    }

    public final void stop() {
        tickCount = 0;
        handler.removeMessages(0);
        // Removes every pending callback and message of the handler, not only those with what 0.
        handler.removeCallbacksAndMessages(null);
    }

    public final void setTextMetrics(
            String text, float textSize, float strokeWidth, float strokeOffset, float verticalOffset
    ) {
        this.text = text;
        this.strokeOffset = strokeOffset;
        this.verticalOffset = verticalOffset;

        outlinePaint.setTextSize(textSize);
        outlinePaint.setStrokeWidth(strokeWidth);

        fillPaint.setTextSize(textSize);

        // 基线微调
        Paint.FontMetricsInt fm = fillPaint.getFontMetricsInt();
        // Centers the text box on the middle of the view. With top -30 and bottom 8 the shift is
        // 19 - 8 = 11, so a baseline at height/2 + 11 puts the glyph box from height/2 - 19 to
        // height/2 + 19. Only fillPaint is measured, because both paints share the size.
        baselineShift = (fm.bottom - fm.top) / 2f - fm.bottom;

        invalidate(); // 重新绘制
    }

    // The same call under the names other callers use.
    public final void setStrokeText(String text, float textSize, float strokeWidth, float strokeOffset, float verticalOffset) {
        setTextMetrics(text, textSize, strokeWidth, strokeOffset, verticalOffset);
    }

    public final void setupText(String text, float textSize, float strokeWidth, float strokeOffset, float verticalOffset) {
        setTextMetrics(text, textSize, strokeWidth, strokeOffset, verticalOffset);
    }

    public final void setStrokeStyle(String text, float textSize, float strokeWidth, float strokeOffset, float verticalOffset) {
        setTextMetrics(text, textSize, strokeWidth, strokeOffset, verticalOffset);
    }

    public final void setStyledText(String text, float textSize, float strokeWidth, float strokeOffset, float verticalOffset) {
        setTextMetrics(text, textSize, strokeWidth, strokeOffset, verticalOffset);
    }

    public final void clearTextAnimation() {
        // Delegates to View.clearAnimation; the handler queue is cleared only by stop.
        clearAnimation();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the first size change or for empty text, and text must not be
        // null.
        if (viewWidth <= 0 || viewHeight <= 0 || text.length() <= 0) return;

        // The paint's alignment decides the anchor: center uses half the width, LEFT uses
        // leftInset, and RIGHT uses the width minus leftInset.
        float x = viewWidth / 2f;    // 默认文本居中
        if (outlinePaint.getTextAlign() == Paint.Align.LEFT) {
            x = leftInset;
        } else if (outlinePaint.getTextAlign() == Paint.Align.RIGHT) {
            x = viewWidth - leftInset;
        }

        // Four passes, back to front. A stroked outline is drawn at the base position, then an
        // outline-colored fill and a stroked outline shifted by strokeOffset. Last, the text color
        // goes on top at the base position, which leaves the shifted copy visible as an
        // outline-colored band.
        if (outlined) {
            // 绘制轮廓
            outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawText(
                    text, x, viewHeight/2f+baselineShift-verticalOffset, outlinePaint
            );

            // 绘制底色
            outlinePaint.setStyle(Paint.Style.FILL);
            canvas.drawText(
                    text, x, viewHeight/2f+baselineShift-verticalOffset+strokeOffset, outlinePaint
            );

            // 绘制轮廓在下层，绘制文本在上层
            outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawText(
                    text, x, viewHeight/2f+baselineShift-verticalOffset+strokeOffset, outlinePaint
            );
            canvas.drawText(
                    text, x, viewHeight/2f+baselineShift-verticalOffset, fillPaint
            );

        } else {
            // 绘制文本
            canvas.drawText(
                    text, x, viewHeight/2f+baselineShift-verticalOffset+strokeOffset/2f, fillPaint
            );
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    /** Setter */
    public void setText(String text) {
        // The baseline shift is not recomputed here; the text size from the last setTextMetrics
        // call still applies.
        this.text = text;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        // Only the fill paint takes the new color; the outline keeps outlineColor.
        fillPaint.setColor(textColor);
        invalidate();
    }

    public void setTextAlign(Paint.Align align) {
        // Both paints get the same alignment, so the outline and fill passes stay on top of each
        // other.
        outlinePaint.setTextAlign(align);
        fillPaint.setTextAlign(align);
        invalidate();
    }
}
