/*
 * One no-argument callback, so the implementer learns only that the dialog is gone, not how it
 * closed.
 */
package app.dialogs;

/** The screen that opened the rate dialog; it is told when the dialog goes away. */
public interface DialogCallback {
    void onDismiss();
}
