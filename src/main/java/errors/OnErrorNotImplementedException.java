/*
 * Keeps the unhandled error as the cause under a fixed message, so its stack trace stays attached.
 */
package errors;

/**
 * An error reached a subscriber that has no error handler.
 */
public final class OnErrorNotImplementedException extends RuntimeException {

    public OnErrorNotImplementedException(Throwable cause) {
        super("The exception was not handled due to missing onError handler in the subscribe() method call.", cause);
    }
}
