/*
 * A fire-and-forget Completable subscriber. It keeps the upstream handle so the run can be
 * cancelled. On either terminal event it drops that handle by storing the disposed marker in its
 * place.
 */
package app.rx;

import app.disposable.DisposableHelper;
import app.disposable.Cancelable;
import app.disposable.SequentialDisposable;
import app.game.ReactiveHelper;

/**
 * Subscribes to a Completable only to run it: completion is ignored, an error goes to the global
 * handler.
 */
public final class DisposableObserver extends SequentialDisposable implements CompletableObserver {

    public DisposableObserver(int kind) {
    }

    @Override
    public void onSubscribe(Cancelable d) {
        // setOnce keeps only the first handle it is given.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onComplete() {
        // The source has already ended, so the marker is stored with lazySet instead of disposing
        // the old handle.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        // The error is wrapped first, so the global handler can tell that no subscriber had an
        // error callback.
        ReactiveHelper.onError(new errors.OnErrorNotImplementedException(e));
    }
}
