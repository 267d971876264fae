/*
 * A TaskScheduler backed by an ExecutorService. scheduleDirect submits each task and returns a
 * handle that cancels the Future. Workers record every handle they schedule, so disposing a worker
 * cancels all of them and refuses new work.
 */
package app.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.disposable.Cancelable;
import app.empty.EmptyCancelable;
import app.game.ReactiveHelper;
import app.reactive.TaskScheduler;
import app.reactive.TaskWorker;

/**
 * Runs tasks on an executor's threads; a cancel handle cancels the task if it has not started.
 */
public final class ExecutorScheduler extends TaskScheduler {

    public final ExecutorService executor;

    public ExecutorScheduler(ExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public TaskWorker createWorker() {
        return new ExecutorWorker(this);
    }

    @Override
    public Cancelable scheduleDirect(Runnable run, TimeUnit unit) {
        // submit() would hold a thrown exception inside the Future where nobody reads it. The
        // catch sends it to the global handler instead.
        final Future<?> future = executor.submit(() -> {
            try {
                run.run();
            } catch (Throwable t) {
                ReactiveHelper.onError(t);
            }
        });
        // cancel(false) stops a task that has not started but never interrupts one that is
        // running.
        return () -> future.cancel(false);
    }

    /**
     * All methods share the worker's lock, so scheduling and dispose cannot interleave.
     */
    static final class ExecutorWorker extends TaskWorker {
        final ExecutorScheduler scheduler;
        final List<Cancelable> tasks = new ArrayList<>();
        boolean disposed;

        ExecutorWorker(ExecutorScheduler scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public synchronized Cancelable schedule(Runnable run, TimeUnit unit) {
            if (disposed) {
                // Once disposed, nothing is submitted, and the empty handle stands in for the
                // task.
                return EmptyCancelable.INSTANCE;
            }
            Cancelable task = scheduler.scheduleDirect(run, unit);
            tasks.add(task);
            return task;
        }

        @Override
        public synchronized void dispose() {
            // The flag is set first, so any schedule() that runs after this dispose returns the
            // empty handle.
            disposed = true;
            for (Cancelable task : tasks) {
                task.dispose();
            }
            tasks.clear();
        }

        @Override
        public synchronized boolean isDisposed() {
            return disposed;
        }
    }
}
