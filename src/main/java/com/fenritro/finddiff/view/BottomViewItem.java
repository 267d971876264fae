/*
 * Draws one bottom-bar tab made of two icons laid over each other and an outlined title, and
 * switches between the icons to show selection. The constructor inflates R.layout.item_bottom into
 * this view and keeps its children. updateState loads both icons with Glide on every call, shows
 * the selected or the unselected icon, recolours the title, and sets the title text and sizes.
 */
package com.fenritro.finddiff.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.game.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenritro.finddiff.R;

import app.util.LogUtil;

public class BottomViewItem extends ConstraintLayout {
    public final Context context;
    public final AppCompatImageView unselectedImage;
    public final AppCompatImageView selectedImage;
    public final StrokeView textView;
    public final Animation showAnimation;

    public BottomViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Inflating with this view as the root attaches the layout's children here, so the
        // findViewById calls below must come after it.
        LayoutInflater.from(context).inflate(R.layout.item_bottom, this);
        this.unselectedImage = findViewById(R.id.image_unselected);
        this.selectedImage = findViewById(R.id.image_selected);
        this.textView = findViewById(R.id.text);

        // Loaded once and reused; it plays only when updateState gets both selected and
        // needAnimate true.
        this.showAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.bottom_show);
    }

    public final void updateState(int unselectedIconRes, boolean selected, boolean needAnimate, int selectedIconRes, int titleRes) {
        ((RequestBuilder) LogUtil.load(unselectedIconRes, Glide.with(getContext()))).into(unselectedImage);
        ((RequestBuilder) LogUtil.load(selectedIconRes, Glide.with(getContext()))).into(selectedImage);

        if (selected) {
            this.textView.setTextColor(Color.WHITE);
            // Stops any show animation still running from an earlier call before the icon restarts
            // it or is hidden.
            this.selectedImage.clearAnimation();
            this.selectedImage.setVisibility(View.VISIBLE);
            if (needAnimate)
                this.selectedImage.startAnimation(this.showAnimation);
            // INVISIBLE rather than GONE keeps the hidden icon's space in the layout, so switching
            // does not shift the tab.
            this.unselectedImage.setVisibility(View.INVISIBLE);
        } else {
            this.textView.setTextColor(Color.parseColor("#7f7f7f"));
            this.selectedImage.clearAnimation();
            this.selectedImage.setVisibility(View.INVISIBLE);
            this.unselectedImage.setVisibility(View.VISIBLE);
        }
        // Title text and sizes are set again on every call, whether or not the selection changed;
        // the first size is 18dp converted to pixels.
        this.textView.setTextMetrics(
                this.getResources().getString(titleRes),
                AppUtils.dpToPxFloat(18.0f),
                LogUtil.scale(18.0f, 5.0f, 54.0f),
                LogUtil.scale(18.0f, 6.0f, 54.0f),
                AppUtils.dpToPxFloat(2.0f));
    }
}
