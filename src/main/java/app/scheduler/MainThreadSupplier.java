/*
 * Exposes one scheduler for main-thread delivery.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

/**
 * The scheduler that delivers on the main thread.
 */
public final class MainThreadSupplier {

    /**
     * Built on a Handler for the main looper when the class loads, so every task it runs runs on
     * the main thread.
     */
    public static final HandlerScheduler defaultScheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));
}
