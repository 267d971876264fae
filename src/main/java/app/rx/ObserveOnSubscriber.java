/*
 * One class with two modes, chosen by the constructor, with the unused fields left null. In Single
 * mode, run() subscribes this object to the source on the running thread, then passes the value
 * and any error straight on. In Completable mode, the terminal event is stored and run() is
 * scheduled to deliver it on the scheduler's thread. dispose() cancels both the held handle and
 * the task handle.
 */
package app.rx;

import app.disposable.DisposableHelper;
import app.disposable.Cancelable;
import app.reactive.TaskScheduler;
import app.disposable.SequentialDisposable;
import reactive.MissionDataSingle;

/**
 * Moves a subscription between threads. Made with a Single source, it is the task that subscribes
 * to that source on the scheduler it is run on; made with a scheduler, it delivers a Completable's
 * end on that scheduler's thread.
 */
public final class ObserveOnSubscriber extends SequentialDisposable implements Runnable, CompletableObserver, SingleObserver {

    public final SingleObserver downstream;
    public final MissionDataSingle source;
    /** The handle of the scheduled subscribe task. */
    public final SequentialDisposable task;

    public final CompletableObserver completableDownstream;
    public final TaskScheduler scheduler;
    public Throwable error;

    /**
     * Single mode. The completable fields stay null, so onComplete and onSubscribe must not be
     * called in this mode.
     */
    public ObserveOnSubscriber(SingleObserver downstream, MissionDataSingle source) {
        this.downstream = downstream;
        this.source = source;
        this.task = new SequentialDisposable();
        this.completableDownstream = null;
        this.scheduler = null;
    }

    /**
     * Completable mode. source and task stay null, so run() and onError take the deferred-delivery
     * branch.
     */
    public ObserveOnSubscriber(CompletableObserver downstream, TaskScheduler scheduler) {
        this.completableDownstream = downstream;
        this.scheduler = scheduler;
        this.downstream = null;
        this.source = null;
        this.task = null;
    }

    @Override
    public void run() {
        // In Single mode, run() is itself the scheduled subscribe, and it subscribes on the thread
        // that runs it.
        if (source != null) {
            source.subscribe(this);
            return;
        }
        Throwable e = error;
        if (e != null) {
            // The error is cleared before it is delivered, so the field does not keep a reference
            // to it.
            error = null;
            completableDownstream.onError(e);
        } else {
            completableDownstream.onComplete();
        }
    }

    @Override
    public void onSubscribeSingle(Cancelable d) {
        // In Single mode downstream is never handed a handle here; only the upstream handle is
        // stored.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(Object value) {
        // The value passes through on the thread the source emits on; no thread switch happens
        // here.
        downstream.onSuccess(value);
    }

    @Override
    public void onSubscribe(Cancelable d) {
        if (DisposableHelper.setOnce(this, d)) {
            completableDownstream.onSubscribe(this);
        }
    }

    @Override
    public void onComplete() {
        // replace swaps the upstream handle for the scheduled task's, so dispose() cancels the
        // pending delivery.
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public void onError(Throwable e) {
        // A non-null source means Single mode, and its errors go straight to downstream.
        if (source != null) {
            downstream.onError(e);
            return;
        }
        // Stored before scheduling, so run() finds it and calls onError instead of onComplete.
        error = e;
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public void dispose() {
        // task is null in Completable mode, hence the check.
        super.dispose();
        if (task != null) {
            task.dispose();
        }
    }
}
