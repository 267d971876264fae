/*
 * Facebook bidding rewarded video with the same auction flow as the interstitial source. loadAd
 * stores config, rank, manager and activity, builds the listener and an auction callback from the
 * activity's video configs and starts a BidderTokenTask; the token triggers start, which runs the
 * auction with a TypedDelegate. loadRewardedWithBid loads a RewardedVideoAd from the winning bid,
 * and show plays it when adState is 2.
 */
package com.doodlemobile.helper.bidding;

import app.ads.AdConfig;
import app.ads.HostActivity;
import app.ads.VideoAdManager;
import app.ads.VideoAdSlot;

import bidding.BidTokenListener;
import ads.bidding.BidderTokenTask;
import ads.bidding.VideoAdListener;
import ads.bidding.WaterfallBuilder;

import com.facebook.ads.RewardedVideoAd;
import com.facebook.biddingkit.auction.Auction;
import com.facebook.biddingkit.facebook.bidder.FacebookBidder;
import com.facebook.biddingkit.gen.Bid;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;
import com.facebook.biddingkit.waterfall.WaterfallEntry;
import com.fenritro.finddiff.activity.MainActivity;

import app.concurrent.TypedDelegate;

import data.WaterfallListener;

import java.util.Objects;

import app.util.LogUtil;

import app.ads.AdController;

public class VideoFacebookBiddingAds extends VideoAdSlot implements BidTokenListener {
    /**
     * 0 while auctioning and 1 while a bid loads; show needs 2, which this class never writes
     * itself.
     */
    public int adState = 0;
    public RewardedVideoAd rewardedVideoAd;
    public VideoAdListener adListener;
    public HostActivity activityRef;
    public String bidToken;
    public WaterfallListener auctionCallback;
    public Auction auction;
    public WaterfallEntry waterfallEntry;
    /**
     * Set to true again just before each show.
     */
    public boolean rewardPending = true;

    @Override
    public final void onBidTokenReady(String bid) {
        this.bidToken = bid;
        // A null or empty token is stored but starts no auction.
        if (bidToken != null && !bidToken.equals("")) {
            start();
        }
    }


    @Override
    public final void reset() {
        // After this, isLoaded returns false and show refuses to show until
        // loadRewardedWithBid runs again.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
    }

    @Override
    public final boolean isLoaded() {
        // Loaded and not invalidated; any SDK exception yields false.
        boolean isReady = false;
        try {
            // Unlike show, this ignores adState: a loaded ad with adState 1 gives isLoaded true
            // but show false.
            isReady = rewardedVideoAd != null && rewardedVideoAd.isAdLoaded() && !rewardedVideoAd.isAdInvalidated();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isReady;
    }

    @Override
    public final void start() {
        // start before loadAd has no config and does nothing.
        if (config == null) {
            return;
        }
        // The previous win's price is cleared so no stale ecpm is kept while the new auction runs.
        config.ecpm = 0;
        adState = 0;
        AdController.log("VideoFacebookBiddingAds"," runAuction: " + adState);
        Auction.Builder builder = new Auction.Builder();
        auction = builder.addBidder(new FacebookBidder.Builder(config.getUnitId(),
                config.getName(), FacebookAdBidFormat.REWARDED_VIDEO, bidToken).build())
                .build();

        auction.startAuction(auctionCallback, new TypedDelegate(
                        this,
                22)
        );
    }

    @Override
    public final boolean show() {
        if (rewardedVideoAd != null && adState == 2 && rewardedVideoAd.isAdLoaded()) {
            try {
                // An invalidated ad restarts the auction, and show returns false without playing.
                if (rewardedVideoAd.isAdInvalidated()) {
                    AdController.log("VideoFacebookBiddingAds","show interstitial failed invalidated, facebook" + rank);
                    start();
                    return false;
                }
                // The winning entry is reported to the auction before the ad plays.
                auction.notifyDisplayWinner(waterfallEntry);
                rewardPending = true;
                rewardedVideoAd.show();
                if (manager != null) {
                    // ecpm is logged in thousandths, so 2500 becomes 2.5.
                    manager.logAdEvent(config.ecpm / 1000.0F, 6, config.encryptedCpm, config.currency, config.name);
                }
            } catch (IllegalStateException e) {
                // A show failure is only logged, and show still returns true.
                LogUtil.log(new StringBuilder("facebook"), rank, " show error on show()", "VideoFacebookBiddingAds");
            }

            AdController.log("VideoFacebookBiddingAds", "show interstitial success facebook" + rank);
            return true;
        } else {
            return false;
        }

    }

    @Override
    public final void loadAd(AdConfig config, int rank, VideoAdManager manager, HostActivity activityRef) {
        this.manager = manager;
        this.activityRef = activityRef;
        this.config = config;
        this.rank = rank;
        adState = 0;
        AdController.log("VideoFacebookBiddingAds","create ");
        adListener = new VideoAdListener(this);
        // Built from the activity's full video config list.
        auctionCallback = WaterfallBuilder.buildWaterfall(((MainActivity)activityRef).getVideoAdConfigs());
        BidderTokenTask task = new BidderTokenTask((MainActivity)activityRef, this);
        task.execute(new Boolean[]{false, true});
    }


    public final void loadRewardedWithBid(Bid bid) {
        AdController.log("VideoFacebookBiddingAds","initializeFBAdsWithBid");
        // Any previous ad is destroyed so the slot holds one RewardedVideoAd at a time.
        if (this.rewardedVideoAd != null) {
            this.rewardedVideoAd.destroy();
            this.rewardedVideoAd = null;
        }

        this.adState = 1;
        // requireNonNull throws if activityRef is null; the placement id and payload come from the
        // bid.
        this.rewardedVideoAd = new RewardedVideoAd(Objects.requireNonNull((MainActivity) this.activityRef),bid.getPlacementId());
        RewardedVideoAd.RewardedVideoLoadAdConfig loadAdConfig = this.rewardedVideoAd.buildLoadAdConfig()
                .withAdListener(adListener)
                .withBid(bid.getPayload())
                .build();


        this.rewardedVideoAd.loadAd(loadAdConfig);
    }


}
