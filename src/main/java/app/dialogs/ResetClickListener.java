/*
 * Handles taps in the reset confirmation dialog by action. Action 0, the backdrop, closes the
 * dialog with no sound and no cooldown check. Action 1, confirm, resets the progress of every
 * mission held by the parent's MissionViewModel and then closes. Any other value, cancel, just
 * closes. Actions other than 0 act only when AppUtils.isShortCooldownPassed() returns true;
 * otherwise the tap is ignored. Every close runs animateOut and then posts a ResetDismissTask 300
 * ms later on the dialog's handler.
 */
package app.dialogs;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.fenritro.finddiff.bean.MissionData;
import com.fenritro.finddiff.fragment.MainFragment;

import app.game.AppUtils;
import app.game.SoundManager;
import app.mission.MissionViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ResetClickListener implements View.OnClickListener {

    public final int action;
    public final ResetDialogFragment dialog;

    public ResetClickListener(ResetDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> {
                dialog.animateOut();
                // The 300 ms delay lets the exit animation started by animateOut run before the
                // dialog is removed.
                dialog.handler.postDelayed(new ResetDismissTask(dialog, 0), 300);
            }
            case 1 -> {
                if (AppUtils.isShortCooldownPassed()) {
                    SoundManager.getInstance().playClickSound();
                    MainFragment mainFragment = dialog.mainFragment;
                    // mainFragment is set only in the dialog's onAttach when its parent is a
                    // MainFragment. If it is null, confirm still closes the dialog but resets
                    // nothing.
                    if (mainFragment != null) {
                        // reset the progress of every mission in each list
                        MissionViewModel viewModel = mainFragment.viewModel;
                        // Missions from all three lists are gathered into one batch so that
                        // updateMissions is called once.
                        ArrayList list = new ArrayList<>();
                        LiveData firstMissions = viewModel.mainMissions;
                        // A list whose LiveData has no value yet is skipped rather than treated as
                        // empty.
                        if (firstMissions.getValue() != null) {
                            for (int i = 0; i < ((List) firstMissions.getValue()).size(); i++) {
                                MissionData data = (MissionData) ((List) firstMissions.getValue()).get(i);
                                // The fields are changed in place on the objects the LiveData
                                // already holds, which by itself does not notify LiveData
                                // observers.
                                data.heart = 5;
                                data.findList = new ArrayList<>();
                                data.score = 0;
                                data.completed = 0;
                                data.wasComplete = 0;
                                ((List) firstMissions.getValue()).set(i, data);
                            }
                            list.addAll((Collection) firstMissions.getValue());
                        }
                        LiveData secondMissions = viewModel.specialMissions;
                        if (secondMissions.getValue() != null) {
                            for (int i = 0; i < ((List) secondMissions.getValue()).size(); i++) {
                                MissionData data = (MissionData) ((List) secondMissions.getValue()).get(i);
                                data.heart = 5;
                                data.findList = new ArrayList<>();
                                data.score = 0;
                                data.completed = 0;
                                data.wasComplete = 0;
                                ((List) secondMissions.getValue()).set(i, data);
                            }
                            list.addAll((Collection) secondMissions.getValue());
                        }
                        LiveData thirdMissions = viewModel.dailyMissions;
                        if (thirdMissions.getValue() != null) {
                            for (int i = 0; i < ((List) thirdMissions.getValue()).size(); i++) {
                                MissionData data = (MissionData) ((List) thirdMissions.getValue()).get(i);
                                data.heart = 5;
                                data.findList = new ArrayList<>();
                                data.score = 0;
                                data.completed = 0;
                                data.wasComplete = 0;
                                ((List) thirdMissions.getValue()).set(i, data);
                            }
                            list.addAll((Collection) thirdMissions.getValue());
                        }
                        if (list.size() > 0) {
                            // The call is skipped when all three lists are null or empty. For
                            // example, 3 main missions, 2 special missions and a null daily list
                            // give a batch of 5.
                            viewModel.updateMissions(list);
                        }
                    }
                    dialog.animateOut();
                    dialog.handler.postDelayed(new ResetDismissTask(dialog, 1), 300);
                }
            }
            default -> {
                if (AppUtils.isShortCooldownPassed()) {
                    SoundManager.getInstance().playClickSound();
                    dialog.animateOut();
                    dialog.handler.postDelayed(new ResetDismissTask(dialog, 2), 300);
                }
            }
        }
    }

}
