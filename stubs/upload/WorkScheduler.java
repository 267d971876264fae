package upload;

/** Stand-in for DataTransport's WorkScheduler. */
public interface WorkScheduler {
}
