/*
 * Adds nothing to WrapperException; the type alone marks the error as undeliverable.
 */
package errors;

/**
 * An error that could not be delivered, because the subscriber had already finished or left.
 */
public final class UndeliverableException extends WrapperException {

    public UndeliverableException(Throwable cause) {
        super(cause);
    }
}
