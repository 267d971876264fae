/*
 * Draws a loading bitmap rotated about the centre of its bounds and animates it by scheduling
 * itself as a Runnable about every 16 ms. start records the start time and schedules the first
 * frame. run recomputes the angle from elapsed time and schedules the next frame, and stop
 * unschedules it. The bitmap is decoded once into a static field shared by every instance.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.application.MainApplication;

public final class SpinnerDrawable extends Drawable implements Animatable, Runnable {
    /**
     * Decoded by the first constructor call and reused after that, so MainApplication.appContext
     * must be set before any SpinnerDrawable is built.
     */
    public static Bitmap loadingBitmap;

    public boolean running;
    public long startTime;
    public float angle;
    public float cachedHeight = 0;
    /**
     * Degrees per millisecond, so one full turn takes 360 / 0.24 = 1500 ms.
     */
    public final float speed = 0.24f;

    public final Paint fillPaint;
    public final Paint trackPaint;
    public final RectF bounds;
    public final Path clipPath;
    public final Path trianglePath;
    public final Matrix matrix = new Matrix();

    public SpinnerDrawable() {
        if(loadingBitmap == null) {
            loadingBitmap = BitmapFactory.decodeResource(MainApplication.appContext.getResources(),R.drawable.activity_loading);
        }

        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.trackPaint.setColor(0x3CFFFFFF);

        this.bounds = new RectF();
        this.clipPath = new Path();
        this.clipPath.setFillType(Path.FillType.EVEN_ODD);
        this.trianglePath = new Path();
        this.trianglePath.setFillType(Path.FillType.EVEN_ODD);
    }

    @Override
    public void draw(Canvas canvas) {
        matrix.reset();
        // Order matters: move the bitmap's centre to the origin, rotate, then move to the middle
        // of the bounds.
        matrix.postTranslate(-loadingBitmap.getWidth()/2.0f,-loadingBitmap.getHeight()/2.0f);
        matrix.postRotate(angle);
        matrix.postTranslate(bounds.centerX(),bounds.centerY());
        canvas.drawBitmap(loadingBitmap,matrix,fillPaint);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        trackPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        fillPaint.setColorFilter(cf);
        trackPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        getLevel();
        this.bounds.set(bounds);
        clipPath.reset();
        // A corner radius of half the height rounds the ends into a pill; for example, bounds 200
        // by 40 give radius 20.
        clipPath.addRoundRect(this.bounds, this.bounds.height() / 2, this.bounds.height() / 2, Path.Direction.CW);

        float height = bounds.height();
        // The triangle path is rebuilt only when the height changes, so bounds changes that keep
        // the height reuse it.
        if (cachedHeight != height) {
            cachedHeight = height;
            trianglePath.reset();
            // height / sqrt(3) is the horizontal run of a 60 degree slope; for example, height 30
            // gives about 17.3, so the path is a parallelogram about 34.6 wide with slanted sides.
            float triangleWidth = (float)(height / Math.sqrt(3.0));
            trianglePath.moveTo(0.0f, height);
            trianglePath.lineTo(triangleWidth, height);
            trianglePath.lineTo(triangleWidth + triangleWidth, 0.0f);
            trianglePath.lineTo(triangleWidth, 0.0f);
            trianglePath.close();
        }
    }

    @Override
    public boolean onLevelChange(int level) {
        super.onLevelChange(level);
        Rect bounds = getBounds();
        this.bounds.set(bounds);
        clipPath.reset();
        clipPath.addRoundRect(this.bounds, this.bounds.height() / 2, this.bounds.height() / 2, Path.Direction.CW);
        invalidateSelf();
        // Returning true tells Drawable that the level change altered its appearance, after the
        // clip path is rebuilt from the current bounds and a redraw is requested.
        return true;
    }

    @Override
    public void start() {
        running = true;
        startTime = SystemClock.uptimeMillis();
        // The first frame is posted 16 ms ahead, about one frame at 60 Hz; scheduleSelf has effect
        // only while a Drawable.Callback such as a view is attached.
        scheduleSelf(this, SystemClock.uptimeMillis() + 16);
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public void run() {
        invalidateSelf();

        // Calculate the current rotation angle
        float t = SystemClock.uptimeMillis() - startTime;
        // The angle comes from elapsed time rather than a per-frame step, so dropped frames do not
        // slow the spin; for example, 1000 ms gives 240 degrees and 2000 ms gives 480 % 360 = 120.
        angle = (t * speed) % 360;

        // Rescheduling on every run keeps the loop going until stop unschedules it; run itself
        // never checks running.
        scheduleSelf(this, SystemClock.uptimeMillis() + 16);
    }
}
