// Stands for the IAB Open Measurement SDK's serial task queue (not served): i is the task running,
// c() starts the next queued one.
package app.holder;

import android.os.AsyncTask;

import java.util.ArrayDeque;

public class z_2 {
    public Object i;
    public final ArrayDeque<AsyncTask> pending = new ArrayDeque<>();

    public void c() {
        AsyncTask next = pending.poll();
        i = next;
        if (next != null) {
            next.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
