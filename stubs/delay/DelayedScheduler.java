package delay;

import app.workstate.WorkSpec;

/** Stand-in for WorkManager's DelayedWorkTracker: schedules work once its delay is over. */
public class DelayedScheduler {
    public static final String TAG = "DelayedWorkTracker";

    public final Scheduler scheduler;

    /**
     * Unlike DelayedWorkTracker, this stub posts and delays nothing.
     */
    public DelayedScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public interface Scheduler {
        void schedule(WorkSpec workSpec);
    }
}
