/*
 * Handles TrophyFragment's two click targets by index. Index 0, once the short cooldown has
 * passed, plays the click sound and goes back. Any other index closes the reward popup and stops
 * the hint icon animation.
 */
package app.finddiff.ui;

import android.view.View;

import app.game.AppUtils;
import app.game.SoundManager;

import com.fenritro.finddiff.fragment.TrophyFragment;

public final class TrophyClickListener implements View.OnClickListener {
    public final int index;
    public final TrophyFragment fragment;

    public TrophyClickListener(TrophyFragment trophyFragment, int index) {
        this.index = index;
        this.fragment = trophyFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                TrophyFragment trophyFragment = this.fragment;
                if (AppUtils.isShortCooldownPassed()) {
                    SoundManager.getInstance().playClickSound();
                    trophyFragment.onBackPressed();
                    break;
                }
                break;
            default:
                this.fragment.binding.hintIcon.clearAnimation();
                this.fragment.binding.rewardLayout.setVisibility(View.GONE);
                break;
        }
    }
}
