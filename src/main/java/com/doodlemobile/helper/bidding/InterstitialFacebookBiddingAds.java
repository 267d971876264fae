/*
 * Facebook bidding interstitial driven by a Bidding Kit auction. loadAd stores the config, rank,
 * host and manager, builds the listener and an auction callback from the activity's interstitial
 * configs, and starts a BidderTokenTask whose token reaches onBidTokenReady and then start. start
 * runs the auction; loadAdWithBid builds and loads an InterstitialAd from the winning bid, and
 * show displays it once state is 2.
 */
package com.doodlemobile.helper.bidding;

import app.ads.AdConfig;
import app.ads.HostActivity;
import app.ads.InterstitialAdSlot;
import app.ads.InterstitialManager;

import bidding.BidTokenListener;
import ads.bidding.BidderTokenTask;
import ads.bidding.InterstitialAdListenerImpl;
import ads.bidding.WaterfallBuilder;

import com.facebook.ads.InterstitialAd;
import com.facebook.biddingkit.auction.Auction;
import com.facebook.biddingkit.facebook.bidder.FacebookBidder;
import com.facebook.biddingkit.gen.Bid;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;
import com.facebook.biddingkit.waterfall.WaterfallEntry;
import com.fenritro.finddiff.activity.MainActivity;

import data.WaterfallListener;

import java.util.Objects;

import app.util.LogUtil;

import app.ads.AdController;

public class InterstitialFacebookBiddingAds extends InterstitialAdSlot implements BidTokenListener {

    public InterstitialAd interstitialAd;
    public InterstitialAdListenerImpl adListener;
    public String bidToken;
    /**
     * Kept from the last start so show can report the displayed winner to the same auction.
     */
    public Auction auction ;
    public WaterfallListener auctionCallback;
    public WaterfallEntry waterfallEntry;

    @Override
    public final void onBidTokenReady(String bid) {
        this.bidToken = bid;
        AdController.log("InterstitialFacebookBiddingAds","onBidTokenReady: " + bid);
        if (bidToken != null && !bidToken.equals("")) {
            start();

        }
    }



    public InterstitialFacebookBiddingAds() {}





    @Override
    public final void reset() {
        // Clearing activity means a later loadAdWithBid throws from requireNonNull until loadAd
        // sets a host again.
        activity = null;
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public final boolean isReady() {
        // state 0 means idle or auctioning, 1 loading a bid, and 2 loaded; show also requires
        // 2.
        return state == 2;
    }

    @Override
    public final boolean isLoaded() {
        return isReady();
    }

    @Override
    public final void start() {
        // start before loadAd has no config and does nothing.
        if(config == null) {
            return;
        }
        // The previous win's price is cleared before a new auction; the same happens when show
        // finds the ad invalidated.
        this.config.ecpm = 0;
        this.state = 0;
        AdController.log("InterstitialFacebookBiddingAds","FBBidding: runAuction: " + state);
        Auction.Builder builder = new Auction.Builder();
        // The config's unit id and name fill the bidder's app id and placement id arguments.
        this.auction = builder.addBidder(new FacebookBidder.Builder(config.getUnitId(),
                config.getName(),  FacebookAdBidFormat.INTERSTITIAL,bidToken).build())
                .build();

        auction.startAuction(auctionCallback, new WaterfallListener(this, 16));
    }


    @Override
    public final boolean show() {
        // All three must hold: an ad object, state 2 and the SDK's own loaded flag.
        if (this.interstitialAd != null && this.state == 2 && this.interstitialAd.isAdLoaded()) {
            try {
                // An invalidated ad is not shown; a new auction starts and show reports failure.
                if(this.interstitialAd.isAdInvalidated()){
                    AdController.log("InterstitialFacebookBiddingAds","show interstitial failed invalidated, facebook" + rank);
                    start();
                    return false;
                }
                auction.notifyDisplayWinner(waterfallEntry);
                this.interstitialAd.show();
                if (manager != null) {
                    // ecpm is divided by 1000 before logging, so an ecpm of 1500 is logged as 1.5.
                    manager.logAdEvent(config.ecpm / 1000.0F, 6, config.encryptedCpm, config.currency, config.name);
                }
            } catch (IllegalStateException e) {
                // A show failure is only logged; show still clears deferredUntil and returns true.
                LogUtil.log(new StringBuilder("facebook"), rank, " show error on show()", "InterstitialFacebookBiddingAds");
            }

            if (manager != null) {
                manager.deferredUntil = 0L;
            }

            AdController.log("InterstitialFacebookBiddingAds","show interstitial success facebook" + rank);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void loadAd(AdConfig config, int rank, HostActivity host, InterstitialManager manager) {
        this.manager = manager;
        this.activity = host;
        this.config = config;
        this.rank = rank;
        this.state = 0;
        AdController.log("InterstitialFacebookBiddingAds","create");
        adListener = new InterstitialAdListenerImpl(this);
        auctionCallback = WaterfallBuilder.buildWaterfall(((MainActivity)host).getInterstitialAdConfigs());
        BidderTokenTask task = new BidderTokenTask((MainActivity)host, this);
        task.execute(new Boolean[]{false, true});
    }

    public final void loadAdWithBid(Bid bid) {
        AdController.log("InterstitialFacebookBiddingAds","initializeFBAdsWithBid");
        // Any previous ad is destroyed first so only one InterstitialAd is held.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
            this.interstitialAd = null;
        }

        // State 1 marks a load in progress; isReady stays false until state becomes 2.
        this.state = 1;
        // The placement id and payload come from the winning bid, not from config.
        this.interstitialAd = new InterstitialAd(Objects.requireNonNull((MainActivity) this.activity),bid.getPlacementId());
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = this.interstitialAd.buildLoadAdConfig()
                .withAdListener(adListener)
                .withBid(bid.getPayload())
                .build();


        this.interstitialAd.loadAd(loadAdConfig);
    }
}
