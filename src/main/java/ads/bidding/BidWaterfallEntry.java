/*
 * Immutable waterfall entry that pairs an optional bid with a CPM in cents and a name, exposed
 * through the WaterfallEntry getters. Its ordering places higher CPMs first in sorted collections.
 */
package ads.bidding;

import com.facebook.biddingkit.gen.Bid;
import com.facebook.biddingkit.waterfall.WaterfallEntry;

public final class BidWaterfallEntry implements WaterfallEntry, Comparable {
    public final Bid bid;
    public final double cpmCents;
    public final String entryName;

    public BidWaterfallEntry(Bid bid, double cpmCents, String entryName) {
        this.bid = bid;
        this.cpmCents = cpmCents;
        this.entryName = entryName;
    }

    @Override
    public final int compareTo(Object other) {
        BidWaterfallEntry entry = (BidWaterfallEntry)other;
        // Higher cpmCents sorts first: comparing this entry at 100.0 with another at 250.0 returns
        // 1, which puts the other ahead.
        return entry.cpmCents > cpmCents ? 1 : -1;
    }

    @Override
    public final Bid getBid() {
        return bid;
    }

    @Override
    public final double getCPMCents() {
        return cpmCents;
    }

    @Override
    public final String getEntryName() {
        return entryName;
    }

    @Override
    public final String toString() {
        return "waterfall entry: " + entryName + "  " + cpmCents;
    }
}
