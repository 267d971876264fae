/*
 * A filter for catch blocks: the three fatal kinds are thrown again, and anything else is left for
 * the caller to handle.
 */
package app.rx;

/**
 * Rethrows the errors no caller should swallow: the VM failing, a thread being killed, a class
 * that cannot link.
 */
public final class Exceptions {

    /**
     * Returns normally for any other throwable, including an ordinary Exception, so the caller
     * goes on handling it.
     */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
