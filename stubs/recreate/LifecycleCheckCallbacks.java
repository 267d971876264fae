package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Stand-in for ActivityRecreator.LifecycleCheckCallbacks: remembers the activity being recreated. */
public class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Does nothing here, unlike core's LifecycleCheckCallbacks, which marks the tracked activity
     * as started.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
