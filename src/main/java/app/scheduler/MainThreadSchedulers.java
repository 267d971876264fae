/*
 * Holds a single HandlerScheduler, taken once from MainThreadSupplier during class initialization.
 */
package app.scheduler;

import androidx.annotation.NonNull;

import app.util.ErrorUtils;

public abstract class MainThreadSchedulers {

    public static final HandlerScheduler mainThread;

    static {
        HandlerScheduler scheduler;
        try {
            scheduler = MainThreadSupplier.defaultScheduler;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            // The exception is thrown from the static initializer, so the class fails to
            // initialize.
            throw ErrorUtils.wrap(e);
        }
        mainThread = scheduler;
    }

    @NonNull
    public static HandlerScheduler getMainThread() {
        // Guards the getter, although initialization already throws when the scheduler is null.
        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        }
        return mainThread;
    }
}
