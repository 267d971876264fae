package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

/** Stand-in for lifecycle's ServiceLifecycleDispatcher.DispatchRunnable: hands one event to the registry, once. */
public final class h_2 implements Runnable {
    private final LifecycleRegistry registry;
    private final Lifecycle.Event event;
    private boolean done;

    public h_2(LifecycleRegistry registry, Lifecycle.Event event) {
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
