/*
 * Callbacks in order: onSubscribe hands over the cancel handle, then onNext runs for each value
 * and onError on failure.
 */
package reactive;

import app.disposable.Cancelable;

/**
 * Receives the values of a MissionDataFlowable until it fails or the handle is disposed.
 */
public interface FlowableSubscriber {

    void onSubscribe(Cancelable d);

    void onNext(Object value);

    void onError(Throwable e);
}
