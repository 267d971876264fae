package androidx.databinding;

import android.view.Choreographer;

/** Stand-in for the frame callback TaggedHolder kind 3 keeps; kind 1 has nothing to do on a frame. */
public final class e_2 implements Choreographer.FrameCallback {
    private final Object owner;
    private final int kind;

    public e_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
    }
}
