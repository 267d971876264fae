/*
 * Adapts a blocking Runnable or Callable into a Completable that runs it synchronously inside
 * subscribeActual; the Callable's result is discarded.
 */
package app.rx;

import java.util.concurrent.Callable;

import app.game.ReactiveHelper;
import app.disposable.SequentialDisposable;

/**
 * Runs a Runnable (kind 0) or a Callable (kind 1) on subscribe, then reports completion or the
 * error it threw.
 */
public final class CallableCompletable extends Completable {

    public final Object source;
    public final int kind;

    public CallableCompletable(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        SequentialDisposable d = new SequentialDisposable();
        // onSubscribe comes first so the observer can dispose before the work runs; the work still
        // runs, but no outcome is then delivered to the observer.
        observer.onSubscribe(d);
        try {
            if (kind == 0) {
                ((Runnable) source).run();
            } else {
                ((Callable) source).call();
            }
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            if (!d.isDisposed()) {
                observer.onError(e);
            } else {
                // An error after disposal goes to the global handler instead of the observer.
                ReactiveHelper.onError(e);
            }
            return;
        }
        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }
}
