/*
 * Controller on the shared network state tracker for specs whose networkType is 5. Below API 26
 * only a disconnected network counts as constrained. From API 26 the network must also be metered,
 * so a connected unmetered network blocks these specs.
 */
package constraints;

import app.executor.TaskRunner;
import app.workstate.WorkSpec;

import android.content.Context;
import android.os.Build;

import androidx.work.Logger;

import app.workconstraints.NetworkState;

import app.trackers.Trackers;

public final class NetworkMeteredController extends ConstraintController {

    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskRunner taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor)
                .networkStateTracker);
    }

    @Override
    public final boolean matches(WorkSpec workSpec) {
        return workSpec.constraints.networkType == 5;
    }

    @Override
    public final boolean isConstrainedState(Object value) {
        // The cast is unchecked, so the tracker must deliver NetworkState values.
        NetworkState networkState = (NetworkState) value;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.", new Throwable[0]);
            return !networkState.connected;
        }
        return !networkState.connected || !networkState.metered;
    }
}
