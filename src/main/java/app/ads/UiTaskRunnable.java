/*
 * Runs one of four UI or ad tasks chosen by kind, with target cast to the matching type. value
 * serves as a rank, a reason code, a theme key or a tutorial page. Kind 0 starts unloaded video
 * slots, 1 reports a font failure, 2 plays a theme reward animation and records it, and any other
 * kind shows a tutorial page.
 */
package app.ads;

import android.view.View;

import com.fenritro.finddiff.fragment.ThemeFragment;

import app.ui.AnimatorCallback;
import app.finddiff.ui.TutorialFragment;
import androidx.core.content.res.ResourcesCompat.FontCallback;
import app.game.ThemeManager;

/**
 * UI 任务 Runnable
 */
public final class UiTaskRunnable implements Runnable {

    public final Object target;
    public final int value;
    public final int kind;

    public UiTaskRunnable(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = index;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: // VideoAdManager
                VideoAdManager parent = (VideoAdManager) target;
                for (int i = 0; i < parent.count; i++) {
                    AdItem slot = parent.slots[i];
                    // Only slots ranked at or below value that are not yet loaded are started,
                    // unlike InterstitialManager.refreshSlots, which starts every slot in range.
                    if (slot != null && slot.rank <= value && !slot.isLoaded()) {
                        parent.slots[i].start();
                    }
                }
                break;
            case 1: // FontCallback
                ((FontCallback) target).onFontRetrievalFailed(value);
                break;
            case 2: { // ThemeFragment
                int[] counts = ThemeManager.labelCounts;
                ThemeFragment fragment = (ThemeFragment) target;
                int count = counts[fragment.pendingCount];
                fragment.binding.mAnimation.cancelAnimation();
                // Only counts of 3 or 5 swap the animation file; any other count replays whatever
                // animation is already set.
                if (count == 3) {
                    fragment.binding.mAnimation.setAnimation("lottie/theme_get_reward_3.zip");
                } else if (count == 5) {
                    fragment.binding.mAnimation.setAnimation("lottie/theme_get_reward_5.zip");
                }
                fragment.binding.mAnimation.removeAllAnimatorListeners();
                fragment.binding.mAnimation.addAnimatorListener(new AnimatorCallback(fragment, 3));
                fragment.binding.mTopLayout.setVisibility(View.VISIBLE);
                fragment.binding.mAnimation.playAnimation();
                ThemeManager manager = ThemeManager.getInstance();
                manager.getClass();
                String key = String.valueOf(value);
                // This local value is the stored count, while the key and the put both use
                // this.value. For value 7 with a stored 2, the key "7" becomes 3.
                int value = manager.prefs.getInt(key, 0);
                manager.prefs.edit().putInt(String.valueOf(this.value), value + 1).apply();
                fragment.themeViewModel.addHints(counts[fragment.pendingCount]);
                break;
            }
            default: // TutorialFragment
                TutorialFragment fragment = (TutorialFragment) target;
                // value indexes both tutorial arrays, so it must be below both of their lengths.
                fragment.binding.animationView.setAnimation(fragment.tutorialAnimations[value]);
                fragment.binding.textView.setText(fragment.tutorialTexts[value]);
                break;
        }
    }
}
