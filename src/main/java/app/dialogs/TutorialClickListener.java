/*
 * Handles the tutorial dialog's buttons. Action 0 dismisses the dialog; any other action moves the
 * pager to the next page or, on the last page, dismisses. Both act only when
 * AppUtils.isShortCooldownPassed() returns true, and play a click sound first.
 */
package app.dialogs;

import android.view.View;

import app.game.AppUtils;
import app.game.SoundManager;

public final class TutorialClickListener implements View.OnClickListener {

    public final int action;
    public final TipsDialog dialog;

    public TutorialClickListener(TipsDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> {
                if (AppUtils.isShortCooldownPassed()) {
                    SoundManager.getInstance().playClickSound();
                    dialog.dismiss();
                }
            }
            default -> {
                if (AppUtils.isShortCooldownPassed()) {
                    SoundManager.getInstance().playClickSound();
                    int currentIndex = dialog.currentPage;
                    if (currentIndex == dialog.lastPage) {
                        dialog.dismiss();
                    } else {
                        // currentPage itself is not changed here; PagerChangeListener's kind-0
                        // branch sets it on selection. For example, from page 2 with lastPage 4,
                        // this selects page 3.
                        currentIndex++;
                        dialog.binding.viewPager.setCurrentItem(currentIndex);
                    }
                }
            }
        }
    }

}
