/*
 * Wraps a Callable as a Single that calls it on the subscribing thread and delivers one outcome,
 * unless it is disposed first.
 */
package app.rx;

import java.util.concurrent.Callable;

import app.game.ReactiveHelper;
import app.disposable.SequentialDisposable;
import reactive.MissionDataSingle;

/**
 * Calls a Callable on subscribe and delivers its result or error. Kind 0 is a query wrapped by
 * androidx.room.NonEmptyCallable, kind 1 a plain Callable; both are called the same way.
 */
public final class CallableSingle<T> extends MissionDataSingle<T> {

    public final Callable source;
    public final int kind;

    public CallableSingle(Callable source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        SequentialDisposable d = new SequentialDisposable();
        observer.onSubscribeSingle(d);
        Object value;
        try {
            value = source.call();
            // A null result becomes a NullPointerException delivered through onError, so onSuccess
            // never receives null.
            if (value == null) {
                throw new NullPointerException("The callable returned a null value");
            }
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            if (!d.isDisposed()) {
                observer.onError(e);
            } else {
                // Once disposed, an error is sent to the global handler rather than dropped.
                ReactiveHelper.onError(e);
            }
            return;
        }
        // A success that arrives after disposal is dropped.
        if (!d.isDisposed()) {
            observer.onSuccess(value);
        }
    }
}
