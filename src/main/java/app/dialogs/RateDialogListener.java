package app.dialogs;

/** Told when the player takes the rate dialog's cancel button. */
public interface RateDialogListener {
    void onConfirm();
}
