package errors;

/**
 * Wraps an error that reached the global handler because no subscriber could take it.
 */
public class WrapperException extends IllegalStateException {

    public WrapperException(Throwable cause) {
        super("The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with.", cause);
    }
}
