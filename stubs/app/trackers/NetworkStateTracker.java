package app.trackers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.workconstraints.NetworkState;

/** Stand-in for WorkManager's NetworkStateTracker: the active network as a NetworkState. */
public class NetworkStateTracker extends ConstraintTracker {
    public NetworkStateTracker(Context context) {
        super(context);
    }

    @Override
    public Object getInitialState() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Validated just copies connected; WorkManager reads the network's validated capability.
        boolean connected = info != null && info.isConnected();
        return new NetworkState(connected, connected, manager.isActiveNetworkMetered(), info != null && !info.isRoaming());
    }
}
