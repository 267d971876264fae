/*
 * Starts a banner load from a won bid. It marks the shared ads object's slot as 1, builds a load
 * config that carries the ads' bidder listener and the bid payload, and hands that config to the
 * ads' AdView. Whatever listener is attached then receives the load callbacks.
 */
package ads.bidding;

import com.doodlemobile.helper.bidding.BannerFacebookBiddingAds;
import com.facebook.ads.AdView;
import com.facebook.biddingkit.gen.Bid;

import app.ads.AdController;
import app.util.LogUtil;

public final class BidLoadRunnable implements Runnable {
    public final BannerFacebookBiddingAds ads;
    public final Bid bid;

    public BidLoadRunnable(BannerFacebookBiddingAds ads, Bid bid) {
        this.ads = ads;
        this.bid = bid;
    }

    @Override
    public final void run() {
        BannerFacebookBiddingAds ads = this.ads;
        AdController.log("BannerFacebookBiddingAds", "initializeFBAdsWithBid");
        // Set before loadAd, so any callback that writes slot for this load comes after this
        // value.
        ads.slot = 1;
        // The bid must be non-null, because its payload is read here to attach the auction result
        // to the request.
        AdView.AdViewLoadConfig build = ads.adView.buildLoadAdConfig().withAdListener(ads.bidderListener).withBid(this.bid.getPayload()).build();
        ads.adView.loadAd(build);
        StringBuilder append = new StringBuilder("fbbanner").append(ads.index).append("  ");
        int priority = ads.priority;
        String tag = "BannerFacebookBiddingAds";
        LogUtil.log(append, priority, "load request", tag);
    }
}
