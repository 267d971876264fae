/*
 * Draws a two-layer outline that fills the view: a black stroke shifted downward and a thinner
 * coloured stroke on top. The shape is an oval or a rectangle, depending on AppUtils.getAspectType
 * for the inset rect. setScale sets both stroke widths, onSizeChanged records the size, and onDraw
 * reads both. If setScale is never called, both strokes are drawn with width 0.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import app.game.AppUtils;

import com.fenritro.finddiff.R;

public final class FindCircleView extends View {
    public final Context context;
    public float strokeWidth;
    public int viewWidth;
    public int viewHeight;
    public final Paint paint;
    public final RectF rect = new RectF();
    public final RectF shadowRect = new RectF();
    public float innerStrokeWidth;

    public FindCircleView(Context context) {
        super(context);
        this.context = context;
        paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Insetting by half the stroke keeps the line inside the view; for example, strokeWidth 22
        // on a 200 by 100 view gives the rect 11,11 to 189,89.
        rect.set(strokeWidth / 2.0f, strokeWidth / 2.0f, (float) viewWidth - strokeWidth / 2.0f, (float) viewHeight - strokeWidth / 2.0f);
        // The shadow is the same rect moved down by 6/22 of the stroke width, which is 6 px for a
        // 22 px stroke, so part of its lower edge can fall outside the view and be clipped.
        shadowRect.set(rect.left, rect.top + strokeWidth * 6.0f / 22.0f, rect.right, rect.bottom + strokeWidth * 6.0f / 22.0f);

        // aspect type 0 draws ovals, any other type rectangles; the black outline is offset downwards
        if (AppUtils.getAspectType(rect) == 0) {
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(Color.BLACK);
            canvas.drawOval(shadowRect, paint);
            paint.setStrokeWidth(innerStrokeWidth);
            paint.setColor(getResources().getColor(R.color.colorFindCircle));
            canvas.drawOval(rect, paint);
        } else {
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(Color.BLACK);
            canvas.drawRect(shadowRect, paint);
            paint.setStrokeWidth(innerStrokeWidth);
            paint.setColor(getResources().getColor(R.color.colorFindCircle));
            canvas.drawRect(rect, paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        this.viewWidth = w;
        this.viewHeight = h;
    }

    /**
     * Scale multiplies fixed dp widths of 5.5 for the shadow and 4 for the inner stroke; for
     * example, scale 2 gives 11 dp and 8 dp in pixels. This method does not invalidate, so the new
     * widths appear only on the next draw.
     */
    public void setScale(float scale) {
        strokeWidth = AppUtils.dpToPxFloat(5.5f * scale);
        innerStrokeWidth = AppUtils.dpToPxFloat(scale * 4.0f);
    }
}
