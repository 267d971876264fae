/*
 * Handles TouchView's hint effects on the main looper. Message 0 redraws both DiffViews and posts
 * itself again every frame. Message 1 marks one difference found. Both paths advance step. The
 * focus and radius fields are read on every frame, so a change shows from the next frame on.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenritro.finddiff.bean.MissionData;
import com.fenritro.finddiff.view.DiffView;
import com.fenritro.finddiff.view.TouchView;

/**
 * Animates the hint on TouchView's pictures. Message 0 pulses the spotlight circle around
 * (focusX, focusY), fractions of one picture, with the given radius, frame by frame while the
 * spotlight is on. Message 1 is the automatic hint: it finds the first difference not found yet, as
 * a tap on it would.
 */
public final class AnimHandler extends Handler {
    /** Frames of one pulse, one frame every FRAME_MILLIS. */
    public static final int PULSE_FRAMES = 30;
    public static final long FRAME_MILLIS = 20L;

    public final TouchView touchView;
    /**
     * Counts frames and hints alike, so the pulse phase goes on from wherever the counter stands.
     */
    public int step = 0;
    public float focusX;
    public float focusY;
    public float radius;

    public AnimHandler(TouchView touchView) {
        // Bound to the main looper so every handler touches the views on the UI thread.
        super(Looper.getMainLooper());
        this.touchView = touchView;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 0) {
            // This is the only way the pulse loop stops: it returns without posting the next
            // frame.
            if (!touchView.baseView.spotlightOn) {
                return;
            }
            // The circle grows from the radius to 1.3 times it and back once per pulse.
            int frame = step % PULSE_FRAMES;
            // For step 37: frame 7, grow 7, circle radius times 1 + 0.6 × 7 / 30 = 1.14. At frame
            // 15, grow peaks at 15 and the factor is 1.3.
            float grow = frame < PULSE_FRAMES / 2 ? frame : PULSE_FRAMES - frame;
            float circleRadius = radius * (1.0f + 0.6f * grow / PULSE_FRAMES);
            pulse(touchView.baseView, circleRadius);
            pulse(touchView.overlayView, circleRadius);
            step++;
            // The next frame is posted 20 ms later; each frame posts the one after it.
            sendEmptyMessageDelayed(0, FRAME_MILLIS);
        } else if (message.what == 1) {
            MissionData missionData = touchView.missionData;
            if (missionData == null || missionData.rectList == null) {
                return;
            }
            for (int i = 0; i < missionData.rectList.size(); i++) {
                // Only the first index not yet in findList is taken, one per message. If every
                // difference is found, nothing happens.
                if (!missionData.findList.contains(i)) {
                    // Added before onDiffFound, so the count passed on includes this difference.
                    missionData.findList.add(i);
                    touchView.applyMatrix();
                    touchView.onDiffFound(missionData.rectList.get(i), i, true, missionData.findList.size());
                    touchView.checkComplete();
                    step++;
                    return;
                }
            }
        }
    }

    /**
     * Turns the fractional focus into pixels for this view's size. The fixed radius becomes the
     * hole and the pulsing value the ring.
     */
    private void pulse(DiffView view, float circleRadius) {
        view.circleX = focusX * view.viewWidth;
        view.circleY = focusY * view.viewHeight;
        view.holeRadius = radius;
        view.circleRadius = circleRadius;
        view.invalidate();
    }
}
