// Stand-in for Facebook BiddingKit Auction: asks each bidder for a bid, puts the bids into the waterfall and hands the
// waterfall to the listener at once.
package com.facebook.biddingkit.auction;

import com.facebook.biddingkit.facebook.bidder.FacebookBidder;
import com.facebook.biddingkit.gen.Bid;
import com.facebook.biddingkit.waterfall.Waterfall;
import com.facebook.biddingkit.waterfall.WaterfallEntry;

import java.util.ArrayList;
import java.util.List;

public final class Auction {
    private final List<FacebookBidder> bidders;

    private Auction(List<FacebookBidder> bidders) {
        this.bidders = bidders;
    }

    public void startAuction(Waterfall waterfall, AuctionListener listener) {
        for (FacebookBidder bidder : bidders) {
            Bid bid = bidder.requestBid();
            if (bid != null) {
                waterfall.insert(new WaterfallEntry() {
                    @Override
                    public Bid getBid() {
                        return bid;
                    }

                    @Override
                    public double getCPMCents() {
                        return bid.getPrice();
                    }

                    @Override
                    public String getEntryName() {
                        return FacebookBidder.NAME;
                    }
                });
            }
        }
        listener.onAuctionCompleted(waterfall);
    }

    public void notifyDisplayWinner(WaterfallEntry winner) {
        // The winner would be reported to the bidders' servers; there is no network here.
    }

    public static final class Builder {
        private final List<FacebookBidder> bidders = new ArrayList<>();

        public Builder addBidder(FacebookBidder bidder) {
            bidders.add(bidder);
            return this;
        }

        public Auction build() {
            return new Auction(bidders);
        }
    }
}
