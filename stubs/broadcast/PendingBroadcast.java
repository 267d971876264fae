package broadcast;

import java.lang.reflect.InvocationHandler;

/** Stand-in for webkit's WebMessagePortImpl: a message port wrapped around the WebView's handler for it. */
public final class PendingBroadcast {
    public final InvocationHandler port;

    public PendingBroadcast(InvocationHandler port) {
        this.port = port;
    }
}
