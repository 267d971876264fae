/*
 * Subclasses decide how schedule runs its work and what dispose cancels.
 */
package app.reactive;

import java.util.concurrent.TimeUnit;

import app.disposable.Cancelable;

/**
 * A series of tasks on one scheduler that dispose() stops together.
 */
public abstract class TaskWorker implements Cancelable {

    public abstract Cancelable schedule(Runnable run, TimeUnit unit);

    @Override
    public abstract void dispose();
}
