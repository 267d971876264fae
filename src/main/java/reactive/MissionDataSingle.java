/*
 * subscribe only forwards to subscribeActual, so each observer starts the subclass's work again.
 */
package reactive;

import app.rx.SingleObserver;

/**
 * Work with one result that starts when an observer subscribes.
 */
public abstract class MissionDataSingle<T> {

    public final void subscribe(SingleObserver observer) {
        subscribeActual(observer);
    }

    protected abstract void subscribeActual(SingleObserver observer);
}
