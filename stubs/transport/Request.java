package transport;

import listener.ResultListener;

/** Stand-in for a transport request and the listener of its result. */
public class Request {
    public final ResultListener listener;

    public Request(ResultListener listener) {
        this.listener = listener;
    }
}
