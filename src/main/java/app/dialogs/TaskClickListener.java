/*
 * Closes the task dialog: action 0 closes it silently, and any other action plays a click sound
 * first. Both run animateOut and then post a TaskDismissTask 300 ms later on the dialog's handler,
 * so the exit animation plays before dismissal.
 */
package app.dialogs;

import android.view.View;

import app.game.SoundManager;

public final class TaskClickListener implements View.OnClickListener {

    public final int action;
    public final TaskDialogFragment dialog;

    public TaskClickListener(TaskDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> {
                dialog.animateOut();
                dialog.handler.postDelayed(new TaskDismissTask(dialog, 0), 300);
            }
            default -> {
                SoundManager.getInstance().playClickSound();
                dialog.animateOut();
                dialog.handler.postDelayed(new TaskDismissTask(dialog, 1), 300);
            }
        }
    }

}
