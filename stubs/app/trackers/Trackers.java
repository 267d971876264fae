package app.trackers;

import android.content.Context;

import app.executor.TaskRunner;

/** Stand-in for WorkManager's Trackers: one tracker of each kind per process. */
public final class Trackers {
    private static Trackers instance;

    public final BatteryChargingTracker batteryChargingTracker;
    public final BatteryNotLowTracker batteryNotLowTracker;
    public final NetworkStateTracker networkStateTracker;
    public final NetworkRoamingTracker networkRoamingTracker;

    private Trackers(Context context) {
        batteryChargingTracker = new BatteryChargingTracker(context);
        batteryNotLowTracker = new BatteryNotLowTracker(context);
        networkStateTracker = new NetworkStateTracker(context);
        networkRoamingTracker = new NetworkRoamingTracker(context);
    }

    /**
     * taskExecutor is ignored; WorkManager passes it on to each tracker it builds.
     */
    public static synchronized Trackers getInstance(Context context, TaskRunner taskExecutor) {
        if (instance == null) {
            instance = new Trackers(context);
        }
        return instance;
    }
}
