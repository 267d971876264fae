/*
 * Scroll listener that keeps a background scroll view moving in step with a RecyclerView.
 */
package app.finddiff.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritro.finddiff.fragment.ThemeFragment;

/**
 * A scroll listener; kind 1 is the theme map's: it keeps the total scrolled distance and moves the
 * background with the list.
 */
public final class ThemeScrollListener extends RecyclerView.OnScrollListener {
    public final Object target;
    public final int kind;

    public ThemeScrollListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // lastPosition is the running sum of every dy delivered, so the background follows only
        // the scrolls this listener has seen. Example: scrolls of 40 and then -15 leave it at 25,
        // with the background at y 25.
        ThemeFragment fragment = (ThemeFragment) target;
        fragment.lastPosition += dy;
        fragment.binding.mScrollView.scrollTo(0, fragment.lastPosition);
    }
}
