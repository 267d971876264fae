/*
 * Covers its area with a colorLoseBG shade and clears a circle at holeX, holeY with radius
 * holeRadius, all in pixels. Both are drawn in an offscreen layer so only the shade is erased. It
 * never consumes touch events.
 */
package com.fenritro.finddiff.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenritro.finddiff.R;

public class ShadeTouchView extends View {
    public final Context context;

    public final Paint paint;

    public int viewWidth, viewHeight;

    public float holeX, holeY, holeRadius;

    public ShadeTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        //初始化画笔
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 黑幕
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        paint.setColor(getResources().getColor(R.color.colorLoseBG));
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        // A new mode object is allocated on every draw.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(holeX, holeY, holeRadius, paint);
        paint.setXfermode(null);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves touches unhandled here, so they go on to the views beneath this
        // one.
        return false;
    }
}
