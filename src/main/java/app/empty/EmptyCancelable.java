/*
 * A single shared enum instance whose isDisposed always reports true, so callers treat it as
 * already finished.
 */
package app.empty;

import app.disposable.Cancelable;

/**
 * The handle returned when nothing was scheduled; disposing it does nothing.
 */
public enum EmptyCancelable implements Cancelable {
    INSTANCE;

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
