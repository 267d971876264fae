/*
 * Reacts to full-screen events of one AdMob interstitial slot and keeps its state field in step: a
 * dismissal clears the ad and resets state to 0, while a failed show marks it 3.
 */
package app.ads;

import com.doodlemobile.helper.InterstitialAdmob;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;


public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAdmob admob;
    public final InterstitialManager manager;

    public InterstitialFullScreenCallback(InterstitialAdmob admob, InterstitialManager manager) {
        this.admob = admob;
        this.manager = manager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdController.log("InterstitialAdmob", "The ad was dismissed.");
        InterstitialAdmob slot = admob;
        slot.interstitialAd = null;
        slot.state = 0;
        // The constructor's manager refreshes the activity UI, and the slot's own manager then
        // calls start on every slot ranked at or below this one.
        InterstitialManager manager2 = manager;
        if (manager2 != null) {
            manager2.notifyActivityUi();
        }
        InterstitialManager chain = slot.manager;
        if (chain != null) {
            chain.refreshSlots(slot.rank);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        admob.state = 3;
        AdController.log("InterstitialAdmob", "The ad failed to show.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdController.log("InterstitialAdmob", "The ad was shown.");
    }
}
