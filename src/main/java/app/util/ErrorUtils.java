/*
 * Lets a caller throw any throwable without declaring it.
 */
package app.util;

/**
 * Turns any throwable into one that can be thrown without a declaration.
 */
public final class ErrorUtils {

    /**
     * An Error is thrown here rather than returned. A RuntimeException comes back as itself, and a
     * checked exception comes back wrapped with it as the cause.
     */
    public static RuntimeException wrap(Throwable e) {
        if (e instanceof Error) {
            throw (Error) e;
        }
        if (e instanceof RuntimeException) {
            return (RuntimeException) e;
        }
        return new RuntimeException(e);
    }
}
