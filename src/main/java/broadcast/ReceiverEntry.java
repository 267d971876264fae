/*
 * Wraps a receiver with a dead flag.
 */
package broadcast;

import android.content.BroadcastReceiver;

/**
 * One registered receiver; dead once it is unregistered.
 */
public final class ReceiverEntry {
    public final BroadcastReceiver receiver;
    /**
     * Not final, because it is set to true when the receiver is unregistered. It starts false.
     */
    public boolean dead;

    public ReceiverEntry(BroadcastReceiver receiver) {
        this.receiver = receiver;
    }
}
