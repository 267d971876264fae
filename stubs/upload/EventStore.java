package upload;

/** Stand-in for DataTransport's EventStore. */
public interface EventStore {
}
