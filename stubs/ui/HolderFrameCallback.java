package ui;

import android.view.Choreographer;

/** Stand-in for the frame callback TaggedHolder kind 3 keeps; kind 1 has nothing to do on a frame. */
public final class HolderFrameCallback implements Choreographer.FrameCallback {
    private final Object owner;
    private final int kind;

    public HolderFrameCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
    }
}
