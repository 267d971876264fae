/*
 * Runs on the reset dialog's handler after the exit animation delay and dismisses the dialog;
 * every action value leads to the same dismiss call.
 */
package app.dialogs;

public final class ResetDismissTask implements Runnable {

    public final ResetDialogFragment dialog;
    public final int action;

    public ResetDismissTask(ResetDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        switch (action) {
            case 0 -> dialog.dismiss();
            case 1 -> dialog.dismiss();
            default -> dialog.dismiss();
        }
    }

}
