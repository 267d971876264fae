package y6;

/**
 * Several errors at once: the error a subscriber got and the one its error handler threw.
 */
public final class b_2 extends RuntimeException {

    public b_2(Throwable first, Throwable second) {
        super(second.toString(), first);
        addSuppressed(second);
    }
}
