/*
 * Click handler for the win screen's buttons. Each tap must pass AppUtils.isLongCooldownPassed and
 * then plays the click sound. Video buttons set progressModel.rewardType first so the reward can
 * be told apart later. Level buttons go through open, which sets missionModel.extraData and posts
 * a score to sharedModel.
 */
package app.finddiff.ui;

import android.view.View;

import app.game.AppUtils;
import app.game.GameConstants;
import app.game.SoundManager;

import com.fenritro.finddiff.bean.MissionData;
import com.fenritro.finddiff.fragment.WinFragment;

/**
 * The win screen's buttons: 0 btn_ad (a video for more hints), 1 btn_done_image (claim the
 * milestone hints), 2 btn_special (the featured level), 3 btn_next (the next level), 4 and 5
 * btn_main (home).
 */
public final class WinClickListener implements View.OnClickListener {
    public final WinFragment fragment;
    public final int kind;

    public WinClickListener(WinFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        WinFragment fragment = this.fragment;
        if (!AppUtils.isLongCooldownPassed()) {
            return;
        }
        SoundManager.getInstance().playClickSound();
        switch (kind) {
            case 0:
                // The reward comes back through HintCounter to WinObserver 1.
                fragment.progressModel.rewardType = 4;
                AppUtils.showVideoAd("videoAd_reward");
                return;
            case 1:
                // The number of hints added comes from the mission's index through
                // GameConstants.countStars, and playHintOut(1) then plays hint_out.
                fragment.missionModel.addHints(GameConstants.countStars(fragment.mission.index));
                fragment.playHintOut(1);
                return;
            case 2:
                // Kind 2 opens nextMission and kind 3 opens reviewMission. open ignores a null
                // target.
                open(fragment, fragment.nextMission);
                return;
            case 3:
                open(fragment, fragment.reviewMission);
                return;
            default:
                fragment.navigateNext();
        }
    }

    /**
     * Goes on to a level as Home's Play button does: the chosen level is kept in extraData, a
     * played-through one is reset, and a score of 1 (pictures here) or 2 (to fetch) is posted for
     * WinObserver 0. A locked featured level asks for a video first, whose reward WinObserver 1
     * takes.
     */
    private static void open(WinFragment fragment, MissionData target) {
        if (target == null) {
            return;
        }
        // Example: a special level with lock 1 only shows the video and leaves extraData
        // unchanged. With lock 0 it opens like any other level.
        if (target.isSpecial() && target.lock != 0) {
            fragment.progressModel.rewardType = 3;
            AppUtils.showVideoAd("videoAd_special");
            return;
        }
        fragment.missionModel.extraData.setValue(target);
        if (!AppUtils.hasMissionImage(target)) {
            fragment.sharedModel.postScore(2);
            return;
        }
        // Example: heart 0, or heart 3 with two differences in findList, both reset the mission.
        // Heart 3 with an empty or null findList plays on as it is.
        if (target.heart <= 0 || (target.findList != null && target.findList.size() > 0)) {
            fragment.missionModel.resetMission(target);
        }
        fragment.sharedModel.postScore(1);
    }
}
