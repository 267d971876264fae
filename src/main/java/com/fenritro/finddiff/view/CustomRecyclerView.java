/*
 * A RecyclerView that multiplies fling velocity by an adjustable factor and records its latest
 * height.
 */
package com.fenritro.finddiff.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    public float flingScale = 1f;
    public int height;

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RectF rectF = new RectF();
        Matrix matrix = new Matrix();
    }

    @Override
    public final boolean fling(int velocityX, int velocityY) {
        // Each velocity is scaled and truncated to int; a factor of 0.5 turns 3001 into 1500, and
        // the default 1 leaves it unchanged.
        return super.fling((int) (velocityX * this.flingScale), (int) (velocityY * this.flingScale));
    }

    public void setFlingScale(float scale) {
        this.flingScale = scale;
    }

    @Override
    public final void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        // Stays 0 until the first layout, then holds the latest height from layout.
        this.height = newHeight;
    }
}
