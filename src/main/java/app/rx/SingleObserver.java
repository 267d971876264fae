/*
 * Implemented by ObserveOnSingleObserver and ObserveOnSubscriber, which pass a Single's result
 * downstream.
 */
package app.rx;

import app.disposable.Cancelable;

/**
 * Told once of a Single's value or error; onSubscribeSingle() hands it the handle first.
 */
public interface SingleObserver {

    void onSubscribeSingle(Cancelable d);

    void onSuccess(Object value);

    void onError(Throwable e);
}
