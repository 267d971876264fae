package ui;

/**
 * Told when the keyboard of the search field closes; CustomEditTextView keeps it.
 */
public interface OnKeyBoardHideListener {
}
