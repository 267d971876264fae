package app.executor;

/** Stand-in for WorkManager's TaskExecutor, which the trackers are created with. */
public interface TaskRunner {
}
