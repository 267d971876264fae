/*
 * Turns a positive Integer published to a LiveData into an action on the win screen; null and
 * values of 0 or less do nothing. Kind 0 clears the value it reads and then navigates with the
 * mission held in the fragment's extraData. Every other kind acts on fragment.nextMission or
 * fragment.mission, and ignores the value when that field is null.
 */
package app.finddiff.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.game.AppUtils;
import app.game.GameConstants;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.bean.MissionData;
import com.fenritro.finddiff.fragment.WinFragment;

/**
 * Kind 0 watches StatsViewModel.rankData and opens the level chosen on the win screen (1 to play,
 * 2 to load); kind 1 watches HintCounter.hintData for the reward videos (3 a locked featured level,
 * 4 btn_ad's hints).
 */
public final class WinObserver implements Observer<Object> {
    public final WinFragment fragment;
    public final int kind;

    public WinObserver(WinFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        WinFragment fragment = this.fragment;
        // A value that is not an Integer fails this cast with a ClassCastException.
        int value = obj == null ? 0 : (Integer) obj;
        if (value <= 0) {
            return;
        }
        if (kind == 0) {
            // Returning before the reset leaves rankData holding its value while the fragment is
            // not resumed.
            if (!fragment.isResumed()) {
                return;
            }
            // Set back to 0 so a re-delivered value does not navigate again.
            fragment.sharedModel.rankData.setValue(0);
            MissionData target = (MissionData) fragment.missionModel.extraData.getValue();
            // rankData has already been cleared at this point, so a missing mission drops the
            // request.
            if (target == null) {
                return;
            }
            Bundle args = new Bundle();
            args.putString("name", target.name);
            args.putInt("type", target.type);
            // Only 1 opens the play screen; every other positive value, 2 included, opens the load
            // screen.
            fragment.navigate(value == 1 ? R.id.action_win_to_play : R.id.action_win_to_load, args);
            return;
        }
        // The video for a locked featured level unlocks it and opens it, as on Home.
        if (value == 3 && fragment.nextMission != null) {
            // Publishing 0 keeps a later observer from taking the same reward again.
            fragment.progressModel.refresh();
            fragment.missionModel.markVideoFinished();
            fragment.missionModel.resetThemeMission(fragment.nextMission);
            fragment.missionModel.extraData.setValue(fragment.nextMission);
            // Posts 1 when hasMissionImage is true and 2 otherwise; extraData was set just before,
            // so it already names this level.
            fragment.sharedModel.postScore(AppUtils.hasMissionImage(fragment.nextMission) ? 1 : 2);
            return;
        }
        // The video of btn_ad doubles the milestone's hints.
        if (value == 4 && fragment.mission != null) {
            fragment.progressModel.refresh();
            // Worked: 2 stars add 4 hints and call playHintOut(2); 1 star adds 2 hints and 3 stars
            // add 6, both with playHintOut(3).
            int stars = GameConstants.countStars(fragment.mission.index);
            fragment.missionModel.addHints(stars * 2);
            fragment.playHintOut(stars == 2 ? 2 : 3);
        }
    }
}
