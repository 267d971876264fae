package app.transform;

import app.network.ResponseCallback;

/**
 * The game-server reply callback under the name the view models use (see ResponseCallback).
 */
public class BitmapTransform extends ResponseCallback {
    public BitmapTransform(Object target, int kind) {
        super(target, kind);
    }
}
