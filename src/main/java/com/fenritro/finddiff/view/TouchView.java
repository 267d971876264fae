package com.fenritro.finddiff.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.game.AppUtils;
import app.game.GuideFlags;
import app.game.LocalData;
import app.game.ReactiveHelper;
import app.game.SoundManager;

import app.finddiff.ui.BezierEvaluator;
import app.finddiff.ui.GuidePositioner;
import app.finddiff.ui.HintMoveUpdateListener;
import app.finddiff.ui.TickAnimationListener;

import app.mission.GuideViewModel;
import app.mission.MissionLoadConsumer;
import app.mission.MissionViewModel;
import app.mission.UnlockedIndexCollector;

import app.network.GameServer;
import app.ui.AnimHandler;
import app.ui.CircleAnimationListener;
import app.ui.FindCircleView;
import app.ui.TouchCallback;

import app.rx.ObjectHelper;

import com.bumptech.glide.Glide;
import android.view.ViewGroup;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.bean.MissionData;
import com.fenritro.finddiff.bean.SetScoreRequest;
import com.fenritro.finddiff.bean.UserData;
import com.fenritro.finddiff.fragment.PlayFragment;


import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.rx.SingleObserver;

/**
 * Touch layer over the two difference images: handles zoom, pan and taps.
 */
public class TouchView extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener {

    public final ScaleGestureDetector scaleDetector;

    public final Context context;

    public TouchCallback touchCallback;

    /**
     * Whether touch input is handled; turned off while a find or miss animation is running
     */
    public boolean allowTouch = true;

    // View size
    public int viewWidth;
    public int viewHeight;

    // The height of the space between two pictures
    // Note: viewHeight = 2 * contentHeight + gap
    public float gap;
    public float contentHeight;

    /**
     * Matrix control internal&external values
     */
    // Matrix at the start of the current gesture
    public Matrix initMatrix = new Matrix();

    // The fill matrix of the current view
    public Matrix currentMatrix = new Matrix();

    // Rectangle of the image after the current matrix
    public RectF contentRect = new RectF();

    // Temporary matrix used for boundary checks
    public Matrix tempMatrix = new Matrix();

    // Rectangle of the temporary matrix
    public RectF tempRect = new RectF();

    // image scale [1, 3]
    public float baseScale = 1f;

    // current pinch scale, based on baseScale
    public float curScale = 1f;

    // Max pinch scale of the current gesture
    public float maxScale = 1f;

    // Scale center
    public float focusX;
    public float focusY;

    // Touch down position
    public float downX;
    public float downY;

    // Translation relative to the touch down position
    public float translateX;
    public float translateY;

    // Span between the touch points when the pinch started
    public float startSpan = 0;

    // more than one finger has been used during the gesture
    public boolean multiTouch = false;
    // focus and down position must be recalculated after a finger is up
    public boolean resetFocus = false;
    // span and focus must be recalculated after a finger is down
    public boolean resetSpan = false;

    // Views of the two images
    public DiffView baseView;
    public DiffView overlayView;

    // animation handler of the hint circle
    public final AnimHandler animHandler;

    // Number of hints used
    public int hintCount = 0;
    // Realtime when the mission was started
    public long startRealtime = 0;

    // mission data
    public MissionData missionData;
    // whether the mission 4 guide has already moved the image to the first difference
    public boolean guideMoved = false;

    // guide step; zoom and move are disabled for steps 1..5
    public int guideStep = -1;
    // index of the difference shown by the hint, -1 if none
    public int hintIndex = -1;

    public MissionViewModel missionViewModel;

    // ---------------------------------------------- constructor ---------------------------------------------

    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        setOnTouchListener(this);

        // scale detector
        scaleDetector = new ScaleGestureDetector(context, this);

