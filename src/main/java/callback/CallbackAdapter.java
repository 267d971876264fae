/*
 * Listens for activity lifecycle events and reacts only to onActivityStopped. Every other callback
 * is empty.
 */
package callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.doodlemobile.doodle_bi.SessionManager;
import com.doodlemobile.doodle_bi.SessionTask;

/**
 * Kind 2: saves the current session whenever an activity of the app stops, so a session left in
 * the background keeps its last update time.
 */
public final class CallbackAdapter implements Application.ActivityLifecycleCallbacks {
    public final SessionManager manager;
    public final int kind;

    public CallbackAdapter(SessionManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A new thread runs each save, so the stop callback never waits on the save. The 3 tells
        // SessionTask which job to do.
        new Thread(new SessionTask(manager, 3)).start();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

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
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
