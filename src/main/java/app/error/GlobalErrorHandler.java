package app.error;

import app.rx.Consumer;

/**
 * Receives errors that no subscriber could take.
 */
public interface GlobalErrorHandler extends Consumer<Throwable> {
}
