/*
 * Worker that posts tasks to a Handler and tags each message with itself, so that dispose can drop
 * every pending task in one call. After disposal, schedule returns an empty cancelable instead of
 * posting.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import app.disposable.Cancelable;
import app.empty.EmptyCancelable;
import app.reactive.TaskWorker;

public final class HandlerWorker extends TaskWorker {

    public final Handler handler;
    public final boolean async;

    /**
     * Volatile so that a dispose on one thread is seen by schedule on another.
     */
    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public void dispose() {
        disposed = true;
        // Removes every callback and message whose token is this worker, which covers all tasks
        // scheduled through it.
        handler.removeCallbacksAndMessages(this /* token */);
    }

    @NonNull
    @Override
    public Cancelable schedule(@NonNull Runnable run, @NonNull TimeUnit unit) {
        if (run == null) {
            throw new NullPointerException("run == null");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }

        if (disposed) {
            return EmptyCancelable.INSTANCE;
        }

        HandlerRunnable scheduled = new HandlerRunnable(handler, run);

        Message message = Message.obtain(handler, scheduled);
        message.obj = this; // Used as token for batch disposal of this worker's runnables.

        if (async) {
            // Asynchronous messages are not held back by synchronization barriers in the looper's
            // queue.
            message.setAsynchronous(true);
        }

        handler.sendMessageDelayed(message, unit.toMillis(0L));

        // Re-check disposed state for removing in case we were racing a call to dispose().
        if (disposed) {
            // Removes just this runnable, since the token-based removal in dispose may have run
            // before this message was queued.
            handler.removeCallbacks(scheduled);
            return EmptyCancelable.INSTANCE;
        }

        return scheduled;
    }
}
