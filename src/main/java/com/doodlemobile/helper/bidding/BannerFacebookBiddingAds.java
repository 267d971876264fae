/*
 * Facebook bidding banner that runs a Bidding Kit auction before it can be shown. bind creates a
 * hidden AdView, places it either in its own layout or in the adapter, builds an auction callback
 * from the activity's banner configs and starts a BidderTokenTask. The token comes back through
 * onBidTokenReady, which calls start to run the auction. slot tracks progress: start sets 1,
 * tryShow shows only at 2 and then sets 4, and this class never writes 2 itself.
 */
package com.doodlemobile.helper.bidding;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.ads.AdSource;
import app.ads.BannerManager;
import app.ads.HostActivity;

import ads.bidding.BannerAdListener;
import bidding.BidTokenListener;
import ads.bidding.BidderTokenTask;
import ads.bidding.WaterfallBuilder;

import com.facebook.ads.AdView;
import com.facebook.biddingkit.auction.Auction;
import com.facebook.biddingkit.facebook.bidder.FacebookBidder;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;
import com.facebook.biddingkit.waterfall.WaterfallEntry;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.activity.MainActivity;

import app.concurrent.TypedDelegate;

import data.WaterfallListener;

import app.ads.BannerAdConfig;

import java.util.Objects;

import app.util.LogUtil;

import app.ui2.MainActivityObserver;

import app.ads.AdController;

public class BannerFacebookBiddingAds extends AdSource implements BidTokenListener {

    public AdView adView;
    public HostActivity adCallback;

    public boolean shown;
    public String bidToken;
    public WaterfallListener auctionCallback;
    public WaterfallEntry waterfallEntry;
    public BannerAdListener bidderListener;
    public BannerAdConfig adInfo;


    @Override
    public final void onBidTokenReady(String token) {
        this.bidToken = token;
        AdController.log("BannerFacebookBiddingAds","onBidTokenReady: " + token);
        // A null or empty token is stored but starts no auction; start would refuse it anyway.
        if (bidToken != null && !bidToken.equals("")) {
            start();
        }
    }


    public BannerFacebookBiddingAds() {}

    @Override
    public final void bind(final BannerAdConfig adInfo, final int idx, final HostActivity adCallback, BannerManager m) {
        manager = m;
        this.adCallback = adCallback;
        index = idx;
        this.adInfo = adInfo;

        AdController.log("BannerFacebookBiddingAds", "create");
        adView = new AdView(Objects.requireNonNull((MainActivity) adCallback),adInfo.unitId,
                com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adView.setBackgroundColor(Color.TRANSPARENT);
        MainActivityObserver task = manager.adapter;
        // Without an adapter the banner gets its own full-screen inflated layout with the view in
        // its bottom container; otherwise the adapter holds it.
        if (task == null) {
            View adsView = ((LayoutInflater) ((MainActivity) adCallback).getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.doodleads_admob, null);
            RelativeLayout adLayout = adsView.findViewById(R.id.adContainerBottom);
            adLayout.addView(adView);
            ((MainActivity) adCallback).addContentView(adsView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        } else {
            task.addViewToList(adView);
        }
        adView.setVisibility(View.GONE);
        shown = false;

        bidderListener = new BannerAdListener(this);
        // Built from the activity's whole banner config list, not only this source's adInfo.
        auctionCallback = WaterfallBuilder.buildWaterfall(((MainActivity) adCallback).getBannerAdConfigs());
        BidderTokenTask task2 = new BidderTokenTask((MainActivity) adCallback, this);
        task2.execute(new Boolean[]{false, true});

    }

    @Override
    public final void reset() {
        // After reset, isReady, isShown and tryShow all return false because they check adView
        // first.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public final boolean isReady() {
        return adView != null && slot == 2;
    }

    @Override
    public final boolean isShown() {
        return adView != null && shown;
    }

    @Override
    public final void start() {
        // Skips while an auction is in flight (1) or a bid is loaded (2). A shown banner (4)
        // passes, so calling start after a show runs a fresh auction.
        if (slot == 1 || isReady()) {
            return;
        }
        if (bidToken == null || bidToken.equals("")) {
            return;
        }

        // Set before the auction starts so repeated start calls, such as from a second token,
        // return early until the slot changes.
        slot = 1;
        AdController.log("BannerFacebookBiddingAds","fbbanner" + index + "  " + priority + "auction request");

        AdController.log("BannerFacebookBiddingAds","FBBidding: runAuction: " + slot);

        Auction.Builder builder = new Auction.Builder();
        // adInfo supplies the Bidding Kit app and placement IDs, paired with the token from
        // BidderTokenTask.
        Auction auctionFB = builder.addBidder(new FacebookBidder.Builder(adInfo.getAppId(),
                        adInfo.getPlacementId(), FacebookAdBidFormat.BANNER_HEIGHT_50, bidToken).build())
                .build();
        auctionFB.startAuction(auctionCallback, new TypedDelegate(
                        this,
                21)
        );
    }

    @Override
    public final boolean tryShow(boolean show) {
        if (adView == null) {
            return false;
        }
        // Hiding always succeeds and returns true, whatever the slot.
        if (!show) {
            adView.setVisibility(View.GONE);
            shown = false;
            return true;
        } else if (slot == 2) {
            LogUtil.log(new StringBuilder("fbbanner").append(index).append("  "), priority, " show", "BannerFacebookBiddingAds");
            adView.setVisibility(View.VISIBLE);
            adView.setFocusable(true);
            adView.invalidate();
            shown = true;
            // Moving to 4 means a second tryShow(true) finds no slot 2: slot 2 shows and returns
            // true, then the next call hides the banner and returns false.
            slot = 4;
            return true;
        }
        // Any slot other than 2 hides the banner and reports failure.
        LogUtil.log(new StringBuilder("fbbanner").append(index).append("  "), priority, " hide", "BannerFacebookBiddingAds");
        adView.setVisibility(View.GONE);
        shown = false;
        return false;
 
    }


}
