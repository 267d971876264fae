package reactive;

import v6.k_2;

/**
 * Work with one result that starts when an observer subscribes.
 */
public abstract class MissionDataSingle<T> {

    public final void subscribe(k_2 observer) {
        subscribeActual(observer);
    }

    protected abstract void subscribeActual(k_2 observer);
}
