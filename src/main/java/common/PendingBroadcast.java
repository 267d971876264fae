/*
 * Holds an intent and its receivers; the fields are final, but the list is kept as passed, not
 * copied.
 */
package common;

import java.util.ArrayList;

/**
 * A broadcast waiting for delivery, with the receivers it goes to.
 */
public final class PendingBroadcast {
    public final Object intent;
    public final ArrayList receivers;

    public PendingBroadcast(Object intent, ArrayList receivers) {
        this.intent = intent;
        this.receivers = receivers;
    }
}
