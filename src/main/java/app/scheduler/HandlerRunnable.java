/*
 * Wraps a Runnable so it can be posted to a Handler and cancelled, routing any Throwable it throws
 * to ReactiveHelper.onError instead of letting it escape to the looper.
 */
package app.scheduler;

import android.os.Handler;

import app.disposable.Cancelable;
import app.game.ReactiveHelper;

public final class HandlerRunnable implements Runnable, Cancelable {

    public final Handler handler;
    public final Runnable runnable;

    public HandlerRunnable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void dispose() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } catch (Throwable t) {
            ReactiveHelper.onError(t);
        }
    }
}
