/*
 * A ConstraintLayout that shrinks while pressed and grows back on release, and can play a one-shot
 * shine on a separate Lottie view. The press and release animations share one scale and duration,
 * so setScale rebuilds both. When animEnabled is false, touches go straight to ConstraintLayout
 * with no effect.
 */
package com.fenritro.finddiff.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.game.AppUtils;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.AnimationEndListener;

public class CustomConstraintLayout extends ConstraintLayout {
    public LottieAnimationView lottieView;
    /**
     * Pressed size as a fraction of full size; 0.93 shrinks the layout by 7%.
     */
    public float scale = 0.93f;
    public ScaleAnimation pressAnimation;
    public ScaleAnimation releaseAnimation;
    public Animation loopAnimation;

    public final int duration = 150;

    public boolean animEnabled = true;

    public CustomConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pressAnimation = AppUtils.createScaleAnimation(duration, 1f, scale);
        this.releaseAnimation = AppUtils.createScaleAnimation(duration, scale, 1f);
    }

    public void setLottieView(LottieAnimationView lottieView) {
        this.lottieView = lottieView;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (animEnabled)
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    // Clearing first lets a new press cut off a release that is still running.
                    clearAnimation();
                    startAnimation(pressAnimation);
                    // The shine is skipped on low-memory devices and when no Lottie view is
                    // attached.
                    if (!AppUtils.isLowMemoryDevice() && (this.lottieView != null)) {
                        this.lottieView.cancelAnimation();
                        // cancelAnimation stops any earlier shine, and a repeat count of 0 plays
                        // this one once.
                        this.lottieView.setRepeatCount(0);
                        this.lottieView.setAnimation("lottie/btn_shine_click.zip");
                        this.lottieView.setVisibility(View.VISIBLE);
                        this.lottieView.playAnimation();
                    }

                    break;
                }

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    clearAnimation();

                    // Only when a loop animation is set does each release attach a new
                    // AnimationEndListener built with this view, replacing the release animation's
                    // previous listener.
                    if (this.loopAnimation != null) {
                        this.releaseAnimation.setAnimationListener(new AnimationEndListener(this, 0));
                    }

                    startAnimation(releaseAnimation);
                    break;
                }
            }

        // The super call runs in every case, so the animation never consumes the event and click
        // handling still works.
        return super.onTouchEvent(event);
    }

    /**
     * Both animations take the scale only when created, so they are rebuilt; the new scale applies
     * from the next press.
     */
    public void setScale(float s) {
        this.scale = s;
        this.pressAnimation = AppUtils.createScaleAnimation(duration, 1f, this.scale);
        this.releaseAnimation = AppUtils.createScaleAnimation(duration, scale, 1f);
    }

    public void setLoopAnim(Animation anim) {
        this.loopAnimation = anim;
    }
}
