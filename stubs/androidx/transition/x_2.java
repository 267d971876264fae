package androidx.transition;

/** Stand-in for a Transition whose cancel() may be called from outside the package. */
public class x_2 extends Fade {
    @Override
    public void cancel() {
        super.cancel();
    }
}
