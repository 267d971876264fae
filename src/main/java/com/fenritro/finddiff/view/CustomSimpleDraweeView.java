/*
 * A Fresco SimpleDraweeView with the same press effect as the other custom views: it shrinks to
 * scale on DOWN and grows back on UP or CANCEL. animEnabled turns the effect off without changing
 * touch handling, because the super call runs either way.
 */
package com.fenritro.finddiff.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.ScaleAnimation;

import app.game.AppUtils;

import com.facebook.drawee.view.SimpleDraweeView;

public class CustomSimpleDraweeView extends SimpleDraweeView {
    public float scale = 0.85f;
    public ScaleAnimation pressAnimation;
    public ScaleAnimation releaseAnimation;

    public final int duration = 150;

    /**
     * Read on each event, so changing it between press and release affects only the half that
     * comes after.
     */
    public boolean animEnabled = true;

    public CustomSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pressAnimation = AppUtils.createScaleAnimation(duration, 1f, scale);
        this.releaseAnimation = AppUtils.createScaleAnimation(duration, scale, 1f);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                if (animEnabled) {
                    this.clearAnimation();
                    this.startAnimation(this.pressAnimation);
                }

                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (animEnabled) {
                    this.clearAnimation();
                    this.startAnimation(this.releaseAnimation);
                }

                break;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * The scale is fixed inside each animation when it is created, so both are rebuilt; the new
     * value applies from the next touch.
     */
    public void setScale(float s) {
        this.scale = s;
        this.pressAnimation = AppUtils.createScaleAnimation(duration, 1f, this.scale);
        this.releaseAnimation = AppUtils.createScaleAnimation(duration, this.scale, 1f);
    }
}
