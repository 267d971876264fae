// Stand-in for Facebook BiddingKit FacebookBidder: asks Facebook's bidding server for a bid. There is no network here,
// so it never bids.
package com.facebook.biddingkit.facebook.bidder;

import com.facebook.biddingkit.gen.Bid;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;

public final class FacebookBidder {
    public static final String NAME = "FACEBOOK_BIDDER";

    private FacebookBidder() {
    }

    /** The bid for one auction, or null when none came back. */
    public Bid requestBid() {
        return null;
    }

    public static final class Builder {
        public Builder(String appId, String placementId, FacebookAdBidFormat format, String bidderToken) {
        }

        public FacebookBidder build() {
            return new FacebookBidder();
        }
    }
}
