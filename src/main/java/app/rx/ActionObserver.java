/*
 * An observer for a Completable that holds its subscription and runs one Action when it completes.
 */
package app.rx;

import app.disposable.DisposableHelper;
import app.disposable.Cancelable;
import app.disposable.SequentialDisposable;
import app.game.ReactiveHelper;

/**
 * Runs an action when a Completable finishes; an error goes to the global handler.
 */
public final class ActionObserver extends SequentialDisposable implements CompletableObserver {

    public final Action onComplete;

    public ActionObserver(Action onComplete) {
        this.onComplete = onComplete;
    }

    @Override
    public void onSubscribe(Cancelable d) {
        // setOnce keeps the first subscription it is given.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onComplete() {
        try {
            // A throwing action is sent to the global handler rather than thrown back into the
            // Completable, once throwIfFatal has let it through.
            onComplete.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            ReactiveHelper.onError(e);
        }
        // Marked disposed after either outcome, so isDisposed() is true once the Completable has
        // finished.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable e) {
        ReactiveHelper.onError(new errors.OnErrorNotImplementedException(e));
        lazySet(DisposableHelper.DISPOSED);
    }
}
