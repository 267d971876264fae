/*
 * The base of the hand-written Completables; each subclass does its work in subscribeActual.
 */
package app.rx;

import app.reactive.TaskScheduler;

/**
 * Work without a result that starts when an observer subscribes.
 */
public abstract class Completable {

    public abstract void subscribeActual(CompletableObserver observer);

    /**
     * Starts the work on the scheduler's thread instead of the subscribing one.
     */
    public final Completable subscribeOn(final TaskScheduler scheduler) {
        final Completable source = this;
        return new Completable() {
            @Override
            public void subscribeActual(final CompletableObserver observer) {
                // Both the work and the observer's callbacks then run on the scheduler's thread.
                scheduler.scheduleDirect(() -> source.subscribeActual(observer));
            }
        };
    }
}
