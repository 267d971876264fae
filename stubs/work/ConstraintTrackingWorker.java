package work;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for WorkManager's ConstraintTrackingWorker, whose lock, flag and future are not public: b the lock, h whether constraints went unmet, i the result. */
public class ConstraintTrackingWorker {
    public final Object b = new Object();
    public volatile boolean h;
    public final Result i = new Result();

    /** The worker's result: i sets a value, k hands it to another future. */
    public static final class Result {
        public Object value;
        public ListenableFuture<?> source;

        /**
         * Only stores the value, unlike a real settable future, which completes once and notifies
         * its listeners.
         */
        public void i(Object value) {
            this.value = value;
        }

        public void k(ListenableFuture<?> future) {
            this.source = future;
        }
    }
}