        // Animation Handler
        animHandler = new AnimHandler(this);
    }

    // ---------------------------------------------- override function ---------------------------------------------

    /**
     * Calculate view size
     *
     * @param w    Current width
     * @param h    Current height
     * @param oldw old width
     * @param oldh old height
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h; // Note: Height = 2 images (with gap)

        // Gap between the images. For example, with h 1612 and a gap of 12 px, each image is 800
        // px high.
        gap = AppUtils.dpToPx(4f); // Gap between the two pictures
        contentHeight = (viewHeight - gap) / 2.0f; // Image height
    }

    /**
     * Touch event processing
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Pass to scaleDetector
        scaleDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (allowTouch) {
                    System.currentTimeMillis();

                    translateX = translateY = 0;
                    focusX = scaleDetector.getFocusX();
                    focusY = scaleDetector.getFocusY();
                    downX = event.getX();
                    downY = event.getY();
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // Start two points of scaling
                if (allowTouch) {
                    startSpan = scaleDetector.getCurrentSpan();
                    focusX = scaleDetector.getFocusX();
                    focusY = scaleDetector.getFocusY();
                    multiTouch = true;
                    resetSpan = true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (allowTouch) {
                    // A focus of exactly (0, 0) means "not set" (reset() zeroes it), so the first
                    // move takes the detector's focus. A real touch at (0, 0) is also re-read
                    // here.
                    if (focusX == 0 && focusY == 0) {
                        focusX = scaleDetector.getFocusX();
                        focusY = scaleDetector.getFocusY();
                    }

                    if (downX == 0 && downY == 0) {
                        downX = event.getX();
                        downY = event.getY();
                    }

                    // A finger was added, the span and focus are recalculated
                    if (resetSpan) {
                        startSpan = scaleDetector.getCurrentSpan();
                        focusX = scaleDetector.getFocusX();
                        focusY = scaleDetector.getFocusY();
                        resetSpan = false;
                    }

                    if (resetFocus) {
                        // A finger was released, the focus and down position are recalculated
                        focusX = scaleDetector.getFocusX();
                        focusY = scaleDetector.getFocusY();
                        downX = event.getX();
                        downY = event.getY();
                        resetFocus = false;
                    }

                    // Calculate translate values after touch down (relative values)
                    if (event.getPointerCount() > 1) {
                        // With several fingers, panning follows the movement of the focus point,
                        // so two fingers can drag while pinching. With one finger it follows the
                        // raw pointer.
                        translateX = scaleDetector.getFocusX() - focusX;
                        translateY = scaleDetector.getFocusY() - focusY;
                    } else {
                        translateX = event.getX() - downX;
                        translateY = event.getY() - downY;
                    }

                    // Calculate the pinch scale
                    if (startSpan > 0 && event.getPointerCount() > 1) {
                        float newDist = scaleDetector.getCurrentSpan() + 0.0f;
                        curScale = newDist / startSpan; // based on baseScale
                        // This clamps the total scale baseScale * curScale to [1, 3]. For example,
                        // with baseScale 2 and a span ratio of 2, curScale becomes 1.5, giving a
                        // total of 3.
                        if (curScale * baseScale > 3f) {
                            curScale = 3f / baseScale;
                        }
                        if (curScale * baseScale < 1.0f) {
                            curScale = 1.0f / baseScale;
                        }

                        // While pinching, finger drag is dropped. Only the correction from
                        // fixTranslation is kept, so scaling around the focus never exposes an
                        // empty border.
                        translateX = translateY = 0;
                        fixTranslation(true);

                        if (curScale != 1.0f || Math.abs(translateX) != 0.0f || Math.abs(translateY) != 0.0f) {

                            // Currently guided, disabling zooming and moving images
                            if (guideStep < 1 || guideStep >= 6) {
                                float tempTranslateX = translateX;
                                float tempTranslateY = translateY;
                                float scaleFocusX = focusX;
                                float scaleFocusY = focusY;
                                float scaleFactor = curScale;

                                // Both images share one matrix sized for a single image
                                // contentHeight tall, so the focus Y is first mapped into image
                                // space. For example, with contentHeight 800 and gap 12, a pinch
                                // at view y 1000 scales around y 188.
                                float tempCurFocusY = toImageFocusY(scaleFocusY);
                                // Every move rebuilds the matrix from the gesture-start matrix, so
                                // scale and translation stay relative to the start of the gesture
                                // and never pile up across events.
                                currentMatrix.set(initMatrix); // reset according to the initial matrix
                                currentMatrix.postScale(scaleFactor, scaleFactor, scaleFocusX, tempCurFocusY); // 1. scale
                                currentMatrix.postTranslate(tempTranslateX, tempTranslateY); // 2. then translate
                                applyMatrix();

                                // if scale is changed, reset hint
                                if (touchCallback != null && baseScale * curScale != 1.0f) {
                                    ((PlayFragment) touchCallback).resetHint();
                                }

                                maxScale = Math.max(maxScale, curScale);
                            }
                        }
                    } else {
                        if (event.getPointerCount() > 1) {
                            startSpan = scaleDetector.getCurrentSpan();
                            multiTouch = true;
                        }

                        fixTranslation(false);

                        if ((Math.abs(translateX) != 0.0f || Math.abs(translateY) != 0.f) && baseScale * curScale > 1.f) {

                            // Currently guided, disabling zooming and moving images
                            if (guideStep < 1 || guideStep >= 6) {
                                // Directly translate
                                float tempTranslateX = translateX;
                                float tempTranslateY = translateY;

                                currentMatrix.set(initMatrix); // reset according to the initial matrix
                                currentMatrix.postTranslate(tempTranslateX, tempTranslateY); // then translate
                                applyMatrix();
                            }
                        }
                    }
                }

                break;

            case MotionEvent.ACTION_POINTER_UP:
                if (!allowTouch) break;

                startSpan = 0;
                tempRect.set(0, 0, viewWidth, contentHeight);
                currentMatrix.mapRect(tempRect); // Calculate the display range of the current image

                // The new base scale is the mapped image width over the view width. For example, a
                // mapped width of 2160 in a 1080 view gives 2. It is clamped to [1, 3] like the
                // pinch.
                baseScale = (tempRect.right - tempRect.left) / (viewWidth + 0.f); // current image scale relative to the view width
                baseScale = Math.min(baseScale, 3.f); // max is 3
                baseScale = Math.max(baseScale, 1.f); // min is 1
                curScale = 1.f; // clear temp scale value
                maxScale = 1.f;

                focusX = scaleDetector.getFocusX();
                focusY = scaleDetector.getFocusY();
                // The remaining finger continues from the current state. resetFocus makes the next
                // move rebase the down position, so the image does not jump.
                initMatrix.set(currentMatrix);

                resetFocus = true; // recalculate the focus on the next move
                break;

            case MotionEvent.ACTION_UP:
                if (!allowTouch) break;

                initMatrix.set(currentMatrix); // keep the final matrix of the gesture

                // A tap, not a scale or a move
                if (!multiTouch && Math.abs(event.getX() - downX) < 15f && Math.abs(event.getY() - downY) < 15f) {
                    // Must be in the image range, not in the gap region
                    if (downX >= 0 && downX <= viewWidth && (downY <= contentHeight || downY >= contentHeight + gap)) {
                        // Convert to tap coordinates in the image
                        float tempX = (downX - contentRect.left) / baseScale;
                        float tempY = 0.0f;
                        boolean isPositiveImage = true; // top image
                        if (downY >= contentHeight + gap) {
                            tempY = downY - (contentHeight + gap);
                            isPositiveImage = false; // bottom image
                        } else {
                            tempY = downY;
                        }
                        // The bottom image uses the same matrix offsets as the top image, so only
                        // the gap-shifted Y differs.
                        tempY = (tempY - contentRect.top) / baseScale;

                        // whether the tap hit a difference
                        boolean flag = false;
                        if (missionData != null && missionData.rectList != null) {
                            // check which rect contains the point
                            for (int i = 0; i < missionData.rectList.size(); i++) {
                                if (missionData != null && missionData.rectList != null) {
                                    float diff = baseView.scale;
                                    Rect rect = AppUtils.computeSquareRect(missionData, missionData.rectList.get(i));

                                    // Difference rects are in image pixels; multiplying by
                                    // imageScale brings them into unzoomed view pixels, matching
                                    // tempX and tempY.
                                    if (tempX >= rect.left * diff && tempX <= rect.right * diff && tempY >= rect.top * diff && tempY <= rect.bottom * diff) {
                                        if (missionData.findList == null) {
                                            missionData.findList = new ArrayList<>();
                                        }

                                        if (!missionData.findList.contains(i)) {
                                            // While a hint is shown, only the hinted difference is
                                            // marked found. Tapping another unfound difference
                                            // still sets flag, so it costs no heart; it only
                                            // restarts the hint timer.
                                            if (hintIndex >= 0) {
                                                // while a hint is shown only the hinted difference counts
                                                if (i == hintIndex) {
                                                    // play sound
                                                    SoundManager soundManager = SoundManager.getInstance();
                                                    if (LocalData.getUserData().isOpenSound) {
                                                        soundManager.soundPool.play(soundManager.correctSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
                                                    }
                                                    missionData.findList.add(i);

                                                    // This refreshes contentRect before onDiffFound,
                                                    // which uses it to place the find animations.
                                                    applyMatrix();

                                                    onDiffFound(missionData.rectList.get(i), i, isPositiveImage, missionData.findList.size());
                                                    checkComplete();
                                                }
                                            } else {
                                                // play sound
                                                SoundManager soundManager = SoundManager.getInstance();
                                                if (LocalData.getUserData().isOpenSound) {
                                                    soundManager.soundPool.play(soundManager.correctSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
                                                }
                                                missionData.findList.add(i);

                                                applyMatrix();

                                                onDiffFound(missionData.rectList.get(i), i, isPositiveImage, missionData.findList.size());
                                                checkComplete();
                                            }

                                            // reset the hint timer
                                            if (touchCallback != null) {
                                                ((PlayFragment) touchCallback).resetHint();
                                            }
                                            flag = true;
                                            break;
                                        }
                                        // Tapping an already found difference counts as a hit, so
                                        // it is never punished as a wrong tap. The loop keeps
                                        // looking for an unfound rect under the same point.
                                        flag = true;
                                    }
                                }
                            }

                            // Wrong tap; ignored while a hint is shown
                            if (!flag && hintIndex < 0) {
                                // play sound
                                SoundManager soundManager = SoundManager.getInstance();
                                if (LocalData.getUserData().isOpenSound) {
                                    soundManager.soundPool.play(soundManager.wrongSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
                                }

                                // play vibration, if vibration feedback is on
                                if (LocalData.getUserData().isOpenVibration) {
                                    Vibrator vibrator = ReactiveHelper.vibrator;
                                    if (vibrator != null) {
                                        vibrator.vibrate(50);
                                    }
                                }

                                // a wrong tap costs a heart
                                missionData.heart = Math.max(0, missionData.heart - 1);
                                final int heart = missionData.heart;

                                // show tap error animation
                                if (touchCallback != null) {
                                    // block touches while the animation runs
                                    allowTouch = false;

                                    float tempCurFocusX = downX;
                                    float tempCurFocusY = downY;
                                    PlayFragment playFragment = (PlayFragment) touchCallback;

                                    FrameLayout.LayoutParams builder = (FrameLayout.LayoutParams) playFragment.binding.errorAnimView.getLayoutParams();
                                    // This centers the 120 x 80 dp error view on the tap point.
                                    builder.leftMargin = (int) (tempCurFocusX - AppUtils.dpToPx(120f) / 2.0f);
                                    builder.topMargin = (int) (tempCurFocusY - AppUtils.dpToPx(80f) / 2.0f);
                                    playFragment.binding.errorAnimView.setLayoutParams(builder);

                                    playFragment.binding.errorAnimView.setVisibility(View.VISIBLE);
                                    playFragment.binding.errorAnimView.playAnimation();
                                }

                                // Runs even though nothing was found, so the mission with its
                                // reduced heart count is pushed to the play view model.
                                checkComplete();
                            }
                        }
                    }
                }

                multiTouch = false;

                // ============================= mission 4 guide position ============================

                if (!guideMoved && missionData != null && missionData.rectList != null && missionData.rectList.size() > 0) {
                    // zoomed mission 4 without any difference found yet: center the first difference
                    if (missionData.isNormal() && missionData.index == 4 && missionData.findList.size() == 0) {

                        // Until the player has zoomed in, break leaves guideMoved false, so
                        // centering is tried again at the end of a later gesture.
                        if (baseScale > 1.0f) {
                            guideMoved = true;
                        } else {
                            break;
                        }

                        float diff = baseView.scale;

                        // calculate current region
                        tempRect.set(0, 0, viewWidth, contentHeight);
                        tempMatrix.set(initMatrix);
                        tempMatrix.mapRect(tempRect);

                        // calculate full region
                        RectF fullRect = new RectF(0.f, 0.f, viewWidth * baseScale, contentHeight * baseScale);

                        // Image Coordinates
                        float tempX = missionData.rectList.get(0).left;
                        // Center of the first difference, in view pixels at the current base
                        // scale: image pixels × imageScale × baseScale.
                        float tempX2 = (missionData.rectList.get(0).right - missionData.rectList.get(0).left) / 2.0f + tempX;
                        tempX = tempX2 * diff;
                        tempX = tempX * baseScale;

                        float tempY = missionData.rectList.get(0).top;
                        float tempY2 = (missionData.rectList.get(0).bottom - missionData.rectList.get(0).top) / 2.0f + tempY;
                        tempY = tempY2 * diff;
                        tempY = tempY * baseScale;

                        // Offset that places the difference center in the middle of one image
                        // area.
                        float addtemX = viewWidth / 2.0f - tempX;
                        float addtemY = (contentHeight) / 2.f - tempY;

                        // Calculate the moved area
                        fullRect.left += addtemX;
                        fullRect.right += addtemX;
                        fullRect.top += addtemY;
                        fullRect.bottom += addtemY;

                        // Keep the image inside the view
                        float fixedTranslateX = 0.f;
                        float fixedTranslateY = 0.f;
                        // Same border clamp as fixTranslation. Since baseScale > 1 here, the image
                        // is wider and taller than the view, so only one side of each axis can
                        // need a fix.
                        if (fullRect.left > 0) fixedTranslateX = -fullRect.left;
                        if (fullRect.right < viewWidth) fixedTranslateX = viewWidth - fullRect.right;
                        if (fullRect.top > 0) fixedTranslateY = -fullRect.top;
                        if (fullRect.bottom < contentHeight) fixedTranslateY = contentHeight - fullRect.bottom;
                        fullRect.left += fixedTranslateX;
                        fullRect.right += fixedTranslateX;
                        fullRect.top += fixedTranslateY;
                        fullRect.bottom += fixedTranslateY;

                        // currentMatrix equals initMatrix at this point, so translating by the
                        // difference between the target and current positions moves the image
                        // straight to the target.
                        currentMatrix.postTranslate(fullRect.left - tempRect.left, fullRect.top - tempRect.top);
                        initMatrix.set(currentMatrix);

                        applyMatrix();
                    }
                }

                break;
        }

        // Always consumes the event, so this listener keeps getting the whole gesture even while
        // allowTouch is false.
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector track the pinch; the span and focus are read directly
        // in onTouch instead of using the scale factor.
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {

    }

    // ---------------------------------------------- public function ---------------------------------------------

    /**
     * Set mission data
     *
     * @param missionData mission data
     */
    public void setMissionData(MissionData missionData) {
        this.missionData = missionData;
    }

    /**
     * Set the view model used when the mission is completed
     *
     * @param missionViewModel ViewModel
     */
    public void setMissionViewModel(MissionViewModel missionViewModel) {
        this.missionViewModel = missionViewModel;
    }

    /**
     * Set callback.
     *
     * @param touchCallback touch callback
     */
    public void setTouchListener(TouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }

    /**
     * Convert a view Y coordinate into a Y coordinate inside one image
     *
     * @param curFocusY Focus Y-axis coordinates
     * @return Y-axis coordinates inside an image
     */
    public final float toImageFocusY(float curFocusY) {
        float scaleFocusY = curFocusY;
        // A Y inside the gap is treated as the bottom edge of the top image.
        if (scaleFocusY <= contentHeight) {
            // top image, unchanged
        } else if (scaleFocusY > contentHeight && scaleFocusY <= (contentHeight + gap)) {
            // in the gap
            scaleFocusY = contentHeight;
        } else {
            // bottom image
            scaleFocusY = scaleFocusY - contentHeight - gap;
        }

        return scaleFocusY;
    }

    /**
     * Correct translateX/translateY so that the image does not leave the view
     *
     * @param updateL = true: Scale: apply curScale around the focus first
     *                = false: Translate only
     */
    public final void fixTranslation(boolean updateL) {
        // This maps one image-sized rect through the proposed transform, then adds the smallest
        // shift that closes any border gap. For example, if the left edge lands at 30, translateX
        // is reduced by 30.
        tempRect.set(0, 0, viewWidth, contentHeight);

        tempMatrix.set(initMatrix); // start from the initial matrix
        if (updateL) {
            float realFocusY = toImageFocusY(focusY);
            tempMatrix.postScale(curScale, curScale, focusX, realFocusY);
        }

        tempMatrix.postTranslate(translateX, translateY); // Translate based on the value so far
        tempMatrix.mapRect(tempRect); // Return the mapped Rect after transforming the matrix

        float rectFullWidth = viewWidth;
        float recFullHeight = contentHeight;

        // Correction that closes any gap at the borders
        float tempTranslateX = 0.f;
        float tempTranslateY = 0.f;
        if (tempRect.left > 0) {
            tempTranslateX = 0 - tempRect.left;
        }
        // If both sides are inside the view, the right or bottom fix wins. This only happens when
        // the image is smaller than the view, which the [1, 3] clamp prevents.
        if (tempRect.right < rectFullWidth) {
            tempTranslateX = rectFullWidth - tempRect.right;
        }
        if (tempRect.top > 0) {
            tempTranslateY = 0 - tempRect.top;
        }
        if (tempRect.bottom < recFullHeight) {
            tempTranslateY = recFullHeight - tempRect.bottom;
        }

        translateX = translateX + tempTranslateX;
        translateY = translateY + tempTranslateY;
    }

    /**
     * reset the matrix state to the initial state
     *
     * @param isUnref True: keep the hint count
     *                False: also reset the hint count
     */

    /** A locked board takes no taps. */
    public final void setLocked(boolean locked) {
        allowTouch = !locked;
    }

    public final void reset(boolean isUnref) {
        // reset data
        initMatrix = new Matrix();
        currentMatrix = new Matrix();
        contentRect = new RectF();

        tempMatrix = new Matrix();
        tempRect = new RectF();

        baseScale = curScale = maxScale = 1.0f;
        // Zero focus and down values act as "not set" markers for the next ACTION_MOVE.
        focusX = focusY = downX = downY = translateX = translateY = 0.0f;
        startSpan = 0.f;
        multiTouch = resetFocus = resetSpan = false;

        // reset image views
        baseView.reset();
        overlayView.reset();

        // showHint calls reset(true), so the hint it just counted is kept.
        if (!isUnref) {
            this.hintCount = 0;
        }

        allowTouch = true;

        // re-draw frame
        invalidate();
    }

    /**
     * Show the hint circle on the first difference not found yet.
     */
    public final void showHint() {
        // Update hint count
        hintCount = hintCount + 1;

        // image scale
        float diff = baseView.scale;

        if (missionData == null || missionData.rectList == null) {
            return;
        }

        // Only the first difference not found yet gets the hint; the break below ends the loop
        // after it, even without a callback.
        for (int i = 0; i < missionData.rectList.size(); i++) {
            // only differences not found yet
            if (missionData.findList != null && missionData.findList.contains(i)) {
                continue;
            }

            Rect rect = AppUtils.computeSquareRect(missionData, missionData.rectList.get(i));

            // radius of the hint circle
            float radius = Math.max(rect.right * diff - rect.left * diff, rect.bottom * diff - rect.top * diff) / 2.0f;

            // center of the difference
            float rectLeft = rect.left * diff;
            int centerX = (int) ((rect.right * diff - rectLeft) / 2.0f + rectLeft);

            float rectTop = rect.top * diff;
            float centerY = (int) ((rect.bottom * diff - rectTop) / 2.0f + rectTop);

            // same point on the bottom image
            int bottomCenterY = (int) (centerY + contentHeight + gap);

            if (touchCallback != null) {
                hintIndex = i;

                float tempCurFocusX = centerX;
                // Shades and the animation handler take the center as fractions of one image area,
                // not as pixels.
                float ratioX = tempCurFocusX / (viewWidth + 0.0f);
                float ratioY = centerY / (contentHeight + 0.0f);
                float bottomFocusY = bottomCenterY;
                PlayFragment playFragment = (PlayFragment) touchCallback;

                playFragment.binding.frameStart.clearAnimation();
                playFragment.binding.frameStart.setVisibility(View.GONE);
                // This zooms out first, so centers computed in unzoomed coordinates line up with
                // what is drawn.
                playFragment.binding.touchView.reset(true);

                // shade around the hinted difference
                float shadeRadius = 1.4F * radius;
                ShadeView topShade = playFragment.binding.shadeOverlay;
                topShade.holeX = ratioX;
                topShade.holeY = ratioY;
                topShade.holeRadius = shadeRadius;
                topShade.invalidate();
                ShadeView bottomShade = playFragment.binding.shadeView;
                bottomShade.holeX = ratioX;
                bottomShade.holeY = ratioY;
                bottomShade.holeRadius = shadeRadius;
                bottomShade.invalidate();

                // stop the running hint animation
                TouchView touchView = playFragment.binding.touchView;
                touchView.baseView.spotlightOn = false;
                touchView.overlayView.spotlightOn = false;
                touchView.baseView.circleRadius = 0.0F;
                touchView.overlayView.circleRadius = 0.0F;
                // Pending hint messages are removed before the new one is sent, so only one hint
                // animation loop runs.
                touchView.animHandler.removeMessages(0);
                touchView.animHandler.step = 0;

                // start the new hint animation
                TouchView hintTouchView = playFragment.binding.touchView;
                hintTouchView.baseView.spotlightOn = true;
                hintTouchView.overlayView.spotlightOn = true;
                AnimHandler handler = hintTouchView.animHandler;
                handler.step = 0;
                handler.focusX = ratioX;
                handler.focusY = ratioY;
                handler.radius = radius;
                handler.sendEmptyMessage(0);

                if (playFragment.getActivity() != null) {
                    // Guide positioning runs only for guide steps 0 to 5 and once the touch view
                    // sits below the top of its parent.
                    if (playFragment.lastTouchIndex >= 0 && playFragment.lastTouchIndex < 6 && playFragment.binding.touchView.getY() > 0.0F) {
                        playFragment.binding.touchView.post(new GuidePositioner(playFragment, tempCurFocusX, bottomFocusY, shadeRadius, i));
                    }
                }
            }
            break;
        }
    }

    /**
     * A difference was found: mark it and play the find animations
     *
     * @param rect          Rect of the difference
     * @param positiveIndex index of the difference
     * @param isPositive    whether the tap was on the top image
     * @param selectedCount number of differences found so far
     */
    public final void onDiffFound(Rect rect, int positiveIndex, boolean isPositive, int selectedCount) {
        // An early return leaves allowTouch as it was.
        if (touchCallback == null || missionData == null) { return; }

        // block touches during the animation
        allowTouch = false;

        // The mark starts hidden. In simple mode it is shown right away below.
        setDiffMark(positiveIndex, false);

        // image scale
        float diff = baseView.scale;

        // center of the difference in the view
        RectF rectF = AppUtils.computeMissionRect(missionData, rect, diff);
        // The difference center in view pixels, using the full current scale and the image offset
        // from contentRect. For example, a rect left of 100, total scale 2 and contentRect.left
        // -150 give 50.
        float rectLeft = rectF.left * baseScale * curScale + contentRect.left;
        int centerX = (int) ((rectF.right - rectF.left) * baseScale * curScale / 2.0f + rectLeft);
        float rectTop = rectF.top * baseScale * curScale + contentRect.top;
        int centerY = (int) ((rectF.bottom - rectF.top) * baseScale * curScale / 2.0f + rectTop);
        float totalScale = baseScale * curScale;

        PlayFragment playFragment = (PlayFragment) touchCallback;

        // advance the guide
        if (playFragment.lastTouchIndex >= 1 && playFragment.lastTouchIndex <= 5) {
            playFragment.binding.guideHand.setVisibility(View.GONE);
            GuideViewModel guideViewModel = playFragment.guideViewModel;
            if (guideViewModel != null) {
                int step = guideViewModel.step;
                if (step < 5) {
                    int nextStep = guideViewModel.step = step + 1;
                    Integer stepValue = GuideViewModel.STEPS[nextStep];
                    guideViewModel.currentStep.setValue(stepValue);
                }
            }
        }

        // restart the hint timer
        playFragment.binding.frameStart.clearAnimation();
        playFragment.binding.frameStart.setVisibility(View.VISIBLE);
        playFragment.hintTimer.removeMessages(0);
        // Finding a difference restarts the delay before the hint button reacts again.
        playFragment.hintTimer.sendEmptyMessageDelayed(0, playFragment.timeLimit);
        playFragment.refreshProgress();

        // light flying from the difference
        if (!AppUtils.isLowMemoryDevice() && playFragment.getActivity() != null) {
            AppCompatImageView animView = new AppCompatImageView(playFragment.getContext(), null);

            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(AppUtils.dpToPx(88.0F), AppUtils.dpToPx(88.0F));
            layoutParams.topToTop = R.id.layout_content;
            layoutParams.leftToLeft = R.id.layout_content;

            // The 88 dp light view is centered on the difference, so 44 dp is subtracted on each
            // axis.
            int x = (int) (playFragment.binding.touchView.getX() + centerX - AppUtils.dpToPx(44.0F));
            float temp;
            float halfSize;
            if (isPositive) {
                temp = playFragment.binding.touchView.getY() + centerY;
                halfSize = AppUtils.dpToPx(44.0F);
            } else {
                // move down to the bottom image
                float topY = playFragment.binding.touchView.getY() + centerY;
                // (height - 4 dp) / 2 + 4 dp equals contentHeight + gap. This only matches while
                // onSizeChanged also uses a 4 dp gap.
                float bottomY = (playFragment.binding.touchView.getHeight() - AppUtils.dpToPx(4.0F)) / 2.0F + topY;
                temp = AppUtils.dpToPx(4.0F) + bottomY;
                halfSize = AppUtils.dpToPx(44.0F);
            }
            int y = (int) (temp - halfSize);

            layoutParams.leftMargin = x;
            layoutParams.topMargin = y;
            animView.setLayoutParams(layoutParams);

            ((ViewGroup) playFragment.binding.getRoot()).addView(animView);

            Glide.with(playFragment.getContext()).load(R.drawable.green_light).into(animView);
            animView.setVisibility(View.VISIBLE);

            ValueAnimator readyValueAnimator = new ValueAnimator();
            readyValueAnimator.setDuration(500L);
            readyValueAnimator.setInterpolator(new AccelerateInterpolator());
            readyValueAnimator.setObjectValues(new PointF(0.0F, 0.0F));

            // target x: left, middle or right of the screen
            int side = new Random().nextInt(3);
            float targetX;
            if (side == 0) {
                targetX = 0.0F;
            } else if (side == 1) {
                targetX = AppUtils.getScreenWidth() / 2.0F;
            } else {
                targetX = AppUtils.getScreenWidth();
            }

            readyValueAnimator.setEvaluator(new BezierEvaluator(playFragment, x, y, targetX, selectedCount));
            readyValueAnimator.addUpdateListener(new HintMoveUpdateListener(playFragment, y, layoutParams, animView));
            readyValueAnimator.addListener(new TickAnimationListener(playFragment, animView, selectedCount));
            readyValueAnimator.start();
        }

        // ring
        if (!AppUtils.isLowMemoryDevice()) {
            // Ring padding grows by 5.5 dp per unit of total scale. For example, at scale 2 each
            // side gets 11 dp more than the scaled rect.
            float sizeOffset = totalScale * 5.5F;

            int circleWidth = (int) (AppUtils.dpToPx(sizeOffset) + (rectF.right - rectF.left) * totalScale);
            int circleHeight = (int) (AppUtils.dpToPx(sizeOffset) + (rectF.bottom - rectF.top) * totalScale);

            // build find circle views
            playFragment.hintAnimator = new FindCircleView(playFragment.getContext());
            playFragment.hintAnimator.setScale(totalScale);
            FrameLayout.LayoutParams builder = new FrameLayout.LayoutParams(circleWidth, circleHeight);
            builder.leftMargin = centerX - circleWidth / 2;
            builder.topMargin = centerY - circleHeight / 2;
            playFragment.hintAnimator.setLayoutParams(builder);

            playFragment.tipAnimator = new FindCircleView(playFragment.getContext());
            playFragment.tipAnimator.setScale(totalScale);
            FrameLayout.LayoutParams builder2 = new FrameLayout.LayoutParams(circleWidth, circleHeight);
            // Each circle lives in its own layout over one image, so both use the same margins.
            builder2.leftMargin = builder.leftMargin;
            builder2.topMargin = builder.topMargin;
            playFragment.tipAnimator.setLayoutParams(builder2);

            playFragment.binding.topCircleLayout.addView(playFragment.hintAnimator);
            playFragment.binding.bottomCircleLayout.addView(playFragment.tipAnimator);

            // set animation
            Animation animation = AnimationUtils.loadAnimation(playFragment.getContext(), R.anim.find_circle);
            animation.setAnimationListener(new CircleAnimationListener(positiveIndex, 1, playFragment));
            playFragment.hintAnimator.startAnimation(animation);
            // Both views share one Animation instance and its single listener.
            playFragment.tipAnimator.startAnimation(animation);
        } else {
            // only mark the difference
            playFragment.binding.touchView.setDiffMark(positiveIndex, true);
            playFragment.binding.touchView.allowTouch = true;
        }

        // Any find clears the hint, so taps on other differences count again.
        hintIndex = -1;
    }

    /**
     * Set the mark state of a difference on both images
     */
    public final void setDiffMark(int index, boolean visible) {
        // An empty mark list is skipped. Otherwise the index must be inside the list.
        if (baseView.foundFlags.size() > 0) {
            baseView.foundFlags.set(index, visible);
        }
        if (overlayView.foundFlags.size() > 0) {
            overlayView.foundFlags.set(index, visible);
        }

        baseView.invalidate();
        overlayView.invalidate();
    }

    // ---------------------------------------------- render code ---------------------------------------------

    /**
     * Apply the current matrix to both images and update the image rect
     */
    public final void applyMatrix() {
        if (baseView != null) {
            // The views get a reference to currentMatrix, not a copy, so later changes to that
            // matrix object show up in them on redraw. reset() creates a new matrix, and the views
            // keep the old one until this runs again.
            baseView.matrix = currentMatrix;
            baseView.invalidate();
        }

        if (overlayView != null) {
            overlayView.matrix = currentMatrix;
            overlayView.invalidate();
        }

        contentRect.set(0f, 0f, viewWidth, contentHeight); // Rect of the picture
        currentMatrix.mapRect(contentRect);
    }

    // ---------------------------------------------- mission complete logic ---------------------------------------------

    /**
     * Check whether all differences are found and save the result
     */
    public final void checkComplete() {
        long startTime = System.currentTimeMillis();

        if (missionViewModel != null && missionData != null) {
            // The mission is complete when the number of found differences equals maxDiff.
            if (missionData.findList.size() == missionData.maxDiff) {
                if (!missionData.isNormal() && !missionData.isSpecial() && !missionData.isDaily()) {
                    missionData.isTheme();
                }
                String name = missionData.name;
                int preIndex = 0;

                // first completion of this mission
                if (missionData.wasComplete == 0) {
                    // Increase finished number of today
                    int num = LocalData.prefs.getInt("todayFinishNum", 0) + 1;
                    SharedPreferences.Editor editor = LocalData.prefs.edit();
                    editor.putInt("todayFinishNum", num);
                    editor.apply();

                    // calculate score of mission
                    int seconds = (int) ((SystemClock.elapsedRealtime() - startRealtime) / 1000L);
                    missionData.score = AppUtils.calculateScore(seconds, hintCount, missionData.heart, missionData.maxDiff);

                    // update user data
                    if (missionViewModel.userData.getValue() != null) {
                        UserData userData = (UserData) missionViewModel.userData.getValue();
                        // Only normal and special missions add to the score totals.
                        if (missionData.isNormal() || missionData.isSpecial()) {
                            int score = missionData.score;
                            userData.totalScore = userData.totalScore + score;
                            userData.dailyScore += score;
                            userData.weekScore += score;
                        }
                        if (missionData.isDaily()) {
                            userData.isFinishMonthImage = true;
                        }
                        userData.isFinishImage = true;
                        userData.findDiffNum += missionData.maxDiff;
                        if (missionData.isNormal()) {
                            int index = missionData.index;
                            userData.missionCompletedIndex = index;
                            // Finishing any normal mission up to index 9 turns off the guide, and
                            // up to index 7 stops the task from showing on its own. Index 7 also
                            // unlocks the task.
                            if (index <= 9) {
                                AppUtils.needGuide = false;
                            }
                            if (index <= 7) {
                                userData.canAutoShowTask = false;
                            }
                            if (index == 7) {
                                GuideFlags.taskUnlocked = true;
                                GuideFlags.taskTipPending = true;
                            }
                            if (GuideFlags.getHintReward(index) > 0) {
                                userData.totalHintNum++;
                            }
                        }
                        // The updated user data is published to observers before it is saved
                        // locally.
                        missionViewModel.userData.setValue(userData);
                        LocalData.saveUserData(userData);

                        // upload the total score
                        int totalScore = userData.totalScore;
                        GameServer.init();
                        UserData savedUser = LocalData.getUserData();
                        // The score is uploaded only when the saved user has a non-empty uid.
                        if (savedUser.uid.length() > 0) {
                            SetScoreRequest request = new SetScoreRequest(savedUser.uid, totalScore);
                            String json = GameServer.gson.toJson(request);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                            GameServer.api.post(body).enqueue(new app.network.ResponseCallback(null, 26));
                        }
                    }
                }

                // update Mission data
                int seconds = (int) ((SystemClock.elapsedRealtime() - startRealtime) / 1000L);
                missionData.score = AppUtils.calculateScore(seconds, hintCount, missionData.heart, missionData.maxDiff);
                missionData.wasComplete = 1;
                missionData.completed = 1;

                if (missionData.isSpecial()) {
                    // index of the last completed mission
                    if (missionViewModel.mainMissions.getValue() != null) {
                        // preIndex ends up as the index of the last completed mission in list
                        // order, or 0 if none is completed.
                        for (MissionData item : (List<MissionData>) missionViewModel.mainMissions.getValue()) {
                            if (item.completed == 1) {
                                preIndex = item.index;
                            }
                        }
                    }
                    missionData.preIndexWhenComplete = preIndex;
                }

                if (touchCallback != null) {
                    PlayFragment playFragment = (PlayFragment) touchCallback;
                    playFragment.missionViewModel.data.setValue(missionData);
                    playFragment.viewModel.updateMission(missionData);
                }

                // reload the unlocked index in the background
                if (missionData.isNormal()) {
                    MissionViewModel viewModel = missionViewModel;
                    if (viewModel.mainMissions.getValue() != null) {
                        UnlockedIndexCollector collector = new UnlockedIndexCollector(viewModel);
                        app.rx.CallableSingle source = new app.rx.CallableSingle(collector, 1);
                        app.reactive.TaskScheduler scheduler = app.scheduler.Schedulers.io;
                        // This throws if the scheduler is null, before anything is subscribed.
                        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
                        app.scheduler.HandlerScheduler mainScheduler = app.scheduler.MainThreadSchedulers.getMainThread();
                        MissionLoadConsumer consumer = new MissionLoadConsumer(viewModel, 7);
                        app.rx.Consumer errorConsumer = ObjectHelper.ON_ERROR_MISSING;
                        app.rx.ConsumerObserver observer = new app.rx.ConsumerObserver(consumer, errorConsumer, 1);
                        try {
                            SingleObserver observeOnObserver = new app.rx.ObserveOnSingleObserver(observer, mainScheduler);
                            try {
                                app.rx.ObserveOnSubscriber subscribeOnObserver = new app.rx.ObserveOnSubscriber(observeOnObserver, source);
                                observeOnObserver.onSubscribeSingle(subscribeOnObserver);
                                app.disposable.Cancelable task = scheduler.scheduleDirect(subscribeOnObserver);
                                app.disposable.SequentialDisposable sequential = subscribeOnObserver.task;
                                app.disposable.DisposableHelper.replace(sequential, task);
                            } catch (NullPointerException e) {
                                throw e;
                            } catch (Throwable e) {
                                app.rx.Exceptions.throwIfFatal(e);
                                NullPointerException npe = new NullPointerException("subscribeActual failed");
                                npe.initCause(e);
                                throw npe;
                            }
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            app.rx.Exceptions.throwIfFatal(e);
                            NullPointerException npe = new NullPointerException("subscribeActual failed");
                            npe.initCause(e);
                            throw npe;
                        }
                        // The subscription is tracked together with the view model's other
                        // disposables.
                        viewModel.disposables.add(observer);
                    }
                }
            } else {
                // not finished yet, only refresh the mission
                if (touchCallback != null) {
                    ((PlayFragment) touchCallback).missionViewModel.data.setValue(missionData);
                }
            }
        }

        long endTime = System.currentTimeMillis();
    }
}
