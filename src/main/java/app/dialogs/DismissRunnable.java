/*
 * Runnable that the rate dialog's click listener posts with a 300 ms delay to dismiss the dialog
 * after its exit animation has started; both type paths call dismiss().
 */
package app.dialogs;

public final class DismissRunnable implements Runnable {
    public final RateDialogFragment dialog;

    public DismissRunnable(RateDialogFragment dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        switch (type){
            case 0:{
                dialog.dismiss();
                break;
            }
            default:{
                dialog.dismiss();
                break;
            }
        }
    }

    public final int type;
}
