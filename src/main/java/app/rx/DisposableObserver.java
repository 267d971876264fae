package app.rx;

import a7.a_2;
import app.disposable.Cancelable;
import disposable.ObserverEmitter;
import app.game.ReactiveHelper;

/**
 * Subscribes to a Completable only to run it: completion is ignored, an error goes to the global
 * handler.
 */
public final class DisposableObserver extends ObserverEmitter implements CompletableObserver {

    public DisposableObserver(int kind) {
    }

    @Override
    public void onSubscribe(Cancelable d) {
        a_2.setOnce(this, d);
    }

    @Override
    public void onComplete() {
        lazySet(a_2.DISPOSED);
    }

    @Override
    public void onError(Throwable e) {
        lazySet(a_2.DISPOSED);
        ReactiveHelper.onError(new y6.c_2(e));
    }
}
