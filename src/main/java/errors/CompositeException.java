/*
 * Keeps both errors: the first as the cause, the second as suppressed and as the message text.
 */
package errors;

/**
 * Several errors at once: the error a subscriber got and the one its error handler threw.
 */
public final class CompositeException extends RuntimeException {

    public CompositeException(Throwable first, Throwable second) {
        super(second.toString(), first);
        addSuppressed(second);
    }
}
