// Stand-in for Facebook Audience Network's full-screen ads (InterstitialAd, RewardedVideoAd). No network: a load with
// a bid answers at once on the main thread with onAdLoaded; show() posts the ad's events in order.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class FullScreenAd<L extends AdListener> implements Ad {
    L listener;
    private boolean loaded;
    private boolean destroyed;

    final void load(L listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    /** The events of one showing, in order. */
    abstract void onShow();

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * True only after destroy; the SDK also reports an expired ad as invalidated.
     */
    public boolean isAdInvalidated() {
        return destroyed;
    }

    public boolean show() {
        if (!loaded || destroyed) {
            throw new IllegalStateException("ad is not loaded");
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(this::onShow);
        return true;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
