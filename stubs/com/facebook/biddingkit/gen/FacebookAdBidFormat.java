// Stand-in for Facebook BiddingKit FacebookAdBidFormat: the ad format a Facebook bid is asked for.
package com.facebook.biddingkit.gen;

public enum FacebookAdBidFormat {
    BANNER_HEIGHT_50,
    INTERSTITIAL,
    REWARDED_VIDEO
}
