/*
 * Receives interstitial ad callbacks and updates the shared InterstitialFacebookBiddingAds object
 * and its manager. A load marks the ad as loaded and asks the manager to show it by rank. An error
 * sets state to 3 and reports a failure. A dismissal resets state to 0, updates the activity UI
 * and refreshes slots for this rank. An impression reports revenue derived from the ad's config,
 * and clicks and display events are ignored.
 */
package ads.bidding;

import com.doodlemobile.doodle_bi.AdRevenueReporter;
import com.doodlemobile.helper.bidding.InterstitialFacebookBiddingAds;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import app.ads.AdController;
import app.ads.AdConfig;
import app.ads.InterstitialManager;

public final class InterstitialAdListenerImpl implements InterstitialAdListener {
    public final InterstitialFacebookBiddingAds ads;

    public InterstitialAdListenerImpl(InterstitialFacebookBiddingAds ads) {
        this.ads = ads;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        StringBuilder sb = new StringBuilder().append("onInterstitialLoaded ");
        String tag = "InterstitialFacebookBiddingAds";
        AdController.log(tag, sb.append("facebook").append(this.ads.rank).toString());
        // Marked loaded before the manager is told, so showOnLoaded can act on an ad already
        // flagged as ready.
        this.ads.markLoaded();

        InterstitialManager manager = this.ads.manager;
        if (manager != null) {
            manager.showOnLoaded(this.ads.rank);
        }
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        // Written before logging and before the manager call, so any read of state during
        // onAllLoadFailed sees 3.
        this.ads.state = 3;
        StringBuilder sb = new StringBuilder().append("result LoadFbAd");
        sb.append(this.ads.rank).append(" failed!");
        sb.append(" error_code=").append(error.getErrorCode());
        sb.append(" ").append(error.getErrorMessage());
        String tag = "InterstitialFacebookBiddingAds";
        AdController.log(tag, sb.toString());
        InterstitialManager manager = this.ads.manager;
        if (manager != null) {
            // Any single load error on this interstitial triggers onAllLoadFailed.
            manager.onAllLoadFailed();
        }
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        AdController.log("InterstitialFacebookBiddingAds", "onInterstitialDismissed " + "facebook" + this.ads.rank);
        // Reset before the manager calls, so reads of state during notifyActivityUi or
        // refreshSlots see 0.
        this.ads.state = 0;
        InterstitialManager manager = this.ads.manager;
        if (manager != null) {
            manager.notifyActivityUi();
        }
        // The manager field is read again here, so a manager that was replaced or cleared during
        // notifyActivityUi is honoured.
        manager = this.ads.manager;
        if (manager != null) {
            manager.refreshSlots(this.ads.rank);
        }
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        AdConfig config = this.ads.config;
        InterstitialManager manager = this.ads.manager;
        if (manager != null && config != null) {
            // eCPM is a price per thousand impressions, so dividing by 1000 gives the value of one
            // impression: an ecpm of 2.5 reports 0.0025.
            float revenue = config.ecpm / 1000.0F;
            String encryptedCpm = config.encryptedCpm;
            String currency = config.currency;
            String name = config.name;

            // Reporter failures are caught and printed, so they do not propagate back into the ad
            // SDK callback.
            try {
                AdRevenueReporter reporter = manager.analytics;
                if (reporter != null) {
                    // Passes false as the first argument, where the rewarded video listener passes
                    // true; the other constants are passed as they are.
                    reporter.reportAdRevenue(false, reporter.adPlacement, 6, revenue, encryptedCpm, currency, true, name, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
