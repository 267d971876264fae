/*
 * Handles taps on a TaskWeekView inside the task dialog. Type 0 plays the click sound, requests a
 * video ad for task index 3 or clicks the parent's play button for other indices, and then always
 * dismisses the dialog. Any other type plays the sound and asks the dialog's view model to grant
 * the reward for data.index. The view's listener must be a TaskDialogFragment; when it is null, a
 * tap does nothing.
 */
package app.ui;

import android.view.View;

import com.fenritro.finddiff.bean.TaskData;
import com.fenritro.finddiff.view.TaskWeekView;

import app.dialogs.TaskDialogFragment;
import app.game.AppUtils;
import app.game.SoundManager;

public final class TaskWeekClickListener implements View.OnClickListener {
    final public TaskWeekView taskWeekView;
    final public TaskData data;
    final public int type;

    public TaskWeekClickListener(TaskWeekView taskWeekView, TaskData data, int type) {
        this.type = type;
        this.taskWeekView = taskWeekView;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        TaskWeekView target = this.taskWeekView;
        switch (type){
            case 0:
                if (target.listener != null) {
                    TaskDialogFragment dialogFragment = (TaskDialogFragment) target.listener;
                    SoundManager.getInstance().playClickSound();
                    if (dialogFragment.parent != null) {
                        if (data.index == 3) {
                            dialogFragment.parent.adViewModel.videoAdTheme = 5;
                            AppUtils.showVideoAd("videoAd_task");
                        } else {
                            dialogFragment.parent.binding.btnPlay.callOnClick();
                        }
                    }
                    // Unlike TaskClickListener, the dialog is dismissed here even for index 3,
                    // right after the video ad is requested.
                    dialogFragment.dismiss();
                }
                break;
            default:
                if (target.listener != null) {
                    TaskDialogFragment dialogFragment = (TaskDialogFragment) target.listener;
                    SoundManager.getInstance().playClickSound();
                    dialogFragment.viewModel.receiveReward(data.index);
                }
                break;
        }
    }
}
