/*
 * TaskClickListener posts this task to the dialog's handler, and it runs after the exit animation
 * delay; it dismisses the dialog for either action value.
 */
package app.dialogs;

public final class TaskDismissTask implements Runnable {

    public final TaskDialogFragment dialog;
    public final int action;

    public TaskDismissTask(TaskDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        switch (action) {
            case 0 -> dialog.dismiss();
            default -> dialog.dismiss();
        }
    }

}
