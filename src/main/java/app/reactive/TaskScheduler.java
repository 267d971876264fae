/*
 * The abstraction the reactive classes use to run work somewhere else.
 */
package app.reactive;

import java.util.concurrent.TimeUnit;

import app.disposable.Cancelable;

/**
 * Runs tasks on some thread; the reactive types use it to move work and delivery between threads.
 */
public abstract class TaskScheduler {

    /**
     * Each worker groups tasks that can be cancelled together.
     */
    public abstract TaskWorker createWorker();

    public abstract Cancelable scheduleDirect(Runnable run, TimeUnit unit);

    public Cancelable scheduleDirect(Runnable run) {
        return scheduleDirect(run, TimeUnit.NANOSECONDS);
    }
}
