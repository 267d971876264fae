package app.trackers;

import android.content.Context;

/** Stand-in for the tracker the not-roaming controller of type 4 uses: the same network state. */
public final class NetworkRoamingTracker extends NetworkStateTracker {
    public NetworkRoamingTracker(Context context) {
        super(context);
    }
}
