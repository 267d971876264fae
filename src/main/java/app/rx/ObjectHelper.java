/*
 * Null checks with a caller-chosen message, plus the consumer that reports errors nobody handled.
 */
package app.rx;

import app.game.ReactiveHelper;

/**
 * Argument checks and the default error consumer of the reactive types.
 */
public final class ObjectHelper {

    /**
     * Used where a subscriber gave no error consumer: the error goes to the global handler.
     */
    public static final Consumer ON_ERROR_MISSING = e -> ReactiveHelper.onError(new errors.OnErrorNotImplementedException((Throwable) e));

    /**
     * Returns the argument unchanged so a check can wrap an assignment. The message becomes the
     * exception's message.
     */
    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
