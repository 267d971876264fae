package tasks;

import android.os.Handler;

import java.util.concurrent.Executor;

import app.holder.TaggedHolder;

/** Stand-in for WorkManager's main-thread executor: kind 0 posts each command to the holder's Handler. */
public final class HolderExecutor implements Executor {
    private final TaggedHolder holder;
    private final int kind;

    public HolderExecutor(TaggedHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        ((Handler) holder.getSecond()).post(command);
    }
}
