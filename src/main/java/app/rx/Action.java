package app.rx;

/**
 * A piece of work with no input and no result.
 */
public interface Action extends Runnable {
}
