/*
 * Shared state of in-process broadcasts: the receivers and the queue still to deliver.
 */
package broadcast;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * In-process broadcasts: the registered receivers, and the broadcasts waiting to be delivered on the main thread.
 */
public final class BroadcastDispatcher {
    public final Context context;
    /**
     * Raw types: the key and value types are set by the code that fills the map.
     */
    public final HashMap receiverMap = new HashMap();
    /**
     * Broadcasts wait here until they are delivered on the main thread.
     */
    public final ArrayList pendingBroadcasts = new ArrayList();

    public BroadcastDispatcher(Context context) {
        this.context = context;
    }
}
