package listener;

import payload.Payload;

/** Stand-in for the helper that tells a request's listener its result, when it has one. */
public final class ListenerSupport {
    private ListenerSupport() {
    }

    public static void notifyResult(ResultListener listener, Payload payload) {
        if (listener != null) {
            listener.onResult(payload);
        }
    }
}
