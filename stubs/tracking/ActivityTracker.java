package tracking;

import android.app.Activity;

/** Stand-in for something that tells its listener about activities. */
public class ActivityTracker {
    public final Listener listener;

    public ActivityTracker(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onActivity(Activity activity);
    }
}
