/*
 * Inflates the view_guide layout into this ConstraintLayout and keeps references to its two images
 * and its text, so callers can set them directly.
 */
package com.fenritro.finddiff.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenritro.finddiff.R;

public class GuideView extends ConstraintLayout {

    public final Context context;

    public final AppCompatImageView upImage;
    public final AppCompatImageView downImage;
    public final AppCompatTextView guideText;

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Passing this as the root attaches the inflated children to this view, so the lookups
        // below can find them; they must run after inflation.
        LayoutInflater.from(context).inflate(R.layout.view_guide, this);
        upImage = findViewById(R.id.guide_image_up);
        downImage = findViewById(R.id.guide_image_down);
        guideText = findViewById(R.id.guide_text);
    }
}
