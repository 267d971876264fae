/*
 * Bridges Flowable and Single sources to plain Consumer callbacks, and holds the upstream
 * subscription so that disposing this object cancels it. Every terminal path marks it disposed
 * before calling out, so each outcome is delivered once.
 */
package app.rx;

import app.disposable.DisposableHelper;
import app.disposable.Cancelable;
import app.disposable.SequentialDisposable;
import app.game.ReactiveHelper;
import reactive.FlowableSubscriber;

/**
 * Hands each value of a Flowable, or the value or error of a Single, to consumers. Disposing it
 * cancels the subscription.
 */
public final class ConsumerObserver extends SequentialDisposable implements FlowableSubscriber, SingleObserver {

    public final Consumer onNext;
    public final Consumer onError;

    public ConsumerObserver(Consumer onNext) {
        this.onNext = onNext;
        // Without an error consumer, errors go to the global handler and end the subscription.
        this.onError = null;
    }

    public ConsumerObserver(Consumer onSuccess, Consumer onError, int kind) {
        this.onNext = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Cancelable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSubscribeSingle(Cancelable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onNext(Object value) {
        if (isDisposed()) {
            return;
        }
        try {
            // A throwing consumer ends the stream through onError, which marks it disposed, so
            // later values are ignored.
            onNext.accept(value);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            onError(e);
        }
    }

    @Override
    public void onSuccess(Object value) {
        // Marks the Single finished before the consumer runs; anything the consumer throws goes to
        // the global handler.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onNext.accept(value);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            ReactiveHelper.onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (onError == null) {
            if (!isDisposed()) {
                // Only the first error is reported; later ones find isDisposed() true and are
                // dropped.
                dispose();
                ReactiveHelper.onError(new errors.OnErrorNotImplementedException(e));
            }
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // If the error consumer throws as well, both throwables are reported together.
            ReactiveHelper.onError(new errors.CompositeException(e, ex));
        }
    }
}
