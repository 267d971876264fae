/*
 * Adds nothing to ViewPager; its two-argument constructor lets XML layouts inflate it.
 */
package com.fenritro.finddiff.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's ViewPager: months, tutorial pages and the main tabs.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
