/*
 * Receives the result of loading one AdMob interstitial into a slot. A success stores the ad,
 * wires the slot's full-screen callback and paid-event listener, marks it loaded and may show it
 * at once if a deferred show is waiting. A failure marks the slot 3 and lets the manager decide
 * whether every slot has now failed.
 */
package app.ads;

import com.doodlemobile.helper.InterstitialAdmob;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;


/**
 * index is the slot's rank, its position in the manager when it was loaded, and is reported back
 * so a deferred show can pick this slot.
 */
public final class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final InterstitialAdmob admob;
    public final InterstitialManager manager;
    public final int index;

    public InterstitialLoadCallback(InterstitialAdmob admob, InterstitialManager manager, int i) {
        this.admob = admob;
        this.manager = manager;
        this.index = i;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AdController.log("InterstitialAdmob", error.getMessage());
        InterstitialAdmob slot = admob;
        slot.interstitialAd = null;
        AdController.log("InterstitialAdmob", "failedToLoad admob" + index);
        slot.state = 3;
        InterstitialManager chain = slot.manager;
        if (chain != null) {
            // A retry starts only once every slot in the manager is in state 3; see
            // onAllLoadFailed.
            chain.onAllLoadFailed();
        }
    }

    @Override
    public final void onAdLoaded(AdManagerInterstitialAd loaded) {
        InterstitialAdmob slot = admob;
        slot.interstitialAd = loaded;
        // The callbacks are attached before markLoaded, so a show triggered at once by
        // showOnLoaded already reports dismissal and failure.
        loaded.setFullScreenContentCallback(slot.fullScreenCallback);
        admob.interstitialAd.setOnPaidEventListener(admob);
        admob.markLoaded();
        int rank = index;
        InterstitialManager manager2 = manager;
        if (manager2 != null) {
            manager2.showOnLoaded(rank);
        }
        AdController.log("InterstitialAdmob", "onInterstitialLoaded admob" + rank);
    }
}
