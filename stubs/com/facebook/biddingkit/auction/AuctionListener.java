// Stand-in for Facebook BiddingKit AuctionListener: told the waterfall once an auction is over.
package com.facebook.biddingkit.auction;

import com.facebook.biddingkit.waterfall.Waterfall;

public interface AuctionListener {
    void onAuctionCompleted(Waterfall waterfall);
}
