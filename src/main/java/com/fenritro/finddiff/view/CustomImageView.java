/*
 * An image view that shrinks while pressed and grows back on release or cancel, using two
 * ScaleAnimations that are rebuilt whenever the scale changes. The effect is only visual; every
 * event still reaches AppCompatImageView's onTouchEvent.
 */
package com.fenritro.finddiff.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import app.game.AppUtils;

public class CustomImageView extends AppCompatImageView {
    /**
     * 0.85 draws the pressed image at 85% of its size.
     */
    public float scale = 0.85f;
    public ScaleAnimation pressAnimation;
    public ScaleAnimation releaseAnimation;

    public final int duration = 150;

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pressAnimation = AppUtils.createScaleAnimation(duration, 1f, scale);
        this.releaseAnimation = AppUtils.createScaleAnimation(duration, scale, 1f);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Clearing first lets a new press interrupt a release still playing.
                this.clearAnimation();
                this.startAnimation(this.pressAnimation);
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                this.clearAnimation();
                this.startAnimation(this.releaseAnimation);
                break;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Both animations read the scale only when created, so both are rebuilt here and the new value
     * takes effect from the next press.
     */
    public void setScale(float s) {
        this.scale = s;
        this.pressAnimation = AppUtils.createScaleAnimation(duration, 1f, this.scale);
        this.releaseAnimation = AppUtils.createScaleAnimation(duration, this.scale, 1f);
    }
}
