package http;

/** Stand-in for an HTTP call whose state says whether it was cancelled. */
public class HttpCall {
    public final State state = new State();

    public static final class State {
        public volatile boolean canceled;

        public boolean isCanceled() {
            return canceled;
        }
    }
}
