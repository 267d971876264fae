/*
 * A holder that passes the play screen, untyped, to PlayViewRemover.
 */
package app.ui;

/**
 * Holds the play screen for PlayViewRemover.
 */
public final class PlayController {
    /**
     * CircleAnimationListener passes its PlayFragment here.
     */
    public final Object host;

    public PlayController(Object host) {
        this.host = host;
    }
}
