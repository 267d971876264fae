/*
 * Lets ThemeFragment's scrollEnabled flag decide whether this listener intercepts the list's
 * touches. While the flag is true, each gesture is routed to this listener's empty onTouchEvent,
 * so neither the items nor the RecyclerView's own scrolling receive it.
 */
package app.finddiff.ui;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritro.finddiff.fragment.ThemeFragment;

public final class ThemeTouchListener implements RecyclerView.OnItemTouchListener {
    public final ThemeFragment fragment;

    public ThemeTouchListener(ThemeFragment themeFragment) {
        this.fragment = themeFragment;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        return this.fragment.scrollEnabled;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
