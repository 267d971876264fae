/*
 * Controller on the shared network state tracker for specs whose networkType is 4. Below API 24
 * only a disconnected network counts as constrained. From API 24 a connected network whose
 * notRoaming flag is false is constrained as well.
 */
package constraints;

import app.executor.TaskRunner;
import app.workstate.WorkSpec;

import android.content.Context;
import android.os.Build;

import androidx.work.Logger;

import app.workconstraints.NetworkState;

import app.trackers.Trackers;

public final class NetworkNotRoamingController extends ConstraintController {

    public static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskRunner taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean matches(WorkSpec workSpec) {
        return workSpec.constraints.networkType == 4;
    }

    @Override
    public final boolean isConstrainedState(Object value) {
        // The cast is unchecked, so the tracker must deliver NetworkState values.
        NetworkState networkState = (NetworkState) value;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Logger.get().debug(TAG,
                    "Not-roaming network constraint is not supported before API 24, only checking for connected state.",
                    new Throwable[0]);
            return !networkState.connected;
        }
        return !networkState.connected || !networkState.notRoaming;
    }
}
