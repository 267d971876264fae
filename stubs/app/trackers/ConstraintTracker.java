package app.trackers;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for WorkManager's ConstraintTracker: a state read from the device, shared by the controllers listening to it. */
public abstract class ConstraintTracker {
    public static final String TAG = "ConstraintTracker";

    public final Object lock = new Object();
    public final Set<Object> listeners = new LinkedHashSet<>();
    public final Context context;
    public Object currentState;

    protected ConstraintTracker(Context context) {
        this.context = context.getApplicationContext();
    }

    public abstract Object getInitialState();

    /** Starts watching the device; the stand-in reads the state when a first listener comes. */
    public void startTracking() {
    }

    public void untrack(Object listener) {
        // Only removes the listener; WorkManager also stops tracking when the last listener
        // leaves.
        synchronized (lock) {
            listeners.remove(listener);
        }
    }
}
