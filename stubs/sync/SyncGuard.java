package sync;

/** Stand-in for DataTransport's SynchronizationGuard. */
public interface SyncGuard {
}
