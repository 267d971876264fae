package androidx.transition;

/** Stand-in for a Transition whose cancel() may be called from outside the package (the served one keeps it protected). */
public class CancelableTransition extends Fade {
    @Override
    public void cancel() {
        super.cancel();
    }
}
