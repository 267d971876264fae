package bus;

import java.util.LinkedList;

/** Stand-in for a pair of pending objects, and FileDownloader's event listeners by event id. */
public class PendingBroadcast {
    public Object first;
    public Object second;

    /** Hands the event to each listener, in order. */
    public static void dispatch(LinkedList listeners, Object event) {
        for (Object listener : listeners.toArray()) {
            ((Listener) listener).callback(event);
        }
    }

    public interface Listener {
        void callback(Object event);
    }
}
