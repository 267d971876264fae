/*
 * Keeps only its constructor arguments, while DataTransport's Uploader also performs the uploads,
 * which this stub cannot do.
 */
package upload;

import factory.ProviderHandle;
import sync.SyncGuard;

/** Stand-in for DataTransport's Uploader: what it is built from. */
public final class Uploader {
    public final ProviderHandle context;
    public final ProviderHandle backendRegistry;
    public final ProviderHandle executor;
    public final ProviderHandle clock;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;
    public final SyncGuard guard;

    public Uploader(ProviderHandle context, ProviderHandle backendRegistry, ProviderHandle executor, ProviderHandle clock,
                    EventStore eventStore, WorkScheduler workScheduler, SyncGuard guard) {
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.executor = executor;
        this.clock = clock;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.guard = guard;
    }
}
