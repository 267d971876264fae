/*
 * Draws a mission picture with found-difference markers and an optional spotlight guide.
 * setMission (or bind) stores the stage, the mission and the base bitmap, and loads a second image
 * for stage 1; onSizeChanged records the view size and the destination rectangle. onDraw then
 * paints, under the shared matrix, the base image, the overlay, and a shadowed ring for each
 * flagged find-list entry. While spotlightOn is set it also paints a white circle, an optional
 * hand picture and a dimming layer with a hole. setGuideState loads the hand picture, and reset
 * restores the default matrix, destination and stroke widths.
 */
package com.fenritro.finddiff.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.game.AppUtils;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.bean.MissionData;

import java.util.ArrayList;
import java.util.List;

public class DiffView extends View {
    public final Context context;

    public int stage = 0;

    public MissionData missionData;
    public Bitmap baseBitmap;
    public Bitmap overlayBitmap;
    public Bitmap handBitmap;
    public RectF destRect;
    public RectF guideRect;
    public final RectF bounds = new RectF();

    /**
     * Transform applied to everything drawn in onDraw; reset replaces it with a new identity
     * matrix.
     */
    public Matrix matrix = new Matrix();
    public final Paint bitmapPaint;
    /**
     * Ratio of view width to base bitmap width, recomputed each draw. With a 1080 px view and a
     * 720 px bitmap it is 1.5, and it is passed on to AppUtils.computeMissionRect.
     */
    public float scale = 1f;
    /** 关卡找到的图片 */
    public final ArrayList<Boolean> foundFlags = new ArrayList<>();

    public final Paint ringPaint;
    public final Paint spotPaint;
    public final Paint shadePaint;

    public int viewWidth, viewHeight;

    public float circleX, circleY, circleRadius;

    public float strokeWidth, innerStrokeWidth;

    public boolean spotlightOn = false;

    public float holeRadius;

    /**
     * Created once so onDraw can punch the spotlight hole without allocating a mode object on
     * every frame.
     */
    public final PorterDuffXfermode clearMode;
    /** 逻辑坐标 */
    public RectF hitRect = new RectF();
    /** OvalShadow/RectShadow 阴影矩形，避免每帧 new */
    public final RectF shadowRect = new RectF();

    /**
     * Compared with GUIDE_GLOWING_STATE; it stays -1 until setGuideState is called, so no hand is
     * drawn before then.
     */
    public int guideState = -1;

    private static final int GUIDE_GLOWING_STATE = 1;

    public DiffView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        //初始化画笔
        bitmapPaint = new Paint();
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setAntiAlias(true);

        ringPaint = new Paint();
        ringPaint.setFilterBitmap(true);
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeJoin(Paint.Join.ROUND);

        spotPaint = new Paint();
        spotPaint.setFilterBitmap(true);
        spotPaint.setAntiAlias(true);
        spotPaint.setStyle(Paint.Style.STROKE);
        spotPaint.setColor(0xFFFFFFFF);

        shadePaint = new Paint();
        shadePaint.setStyle(Paint.Style.FILL);
        shadePaint.setAntiAlias(true);

        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

