package app.trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** Stand-in for WorkManager's BatteryChargingTracker: whether the device is plugged in. */
public final class BatteryChargingTracker extends ConstraintTracker {
    public BatteryChargingTracker(Context context) {
        super(context);
    }

    @Override
    public Object getInitialState() {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Plugged means charging; WorkManager checks charging status on API 23+.
        return battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }
}
