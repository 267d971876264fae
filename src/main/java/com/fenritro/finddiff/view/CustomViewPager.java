package com.fenritro.finddiff.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's ViewPager: months, tutorial pages and the main tabs. b = addOnPageChangeListener,
 * setCurrentPage = setCurrentItem.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void b(OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    public void setCurrentPage(int item) {
        setCurrentItem(item);
    }
}
