/*
 * Click handler for the main screen, one instance per view, with the kind fixed at construction
 * choosing the action in onClick. Every branch first checks AppUtils.isShortCooldownPassed, so
 * rapid repeat taps are dropped, and most branches then play the click sound. Settings toggles go
 * through fragment.viewModel.toggleSetting. The dialog buttons store the dialog on the fragment,
 * and those fields, while non-null, keep a second copy from opening. Closing the panel clears
 * extraMissions, plays the exit animations and posts a DelayedAction to hide the panel.
 */
package app.finddiff.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.fragment.MainFragment;

import app.dialogs.RateDialogFragment;
import app.dialogs.ResetDialogFragment;
import app.dialogs.TipsDialog;
import app.game.AppUtils;
import app.game.SoundManager;

/**
 * Clicks on the main screen: kind 4 is the Home tab, 5 the Daily tab; they turn the pager to that
 * page, and PagerChangeListener then updates the tabs. The settings panel: 0 vibration, 1 music,
 * 2 sound and 3 notification toggles, 6 tutorial, 7 reset and 8 rate dialogs, 9 the backdrop and
 * 10 the close button close the panel, 11 opens the name editor.
 */
public final class MainPageClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. Any value outside 0 to 10 reaches the name editor branch.
     */
    public final int kind;
    public final MainFragment fragment;

    public MainPageClickListener(MainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
            case 1:
            case 3:
                // Example: kind 0 (vibration) maps to toggleSetting(3), kind 1 (music) to 0, and
                // kind 3 (notification) to 2.
                if (AppUtils.isShortCooldownPassed()) {
                    SoundManager.getInstance().playClickSound();
                    // toggleSetting takes 0 music, 1 sound, 2 notification, 3 vibration.
                    fragment.viewModel.toggleSetting(kind == 0 ? 3 : kind == 1 ? 0 : 2);
                }
                break;
            case 2:
                // The sound toggle plays its own click once sound is back on.
                if (AppUtils.isShortCooldownPassed()) {
                    fragment.viewModel.toggleSetting(1);
                }
                break;
            case 4:
            case 5:
                int page = kind == 4 ? 0 : 1;
                // The page test runs first, so tapping the tab already shown plays no sound and
                // leaves the pager alone.
                if (fragment.binding.viewPager.getCurrentItem() != page && AppUtils.isShortCooldownPassed()) {
                    SoundManager.getInstance().playClickSound();
                    fragment.binding.viewPager.setCurrentItem(page);
                }
                break;
            case 6:
                // A non-null tipsDialog blocks this button, so it opens again only once that field
                // is null again. The reset and rate buttons below follow the same rule with their
                // own fields.
                if (AppUtils.isShortCooldownPassed() && fragment.tipsDialog == null) {
                    SoundManager.getInstance().playClickSound();
                    fragment.tipsDialog = new TipsDialog();
                    fragment.tipsDialog.showSafely(fragment.getChildFragmentManager(), "TIPS_DIALOG");
                }
                break;
            case 7:
                if (AppUtils.isShortCooldownPassed() && fragment.resetDialog == null) {
                    SoundManager.getInstance().playClickSound();
                    fragment.resetDialog = new ResetDialogFragment();
                    fragment.resetDialog.showSafely(fragment.getChildFragmentManager(), "RESET_DIALOG");
                }
                break;
            case 8:
                if (AppUtils.isShortCooldownPassed() && fragment.rateDialog == null) {
                    SoundManager.getInstance().playClickSound();
                    fragment.rateDialog = new RateDialogFragment();
                    fragment.rateDialog.showSafely(fragment.getChildFragmentManager(), "RATE_DIALOG");
                }
                break;
            case 9:
            case 10:
                if (AppUtils.isShortCooldownPassed()) {
                    SoundManager.getInstance().playClickSound();
                    // Setting extraMissions to false has no effect on MainPageObserver kind 0,
                    // which opens the panel only on true.
                    fragment.viewModel.extraMissions.setValue(false);
                    fragment.binding.layoutTop.clearAnimation();
                    fragment.binding.layoutTop.startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.anim_dialog_out));
                    fragment.binding.overlayView.clearAnimation();
                    fragment.binding.overlayView.startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.anim_dialog_bg_out));
                    // DelayedAction kind 4 hides the panel once the exit animation has played.
                    fragment.handler.postDelayed(new DelayedAction(fragment, 4), 300L);
                }
                break;
            default:
                if (AppUtils.isShortCooldownPassed()) {
                    SoundManager.getInstance().playClickSound();
                    // The name label is swapped for the edit field, which is prefilled with the
                    // current name and focused so that showSoftInput has a focused view to attach
                    // the keyboard to.
                    fragment.binding.titleText.setVisibility(View.GONE);
                    fragment.binding.searchEdit.setVisibility(View.VISIBLE);
                    fragment.binding.searchEdit.setText(fragment.binding.titleText.getText());
                    fragment.binding.searchEdit.requestFocus();
                    InputMethodManager keyboard = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    keyboard.showSoftInput(fragment.binding.searchEdit, 0);
                }
                break;
        }
    }
}
