package app.finddiff.ui;

import android.view.MotionEvent;

import androidx.recyclerview.widget.i1_2;

import com.fenritro.finddiff.fragment.ThemeFragment;

/**
 * The fragment's scrollEnabled flag is read at every call, so changes apply on the next event.
 */
public final class ThemeTouchListener implements i1_2 {
    public final ThemeFragment fragment;

    public ThemeTouchListener(ThemeFragment themeFragment) {
        this.fragment = themeFragment;
    }

    @Override
    public final boolean a(MotionEvent motionEvent) {
        return this.fragment.scrollEnabled;
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
    }
}
