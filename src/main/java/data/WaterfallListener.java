/*
 * Serves two roles, chosen by which constructor and kind are used. As a waterfall it only collects
 * entries in a TreeSet, so their order comes from the entries' own comparison. As an auction
 * listener it scans the finished waterfall for the first Facebook bid that beats the floor of the
 * target InterstitialFacebookBiddingAds. On a hit it copies the price, encrypted CPM and currency
 * into the slot's config and loads that bid; otherwise it sets the slot's state to 3.
 */
package data;

import com.facebook.biddingkit.auction.AuctionListener;
import com.facebook.biddingkit.gen.Bid;
import com.facebook.biddingkit.waterfall.Waterfall;
import com.facebook.biddingkit.waterfall.WaterfallEntry;
import com.doodlemobile.helper.bidding.InterstitialFacebookBiddingAds;

import java.util.TreeSet;

import app.ads.AdController;

/**
 * Kind 17 is a bidding waterfall: the entries, highest price first. Kind 16 is the auction listener of a Facebook
 * bidding interstitial: it loads the Facebook bid when it beats the slot's floor.
 */
public final class WaterfallListener implements Waterfall, AuctionListener {
    /**
     * Used only by onAuctionCompleted; it is null when the one-argument constructor is used.
     */
    public final Object target;
    public final int kind;
    /**
     * A raw TreeSet: entries must be comparable with each other, and two entries that compare
     * equal keep only the first.
     */
    public final TreeSet entries = new TreeSet();

    public WaterfallListener(int kind) {
        this(null, kind);
    }

    public WaterfallListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Iterable<WaterfallEntry> entries() {
        return this.entries;
    }

    @Override
    public final void insert(WaterfallEntry entry) {
        this.entries.add(entry);
    }

    @Override
    public final void onAuctionCompleted(Waterfall waterfall) {
        InterstitialFacebookBiddingAds ads = (InterstitialFacebookBiddingAds) this.target;
        AdController.log("InterstitialFacebookBiddingAds", "auctionDidCompleteWithWaterfall");
        try {
            // A null waterfall falls through to state 3.
            if (waterfall != null) {
                for (WaterfallEntry entry : waterfall.entries()) {
                    Bid bid = entry.getBid();
                    AdController.log("InterstitialFacebookBiddingAds", " bidding result item:" + entry.getEntryName());
                    if (bid != null && "FACEBOOK_BIDDER".equals(entry.getEntryName())) {
                        // Recorded for any Facebook entry with a bid, even one that then fails the
                        // floor.
                        ads.waterfallEntry = entry;
                        // The price is in cents and the floor is kept negated, so a floor of -40 asks for over 40.
                        float price = (float) bid.getPrice() / 100F;
                        // Example: a bid of 250 cents is 2.5, and with a floor of -2.0 it must
                        // beat 2.0, so it loads.
                        if (price > ads.config.floor * -1.0F) {
                            ads.config.ecpm = price;
                            ads.config.encryptedCpm = bid.getEncryptedCpm();
                            ads.config.currency = bid.getCurrency();
                            ads.loadAdWithBid(bid);
                            // Returning here skips the state 3 below.
                            return;
                        }
                    }
                }
            }
            ads.state = 3;
        } catch (Exception e) {
            // Any exception is printed and swallowed, so the rest of the method does not run.
            e.printStackTrace();
        }
    }
}
