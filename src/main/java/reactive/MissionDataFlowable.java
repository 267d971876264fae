/*
 * A minimal stream type. subscribe only forwards to the subclass's subscribeActual, so each
 * subscription starts the work anew. subscribeOn and observeOn each wrap the source in a new
 * flowable that passes calls through. Both give the subscriber a SequentialDisposable, and the
 * source's own handle is put into it through DisposableHelper.replace. That lets the subscriber's
 * one handle reach whichever source handle arrives.
 */
package reactive;

import app.disposable.DisposableHelper;
import app.disposable.Cancelable;
import app.reactive.TaskScheduler;
import app.disposable.SequentialDisposable;

/**
 * A stream of values that starts when a subscriber subscribes and ends when its handle is
 * disposed.
 */
public abstract class MissionDataFlowable<T> {

    protected abstract void subscribeActual(FlowableSubscriber subscriber);

    public final void subscribe(FlowableSubscriber subscriber) {
        subscribeActual(subscriber);
    }

    /**
     * Subscribes to this stream on the scheduler's thread.
     */
    public final MissionDataFlowable<T> subscribeOn(final TaskScheduler scheduler) {
        final MissionDataFlowable<T> source = this;
        return new MissionDataFlowable<T>() {
            @Override
            protected void subscribeActual(final FlowableSubscriber subscriber) {
                final SequentialDisposable upstream = new SequentialDisposable();
                // Called before any scheduling, so the subscriber holds a handle before the source
                // has started.
                subscriber.onSubscribe(upstream);
                // Only the subscription moves to the scheduler; the source's work starts on the
                // scheduler's thread.
                scheduler.scheduleDirect(() -> source.subscribe(new FlowableSubscriber() {
                    @Override
                    public void onSubscribe(Cancelable d) {
                        // The source's handle may arrive after the subscriber already holds
                        // upstream.
                        DisposableHelper.replace(upstream, d);
                    }

                    @Override
                    public void onNext(Object value) {
                        // Values pass through on whatever thread the source emits them.
                        subscriber.onNext(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(e);
                    }
                }));
            }
        };
    }

    /**
     * Delivers each value and the error on the scheduler's thread, in the order they came.
     */
    public final MissionDataFlowable<T> observeOn(final TaskScheduler scheduler) {
        final MissionDataFlowable<T> source = this;
        return new MissionDataFlowable<T>() {
            @Override
            protected void subscribeActual(final FlowableSubscriber subscriber) {
                final SequentialDisposable upstream = new SequentialDisposable();
                // The source is subscribed on the calling thread; only deliveries are scheduled.
                source.subscribe(new FlowableSubscriber() {
                    @Override
                    public void onSubscribe(Cancelable d) {
                        DisposableHelper.replace(upstream, d);
                        // The handle is stored first and then forwarded, so disposing inside
                        // onSubscribe already reaches the source.
                        subscriber.onSubscribe(upstream);
                    }

                    @Override
                    public void onNext(final Object value) {
                        scheduler.scheduleDirect(() -> {
                            // Checked when the task runs, not when the value arrived, so values
                            // queued before disposal are dropped.
                            if (!upstream.isDisposed()) {
                                subscriber.onNext(value);
                            }
                        });
                    }

                    @Override
                    public void onError(final Throwable e) {
                        scheduler.scheduleDirect(() -> {
                            // An error queued before disposal is dropped the same way as a value.
                            if (!upstream.isDisposed()) {
                                subscriber.onError(e);
                            }
                        });
                    }
                });
            }
        };
    }
}
