package h7;

import app.disposable.DisposableHelper;
import app.disposable.Cancelable;
import app.disposable.SequentialDisposable;
import app.reactive.TaskScheduler;
import v6.k_2;

/**
 * Delivers a Single's value or error to the downstream observer on the scheduler's thread.
 */
public final class c_2 extends SequentialDisposable implements k_2, Runnable {

    public final k_2 downstream;
    public final TaskScheduler scheduler;
    public Object value;
    public Throwable error;

    public c_2(k_2 downstream, TaskScheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void a(Cancelable d) {
        if (DisposableHelper.setOnce(this, d)) {
            downstream.a(this);
        }
    }

    @Override
    public void onSuccess(Object value) {
        this.value = value;
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public void onError(Throwable e) {
        this.error = e;
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public void run() {
        if (isDisposed()) {
            return;
        }
        Throwable e = error;
        if (e != null) {
            downstream.onError(e);
        } else {
            downstream.onSuccess(value);
        }
    }
}
