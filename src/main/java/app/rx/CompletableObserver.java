/*
 * The callbacks a Completable gives one observer: its subscription first, then one outcome.
 */
package app.rx;

import app.disposable.Cancelable;

/**
 * Told once that a Completable has finished or failed.
 */
public interface CompletableObserver {

    void onSubscribe(Cancelable d);

    void onComplete();

    void onError(Throwable e);
}
