package com.bumptech.glide;

/**
 * Rethrows the errors no caller should swallow: the VM failing, a thread being killed, a class
 * that cannot link.
 */
public final class c_2 {

    public static void r(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