        strokeWidth = AppUtils.dpToPxFloat(5.5f);
        innerStrokeWidth = AppUtils.dpToPxFloat(4f);
    }

    /**
     * Returns the view to its default framing: a destination covering the whole view, an identity
     * matrix, and stroke widths of 5.5 dp and 4 dp. It then requests a redraw.
     */
    public final void reset() {
        destRect = new RectF(
                0, 0,
                viewWidth, viewHeight
        );

        matrix = new Matrix();
        strokeWidth = AppUtils.dpToPxFloat(5.5f);
        innerStrokeWidth = AppUtils.dpToPxFloat(4f);

        invalidate();//重绘
    }

    public final void setMission(
            int stage, MissionData missionData, Bitmap bitmap
    ) {

        this.stage = stage;
        // Filled only when empty, so repeated calls keep the same ten flags. onDraw reads
        // foundFlags.get(i) for each index in findList, so those indices must stay below 10.
        if (foundFlags.size() == 0) {
            for (int i = 0; i < 10; i++) {
                // 找到的图片，初始全部置为 true
                foundFlags.add(true);
            }
        }

        // The null check comes first so this.missionData, still null on the first call, is not
        // read; the argument itself must be non-null. The bitmap is replaced only when the mission
        // name changes, and the overlay is dropped with it.
        if (baseBitmap == null || !missionData.name.equals(this.missionData.name)) {
            baseBitmap = bitmap;
            overlayBitmap = null;
        }
        if (stage == 1) {
            // The overlay is loaded only for stage 1. Like the base image, it is reused while the
            // mission name stays the same; a new mission drops the old one above.
            if (overlayBitmap == null || !missionData.name.equals(this.missionData.name)) {
                overlayBitmap = AppUtils.loadMissionImage(missionData, "_1.png");
            }
        }

        // Stored only after both comparisons because they need the previous mission's name.
        this.missionData = missionData;
        invalidate();//重绘
    }

    // The same call under the name the play screen uses.
    public final void bind(int stage, MissionData missionData, Bitmap bitmap) {
        setMission(stage, missionData, bitmap);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (baseBitmap != null && viewWidth != 0) {
            // Recomputed here because the view width can change after setMission.
            scale = (viewWidth + 0f) / baseBitmap.getWidth();
        }
        // Covers a draw that happens before onSizeChanged has set the destination.
        if (destRect == null) {
            destRect = new RectF(0, 0, viewWidth, viewHeight);
        }
        if (guideRect == null) {
            guideRect = new RectF(0, 0, 0, 0);
        }
        // bounds becomes the view rectangle mapped through the current matrix.
        bounds.set(0, 0, viewWidth, viewHeight);
        matrix.mapRect(bounds);

        // 画关卡没找到的图片
        canvas.save();
        canvas.concat(matrix);
        if (baseBitmap != null) {
            canvas.drawBitmap(
                    baseBitmap, null, destRect, bitmapPaint
            );
        }
        if (stage == 1 && overlayBitmap != null) {
            canvas.drawBitmap(
                    overlayBitmap, null, destRect, bitmapPaint
            );
        }

        if (missionData != null && missionData.findList != null) {
            for (int i : missionData.findList) {
                // The size check skips markers when a draw comes before setMission has filled the
                // list.
                if (foundFlags.size() > 0 && foundFlags.get(i)) {
                    hitRect = AppUtils.computeMissionRect(missionData, missionData.rectList.get(i), scale);

                    // The shadow copy sits below the ring by strokeWidth * 6/22, which is 1.5 dp
                    // with the default 5.5 dp stroke. It is drawn first in black with the thicker
                    // stroke, then the ring in colorFindCircle with the thinner stroke, so a dark
                    // edge shows around and under the colored one.
                    shadowRect.set(hitRect.left, hitRect.top + strokeWidth * 6f / 22f, hitRect.right, hitRect.bottom + strokeWidth * 6f / 22f);
                    // Aspect type 0 draws ovals; any other value draws rectangles, with the same
                    // two passes for shadow and ring.
                    if (AppUtils.getAspectType(hitRect) == 0) {
                        ringPaint.setStrokeWidth(strokeWidth);
                        ringPaint.setColor(0xFF000000);
                        canvas.drawOval(shadowRect, ringPaint);

                        ringPaint.setStrokeWidth(innerStrokeWidth);
                        ringPaint.setColor(getResources().getColor(R.color.colorFindCircle));
                        canvas.drawOval(hitRect, ringPaint);
                    } else {
                        ringPaint.setStrokeWidth(strokeWidth);
                        ringPaint.setColor(0xFF000000);
                        canvas.drawRect(shadowRect, ringPaint);

                        ringPaint.setStrokeWidth(innerStrokeWidth);
                        ringPaint.setColor(getResources().getColor(R.color.colorFindCircle));
                        canvas.drawRect(hitRect, ringPaint);
                    }
                }
            }
        }
        // 绘制聚光灯
        if (spotlightOn) {
            // 绘制Circle
            spotPaint.setStrokeWidth(strokeWidth);
            // Drawn before the shade layer below; the cleared hole, at 1.4 times holeRadius,
            // decides how much of this circle stays visible.
            canvas.drawCircle(circleX, circleY, circleRadius, spotPaint);
            if (guideState == GUIDE_GLOWING_STATE && handBitmap != null) {
                // The hand is 55 dp wide and 55 * 48/41, about 64.4 dp, tall. Its top sits at the
                // circle center, and its horizontal center is shifted right of circleX by a
                // quarter of holeRadius.
                float handM = AppUtils.dpToPxFloat(55f);
                guideRect.set(
                        circleX - handM / 2 + holeRadius / 4,
                        circleY,
                        circleX + handM / 2 + holeRadius / 4,
                        circleY + handM * 48f / 41f
                );
                canvas.drawBitmap(handBitmap, null, guideRect, bitmapPaint);
            }

            // 黑幕
            int saveCount = canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.ALL_SAVE_FLAG);
            shadePaint.setColor(getResources().getColor(R.color.colorShadeBG));
            canvas.drawRect(0, 0, viewWidth, viewHeight, shadePaint);
            shadePaint.setXfermode(clearMode);
            shadePaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(circleX, circleY, holeRadius * 1.4f, shadePaint);
            // The mode is removed so the next fill with shadePaint is drawn normally.
            shadePaint.setXfermode(null);
            canvas.restoreToCount(saveCount);
        } else {
            // With the spotlight off, its circle and hole geometry are zeroed.
            circleX = 0;
            circleY = 0;
            circleRadius = 0;
            holeRadius = 0;
            invalidate();
        }

        // Matches the save before concat, which undoes the matrix.
        canvas.restore();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        bounds.right = w;
        bounds.bottom = h;

        // Recreated at the new size, which also replaces any destination set earlier.
        destRect = new RectF(
                0, 0,
                viewWidth, viewHeight
        );
    }

    public void setGuideState(int state) {
        guideState = state;
        // The hand bitmap is decoded again on every call with the glowing state and kept for
        // onDraw. Other states leave the last bitmap in place, but onDraw then skips drawing it.
        if (state == GUIDE_GLOWING_STATE) {
            handBitmap = AppUtils.decodeRawBitmap(getContext(), R.drawable.hand);
        }
        invalidate();
    }
}
