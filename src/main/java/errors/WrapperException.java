/*
 * Keeps the failure as the cause under a fixed message, so its trace prints beneath the wrapper's.
 */
package errors;

/** An error that could not be delivered to its observer, carrying the original failure as its cause. */
public class WrapperException extends RuntimeException {
    public WrapperException(Throwable cause) {
        super("The exception could not be delivered to the consumer", cause);
    }
}
