/*
 * Receives ad-network callbacks for one bidding banner and passes them to the shared
 * BannerFacebookBiddingAds object it was built with. Click, load and impression events are logged
 * with the banner's index and priority. On load, the listener reports ads.index to the manager
 * through onLoadSuccess. On error, it logs the error code and message and asks the manager to
 * re-check what has loaded. Fields of ads are read at callback time, so any change to index,
 * priority or manager made before a callback is picked up.
 */
package ads.bidding;

import com.doodlemobile.helper.bidding.BannerFacebookBiddingAds;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import app.ads.AdController;
import app.ads.BannerManager;
import app.util.LogUtil;

/**
 * Tracks the banner load result in ads.slot: 2 on load, 3 on error. It notifies the load callback
 * only when one is set.
 */
public final class BannerAdListener implements AdListener {
    /**
     * Shared with the bidding banner; the callbacks write its slot field directly, so whatever
     * reads slot sees the latest result.
     */
    public final BannerFacebookBiddingAds ads;

    public BannerAdListener(BannerFacebookBiddingAds ads) {
        this.ads = ads;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        StringBuilder append = new StringBuilder("fbbanner").append(ads.index).append("  ");
        int priority = this.ads.priority;
        String tag = "BannerFacebookBiddingAds";
        LogUtil.log(append, priority, " onAdClicked", tag);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        StringBuilder append = new StringBuilder("fbbanner").append(ads.index).append("  ");
        int priority = this.ads.priority;
        String tag = "BannerFacebookBiddingAds";
        LogUtil.log(append, priority, " onAdLoaded", tag);
        // Written before the manager call, so any read of slot during onLoadSuccess already sees
        // the loaded value.
        ads.slot = 2;
        BannerManager bannerManager = ads.manager;
        if (bannerManager != null) {
            bannerManager.onLoadSuccess(ads.index);
        }
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // Set first, so the failure is recorded in slot even if building the message from adError
        // throws.
        ads.slot = 3;
        StringBuilder append = new StringBuilder("load bidding fbbanner ").append(ads.index).append("  ");
        append = append.append(ads.priority).append(" failed!");
        append = append.append(" error_code=").append(adError.getErrorCode());
        append = append.append(" ").append(adError.getErrorMessage());
        AdController.log("BannerFacebookBiddingAds", append.toString());
        BannerManager bannerManager = ads.manager;
        if (bannerManager != null) {
            // On failure only checkLoaded is called; the banner's index is not passed to the
            // manager.
            bannerManager.checkLoaded();
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        StringBuilder append = new StringBuilder("fbbanner").append(ads.index).append("  ");
        int priority = this.ads.priority;
        String tag = "BannerFacebookBiddingAds";
        LogUtil.log(append, priority, " onLoggingImpression", tag);
    }
}
