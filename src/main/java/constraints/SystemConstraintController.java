/*
 * One controller class covering several system constraints, selected by controllerType. The same
 * value picks the tracker in createTracker, the spec field tested in matches, and the state check
 * in isConstrainedState. Boolean states count as constrained when false, and the network types
 * read NetworkState.
 */
package constraints;

import app.executor.TaskRunner;
import app.workstate.WorkSpec;

import android.content.Context;
import android.os.Build;

import app.workconstraints.NetworkState;

import app.trackers.Trackers;
import app.trackers.ConstraintTracker;

public final class SystemConstraintController extends ConstraintController {

    /**
     * Fixed at construction. Values 0 to 3 have their own cases, and any other value takes each
     * switch's default branch.
     */
    public final int controllerType;

    public SystemConstraintController(Context context, TaskRunner taskExecutor, int controllerType) {
        super(createTracker(controllerType, context, taskExecutor));
        this.controllerType = controllerType;
    }

    private static ConstraintTracker createTracker(int controllerType, Context context, TaskRunner taskExecutor) {
        // Static and given controllerType as a parameter, because it runs inside the super call
        // before the field is assigned. Types 2 and 3 share the network state tracker, and 0 and
        // every unlisted value get the battery-not-low tracker.
        switch (controllerType) {
            case 1:
                return Trackers.getInstance(context, taskExecutor).batteryChargingTracker;
            case 2:
                return Trackers.getInstance(context, taskExecutor).networkStateTracker;

            case 3:
                return Trackers.getInstance(context, taskExecutor).networkStateTracker;

            case 4:
                return Trackers.getInstance(context, taskExecutor).networkRoamingTracker;

            default:
                return Trackers.getInstance(context, taskExecutor).batteryNotLowTracker;
        }
    }

    @Override
    public final boolean matches(WorkSpec workSpec) {
        switch (controllerType) {
            case 0:
                return workSpec.constraints.batteryNotLow;
            case 1:
                return workSpec.constraints.charging;

            case 2:
                return workSpec.constraints.networkType == 2;

            case 3:
                // Example: networkType 6 matches only on API 30 and above; on older versions only
                // 3 matches.
                int networkType = workSpec.constraints.networkType;
                return (networkType == 3 || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        && networkType == 6));

            default:
                return workSpec.constraints.storageNotLow;

        }
    }

    @Override
    public final boolean isConstrainedState(Object value) {
        switch (controllerType) {
            case 0: // CONSTRAINT_BATTERY_NOT_LOW
                return !((Boolean) value);

            case 1: // CONSTRAINT_CHARGING
                return !((Boolean) value);

            case 2: { // NET_CONNECTED
                NetworkState networkState = (NetworkState) value;
                // From API 26 a connected network must also be validated; below that, being
                // connected is enough. Example: a connected but unvalidated network on API 28 is
                // constrained.
                return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        ? (!networkState.connected || !networkState.validated) : !networkState.connected;
            }

            case 3: { // CONSTRAINT_UNMETERED
                NetworkState networkState = (NetworkState) value;
                return !networkState.connected || networkState.metered;
            }

            default: { // CONSTRAINT_STORAGE_NOT_LOW
                return !((Boolean) value);
            }
        }
    }
}
