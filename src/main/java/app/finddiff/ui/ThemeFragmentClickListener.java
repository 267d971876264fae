/*
 * Click handler for ThemeFragment, with behaviour chosen by mode. Mode 0 hides the middle layout,
 * and modes 1 to 3 scroll the recycler relative to fragment.lastPosition only when
 * AppUtils.isLongCooldownPassed() is true. Every other mode plays the click sound and goes back
 * without that check.
 */
package app.finddiff.ui;

import android.view.View;

import app.game.AppUtils;
import app.game.SoundManager;

import com.fenritro.finddiff.fragment.ThemeFragment;

public final class ThemeFragmentClickListener implements View.OnClickListener {
    public final ThemeFragment fragment;
    public final int mode;

    public ThemeFragmentClickListener(ThemeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                ThemeFragment fragment = this.fragment;
                fragment.binding.mMiddleLayout.setVisibility(View.GONE);
            }
            case 1 -> {
                ThemeFragment fragment = this.fragment;
                if (AppUtils.isLongCooldownPassed()) {
                    SoundManager.getInstance().playClickSound();
                    // Scrolling by -lastPosition returns the list to offset 0; mode 2 scrolls by
                    // the distance to scrollLimit.
                    fragment.binding.mRecyclerView.smoothScrollBy(0, -fragment.lastPosition);
                }
            }
            case 2 -> {
                ThemeFragment fragment = this.fragment;
                if (AppUtils.isLongCooldownPassed()) {
                    SoundManager.getInstance().playClickSound();
                    fragment.binding.mRecyclerView.smoothScrollBy(0, fragment.scrollLimit - fragment.lastPosition);
                }
            }
            case 3 -> {
                ThemeFragment fragment = this.fragment;
                if (AppUtils.isLongCooldownPassed()) {
                    SoundManager.getInstance().playClickSound();
                    int index = fragment.findFirstUnlockedIndex();
                    // A negative index means nothing was found, so no scroll happens.
                    if (index >= 0) {
                        // For example, index 45 gives y = 2 and eachY = 2.
                        int y = index / 20;
                        int eachY = (index % 20) / 2;
                        // Falls back to the screen height while the recycler has not been
                        // measured.
                        int center = fragment.binding.mRecyclerView.height == 0 ? AppUtils.getScreenHeight() : fragment.binding.mRecyclerView.height;
                        int target = (int) (fragment.leftOffset + fragment.itemHeight * y + fragment.gapLarge + (fragment.itemWidth + fragment.gapSmall) * eachY - center / 2 + fragment.itemWidth);
                        // The target places the item near the middle of the view; scrolling by
                        // target minus lastPosition moves there from the current offset.
                        fragment.binding.mRecyclerView.smoothScrollBy(0, target - fragment.lastPosition);
                    }
                }
            }
            default -> {
                ThemeFragment fragment = this.fragment;
                SoundManager.getInstance().playClickSound();
                fragment.onBackPressed();
            }
        }
    }
}
