package androidx.lifecycle;

/**
 * Stand-in for lifecycle's ServiceLifecycleDispatcher.DispatchRunnable (internal to the library): hands one event to
 * the registry, once.
 */
public final class DispatchRunnable implements Runnable {
    private final LifecycleRegistry registry;
    private final Lifecycle.Event event;
    private boolean done;

    public DispatchRunnable(LifecycleRegistry registry, Lifecycle.Event event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!done) {
            registry.handleLifecycleEvent(event);
            done = true;
        }
    }
}
