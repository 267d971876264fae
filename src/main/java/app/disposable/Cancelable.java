/*
 * isDisposed defaults to false, so implementations that track disposal must override it.
 */
package app.disposable;

/**
 * A handle that stops a running or pending piece of work.
 */
public interface Cancelable {

    void dispose();

    default boolean isDisposed() {
        return false;
    }
}
