package app.util;

import java.util.ArrayList;

import broadcast.PendingBroadcast;

/**
 * The outcome of one load: onLoaded on success, onFailed otherwise.
 */
public interface Callback {
    void onLoaded(Placement placement, int slot, ArrayList chain, Placement partial);
    void onFailed(Object what, PendingBroadcast callback);
}
