package listener;

import payload.Payload;

/** Stand-in for a transport request's result listener. */
public interface ResultListener {
    void onResult(Payload payload);
}
