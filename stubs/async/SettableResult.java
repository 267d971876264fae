package async;

/** Stand-in for a settable future (with the font callback it may carry): a value, a failure or a cancellation. */
public class SettableResult {
    public Object callback;
    public Object value;
    public Exception failure;
    public boolean cancelled;

    /**
     * Repeats overwrite here; a settable future completes once.
     */
    public void set(Object value) {
        this.value = value;
    }

    public void cancel() {
        cancelled = true;
    }

    public void setException(Exception failure) {
        this.failure = failure;
    }
}
