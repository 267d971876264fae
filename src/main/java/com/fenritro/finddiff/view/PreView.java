/*
 * Shows a mission picture with its difference markers revealed one after another. onSizeChanged
 * sets the destination rectangle and sets stroke widths in proportion to the view width. onDraw,
 * under the shared matrix, paints the base bitmap and then a shadowed ring or box for each
 * find-list entry up to shownLimit, enlarging the last one by 1 + animProgress. revealCount and
 * animProgress are only read here, so the reveal advances when they change and the view is
 * redrawn.
 */
package com.fenritro.finddiff.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import app.game.AppUtils;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.bean.MissionData;

public class PreView extends View {
    public final Context context;

    public MissionData missionData;
    public Bitmap baseBitmap;
    public RectF baseRect;
    public final RectF bounds = new RectF();

    public final Matrix matrix = new Matrix();
    public final Paint imagePaint;
    /**
     * Ratio of view width to base bitmap width, recomputed each draw and passed to
     * AppUtils.computeMissionRect.
     */
    public float scale = 1f;

    public final Paint ringPaint;

    public int viewWidth, viewHeight;

    /** 光环和点击后的圆圈的厚度 */
    public float strokeWidth, innerStrokeWidth;

    /** 逻辑坐标 */
    public RectF hitRect = new RectF();

    /** OvalShadow/RectShadow 阴影矩形，避免每帧 new */
    public final RectF markRect = new RectF();

    public static final int INITIAL_STATE = 0;
    /**
     * Highest find-list position drawn on the current frame; it is recomputed inside the loop.
     */
    public int shownLimit = 0;
    public int revealCount = 0;    // 揭示项计数
    public float animProgress = 0f;
    public final Handler uiHandler = new Handler();

    public PreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        //初始化画笔
        imagePaint = new Paint();
        imagePaint.setFilterBitmap(true);
        imagePaint.setAntiAlias(true);

        ringPaint = new Paint();
        ringPaint.setFilterBitmap(true);
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (baseBitmap != null && viewWidth != 0) {
            scale = (viewWidth + 0f) / baseBitmap.getWidth();
        }
        if (baseRect == null) {
            baseRect = new RectF(
                    0, 0,
                    viewWidth, viewHeight
            );
        }
        bounds.set(0, 0, viewWidth, viewHeight);
        matrix.mapRect(bounds);

        // 画关卡图片
        canvas.save();
        canvas.concat(matrix);
        if (baseBitmap != null) {
            canvas.drawBitmap(
                    baseBitmap, null, baseRect, imagePaint
            );
        }

        if (missionData != null && missionData.findList != null) {
            for (int i = 0; i < missionData.findList.size(); i++) {
                // On low-memory devices every entry shows at once. Otherwise each two revealCount
                // steps show one more entry: revealCount 5 gives shownLimit 2, so positions 0 to 2
                // are drawn.
                if (AppUtils.isLowMemoryDevice()) {
                    shownLimit = missionData.findList.size() - 1;
                } else {
                    shownLimit = revealCount / 2;
                }

                if (i <= shownLimit) {
                    // Positions in findList map to indices into rectList.
                    int index = missionData.findList.get(i);
                    hitRect = AppUtils.computeMissionRect(missionData, missionData.rectList.get(index), scale);

                    // The shadow copy is offset down by strokeWidth * 6/22. On a 1080 px wide view
                    // the stroke is 5.5 dp, so the offset is 1.5 dp.
                    markRect.set(hitRect.left, hitRect.top + strokeWidth * 6f / 22f, hitRect.right, hitRect.bottom + strokeWidth * 6f / 22f);

                    // Only the newest entry grows, about its own center. With left 100, right 200
                    // and animProgress 0.5, the width becomes 150 around center 150, giving 75 to
                    // 225. The height is scaled the same way.
                    if (i == shownLimit) {
                        float scaleMul = 1 + animProgress;
                        // 缩放 hitRect
                        float l1 = hitRect.left, r1 = hitRect.right;
                        float w1 = (r1 - l1) * scaleMul;
                        float cx1 = (r1 - l1) / 2f + l1;
                        l1 = cx1 - w1 / 2f; r1 = cx1 + w1 / 2f;
                        float t1 = hitRect.top, b1 = hitRect.bottom;
                        float h1 = (b1 - t1) * scaleMul;
                        float cy1 = (b1 - t1) / 2f + t1;
                        t1 = cy1 - h1 / 2f; b1 = cy1 + h1 / 2f;
                        hitRect.set(l1, t1, r1, b1);

                        // 同步缩放 markRect
                        float l2 = markRect.left, r2 = markRect.right;
                        float w2 = (r2 - l2) * scaleMul;
                        float cx2 = (r2 - l2) / 2f + l2;
                        l2 = cx2 - w2 / 2f; r2 = cx2 + w2 / 2f;
                        float t2 = markRect.top, b2 = markRect.bottom;
                        float h2 = (b2 - t2) * scaleMul;
                        float cy2 = (b2 - t2) / 2f + t2;
                        t2 = cy2 - h2 / 2f; b2 = cy2 + h2 / 2f;
                        markRect.set(l2, t2, r2, b2);
                    }

                    // Aspect type 0 gives ovals and anything else gives rectangles. The black
                    // shadow pass is drawn before the colored ring.
                    if (AppUtils.getAspectType(hitRect) == 0) {
                        ringPaint.setStrokeWidth(strokeWidth);
                        ringPaint.setColor(0xFF000000);
                        canvas.drawOval(markRect, ringPaint);

                        ringPaint.setStrokeWidth(innerStrokeWidth);
                        ringPaint.setColor(getResources().getColor(R.color.colorFindCircle));
                        canvas.drawOval(hitRect, ringPaint);
                    } else {
                        ringPaint.setStrokeWidth(strokeWidth);
                        ringPaint.setColor(0xFF000000);
                        canvas.drawRect(markRect, ringPaint);

                        ringPaint.setStrokeWidth(innerStrokeWidth);
                        ringPaint.setColor(getResources().getColor(R.color.colorFindCircle));
                        canvas.drawRect(hitRect, ringPaint);
                    }

                }
            }
        }

        canvas.restore();

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        bounds.right = w;
        bounds.bottom = h;

        // The destination covers the whole view, so the bitmap is stretched to the view's size.
        baseRect = new RectF(
                0, 0,
                viewWidth, viewHeight
        );

        // 光环基准宽度（1080px 为参考），随着设备分辨率的提升，要渲染得粗一点
        strokeWidth = AppUtils.dpToPxFloat(5.5f * w / 1080f);
        // Both widths scale with view width against a 1080 px reference; at 540 px they become
        // 2.75 dp and 2 dp. Until the first size change they stay 0.
        innerStrokeWidth = AppUtils.dpToPxFloat(4f * w / 1080f);
    }
}
