/*
 * Process-wide slot for an ExecutorService plus a shared lock object. The executor starts null.
 */
package app.concurrent;

import java.util.concurrent.ExecutorService;

public abstract class ExecutorHolder {

    public static ExecutorService executor;

    public static final Object LOCK = new Object();

}
