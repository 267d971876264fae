/*
 * Scheduler whose workers and direct tasks all run on one Handler, with each task wrapped in a
 * HandlerRunnable.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import app.disposable.Cancelable;
import app.reactive.TaskScheduler;
import app.reactive.TaskWorker;

/**
 * A {@linkplain TaskScheduler scheduler} which executes actions on a {@link Handler}.
 */
public final class HandlerScheduler extends TaskScheduler {

    public final Handler handler;

    public HandlerScheduler(final Handler handler) {
        this.handler = handler;
    }

    @NonNull
    @Override
    public TaskWorker createWorker() {
        // Workers from this scheduler never mark their messages asynchronous.
        return new HandlerWorker(handler, false);
    }

    @NonNull
    @Override
    public Cancelable scheduleDirect(@NonNull Runnable run, @NonNull TimeUnit unit) {
        if (run == null) {
            throw new NullPointerException("run == null");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }

        HandlerRunnable scheduled = new HandlerRunnable(handler, run);
        // toMillis(0L) is 0 for any unit, so the message is due at once; it carries no token, so
        // only the returned HandlerRunnable's dispose can remove it.
        handler.sendMessageDelayed(Message.obtain(handler, scheduled), unit.toMillis(0L));
        return scheduled;
    }
}
