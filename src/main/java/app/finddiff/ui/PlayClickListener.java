/*
 * One listener class serves three buttons, and kind picks the action: 0 is the play screen's exit
 * button, 1 its hint button, and any other kind the rank screen's back button. The owner is cast
 * to PlayFragment for kinds 0 and 1 and to RankFragment otherwise, so kind must match the owning
 * fragment or the cast throws. Exit and hint clicks are ignored until AppUtils reports their
 * cooldown has passed.
 */
package app.finddiff.ui;

import android.media.SoundPool;
import android.view.View;

import app.dialogs.ExitDialogFragment;
import app.game.AppUtils;
import app.game.LocalData;
import app.game.ReactiveHelper;
import app.game.SoundManager;
import app.mission.HintCounter;
import app.ui.AnimHandler;
import com.fenritro.finddiff.bean.MissionData;
import com.fenritro.finddiff.fragment.PlayFragment;
import com.fenritro.finddiff.fragment.RankFragment;
import com.fenritro.finddiff.view.TouchView;

import java.util.ArrayList;

public final class PlayClickListener implements View.OnClickListener {
    public final int kind;
    public final NavigationFragment owner;

    public PlayClickListener(NavigationFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PlayFragment playFragment = (PlayFragment) this.owner;
                playFragment.getClass();
                if (AppUtils.isLongCooldownPassed()) {
                    SoundManager.getInstance().playClickSound();
                    // The click sound still plays, but exit is ignored while the tutorial guide is
                    // visible.
                    if (playFragment.binding.guideView.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    // With isShowExitDialog on (the default when unset), the exit dialog opens
                    // once and further clicks do nothing while exitDialog is set. With it off, the
                    // level exits at once.
                    if (LocalData.prefs.getBoolean("isShowExitDialog", true)) {
                        if (playFragment.exitDialog == null) {
                            ExitDialogFragment exitDialogFragment = new ExitDialogFragment();
                            playFragment.exitDialog = exitDialogFragment;
                            exitDialogFragment.showSafely(playFragment.getChildFragmentManager(), "EXIT_DIALOG");
                            return;
                        }
                        return;
                    }
                    playFragment.exitLevel();
                    return;
                }
                return;
            case 1:
                PlayFragment playFragment2 = (PlayFragment) this.owner;
                playFragment2.getClass();
                if (AppUtils.isShortCooldownPassed()) {
                    MissionData missionData = playFragment2.missionData;
                    // Does nothing without a mission or once every difference has been found.
                    if (missionData == null || missionData.findList.size() >= playFragment2.missionData.maxDiff) {
                        return;
                    }
                    SoundManager soundManagerInstance = SoundManager.getInstance();
                    soundManagerInstance.getClass();
                    if (LocalData.getUserData().isOpenSound) {
                        SoundPool soundPool = soundManagerInstance.soundPool;
                        soundPool.play(soundManagerInstance.hintSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                    }
                    // With no hints left, the idle hint timer is stopped and rewardType set to 2
                    // before the hint video is tried. If the ad shows, the timer stays stopped;
                    // otherwise it restarts with timeLimit.
                    if (playFragment2.hintCount <= 0) {
                        playFragment2.hintTimer.removeMessages(0);
                        HintCounter hintCounter = playFragment2.adViewModel;
                        hintCounter.rewardType = 2;
                        if (AppUtils.showVideoAd("videoAd_hint")) {
                            return;
                        }
                        playFragment2.hintTimer.sendEmptyMessageDelayed(0, playFragment2.timeLimit);
                        return;
                    }
                    ReactiveHelper.prepareThemeMission(playFragment2.missionData);
                    String str = playFragment2.missionData.name;
                    // With isAutoHint on (off by default), touchView is unlocked and, if its
                    // mission has rectangles, its animHandler restarts from step 0 with message 1
                    // after 1 s. Otherwise touchView shows a single hint.
                    if (LocalData.prefs.getBoolean("isAutoHint", false)) {
                        TouchView touchView = playFragment2.binding.touchView;
                        touchView.setLocked(false);
                        MissionData missionData2 = touchView.missionData;
                        if (missionData2 != null && missionData2.rectList != null) {
                            if (missionData2.findList == null) {
                                missionData2.findList = new ArrayList<>();
                            }
                            AnimHandler hintHandler = touchView.animHandler;
                            hintHandler.step = 0;
                            hintHandler.sendEmptyMessageDelayed(1, 1000L);
                        }
                    } else {
                        playFragment2.binding.touchView.showHint();
                    }
                    // One hint is deducted whichever path was taken, and the idle timer and
                    // frameStart animation are stopped.
                    playFragment2.viewModel.addHints(-1);
                    playFragment2.binding.frameStart.clearAnimation();
                    playFragment2.hintTimer.removeMessages(0);
                    return;
                }
                return;
            default:
                RankFragment rankFragment = (RankFragment) this.owner;
                rankFragment.getClass();
                // Rank screen back button: click sound, then the fragment's own back handling.
                SoundManager.getInstance().playClickSound();
                rankFragment.onBackPressed();
                return;
        }
    }
}
