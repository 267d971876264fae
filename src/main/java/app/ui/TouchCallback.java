package app.ui;

/**
 * The screen TouchView reports to; TouchView casts it back to PlayFragment.
 */
public interface TouchCallback {
}
