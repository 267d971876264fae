/*
 * One no-argument callback; the implementer gets no data about the choice that was confirmed.
 */
package app.dialogs;

/** Told when the player confirms the rate dialog's third button. */
public interface RateDialogListener {
    void onConfirm();
}
