package consumer;

/** Stand-in for a consumer of one value. */
public interface Receiver {
    void accept(Object value);
}
