package y6;

/**
 * An error that could not be delivered, because the subscriber had already finished or left.
 */
public final class d_2 extends errors.WrapperException {

    public d_2(Throwable cause) {
        super(cause);
    }
}
