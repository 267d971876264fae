/*
 * Exposes the shared I/O scheduler.
 */
package app.scheduler;

import java.util.concurrent.Executors;

import app.reactive.TaskScheduler;

/**
 * The background scheduler for database and file work: a cached pool of daemon threads.
 */
public final class Schedulers {

    /**
     * A cached pool starts threads as needed and reuses idle ones. Its threads are named io and
     * are daemons, so they never hold the process open.
     */
    public static final TaskScheduler io = new ExecutorScheduler(Executors.newCachedThreadPool(run -> {
        Thread thread = new Thread(run, "io");
        thread.setDaemon(true);
        return thread;
    }));
}
