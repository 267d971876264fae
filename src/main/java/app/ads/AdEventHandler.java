/*
 * Routes Android messages to one of two owners chosen by the constructor. Kind 0 turns
 * AdController requests into interstitial shows on the calling thread's looper. Kind 1 drains a
 * BroadcastDispatcher's pending broadcasts on the looper passed in. The owner is cast on each
 * message, so it must match the kind the constructor set.
 */
package app.ads;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

import broadcast.BroadcastDispatcher;
import broadcast.ReceiverEntry;
import common.PendingBroadcast;

public final class AdEventHandler extends Handler {

    public final Object owner;
    /**
     * 0 means owner is an AdController and 1 means a BroadcastDispatcher; handleMessage switches
     * on it, and any value other than 0 takes the dispatcher path.
     */
    public final int kind;

    public AdEventHandler(AdController owner) {
        super();
        this.kind = 0;
        this.owner = owner;
    }

    public AdEventHandler(BroadcastDispatcher owner, Looper looper) {
        super(looper);
        this.kind = 1;
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.kind) {
            case 0: { // AdController
                int flag;
                try {
                    flag = message.what;
                    AdController parent = (AdController) this.owner;
                    switch (flag) {
                        case 2: // show interstitial
                            try {
                                parent.interstitialManager.showInterstitial();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        case 3: // show interstitial, or once one is loaded within the timeout
                            try {
                                // arg1 is a timeout in milliseconds. When nothing can be shown
                                // now, the deadline is stored so the manager's showOnLoaded shows
                                // the next ad that finishes loading. For arg1 3000 at time 10000
                                // the deadline is 13000, so a load at 12000 is shown and a load at
                                // 14000 only clears it.
                                long timeout = message.arg1;
                                InterstitialManager manager = parent.interstitialManager;
                                if (!manager.showInterstitial()) {
                                    manager.deferredUntil = System.currentTimeMillis() + timeout;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        case 4: // show interstitial at place
                            try {
                                // obj must be a String place name; a null or empty one falls back
                                // to a plain show.
                                String place = (String) message.obj;
                                parent.interstitialManager.showAtPlace(place);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        default:
                            return;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            }
            default: { // BroadcastDispatcher
                if (message.what == 1) {
                    BroadcastDispatcher dispatcher = (BroadcastDispatcher) this.owner;
                    // Dispatch pending broadcasts to their receivers.
                    while (true) {
                        PendingBroadcast[] broadcasts;
                        // The queue is copied and cleared while holding the receiverMap lock, and
                        // receivers are called only after the lock is released. The outer loop
                        // then checks again, so broadcasts queued during delivery are also sent
                        // before the method returns.
                        synchronized (dispatcher.receiverMap) {
                            final int N = dispatcher.pendingBroadcasts.size();
                            if (N <= 0) {
                                return;
                            }
                            broadcasts = new PendingBroadcast[N];
                            dispatcher.pendingBroadcasts.toArray(broadcasts);
                            dispatcher.pendingBroadcasts.clear();
                        }
                        for (int i = 0; i < broadcasts.length; i++) {
                            final PendingBroadcast broadcast = broadcasts[i];
                            int size = ((ArrayList) broadcast.receivers).size();
                            for (int j = 0; j < size; j++) {
                                final ReceiverEntry recei = (ReceiverEntry) ((ArrayList) broadcast.receivers).get(j);
                                // Entries flagged dead are skipped but stay in the list.
                                if (!recei.dead) {
                                    recei.receiver.onReceive(dispatcher.context, (Intent) broadcast.intent);
                                }
                            }
                        }
                    }
                }
                // Reached only by the dispatcher kind with a what other than 1, since every branch
                // of kind 0 returns above.
                super.handleMessage(message);
                break;
            }
        }
    }
}
