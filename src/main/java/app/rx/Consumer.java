/*
 * A callback that may throw checked exceptions, used by the reactive observers.
 */
package app.rx;

/**
 * Receives one value.
 */
public interface Consumer<T> {

    void accept(T t) throws Exception;
}
