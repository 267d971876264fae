package b7;

import app.game.ReactiveHelper;
import app.rx.Consumer;

/**
 * Argument checks and the default error consumer of the reactive types.
 */
public final class c_2 {

    /**
     * Used where a subscriber gave no error consumer: the error goes to the global handler.
     */
    public static final Consumer d = e -> ReactiveHelper.onError(new y6.c_2((Throwable) e));

    public static <T> T a(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
