package app.trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** Stand-in for WorkManager's BatteryNotLowTracker: charging, or above 15 percent. */
public final class BatteryNotLowTracker extends ConstraintTracker {
    public BatteryNotLowTracker(Context context) {
        super(context);
    }

    @Override
    public Object getInitialState() {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return false;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Plugged counts here; WorkManager instead treats unknown battery status as not low.
        return battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0 || (scale > 0 && level / (float) scale > 0.15f);
    }
}
