package app.finddiff.ui;

import android.view.View;

import com.fenritro.finddiff.fragment.MainFragment;

import app.game.AppUtils;
import app.game.SoundManager;

/**
 * Clicks on the main screen: kind 4 is the Home tab, 5 the Daily tab; they turn the pager to that
 * page, and PagerChangeListener then updates the tabs.
 */
public final class MainClickListener2 implements View.OnClickListener {

    public final int kind;
    public final MainFragment fragment;

    public MainClickListener2(MainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 4:
            case 5:
                int page = kind == 4 ? 0 : 1;
                if (fragment.binding.viewPager.getCurrentItem() != page && AppUtils.isShortCooldownPassed()) {
                    SoundManager.getInstance().playClickSound();
                    fragment.binding.viewPager.setCurrentItem(page);
                }
                break;
            default:
                break;
        }
    }
}
