package cancel;

/** Stand-in for CancellationSignal.OnCancelListener as FragmentTransitionSupport uses it. */
public interface CancelListener {
    void cancelTransition();
}
