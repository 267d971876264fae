/*
 * Dims its area with colorShadeBG and clears one circular hole. Both are drawn in an offscreen
 * layer, so CLEAR erases only the shade and the content under the hole shows through after
 * restoreToCount.
 */
package com.fenritro.finddiff.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.fenritro.finddiff.R;

public class ShadeView extends View {
    public final Context context;

    public final Paint paint;

    public int viewWidth, viewHeight;

    /**
     * holeX and holeY are fractions of the view size, while holeRadius is in pixels.
     */
    public float holeX, holeY, holeRadius;

    public final PorterDuffXfermode clearMode;

    public ShadeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        //初始化画笔
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);


        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 黑幕
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        paint.setColor(getResources().getColor(R.color.colorShadeBG));
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.setXfermode(clearMode);
        paint.setColor(0xFFFFFFFF);
        // A holeX of 0.5 on a 1080 px wide view puts the center at 540 px.
        canvas.drawCircle(holeX * viewWidth, holeY * viewHeight, holeRadius, paint);
        paint.setXfermode(null);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }
}
