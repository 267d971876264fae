/*
 * Dispatches messages on mode to one of three targets. Mode 0 treats message 1001 as a request to
 * start every loader of a BannerManager. Mode 1 passes ready frames to a FrameLoader and clears
 * targets on message 2. Any other mode runs numbered tasks on a TaskDispatcher and wakes its
 * waiting thread.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

import animated.FrameLoader;
import animated.FrameTarget;

import java.util.concurrent.locks.LockSupport;

import tasks.TaskDispatcher;

public final class MessageHandler implements Handler.Callback {
    public final int mode;
    public final Object target;

    public MessageHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (this.mode) {
            case 0:
                if (msg.what == 1001) {
                    BannerManager bannerManager = (BannerManager) this.target;
                    bannerManager.startLoaders(bannerManager.count);
                    return true;
                }
                return false;
            case 1:
                int what = msg.what;
                FrameLoader frameLoader = (FrameLoader) this.target;
                // Message 1 is reported as handled; message 2 clears the frame target but still
                // returns false.
                if (what == 1) {
                    frameLoader.onFrameReady((FrameTarget) msg.obj);
                    return true;
                } else if (what == 2) {
                    FrameTarget frameTarget = (FrameTarget) msg.obj;
                    frameLoader.requestManager.clear(frameTarget);
                    return false;
                } else {
                    return false;
                }
            default:
                int taskId = msg.what;
                // Task id 0 is only a wake-up: it unparks any waiting thread without running a
                // task.
                if (taskId == 0) {
                    if (((TaskDispatcher) this.target).waitingThread != null) {
                        LockSupport.unpark(((TaskDispatcher) this.target).waitingThread);
                        ((TaskDispatcher) this.target).waitingThread = null;
                    }
                    return false;
                }
                // currentTask holds the id only while runTask executes. The finally block resets
                // it to 0 and wakes the waiter even if the task throws, and in that case the id is
                // never added to doneTasks.
                try {
                    ((TaskDispatcher) this.target).currentTask.set(taskId);
                    ((TaskDispatcher) this.target).runTask(taskId);
                    ((TaskDispatcher) this.target).doneTasks.add(Integer.valueOf(taskId));
                } finally {
                    ((TaskDispatcher) this.target).currentTask.set(0);
                    if (((TaskDispatcher) this.target).waitingThread != null) {
                        LockSupport.unpark(((TaskDispatcher) this.target).waitingThread);
                        ((TaskDispatcher) this.target).waitingThread = null;
                    }
                }
                return false;
        }
    }
}
