package androidx.room;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs submitted tasks one at a time, in submission order, on the wrapped executor.
 */
public final class x_2 implements Executor {
    public Runnable h;
    public final ArrayDeque b;
    public final Executor a;

    public x_2(Executor executor) {
        ArrayDeque arrayDeque = new ArrayDeque();
        this.b = arrayDeque;
        this.a = executor;
    }

    /**
     * Called by each wrapped task when it finishes. A null poll marks the executor idle.
     */
    public final synchronized void a() {
        Runnable poll = (Runnable) this.b.poll();
        this.h = poll;
        if (poll != null) {
            this.a.execute(poll);
        }
    }

    @Override
    public final synchronized void execute(Runnable command) {
        // The wrapper starts the next task when this one ends. Only an idle executor starts work
        // here.
        this.b.offer(new w_2(this, command, 0));
        if (this.h == null) {
            a();
        }
    }
}
