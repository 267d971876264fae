/*
 * Handles taps on a TaskView inside the task dialog. Type 0 plays the click sound and then either
 * requests a video ad for task index 3 or clicks the parent's play button for any other index. Any
 * other type plays the sound and asks the dialog's view model to grant the reward for data.index.
 * The view's listener must be a TaskDialogFragment; when it is null, a tap does nothing.
 */
package app.ui;

import android.view.View;

import com.fenritro.finddiff.bean.TaskData;
import com.fenritro.finddiff.view.TaskView;

import app.dialogs.TaskDialogFragment;
import app.game.AppUtils;
import app.game.SoundManager;

public final class TaskClickListener implements View.OnClickListener {
    final public TaskView taskView;
    final public TaskData data;
    final public int type;

    public TaskClickListener(TaskView taskView, TaskData data, int type) {
        this.type = type;
        this.taskView = taskView;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        TaskView target = this.taskView;
        switch (type){
            case 0:
                if (target.listener != null) {
                    TaskDialogFragment dialogFragment = (TaskDialogFragment) target.listener;
                    SoundManager.getInstance().playClickSound();
                    if (dialogFragment.parent != null) {
                        if (data.index == 3) {
                            // videoAdTheme is set to 5 before showVideoAd is called, so it already
                            // holds that value when the ad is requested.
                            dialogFragment.parent.adViewModel.videoAdTheme = 5;
                            AppUtils.showVideoAd("videoAd_task");
                        } else {
                            dialogFragment.parent.binding.btnPlay.callOnClick();
                        }
                    }
                    // Index 3 keeps the dialog open while the video ad is requested; other indices
                    // close it even when parent is null.
                    if (data.index != 3) {
                        dialogFragment.dismiss();
                    }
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
