/*
 * Holds the state a dispatching thread and a waiting thread share: an atomic current task id, a
 * concurrent set of finished ids and a volatile thread reference. Subclasses implement runTask.
 */
package tasks;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs numbered tasks on a handler's thread for a thread that may wait for them: the task running now, the tasks done,
 * and the waiting thread to wake.
 */
public abstract class TaskDispatcher {
    public final AtomicInteger currentTask = new AtomicInteger();
    public final Set<Integer> doneTasks = ConcurrentHashMap.newKeySet();
    public volatile Thread waitingThread;

    public abstract void runTask(int taskId);
}
