package queue;

/** Stand-in for a serial task queue that starts its next task when one ends. */
public interface TaskQueue {
    void scheduleNext();
}
