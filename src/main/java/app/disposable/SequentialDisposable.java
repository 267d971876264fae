/*
 * Is itself the AtomicReference field, so DisposableHelper's replace and setOnce can be called on
 * it directly.
 */
package app.disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the handle of the current step of a subscription; disposing it disposes that step and any
 * later one.
 */
public class SequentialDisposable extends AtomicReference<Cancelable> implements Cancelable {

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // Reports disposed only after dispose(); a null or live handle counts as not disposed.
        return get() == DisposableHelper.DISPOSED;
    }
}
