/*
 * Sits between a Single and its downstream. It records the value or error, then schedules itself
 * on the scheduler, and run() passes the result on from the scheduler's thread.
 */
package app.rx;

import app.disposable.DisposableHelper;
import app.disposable.Cancelable;
import app.disposable.SequentialDisposable;
import app.reactive.TaskScheduler;

/**
 * Delivers a Single's value or error to the downstream observer on the scheduler's thread.
 */
public final class ObserveOnSingleObserver extends SequentialDisposable implements SingleObserver, Runnable {

    public final SingleObserver downstream;
    public final TaskScheduler scheduler;
    public Object value;
    public Throwable error;

    public ObserveOnSingleObserver(SingleObserver downstream, TaskScheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribeSingle(Cancelable d) {
        // Downstream gets this object as its handle only for the first subscription. Disposing it
        // cancels whatever this holds: first the upstream, later the scheduled delivery.
        if (DisposableHelper.setOnce(this, d)) {
            downstream.onSubscribeSingle(this);
        }
    }

    @Override
    public void onSuccess(Object value) {
        this.value = value;
        // The value is stored before scheduling so run() can read it. replace swaps the upstream
        // handle for the task's handle, so a later dispose cancels delivery.
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public void onError(Throwable e) {
        this.error = e;
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public void run() {
        // A dispose that arrives before the task runs drops the result, and downstream hears
        // nothing.
        if (isDisposed()) {
            return;
        }
        // The error is tested first, so a null value with no error still reaches onSuccess.
        Throwable e = error;
        if (e != null) {
            downstream.onError(e);
        } else {
            downstream.onSuccess(value);
        }
    }
}
