/*
 * Runs tasks one at a time on top of another Executor. execute queues each command wrapped as a
 * kind 0 KindRunnable, and only one wrapper at a time is handed to the inner executor. When a
 * wrapper finishes, it calls scheduleNext, which either starts the next wrapper or clears active.
 * Both methods synchronize on this object, so the queue and active always change together.
 */
package androidx.room;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs submitted tasks one at a time, in submission order, on the wrapped executor.
 */
public final class SerialExecutor implements Executor {
    public Runnable active;
    public final ArrayDeque tasks;
    public final Executor executor;

    public SerialExecutor(Executor executor) {
        ArrayDeque arrayDeque = new ArrayDeque();
        this.tasks = arrayDeque;
        this.executor = executor;
    }

    /**
     * Called by each wrapped task when it finishes. A null poll marks the executor idle.
     */
    public final synchronized void scheduleNext() {
        Runnable poll = (Runnable) this.tasks.poll();
        this.active = poll;
        if (poll != null) {
            this.executor.execute(poll);
        }
    }

    @Override
    public final synchronized void execute(Runnable command) {
        // The wrapper starts the next task when this one ends. Only an idle executor starts work
        // here.
        this.tasks.offer(new KindRunnable(this, command, 0));
        if (this.active == null) {
            scheduleNext();
        }
    }
}
