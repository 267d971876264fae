package factory;

/** Stand-in for a javax.inject Provider as DataTransport's factories hold it. */
public interface ProviderHandle {
}
