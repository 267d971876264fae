// Stand-in for Facebook BiddingKit Waterfall: the ordered entries an auction is run against and fills in.
package com.facebook.biddingkit.waterfall;

public interface Waterfall {
    Iterable<WaterfallEntry> entries();

    void insert(WaterfallEntry entry);
}
