package app.trackers;

import android.content.Context;

import app.executor.TaskRunner;

/** Stand-in for WorkManager's Trackers (named AdController by its callers): one tracker of each kind per process. */
public final class AdController {
    private static AdController instance;

    public final BatteryChargingTracker batteryChargingTracker;
    public final BatteryNotLowTracker batteryNotLowTracker;
    public final NetworkStateTracker networkStateTracker;
    public final NetworkRoamingTracker networkRoamingTracker;

    private AdController(Context context) {
        batteryChargingTracker = new BatteryChargingTracker(context);
        batteryNotLowTracker = new BatteryNotLowTracker(context);
        networkStateTracker = new NetworkStateTracker(context);
        networkRoamingTracker = new NetworkRoamingTracker(context);
    }

    public static synchronized AdController getInstance(Context context, TaskRunner taskExecutor) {
        if (instance == null) {
            instance = new AdController(context);
        }
        return instance;
    }
}
